/*
 * Shows one notice in a RecyclerView as exactly two rows, a title row and an HTML content row,
 * ordered by the viewTypes list. Callers pass the notice in through setNotice and then call
 * refresh to rebind both rows. showCreatedDate picks which date and which text the rows show.
 * noticeDetailRef must be set before the content row binds, since binding reads it so the screen
 * can configure the WebView.
 */
package app.notice;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListNoticeDetailContentBinding;
import app.databinding.NoticeDetailTitleItemBinding;
import app.model2.NewNotice;

import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.settings.UINewNoticeDetail;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.Optional;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;

public final class NoticeDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Refreshable, NoticeReceiver {
    /**
     * True shows the created date and getText; false shows the modified date and getDetail.
     */
    private boolean showCreatedDate;
    private Context context;
    private NewNotice notice = new NewNotice();
    /**
     * Position 0 is the title and position 1 the content, so this list fixes both the item count
     * and the row order.
     */
    private final ArrayList<ViewType> viewTypes = CollectionsKt.arrayListOf(ViewType.TITLE_VIEW, ViewType.CONTENT_VIEW);

    /**
     * Being weak, it does not keep the screen reachable; once it is cleared, the content row skips
     * WebView setup.
     */
    public WeakReference<UINewNoticeDetail> noticeDetailRef;

    public final void setShowCreatedDate(boolean showCreatedDate) {
        this.showCreatedDate = showCreatedDate;
    }

    /**
     * Throws UninitializedPropertyAccessException if setNoticeDetailRef was never called; the null
     * return after it is never reached.
     */
    public final WeakReference<UINewNoticeDetail> getNoticeDetailRef() {
        WeakReference<UINewNoticeDetail> weakReference = this.noticeDetailRef;
        if (weakReference != null) {
            return weakReference;
        }
        Intrinsics.throwUninitializedPropertyAccessException("uiNoticeDetail");
        return null;
    }

    public final void setNoticeDetailRef(WeakReference<UINewNoticeDetail> weakReference) {
        Intrinsics.checkNotNullParameter(weakReference, "<set-?>");
        this.noticeDetailRef = weakReference;
    }

    @Override
    public void setNotice(NewNotice notice) {
        Intrinsics.checkNotNullParameter(notice, "notice");
        // Only stores the notice; rows show it after refresh or a later rebind.
        this.notice = notice;
    }

    @Override
    public void refresh() {
        // Rebinds every row, which reloads the WebView content.
        notifyDataSetChanged();
    }

    @Override
    public final int getItemCount() {
        return viewTypes.size();
    }

    @Override
    public final int getItemViewType(int position) {
        ViewType viewType = viewTypes.get(position);
        Intrinsics.checkNotNullExpressionValue(viewType, "noticeDetailViewType[position]");
        // The ordinal is the view type number. onCreateViewHolder turns it back into a row type by
        // indexing viewTypes, which holds only while the list order matches the enum order
        // (TITLE_VIEW 0, CONTENT_VIEW 1).
        return viewType.ordinal();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        bindHolder(holder, position);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder titleViewHolder;
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Overwritten with the parent's context each time a holder is created.
        this.context = context;
        ViewType rowType = viewTypes.get(viewType);
        if (rowType == ViewType.TITLE_VIEW) {
            NoticeDetailTitleItemBinding titleBinding = NoticeDetailTitleItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(titleBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            titleViewHolder = new TitleViewHolder(titleBinding);
        } else if (rowType != ViewType.CONTENT_VIEW) {
            // Reached only if viewTypes holds a row type other than the two handled here.
            throw new NoWhenBranchMatchedException();
        } else {
            ListNoticeDetailContentBinding contentBinding = ListNoticeDetailContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(contentBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            titleViewHolder = new ContentViewHolder(contentBinding);
        }
        return titleViewHolder;
    }

    private final void bindHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder class, not the position; both kinds read the current notice.
        if (holder instanceof TitleViewHolder) {
            ((TitleViewHolder) holder).bind(this.notice);
        } else if (holder instanceof ContentViewHolder) {
            ((ContentViewHolder) holder).bind(this.notice);
        }
    }


    public enum ViewType {
        TITLE_VIEW(0),
        CONTENT_VIEW(1);

        /**
         * The id is accepted but not kept; the adapter uses the ordinal instead.
         */
        ViewType(int id) {}
    }


    public final class ContentViewHolder extends RecyclerView.ViewHolder {
        private final ListNoticeDetailContentBinding binding;

        public ContentViewHolder(ListNoticeDetailContentBinding bind) {
            super(bind.getRoot());
            Intrinsics.checkNotNullParameter(bind, "bind");
            this.binding = bind;
        }

        public final void bind(NewNotice notice) {
            Intrinsics.checkNotNullParameter(notice, "notice");
            // If the screen is gone, setup is skipped and the content still loads.
            if (NoticeDetailAdapter.this.getNoticeDetailRef().get() != null) {
                UINewNoticeDetail noticeDetail = (UINewNoticeDetail) NoticeDetailAdapter.this.getNoticeDetailRef().get();
                Intrinsics.checkNotNull(noticeDetail);
                WebView webView = this.binding.webView;
                Intrinsics.checkNotNullExpressionValue(webView, "bind.wvNotice");
                noticeDetail.setupWebView(webView);
            }
            // With showCreatedDate true the HTML comes from getText, otherwise from getDetail; the
            // wrapped markup is loaded with no base URL.
            String text = NoticeDetailAdapter.this.showCreatedDate ? notice.getText() : notice.getDetail();
            this.binding.webView.loadDataWithBaseURL(null, Utils.wrapHtml(text), "text/html; charset=utf-8", "UTF-8", null);
        }
    }

    public final class TitleViewHolder extends RecyclerView.ViewHolder {
        private final NoticeDetailTitleItemBinding binding;

        public TitleViewHolder(NoticeDetailTitleItemBinding bind) {
            super(bind.getRoot());
            Intrinsics.checkNotNullParameter(bind, "bind");
            this.binding = bind;
        }

        public final void bind(NewNotice notice) {
            Intrinsics.checkNotNullParameter(notice, "notice");
            this.binding.setSubtitle(notice.getTitle());
            Date createdDate;
            if (NoticeDetailAdapter.this.showCreatedDate) {
                // A missing date falls back to the current time, so the title row always shows a
                // date in the dotted year.month.day pattern.
                createdDate = notice.getCreatedDate() == null ? new Date() : notice.getCreatedDate();
                Intrinsics.checkNotNull(createdDate);
            } else {
                createdDate = notice.getModifiedDate() == null ? new Date() : notice.getModifiedDate();
                Intrinsics.checkNotNull(createdDate);
            }
            this.binding.setTitle(Utils.formatDate(createdDate, Optional.of("yyyy.MM.dd")));
        }
    }
}
