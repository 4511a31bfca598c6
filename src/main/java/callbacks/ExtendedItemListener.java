package callbacks;

import app.model2.Comment;
import app.model2.ItemData;

import java.util.List;

public interface ExtendedItemListener {
    void onItemAction(long id, Comment item);
    void onItemUpdated(Comment item);
    void onItemsLoaded(List<Comment> comments, boolean hasMore);
    void onItemSelected(Comment item, int position);
    void onDataLoaded(ItemData data);
    void onStateChanged(boolean isSelectionMode, int count);
    void onExtraDataLoaded(ItemData data);
}
