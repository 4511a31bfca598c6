/*
 * Loads news pages by sort and keyword, continues paging, and toggles an item's alarm.
 */
package app.presenter2;

import android.app.Activity;

import app.model2.News;

public interface NewsPresenter {
    void toggleAlarm(News item);
    void loadNews(Activity activity, String order, String searchKeyword, final int offset);
    void loadMore();
}
