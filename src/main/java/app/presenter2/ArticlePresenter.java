package app.presenter2;

import android.app.Activity;

import app.model2.Content;

/**
 * Pages through articles and toggles the like on one of them.
 */
public interface ArticlePresenter {

    void toggleLike(Activity activity, int id, boolean like, Content content);
    void loadArticlesPage(Activity activity, String searchWord, int offset);
    void loadMore();
}
