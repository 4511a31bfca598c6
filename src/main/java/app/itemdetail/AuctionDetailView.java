/*
 * Callbacks a presenter drives on an auction detail screen: loading and enabled state, item
 * display, bid results, confirmation, retry and close.
 */
package app.itemdetail;

import app.model2.ItemData;
import app.model2.TalkRoom;

public interface AuctionDetailView  {

    void setLoading(boolean loading);

    void onBidResult(ItemData item, TalkRoom talkRoom);

    void onClose();

    void showDetail(ItemData item);

    void onRetry();

    void showConfirmDialog(ItemData item);

    void setEnabled(boolean enabled);
}
