package app.itemdetail;

import app.model2.TalkRoom;
import app.model2.ItemData;

/**
 * 콜백
 */
public interface ItemActions {
    /**
     * Called with the talk room once its new status is accepted.
     */
    void onRoomStatusChanged(TalkRoom talkRoom);

    void onRefresh();

    void onTalksLoaded(ItemData itemData, TalkRoom talkRoom, int lastId, int lastIndex);

    void onRoomCreated(int roomId);
}
