package callbacks;

import app.model2.Comment;

import java.util.List;

public interface ItemEventListener {
    void onItemAction(long id, Comment item);
    void onItemUpdated(Comment item);
    void onItemsLoaded(List<Comment> comments, boolean hasMore);
    void onItemSelected(Comment item, int position);
}
