/*
 * Requests a screen can make: follow or unfollow a brand, or load its details.
 */
package app.brand3;

import android.app.Activity;

import app.model2.Brand;

public interface BrandFollowAction {
  void toggleFollow(Activity activity, Brand brand, boolean removeFollow);

  void loadBrandDetail(Activity activity, int brandId);
}
