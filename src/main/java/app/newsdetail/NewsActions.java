package app.newsdetail;

import android.app.Activity;

import app.model2.Brand;
import app.model2.Comment;
import app.model2.ImageFile;
import app.model2.NewsDetailData;

/**
 * User actions on a news detail screen; each needs the current Activity to start navigation or
 * requests.
 */
public interface NewsActions {
    /**
     * Opens the detail view for the given image file.
     */
    void openDetail(Activity activity, ImageFile imageFile);
    void openCategory(Activity activity, int newsId);
    void openComments(Activity activity, int newsId, Comment comment, NewsDetailData newsDetailData);
    void setLiked(Activity activity, int newsId, boolean isLiked);
    void setBookmarked(Activity activity, int newsId, Comment comment, boolean isBookmarked);
    void openShare(Activity activity, int newsId);
    void openMedia(Activity activity, int newsId, int mediaIndex);
    /**
     * Opens a filter view; key and isVideo pick what the filter applies to.
     */
    void openFilter(Activity activity, NewsDetailData newsDetailData, int newsId, String key, ImageFile imageFile, boolean isVideo);
    void openProfile(Activity activity, int userId);
    void openRelated(Activity activity, int newsId, int index);
    /**
     * Opens a link for the given detail data and brand.
     */
    void openLink(Activity activity, NewsDetailData newsDetailData, Brand brand);
}
