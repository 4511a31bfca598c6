package app.detail.adapter;

import android.app.Activity;

import app.analytics.FirebaseTracker;
import app.model2.Content2;

import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.detail.UINewSyvevioDetail;

import je.l_2;

/**
 * Opens the detail screen for an editor item, logging the click first.
 */
public final class ItemMoreSelectListener implements EditorItemAdapter.OnEditorItemClickListener {

    final SyvevioDetailAdapter adapter;

    ItemMoreSelectListener(SyvevioDetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(Content2 item) {
        FirebaseTracker instance;
        FirebaseTracker.Event event;
        String str = "";
        l_2.e(item, "item");

        // An article id of 0 is logged with an empty string instead of "0". The event is the same
        // either way.
        if (item.getArticleId() != 0) {
            instance = FirebaseTracker.getInstance();
            event = FirebaseTracker.Event.CLK_SYVEVIO_DETAIL_MORE;
            str = String.valueOf(item.getArticleId());
        } else {
            instance = FirebaseTracker.getInstance();
            event = FirebaseTracker.Event.CLK_SYVEVIO_DETAIL_MORE;
        }
        instance.logContentEvent(event, str);
        if (this.adapter.getDetailActivity().get() != null) {
            // The keyboard is hidden before the new detail opens. The id is passed on even when it
            // is 0.
            Utils.hideActivityKeyboard((Activity) this.adapter.getDetailActivity().get());
            Object obj = this.adapter.getDetailActivity().get();
            l_2.c(obj);
            ((UINewSyvevioDetail) obj).openDetailOnUi(item.getArticleId());
        }
    }
}
