/*
 * Callback for Comment changes: a like update found by id, single or batch additions, and a
 * replacement at a position.
 */
package callbacks;

import app.model2.Comment;

import java.util.List;

public interface ItemEventListener {
    void onLikeUpdated(long id, Comment item);
    void addComment(Comment item);
    void addComments(List<Comment> comments, boolean clear);
    void updateComment(Comment item, int position);
}
