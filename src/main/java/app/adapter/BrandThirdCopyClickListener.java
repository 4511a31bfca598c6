/*
 * Opens the brand detail screen for the third brand, index 2, only when the item has exactly three
 * brands, the same route BrandThirdClickListener takes. ItemInfoViewHolder attaches it to the
 * third brand row, which it shows when all three brands fit on one line.
 */
package app.adapter;

import android.view.View;

import com.fw.ssoldot.view.brand.BrandDetailActivity;

import app.common.LinkRouter;
import app.common.ThrottledClickListener;
import app.model2.ItemData;

public final class BrandThirdCopyClickListener extends ThrottledClickListener
{
    BrandThirdCopyClickListener(ItemData item, ItemDetailAdapter adapter) {
        this.item = item;
        this.adapter = adapter;
    }

    final ItemData item;
    final ItemDetailAdapter adapter;

    @Override
    public void onThrottledClick(View v) {
        if (item.getBrands().size() == 3) {
            LinkRouter.Companion.getInstance().startActivityWithId(
                    adapter.getContext(),
                    new BrandDetailActivity(),
                    item.getBrands().get(2).getId());
        }
    }
}
