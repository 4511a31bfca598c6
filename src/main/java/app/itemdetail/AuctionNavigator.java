package app.itemdetail;

import android.app.Activity;

import app.model2.Comment;
import app.model2.ItemData;

/**
 * Navigation for auction screens. Most methods take an item id alongside the Activity that
 * hosts the dialog or screen.
 */
public interface AuctionNavigator {

    void showBidDialog(Activity activity, int itemId, int lastId);

    void showLoading(Activity activity, int itemId);

    void hideLoading(Activity activity, int itemId);

    void showItemDetail(Activity activity, int itemId, Comment comment);

    void showLoginRequired(Activity activity, int itemId);

    void showConfirm(Activity activity, ItemData itemData, int itemId, String type, String typeStatus);

    void showAlert(Activity activity, int itemId);

    void showRetry(Activity activity, int itemId);
}
