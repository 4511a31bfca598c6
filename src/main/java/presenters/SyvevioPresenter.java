/*
 * Declares operations to like or unlike a Content item and to page through a list.
 */
package presenters;

import android.app.Activity;

import app.model2.Content;

public interface SyvevioPresenter {
    void likeSyvevio(Activity activity, int id, boolean like, Content item);
    void loadList(Activity activity, int offset);
    void loadMore();
}
