package app.adapter;

import java.util.List;

import app.model2.News;

/**
 * Items of a news list, filled by its presenter.
 */
public interface NewsAdapterModel {
    /**
     * Replaces only the item at position and leaves the other rows as they are.
     */
    void updateItem(News item, int position);

    void clear();

    void setItems(List<News> items);
}
