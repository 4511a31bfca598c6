/*
 * Operations of a follower list presenter: load a page, load the next page, follow or unfollow.
 */
package app.follow2;

import android.app.Activity;

import app.model2.UserFollow;

public interface FollowerContract {
	void load(Activity activity, int userId, int lastId);
	void loadMore();
	void follow(Activity activity, UserFollow item, boolean follow);
}
