/*
 * Callbacks a presenter uses to show a news list, stop loading, and replace one item.
 */
package app.newsdetail;

import java.util.List;

import app.model2.News;

public interface NewsView {
    void showNewsList(List<News> newsList, boolean isRefresh);
    void hideLoading();
    void updateItem(int newsId, News updatedNews);
}
