/*
 * Shows a list of Comment objects in a RecyclerView, one row per comment, and forwards the user's
 * taps on each row to listeners set by the host screen. onCreateViewHolder inflates
 * ItemCommentDetailBinding and stores the parent's context, and CommentViewHolder.bindComment then
 * fills the row with profile image, grade, text, time, like state and indentation. Most of the
 * view work is handed to CommentViewBinder, while links in the text are routed through LinkRouter
 * using a weakly held detail screen. The comments list, topComment, viewMode, context and the
 * attached recyclerView are shared adapter state read by the holders. The context only exists
 * after the first holder is created, and every listener plus commentDetailActivity must be set
 * before a matching tap happens.
 */
package app.detail.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannedString;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.common.LinkRouter;
import app.common.LinkSpan;
import app.common.SpanReplacer;
import app.common.ThrottledClickListener;
import app.common.UrlSpanConverter;
import app.core.UserSession;
import app.databinding.ItemCommentDetailBinding;
import app.model2.Comment;
import app.ui.limited.CommentViewBinder;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.item.UIItemCommentDetail;
import com.fw.ssoldot.view.sign.UINewSignInPopup;
import com.makeramen.roundedimageview.RoundedImageView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Stable ids come from each comment's id, so ids must be unique within the list for getItemId and
 * refreshComment to work.
 */
