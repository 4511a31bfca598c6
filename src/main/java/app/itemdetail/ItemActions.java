package app.itemdetail;

import app.model2.TalkRoom;
import app.model2.ItemData;

/**
 * 콜백
 */
public interface ItemActions {
    /**
     * Called when a talk room row is chosen.
     */
    void onItemSelected(TalkRoom talkRoom);

    void onRefresh();

    void onItemAction(ItemData itemData, TalkRoom talkRoom, int offset, int i);

    void onItemRemove(int i);
}
