package app.itemdetail;

import android.app.Activity;

import java.util.ArrayList;

import app.model2.Comment;
import app.model2.ImageFile;

/**
 * 콜백
 */
public interface ItemShareActions {
    void loadComments(Activity activity, int itemId, int commentId);

    /**
     * targetUserIds and targetUserNames are passed together, one entry per mention.
     */
    void postComment(Activity activity, String type, String text, ImageFile imageFile, boolean isAnswering, ArrayList<Integer> targetUserIds, ArrayList<String> targetUserNames);

    void deleteComment(Activity activity, String type, Comment comment, int commentId);

    void uploadImage(Activity activity, ImageFile imageFile);

    /**
     * isFresh clears the loaded thread, so the new one replaces it.
     */
    void loadThread(Activity activity, String type, int itemId, int commentId, boolean isFresh);

    void setCommentLike(Activity activity, String type, Comment comment, boolean isLiked);
}
