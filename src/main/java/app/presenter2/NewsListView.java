/*
 * Displays the news list, updates one item and hides the loading indicator.
 */
package app.presenter2;

import java.util.List;

import app.model2.News;

public interface NewsListView {
    void showNews(List<News> newsList);
    void updateItem(int position, News item);

    void hideLoading();
}
