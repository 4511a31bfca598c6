/*
 * Callback for keeping a view of an ItemData and its Comment list in step: comments are updated by
 * id or by position, added singly or in batches, and a header is toggled at a position.
 */
package callbacks;

import app.model2.Comment;
import app.model2.ItemData;

import java.util.List;

public interface ExtendedItemListener {
    void updateCommentById(long id, Comment item);
    void addComment(Comment item);
    void addComments(List<Comment> comments, boolean clear);
    void updateCommentAt(Comment item, int position);
    void setItem(ItemData data);
    void setHeader(boolean hasHeader, int position);
    void updateItem(ItemData data);
}
