package contract;

import java.util.List;

import app.model2.News;

/**
 * A news list that receives each loaded page with the total count; the flag tells whether the
 * page starts a new list.
 */
public interface NewsPageHost {
    /**
     * isFirstPage starts a new list; otherwise the page is added to the current one.
     */
    void setItems(List<News> items, int totalCount, boolean isFirstPage);
}
