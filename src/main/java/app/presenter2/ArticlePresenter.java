package app.presenter2;

import android.app.Activity;

import app.model2.Content;

/**
 * Article loading; forceReload and content select what the first load fetches.
 */
public interface ArticlePresenter {

    void loadArticles(Activity activity, int boardType, boolean forceReload, Content content);
    void loadArticlesPage(Activity activity, String appendType, int boardType);
    void loadMore();
}
