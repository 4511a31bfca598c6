/*
 * Feeds an article detail screen to a RecyclerView as four fixed rows (title, web body, editor
 * card, like and comment bar), then editor-pick comments, an optional comment header, and the
 * regular comments. getItemViewType, getItemId, getItemCount, onBindViewHolder and the insert
 * helpers each work out a row's kind and list index from the same arithmetic over pickComments,
 * hasHeader and comments. Any change to the row layout therefore has to be made in all of them
 * together. Callers push data through setters such as setContent, setEditor, setPickComments,
 * setHeader and prependComments, which store it and notify the list. Inner holders read those
 * shared fields when they bind, report taps through listener interfaces stored on the adapter, and
 * write measured row heights back into adapter fields.
 */
package app.detail.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.StyleSpan;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.detail.UINewSyvevioDetail;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Objects;
import java.util.Optional;

import kotlin.jvm.internal.Ref.BooleanRef;

import app.databinding.ArticleDetailContentBinding;
import app.databinding.ItemCommentHeaderBinding;
import app.databinding.ItemCommentBinding;
import app.databinding.ItemCommentPickBinding;
import app.databinding.ListSyvevioDetailEditorContentBinding;
import app.databinding.ListSyvevioDetailFloatingBarBinding;
import app.databinding.SyvevioDetailTitleContentItemBinding;

import app.model2.Brand;
import app.model2.Comment;
import app.model2.UserProfile;
import app.model2.Content;
import app.model2.EditorItem;

import app.common.LinkRouter;
import app.common.SpanReplacer;
import app.common.UrlSpanConverter;


import app.core.UserSession;

import app.ui.limited.CommentViewBinder;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

/**
 * Holders are inner classes, so they read and write the adapter's fields directly. Stable ids,
 * turned on in the constructor, let rows be found later by comment id.
 */
