/*
 * Collects menu callbacks that take brand and user lists, open edit, detail or user screens from
 * an Activity, and report a removed item id or an empty state.
 */
package app.itemdetail;

import android.app.Activity;

import java.util.ArrayList;

import app.model2.Brand;
import app.model2.ImageFile;
import app.model2.ItemWrite;

/**
 * 콜백
 */
public interface ItemMenuActions {
    void setItems(ArrayList<Brand> brands);

    void showUsers(Activity activity, ArrayList<ImageFile> imageFiles);

    void setUsers(ArrayList<ImageFile> imageFiles);

    void showEdit(Activity activity, ItemWrite itemWrite);

    void onItemRemoved(int itemId);

    void showDetail(Activity activity, ItemWrite itemWrite);

    void showEmpty();
}
