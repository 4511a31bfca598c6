/*
 * Forwards a throttled tap on a talk card to the adapter's item listener, passing the talk item
 * that card was bound to.
 */
package app.brand.level;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.TalkItem;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener extends ThrottledClickListener {
    final TalkAdapter adapter;
    final TalkItem item;


    ItemClickListener(
            TalkAdapter adapter,
            TalkItem item

    ) {
        this.adapter = adapter;
        this.item = item;

    }

    @Override
    public void onThrottledClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // The listener is looked up on each tap, not at bind time.
        adapter.getItemClickListener().onItemClick(item);

    }
}
