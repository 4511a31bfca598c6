/*
 * Shows comments in a RecyclerView, one row per comment, each built from a
 * ListItemCommentDetailBinding and filled by CommentViewHolder.bind. The host changes the data
 * through addComments (prepends a batch, then refresh redraws), addComment (appends one and
 * notifies), updateComment (removes one) and onLikeUpdated (redraws the like state of a visible
 * row). onCreateViewHolder stores the Context that every binding step reads.
 * onAttachedToRecyclerView keeps the RecyclerView that holder lookups need. Row taps go to
 * listener fields set through setters, and a tap whose listener was never set throws
 * UninitializedPropertyAccessException. The commentDetailActivity weak reference must be set
 * before rows are recycled or links are tapped, because both read it through a getter that throws
 * while it is unset.
 */
package app.adapter;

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
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.common.LinkRouter;
import app.common.LinkSpan;
import app.common.SpanReplacer;
import app.common.ThrottledClickListener;
import app.common.UrlSpanConverter;
import app.constants.ItemSaleType;
import app.core.UserSession;
import app.databinding.ListItemCommentDetailBinding;
import app.model2.Comment;
import app.ui.limited.CommentViewBinder;

import callbacks.CommentListView;
import callbacks.ItemEventListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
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
 * Rows are laid out from the comments list, and each row's stable key is the comment id returned
 * by getItemId, so two comments with the same id count as one row.
 */
public final class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements CommentListView, ItemEventListener {
    public static final Companion companion = new Companion(null);

    /**
     * Passed unchanged to CommentViewBinder.updateLike each time a row's like state is redrawn; it
     * starts at 0.
     */
    private int likeType;

    /**
     * Backing list in display order, indexed directly by adapter positions: addComments inserts
     * batches at the front, addComment appends at the end, and updateComment removes entries.
     */
    private List<Comment> comments = new ArrayList();

    /**
     * Each of the five listener fields is read only when its row control is tapped. If its setter
     * was never called, the tap throws UninitializedPropertyAccessException instead of being
     * ignored.
     */
    private ImageClickListener onImageClickListener;

    /**
     * Receives the comment and the CheckBox state read at tap time by LikeClickHandler.
     */
    private LikeCheckListener onCommentLikeCheckListener;

    private MoreClickListener onMoreButtonClickListener;

    private ReplyClickListener onReplyClickListener;

    /**
     * Shared by the profile picture tap and the user name tap; both send the comment author's user
     * id.
     */
    private UserProfileClickListener onUserProfileClickListener;

    /**
     * This is the comment that was first in the list before the latest batch was prepended.
     * applyLayoutParams checks it for every row. Once it is a "parent", every row that is not a
     * "child" gets the parent indentation. It starts as an empty Comment, so that check fails until a batch is added on
     * top of existing comments.
     */
    private Comment previousFirstComment = new Comment();

    /**
     * Set on attach and reset to null on detach. onLikeUpdated and addComment look holders up in
     * it and skip that lookup while it is null.
     */
    private RecyclerView currentRecyclerView;

    /**
     * This is set in onCreateViewHolder from the parent view. Every binding step below reads it, so
     * holders must only bind after onCreateViewHolder has run at least once.
     */
    private Context context;

    /**
     * Compared with ItemSaleType names in bind; SELL or AUCTION hides the reply link and the
     * comment-like layout. It starts empty, which matches neither name.
     */
    private String type = "";
    /**
     * Held weakly, so its referent can be gone at any time; every use goes through
     * getCommentDetailActivity and checks get() for null first.
     */
    public WeakReference<UIItemCommentDetail> commentDetailActivity;

    /**
     * Owns one inflated row and redraws it from a Comment. It reads the outer adapter's context,
     * listeners, type, likeType and previousFirstComment, so it only works inside a live adapter.
     */
    public final class CommentViewHolder extends RecyclerView.ViewHolder {
        private final ListItemCommentDetailBinding bind;

        /**
         * Each click handler captures the Comment passed to bind. A recycled row gets new handlers
         * on its next bind, so a tap reports the comment the row shows now.
         */
        public final class MoreClickHandler extends ThrottledClickListener {
            final CommentAdapter adapter;
            final Comment item;

