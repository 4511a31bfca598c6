/*
 * Declares talk callbacks: adding a BookItem talk, sending text with an ImageFile to a room as a
 * user, creating an item's room for a guest and host, changing room status and loading talk pages
 * by room.
 */
package app.itemdetail;

import android.app.Activity;

import app.model2.BookItem;
import app.model2.ImageFile;
import app.model2.TalkRoom;

public interface ItemSaleDetailCallback {
    void addTalk(BookItem talk);

    void sendTalk(Activity activity, String text, ImageFile imageFile, int roomId, int userId);

    void createTalkRoom(Activity activity, int itemId, int guestId, int hostId);

    void updateRoomStatus(Activity activity, int id, String status, TalkRoom talkRoom);

    void loadMoreIfPending(int roomId);

    void loadTalkPage(Activity activity, int roomId, int lastId);
}
