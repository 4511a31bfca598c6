package app.listener;

import java.util.List;

import app.model2.Content;

/**
 * The model side of a feed adapter: the presenter hands it each loaded page and each changed row.
 */
public interface LoadMoreListener {
    /**
     * The loaded page is handed over as a whole list.
     */
    void replaceItems(List<Content> list);

    /**
     * id picks the row that item replaces.
     */
    void updateItem(long id, Content item);
}
