/*
 * Shows one Notice as a fixed two-row list: a title row and a content row. setData stores the
 * notice and redraws the rows, and before that both rows bind nothing. onCreateViewHolder inflates
 * a layout for each view type and records the parent context, which the content row uses to load
 * its image. The content row turns URL spans in the body into clickable spans. Each click is
 * routed through LinkRouter using the activity held in a weak reference. That reference must be
 * supplied through setDirectActivity before any link is clicked.
 */
package app.notification.detail;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannedString;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.common.LinkRouter;
import app.common.LinkSpan;
import app.common.SpanReplacer;
import app.common.UrlSpanConverter;
import app.databinding.MyNotificationDetailItemBinding;
import app.databinding.NotificationDetailTitleBinding;
import app.model2.Notice;

import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.view.myNotification.DirectMessageActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class DirectMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  public static final DirectMessageAdapter.Companion companion = new DirectMessageAdapter.Companion((DefaultConstructorMarker)null);
  private String detailType = "";
  /**
   * Null until setData runs. Each row binder checks it and leaves its row untouched while it is
   * null.
   */
  private Notice directData;
  /**
   * Must be assigned through setDirectActivity before a content-row link is clicked, because
   * getDirectActivity throws when it was never set. It is held weakly, so a click after the
   * activity has been collected opens nothing.
   */
  public WeakReference<DirectMessageActivity> directActivity;
  /**
   * Fixed row list in which index i holds the type whose ordinal is i (TITLE at 0, CONTENT at 1).
   * getItemViewType returns the ordinal, and onCreateViewHolder uses that value as an index back
   * into this list. Reordering the list without keeping that match would create the wrong holder
   * for a row.
   */
  private final ArrayList<DirectMessageAdapter.ViewType> viewTypes;
  /**
   * Taken from the parent in onCreateViewHolder and read by ContentViewHolder for image loading.
   * Holders are created before they are bound, so it is set by the time bind needs it.
   */
  private Context context;

  public DirectMessageAdapter() {
    this.viewTypes = CollectionsKt.arrayListOf(new DirectMessageAdapter.ViewType[]{DirectMessageAdapter.ViewType.TITLE, DirectMessageAdapter.ViewType.CONTENT});
  }

  /**
   * Dispatches on the holder class rather than on position, since each row type appears exactly
   * once; the position argument is unused.
   */
  private final void bindHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof DirectMessageAdapter.TitleViewHolder) {
      if (this.directData != null) {
        DirectMessageAdapter.TitleViewHolder titleViewHolder = (DirectMessageAdapter.TitleViewHolder)holder;
        Notice data = this.directData;
        if (data == null) {
          Intrinsics.throwUninitializedPropertyAccessException("directData");
          data = null;
        }

        titleViewHolder.bind(data);
      }
    } else if (holder instanceof DirectMessageAdapter.ContentViewHolder && this.directData != null) {
      DirectMessageAdapter.ContentViewHolder contentViewHolder = (DirectMessageAdapter.ContentViewHolder)holder;
      Notice data = this.directData;
      if (data == null) {
        Intrinsics.throwUninitializedPropertyAccessException("directData");
        data = null;
      }

      contentViewHolder.bind(data);
    }

  }

  /**
   * Replaces the shown notice and redraws every row. The type string is only stored here.
   */
  public final void setData(Notice data, String type) {
    Intrinsics.checkNotNullParameter(data, "data");
    Intrinsics.checkNotNullParameter(type, "type");
    this.detailType = type;
    this.directData = data;
    this.notifyDataSetChanged();
  }

  public final WeakReference<DirectMessageActivity> getDirectActivity() {
    WeakReference<DirectMessageActivity> reference = this.directActivity;
    if (reference == null) {
      Intrinsics.throwUninitializedPropertyAccessException("directActivity");
      reference = null;
    }

    return reference;
  }

  public final void setDirectActivity(WeakReference<DirectMessageActivity> activity) {
    Intrinsics.checkNotNullParameter(activity, "<set-?>");
    this.directActivity = activity;
  }

  @Override
  public int getItemCount() {
    // Always 2, whether or not setData has been called.
    return this.viewTypes.size();
  }

  @Override
  public int getItemViewType(int position) {
    Object item = this.viewTypes.get(position);
    Intrinsics.checkNotNullExpressionValue(item, "notificationDetailViewType[position]");
    return ((DirectMessageAdapter.ViewType)item).ordinal();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    Intrinsics.checkNotNullParameter(holder, "holder");
    this.bindHolder(holder, position);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    Object item = this.viewTypes.get(viewType);
    Intrinsics.checkNotNullExpressionValue(item, "notificationDetailViewType[viewType]");
    DirectMessageAdapter.ViewType type = (DirectMessageAdapter.ViewType)item;
    RecyclerView.ViewHolder holder = null;
    Context parentContext = parent.getContext();
    Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
    // Overwritten each time a holder is created, so it always reflects the most recent parent.
    this.context = parentContext;
    NotificationDetailTitleBinding notificationDetailTitleBinding;
    MyNotificationDetailItemBinding myNotificationDetailItemBinding;
    switch (type) {
      case TITLE:
        notificationDetailTitleBinding = NotificationDetailTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(notificationDetailTitleBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        holder = new DirectMessageAdapter.TitleViewHolder(notificationDetailTitleBinding);
        break;
      case CONTENT:
        myNotificationDetailItemBinding = MyNotificationDetailItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(myNotificationDetailItemBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        holder = new DirectMessageAdapter.ContentViewHolder(myNotificationDetailItemBinding);
        break;
      default:
        throw new NoWhenBranchMatchedException();
    }

    return holder;
  }

  /**
   * Static accessor that lets the inner holders read the private context field. It returns null
   * before any holder has been created.
   */
  public static final Context getContext(DirectMessageAdapter adapter) {
    return adapter.context;
  }

  /**
   * Only ordinal() is used for row types; the constructor discards the int passed to each
   * constant.
   */
  public static enum ViewType {
    TITLE(0),
    CONTENT(1);

    private ViewType(int type) {
    }
  }

  public static final class Companion {
    private Companion() {
    }

    public Companion(DefaultConstructorMarker marker) {
      this();
    }
  }

  public final class ContentViewHolder extends RecyclerView.ViewHolder {
    private final MyNotificationDetailItemBinding binding;

    public ContentViewHolder(MyNotificationDetailItemBinding bind) {
      super(bind.getRoot());
      Intrinsics.checkNotNullParameter(bind, "bind");
      this.binding = bind;
    }

    @SuppressLint({"SetTextI18n"})
    public final void bind(Notice directData) {
      Intrinsics.checkNotNullParameter(directData, "directData");
      // The body must be set first, because the link step below reads the text back from the view
      // rather than from the notice.
      this.binding.contentText.setText(directData.getBody());
      CharSequence imageUrl = directData.getImageUrl();
      boolean isEmpty = false;
      // The image is shown only for a non-null, non-empty URL; an empty string hides it. Both
      // branches set the visibility, so a recycled holder does not keep the previous notice's
      // visibility.
      if (imageUrl != null && imageUrl.length() != 0) {
        isEmpty = false;
      } else {
        isEmpty = true;
      }

      if (!isEmpty) {
        this.binding.image.setVisibility(View.VISIBLE);
        Context adapterContext = DirectMessageAdapter.getContext(DirectMessageAdapter.this);
        if (adapterContext == null) {
          Intrinsics.throwUninitializedPropertyAccessException("context");
          adapterContext = null;
        }
        FwGlide.loadImage(adapterContext, directData.getImageUrl(), this.binding.image, FwGlide.ImageType.imageItemCenterCrop);
      } else {
        this.binding.image.setVisibility(View.GONE);
      }

      // Make the links in the text clickable
      SpanReplacer helper = SpanReplacer.instance;
      // The displayed text is wrapped as a SpannedString and passed to SpanReplacer.replaceSpans
      // with the URLSpan class, a UrlSpanConverter and a click listener. The returned Spannable
      // then replaces the view's text.
      CharSequence text = this.binding.contentText.getText();
      Intrinsics.checkNotNullExpressionValue(text, "bind.tvNotificationContent.text");
      SpannedString spanned = SpannedString.valueOf(text);
      Intrinsics.checkNotNullExpressionValue(spanned, "valueOf(this)");
      Spannable spannable = helper.replaceSpans(spanned, URLSpan.class, new UrlSpanConverter(), new LinkSpan.LinkListener() {
        @Override
        public void onLinkClick(String link) {
          // A null or empty link is ignored, and so is a click after the activity has been
          // collected. Otherwise LinkRouter opens the link from that activity.
          boolean isEmpty = false;
          int length;
          if (link != null) {
            length = link.length();
          } else {
            length = 0;
          }

          if (length == 0) {
            isEmpty = true;
          }

          if (!isEmpty && DirectMessageAdapter.this.getDirectActivity().get() != null) {
            LinkRouter router = LinkRouter.Companion.getInstance();
            Object activity = DirectMessageAdapter.this.getDirectActivity().get();
            Intrinsics.checkNotNull(activity);
            Intrinsics.checkNotNullExpressionValue(activity, "directActivity.get()!!");
            router.openLink((Activity)activity, link);
          }

        }
      });
      this.binding.contentText.setText(spannable);
    }
  }

  public final class TitleViewHolder extends RecyclerView.ViewHolder {
    private final NotificationDetailTitleBinding binding;

    public TitleViewHolder(NotificationDetailTitleBinding bind) {
      super(bind.getRoot());
      Intrinsics.checkNotNullParameter(bind, "bind");
      this.binding = bind;
    }

    /**
     * Example: the date "1-2-3T4" splits on "T" into "1-2-3" and is shown as "1.2.3". A date with
     * no "T" is used whole.
     */
    public final void bind(Notice directData) {
      Intrinsics.checkNotNullParameter(directData, "directData");
      this.binding.dateText.setText(directData.getTitle());
      // Date part before "T", with "-" shown as "."
      this.binding.titleView.setText(StringsKt.replace((String)StringsKt.split(directData.getDate(), new String[]{"T"}, false, 0).get(0), "-", ".", false));
    }
  }
}
