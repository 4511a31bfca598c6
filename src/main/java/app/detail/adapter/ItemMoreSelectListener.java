/*
 * Tap listener for editor-item cards: logs a detail-more analytics event, then, if the detail
 * activity is still available, hides its keyboard and opens the tapped article there.
 */
package app.detail.adapter;

import app.analytics.FirebaseTracker;
import app.model2.EditorItem;

import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.detail.UINewSyvevioDetail;

import kotlin.jvm.internal.Intrinsics;

public final class ItemMoreSelectListener implements EditorItemAdapter.OnEditorItemClickListener {

    final SyvevioDetailAdapter adapter;

    ItemMoreSelectListener(SyvevioDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(EditorItem item) {
        FirebaseTracker instance;
        FirebaseTracker.Event event;
        String label = "";
        Intrinsics.checkNotNullParameter(item, "item");

        // Both branches log CLK_SYVEVIO_DETAIL_MORE and only the label differs: article id 123
        // logs the label "123", while id 0 logs the empty label.
        if (item.getArticleId() != 0) {
            instance = FirebaseTracker.getInstance();
            event = FirebaseTracker.Event.CLK_SYVEVIO_DETAIL_MORE;
            label = String.valueOf(item.getArticleId());
        } else {
            instance = FirebaseTracker.getInstance();
            event = FirebaseTracker.Event.CLK_SYVEVIO_DETAIL_MORE;
        }
        instance.logContentEvent(event, label);
        // Navigation needs the activity from the adapter; when the reference is empty, the event
        // is still logged but nothing opens. openDetailOnUi is reached for an id of 0 as well.
        if (this.adapter.getSyvevioDetailActivity().get() != null) {
            Utils.hideActivityKeyboard(this.adapter.getSyvevioDetailActivity().get());
            UINewSyvevioDetail detailActivity = this.adapter.getSyvevioDetailActivity().get();
            Intrinsics.checkNotNull(detailActivity);
            detailActivity.openDetailOnUi(item.getArticleId());
        }
    }
}
