/*
 * Declares paging for an item's talk rooms: a first or cursor-based load, and a follow-up load for
 * the next page.
 */
package app.itemdetail;

import android.app.Activity;

public interface
TalkRoomLoader {
    void loadMore(int itemId);

    void load(Activity activity, int itemId, Integer lastId);
}
