/*
 * Callbacks for a news screen: clicking, selecting and sharing an item, retry and refresh,
 * reaching the end of a scroll, the loading state, replacing the displayed news state, a filter
 * image change, and SharedPreferences changes.
 */
package app.newsdetail;

import android.content.SharedPreferences;

import app.model2.ImageFile;
import app.model2.NewsDetailData;

public interface NewsPreferenceListener {
    void onNewsClicked(NewsDetailData item);
    void onRetry();
    void onRefresh();
    void onNewsSelected(NewsDetailData item);
    void onNewsShared(NewsDetailData item);

    void onScrollEnd();

    void setLoading(boolean isLoading);
    void setNewsState(boolean isSearchFilterReset, NewsDetailData newsDetailData);

    void onFilterChanged(ImageFile imageFile);

    void onPreferenceChanged(android.content.SharedPreferences prefs, String key);
}
