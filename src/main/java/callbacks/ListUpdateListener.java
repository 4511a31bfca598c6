/*
 * Callback notified with the updated Bookmark list, or when that list has been cleared.
 */
package callbacks;

import app.model2.Bookmark;

import java.util.ArrayList;

public interface ListUpdateListener {
    void onListUpdated(ArrayList<Bookmark> bookmarkList);
    void onListCleared();
}
