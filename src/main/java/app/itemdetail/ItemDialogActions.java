/*
 * Declares the dialog-opening callbacks an item detail screen can invoke. Each takes the Activity
 * that hosts the dialog plus the ids, comments, images or item data that dialog needs, and
 * implementations decide how it is shown.
 */
package app.itemdetail;

import android.app.Activity;

import app.model2.Comment;
import app.model2.ImageFile;
import app.model2.ItemData;

/**
 * 콜백
 */
public interface ItemDialogActions {
    /**
     * Every method returns void, so a caller gets no result back about whether the dialog was
     * shown or confirmed.
     */
    void showRating(Activity activity, int i, int i2);

    void showDelete(Activity activity, int i);

    void showReport(Activity activity, int i2);

    void showUserProfile(Activity activity, ImageFile imageFile);

    void showOffer(Activity activity, int i, Comment comment);

    void showHide(Activity activity, int i);

    void showMove(Activity activity, int i, int itemCategoryId);

    void showStatus(Activity activity, int i, boolean z, ItemData itemData);

    void showChange(Activity activity, int i, Comment comment, boolean z);

    void showMessage(Activity activity, int i, String str);

    void showPurchase(Activity activity, ItemData itemData, int i, String name, ImageFile image, boolean z);

    void showConfirm(Activity activity, ItemData itemData, int i);
}
