/*
 * Declares the presenter operations of a post-writing screen: opening a detail or editor screen
 * for a WriteData, and setting, adding to, trimming or refreshing an adapter's items.
 */
package app.board;

import android.app.Activity;

import java.util.ArrayList;

import app.model2.Brand;
import app.model2.ImageFile;
import app.model2.WriteData;

public interface PostWritePresenter {
    void openDetail(Activity activity, WriteData write);
    void openEditor(Activity activity, WriteData write);
    void showAdapterItems(Activity activity, ArrayList<ImageFile> items);
    void setAdapterItems(ArrayList<ImageFile> items);
    void addAdapterItems(ArrayList<Brand> items);
    void removeItemAt(int pos);
    void refreshAdapter();
}