            MoreClickHandler(CommentAdapter commentAdapter, Comment comment) {
                this.adapter = commentAdapter;
                this.item = comment;
            }

            @Override
            public void onThrottledClick(View view) {
                Intrinsics.checkNotNullParameter(view, "v");
                // The listener is fetched at click time, not at bind time, so a listener set after
                // rows were bound is still reached.
                MoreClickListener listener = this.adapter.onMoreButtonClickListener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onMoreButtonClickListener");
                    listener = null;
                }
                listener.onMoreClick(this.item);
            }
        }

        public final class ReplyClickHandler extends ThrottledClickListener {
            final CommentAdapter adapter;
            final Comment item;

            ReplyClickHandler(CommentAdapter commentAdapter, Comment comment) {
                this.adapter = commentAdapter;
                this.item = comment;
            }

            @Override
            public void onThrottledClick(View view) {
                Intrinsics.checkNotNullParameter(view, "v");
                ReplyClickListener listener = this.adapter.onReplyClickListener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onReplyClickListener");
                    listener = null;
                }
                listener.onReplyClick(this.item);
            }
        }

        public final class ImageClickHandler extends ThrottledClickListener {
            final CommentAdapter adapter;
            final Comment item;

            ImageClickHandler(CommentAdapter commentAdapter, Comment comment) {
                this.adapter = commentAdapter;
                this.item = comment;
            }

            @Override
            public void onThrottledClick(View view) {
                Intrinsics.checkNotNullParameter(view, "v");
                ImageClickListener listener = this.adapter.onImageClickListener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onImageClickListener");
                    listener = null;
                }
                listener.onImageClick(this.item);
            }
        }

        public final class ProfileImageClickHandler extends ThrottledClickListener {
            final CommentAdapter adapter;
            final Comment item;

            ProfileImageClickHandler(CommentAdapter commentAdapter, Comment comment) {
                this.adapter = commentAdapter;
                this.item = comment;
            }

            @Override
            public void onThrottledClick(View view) {
                Intrinsics.checkNotNullParameter(view, "v");
                UserProfileClickListener listener = this.adapter.onUserProfileClickListener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onUserProfileClickListener");
                    listener = null;
                }
                // Passes only the author's user id, not the Comment itself.
                listener.onUserProfileClick(this.item.getUser().getId());
            }
        }

        public final class UserNameClickHandler extends ThrottledClickListener {
            final CommentAdapter adapter;
            final Comment item;

            UserNameClickHandler(CommentAdapter commentAdapter, Comment comment) {
                this.adapter = commentAdapter;
                this.item = comment;
            }

            @Override
            public void onThrottledClick(View view) {
                Intrinsics.checkNotNullParameter(view, "v");
                UserProfileClickListener listener = this.adapter.onUserProfileClickListener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onUserProfileClickListener");
                    listener = null;
                }
                // Same call as the profile picture tap, so the name and the picture lead to the
                // same user.
                listener.onUserProfileClick(this.item.getUser().getId());
            }
        }

        /**
         * Keeps the holder so it can read the CheckBox state when the tap happens, rather than the
         * state at bind time.
         */
        final class LikeClickHandler implements View.OnClickListener {
            final Comment item;
            final CommentViewHolder holder;
            final CommentAdapter adapter;

            LikeClickHandler(Comment comment, CommentViewHolder commentViewHolder, CommentAdapter commentAdapter) {
                this.item = comment;
                this.holder = commentViewHolder;
                this.adapter = commentAdapter;
            }

            @Override
            public final void onClick(View view) {
                LikeCheckListener listener = this.adapter.onCommentLikeCheckListener;
                if (listener == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onCommentLikeCheckListener");
                    listener = null;
                }
                // A CheckBox flips its checked state before its click listener runs, so this
                // passes the new state: tapping an unchecked box sends true.
                listener.onLikeChecked(this.item, this.holder.bind.cbDetailLike.isChecked());
            }
        }

        /**
         * Installed only for guests in bind. It opens the sign-in popup through LinkRouter, using
         * the tapped view's context.
         */
        final class SignInClickHandler implements View.OnClickListener {
            final ImageView imageView;

            SignInClickHandler(ImageView imageView) {
                this.imageView = imageView;
            }

            @Override
            public final void onClick(View view) {
                LinkRouter.Companion.getInstance().startActivityOf(this.imageView.getContext(), new UINewSignInPopup());
            }
        }

        /**
         * Attached by bind to every link span in the comment text.
         */
        public final class LinkClickHandler implements LinkSpan.LinkListener {
            final CommentAdapter adapter;

            LinkClickHandler(CommentAdapter commentAdapter) {
                this.adapter = commentAdapter;
            }

            @Override
            public void onLinkClick(String url) {
                // A link tap does nothing when the screen reference has been cleared or the span
                // supplies no url.
                if (this.adapter.getCommentDetailActivity().get() != null && url != null) {
                    LinkRouter linkRouter = LinkRouter.Companion.getInstance();
                    Object activity = this.adapter.getCommentDetailActivity().get();
                    Intrinsics.checkNotNull(activity);
                    Intrinsics.checkNotNullExpressionValue(activity, "commentDetailActivity.get()!!");
                    // The referent is cast to Activity for LinkRouter.openLink.
                    linkRouter.openLink((Activity) activity, url);
                }
            }
        }

        public CommentViewHolder(ListItemCommentDetailBinding bind) {
            super(bind.getRoot());
            Intrinsics.checkNotNullParameter(CommentAdapter.this, "this$0");
            Intrinsics.checkNotNullParameter(bind, "bind");
            this.bind = bind;
        }

        // Indents replies further than top-level comments.
        private final void applyLayoutParams(Comment comment, Comment previousFirst) {
            // New params are built on every bind, so
            // nothing left over from a recycled row survives.
            ConstraintLayout.LayoutParams commentParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            ConstraintLayout.LayoutParams certificationParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            ConstraintLayout.LayoutParams moreParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
            Context spacerContext = CommentAdapter.this.context;
            Context context = null;
            if (spacerContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                spacerContext = null;
            }
            // The bottom spacer is 10 dp tall and is anchored below ll_detail_comment_layout.
            ConstraintLayout.LayoutParams spacerParams = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(spacerContext, 10));
            // Every view is pinned to the parent's top edge. The certification icon is also pinned
            // to the left and the more button to the right.
            commentParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            certificationParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            certificationParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            moreParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            moreParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            spacerParams.topToBottom = R.id.ll_detail_comment_layout;
            // A parent row, or a non-child row after a parent first comment, gets 20 dp for the text block and 41 dp for the
            // certification icon. A child row is pushed to 60 dp and 81 dp, which is 40 dp deeper
            // for both. Any other type keeps a left margin of 0.
            if (Intrinsics.areEqual(comment.getCommentType(), "parent") || (!Intrinsics.areEqual(comment.getCommentType(), "child") && Intrinsics.areEqual(previousFirst.getCommentType(), "parent"))) {
                Context parentContext = CommentAdapter.this.context;
                if (parentContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    parentContext = null;
                }
                commentParams.leftMargin = Utils.dpToPx(parentContext, 20);
                Context parentIconContext = CommentAdapter.this.context;
                if (parentIconContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    parentIconContext = null;
                }
                certificationParams.leftMargin = Utils.dpToPx(parentIconContext, 41);
            } else if (Intrinsics.areEqual(comment.getCommentType(), "child")) {
                Context childContext = CommentAdapter.this.context;
                if (childContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    childContext = null;
                }
                commentParams.leftMargin = Utils.dpToPx(childContext, 60);
                Context childIconContext = CommentAdapter.this.context;
                if (childIconContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    childIconContext = null;
                }
                certificationParams.leftMargin = Utils.dpToPx(childIconContext, 81);
            }
            // Right and bottom margins are 0 and the top margin is 10 dp for every type; only the
            // left margins set above depend on the comment type.
            commentParams.rightMargin = 0;
            commentParams.bottomMargin = 0;
            Context commentTopContext = CommentAdapter.this.context;
            if (commentTopContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                commentTopContext = null;
            }
            commentParams.topMargin = Utils.dpToPx(commentTopContext, 10);
            Context moreTopContext = CommentAdapter.this.context;
            if (moreTopContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                moreTopContext = null;
            }
            // The more button sits 5 dp down and 14 dp in from the right edge whatever the
            // indentation, so it lines up on every row.
            moreParams.topMargin = Utils.dpToPx(moreTopContext, 5);
            Context moreRightContext = CommentAdapter.this.context;
            if (moreRightContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                moreRightContext = null;
            }
            moreParams.rightMargin = Utils.dpToPx(moreRightContext, 14);
            Context iconTopContext = CommentAdapter.this.context;
            if (iconTopContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                iconTopContext = null;
            }
            // The icon sits 28 dp down, and its left margin is always 21 dp past the text block's:
            // 41 against 20, or 81 against 60.
            certificationParams.topMargin = Utils.dpToPx(iconTopContext, 28);
            Context spacerTopContext = CommentAdapter.this.context;
            if (spacerTopContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
            } else {
                context = spacerTopContext;
            }
            // The 10 dp top margin plus the 10 dp spacer height put 20 dp of space under the text
            // block.
            spacerParams.topMargin = Utils.dpToPx(context, 10);
            // These params replace whatever the layout file declared for the four views, so their
            // XML margins and constraints do not apply after a bind.
            this.bind.llDetailCommentLayout.setLayoutParams(commentParams);
            this.bind.ivDetailMore.setLayoutParams(moreParams);
            this.bind.ivDetailCertification.setLayoutParams(certificationParams);
            this.bind.viewDetailBottomSpace.setLayoutParams(spacerParams);
        }

        /**
         * Called from onViewRecycled. Clearing through Glide cancels a pending load into the
         * profile view and releases its image before the holder shows another comment.
         */
        public final void clearProfileImage(RequestManager requestManager) {
            Intrinsics.checkNotNullParameter(requestManager, "requestManager");
            requestManager.clear(this.bind.rivDetailProfile);
        }

        public final void bind(Comment comment) {
            Intrinsics.checkNotNullParameter(comment, "item");
            // Comments with a negative id are skipped entirely: layout, listeners, text and
            // visibility are not touched.
            if (comment.getId() > -1) {
                // Indentation is worked out first, from this comment's type and the adapter's
                // previousFirstComment.
                applyLayoutParams(comment, CommentAdapter.this.previousFirstComment);
                ListItemCommentDetailBinding bind = this.bind;
                bind.ivDetailMore.setOnClickListener(new MoreClickHandler(CommentAdapter.this, comment));
                bind.tvDetailReply.setOnClickListener(new ReplyClickHandler(CommentAdapter.this, comment));
                bind.rivDetailComment.setOnClickListener(new ImageClickHandler(CommentAdapter.this, comment));
                bind.rivDetailProfile.setOnClickListener(new ProfileImageClickHandler(CommentAdapter.this, comment));
                bind.tvDetailUserName.setOnClickListener(new UserNameClickHandler(CommentAdapter.this, comment));
                CharSequence imageUrl = comment.getUser().getImg();
                Context timeContext = null;
                // A null or empty url falls back to the no-image drawable, set as the background.
                // Only a non-empty url is loaded through FwGlide as a profile image.
                if (!(imageUrl == null || imageUrl.length() == 0)) {
                    Context imageContext = CommentAdapter.this.context;
                    if (imageContext == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("context");
                        imageContext = null;
                    }
                    FwGlide.loadImage(imageContext, comment.getUser().getImg(), bind.rivDetailProfile, FwGlide.ImageType.profileImage);
                } else {
                    bind.rivDetailProfile.setBackgroundResource(R.drawable.img_profile_noimage);
                }
                bind.tvDetailUserName.setText(comment.getUser().getName());
                String grade = comment.getUser().getGrade();
                CommentViewBinder binder = CommentViewBinder.INSTANCE;
                Context gradeContext = CommentAdapter.this.context;
                if (gradeContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    gradeContext = null;
                }
                Intrinsics.checkNotNullExpressionValue(grade, "grade");
                TextView societyText = bind.tvDetailSociety;
                Intrinsics.checkNotNullExpressionValue(societyText, "bind.tvDetailSociety");
                TextView stepText = bind.tvDetailStep;
                Intrinsics.checkNotNullExpressionValue(stepText, "bind.tvDetailStep");
                ImageView certificationIcon = bind.ivDetailCertification;
                Intrinsics.checkNotNullExpressionValue(certificationIcon, "bind.ivDetailCertification");
                RoundedImageView profileBorderImage = bind.rivDetailProfileBorderStep;
                Intrinsics.checkNotNullExpressionValue(profileBorderImage, "bind.rivDetailProfileBorderStep");
                // The grade string drives the society and step labels, the certification icon and
                // the profile border view.
                binder.bindGrade(gradeContext, grade, societyText, stepText, certificationIcon, profileBorderImage);
                Context contentContext = CommentAdapter.this.context;
                if (contentContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    contentContext = null;
                }
                TextView commentText = bind.tvDetailText;
                Intrinsics.checkNotNullExpressionValue(commentText, "bind.tvDetailText");
                ImageView moreIcon = bind.ivDetailMore;
                Intrinsics.checkNotNullExpressionValue(moreIcon, "bind.ivDetailMore");
                FrameLayout imageWrapLayout = bind.flDetailImageWrapLayout;
                Intrinsics.checkNotNullExpressionValue(imageWrapLayout, "bind.flDetailImageWrapLayout");
                RoundedImageView commentImage = bind.rivDetailComment;
                Intrinsics.checkNotNullExpressionValue(commentImage, "bind.rivDetailComment");
                ImageView infoIcon = bind.ivDetailInfo;
                Intrinsics.checkNotNullExpressionValue(infoIcon, "bind.ivDetailInfo");
                TextView replyText = bind.tvDetailReply;
                Intrinsics.checkNotNullExpressionValue(replyText, "bind.tvDetailReply");
                LinearLayout commentLikeLayout = bind.llDetailCommentLike;
                Intrinsics.checkNotNullExpressionValue(commentLikeLayout, "bind.llDetailCommentLike");
                // Fills the comment text and the image, info, more, reply and like views. It must
                // run before the span pass below, which reads back the text set here.
                binder.bindCommentContent(contentContext, comment, commentText, moreIcon, imageWrapLayout, commentImage, infoIcon, replyText, commentLikeLayout);
                Context editorLikeContext = CommentAdapter.this.context;
                if (editorLikeContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    editorLikeContext = null;
                }
                RoundedImageView editorLikeImage = bind.rivDetailEditorLike;
                Intrinsics.checkNotNullExpressionValue(editorLikeImage, "bind.rivDetailEditorLike");
                RoundedImageView editorLikeNoneImage = bind.rivDetailEditorLikeNone;
                Intrinsics.checkNotNullExpressionValue(editorLikeNoneImage, "bind.rivDetailEditorLikeNone");
                RelativeLayout editorLikeLayout = bind.rlDetailEditorLike;
                Intrinsics.checkNotNullExpressionValue(editorLikeLayout, "bind.rlDetailEditorLike");
                // Decides which of the two editor-like images and their layout are shown for this
                // comment.
                binder.bindEditorLike(editorLikeContext, comment, editorLikeImage, editorLikeNoneImage, editorLikeLayout);
                SpanReplacer spannableHelper = SpanReplacer.instance;
                CharSequence text = bind.tvDetailText.getText();
                Intrinsics.checkNotNullExpressionValue(text, "bind.tvDetailText.text");
                SpannedString spannedText = SpannedString.valueOf(text);
                Intrinsics.checkNotNullExpressionValue(spannedText, "valueOf(this)");
                // Each URLSpan in the text is swapped for a span made by UrlSpanConverter that
                // reports taps to LinkClickHandler, so links open through LinkRouter.
                Spannable spannable = spannableHelper.replaceSpans(spannedText, URLSpan.class, new UrlSpanConverter(), new LinkClickHandler(CommentAdapter.this));
                bind.tvDetailText.setText(spannable);
                TextView dateText = bind.tvDetailDate;
                Context dateContext = CommentAdapter.this.context;
                if (dateContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                } else {
                    timeContext = dateContext;
                }
                // getShortTimeAgo turns createdAt into the short relative time shown on the row.
                dateText.setText(Utils.getShortTimeAgo(timeContext, comment.getCreatedAt()));
                // Uses getLikeCountText here, while updateLike later writes
                // String.valueOf(getLikeCount()).
                bind.tvDetailLikeCount.setText(comment.getLikeCountText());
                // A signed-in user gets the like CheckBox, pre-checked from isMyLike. A guest gets
                // a separate icon that opens sign-in. Each branch sets both visibilities, so a
                // recycled row shows only one of the two.
                if (UserSession.getInstance().hasCurrentUser()) {
                    bind.ivDetailLikeGuest.setVisibility(View.GONE);
                    bind.cbDetailLike.setVisibility(View.VISIBLE);
                    bind.cbDetailLike.setChecked(comment.isMyLike());
                    bind.cbDetailLike.setOnClickListener(new LikeClickHandler(comment, this, CommentAdapter.this));
                } else {
                    bind.cbDetailLike.setVisibility(View.GONE);
                    bind.ivDetailLikeGuest.setVisibility(View.VISIBLE);
                    bind.ivDetailLikeGuest.setOnClickListener(new SignInClickHandler(bind.ivDetailLikeGuest));
                }
                // The hide runs after bindCommentContent, so it overrides whatever visibility that
                // call gave these two views.
                if (Intrinsics.areEqual(CommentAdapter.this.type, ItemSaleType.SELL.name()) || Intrinsics.areEqual(CommentAdapter.this.type, ItemSaleType.AUCTION.name())) {
                    bind.tvDetailReply.setVisibility(View.GONE);
                    bind.llDetailCommentLike.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Ignores the comment and only announces an insertion at position; addComment passes the
         * index of the comment it has just appended.
         */
        public final void requestRefresh(Comment comment, int position) {
            Intrinsics.checkNotNullParameter(comment, "item");
            CommentAdapter.this.notifyItemInserted(position);
        }

        /**
         * Redraws the info icon and the views bindInfo changes with it, without rebinding the
         * text, profile, listeners or layout.
         */
        public final void updateInfoViews(Comment comment) {
            Intrinsics.checkNotNullParameter(comment, "item");
            CommentViewBinder binder = CommentViewBinder.INSTANCE;
            Context infoContext = CommentAdapter.this.context;
            if (infoContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                infoContext = null;
            }
            ImageView infoIcon = this.bind.ivDetailInfo;
            Intrinsics.checkNotNullExpressionValue(infoIcon, "bind.ivDetailInfo");
            TextView commentText = this.bind.tvDetailText;
            Intrinsics.checkNotNullExpressionValue(commentText, "bind.tvDetailText");
            TextView replyText = this.bind.tvDetailReply;
            Intrinsics.checkNotNullExpressionValue(replyText, "bind.tvDetailReply");
            LinearLayout commentLikeLayout = this.bind.llDetailCommentLike;
            Intrinsics.checkNotNullExpressionValue(commentLikeLayout, "bind.llDetailCommentLike");
            RelativeLayout editorLikeLayout = this.bind.rlDetailEditorLike;
            Intrinsics.checkNotNullExpressionValue(editorLikeLayout, "bind.rlDetailEditorLike");
            ImageView moreIcon = this.bind.ivDetailMore;
            Intrinsics.checkNotNullExpressionValue(moreIcon, "bind.ivDetailMore");
            FrameLayout imageWrapLayout = this.bind.flDetailImageWrapLayout;
            Intrinsics.checkNotNullExpressionValue(imageWrapLayout, "bind.flDetailImageWrapLayout");
            binder.bindInfo(infoContext, infoIcon, commentText, replyText, commentLikeLayout, editorLikeLayout, moreIcon, imageWrapLayout);
        }

        /**
         * Redraws the like controls for the row without a full rebind; onLikeUpdated calls it for
         * the row whose stable id matches.
         */
        public final void updateLike(Comment comment) {
            Intrinsics.checkNotNullParameter(comment, "item");
            CommentViewBinder binder = CommentViewBinder.INSTANCE;
            Context likeContext = CommentAdapter.this.context;
            if (likeContext == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                likeContext = null;
            }
            int likeType = CommentAdapter.this.likeType;
            CheckBox likeCheckBox = this.bind.cbDetailLike;
            Intrinsics.checkNotNullExpressionValue(likeCheckBox, "bind.cbDetailLike");
            RoundedImageView editorLikeImage = this.bind.rivDetailEditorLike;
            Intrinsics.checkNotNullExpressionValue(editorLikeImage, "bind.rivDetailEditorLike");
            RoundedImageView editorLikeNoneImage = this.bind.rivDetailEditorLikeNone;
            Intrinsics.checkNotNullExpressionValue(editorLikeNoneImage, "bind.rivDetailEditorLikeNone");
            RelativeLayout editorLikeLayout = this.bind.rlDetailEditorLike;
            Intrinsics.checkNotNullExpressionValue(editorLikeLayout, "bind.rlDetailEditorLike");
            binder.updateLike(likeContext, comment, likeType, likeCheckBox, editorLikeImage, editorLikeNoneImage, editorLikeLayout);
            // binder.updateLike runs before toggleMyLike, so the binder sees the like state from
            // before this update; the count is read only after the toggle.
            comment.toggleMyLike();
            this.bind.tvDetailLikeCount.setText(String.valueOf(comment.getLikeCount()));
        }
    }

    /**
     * Called with the comment whose attached image was tapped.
     */
    public interface ImageClickListener {
        void onImageClick(Comment comment);
    }

    /**
     * checked is the CheckBox state after the tap.
     */
    public interface LikeCheckListener {
        void onLikeChecked(Comment comment, boolean checked);
    }

    /**
     * Called with the comment whose more button was tapped.
     */
    public interface MoreClickListener {
        void onMoreClick(Comment comment);
    }

    /**
     * Called with the comment whose reply link was tapped.
     */
    public interface ReplyClickListener {
        void onReplyClick(Comment comment);
    }

    /**
     * Receives only the author's id, from both the profile picture and the name.
     */
    public interface UserProfileClickListener {
        void onUserProfileClick(int userId);
    }

    /**
     * There is only one row type. The constructor discards its value, and addComment uses
     * COMMENT_VIEW's ordinal, 0, as an adapter position.
     */
    public enum ViewType {
        COMMENT_VIEW(0);

        ViewType(int value) {
        }
    }

    /**
     * Stable ids make RecyclerView key rows by getItemId. findViewHolderForItemId in onLikeUpdated
     * needs them.
     */
    public CommentAdapter() {
        setHasStableIds(true);
    }

    /**
     * Clears the profile image only while the screen is still referenced. It casts the referent to
     * FragmentActivity for Glide.with and leaves holders of other types alone. If the reference
     * was never set, the getter throws here.
     */
    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewRecycled(holder);
        if (getCommentDetailActivity().get() != null) {
            Object activity = getCommentDetailActivity().get();
            Intrinsics.checkNotNull(activity);
            RequestManager requestManager = Glide.with((FragmentActivity) activity);
            Intrinsics.checkNotNullExpressionValue(requestManager, "with(commentDetailActivity.get()!!)");
            if (holder instanceof CommentViewHolder) {
                ((CommentViewHolder) holder).clearProfileImage(requestManager);
            }
        }
    }

    /**
     * Throws UninitializedPropertyAccessException while setCommentDetailActivity has not been
     * called; otherwise returns the reference, whose referent may still be null.
     */
    public final WeakReference<UIItemCommentDetail> getCommentDetailActivity() {
        WeakReference<UIItemCommentDetail> weakReference = this.commentDetailActivity;
        if (weakReference != null) {
            return weakReference;
        }
        Intrinsics.throwUninitializedPropertyAccessException("commentDetailActivity");
        return null;
    }

    /**
     * Must be called before any row is recycled or any link is tapped, since both paths read this
     * reference.
     */
    public final void setCommentDetailActivity(WeakReference<UIItemCommentDetail> weakReference) {
        Intrinsics.checkNotNullParameter(weakReference, "<set-?>");
        this.commentDetailActivity = weakReference;
    }

    public final void setOnCommentLikeCheckListener(LikeCheckListener likeCheckListener) {
        Intrinsics.checkNotNullParameter(likeCheckListener, "listener");
        this.onCommentLikeCheckListener = likeCheckListener;
    }

    public final void setOnImageClickListener(ImageClickListener imageClickListener) {
        Intrinsics.checkNotNullParameter(imageClickListener, "listener");
        this.onImageClickListener = imageClickListener;
    }

    public final void setOnMoreButtonClickListener(MoreClickListener moreClickListener) {
        Intrinsics.checkNotNullParameter(moreClickListener, "listener");
        this.onMoreButtonClickListener = moreClickListener;
    }

    public final void setOnReplyClickListener(ReplyClickListener replyClickListener) {
        Intrinsics.checkNotNullParameter(replyClickListener, "listener");
        this.onReplyClickListener = replyClickListener;
    }

    public final void setOnUserProfileClickListener(UserProfileClickListener userProfileClickListener) {
        Intrinsics.checkNotNullParameter(userProfileClickListener, "listener");
        this.onUserProfileClickListener = userProfileClickListener;
    }

    /**
     * Expected to be a name such as ItemSaleType.SELL.name(); any other string leaves the reply
     * and like views as bindCommentContent set them.
     */
    public final void setType(String type) {
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
    }

    /**
     * Redraws every row. addComments changes the list without notifying RecyclerView, so the new
     * batch appears only after this or another notify call.
     */
    @Override
    public void refresh() {
        notifyDataSetChanged();
    }

    @Override
    public void addComments(List<Comment> comments, boolean clear) {
        Intrinsics.checkNotNullParameter(comments, "comments");
        if (clear) {
            this.comments.clear();
        }
        // Remember the current first comment before older ones are inserted above it.
        if (this.comments.size() > 0) {
            this.previousFirstComment = this.comments.get(0);
        }
        // Inserting at index 0 keeps the batch's own order above the existing rows.
        this.comments.addAll(0, comments);
    }

    @Override
    public int getItemCount() {
        // Row count is the list size; an empty list shows no rows.
        return this.comments.size();
    }

    /**
     * Removes the given comment's row and animates its removal.
     */
    @Override
    public void updateComment(Comment comment, int position) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        // The deleted comment's row leaves the list (position is the comment id the delete was sent with).
        int index = this.comments.indexOf(comment);
        if (index > -1) {
            this.comments.remove(index);
            notifyItemRemoved(index);
        }
    }

    @Override
    public long getItemId(int position) {
        // The comment id widened to long; with stable ids this is the key onLikeUpdated searches
        // by.
        return this.comments.get(position).getId();
    }

    @Override
    public void onLikeUpdated(long id, Comment comment) {
        Intrinsics.checkNotNullParameter(comment, "item");
        // The holder is looked up by comment id, which matches the value getItemId returns for each row.
        // A row that is off screen is not updated here.
        RecyclerView recyclerView = this.currentRecyclerView;
        if (recyclerView != null) {
            Intrinsics.checkNotNull(recyclerView);
            // Returns null when no holder with that id is attached, and the instanceof check then
            // skips the update.
            RecyclerView.ViewHolder holder = recyclerView.findViewHolderForItemId(id);
            if (holder instanceof CommentViewHolder) {
                ((CommentViewHolder) holder).updateLike(comment);
            }
        }
    }

    @Override
    public void addComment(Comment comment) {
        Intrinsics.checkNotNullParameter(comment, "comment");
        // A comment already present by equals is ignored, so the same comment is never appended
        // twice.
        if (!this.comments.contains(comment)) {
            int ordinal = ViewType.COMMENT_VIEW.ordinal();
            RecyclerView recyclerView = this.currentRecyclerView;
            RecyclerView.ViewHolder holder = null;
            if (recyclerView != null) {
                // Looks up the holder at adapter position 0, the ordinal of COMMENT_VIEW.
                holder = recyclerView.findViewHolderForAdapterPosition(ordinal);
            }
            this.comments.add(comment);
            // Both branches end in notifyItemInserted at the new last index. For example, with 3
            // comments the new one goes in at index 3.
            if (holder instanceof CommentViewHolder) {
                ((CommentViewHolder) holder).requestRefresh(comment, this.comments.size() - 1);
            } else {
                notifyItemInserted(this.comments.size() - 1);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.currentRecyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Binds the comment at position; any other holder type is left unbound.
        if (holder instanceof CommentViewHolder) {
            ((CommentViewHolder) holder).bind(this.comments.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        this.context = context;
        ListItemCommentDetailBinding binding = ListItemCommentDetailBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(LayoutInflater.f\u2026.context), parent, false)");
        return new CommentViewHolder(binding);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        this.currentRecyclerView = null;
    }

    /**
     * Holds no members; the constructor taking a DefaultConstructorMarker only calls the private
     * no-argument one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
