/*
 * Callbacks a brand detail screen gets for loaded data and follow changes.
 */
package app.brand3;

import app.model2.Brand;

public interface BrandDetailView {
  void showBrandDetail(Brand brand);

  void onFollowChanged(Brand brand);
}
