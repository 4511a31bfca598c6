/*
 * Declares the actions an item screen delegates, each given the calling Activity and an int id.
 * They cover loading detail, comments, chat-room existence and auction bids; posting or deleting a
 * bookmark; deleting a comment or the whole item; and changing a status type.
 */
package app.itemdetail;

import android.app.Activity;

import app.model2.Comment;
import app.model2.ItemData;

public interface ItemActionListener {
    void loadComments( Activity activity, int id, int lastId);

    void deleteBookmark( Activity activity, int id);

    void loadItemDetail(Activity activity, int id);

    void deleteComment( Activity activity, int id, Comment comment);

    void postBookmark(Activity activity, int id);

    /**
     * Also receives the item data, the status type and its new value.
     */
    void updateTypeStatus(Activity activity, ItemData itemData, int id, String type, String typeStatus);

    void loadTalkRoomExistence(Activity activity, int id);

    void deleteItem(Activity activity, int id);

    void loadAuctionBidList(Activity activity, int id);

}
