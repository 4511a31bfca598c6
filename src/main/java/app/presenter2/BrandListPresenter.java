/*
 * Starts a brand search from an offset, then continues it page by page.
 */
package app.presenter2;

import android.app.Activity;

public interface BrandListPresenter {
    void loadBrands(Activity activity, String searchWord, int offset);
    void loadMore();
}
