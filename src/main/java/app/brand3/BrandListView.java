/*
 * Paging contract: start a brand load at an index, or load the next page.
 */
package app.brand3;

import android.app.Activity;

public interface BrandListView {
  void loadMore();

  void loadBrands(Activity activity, boolean loaded, int index);
}
