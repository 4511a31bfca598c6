package app.itemdetail;

import android.app.Activity;

import app.model2.Comment;
import app.model2.ItemData;

/**
 * Navigation for auction screens. Most methods take an item id alongside the Activity that
 * hosts the dialog or screen.
 */
public interface AuctionNavigator {

    void loadComments(Activity activity, int itemId, int lastId);

    void deleteBookmark(Activity activity, int itemId);

    void loadItemDetail(Activity activity, int itemId);

    void deleteComment(Activity activity, int itemId, Comment comment);

    void postBookmark(Activity activity, int itemId);

    void updateTypeStatus(Activity activity, ItemData itemData, int itemId, String type, String typeStatus);

    void loadTalkRoomExistence(Activity activity, int itemId);

    void deleteItem(Activity activity, int itemId);
}
