/*
 * Contract for paged brand news loading and for turning a news item's alarm on or off.
 */
package app.presenter;

import androidx.fragment.app.FragmentActivity;

import app.model2.News;

public interface NewsPresenter {
    void loadNews(FragmentActivity activity, int brandId, int offset);

    void loadMore();

    void toggleAlarm(boolean isAlarmOn, News news, int position);

}
