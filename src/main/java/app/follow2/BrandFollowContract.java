/*
 * Operations of a brand-follow list presenter: load a page, load the next page, follow or
 * unfollow.
 */
package app.follow2;

import android.app.Activity;

import app.model2.BrandFollow;

public interface BrandFollowContract {
	void load(Activity activity, int userId, int lastId);
	void loadMore();
	void follow(Activity activity, BrandFollow item, boolean follow);
}
