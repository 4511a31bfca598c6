/*
 * Contract for a user profile screen: loading the profile, item counts and a cursor-paged item
 * list, loading the next page, and following the user or liking an item.
 */
package profile;

import android.app.Activity;

import app.model2.ContentItem;
import app.model2.NewsDetail;

public interface ProfilePresenter {
    void loadProfile(Activity activity, int userId);
    void loadItemCount(Activity activity, int userId);
    void loadItems(Activity activity, int userId, Integer lastId, String itemType);
    void loadMore();
    void followUser(Activity activity, NewsDetail userProfile, boolean isFollowed);
    void likeItem(Activity activity, int itemId, boolean isLiked, ContentItem item);
}
