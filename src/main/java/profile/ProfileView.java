/*
 * Callbacks through which the presenter shows a user's profile and a page of items.
 */
package profile;

import java.util.ArrayList;

import app.model2.ContentItem;
import app.model2.NewsDetail;

public interface ProfileView {
    void showProfile(NewsDetail userProfile);
    void showItems(ArrayList<ContentItem> items);
}