public final class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final Companion Companion = new Companion(null);
    /**
     * Assigned from the parent in onCreateViewHolder and read only through requireContext, so it
     * stays null until the first row is created.
     */
    private Context context;
    /**
     * Backing list where adapter position i is comments.get(i); addComments prepends pages and
     * addComment appends single comments.
     */
    private List<Comment> comments = new ArrayList();
    /**
     * Starts as an empty Comment and is replaced by the previous first element whenever
     * addComments prepends to a non-empty list; applyItemMargins reads it to choose indentation.
     */
    private Comment topComment = new Comment();
    /**
     * Passed to CommentViewBinder.updateLike when a like count is refreshed; setViewMode changes
     * it and rebinds every row.
     */
    private int viewMode;
    private OnCommentLikeCheckListener commentLikeCheckListener;
    private OnImageClickListener imageClickListener;
    private OnMoreClickListener moreButtonClickListener;
    private OnReplyClickListener replyClickListener;
    private OnUserProfileClickListener userProfileClickListener;
    /**
     * Held only while attached, set in onAttachedToRecyclerView and cleared in
     * onDetachedFromRecyclerView; refreshComment does nothing while it is null.
     */
    private RecyclerView recyclerView;

    /**
     * Kept weak so the adapter does not hold the screen alive; link taps are dropped once the
     * screen has been collected.
     */
    public  WeakReference<UIItemCommentDetail> commentDetailActivity;

    /**
     * Receives the checkbox state as it is after the tap, together with the comment that row was
     * bound to.
     */
    public interface OnCommentLikeCheckListener {
        void onLikeChecked(Comment comment, boolean isChecked);
    }

    public interface OnImageClickListener {
        void onImageClick(Comment comment);
    }

    public interface OnMoreClickListener {
        void onMoreClick(Comment comment);
    }

    public interface OnReplyClickListener {
        void onReplyClick(Comment comment);
    }

    public interface OnUserProfileClickListener {
        /**
         * Receives the id of the comment's user, taken from item.getUser().getId() at tap time.
         */
        void onUserProfileClick(int userId);
    }

    /**
     * Inner class so it can reach the adapter's context, listeners, topComment and viewMode
     * directly.
     */
    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        private final ItemCommentDetailBinding binding;

        public CommentViewHolder(ItemCommentDetailBinding bind) {
            super(bind.getRoot());
            Intrinsics.checkNotNullParameter(bind, "bind");
            this.binding = bind;
        }


        /**
         * Only comments with an id above zero are bound; for others nothing in the row is touched,
         * so the view keeps what its previous binding set.
         */
        public final void bindComment(Comment item, List<Comment> items) {
            Intrinsics.checkNotNullParameter(item, "item");
            Intrinsics.checkNotNullParameter(items, "items");
            if (item.getId() > 0) {


                // Margins depend on topComment, which addComments may have changed since the last
                // bind, so they are rebuilt on every bind.
                applyItemMargins(item, getTopComment());

                // Listeners are attached on every bind and capture the current item, so a recycled
                // row always reports the comment it now shows.
                this.binding.ivDetailMore.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        Intrinsics.checkNotNullParameter(v, "v");
                        // The listener is looked up when the tap happens, not at bind time, so it
                        // may be set after rows are bound; if it was never set the call throws an
                        // uninitialized property exception.
                        OnMoreClickListener onMoreClickListener = getMoreButtonClickListener();
                        if (onMoreClickListener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("onMoreButtonClickListener");
                            onMoreClickListener = null;
                        }
                        onMoreClickListener.onMoreClick(item);
                    }
                });
                this.binding.tvDetailReply.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        Intrinsics.checkNotNullParameter(v, "v");
                        OnReplyClickListener onReplyClickListener = getReplyClickListener();
                        if (onReplyClickListener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("onReplyClickListener");
                            onReplyClickListener = null;
                        }
                        onReplyClickListener.onReplyClick(item);
                    }
                });
                this.binding.rivDetailComment.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        Intrinsics.checkNotNullParameter(v, "v");
                        OnImageClickListener onImageClickListener = getImageClickListener();
                        if (onImageClickListener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("onImageClickListener");
                            onImageClickListener = null;
                        }
                        onImageClickListener.onImageClick(item);
                    }
                });


                // Null and empty image strings are both treated as having no image.
                CharSequence imageUrl = item.getUser().getImg();
                boolean noImage = imageUrl == null || imageUrl.length() == 0;

                if (noImage) {
                    // The drawable is cleared first because a recycled view may still hold the
                    // previous user's image under the placeholder background.
                    this.binding.ivDetailProfile.setImageDrawable(null);
                    this.binding.ivDetailProfile.setBackgroundResource(R.drawable.img_profile_noimage);
                } else {
                    FwGlide.loadImage(requireContext(), item.getUser().getImg(), this.binding.ivDetailProfile, FwGlide.ImageType.profileImage);
                }


                this.binding.tvDetailName.setText(item.getUser().getName());

                // The grade string drives the society and step labels, the certification icon and
                // the profile border, all filled by CommentViewBinder.bindGrade.
                String grade = item.getUser().getGrade();

                CommentViewBinder commentViewBinder = CommentViewBinder.INSTANCE;
                Context gradeContext = requireContext();
                Intrinsics.checkNotNullExpressionValue(grade, "grade");
                TextView tvDetailSociety = this.binding.tvDetailSociety;
                Intrinsics.checkNotNullExpressionValue(tvDetailSociety, "bind.tvDetailSociety");
                TextView tvDetailStep = this.binding.tvDetailStep;
                Intrinsics.checkNotNullExpressionValue(tvDetailStep, "bind.tvDetailStep");
                ImageView ivDetailCertification = this.binding.ivDetailCertification;
                Intrinsics.checkNotNullExpressionValue(ivDetailCertification, "bind.ivDetailCertification");
                RoundedImageView rivDetailProfileBorderStep = this.binding.rivDetailProfileBorderStep;
                Intrinsics.checkNotNullExpressionValue(rivDetailProfileBorderStep, "bind.rivDetailProfileBorderStep");
                commentViewBinder.bindGrade(gradeContext, grade, tvDetailSociety, tvDetailStep, ivDetailCertification, rivDetailProfileBorderStep);


                // bindCommentContent receives the item and every view that depends on the comment
                // body, including the text, image frame, reply and like area.
                Context contentContext = requireContext();
                TextView tvDetailText = this.binding.tvDetailText;
                Intrinsics.checkNotNullExpressionValue(tvDetailText, "bind.tvDetailText");
                ImageView ivDetailMore = this.binding.ivDetailMore;
                Intrinsics.checkNotNullExpressionValue(ivDetailMore, "bind.ivDetailMore");
                FrameLayout flDetailImageWrapLayout = this.binding.flDetailImageWrapLayout;
                Intrinsics.checkNotNullExpressionValue(flDetailImageWrapLayout, "bind.flDetailImageWrapLayout");
                RoundedImageView rivDetailComment = this.binding.rivDetailComment;
                Intrinsics.checkNotNullExpressionValue(rivDetailComment, "bind.rivDetailComment");
                ImageView ivDetailInfo = this.binding.ivDetailInfo;
                Intrinsics.checkNotNullExpressionValue(ivDetailInfo, "bind.ivDetailInfo");
                TextView tvDetailReply = this.binding.tvDetailReply;
                Intrinsics.checkNotNullExpressionValue(tvDetailReply, "bind.tvDetailReply");
                LinearLayout llDetailCommentLike = this.binding.llDetailCommentLike;
                Intrinsics.checkNotNullExpressionValue(llDetailCommentLike, "bind.llDetailCommentLike");
                commentViewBinder.bindCommentContent(contentContext, item, tvDetailText, ivDetailMore, flDetailImageWrapLayout, rivDetailComment, ivDetailInfo, tvDetailReply, llDetailCommentLike);


                // The editor-like views are bound separately from the regular like checkbox.
                Context editorLikeContext = requireContext();
                RoundedImageView rivDetailEditorLike = this.binding.rivDetailEditorLike;
                Intrinsics.checkNotNullExpressionValue(rivDetailEditorLike, "bind.rivDetailEditorLike");
                RoundedImageView rivDetailEditorLikeNone = this.binding.rivDetailEditorLikeNone;
                Intrinsics.checkNotNullExpressionValue(rivDetailEditorLikeNone, "bind.rivDetailEditorLikeNone");
                RelativeLayout rlDetailEditorLike = this.binding.rlDetailEditorLike;
                Intrinsics.checkNotNullExpressionValue(rlDetailEditorLike, "bind.rlDetailEditorLike");
                commentViewBinder.bindEditorLike(editorLikeContext, item, rivDetailEditorLike, rivDetailEditorLikeNone, rlDetailEditorLike);


                // This must run after bindCommentContent, because it reads back the text that call
                // put into tvDetailText and rewrites it.
                SpanReplacer spanReplacer = SpanReplacer.instance;
                CharSequence text = this.binding.tvDetailText.getText();
                Intrinsics.checkNotNullExpressionValue(text, "bind.tvDetailText.text");

                SpannedString spannedString = SpannedString.valueOf(text);
                Intrinsics.checkNotNullExpressionValue(spannedString, "valueOf(this)");

                // Each URLSpan in the text is replaced by a span built by UrlSpanConverter whose
                // clicks call onLinkClick below, and the rewritten text is set back on the same
                // view.
                Spannable replaceSpans = spanReplacer.replaceSpans(spannedString, URLSpan.class, new UrlSpanConverter(), new LinkSpan.LinkListener() {
                    @Override
                    public void onLinkClick(String url) {

                        // A link opens only while the detail screen is still alive and the url is
                        // not null; getCommentDetailActivity throws if the setter was never
                        // called.
                        if (CommentAdapter.this.getCommentDetailActivity().get() != null && url != null) {
                            LinkRouter companion = LinkRouter.Companion.getInstance();
                            Activity activity = CommentAdapter.this.getCommentDetailActivity().get();
                            Intrinsics.checkNotNull(activity);
                            Intrinsics.checkNotNullExpressionValue(activity, "commentDetailActivity.get()!!");
                            companion.openLink(activity, url);
                        }
                    }
                });
                this.binding.tvDetailText.setText(replaceSpans);

                TextView tvDetailTime = this.binding.tvDetailTime;
                // The creation time is shown in a short relative form from Utils.getShortTimeAgo.
                String shortTimeAgo = Utils.getShortTimeAgo(requireContext(), item.getCreatedAt());

                tvDetailTime.setText(shortTimeAgo);

                // 좋아요 카운트 텍스트 설정
                this.binding.tvDetailLikeCount.setText(item.getLikeCountText());

                // 좋아요 체크박스 설정
                ImageView likeButton = this.binding.ivDetailLike;
                // Signed-in users get the checkbox, checked from isMyLike, and signed-out users
                // get the plain image that opens the sign-in popup instead.
                if (UserSession.getInstance().hasCurrentUser()) {
                    likeButton.setVisibility(View.GONE);
                    this.binding.cbDetailLike.setVisibility(View.VISIBLE);
                    this.binding.cbDetailLike.setChecked(item.isMyLike());
                    // A CheckBox has already toggled itself when onClick runs, so isChecked here
                    // is the state after the tap.
                    this.binding.cbDetailLike.setOnClickListener(v -> {
                        OnCommentLikeCheckListener onCommentLikeCheckListener = commentLikeCheckListener;
                        if (onCommentLikeCheckListener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("onCommentLikeCheckListener");
                            onCommentLikeCheckListener = null;
                        }
                        onCommentLikeCheckListener.onLikeChecked(item, this.binding.cbDetailLike.isChecked());
                    });
                } else {
                    this.binding.cbDetailLike.setVisibility(View.GONE);
                    likeButton.setVisibility(View.VISIBLE);
                    likeButton.setOnClickListener(v -> {
                        LinkRouter.Companion.getInstance().startActivityOf(v.getContext(), new UINewSignInPopup());
                    });
                }


                // Parent comments take profile taps on viewDetailProfile, while other comments
                // take them on ivDetailProfile. Each branch clears the other view's listener,
                // because a recycled row may still carry the one set for a different comment type.
                if (Intrinsics.areEqual(item.getCommentType(), "parent")) {
                    this.binding.ivDetailProfile.setOnClickListener(null);
                    this.binding.ivDetailProfile.setClickable(false);
                    this.binding.viewDetailProfile.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void onThrottledClick(View v) {
                            Intrinsics.checkNotNullParameter(v, "v");
                            OnUserProfileClickListener onUserProfileClickListener = getUserProfileClickListener();
                            if (onUserProfileClickListener == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("onUserProfileClickListener");
                                onUserProfileClickListener = null;
                            }
                            onUserProfileClickListener.onUserProfileClick(item.getUser().getId());
                        }
                    });
                } else {
                    this.binding.viewDetailProfile.setOnClickListener(null);
                    this.binding.viewDetailProfile.setClickable(false);
                    this.binding.ivDetailProfile.setOnClickListener(new ThrottledClickListener() {
                        @Override
                        public void onThrottledClick(View v) {
                            Intrinsics.checkNotNullParameter(v, "v");
                            OnUserProfileClickListener onUserProfileClickListener = getUserProfileClickListener();
                            if (onUserProfileClickListener == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("onUserProfileClickListener");
                                onUserProfileClickListener = null;
                            }
                            onUserProfileClickListener.onUserProfileClick(item.getUser().getId());
                        }
                    });
                }
                // The name opens the profile for every comment type.
                this.binding.tvDetailName.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick(View v) {
                        Intrinsics.checkNotNullParameter(v, "v");
                        OnUserProfileClickListener onUserProfileClickListener = getUserProfileClickListener();
                        if (onUserProfileClickListener == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("onUserProfileClickListener");
                            onUserProfileClickListener = null;
                        }
                        onUserProfileClickListener.onUserProfileClick(item.getUser().getId());
                    }
                });
            }
        }

        /**
         * Builds new LayoutParams on each call, which replace the ones from the layout file, so
         * every constraint the views need is set again here. Example: a "parent" item, or any item
         * when top is "parent", gets left margins of 20 and 41 dp; a "child" item under a
         * non-parent top gets 60 and 81 dp; any other type gets no left margin.
         */
        private void applyItemMargins(Comment item, Comment top) {

            ConstraintLayout.LayoutParams flStepWrap = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
            );
            ConstraintLayout.LayoutParams profileWrap = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
            );
            ConstraintLayout.LayoutParams certWrap = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.WRAP_CONTENT
            );
            // The divider is a fixed 10 dp tall, converted to pixels for the current display.
            int height = Utils.dpToPx(requireContext(), 10);
            ConstraintLayout.LayoutParams commentDivWrap = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.MATCH_PARENT,
                    height
            );

            flStepWrap.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

            profileWrap.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            profileWrap.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

            certWrap.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            certWrap.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

            // The divider sits under ll_detail_comment_layout, so it moves with the comment body's
            // height.
            commentDivWrap.topToBottom = R.id.ll_detail_comment_layout;


            // 댓글 종류(부모/자식)에 따라 들여쓰기 여백 적용
            if (Intrinsics.areEqual(item.getCommentType(), "parent") || Intrinsics.areEqual(top.getCommentType(), "parent")) {
                flStepWrap.leftMargin = Utils.dpToPx(requireContext(), 20);
                profileWrap.leftMargin = Utils.dpToPx(requireContext(), 41);
            } else if (Intrinsics.areEqual(item.getCommentType(), "child")) {
                flStepWrap.leftMargin = Utils.dpToPx(requireContext(), 60);
                profileWrap.leftMargin = Utils.dpToPx(requireContext(), 81);
            }
            flStepWrap.topMargin = Utils.dpToPx(requireContext(), 10);
            flStepWrap.rightMargin = 0;
            flStepWrap.bottomMargin = 0;

            profileWrap.topMargin = Utils.dpToPx(requireContext(), 28);

            certWrap.topMargin = Utils.dpToPx(requireContext(), 5);
            certWrap.rightMargin = Utils.dpToPx(requireContext(), 14);

            commentDivWrap.topMargin = Utils.dpToPx(requireContext(), 10);

            // Each view gets its params only after all margins are set, since setLayoutParams
            // applies the object as it is at that moment.
            binding.layoutDetailStepWrap.setLayoutParams(flStepWrap);

            // profileWrap, holding the 41 or 81 dp indent, positions ivDetailCertification;
            // certWrap anchors ivDetailMore to the top right.
            binding.ivDetailCertification.setLayoutParams(profileWrap);

            binding.ivDetailMore.setLayoutParams(certWrap);

            binding.viewDetailCommentDivider.setLayoutParams(commentDivWrap);


        }

        /**
         * Only the position is used; it is passed straight to the adapter's notifyItemInserted.
         */
        public final void onCommentInserted(Comment item, int position) {
            Intrinsics.checkNotNullParameter(item, "item");
            notifyItemInserted(position);
        }

        /**
         * Refreshes the info, text, reply, like, editor-like, more and image views through
         * CommentViewBinder.bindInfo; the item itself is not passed on, so this only adjusts those
         * views and does not rebind content.
         */
        public final void bindCommentInfo(Comment item) {
            Intrinsics.checkNotNullParameter(item, "item");

            CommentViewBinder commentViewBinder = CommentViewBinder.INSTANCE;
            Context context = requireContext();
            ImageView imageView = this.binding.ivDetailInfo;

            TextView textView = this.binding.tvDetailText;

            TextView replyView = this.binding.tvDetailReply;

            LinearLayout linearLayout = this.binding.llDetailCommentLike;

            RelativeLayout relativeLayout = this.binding.rlDetailEditorLike;

            ImageView moreView = this.binding.ivDetailMore;

            FrameLayout frameLayout = this.binding.flDetailImageWrapLayout;

            commentViewBinder.bindInfo(context, imageView, textView, replyView, linearLayout, relativeLayout, moreView, frameLayout);
        }

        /**
         * updateLike runs first and sees the item's like state before toggleMyLike flips it, so
         * the order of these two calls matters. The count is then shown as the raw number from
         * getLikeCount, not the getLikeCountText form that bindComment uses.
         */
        public final void refreshLikeCount(Comment item) {
            Intrinsics.checkNotNullParameter(item, "item");

            CommentViewBinder instance = CommentViewBinder.INSTANCE;
            Context context = requireContext();
            CheckBox checkBox = this.binding.cbDetailLike;
            Intrinsics.checkNotNullExpressionValue(checkBox, "bind.cbDetailLike");
            RoundedImageView editorLikeView = this.binding.rivDetailEditorLike;
            Intrinsics.checkNotNullExpressionValue(editorLikeView, "bind.rivDetailEditorLike");
            RoundedImageView editorLikeNoneView = this.binding.rivDetailEditorLikeNone;
            Intrinsics.checkNotNullExpressionValue(editorLikeNoneView, "bind.rivDetailEditorLikeNone");
            RelativeLayout relativeLayout = this.binding.rlDetailEditorLike;
            Intrinsics.checkNotNullExpressionValue(relativeLayout, "bind.rlDetailEditorLike");
            instance.updateLike(context, item, viewMode, checkBox, editorLikeView, editorLikeNoneView, relativeLayout);

            item.toggleMyLike();

            TextView textView = this.binding.tvDetailLikeCount;
            textView.setText(String.valueOf(item.getLikeCount()));
        }
    }

    /**
     * The only constant is COMMENT_VIEW, whose ordinal is 0; the int passed to the constructor is
     * not stored.
     */
    public enum ViewType {
        COMMENT_VIEW(0);

        ViewType(int value) {
        }
    }


    /**
     * Throws an uninitialized property exception if no row has been created yet.
     */
    private final Context requireContext() {
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            return null;
        }
        return context;
    }

    private final OnImageClickListener getImageClickListener() {
        return this.imageClickListener;
    }

    private final OnMoreClickListener getMoreButtonClickListener() {
        return this.moreButtonClickListener;
    }

    private final OnReplyClickListener getReplyClickListener() {
        return this.replyClickListener;
    }

    private final OnUserProfileClickListener getUserProfileClickListener() {
        return this.userProfileClickListener;
    }

    private final Comment getTopComment() {
        return this.topComment;
    }


    /**
     * Stable ids let RecyclerView match rows across notifyDataSetChanged and let refreshComment
     * look holders up by comment id.
     */
    public CommentAdapter() {
        setHasStableIds(true);
    }


    /**
     * Ignores a comment the list already contains, as judged by equals. A new comment is appended
     * at the end, and the insert is notified through a holder when that holder is a
     * CommentViewHolder, or directly otherwise.
     */
    public final void addComment(Comment comment, boolean flag, RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        if (this.comments.contains(comment)) {
            return;
        }
        // The holder looked up is the one at adapter position 0, the ordinal of COMMENT_VIEW, not
        // the holder at the new position. Either way the insert is notified at the last index:
        // with 3 comments, the new one lands at index 3 and notifyItemInserted(3) is called.
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(ViewType.COMMENT_VIEW.ordinal());
        this.comments.add(comment);
        if (viewHolder instanceof CommentViewHolder) {
            ((CommentViewHolder) viewHolder).onCommentInserted(comment, this.comments.size() - 1);
        } else {
            notifyItemInserted(this.comments.size() - 1);
        }
    }

    /**
     * Uses the layout position, so only a row currently laid out at that position is updated;
     * off-screen rows pick up changes on their next bind.
     */
    public final void updateComment(Comment comment, int position, RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForLayoutPosition(position);
        if (viewHolder instanceof CommentViewHolder) {
            ((CommentViewHolder) viewHolder).bindCommentInfo(comment);
        }
    }


    /**
     * Must be called before any link in a comment is tapped.
     */
    public final void setCommentDetailActivity(WeakReference<UIItemCommentDetail> weakReference) {
        Intrinsics.checkNotNullParameter(weakReference, "<set-?>");
        this.commentDetailActivity = weakReference;
    }

    public final WeakReference<UIItemCommentDetail> getCommentDetailActivity() {
        WeakReference<UIItemCommentDetail> weakReference = this.commentDetailActivity;
        if (weakReference != null) {
            return weakReference;
        }
        Intrinsics.throwUninitializedPropertyAccessException("commentDetailActivity");
        return null;
    }


    /**
     * A view mode change affects every row, so the whole data set is rebound.
     */
    public final void setViewMode(int viewMode) {
        this.viewMode = viewMode;
        notifyDataSetChanged();
    }

    /**
     * Each setter only stores the listener; holders read it when a tap happens.
     */
    public final void setCommentLikeCheckListener(OnCommentLikeCheckListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.commentLikeCheckListener = listener;
    }

    public final void setImageClickListener(OnImageClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.imageClickListener = listener;
    }

    public final void setMoreButtonClickListener(OnMoreClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.moreButtonClickListener = listener;
    }

    public final void setReplyClickListener(OnReplyClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.replyClickListener = listener;
    }

    public final void setUserProfileClickListener(OnUserProfileClickListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.userProfileClickListener = listener;
    }

    /**
     * New comments go to the front. Example: the list holds [A, B] and [X, Y] arrives with
     * isFirstLoading false, so topComment becomes A and the list becomes [X, Y, A, B]. With
     * isFirstLoading true the list is cleared first, so topComment keeps whatever value it had
     * before.
     */
    public final void addComments(List<Comment> newComments, boolean isFirstLoading) {
        Intrinsics.checkNotNullParameter(newComments, "comments");
        if (isFirstLoading) {
            this.comments.clear();
        }

        // 기존 목록의 0번 요소를 상위 댓글로 보관
        if (this.comments.size() > 0) {
            this.topComment = this.comments.get(0);
        }
        this.comments.addAll(0, newComments);

        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.comments.size();
    }

    /**
     * The int comment id widened to long; this must stay consistent with the id callers pass to
     * refreshComment.
     */
    @Override
    public long getItemId(int position) {
        return (long) this.comments.get(position).getId();
    }

    /**
     * Looks the row up by stable id, so id should equal the comment's getId. It returns silently
     * when the adapter is detached or the row is not on screen, and it only refreshes the like
     * views.
     */
    public final void refreshComment(long id, Comment item) {
        Intrinsics.checkNotNullParameter(item, "item");
        RecyclerView currentRecyclerView = this.recyclerView;
        if (currentRecyclerView != null) {
            Intrinsics.checkNotNull(currentRecyclerView);
            // 댓글 ID에 해당하는 ViewHolder 찾기
            RecyclerView.ViewHolder holder = currentRecyclerView.findViewHolderForItemId(id);
            if (holder == null) {
                return;
            }

            Intrinsics.checkNotNullExpressionValue(holder, "currentRecyclerView!!.findViewHolderForItemId(id)");
            if (holder instanceof CommentViewHolder) {
                ((CommentViewHolder) holder).refreshLikeCount(item);
            }
        }
    }


    /**
     * Stores the list so refreshComment can search its holders.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerView = recyclerView;
    }

    /**
     * Every holder comes from onCreateViewHolder as a CommentViewHolder, so each position is bound
     * with the comment at the same index.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        if (holder instanceof CommentViewHolder) {
            ((CommentViewHolder) holder).bindComment(this.comments.get(position), this.comments);
        }
    }

    /**
     * viewType is ignored, and the stored context is overwritten with the parent's context on
     * every creation.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context parentContext = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(parentContext, "parent.context");
        this.context = parentContext;
        ItemCommentDetailBinding binding = ItemCommentDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new CommentViewHolder(binding);
    }


    /**
     * Dropping the reference makes refreshComment a no-op until the adapter is attached again.
     */
    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.recyclerView = null;
    }

    /**
     * Has no members; it only provides the static Companion instance.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
