/*
 * Opens the brand detail screen for the item's second brand, index 1, passing that brand's id to
 * LinkRouter with the adapter's context. The check for at least two brands keeps get(1) inside the
 * list, so with fewer brands a tap does nothing.
 */
package app.adapter;

import android.view.View;

import com.fw.ssoldot.view.brand.BrandDetailActivity;

import app.common.LinkRouter;
import app.common.ThrottledClickListener;
import app.model2.ItemData;

public final class BrandSecondClickListener extends ThrottledClickListener
{
    BrandSecondClickListener(ItemData item, ItemDetailAdapter adapter) {
        this.item = item;
        this.adapter = adapter;
    }

    final ItemData item;
    final ItemDetailAdapter adapter;

    @Override
    public void onThrottledClick(View v) {
        if (item.getBrands().size() >= 2) {
            LinkRouter.Companion.getInstance().startActivityWithId(
                    adapter.getContext(),
                    new BrandDetailActivity(),
                    item.getBrands().get(1).getId());
        }
    }
}
