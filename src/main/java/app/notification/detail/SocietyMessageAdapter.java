/*
 * Shows one Notice as a fixed three-row list: a title row, a content row with an optional image,
 * and a bottom row with the date. setData stores the notice and redraws the rows, and before that
 * no row binds anything. onCreateViewHolder inflates a layout for each view type and records the
 * parent context, which the content row uses to load its image. Links in the body become clickable
 * spans. A click is routed through LinkRouter using the activity from a weak reference, which
 * setSocietyActivity must supply before any link is clicked.
 */
package app.notification.detail;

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
import app.databinding.ListMyNotificationDetailSocietyTitleBinding;
import app.databinding.MyNotificationDetailSocietyBinding;
import app.databinding.SocietyNotificationBottomBinding;
import app.model2.Notice;

import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.view.myNotification.SocietyMessageActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class SocietyMessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   public static final SocietyMessageAdapter.Companion companion = new SocietyMessageAdapter.Companion((DefaultConstructorMarker)null);
   /**
    * Null until setData runs. Every row binder skips its row while it is null, so all three rows
    * stay blank until then.
    */
   private Notice societyData;
   /**
    * Must be assigned through setSocietyActivity before a content-row link is clicked, because
    * getSocietyActivity throws when it was never set. It is held weakly, so a click after the
    * activity has been collected opens nothing.
    */
   public WeakReference<SocietyMessageActivity> societyActivity;
   /**
    * Fixed row list in which index i holds the type whose ordinal is i (TITLE 0, CONTENT 1, BOTTOM
    * 2). getItemViewType returns the ordinal, and onCreateViewHolder indexes this list with it.
    * Adding or reordering entries without keeping that match would create the wrong holder.
    */
   private final ArrayList<SocietyMessageAdapter.ViewType> viewTypes;
    /**
     * Taken from the parent in onCreateViewHolder and read by ContentViewHolder for image loading.
     * It is set before any bind because holders are created first.
     */
    private Context context;

   public SocietyMessageAdapter() {
      this.viewTypes = CollectionsKt.arrayListOf(new SocietyMessageAdapter.ViewType[]{SocietyMessageAdapter.ViewType.TITLE, SocietyMessageAdapter.ViewType.CONTENT, SocietyMessageAdapter.ViewType.BOTTOM});
   }

   /**
    * Dispatches on the holder class rather than on position, since each row type appears exactly
    * once; the position argument is unused.
    */
   private final void bindHolder(RecyclerView.ViewHolder holder, int position) {
      if (holder instanceof SocietyMessageAdapter.TitleViewHolder) {
         if (this.societyData != null) {
            SocietyMessageAdapter.TitleViewHolder titleViewHolder = (SocietyMessageAdapter.TitleViewHolder)holder;
            Notice data = this.societyData;
            if (data == null) {
               Intrinsics.throwUninitializedPropertyAccessException("societyData");
               data = null;
            }

            titleViewHolder.bind(data);
         }
      } else if (holder instanceof SocietyMessageAdapter.ContentViewHolder) {
         if (this.societyData != null) {
            SocietyMessageAdapter.ContentViewHolder contentViewHolder = (SocietyMessageAdapter.ContentViewHolder)holder;
            Notice data = this.societyData;
            if (data == null) {
               Intrinsics.throwUninitializedPropertyAccessException("societyData");
               data = null;
            }

            contentViewHolder.bind(data);
         }
      } else if (holder instanceof SocietyMessageAdapter.BottomViewHolder && this.societyData != null) {
         SocietyMessageAdapter.BottomViewHolder bottomViewHolder = (SocietyMessageAdapter.BottomViewHolder)holder;
         Notice data = this.societyData;
         if (data == null) {
            Intrinsics.throwUninitializedPropertyAccessException("societyData");
            data = null;
         }

         bottomViewHolder.bind(data);
      }

   }

   /**
    * Replaces the shown notice and redraws all three rows.
    */
   public final void setData(Notice data) {
      Intrinsics.checkNotNullParameter(data, "data");
      this.societyData = data;
      this.notifyDataSetChanged();
   }

   public final WeakReference<SocietyMessageActivity> getSocietyActivity() {
      WeakReference<SocietyMessageActivity> reference = this.societyActivity;
      if (reference == null) {
         Intrinsics.throwUninitializedPropertyAccessException("societyActivity");
         reference = null;
      }

      return reference;
   }

   public final void setSocietyActivity(WeakReference<SocietyMessageActivity> activity) {
      Intrinsics.checkNotNullParameter(activity, "<set-?>");
      this.societyActivity = activity;
   }

   @Override
   public int getItemCount() {
      // Always 3, whether or not setData has been called.
      return this.viewTypes.size();
   }

   @Override
   public int getItemViewType(int position) {
      Object item = this.viewTypes.get(position);
      Intrinsics.checkNotNullExpressionValue(item, "notificationDetailViewType[position]");
      return ((SocietyMessageAdapter.ViewType)item).ordinal();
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
      SocietyMessageAdapter.ViewType type = (SocietyMessageAdapter.ViewType)item;
      RecyclerView.ViewHolder holder = null;
      Context parentContext = parent.getContext();
      Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
      // Overwritten each time a holder is created, so it reflects the most recent parent.
      this.context = parentContext;
      SocietyNotificationBottomBinding societyNotificationBottomBinding;
      ListMyNotificationDetailSocietyTitleBinding listMyNotificationDetailSocietyTitleBinding;
      MyNotificationDetailSocietyBinding myNotificationDetailSocietyBinding;
      switch (type) {
         case TITLE:
            listMyNotificationDetailSocietyTitleBinding = ListMyNotificationDetailSocietyTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(listMyNotificationDetailSocietyTitleBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            holder = new SocietyMessageAdapter.TitleViewHolder(listMyNotificationDetailSocietyTitleBinding);
            break;
         case CONTENT:
            myNotificationDetailSocietyBinding = MyNotificationDetailSocietyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(myNotificationDetailSocietyBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            holder = new SocietyMessageAdapter.ContentViewHolder(myNotificationDetailSocietyBinding);
            break;
         case BOTTOM:
            societyNotificationBottomBinding = SocietyNotificationBottomBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            Intrinsics.checkNotNullExpressionValue(societyNotificationBottomBinding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
            holder = new SocietyMessageAdapter.BottomViewHolder(societyNotificationBottomBinding);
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
    public static final Context getContext(SocietyMessageAdapter adapter) {
        return adapter.context;
    }

   /**
    * Only ordinal() is used for row types; the constructor discards the int passed to each
    * constant.
    */
   public static enum ViewType {
      TITLE(0),
      CONTENT(1),
      BOTTOM(2);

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

   public final class BottomViewHolder extends RecyclerView.ViewHolder {
      private final SocietyNotificationBottomBinding bind;

      public BottomViewHolder(SocietyNotificationBottomBinding bind) {
         super(bind.getRoot());
         Intrinsics.checkNotNullParameter(bind, "bind");
         this.bind = bind;
      }

      /**
       * Example: the date "1-2-3T4" splits on "T" into "1-2-3" and becomes "1. 2. 3", with a space
       * after each dot, unlike the direct-message title row. A date with no "T" is used whole.
       */
      public final void bind(Notice societyData) {
         Intrinsics.checkNotNullParameter(societyData, "societyData");
         // Date part before "T", with "-" shown as ". "
         this.bind.messageText.setText(StringsKt.replace((String)StringsKt.split(societyData.getDate(), new String[]{"T"}, false, 0).get(0), "-", ". ", false));
      }
   }

   public final class ContentViewHolder extends RecyclerView.ViewHolder {
      private final MyNotificationDetailSocietyBinding binding;

      public ContentViewHolder(MyNotificationDetailSocietyBinding bind) {
         super(bind.getRoot());
         Intrinsics.checkNotNullParameter(bind, "bind");
         this.binding = bind;
      }

      public final void bind(Notice societyData) {
         Intrinsics.checkNotNullParameter(societyData, "societyData");
         // The body must be set first, because the link step below reads the text back from the
         // view rather than from the notice.
         this.binding.nameView.setText(societyData.getBody());
         CharSequence imageUrl = societyData.getImageUrl();
         boolean isEmpty;
         // The avatar image is shown only for a non-null, non-empty URL. Both branches set the
         // visibility, so a recycled holder does not keep the previous notice's state.
         if (imageUrl == null || imageUrl.length() == 0) {
            isEmpty = true;
         } else {
            isEmpty = false;
         }

         if (!isEmpty) {
            this.binding.avatarImage.setVisibility(View.VISIBLE);
            Context adapterContext = SocietyMessageAdapter.getContext(SocietyMessageAdapter.this);
            if (adapterContext == null) {
               Intrinsics.throwUninitializedPropertyAccessException("context");
               adapterContext = null;
            }
            FwGlide.loadImage(adapterContext, societyData.getImageUrl(), this.binding.avatarImage, FwGlide.ImageType.imageItemCenterCrop);
         } else {
            this.binding.avatarImage.setVisibility(View.GONE);
         }

         // Make the links in the text clickable
         SpanReplacer helper = SpanReplacer.instance;
         // The displayed text is wrapped as a SpannedString and passed to
         // SpanReplacer.replaceSpans with the URLSpan class, a UrlSpanConverter and a click
         // listener. The returned Spannable then replaces the view's text.
         CharSequence text = this.binding.nameView.getText();
         Intrinsics.checkNotNullExpressionValue(text, "bind.tvSocietyMessage.text");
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

               if (!isEmpty && SocietyMessageAdapter.this.getSocietyActivity().get() != null) {
                  LinkRouter router = LinkRouter.Companion.getInstance();
                  Object activity = SocietyMessageAdapter.this.getSocietyActivity().get();
                  Intrinsics.checkNotNull(activity);
                  Intrinsics.checkNotNullExpressionValue(activity, "societyActivity.get()!!");
                  router.openLink((Activity)activity, link);
               }

            }
         });
         this.binding.nameView.setText(spannable);
      }
   }

   public final class TitleViewHolder extends RecyclerView.ViewHolder {
      private final ListMyNotificationDetailSocietyTitleBinding bind;

      public TitleViewHolder(ListMyNotificationDetailSocietyTitleBinding bind) {
         super(bind.getRoot());
         Intrinsics.checkNotNullParameter(bind, "bind");
         this.bind = bind;
      }

      /**
       * Shows only the notice title; the date goes to the bottom row instead.
       */
      public final void bind(Notice societyData) {
         Intrinsics.checkNotNullParameter(societyData, "societyData");
         this.bind.title.setText(societyData.getTitle());
      }
   }
}
