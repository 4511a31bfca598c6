/*
 * Display callbacks for an auction screen: errors with a code, progress and refresh state, an
 * image list, and titled messages.
 */
package app.itemdetail;

import java.util.ArrayList;

import app.model2.ImageFile;

public interface AuctionView {

    void showError(String message, int code);

    void hideProgress();

    void showItems(ArrayList<ImageFile> images);

    void setRefreshing(boolean refreshing);

    void showMessage(String title, String message, String action);
}
