/*
 * Paging callback for the editor-item list that forwards a more-reached signal to the detail
 * activity's loadMoreIfNeeded.
 */
package app.detail.adapter;

import com.fw.ssoldot.view.detail.UINewSyvevioDetail;

import kotlin.jvm.internal.Intrinsics;

public final class ShareResultCallback implements EditorItemAdapter.OnEditorItemMoreListener {

    final SyvevioDetailAdapter adapter;

    ShareResultCallback(SyvevioDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onMoreReached(boolean shouldLoadMore) {

        // Skips the call when the activity reference is empty or the flag is false;
        // EditorItemAdapter only ever passes true.
        if (this.adapter.getSyvevioDetailActivity().get() != null && shouldLoadMore) {
            UINewSyvevioDetail detailActivity = this.adapter.getSyvevioDetailActivity().get();
            Intrinsics.checkNotNull(detailActivity);
            detailActivity.loadMoreIfNeeded(shouldLoadMore);
        }
    }
}
