/*
 * Opens the detail screen of the item's first brand when the bound view is tapped, passing that
 * brand's id and the adapter's context to LinkRouter. Taps on an item with no brands do nothing.
 * ItemInfoViewHolder attaches it to the first brand row.
 */
package app.adapter;

import android.view.View;

import com.fw.ssoldot.view.brand.BrandDetailActivity;

import app.common.LinkRouter;
import app.common.ThrottledClickListener;
import app.model2.ItemData;

public final class BrandFirstClickListener extends ThrottledClickListener
{
    BrandFirstClickListener(ItemData item, ItemDetailAdapter adapter) {
        this.item = item;
        this.adapter = adapter;
    }

    final ItemData item;
    final ItemDetailAdapter adapter;

    @Override
    public void onThrottledClick(View v) {
        if (item.getBrands().size() > 0) {
            LinkRouter.Companion.getInstance().startActivityWithId(
                    adapter.getContext(),
                    new BrandDetailActivity(),
                    item.getBrands().get(0).getId());
        }
    }
}
