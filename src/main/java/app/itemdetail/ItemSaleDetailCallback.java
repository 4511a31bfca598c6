package app.itemdetail;

import android.app.Activity;

import app.model2.BookItem;
import app.model2.ImageFile;
import app.model2.TalkRoom;

/**
 * Callback methods for the item sale detail screen. Each takes the values its handler needs as
 * arguments.
 */
public interface ItemSaleDetailCallback {
    void onResultReady(BookItem item);

    void showTalkRoom(Activity activity, String chatType, ImageFile sender, int itemId, int roomId);

    void showCommentList(Activity activity, int page, int limit, int type);

    void showItemStatus(Activity activity, int itemId, String id, TalkRoom room);

    void hideProgress(int item);

    void showPage(Activity activity, int itemId, int requestType);
}
