/*
 * Forwards a throttled tap on a notice row to the adapter's notice listener, passing the notice
 * that row was bound to.
 */
package app.brand.level;

import android.view.View;

import app.common.ThrottledClickListener;
import app.model2.NewNotice;

import kotlin.jvm.internal.Intrinsics;

public final class NoticeClickListener extends ThrottledClickListener {

    final TalkAdapter adapter;
    final NewNotice notice;

    NoticeClickListener(
            TalkAdapter adapter,
            NewNotice notice

    ) {
        this.adapter = adapter;
        this.notice = notice;

    }

    @Override
    public void onThrottledClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        // The listener is fetched from the adapter on each tap, so it reflects the latest setter
        // call.
        adapter.getNoticeClickListener().onNoticeClick(notice);

    }
}
