/*
 * Receives item-screen events: the loading state, user changes and loads, and an item being
 * loaded, updated or removed, each with its data.
 */
package app.itemdetail;

import app.common.ConfirmDialog;
import app.model2.ImageFile;
import app.model2.ItemData;

public interface ItemEventListener {
    void onLoading(boolean loading);
    void onUserChanged(ImageFile imageFile);
    void onUserLoaded(ConfirmDialog user);
    void onItemLoaded(ItemData itemData);
    void onItemUpdated(ItemData itemData, boolean z, boolean z2, int imageIdx);
    void onItemRemoved(ItemData itemData);
}
