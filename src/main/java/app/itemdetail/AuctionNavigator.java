package app.itemdetail;

import android.app.Activity;

import app.model2.Comment;
import app.model2.ItemData;

/**
 * Navigation for auction screens. Most methods take a delay value alongside the Activity that
 * hosts the dialog or screen.
 */
public interface AuctionNavigator {

    void showBidDialog(Activity activity, int itemId, int price);

    void showLoading(Activity activity, int delay);

    void hideLoading(Activity activity, int delay);

    void showItemDetail(Activity activity, int itemId, Comment comment);

    void showLoginRequired(Activity activity, int delay);

    void showConfirm(Activity activity, ItemData itemData, int delay, String title, String message);

    void showAlert(Activity activity, int delay);

    void showRetry(Activity activity, int delay);
}
