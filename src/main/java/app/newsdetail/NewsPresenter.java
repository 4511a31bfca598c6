/*
 * Contract for loading a sorted news list, its next page, and alarm toggling.
 */
package app.newsdetail;

import android.app.Activity;

import app.model2.News;

public interface NewsPresenter {
    void loadNews(Activity activity, String sort, boolean isRefresh);
    void loadMore();
    void toggleAlarm(News item);
}
