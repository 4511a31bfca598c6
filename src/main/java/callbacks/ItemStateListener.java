/*
 * Declares the same four method signatures as ItemListener but is a separate type, so a class must
 * implement each interface to be used as it.
 */
package callbacks;

import app.model2.Comment;
import app.model2.ItemData;

import java.util.List;

public interface ItemStateListener {
    void onItemSelected(Comment item, int position);
    void onDataLoaded(ItemData itemData);
    void onItemsLoaded(List<Comment> comments, boolean hasMore);
    void onStateChanged(boolean isSelectionMode, int count);
}
