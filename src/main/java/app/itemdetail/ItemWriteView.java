/*
 * Declares the screen callbacks a presenter can drive: hiding the keyboard, loading and refreshing
 * indicators, an empty state, a loaded list with auction info and a count, and showing item
 * detail, saved and deleted states.
 */
package app.itemdetail;

import java.util.ArrayList;

import app.model2.AuctionInfo;
import app.model2.ItemData;
import app.model2.ListItem;
import app.model2.TalkRoom;

public interface ItemWriteView {
    void hideKeyboard();

    void onItemsLoaded(AuctionInfo auctionInfo, ArrayList<ListItem> items, int count);

    void setLoading(boolean loading);

    void setRefreshing(boolean refreshing);

    void showEmptyState();

    void showItemDeleted(ItemData itemData);

    void showItemDetail(ItemData itemData, TalkRoom talkRoom);

    void showItemSaved(ItemData itemData);

}
