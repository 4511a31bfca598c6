package app.itemdetail;

import android.app.Activity;

import java.util.ArrayList;

import app.model2.Comment;
import app.model2.ImageFile;

/**
 * 콜백
 */
public interface ItemShareActions {
    void onShareSelected(Activity activity, int itemId, int imageIdx);

    /**
     * mediaTypes and paths are passed together for the share dialog.
     */
    void openShareDialog(Activity activity, String title, String text, ImageFile thumb, boolean z, ArrayList<Integer> mediaTypes, ArrayList<String> paths);

    void openLinkDialog(Activity activity, String title, Comment comment, int itemId);

    void openProfile(Activity activity, ImageFile user);

    /**
     * reply distinguishes reporting a reply from a top-level comment.
     */
    void openReport(Activity activity, String title, int itemId, int offset, boolean reply);

    void openMessage(Activity activity, String title, Comment comment, boolean reply);
}