public final class SyvevioDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
   /**
    * Receives the editor Brand that was captured when the editor row was bound, when its follow
    * button is tapped.
    */
   public interface OnFollowClickListener {
      void onFollowClick(Brand brand);
   }

   /**
    * Called from the bar row with the adapter's current content, the bar's adapter position, the
    * checkbox state after the tap, and the checkbox's context.
    */
   public interface OnLikeCheckListener {
      void onLikeCheck(Content content, int position, boolean isLiked, Context context);
   }

   public interface OnReplyClickListener {
      void onCommentDetailMove(Comment comment);
   }

   public interface OnCommentClickListener {
      void onCommentImageClick(Comment comment);
   }

   public interface OnEditorCommentLikeListener {
      void onMoreClick(Comment comment, boolean isFocused);
   }

   /**
    * Receives a comment and its like checkbox state after the tap, from both pick rows and regular
    * comment rows. Only signed-in users see the checkbox that triggers it.
    */
   public interface OnCommentLikeCheckListener {
      void onCommentLikeCheck(Comment comment, boolean isLiked);
   }

   public interface OnCommentMenuListener {
      void onReplyClick(Comment comment);
   }

   /**
    * Called from the comment header's more link with the headerPosition given to setHeader, and
    * with isPick set to false.
    */
   public interface OnCommentMoreClickListener {
      void onMoreClick(int position, boolean isPick);
   }

   public interface OnCommentPageListener {
      void onUserProfileClick(int userId);
   }

   /**
    * The order of these constants carries meaning. getItemViewType returns ordinal(),
    * onCreateViewHolder switches on it, and several methods use ordinals 2, 4 and 6 as the adapter
    * positions of the editor row and of the first pick or comment row.
    */
   public enum ViewType {
      TITLE_CONTENT_VIEW(0),
      CONTENT_VIEW(1),
      EDITOR_CONTENT_VIEW(2),
      FLOATING_VIEW(3),
      EDITOR_PICK_COMMENT_VIEW(4),
      COMMENT_HEADER_VIEW(5),
      COMMENT_VIEW(6);

      /**
       * The number passed to each constant is discarded; only ordinal() is read, and it equals
       * that number here.
       */
      ViewType(int type) {}
   }
   /**
    * Header row showing title, subtitle, cover image, first collaborating brand, creation date and
    * read count. It also reports its laid-out height to the adapter.
    */
   public final class TitleViewHolder extends RecyclerView.ViewHolder {
      private final SyvevioDetailTitleContentItemBinding bind;

      public TitleViewHolder(SyvevioDetailTitleContentItemBinding bind) {
         super(bind.getRoot());
         this.bind = bind;
      }

      @SuppressLint({"SimpleDateFormat"})
      public final void bind(Content item) {
         this.bind.titleText.setText(item.getTitle());
         this.bind.subtitleText.setText(item.getSubtitle());
         // The last entry of the background image list is used as the cover. A null or empty list
         // gets a pale gray fill instead.
         if (item.getBackgroundImage() != null && item.getBackgroundImage().size() > 0 && !item.getBackgroundImage().isEmpty()) {
            List<String> listImages = item.getBackgroundImage();
            String thumbnailImage = listImages.get(listImages.size() - 1);
            FwGlide.loadImage(SyvevioDetailAdapter.this.context, thumbnailImage, this.bind.ivImage, FwGlide.ImageType.listSyvevio);
         } else {
            this.bind.ivImage.setBackgroundColor(Utils.getColorResId(SyvevioDetailAdapter.this.context, "pale_gray"));
         }

         // An oval background with outline clipping crops the logo to a circle. This is set before
         // the image or the fallback color is applied.
         this.bind.ivBrandLogo.setBackground(new ShapeDrawable(new OvalShape()));
         this.bind.ivBrandLogo.setClipToOutline(true);
         // Only the first collaborator is shown. With none, the name reads "Unknown" and the logo
         // gets the gray fill.
         if (item.getCollabo() != null && !item.getCollabo().isEmpty()) {
            this.bind.tvBrandName.setText(item.getCollabo().get(0).getName());
            CharSequence brandImage = item.getCollabo().get(0).getImageUrl();
            if (brandImage == null || brandImage.length() == 0) {
               this.bind.ivBrandLogo.setBackgroundColor(Utils.getColorResId(SyvevioDetailAdapter.this.context, "pale_gray"));
            } else {
               FwGlide.loadImage(SyvevioDetailAdapter.this.context, item.getCollabo().get(0).getImageUrl(), this.bind.ivBrandLogo, FwGlide.ImageType.imageItemCenterCrop);
            }
         } else {
            this.bind.tvBrandName.setText("Unknown");
            this.bind.ivBrandLogo.setBackgroundColor(Utils.getColorResId(SyvevioDetailAdapter.this.context, "pale_gray"));
         }

         // Both dates go through the same yyyy-MM-dd format and are split on "-", so index 0 is
         // the year, 1 the month and 2 the day.
         long nowTime = System.currentTimeMillis();
         Date currentDate = new Date(nowTime);
         String currentDateString = Utils.formatDate(currentDate, Optional.of("yyyy-MM-dd"));
         String currentYear = (String)StringsKt.split(currentDateString, new String[]{"-"}, false, 0).get(0);
         String createdDateString = Utils.formatDate(item.getCreatedAt(), Optional.of("yyyy-MM-dd"));
         List<String> splitDate = StringsKt.split(createdDateString, new String[]{"-"}, false, 0);
         String createdYear = splitDate.get(0);
         // A month or day below 10 loses its leading zero by replacing "0" with nothing, so "03"
         // becomes "3". Values of 10 and up are kept as they are, so "10" keeps its zero.
         String createdMonth = Integer.parseInt(splitDate.get(1)) < 10 ? StringsKt.replace(splitDate.get(1), "0", "", false) : splitDate.get(1);
         String createdDay = Integer.parseInt(splitDate.get(2)) < 10 ? StringsKt.replace(splitDate.get(2), "0", "", false) : splitDate.get(2);
         // the year is shown only when it differs from the current year
         String createdDate = !splitDate.isEmpty() ? (Objects.equals(currentYear, createdYear) ? "" + createdMonth + "월 " + createdDay + '일' : createdYear + "년 " + createdMonth + "월 " + createdDay + '일') : "";
         this.bind.tvDate.setText(createdDate);
         TextView readCountView = this.bind.tvReadCount;
         // The string resource is a format pattern; its only argument is the shortened view count
         // from Utils.formatCountShort.
         String readFormat = Utils.getStringById(SyvevioDetailAdapter.this.context, R.string.syvevioDetail_read);
         Object[] formatArgs = new Object[]{Utils.formatCountShort(item.getViewCount())};
         String readText = String.format(readFormat, Arrays.copyOf(formatArgs, formatArgs.length));
         readCountView.setText(readText);
         ViewGroup titleLayout = this.bind.titleLayout;
         // The height is read in a posted runnable because the layout has no measured size during
         // bind. It is stored as titleHeight only when positive and while isInitial is set.
         titleLayout.post(new Runnable() {
            @Override
            public void run() {
               if (TitleViewHolder.this.bind.titleLayout.getHeight() > 0 && SyvevioDetailAdapter.this.isInitial) {
                  SyvevioDetailAdapter.this.titleHeight = (float)TitleViewHolder.this.bind.titleLayout.getHeight();
               }

            }
         });
      }
   }
   /**
    * Row that renders the article body HTML in a WebView and attaches a web view client that
    * shares state flags with it.
    */
   public final class ContentViewHolder extends RecyclerView.ViewHolder {
      private final ArticleDetailContentBinding bind;
      private final WebView webView;

      public ContentViewHolder(ArticleDetailContentBinding bind) {
         super(bind.getRoot());
         this.bind = bind;
         // The WebView is looked up by id on the item view. getWebView hands this same instance to
         // the detail activity and to the web client.
         this.webView = this.itemView.findViewById(R.id.wv_content);
      }

      public final WebView getWebView() {
         return this.webView;
      }

      public final void bind(Content item) {
         // The detail activity configures the WebView only while the weak reference still holds
         // it. If it does not, the HTML below still loads with the WebView's current settings.
         if (SyvevioDetailAdapter.this.getSyvevioDetailActivity().get() != null) {
            UINewSyvevioDetail detailActivity = SyvevioDetailAdapter.this.getSyvevioDetailActivity().get();
            detailActivity.setupWebView(this.getWebView(), item);
         }

         // A null or empty detail skips loading, so the WebView keeps whatever it showed before. A
         // null base URL makes the WebView use about:blank as the page origin.
         CharSequence text = item.getDetail();
         if (text != null && text.length() > 0) {
            this.getWebView().loadDataWithBaseURL(null, Utils.wrapHtml(item.getDetail()), "text/html; charset=utf-8", "UTF-8", null);
         }

         // Two mutable flag holders are handed to the web client so it can change them across
         // callbacks. The load flag starts true, and the redirect flag starts at the BooleanRef
         // default of false.
         BooleanRef isLoadComplete = new BooleanRef();
         isLoadComplete.element = true;
         BooleanRef isRedirect = new BooleanRef();
         this.getWebView().setWebViewClient(new SyvevioWebViewClient(isLoadComplete, isRedirect, this, SyvevioDetailAdapter.this));
      }
   }
   /**
    * Editor card row: editor avatar, name, description, follow button, and a horizontal list of
    * the editor's items. The list is driven by the adapter's single editorAdapter.
    */
   public final class EditorContentViewHolder extends RecyclerView.ViewHolder {
      private final ListSyvevioDetailEditorContentBinding bind;

      public EditorContentViewHolder(final ListSyvevioDetailEditorContentBinding bind) {
         super(bind.getRoot());
         this.bind = bind;
      }

      /**
       * Forwards the editor captured at bind time to the adapter's follow listener.
       */
      private static final void onFollowClick(SyvevioDetailAdapter adapter, Brand editor, View view) {
         adapter.onFollowClickListener.onFollowClick(editor);
      }

      /**
       * Pushes new items straight into the shared editorAdapter without rebinding the whole row.
       */
      public final void updateItems(List<EditorItem> editorItems) {
         SyvevioDetailAdapter.this.editorAdapter.setItems(editorItems);
      }

      public final void bind(List<EditorItem> editorItems, final Brand editor, boolean isFollowing) {
         // The row shows only while the article has an editor; hidden, it takes no room in the list.
         this.itemView.setVisibility(SyvevioDetailAdapter.this.isEditorVisible ? View.VISIBLE : View.GONE);
         // -2 is ViewGroup.LayoutParams.WRAP_CONTENT. Because of the early return below, a hidden
         // row keeps whatever data it showed at its previous bind.
         this.itemView.getLayoutParams().height = SyvevioDetailAdapter.this.isEditorVisible ? -2 : 0;
         if (!SyvevioDetailAdapter.this.isEditorVisible) return;
         ImageView editorImage = this.bind.ivEditorImage;
         OvalShape shape = new OvalShape();
         editorImage.setBackground(new ShapeDrawable(shape));
         this.bind.ivEditorImage.setClipToOutline(true);
         this.bind.tvEditorName.setText(editor.getName());
         CharSequence image = editor.getImageUrl();
         if (image == null || image.length() == 0) {
            this.bind.ivEditorImage.setBackgroundColor(Utils.getColorResId(SyvevioDetailAdapter.this.context, "pale_gray"));
         } else {
            FwGlide.loadImage(SyvevioDetailAdapter.this.context, editor.getImageUrl(), this.bind.ivEditorImage, FwGlide.ImageType.imageItemCenterCrop);
         }

         TextView editorDetail = this.bind.tvEditorDetail;
         CharSequence description = editor.getDescription();
         boolean hasDescription = true;
         // Null and empty descriptions both display as empty text.
         if (description == null || description.length() == 0) {
            hasDescription = false;
         }

         editorDetail.setText(hasDescription ? editor.getDescription() : "");
         // A new horizontal layout manager is made on each bind, but the same editorAdapter
         // instance is attached, so its items and listeners carry over between binds.
         this.bind.rvEditorItems.setLayoutManager(new LinearLayoutManager(SyvevioDetailAdapter.this.context, LinearLayoutManager.HORIZONTAL, false));
         this.bind.rvEditorItems.setAdapter(SyvevioDetailAdapter.this.editorAdapter);
         // The items passed in are applied only while the adapter's isFollowing flag, set by
         // setEditorItems, is false. Otherwise editorAdapter keeps the list it already holds, such
         // as one pushed by updateEditorItems.
         if (!SyvevioDetailAdapter.this.isFollowing) {
            SyvevioDetailAdapter.this.editorAdapter.setItems(editorItems);
         }

         // Both editor item listeners are replaced on each bind with new objects bound to this
         // adapter.
         SyvevioDetailAdapter.this.editorAdapter.setMoreListener(new ShareResultCallback(SyvevioDetailAdapter.this));
         SyvevioDetailAdapter.this.editorAdapter.setItemClickListener(new ItemMoreSelectListener(SyvevioDetailAdapter.this));
         // The button state comes from the Brand's own isFollowing(), not from the isFollowing
         // argument or the adapter field.
         this.updateFollowState(editor.isFollowing());
         this.bind.rlFollow.setOnClickListener(view -> onFollowClick(SyvevioDetailAdapter.this, editor, view));
         // A pre-draw listener captures the card's height once layout has measured it; that height
         // is not known while bind runs.
         ViewTreeObserver viewTreeObserver = this.bind.clEditorContent.getViewTreeObserver();
         viewTreeObserver.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
               float editorContentHeight = (float)EditorContentViewHolder.this.bind.clEditorContent.getMeasuredHeight();
               // keep the first measured height and stop listening
               if (editorContentHeight != (float)0) {
                  SyvevioDetailAdapter.this.editorHeight = editorContentHeight;
                  ViewTreeObserver observer = EditorContentViewHolder.this.bind.rvEditorItems.getViewTreeObserver();
                  observer.removeOnPreDrawListener(this);
               }

               return false;
            }
         });
      }

      /**
       * Switches the follow button between a followed look (white background, check icon, no
       * label) and an unfollowed look (dark gray background, white follow label with compound
       * drawables cleared). Called from bind and from the adapter's updateFollowButton.
       */
      public final void updateFollowState(boolean isFollowing) {
         if (isFollowing) {
            this.bind.rlFollow.setBackgroundResource(R.drawable.bg_round_white_follow);
            this.bind.tvFollow.setVisibility(View.GONE);
            this.bind.ivFollowCheck.setVisibility(View.VISIBLE);
            Drawable drawable = ResourcesCompat.getDrawable(SyvevioDetailAdapter.this.context.getResources(), R.drawable.ic_follow_confirm, null);
            if (drawable != null) {
               drawable.setBounds(0, 0, Utils.dpToPx(SyvevioDetailAdapter.this.context, 10), Utils.dpToPx(SyvevioDetailAdapter.this.context, 7));
            }
         } else {
            this.bind.rlFollow.setBackgroundResource(R.drawable.bg_round_dark_gray_follow);
            this.bind.ivFollowCheck.setVisibility(View.GONE);
            TextView followText = this.bind.tvFollow;
            followText.setVisibility(View.VISIBLE);
            followText.setText(followText.getContext().getResources().getString(R.string.syvevioDetail_editor_follow));
            followText.setTextColor(Utils.getColorResId(followText.getContext(), "white"));
            followText.setCompoundDrawables(null, null, null, null);
         }

      }
   }
   /**
    * Bar row holding the article like checkbox or a sign-in prompt, the like and comment counts,
    * and a tap target on the comment count.
    */
   public final class FloatingViewHolder extends RecyclerView.ViewHolder {
      private final ListSyvevioDetailFloatingBarBinding bind;

      public FloatingViewHolder(ListSyvevioDetailFloatingBarBinding bind) {
         super(bind.getRoot());
         this.bind = bind;
      }

      /**
       * CompoundButton flips its checked state before the click listener runs, so isChecked() is
       * the state after the tap. The adapter's content field is read at click time, so it holds
       * whatever the latest bind stored.
       */
      private static final void onLikeClick(SyvevioDetailAdapter adapter, int position, FloatingViewHolder holder, CheckBox likeBox, View view) {
         adapter.onLikeCheckListener.onLikeCheck(adapter.content, position, holder.bind.cbLike.isChecked(), likeBox.getContext());
      }

      /**
       * Opens the sign-in popup through the LinkRouter singleton, using the prompt view's context
       * as the starting point.
       */
      private static final void onSignInClick(ImageView loginLike, View view) {
         LinkRouter router = LinkRouter.Companion.getInstance();
         Context context = loginLike.getContext();
         router.startActivityOf(context, new UINewSignInPopup());
      }

      public final void bind(Content content, final int position) {
         // Binding the bar writes the item into the adapter's content field. onBindViewHolder
         // passes that same field, so the stored object normally does not change.
         SyvevioDetailAdapter.this.content = content;
         // Signed-in users get the checkbox, checked from content.isMyAlarm(). Everyone else gets
         // an image that opens sign-in, so the like listener is reached only with a current user.
         if (UserSession.getInstance().hasCurrentUser()) {
            this.bind.ivLoginLike.setVisibility(View.GONE);
            CheckBox likeBox = this.bind.cbLike;
            likeBox.setVisibility(View.VISIBLE);
            likeBox.setChecked(content.isMyAlarm());
            likeBox.setOnClickListener(view -> onLikeClick(SyvevioDetailAdapter.this, position, this, likeBox, view));
         } else {
            this.bind.cbLike.setVisibility(View.GONE);
            ImageView loginLike = this.bind.ivLoginLike;
            loginLike.setVisibility(View.VISIBLE);
            loginLike.setOnClickListener(view -> onSignInClick(loginLike, view));
         }

         // Both counts are read from the adapter's content field just updated above.
         this.bind.tvLikeCount.setText(String.valueOf(SyvevioDetailAdapter.this.content.getLikeCount()));
         TextView commentCount = this.bind.tvCommentCount;
         commentCount.setText(String.valueOf(SyvevioDetailAdapter.this.content.getCommentCount()));
         commentCount.setOnClickListener(new CommentListScrollClick(SyvevioDetailAdapter.this));
         // The container height is read after layout through a posted runnable and saved as
         // floatingHeight.
         this.bind.container.post(() -> recordFloatingHeight(SyvevioDetailAdapter.this, this));
      }
   }
   /**
    * Row for an editor-pick comment: a label naming the editor who pinned it, the comment body,
    * like controls, and reply, image and profile taps.
    */
   public final class EditorPickCommentViewHolder extends RecyclerView.ViewHolder {
      private final ItemCommentPickBinding bind;

      public EditorPickCommentViewHolder(ItemCommentPickBinding bind) {
         super(bind.getRoot());
         this.bind = bind;
      }

      /**
       * Gives the spacer the label's width plus 6 dp, so the text beside it starts after the
       * label. It runs in a post because the label has no width until it is laid out.
       */
      private static final void updateSpacerWidth(EditorPickCommentViewHolder holder, SyvevioDetailAdapter adapter) {
         holder.bind.pickSpacer.setWidth(holder.bind.tvPickEditorFixed.getWidth() + Utils.dpToPx(adapter.context, 6));
      }

      private static final void onCommentLikeClick(SyvevioDetailAdapter adapter, Comment item, EditorPickCommentViewHolder holder, View view) {
         adapter.onCommentLikeCheckListener.onCommentLikeCheck(item, holder.bind.cbPickLike.isChecked());
      }

      private static final void onSignInClick(ImageView loginLike, View view) {
         LinkRouter router = LinkRouter.Companion.getInstance();
         Context context = loginLike.getContext();
         router.startActivityOf(context, new UINewSignInPopup());
      }

      /**
       * Builds fresh constraint layout params on each call for the content block, more icon,
       * certification badge, comment layout and bottom spacer; -1 and -2 are MATCH_PARENT and
       * WRAP_CONTENT. Parent comments sit below the pick header view at 20 dp from the left. Child
       * comments are pinned to the top at 60 dp, and the badge and more icon shift with them.
       */
      private final void applyMargins(Comment item) {
         Context context = SyvevioDetailAdapter.this.context;
         ConstraintLayout.LayoutParams containerParams = new ConstraintLayout.LayoutParams(-1, -2);
         ConstraintLayout.LayoutParams profileParams = new ConstraintLayout.LayoutParams(-2, -2);
         ConstraintLayout.LayoutParams replyIconParams = new ConstraintLayout.LayoutParams(-2, -2);
         ConstraintLayout.LayoutParams pickContentParams = new ConstraintLayout.LayoutParams(-1, Utils.dpToPx(context, 10));
         ConstraintLayout.LayoutParams marginBottomParams = new ConstraintLayout.LayoutParams(-1, Utils.dpToPx(context, 1));
         profileParams.leftToLeft = 0;
         profileParams.topToTop = 0;
         replyIconParams.rightToRight = 0;
         replyIconParams.topToTop = 0;
         pickContentParams.topToBottom = R.id.ll_pick_comment_layout;
         marginBottomParams.topToBottom = R.id.ll_pick_view_margin_bottom;
         replyIconParams.rightMargin = Utils.dpToPx(context, 14);
         if (Objects.equals(item.getCommentType(), "parent")) {
            containerParams.topToBottom = R.id.ll_comment_pick;
            containerParams.leftMargin = Utils.dpToPx(context, 20);
            profileParams.topMargin = Utils.dpToPx(context, 78);
            profileParams.leftMargin = Utils.dpToPx(context, 41);
            replyIconParams.topMargin = Utils.dpToPx(context, 55);
         } else if (Objects.equals(item.getCommentType(), "child")) {
            containerParams.topToTop = 0;
            containerParams.leftMargin = Utils.dpToPx(context, 60);
            profileParams.topMargin = Utils.dpToPx(context, 28);
            profileParams.leftMargin = Utils.dpToPx(context, 81);
            replyIconParams.topMargin = Utils.dpToPx(context, 5);
         }

         // A comment type other than "parent" or "child" gets only these shared margins, with no
         // vertical constraint on the content block.
         containerParams.rightMargin = 0;
         containerParams.bottomMargin = 0;
         containerParams.topMargin = Utils.dpToPx(context, 10);
         this.bind.llPickContent.setLayoutParams(containerParams);
         this.bind.ivPickMore.setLayoutParams(replyIconParams);
         this.bind.ivPickCertification.setLayoutParams(profileParams);
         this.bind.llPickCommentLayout.setLayoutParams(pickContentParams);
         // Reference equality with the last pick decides which row shows the bottom spacer, so
         // only the row holding that exact object shows it. pickComments must be non-empty here:
         // onBindViewHolder adds a placeholder when it is empty, and addComment appends before
         // calling in.
         if (item == SyvevioDetailAdapter.this.pickComments.get(SyvevioDetailAdapter.this.pickComments.size() - 1)) {
            this.bind.viewPickMarginBottom.setVisibility(View.VISIBLE);
            this.bind.viewPickMarginBottom.setLayoutParams(marginBottomParams);
         } else {
            this.bind.viewPickMarginBottom.setVisibility(View.GONE);
         }

      }

      public final void bind(Comment item, Brand editor) {
         // Rows whose comment id is zero or below are left untouched, with none of their views or
         // listeners set.
         if (item.getId() > 0) {
            UserProfile fixedEditor = item.getEditor();
            if (fixedEditor != null) {
               String format = Utils.getStringById(SyvevioDetailAdapter.this.context, R.string.comment_fix_editor);
               Object[] formatArgs = new Object[]{item.getEditor().getName()};
               String fixedText = String.format(format, Arrays.copyOf(formatArgs, formatArgs.length));
               SpannableString spannableFixedText = new SpannableString(fixedText);
               // StyleSpan(1) is Typeface.BOLD and 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE. The
               // bold range starts at 0 and covers the editor name's length plus five characters
               // of the formatted text.
               spannableFixedText.setSpan(new StyleSpan(1), 0, item.getEditor().getName().length() + 5, 33);
               this.bind.tvPickEditorFixed.setText(spannableFixedText);
            } else {
               this.bind.tvPickEditorFixed.setText("에디터가 고정함");
            }

            this.bind.tvPickEditorFixed.post(() -> updateSpacerWidth(this, SyvevioDetailAdapter.this));
            if (Objects.equals(item.getCommentType(), "parent")) {
               this.bind.ivPickParent.setVisibility(View.VISIBLE);
            } else {
               this.bind.ivPickParent.setVisibility(View.GONE);
            }

            // A parent comment with more than three replies gets a link to the full thread; with
            // three or fewer, the link is hidden.
            if (Objects.equals(item.getCommentType(), "parent") && item.getCommentCount() > 3) {
               TextView moreReplies = this.bind.tvPickMoreReplies;
               moreReplies.setVisibility(View.VISIBLE);
               moreReplies.setOnClickListener(new CommentDetailMoveTextClick(SyvevioDetailAdapter.this, item));
            } else {
               this.bind.tvPickMoreReplies.setVisibility(View.GONE);
            }

            this.bind.llPickContent.setOnClickListener(new CommentDetailMoveCommentClick(SyvevioDetailAdapter.this, item));
            this.bind.ivPickMore.setOnClickListener(new CommentMoreButtonClick(item, SyvevioDetailAdapter.this));
            this.bind.tvPickReply.setOnClickListener(new CommentReplyClick(SyvevioDetailAdapter.this, item));
            this.bind.rivPickComment.setOnClickListener(new CommentImageOpenClick(SyvevioDetailAdapter.this, item));
            // Margins are set after the listeners and before the content. applyMargins also
            // decides whether the bottom spacer shows for the last pick.
            this.applyMargins(item);
            CharSequence profileImage = item.getUser().getImg();
            if (profileImage == null || profileImage.length() == 0) {
               this.bind.rivPickProfile.setBackgroundResource(R.drawable.img_profile_noimage);
            } else {
               FwGlide.loadImage(SyvevioDetailAdapter.this.context, item.getUser().getImg(), this.bind.rivPickProfile, FwGlide.ImageType.profileImage);
            }

            this.bind.tvPickUserName.setText(item.getUser().getName());
            String grade = item.getUser().getGrade();
            CommentViewBinder.INSTANCE.bindGrade(SyvevioDetailAdapter.this.context, grade, this.bind.tvPickSociety, this.bind.tvPickStep, this.bind.ivPickCertification, this.bind.rivPickProfileBorderStep);
            CommentViewBinder.INSTANCE.bindCommentContent(SyvevioDetailAdapter.this.context, item, this.bind.tvPickText, this.bind.ivPickMore, this.bind.flPickImageWrapLayout, this.bind.rivPickComment, this.bind.ivPickInfo, this.bind.tvPickReply, this.bind.llPickCommentLike);
            CommentViewBinder.INSTANCE.bindEditorLike(SyvevioDetailAdapter.this.context, item, this.bind.rivPickEditorLike, this.bind.rivPickEditorLikeNone, this.bind.rlPickEditorLike);
            // The body's spans exist only after bindCommentContent has set the text, so this step
            // must come after it. Each URLSpan is swapped through UrlSpanConverter, with a
            // callback into this adapter.
            SpannedString text = SpannedString.valueOf(this.bind.tvPickText.getText());
            Spannable spannable = SpanReplacer.instance.replaceSpans(text, URLSpan.class, new UrlSpanConverter(), new UrlShareCallback(SyvevioDetailAdapter.this));
            this.bind.tvPickText.setText(spannable);
            this.bind.tvPickTime.setText(Utils.getShortTimeAgo(SyvevioDetailAdapter.this.context, item.getCreatedAt()));
            this.bind.tvPickLikeCount.setText(item.getLikeCountText());
            // Same signed-in split as the bar row: users get a checkbox checked from isMyLike(),
            // and others get a sign-in prompt.
            if (UserSession.getInstance().hasCurrentUser()) {
               this.bind.ivPickLoginLike.setVisibility(View.GONE);
               this.bind.cbPickLike.setVisibility(View.VISIBLE);
               CheckBox likeBox = this.bind.cbPickLike;
               likeBox.setChecked(item.isMyLike());
               likeBox.setOnClickListener(view -> onCommentLikeClick(SyvevioDetailAdapter.this, item, this, view));
            } else {
               this.bind.cbPickLike.setVisibility(View.GONE);
               ImageView loginLike = this.bind.ivPickLoginLike;
               loginLike.setVisibility(View.VISIBLE);
               loginLike.setOnClickListener(view -> onSignInClick(loginLike, view));
            }

            // For a parent comment the whole profile area is the tap target; for any other type
            // only the avatar image is. The name is tappable in both cases.
            if (Objects.equals(item.getCommentType(), "parent")) {
               View userProfile = this.bind.viewPickUserProfile;
               userProfile.setOnClickListener(new CommentUserProfileClick(SyvevioDetailAdapter.this, item));
            } else {
               ImageView profile = this.bind.rivPickProfile;
               profile.setOnClickListener(new UserProfileNameCommentClick(SyvevioDetailAdapter.this, item));
            }

            TextView userName = this.bind.tvPickUserName;
            userName.setOnClickListener(new UserProfileTextClick(SyvevioDetailAdapter.this, item));
         }

      }

      /**
       * Lays this holder out for the new comment's type before announcing the insert, so the
       * holder at that position already carries the matching margins.
       */
      public final void refreshComment(Comment item, int position) {
         this.applyMargins(item);
         // The insert is reported at the adapter position addComment gives.
         SyvevioDetailAdapter.this.notifyItemInserted(position);
      }

      /**
       * Delegates to CommentViewBinder with the info icon and each view it may show or hide.
       */
      public final void bindInfo(Comment item) {
         CommentViewBinder.INSTANCE.bindInfo(SyvevioDetailAdapter.this.context, this.bind.ivPickInfo, this.bind.tvPickText, this.bind.tvPickReply, this.bind.llPickCommentLike, this.bind.rlPickEditorLike, this.bind.ivPickMore, this.bind.flPickImageWrapLayout);
      }

      /**
       * CommentViewBinder sees the like state before toggleMyLike flips it, so the order of these
       * calls matters. The count text is then read from the comment after the toggle. editorId
       * comes from the adapter's current editor.
       */
      public final void updateLike(Comment item) {
         int editorId = SyvevioDetailAdapter.this.editor.getId();
         CommentViewBinder.INSTANCE.updateLike(SyvevioDetailAdapter.this.context, item, editorId, this.bind.cbPickLike, this.bind.rivPickEditorLike, this.bind.rivPickEditorLikeNone, this.bind.rlPickEditorLike);
         item.toggleMyLike();
         this.bind.tvPickLikeCount.setText(String.valueOf(item.getLikeCount()));
      }
   }
   /**
    * Row placed between the pick comments and the regular comments. Its more link shows only while
    * hasHeader is set.
    */
   public final class CommentHeaderViewHolder extends RecyclerView.ViewHolder {
      private final ItemCommentHeaderBinding bind;

      public CommentHeaderViewHolder(ItemCommentHeaderBinding bind) {
         super(bind.getRoot());
         this.bind = bind;
      }

      /**
       * Reports the header position to the more listener, with isPick false.
       */
      private static final void onMoreClick(SyvevioDetailAdapter adapter, int position, View view) {
         adapter.onCommentMoreClickListener.onMoreClick(position, false);
      }

      public final void bind(final int position) {
         if (SyvevioDetailAdapter.this.hasHeader) {
            TextView more = this.bind.tvMore;
            more.setVisibility(View.VISIBLE);
            more.setOnClickListener(view -> onMoreClick(SyvevioDetailAdapter.this, position, view));
         } else {
            this.bind.tvMore.setVisibility(View.GONE);
         }

      }
   }
   /**
    * Row for a regular comment. It mirrors the pick row but has no pinned label, spacer or bottom
    * margin view.
    */
   public final class CommentViewHolder extends RecyclerView.ViewHolder {
      private final ItemCommentBinding bind;

      public CommentViewHolder(ItemCommentBinding bind) {
         super(bind.getRoot());
         this.bind = bind;
      }

      private static final void onCommentLikeClick(SyvevioDetailAdapter adapter, Comment item, CommentViewHolder holder, View view) {
         adapter.onCommentLikeCheckListener.onCommentLikeCheck(item, holder.bind.cbLike.isChecked());
      }

      private static final void onSignInClick(ImageView loginLike, View view) {
         LinkRouter router = LinkRouter.Companion.getInstance();
         Context context = loginLike.getContext();
         router.startActivityOf(context, new UINewSignInPopup());
      }

      /**
       * Parent comments are inset 20 dp and child comments 60 dp, with the certification badge 21
       * dp further right in both cases. Other types get only the shared margins. Vertical margins
       * are the same for every type.
       */
      private final void applyMargins(Comment item, List<Comment> commentItems) {
         Context context = SyvevioDetailAdapter.this.context;
         ConstraintLayout.LayoutParams containerParams = new ConstraintLayout.LayoutParams(-1, -2);
         ConstraintLayout.LayoutParams profileParams = new ConstraintLayout.LayoutParams(-2, -2);
         ConstraintLayout.LayoutParams replyIconParams = new ConstraintLayout.LayoutParams(-2, -2);
         ConstraintLayout.LayoutParams commentParams = new ConstraintLayout.LayoutParams(-1, Utils.dpToPx(context, 10));
         containerParams.topToTop = 0;
         profileParams.leftToLeft = 0;
         profileParams.topToTop = 0;
         replyIconParams.rightToRight = 0;
         replyIconParams.topToTop = 0;
         commentParams.topToBottom = R.id.ll_comment_layout;
         if (Objects.equals(item.getCommentType(), "parent")) {
            containerParams.leftMargin = Utils.dpToPx(context, 20);
            profileParams.leftMargin = Utils.dpToPx(context, 41);
         } else if (Objects.equals(item.getCommentType(), "child")) {
            containerParams.leftMargin = Utils.dpToPx(context, 60);
            profileParams.leftMargin = Utils.dpToPx(context, 81);
         }

         containerParams.rightMargin = 0;
         containerParams.bottomMargin = 0;
         containerParams.topMargin = Utils.dpToPx(context, 10);
         replyIconParams.topMargin = Utils.dpToPx(context, 5);
         replyIconParams.rightMargin = Utils.dpToPx(context, 14);
         profileParams.topMargin = Utils.dpToPx(context, 28);
         commentParams.topMargin = Utils.dpToPx(context, 10);
         this.bind.llCommentContent.setLayoutParams(containerParams);
         this.bind.ivMore.setLayoutParams(replyIconParams);
         this.bind.ivCertification.setLayoutParams(profileParams);
         this.bind.llCommentLayout.setLayoutParams(commentParams);
      }

      /**
       * Cancels Glide work on the avatar and comment text views, so a recycled row does not
       * receive an image meant for the comment it showed before.
       */
      public final void clearImages(RequestManager requestManager) {
         requestManager.clear(this.bind.rivProfile);
         requestManager.clear(this.bind.tvCommentText);
      }

      /**
       * Only comments with an id above zero are bound. Any other row keeps the views and listeners
       * from its previous bind.
       */
      public final void bind(Comment item, List<Comment> commentItems) {
         if (item.getId() > 0) {
            this.applyMargins(item, commentItems);
            if (Objects.equals(item.getCommentType(), "parent") && item.getCommentCount() > 3) {
               TextView moreReplies = this.bind.tvMoreReplies;
               moreReplies.setVisibility(View.VISIBLE);
               moreReplies.setOnClickListener(new CommentDetailMoveClick(SyvevioDetailAdapter.this, item));
            } else {
               this.bind.tvMoreReplies.setVisibility(View.GONE);
            }

            this.bind.llCommentContent.setOnClickListener(new CommentDetailMoveImageClick(SyvevioDetailAdapter.this, item));
            this.bind.ivMore.setOnClickListener(new MoreButtonClick(SyvevioDetailAdapter.this, item));
            this.bind.tvReply.setOnClickListener(new ReplyClick(SyvevioDetailAdapter.this, item));
            this.bind.rivComment.setOnClickListener(new CommentImageClick(SyvevioDetailAdapter.this, item));
            CharSequence profileImage = item.getUser().getImg();
            if (profileImage == null || profileImage.length() == 0) {
               this.bind.rivProfile.setBackgroundResource(R.drawable.img_profile_noimage);
            } else {
               FwGlide.loadImage(SyvevioDetailAdapter.this.context, item.getUser().getImg(), this.bind.rivProfile, FwGlide.ImageType.profileImage);
            }

            this.bind.tvUserName.setText(item.getUser().getName());
            String grade = item.getUser().getGrade();
            CommentViewBinder.INSTANCE.bindGrade(SyvevioDetailAdapter.this.context, grade, this.bind.tvSociety, this.bind.tvStep, this.bind.ivCertification, this.bind.rivProfileBorderStep);
            CommentViewBinder.INSTANCE.bindCommentContent(SyvevioDetailAdapter.this.context, item, this.bind.tvCommentText, this.bind.ivMore, this.bind.imageWrapLayout, this.bind.rivComment, this.bind.ivInfo, this.bind.tvReply, this.bind.llCommentLike);
            CommentViewBinder.INSTANCE.bindEditorLike(SyvevioDetailAdapter.this.context, item, this.bind.rivEditorLike, this.bind.rivEditorLikeNone, this.bind.rlEditorLike);
            // As in the pick row, span replacement must follow bindCommentContent, because that
            // call is what puts the text and its URLSpans into the view.
            SpannedString text = SpannedString.valueOf(this.bind.tvCommentText.getText());
            Spannable spannable = SpanReplacer.instance.replaceSpans(text, URLSpan.class, new UrlSpanConverter(), new CommentUrlShareCallback(SyvevioDetailAdapter.this));
            this.bind.tvCommentText.setText(spannable);
            this.bind.tvTime.setText(Utils.getShortTimeAgo(SyvevioDetailAdapter.this.context, item.getCreatedAt()));
            this.bind.tvLikeCount.setText(item.getLikeCountText());
            if (UserSession.getInstance().hasCurrentUser()) {
               this.bind.ivLoginLike.setVisibility(View.GONE);
               CheckBox likeBox = this.bind.cbLike;
               likeBox.setVisibility(View.VISIBLE);
               likeBox.setChecked(item.isMyLike());
               likeBox.setOnClickListener(view -> onCommentLikeClick(SyvevioDetailAdapter.this, item, this, view));
            } else {
               this.bind.cbLike.setVisibility(View.GONE);
               ImageView loginLike = this.bind.ivLoginLike;
               loginLike.setVisibility(View.VISIBLE);
               loginLike.setOnClickListener(view -> onSignInClick(loginLike, view));
            }

            // A parent makes the whole profile area tappable; other types make only the avatar
            // tappable.
            if (Objects.equals(item.getCommentType(), "parent")) {
               View profileArea = this.bind.viewProfileArea;
               profileArea.setOnClickListener(new UserProfileClick(SyvevioDetailAdapter.this, item));
            } else {
               ImageView profile = this.bind.rivProfile;
               profile.setOnClickListener(new UserProfileAvatarClick(SyvevioDetailAdapter.this, item));
            }

            TextView userName = this.bind.tvUserName;
            userName.setOnClickListener(new UserProfileNameClick(SyvevioDetailAdapter.this, item));
         }

      }

      public final void refreshComment(Comment item, int position) {
         // Re-lays out this holder for the new comment, then reports the insert at the position
         // addComment computed.
         this.applyMargins(item, SyvevioDetailAdapter.this.comments);
         SyvevioDetailAdapter.this.notifyItemInserted(position);
      }

      public final void bindInfo(Comment item) {
         CommentViewBinder.INSTANCE.bindInfo(SyvevioDetailAdapter.this.context, this.bind.ivInfo, this.bind.tvCommentText, this.bind.tvReply, this.bind.llCommentLike, this.bind.rlEditorLike, this.bind.ivMore, this.bind.imageWrapLayout);
      }

      /**
       * Same order as the pick row: the binder reads the like state first, then the state is
       * toggled, then the count is shown.
       */
      public final void updateLike(Comment item) {
         int editorId = SyvevioDetailAdapter.this.editor.getId();
         CommentViewBinder.INSTANCE.updateLike(SyvevioDetailAdapter.this.context, item, editorId, this.bind.cbLike, this.bind.rivEditorLike, this.bind.rivEditorLikeNone, this.bind.rlEditorLike);
         item.toggleMyLike();
         this.bind.tvLikeCount.setText(String.valueOf(item.getLikeCount()));
      }
   }

   /**
    * Stable ids let updateComment and updateItemById find holders by comment id through
    * findViewHolderForItemId. getItemId must therefore give each row a distinct id.
    */
   public SyvevioDetailAdapter() {
      this.setHasStableIds(true);
   }

   /**
    * These static accessors expose private fields to code that holds an adapter reference.
    */
   public static final OnReplyClickListener getCommentDetailMoveListener(SyvevioDetailAdapter adapter) {
      return adapter.commentDetailMoveListener;
   }

   public static final OnCommentClickListener getCommentImageClickListener(SyvevioDetailAdapter adapter) {
      return adapter.commentImageClickListener;
   }

   public static final OnEditorCommentLikeListener getMoreButtonClickListener(SyvevioDetailAdapter adapter) {
      return adapter.moreButtonClickListener;
   }

   public static final OnCommentMenuListener getReplyClickListener(SyvevioDetailAdapter adapter) {
      return adapter.replyClickListener;
   }

   public static final OnCommentPageListener getUserProfileClickListener(SyvevioDetailAdapter adapter) {
      return adapter.userProfileClickListener;
   }

   public static final RecyclerView getCommentRecyclerView(SyvevioDetailAdapter adapter) {
      return adapter.currentRecyclerView;
   }

   public static final Context getContext(SyvevioDetailAdapter adapter) {
      return adapter.context;
   }

   /**
    * Stores a content height supplied by a caller. No holder in this class writes this field.
    */
   public static final void setContentHeight(SyvevioDetailAdapter adapter, float contentHeight) {
      adapter.contentHeight = contentHeight;
   }

   /**
    * The activity is held weakly so the rows do not keep it alive. It has to be set before rows
    * bind or recycle, because ContentViewHolder and onViewRecycled call get() on this reference.
    */
   public final WeakReference<UINewSyvevioDetail> getSyvevioDetailActivity() {
      return this.syvevioDetailActivity;
   }

   public final void setSyvevioDetailActivity(WeakReference<UINewSyvevioDetail> syvevioDetailActivity) {
      this.syvevioDetailActivity = syvevioDetailActivity;
   }


   /**
    * Runs after layout and stores the bar container's height.
    */
   private static final void recordFloatingHeight(SyvevioDetailAdapter adapter, FloatingViewHolder holder) {
      adapter.floatingHeight = (float)holder.bind.container.getHeight();
   }

   /**
    * Seven view types in enum order. size() - 3, which is 4, is used throughout as the number of
    * fixed rows before the pick comments.
    */
   private final ArrayList<ViewType> syvevioDetailViewType = CollectionsKt.arrayListOf(new ViewType[]{ViewType.TITLE_CONTENT_VIEW, ViewType.CONTENT_VIEW, ViewType.EDITOR_CONTENT_VIEW, ViewType.FLOATING_VIEW, ViewType.EDITOR_PICK_COMMENT_VIEW, ViewType.COMMENT_HEADER_VIEW, ViewType.COMMENT_VIEW});
   /**
    * Set on attach and cleared on detach. updateFollowButton and updateItemById do nothing while
    * it is null.
    */
   private RecyclerView currentRecyclerView;
   /**
    * Gates the titleHeight recording in TitleViewHolder.
    */
   private boolean isInitial = true;
   /**
    * Regular comments in display order, shown below the header. prependComments and addComment
    * change this list in place.
    */
   private List<Comment> comments = new ArrayList<>();
   /**
    * Pinned comments shown right after the four fixed rows. setPickComments replaces the whole
    * list, and setPickVisible(false) clears it.
    */
   private List<Comment> pickComments = new ArrayList<>();
   /**
    * A single instance shared by every bind of the editor row, so its items outlive a single bind.
    */
   private EditorItemAdapter editorAdapter = new EditorItemAdapter();
   private List<EditorItem> editorItems = new ArrayList<>();
   /**
    * The default Brand and Content let rows bind before setEditor and setContent have run.
    */
   private Brand editor = new Brand();
   private Content content = new Content();
   private Activity activity;
   public WeakReference<UINewSyvevioDetail> syvevioDetailActivity;
   private OnFollowClickListener onFollowClickListener;
   private OnCommentClickListener commentImageClickListener;
   private OnCommentMoreClickListener onCommentMoreClickListener;
   private OnReplyClickListener commentDetailMoveListener;
   private OnCommentLikeCheckListener onCommentLikeCheckListener;
   private OnLikeCheckListener onLikeCheckListener;
   private OnEditorCommentLikeListener moreButtonClickListener;
   private OnCommentMenuListener replyClickListener;
   private OnCommentPageListener userProfileClickListener;
   private Context context;
   /**
    * Handed to the header row and reported back through the more click.
    */
   private int headerPosition;
   /**
    * Adds one header row between the picks and the comments, which moves every comment row down by
    * one.
    */
   private boolean hasHeader;
   /**
    * Heights written by the title row, the floating bar and the editor row after layout;
    * contentHeight is set only through setContentHeight.
    */
   private float contentHeight;
   private float titleHeight;
   private float floatingHeight;
   private float editorHeight;
   /**
    * Read by the editor row at bind time.
    */
   private boolean isEditorVisible;
   /**
    * Pick rows count toward getItemCount only while this is true.
    */
   private boolean isPickVisible;
   /**
    * When true, binding the editor row leaves editorAdapter's items as they are.
    */
   private boolean isFollowing;
   public static final SyvevioDetailAdapter.Companion companion = new SyvevioDetailAdapter.Companion();

   @Override
   public long getItemId(int position) {
      // syvevioDetailViewType has seven entries, so listSize is 4: the number of fixed rows
      // before any comment row.
      int listSize = this.syvevioDetailViewType.size() - 3;
      // the comment header row keeps Long.MIN_VALUE as its id
      long id = Long.MIN_VALUE;
      if (position < listSize) {
         // the fixed rows above the comments get fixed negative ids
         id = position != 0 ? position != 1 ? position != 2 ? -4L : -3L : -2L : -1L;
      } else {
         int index = 0;
         Comment comment;
         // With picks present, positions 4 through 3 + picks map to pickComments. For 2 picks,
         // positions 4 and 5 give the ids of picks 0 and 1.
         if (this.pickComments.size() > 0) {
            if (position >= listSize && position < this.pickComments.size() + listSize) {
               comment = this.pickComments.get(position - 4);
            } else {
               // With a header, the row right after the last pick is the header and keeps
               // Long.MIN_VALUE as its id.
               if (position >= listSize && this.hasHeader && position == this.pickComments.size() + listSize) {
                  return id;
               }

               int commentPickIndex = position - listSize;
               if (commentPickIndex < 0) {
                  commentPickIndex = 0;
               }

               // The comment index is the offset past the picks, minus one for a header. With 2
               // picks and a header, position 7 gives 3 - 2 - 1 = 0. Without a header, position 6
               // gives 2 - 2 = 0, which is not above zero, so index stays 0.
               if (commentPickIndex - this.pickComments.size() > 0) {
                  if (this.hasHeader) {
                     index = commentPickIndex - this.pickComments.size() - 1;
                  } else {
                     index = commentPickIndex - this.pickComments.size();
                  }
               }

               comment = this.comments.get(index);
            }
         } else {
            int commentIndex = position - listSize;
            if (commentIndex < 0) {
               commentIndex = 0;
            }

            if (this.hasHeader && commentIndex == 0) {
               return id;
            }

            // With no header, short-circuit skips the decrement and commentIndex is used as is.
            // With a header, it drops by one for the header row: position 5 gives 1 then 0,
            // leaving index at 0, and position 6 gives index 1.
            if (!this.hasHeader || --commentIndex > 0) {
               index = commentIndex;
            }

            comment = this.comments.get(index);
         }

         // Comment rows use the comment's own id, so ids stay unique only if no comment id equals
         // a fixed negative id or Long.MIN_VALUE.
         id = comment.getId();
      }

      return id;
   }

   @Override
   public int getItemViewType(int position) {
      ViewType viewType;
      // Positions below 4 map to the fixed row type at the same index in syvevioDetailViewType.
      if (position < this.syvevioDetailViewType.size() - 3) {
         viewType = this.syvevioDetailViewType.get(position);
      } else if (position >= this.syvevioDetailViewType.size() - 3) {
         // Pick rows are counted here from pickComments.size(), not from isPickVisible. With 2
         // picks and a header, positions 4 and 5 are picks, 6 is the header and 7 onward are
         // comments.
         if (this.pickComments.size() > 0) {
            int listSize = this.syvevioDetailViewType.size() - 3;
            if (position < this.pickComments.size() + listSize) {
               viewType = ViewType.EDITOR_PICK_COMMENT_VIEW;
            } else {
               viewType = ViewType.COMMENT_VIEW;
               if (this.hasHeader && this.pickComments.size() + listSize == position) {
                  viewType = ViewType.COMMENT_HEADER_VIEW;
               } else if (this.hasHeader && this.pickComments.size() + listSize < position || !this.hasHeader && this.pickComments.size() + listSize < position) {
                  viewType = ViewType.COMMENT_VIEW;
               }
            }
         } else if (position >= this.syvevioDetailViewType.size() - 3 && this.pickComments.size() == 0 && this.hasHeader && position == 4) {
            viewType = ViewType.COMMENT_HEADER_VIEW;
         } else {
            viewType = ViewType.COMMENT_VIEW;
         }
      } else {
         viewType = ViewType.COMMENT_VIEW;
      }

      // The ordinal is what onCreateViewHolder receives back, and it indexes
      // syvevioDetailViewType directly. The enum order and the list order must therefore stay
      // identical.
      return viewType.ordinal();
   }

   /**
    * Rows are 4 fixed, plus picks while isPickVisible is true, plus one for a header, plus the
    * comments. For example, 2 visible picks, a header and 10 comments give 4 + 2 + 1 + 10 = 17.
    */
   @Override
   public int getItemCount() {
      int pickCount;
      if (this.isPickVisible && this.pickComments.size() >= 0) {
         pickCount = this.pickComments.size();
      } else {
         pickCount = 0;
      }

      return this.syvevioDetailViewType.size() - 3 + pickCount + (this.hasHeader ? 1 : 0) + (this.comments.size() >= 0 ? this.comments.size() : 0);
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ViewType type = this.syvevioDetailViewType.get(viewType);
      // The parent's context is stored on every create, and holders read this field for resources
      // and image loads.
      this.context = parent.getContext();
      switch (type.ordinal()) {
         case 0:
            SyvevioDetailTitleContentItemBinding titleBinding = SyvevioDetailTitleContentItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new TitleViewHolder(titleBinding);
         case 1:
            ArticleDetailContentBinding contentBinding = ArticleDetailContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ContentViewHolder(contentBinding);
         case 2:
            ListSyvevioDetailEditorContentBinding editorBinding = ListSyvevioDetailEditorContentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new EditorContentViewHolder(editorBinding);
         case 3:
            ListSyvevioDetailFloatingBarBinding floatingBinding = ListSyvevioDetailFloatingBarBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new FloatingViewHolder(floatingBinding);
         case 4:
            ItemCommentPickBinding pickBinding = ItemCommentPickBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new EditorPickCommentViewHolder(pickBinding);
         case 5:
            ItemCommentHeaderBinding headerBinding = ItemCommentHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CommentHeaderViewHolder(headerBinding);
         default:
            ItemCommentBinding commentBinding = ItemCommentBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new CommentViewHolder(commentBinding);
      }
   }

   @Override
   public void onViewRecycled(RecyclerView.ViewHolder holder) {
      super.onViewRecycled(holder);
      // Glide.with rejects a destroyed activity, so clearing is skipped once the activity is gone.
      // Only regular comment rows clear their images here.
      if (this.getSyvevioDetailActivity().get() != null) {
         if (!this.getSyvevioDetailActivity().get().isDestroyed()) {
            RequestManager requestManager = Glide.with(this.getSyvevioDetailActivity().get());
            if (holder instanceof CommentViewHolder) {
               ((CommentViewHolder)holder).clearImages(requestManager);
            }
         }
      }

   }

   @Override
   public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
      this.currentRecyclerView = null;
   }

   @Override
   public void onAttachedToRecyclerView(RecyclerView recyclerView) {
      this.currentRecyclerView = recyclerView;
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      // The fixed rows bind from adapter fields rather than from the position; pick and comment
      // rows turn the position into an index into their lists.
      if (holder instanceof TitleViewHolder) {
         ((TitleViewHolder)holder).bind(this.content);
      } else if (holder instanceof ContentViewHolder) {
         ((ContentViewHolder)holder).bind(this.content);
      } else if (holder instanceof EditorContentViewHolder) {
         ((EditorContentViewHolder)holder).bind(this.editorItems, this.editor, this.isFollowing);
      } else if (holder instanceof FloatingViewHolder) {
         ((FloatingViewHolder)holder).bind(this.content, position);
      } else if (holder instanceof EditorPickCommentViewHolder) {
         // The pick index is the position minus the four fixed rows, clamped at 0.
         int pickCommentPosition = 0;
         int index = position - 4;
         if (index >= 0) {
            pickCommentPosition = index;
         }

         // an empty placeholder keeps the list non-empty for binding
         if (this.pickComments.size() == 0) {
            this.pickComments.add(new Comment());
         }

         ((EditorPickCommentViewHolder)holder).bind(this.pickComments.get(pickCommentPosition), this.editor);
      } else if (holder instanceof CommentHeaderViewHolder) {
         ((CommentHeaderViewHolder)holder).bind(this.headerPosition);
      } else if (holder instanceof CommentViewHolder) {
         int index = position - 4;
         // The comment index subtracts the fixed rows, the picks and the header. For example, 2
         // picks, a header and position 8 give 4 - 2 - 1 = 1.
         int commentPosition = (index < 0 ? 0 : index) - (this.pickComments.size() > 0 ? this.pickComments.size() : 0) - (this.hasHeader ? 1 : 0);
         // An empty comments list gets a placeholder Comment, so the get below has an element at
         // index 0.
         if (this.comments.size() == 0) {
            Comment firstComment = new Comment();
            this.comments.add(firstComment);
         }

         Comment item = this.comments.get(commentPosition);
         ((CommentViewHolder)holder).bind(item, this.comments);
      }

   }

   /**
    * Stores the article and the activity, then rebinds all rows, since the title, body and bar
    * rows all read content.
    */
   public final void setContent(Content item, Activity act) {
      this.content = item;
      this.activity = act;
      this.notifyDataSetChanged();
   }

   /**
    * Keeps the caller's list object itself, so later changes the caller makes to it show up at the
    * next bind or notify. Pick rows are visible exactly when the list is non-empty.
    */
   public final void setPickComments(List<Comment> comments) {
      this.pickComments = comments;
      this.isPickVisible = comments.size() > 0;
      this.notifyDataSetChanged();
   }

   /**
    * Appends a new comment to the picks or to the regular comments and reports one insertion.
    * Duplicates are checked only against comments, using equals, and a duplicate leaves everything
    * unchanged.
    */
   public final void addComment(Comment comment, boolean isPickComment, RecyclerView recyclerView) {
      if (this.comments.contains(comment)) {
         return;
      }

      RecyclerView.ViewHolder holder;
      List<Comment> target;
      if (isPickComment) {
         // Ordinals 4 and 6 are used as adapter positions. Position 4 is the first pick row, and
         // position 6 is whatever row the current layout places there.
         holder = recyclerView.findViewHolderForAdapterPosition(ViewType.EDITOR_PICK_COMMENT_VIEW.ordinal());
         target = this.pickComments;
      } else {
         holder = recyclerView.findViewHolderForAdapterPosition(ViewType.COMMENT_VIEW.ordinal());
         target = this.comments;
      }

      // The comment is appended to the list before any refresh, and its row is announced at its
      // adapter position: the last pick row after the fixed rows, or the last row of the list.
      target.add(comment);
      // With one existing pick, the add makes two, so the position is 4 + 2 - 1 = 5. For a regular
      // comment, getItemCount is taken after the add, so the new row is the last one.
      int position = isPickComment ? this.syvevioDetailViewType.size() - 3 + this.pickComments.size() - 1 : this.getItemCount() - 1;
      // When a comment or pick holder is on screen at the looked-up position, it is re-laid out
      // for the new comment before the insert is reported. Otherwise only the insert is reported.
      if (holder instanceof CommentViewHolder) {
         ((CommentViewHolder)holder).refreshComment(comment, position);
      } else if (holder instanceof EditorPickCommentViewHolder) {
         ((EditorPickCommentViewHolder)holder).refreshComment(comment, position);
      } else {
         this.notifyItemInserted(position);
      }

   }

   /**
    * Puts a page of comments at the top of the regular list. With sort true the old comments are
    * removed first, and the notify that follows covers the inserted range.
    */
   public final void prependComments(List<Comment> comments, boolean sort) {
      if (sort) {
         this.comments.clear();
      }

      this.comments.addAll(0, comments);
      // Example: 2 picks, a header and 10 new comments give an insert of 10 rows starting at 4 + 2
      // + 1 = 7.
      int pickCount = this.pickComments.size() > 0 && this.pickComments.size() >= 0 ? this.pickComments.size() : 0;
      int headerCount = this.hasHeader ? 1 : 0;
      // The range starts after the fixed, pick and header rows, and its count is comments.size().
      this.notifyItemRangeInserted(this.syvevioDetailViewType.size() - 3 + pickCount + headerCount, comments.size());
   }

   /**
    * Replaces the stored items, then updates the editor row's list directly if the row at position
    * 2 is on screen.
    */
   public final void updateEditorItems(List<EditorItem> editorItems, RecyclerView recyclerView) {
      this.editorItems.clear();
      this.editorItems.addAll(editorItems);
      RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(ViewType.EDITOR_CONTENT_VIEW.ordinal());
      if (holder instanceof EditorContentViewHolder) {
         ((EditorContentViewHolder)holder).updateItems(editorItems);
      } else {
         // The row is not laid out yet: it shows the items when it binds the editor list.
         this.editorAdapter.setItems(editorItems);
      }

   }

   /**
    * Stores the items and the follow flag, then rebinds only the editor row at position 2. With
    * isFollowing true, that rebind keeps editorAdapter's current items.
    */
   public final void setEditorItems(List<EditorItem> items, boolean isFollowing) {
      this.editorItems.clear();
      this.editorItems.addAll(items);
      this.isFollowing = isFollowing;
      this.notifyItemChanged(ViewType.EDITOR_CONTENT_VIEW.ordinal());
   }

   /**
    * Replaces the editor and rebinds all rows. Pick and comment rows read this editor's id when a
    * like is updated.
    */
   public final void setEditor(Brand item) {
      this.editor = item;
      this.notifyDataSetChanged();
   }

   /**
    * Looks the row up by stable id, which for comment rows is the comment id, and refreshes its
    * info state. A row that is not on screen is skipped and shows the data at its next normal
    * bind.
    */
   public final void updateComment(Comment comment, int itemId, boolean isPickComment, RecyclerView recyclerView) {
      RecyclerView.ViewHolder holder = recyclerView.findViewHolderForItemId((long)itemId);
      if (holder instanceof CommentViewHolder) {
         ((CommentViewHolder)holder).bindInfo(comment);
      } else if (holder instanceof EditorPickCommentViewHolder) {
         ((EditorPickCommentViewHolder)holder).bindInfo(comment);
      }

   }

   /**
    * The argument is passed to notifyItemChanged as an adapter position.
    */
   public final void refreshItem(int itemId) {
      this.notifyItemChanged(itemId);
   }

   /**
    * Changes only the follow button of a visible editor row. Nothing happens while the list is
    * detached or the row is off screen.
    */
   public final void updateFollowButton(boolean isFollowing) {
      RecyclerView view = this.currentRecyclerView;
      RecyclerView.ViewHolder holder;
      if (view == null) {
         holder = null;
      } else {
         holder = view.findViewHolderForAdapterPosition(ViewType.EDITOR_CONTENT_VIEW.ordinal());
      }

      if (holder instanceof EditorContentViewHolder) {
         ((EditorContentViewHolder)holder).updateFollowState(isFollowing);
      }

   }

   public final void setPickVisible(boolean isPickVisible) {
      // Only an actual change of the flag does anything.
      if (this.isPickVisible != isPickVisible) {
         this.isPickVisible = isPickVisible;
         if (!isPickVisible) {
            // Hiding pick comments clears their list.
            this.pickComments.clear();
         }
         // The pick rows come or go, which moves every later row.
         this.notifyDataSetChanged();
      }
   }

   /**
    * Only stores the flag; the editor row shows or hides at its next bind.
    */
   public final void setEditorVisible(boolean isEditorVisible) {
      if (this.isEditorVisible != isEditorVisible) {
         this.isEditorVisible = isEditorVisible;
      }

   }

   public final void setCommentDetailMoveListener(SyvevioDetailAdapter.OnReplyClickListener listener) {
      this.commentDetailMoveListener = listener;
   }

   public final void setCommentImageClickListener(SyvevioDetailAdapter.OnCommentClickListener listener) {
      this.commentImageClickListener = listener;
   }

   /**
    * Turning the header on or off moves each comment row by one, so the whole list is rebound.
    */
   public final void setHeader(boolean hasHeader, int position) {
      this.hasHeader = hasHeader;
      this.headerPosition = position;
      this.notifyDataSetChanged();
   }

   public final void setCommentLikeCheckListener(SyvevioDetailAdapter.OnCommentLikeCheckListener listener) {
      this.onCommentLikeCheckListener = listener;
   }

   public final void setCommentMoreClickListener(SyvevioDetailAdapter.OnCommentMoreClickListener listener) {
      this.onCommentMoreClickListener = listener;
   }

   public final void setFollowClickListener(SyvevioDetailAdapter.OnFollowClickListener listener) {
      this.onFollowClickListener = listener;
   }

   public final void setLikeClickListener(SyvevioDetailAdapter.OnLikeCheckListener listener) {
      this.onLikeCheckListener = listener;
   }

   public final void setMoreButtonClickListener(SyvevioDetailAdapter.OnEditorCommentLikeListener listener) {
      this.moreButtonClickListener = listener;
   }

   public final void setReplyClickListener(SyvevioDetailAdapter.OnCommentMenuListener listener) {
      this.replyClickListener = listener;
   }

   public final void setUserProfileClickListener(SyvevioDetailAdapter.OnCommentPageListener listener) {
      this.userProfileClickListener = listener;
   }

   /**
    * Finds the row by stable id and updates its like state, but only when the holder type matches
    * isPick. With no attached list or no visible row, it does nothing.
    */
   public final void updateItemById(long id, Comment item, boolean isPick) {
      RecyclerView view = this.currentRecyclerView;
      if (view != null) {
         RecyclerView.ViewHolder holder = view.findViewHolderForItemId(id);
         if (isPick) {
            if (holder instanceof EditorPickCommentViewHolder) {
               ((EditorPickCommentViewHolder)holder).updateLike(item);
            }
         } else if (holder instanceof CommentViewHolder) {
            ((CommentViewHolder)holder).updateLike(item);
         }

      }
   }

   /**
    * An empty holder class, reachable through the static companion field.
    */
   public static final class Companion {
      private Companion() {}
   }
}
