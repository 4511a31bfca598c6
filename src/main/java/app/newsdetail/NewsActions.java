/*
 * Declares what a news-detail screen can ask for: loading the detail and pages of comments,
 * posting, liking and deleting comments, uploading an image, adding or removing a bookmark,
 * setting the like on a news item, and following a brand. Every method takes the calling Activity
 * and returns nothing.
 */
package app.newsdetail;

import android.app.Activity;

import app.model2.Brand;
import app.model2.Comment;
import app.model2.ImageFile;
import app.model2.NewsDetailData;

public interface NewsActions {
    void uploadImage(Activity activity, ImageFile imageFile);
    void removeBookmark(Activity activity, int newsId);
    void deleteComment(Activity activity, int newsId, Comment comment, NewsDetailData newsDetailData);
    void setLiked(Activity activity, int newsId, boolean isLiked);
    void likeComment(Activity activity, int newsId, Comment comment, boolean isBookmarked);
    void addBookmark(Activity activity, int newsId);
    void loadComments(Activity activity, int newsId, int mediaIndex);
    void submitComment(Activity activity, NewsDetailData newsDetailData, int newsId, String key, ImageFile imageFile, boolean isVideo);
    void loadNewsDetail(Activity activity, int userId);
    void loadCommentPage(Activity activity, int newsId, int index);
    void followBrand(Activity activity, NewsDetailData newsDetailData, Brand brand);
}
