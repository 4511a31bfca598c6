package app.itemdetail;

import android.app.Activity;

import app.model2.Comment;
import app.model2.ItemData;

/**
 * Callbacks for actions on an item, each given the activity that hosts it and the item's id.
 */
public interface ItemActionListener {
    void onItemAction1( Activity activity, int id, int value);

    void onItemAction2( Activity activity, int id);

    void onItemAction3(Activity activity, int id);

    void onItemAction5( Activity activity, int id, Comment comment);

    void onItemAction6(Activity activity, int id);

    /**
     * Also receives the item data and two pieces of comment text.
     */
    void onItemAction7(Activity activity, ItemData itemData, int id, String comment, String editText);

    void onItemAction8(Activity activity, int id);

    void onItemAction9(Activity activity, int id);

    void onItemAction10(Activity activity, int id);

}
