/*
 * Forwards a throttled comment-area tap to the adapter's comment listener, with the item and the
 * bind-time position.
 */
package app.brand.level;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.TalkItem;

import kotlin.jvm.internal.Intrinsics;

public final class CommentClickListener extends ThrottledClickListener {

    final TalkAdapter adapter;
    final TalkItem item;
    final int position;

    CommentClickListener(
            TalkAdapter adapter,
            TalkItem item,
            int position

    ) {
        this.adapter = adapter;
        this.item = item;
        this.position = position;
    }

    @Override
    public void onThrottledClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // The listener is read from the adapter at tap time, so a later setCommentClickListener
        // call also applies to rows already bound.
        adapter.getCommentClickListener().onCommentClick(item, position);

    }
}
