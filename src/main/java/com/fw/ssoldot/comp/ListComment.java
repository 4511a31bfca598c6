/*
 * Shows a comment thread as a RecyclerView whose rows are top-level comments, replies, one header
 * row and one pinned comment, and each top-level row holds a nested ListComment showing up to
 * three of its replies. The adapter counts the rows as the items list plus one leading row for the
 * pinned comment while fixCommentShown is set and one for the header while clipEnabled is set.
 * addComment, addComments, getItemId and onBindViewHolder all convert between list index and
 * adapter position with those same two offsets. Taps in any row become ListEvent objects built in
 * dispatchActionWithExtra and handed to the bound ResultCallback, while author taps go to an
 * OnProfileClickListener or open the profile screen directly. After a server change, callers
 * update single rows in place through the notify and removeReply methods, which look holders up by
 * the stable ids that getItemId derives from comment ids.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import app.analytics.FirebaseTracker;
import app.analytics.ResultCallback;
import app.common.LinkRouter;
import app.common.ThrottledClickListener;
import app.core.UserSession;
import app.data.Event;
import app.data.ListAction;
import app.data.ListEvent;
import app.databinding.ClickToggleBinding;
import app.databinding.CommentItemBaseBinding;
import app.databinding.CompListCommentItemNewBinding;
import app.databinding.CompListCommentFixItemBinding;
import app.model2.Brand;
import app.model2.Comment;
import app.model2.UserProfile;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.PaginatedRecyclerView;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.common.UISocietyDescription;
import com.fw.ssoldot.view.detail.UINewsDetail;
import com.fw.ssoldot.view.detail.UISyvevioDetail;
import com.fw.ssoldot.view.userProfile.UIOtherUserProfile;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * One class serves both the top-level list and the nested reply lists inside its rows. The
 * isComment flag tells the two apart, and parentId links a reply list to the comment it belongs
 * to.
 */
public class ListComment extends PaginatedRecyclerView<Comment> {

    /**
     * Created in initAttributes and then reused for the life of the view. Until then it is null,
     * which clearComments checks for.
     */
    private CommentAdapter adapter;
    /**
     * True for a top-level list, and this is also the attribute default. False for a nested reply
     * list. It picks view type 2 or 3 for data rows, and decides which id CLICK, REPLY and MORE
     * events carry.
     */
    private boolean isComment;
    /**
     * Sent as "parent" in LIKE and EDIT events. In a reply list it also replaces the item's own id
     * in CLICK, REPLY and MORE events.
     */
    private int parentId = 0; /*대댓글 상위 댓글 id*/
    private boolean useDivider;
    /**
     * The comment bound into the pinned row at position 0. setFixComment fills it, and
     * setIsFixComment(false) sets it back to null.
     */
    public Comment fixComment;
    /**
     * Scratch value recomputed by each LIKE and EDIT event. It is true when the event's comment is
     * the one the pinned row last bound.
     */
    private boolean isFix;
    /**
     * Stored through setEditor, which ignores null, so once set it cannot be cleared that way. Its
     * presence alone decides whether holders read the editor id from syvevioDetailRef.
     */
    public Brand editor;
    /**
     * Editor id that refreshEditorState compares with the signed-in user's id, with 0 meaning not
     * known. Rows pass it down to their nested reply lists through setEditorId.
     */
    private int editorId = 0;
    /**
     * Written when FixCommentHolder binds a pinned comment. It stays 0 until then, so no LIKE or
     * EDIT event is flagged as pinned before the first bind.
     */
    private int fixCommentId = 0;
    public boolean isRefreshing = false;
    /**
     * Scratch result of each refreshEditorState call. It holds the inverse of the like control's
     * selected state, read before the like is toggled.
     */
    private boolean editorSelected;
    /**
     * Written by FixCommentHolder.refreshEditorState with the signed-in user's image URL, then
     * used for the editor badge on the pinned row.
     */
    private String editorImageUrl = "";
    /**
     * Weak so that this view does not by itself keep the news screen alive. addComments writes
     * lastCommentId into that screen.
     */
    public WeakReference<UINewsDetail> newsDetailRef;
    /**
     * Weak reference to the syvevio screen. Holders read the editor id from its editor field, and
     * the editor badge is only refreshed while get() returns a screen.
     */
    public WeakReference<UISyvevioDetail> syvevioDetailRef;
    /**
     * Stored by setOnUserProfileClickListener. CommentHolder calls it when the author image or
     * nickname is tapped.
     */
    private OnProfileClickListener profileClickListener;
    /**
     * Compared against "news" and "board" to choose the analytics event in openUserProfile, and
     * against "ssolticles" to turn on syvevio mode. It starts as an empty string.
     */
    public String type = "";

    /**
     * Constructor used when the view is inflated from layout XML. The styled attributes are read
     * in the initAttributes override.
     */
    public ListComment(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shorthand for every action except LINK, which is the only one that uses the extra string.
     */
    private void dispatchAction(Comment item, ListAction action) {
        dispatchActionWithExtra(item, action, null);
    }

    /**
     * Builds one ListEvent whose extras depend on the action, then passes it to the listener
     * synchronously. Each case reads only the keys its receiver needs, and an action with no case
     * below is sent with no extras.
     */
    private void dispatchActionWithExtra(Comment item, ListAction action, String extra) {
        // Taps that arrive before a callback is bound are dropped, and no event is built.
        if (listener == null) return;

        Event<ListAction> event = new ListEvent(action);
        switch (action) {
            case CLICK: {
                // The ternary only evaluates item.getId() when isComment is true. HeaderHolder
                // sends CLICK with a null item only from reply lists, where isComment is false.
                // For example, tapping reply 42 in the list under comment 7 sends id 7.
                event.putExtra("id", isComment ? item.getId() : parentId); /*부모 댓글 id*/
                break;
            }
            case LIKE: {
                // For example, if the pinned row bound comment 15, liking comment 15 gives isFix
                // true and liking comment 16 gives false.
                isFix = fixCommentId == item.getId();
                event.putExtra("parent", parentId); /*0이면 탑아이템, 그외엔 topitem이 있는 item*/
                event.putExtra("id", item.getId());
                event.putExtra("myLike", item.isMyLike());
                event.putExtra("isFix", isFix);
                event.putExtra("isEditorLike", item.isEditorLike());
                break;
            }
            case REPLY: {
                // Only REPLY and MORE test for a null item. A MORE from the header of a top-level
                // list arrives with a null item, so that event carries no extras at all.
                if (item != null) {
                    event.putExtra("id", isComment ? item.getId() : parentId); /*부모 댓글 id*/
                    event.putExtra("userName", item.getUser().getName());
                    event.putExtra("userId", item.getUser().getId());
                }
                break;
            }
            case EDIT: {
                isFix = fixCommentId == item.getId();
                event.putExtra("parent", parentId);
                event.putExtra("id", item.getId());
                // Reply count plus one. For example, a comment with 2 replies sends 3, and a
                // comment whose reply list is null sends 1.
                event.putExtra("count", (item.getComments() != null ? item.getComments().size() : 0) + 1);
                event.putExtra("isMyComment", item.isMyComment());
                event.putExtra("userName", item.getUser().getName());
                // targetUserName gets the same author name as userName.
                event.putExtra("targetUserName", item.getUser().getName());
                event.putExtra("userId", item.getUser().getId());
                event.putExtra("userGrade", item.getUser().getGrade());
                event.putExtra("isComment", isComment);
                // isCommentFix carries the comment's own editor-pick flag. isFix tells whether
                // this is the comment bound in the pinned row.
                event.putExtra("isCommentFix", item.isEditorPick());
                event.putExtra("isFix", isFix);
                break;
            }
            case MORE: {
                if (item != null) {
                    // Uses the same id rule as CLICK: the comment's own id in a top-level list,
                    // and the parent id in a reply list.
                    event.putExtra("id", isComment ? item.getId() : parentId); /*부모 댓글 id*/
                    event.putExtra("userName", item.getUser().getName());
                    event.putExtra("userId", item.getUser().getId());
                }
                break;
            }
            case LINK: {
                // The URL comes from the link tap handlers in the holders, which pass it as the
                // extra string.
                event.putExtra("url", extra);
                break;
            }
            case IMAGE: {
                // No holder dispatches IMAGE directly. It can only arrive through onTaggedClick,
                // from a view whose tag is that action.
                event.putExtra("imageUrl", item.getImageUrl());
                break;
            }
        }
        ((ResultCallback) listener).onResult(event);
    }

    @Override
    protected void initAttributes(AttributeSet attrs) {
        super.initAttributes(attrs);

        TypedArray ta = context.obtainStyledAttributes(
                attrs, R.styleable.ListComment);

        useDivider = ta.getBoolean(R.styleable.ListComment_listUseDivider, false);
        isComment = ta.getBoolean(R.styleable.ListComment_listIsComment, true);

        // Returns the TypedArray to the framework's pool, so it has to come after both reads.
        ta.recycle();

        adapter = new CommentAdapter();
        // RecyclerView refuses to change the stable-id setting once the adapter has observers, so
        // this call has to come before setAdapter.
        adapter.setHasStableIds(true);
        setAdapter(adapter);
    }

    /**
     * Static setter that takes the view as its first argument. It stores the callback that every
     * ListEvent from this list goes to.
     */
    public static void bindListener(ListComment v, ResultCallback<ListEvent> l) {
        v.setListener(l);
    }

    /**
     * Writes parentId straight into the view without rebinding. Events read parentId when they are
     * dispatched, so the change applies to the next tap.
     */
    public static void setParentIdOf(ListComment v, int parentId) {
        v.parentId = parentId;
    }

    /**
     * Appends one comment at the end of the items list. The inserted adapter position adds the
     * leading rows. For example, once a fifth item is added with both the pinned row and the
     * header shown, the insert is notified at 4 + 1 + 1 = 6.
     */
    public void addComment(Comment item) {
        if (item == null) return;

        // contains relies on Comment.equals. A duplicate is ignored and no notification is sent.
        if (!items.contains(item)) {
            items.add(item);
            adapter.notifyItemInserted(items.size() - 1 + (fixCommentShown ? 1 : 0) + (clipEnabled ? 1 : 0));
        }
    }

    /**
     * Marks a deleted comment in place without rebuilding the list. In a top-level list with a
     * positive position, position holds the parent comment's id, not an adapter position. The
     * reply is then removed from that parent's replies and marked in the parent's nested list.
     * Otherwise the row with commentId in this list is marked.
     */
    public void notifyCommentChanged(int position, int commentId) {
        if (items == null || items.size() == 0) return; // 데이터 없으면 무시

        // Parent ids are matched against the items by comment id. For example, position 7 selects
        // the item whose id is 7.
        if (isComment && position > 0) {
            // 🔹 댓글 범위: items에서 item.getId() == position 인 Comment 찾기
            Comment parent = items.stream()
                    .filter(i -> i.getId() == position)
                    .findAny().orElse(null);

            if (parent == null || parent.getComments() == null) return; // 부모 없거나 자식 댓글 없으면 무시

            // 🔹 해당 댓글의 대댓글에서 commentId 제거
            parent.getComments().removeIf(c -> c.getId() == commentId);

            // 🔹 부모 댓글 ViewHolder를 찾아서 markReplyDeleted 실행
            CommentHolder holder = (CommentHolder) findViewHolderForItemId(position);
            // The holder is null when the parent row is not on screen. In that case only the model
            // change above happens.
            if (holder != null) holder.markReplyDeleted(commentId);
        } else {
            // Lookup by stable id. getItemId gives each data row its comment's id.
            ReplyHolder holder = (ReplyHolder) findViewHolderForItemId(commentId);
            holder.markDeleted(commentId);
        }
    }

    /**
     * Both branches mark a row as deleted, like notifyCommentChanged. The positive-position branch
     * removes the reply from its parent and restyles it in the parent's nested list. The other
     * branch picks the holder class by looking at the first data row.
     */
    public void notifyLikeChanged(int position, int commentId) {
        if (items == null || items.size() == 0) return; // 데이터 없으면 무시

        if (isComment && position > 0) {
            Comment parent = items.stream().filter(i -> i.getId() == position).findAny().orElse(null);
            if (parent == null || parent.getComments() == null) return; // 부모 없거나 자식 댓글 없으면 무시
            // 🔹 자식 리스트에서 해당 Comment 삭제
            parent.getComments().removeIf(c -> c.getId() == commentId);
            // 🔹 ViewHolder 갱신
            CommentHolder holder = (CommentHolder) findViewHolderForItemId(position);
            if (holder != null) holder.markReplyDeleted(commentId);
        } else {
            // The number of leading rows counts one for the pinned row and one for the header,
            // each when present. The holder right after them
            // decides which holder type commentId is cast to.
            int headerOffset = (fixCommentShown ? 1 : 0) +
                    (clipEnabled ? 1 : 0);
            // For example, with both leading rows shown, the first data row is position 2. If that
            // row is not laid out, the lookup returns null, the instanceof test is false, and the
            // reply branch runs.
            boolean isCommentHolder = findViewHolderForAdapterPosition(headerOffset) instanceof CommentHolder;

            if (isCommentHolder) {
                ((CommentHolder) findViewHolderForItemId(commentId)).markDeleted(commentId);
            } else {
                ((ReplyHolder) findViewHolderForItemId(commentId)).markDeleted(commentId);
            }
        }
    }

    /**
     * Puts a whole batch in front of the existing items. With isTop it clears the list first, so a
     * rebind replaces the rows instead of stacking them. A null list is ignored.
     */
    public void addComments(List<Comment> items, boolean isTop) {
        if (items == null) return;

        // The clear notifies a full data change before the range insert below.
        if (isTop) clearComments();
        if (newsDetailRef != null) {
            // The first comment of the new batch is recorded as the news screen's lastCommentId.
            newsDetailRef.get().lastCommentId = items.get(0).getId();
        }
        // Inserting at index 0 keeps the batch in its own order ahead of older rows. For example,
        // existing [A, B] plus batch [X, Y] gives [X, Y, A, B].
        this.items.addAll(0, items);

        // Rows start after the pinned row and the header row, each when present.
        int start = (fixCommentShown ? 1 : 0) + (clipEnabled ? 1 : 0);
        adapter.notifyItemRangeInserted(start, items.size()); //헤더 있으면 1부터 (0: header) 아니면 0부터
    }

    /**
     * Empties the items and redraws every row. The pinned and header flags are left as they were,
     * so those rows still count afterwards.
     */
    public void clearComments() {
        // Before initAttributes has created the adapter, this does nothing.
        if (items != null && adapter != null) {
            items.clear();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Row for one top-level comment. It binds the author, grade badge, status text, image, like
     * state and editor badge, and fills the nested replyList with up to three replies.
     */
    protected class CommentHolder extends RecyclerView.ViewHolder {
        private final CompListCommentItemNewBinding binding;

        /**
         * The comment from the last bind. bindDefaultText and refreshEditorState read it, so they
         * only work after bind has run.
         */
        private Comment comment;

        private CommentHolder(CompListCommentItemNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Wired through setOnLikeClick in bind, and sends a CLICK event for this comment.
         */
        private void onBodyClick(Comment comment, View v) {
            dispatchAction(comment, ListAction.CLICK);
        }

        /**
         * One handler serves several views because the action is read from the tapped view's tag.
         * A view without a ListAction tag does nothing.
         */
        private void onTaggedClick(Comment comment, View v) {
            if (v.getTag() instanceof ListAction) {
                dispatchAction(comment, (ListAction) v.getTag());
            }
        }

        /**
         * Wired through setOnCommentClick in bind, and sends a REPLY event carrying the author's
         * name and id.
         */
        private void onReplyClick(Comment comment, View v) {
            dispatchAction(comment, ListAction.REPLY);
        }

        /**
         * Attached to the society label. It opens UISocietyDescription through LinkRouter.
         */
        private void onGradeClick(View v) {
            LinkRouter.getInstance().startActivityOf(context, new UISocietyDescription());
        }

        /**
         * Returning true tells BetterLinkMovementMethod that the tap is handled, so it does not
         * open the URL itself. The URL goes out as a LINK event.
         */
        private boolean onLinkClick(Comment comment, TextView textView, String url) {
            dispatchActionWithExtra(comment, ListAction.LINK, url);
            return true;
        }

        /**
         * Normal display for a comment with no status or an unrecognised one. Holders are
         * recycled, so it resets everything the status branch and markDeleted change: text size
         * 14, owner false, dark text colour and the reply button.
         */
        private void bindDefaultText() {
            binding.imageFrame.setVisibility(View.VISIBLE);
            // The image shows only when the URL is non-null, non-empty and not the literal text
            // "null". Otherwise the whole frame is hidden.
            if (comment.getImageUrl() != null && !TextUtils.isEmpty(comment.getImageUrl()) && !comment.getImageUrl().equals("null")) {
                binding.imageFrame.setVisibility(View.VISIBLE);
                FwGlide.loadImage(context, comment.getImageUrl(), binding.commentImage, FwGlide.ImageType.imageItemCenterCrop);
            } else {
                binding.imageFrame.setVisibility(View.GONE);
            }
            binding.contentText.setTextSize(14);
            binding.setOwner(false);
            binding.replyButton.setVisibility(View.VISIBLE);
            // Owner was just set to false, so this check leaves the reply button visible.
            // markDeleted and the status branch of bind set owner to true and hide it.
            if (binding.isOwner()) {
                binding.replyButton.setVisibility(View.GONE);
            } else {
                binding.replyButton.setVisibility(View.VISIBLE);
            }
            if (comment.getText() != null && !comment.getText().isEmpty()) {
                binding.contentText.setVisibility(View.VISIBLE);
                // highlightMentions writes the comment text into the view.
                Utils.highlightMentions(context, binding.contentText, comment.getText());
            } else {
                binding.contentText.setVisibility(View.GONE);
                // The text is emptied as well as hidden, so a recycled view keeps no text from its
                // previous comment.
                binding.contentText.setText("");
            }
            // 텍스트 색상 다시 설정
            binding.contentText.setTextColor(Utils.getColorResId(context, "dark"));
        }

        /**
         * Restyles this row as deleted without a rebind. The next bind redraws it from the
         * comment's status. The editor badge exists only in syvevio mode, so it is hidden only
         * there.
         */
        public void markDeleted(int commentId) {
            binding.setOwner(true);
            binding.contentText.setText(R.string.commentDelete_text);
            binding.contentText.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
            binding.replyButton.setVisibility(View.GONE);
            if (syvevioMode) {
                binding.editorLikeLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Position 0 sends the nested reply list down its non-parent branch, which finds the
         * reply's row by id and marks it deleted.
         */
        public void markReplyDeleted(int commentId) {
            binding.replyList.notifyLikeChanged(0, commentId);
        }


        /**
         * Applies a like that just happened. In syvevio mode it first decides the editor badge,
         * then flips the local like flag and redraws the count and button. If the signed-in user
         * is this list's editor, the badge follows the new like state. Otherwise it follows the
         * comment's editor-like flag.
         */
        public void refreshEditorState() {
            if (syvevioMode) {
                String grade = "";
                String userImageUrl = "";
                int id = 0;

                // With nobody signed in, grade stays "" and id stays 0, so the editor branch is
                // never taken.
                UserProfile userProfile = UserSession.getInstance().getCurrentUser();
                if (userProfile != null) {
                    grade = userProfile.getGrade();
                    id = userProfile.getId();
                    userImageUrl = userProfile.getImg();
                }

                // Badge work is skipped when the syvevio screen is gone. The like itself is still
                // toggled below.
                if (syvevioDetailRef.get() != null) {
                    if (grade.equals("editor") && editorId == id) { //편집자 일때
                        // The editor's own comment never shows the editor badge.
                        if (comment.isMyComment()) {
                            binding.editorLikeLayout.setVisibility(GONE);
                        } else {
                            // The button's state is read before toggleMyLike, so its inverse is
                            // the state after the tap. For example, if the button is already
                            // selected and the editor taps, editorSelected is false and the badge
                            // is hidden.
                            editorSelected = !binding.likeButton.isSelected();
                            if (!editorSelected) {
                                binding.editorLikeLayout.setVisibility(GONE);
                            } else {
                                binding.editorLikeLayout.setVisibility(VISIBLE);
                                // The editor's own profile image is shown in the badge, with a
                                // placeholder image when it has none.
                                if (userImageUrl != null && !(userImageUrl.isEmpty())) {
                                    binding.editorLikeImage.setVisibility(View.VISIBLE);
                                    binding.editorLikeNoneImage.setVisibility(View.GONE);
                                    FwGlide.loadImage(context, userImageUrl, binding.editorLikeImage, FwGlide.ImageType.profileImage);
                                } else {
                                    binding.editorLikeImage.setVisibility(View.GONE);
                                    binding.editorLikeNoneImage.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        // Here the badge image view is only made visible. The image was already
                        // loaded by bind.
                        if (!comment.isEditorLike()) {
                            binding.editorLikeLayout.setVisibility(GONE);
                        } else {
                            binding.editorLikeLayout.setVisibility(VISIBLE);
                            if ((comment.getEditorImageUrl() != null && !(comment.getEditorImageUrl().isEmpty())))  {
                                binding.editorLikeImage.setVisibility(View.VISIBLE);
                                binding.editorLikeNoneImage.setVisibility(View.GONE);
                            }  else {
                                binding.editorLikeImage.setVisibility(View.GONE);
                                binding.editorLikeNoneImage.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
            // The like count text and the button are read again after the flip.
            // executePendingBindings applies the binding changes at once, not on the next frame.
            comment.toggleMyLike();
            binding.setContent(comment.getLikeCountText());
            binding.likeButton.setSelected(comment.isMyLike());
            binding.executePendingBindings();
        }

        /**
         * Position 0 makes the nested list's notifyItemChanged take its non-parent branch, which
         * refreshes the reply row with commentId.
         */
        public void notifyItemLike(int commentId) {
            binding.replyList.notifyItemChanged(0, commentId);
        }

        /**
         * Binds every view of the row from the comment. Each branch sets both states of a view,
         * because the holder may still show a different comment.
         */
        public void bind(Comment comment) {
            this.comment = comment;

            // The editor id is taken from the syvevio screen only when setEditor has stored an
            // editor. Otherwise it falls back to 0 and logs an error.
            if (syvevioMode) {
                if (syvevioDetailRef != null) {
                    if (editor != null) {
                        editorId = syvevioDetailRef.get().editor.getEditorId();
                    } else {
                        editorId = 0;
                        Log.e("[ListComment]", "editor null");
                    }
                }
            }
            // Author image and nickname taps are throttled and both pass the author's user id to
            // profileClickListener.
            binding.profileLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    profileClickListener.onProfileClick(comment.getUser().getId());
                }
            });
            binding.nicknameText.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    profileClickListener.onProfileClick(comment.getUser().getId());
                }
            });
            
            // These are the binding's handler variables. Each one closes over the comment bound
            // now, not the field.
            binding.setOnLikeClick(v -> onBodyClick(comment, v));
            binding.setOnProfileClick(v -> onTaggedClick(comment, v));
            binding.setOnCommentClick(v -> onReplyClick(comment, v));
            // The binding's position variable gets the comment id, not an adapter position.
            binding.setPosition(comment.getId());

            // Without an author image, the placeholder is set as the background instead.
            if (comment.getUser().getImg() != null && !comment.getUser().getImg().isEmpty()) {
                FwGlide.loadImage(context, comment.getUser().getImg(), binding.profileImage, FwGlide.ImageType.profileImage);
            } else {
                binding.profileImage.setBackgroundResource(R.drawable.img_profile_noimage);
            }

            // Shows the editor badge in syvevio mode when the editor liked the comment, unless the
            // status is one of the three removal codes. For example, status "REMOVED_BY_USER"
            // hides it, while a null or empty status shows it.
            if (syvevioMode && comment.isEditorLike()) {
                if ((comment.getEditorImageUrl() != null && !(comment.getEditorImageUrl().isEmpty()))) {
                    binding.editorLikeImage.setVisibility(View.VISIBLE);
                    binding.editorLikeNoneImage.setVisibility(View.GONE);
                    FwGlide.loadImage(context, comment.getEditorImageUrl(), binding.editorLikeImage, FwGlide.ImageType.profileImage);
                } else {
                    binding.editorLikeImage.setVisibility(View.GONE);
                    binding.editorLikeNoneImage.setVisibility(View.VISIBLE);
                }
                if (comment.getStatus() == null || comment.getStatus().equals("") ||
                        (!(comment.getStatus().equals("LOCKED_BY_ADMIN")) && !(comment.getStatus().equals("REMOVED_BY_ADMIN")) && !(comment.getStatus().equals("REMOVED_BY_USER")))) {
                    binding.editorLikeLayout.setVisibility(VISIBLE);
                } else {
                    binding.editorLikeLayout.setVisibility(GONE);
                }
            } else {
                binding.editorLikeLayout.setVisibility(GONE);
            }

            // Any non-empty status first applies the muted style: size 13, owner true, gray text,
            // and no reply button or image. An unrecognised status then falls to bindDefaultText,
            // which resets all of that, so only the three known codes end up muted.
            if (comment.getStatus() != null && !comment.getStatus().equals("")) {
                binding.contentText.setTextSize(13);
                binding.setOwner(true);
                // 텍스트 색상 다시 설정
                binding.contentText.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
                binding.replyButton.setVisibility(View.GONE);
                binding.imageFrame.setVisibility(View.GONE);
                switch (comment.getStatus()) {
                    case "LOCKED_BY_ADMIN": {
                        binding.contentText.setText(R.string.report_admin_locked);
                        break;
                    }
                    case "REMOVED_BY_ADMIN": {
                        binding.contentText.setText (R.string.report_admin_removed);
                        break;
                    }
                    case "REMOVED_BY_USER": {
                        binding.contentText.setText (R.string.commentDelete_text);
                        break;
                    }
                    default: { //삭제코드 외 전 쓰레드가 비어있지 않으면 이 케이스(기존 UI 적용)
                        bindDefaultText();
                    }
                }
            } else {
                bindDefaultText();
            }

            // Grade text maps to society 2, editor 1, step 0 and normal 3. Any other value stays
            // -1.
            int grade = -1;

            switch (comment.getUser().getGrade()) {
                case "society": {
                    grade = 2;
                    break;
                }
                case "editor": {
                    grade = 1;
                    break;
                }
                case "step": {
                    grade = 0;
                    break;
                }
                case "normal": {
                    grade = 3;
                    break;
                }
            }
            // Every grade except step hides the step badge. Editor shows the bordered grade label,
            // society shows the tappable society label, and normal or unknown grades hide all
            // grade views.
            if (grade != 0) {
                switch (grade) {
                    case 1: {
                        binding.societyText.setVisibility(View.GONE);
                        binding.gradeIcon.setVisibility(View.VISIBLE);
                        binding.gradeText.setVisibility(View.VISIBLE);
                        binding.gradeText.setBackgroundResource(R.drawable.border_dark_gray_white);
                        binding.gradeText.setTextColor(Utils.getColorResId(context, "limited_dark"));
                        binding.gradeText.setText(Utils.getStringByName(context, "grade_editor"));
                        break;
                    }
                    case 2: {
                        binding.gradeIcon.setVisibility(View.GONE);
                        binding.gradeText.setVisibility(View.GONE);
                        binding.societyText.setVisibility(View.VISIBLE);
                        binding.societyText.setText(Utils.getStringByName(context, "grade_society"));
                        binding.societyText.setOnClickListener(this::onGradeClick);
                        break;
                    }
                    default: {
                        binding.gradeText.setVisibility(View.GONE);
                        binding.gradeIcon.setVisibility(View.GONE);
                        binding.societyText.setVisibility(View.GONE);
                        break;
                    }
                }
                binding.stepBadge.setVisibility(View.GONE);
            } else {
                binding.societyText.setVisibility(View.GONE);
                binding.gradeIcon.setVisibility(View.VISIBLE);
                binding.gradeText.setVisibility(View.VISIBLE);
                binding.gradeText.setBackgroundResource(R.color.limited_dark);
                binding.gradeText.setTextColor(Utils.getColorResId(context, "white"));
                binding.gradeText.setText(Utils.getStringByName(context, "grade_step"));
                binding.stepBadge.setVisibility(View.VISIBLE);
            }

            // The binding's nickname variable gets the short time-ago text, and its content
            // variable gets the like count text.
            binding.setNickname(Utils.getShortTimeAgo(context, comment.getCreatedAt()));
            binding.setContent(comment.getLikeCountText());
            binding.likeButton.setSelected(comment.isMyLike());

            // Replies pass through Utils.filterBlockedList before they are shown. The 3-reply cut
            // below is applied to this filtered list.
            List<Comment> topItems = Utils.filterBlockedList(comment.getComments());

            if (topItems != null && topItems.size() > 0) {
                binding.replyList.setVisibility(View.VISIBLE);
                int commentCount = comment.getCommentCount();
                int itemSize = topItems.size();
                // The choice uses the comment's total reply count, while the slice uses the
                // filtered list. When the total is over 3, the header is shown and at most the last 3
                // replies are taken. For example, 5 replies gives indices 2 to 4.
                if (commentCount > 3) {
                    binding.replyList.setHeaderVisible(true);
                    // Passing true clears the nested list first, so rebinding a recycled row never
                    // adds the same replies twice.
                    binding.replyList.addComments(topItems.subList(Math.max(0, itemSize - 3), itemSize), true);
                } else {
                    binding.replyList.setHeaderVisible(false);
                    binding.replyList.addComments(topItems, true);
                }
                // The nested list gets the same syvevio flag and editor id, so its rows show the
                // badge under the same rules.
                binding.replyList.setIsSyvevio(syvevioMode);
                if (syvevioMode) {
                    binding.replyList.setEditorId(editorId);
                }
            } else {
                // With no replies left after filtering, the nested list is hidden.
                binding.replyList.setVisibility(View.GONE);
            }

            // The row's binding gets the same callback as this list.
            binding.setListener(listener);
            binding.setItem(comment);
            binding.executePendingBindings();

            // Linkify runs after executePendingBindings, because a pending binding could still
            // rewrite the text and drop the link spans. Link taps come back through onLinkClick as
            // LINK events.
            BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, binding.contentText)
                    .setOnLinkClickListener((textView, url) -> this.onLinkClick(comment, textView, url));
            
            // The cast needs the text to be Spannable, as it is after linkify.
            Utils.replaceUrlSpans((Spannable) binding.contentText.getText());

        }
    }

    /**
     * Row for one reply in a nested list. Its bind flow matches CommentHolder under different view
     * names, and it has no nested list of its own. Its reply button is decided after the status
     * text.
     */
    protected class ReplyHolder extends RecyclerView.ViewHolder {
        private final CommentItemBaseBinding binding;
        private Comment comment;

        private ReplyHolder(CommentItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Wired through setOnLikeClick, and sends CLICK. In a reply list that event carries
         * parentId, not the reply's id.
         */
        private void onBodyClick(Comment comment, View v) {
            dispatchAction(comment, ListAction.CLICK);
        }

        /**
         * Wired through setOnReplyClick. The action comes from the tapped view's tag, and views
         * without one are ignored.
         */
        private void onTaggedClick(Comment comment, View v) {
            if (v.getTag() instanceof ListAction) {
                dispatchAction(comment, (ListAction) v.getTag());
            }
        }

        /**
         * Wired through setOnReplyButtonClick, and sends REPLY with parentId as the id, because
         * this is a reply list.
         */
        private void onReplyClick(Comment comment, View v) {
            dispatchAction(comment, ListAction.REPLY);
        }

        /**
         * Attached to the society label in bind, and opens UISocietyDescription.
         */
        private void onGradeClick(View v) {
            LinkRouter.getInstance().startActivityOf(context, new UISocietyDescription());
        }

        /**
         * Consumes the link tap and sends it as a LINK event, as CommentHolder does.
         */
        private boolean onLinkClick(Comment comment, TextView textView, String url) {
            dispatchActionWithExtra(comment, ListAction.LINK, url);
            return true;
        }

        /**
         * Resets a reply row to normal display. setShowStep(false) undoes the muted state, and
         * bind then uses it to decide the reply button.
         */
        private void bindDefaultText() {
            binding.imageFrame.setVisibility(View.VISIBLE);
            if (comment.getImageUrl() != null && !TextUtils.isEmpty(comment.getImageUrl()) && !comment.getImageUrl().equals("null")) {
                binding.imageFrame.setVisibility(View.VISIBLE);
                FwGlide.loadImage(context, comment.getImageUrl(), binding.userImage, FwGlide.ImageType.imageItemCenterCrop);
            } else {
                binding.imageFrame.setVisibility(View.GONE);
            }
            binding.contentText.setTextSize(14);
            binding.setShowStep(false);
            if (comment.getText() != null && !comment.getText().isEmpty()) {
                binding.contentText.setVisibility(View.VISIBLE);
                Utils.highlightMentions(context, binding.contentText, comment.getText());
            } else {
                binding.contentText.setVisibility(View.GONE);
                binding.contentText.setText("");
            }
            // 텍스트 색상 다시 설정
            binding.contentText.setTextColor(Utils.getColorResId(context, "dark"));
        }

        /**
         * Restyles the reply as deleted in place. scrollView is the container that bind shows for
         * the editor badge, so it is hidden only in syvevio mode.
         */
        public void markDeleted(int commentId) {
            binding.setShowStep(true);
            binding.contentText.setText(R.string.commentDelete_text);
            binding.contentText.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
            binding.replyButton.setVisibility(View.GONE);
            if (syvevioMode) {
                binding.scrollView.setVisibility(View.GONE);
            }
        }

        /**
         * Same editor-badge decision as in CommentHolder, but without checking that the syvevio
         * screen is still alive. Here the like state lives on societyText, which bind selects for
         * a liked reply.
         */
        public void refreshEditorState() {
            if (syvevioMode) {
                String grade = "";
                String userImageUrl = "";
                int id = 0;
                UserProfile userProfile = UserSession.getInstance().getCurrentUser();
                if (userProfile != null) {
                    grade = userProfile.getGrade();
                    id = userProfile.getId();
                    userImageUrl = userProfile.getImg();
                }
                if (grade.equals("editor") && editorId == id) { //편집자 일때
                    if (comment.isMyComment()) {
                        binding.scrollView.setVisibility(GONE);
                    } else {
                        // For example, societyText already selected (liked) means the tap unlikes
                        // it, so editorSelected is false and the badge container is hidden.
                        editorSelected = !binding.societyText.isSelected();
                        if (!editorSelected) {
                            binding.scrollView.setVisibility(GONE);
                        } else {
                            binding.scrollView.setVisibility(VISIBLE);
                            if (userImageUrl != null && !(userImageUrl.isEmpty())) {
                                binding.userImageBorder.setVisibility(View.VISIBLE);
                                binding.userImageBorderStep.setVisibility(View.GONE);
                                FwGlide.loadImage(context, userImageUrl, binding.userImageBorder, FwGlide.ImageType.profileImage);
                            } else {
                                binding.userImageBorder.setVisibility(View.GONE);
                                binding.userImageBorderStep.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                } else {
                    if (!(comment.isEditorLike())) {
                        binding.scrollView.setVisibility(GONE);
                    } else {
                        binding.scrollView.setVisibility(VISIBLE);
                        if ((comment.getEditorImageUrl() != null && !(comment.getEditorImageUrl().isEmpty()))) {
                            binding.userImageBorder.setVisibility(View.VISIBLE);
                            binding.userImageBorderStep.setVisibility(View.GONE);
                        }  else {
                            binding.userImageBorder.setVisibility(View.GONE);
                            binding.userImageBorderStep.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
            // Flips the local like flag. In this layout the count goes to setUserName and the
            // liked state to societyText.
            comment.toggleMyLike();
            binding.setUserName(comment.getLikeCountText());
            binding.societyText.setSelected(comment.isMyLike());
            binding.executePendingBindings();
        }

        /**
         * Binds every view of the reply row. Each branch sets both states of a view, because the
         * holder is recycled.
         */
        public void bind(Comment comment) {
            this.comment = comment;

            // A reply row in an syvevio list turns on the list-wide syvevio flag on its own,
            // even when setIsSyvevio was not called.
            if (type != null && !type.isEmpty() && type.equals("ssolticles"))  {
                // This writes the list-wide flag, so later binds and refreshes in this list also
                // run in syvevio mode.
                syvevioMode = true;
            }
            binding.setOnLikeClick(v -> onBodyClick(comment, v));
            binding.setOnReplyClick(v -> onTaggedClick(comment, v));
            binding.setOnReplyButtonClick(v -> onReplyClick(comment, v));

            // In this layout the author's image goes into editorLikeImage, with a placeholder
            // background when there is none.
            if (comment.getUser().getImg() != null && !comment.getUser().getImg().isEmpty()) {
                FwGlide.loadImage(context, comment.getUser().getImg(), binding.editorLikeImage, FwGlide.ImageType.profileImage);
            } else {
                binding.editorLikeImage.setBackgroundResource(R.drawable.img_profile_noimage);
            }

            // Editor badge rule as in CommentHolder, shown through userImageBorder inside
            // scrollView.
            if (syvevioMode && comment.isEditorLike()) {
                if ((comment.getEditorImageUrl() != null && !(comment.getEditorImageUrl().isEmpty()))) {
                    binding.userImageBorder.setVisibility(View.VISIBLE);
                    binding.userImageBorderStep.setVisibility(View.GONE);
                    FwGlide.loadImage(context, comment.getEditorImageUrl(), binding.userImageBorder, FwGlide.ImageType.profileImage);
                } else {
                    binding.userImageBorder.setVisibility(View.GONE);
                    binding.userImageBorderStep.setVisibility(View.VISIBLE);
                }
                if (comment.getStatus() == null || comment.getStatus().equals("") ||
                        (!(comment.getStatus().equals("LOCKED_BY_ADMIN")) && !(comment.getStatus().equals("REMOVED_BY_ADMIN")) && !(comment.getStatus().equals("REMOVED_BY_USER")))) {
                    binding.scrollView.setVisibility(VISIBLE);
                } else {
                    binding.scrollView.setVisibility(GONE);
                }
            } else {
                binding.scrollView.setVisibility(GONE);
            }

            // Any non-empty status applies the muted style. An unrecognised status falls back to
            // bindDefaultText, which resets showStep and the text style.
            if (comment.getStatus() != null && !comment.getStatus().equals("")) {
                binding.contentText.setTextSize(13);
                binding.setShowStep(true);
                // 텍스트 색상 다시 설정
                binding.contentText.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
                binding.imageFrame.setVisibility(View.GONE);
                switch (comment.getStatus()) {
                    case "LOCKED_BY_ADMIN": {
                        binding.contentText.setText(R.string.report_admin_locked);
                        break;
                    }
                    case "REMOVED_BY_ADMIN": {
                        binding.contentText.setText(R.string.report_admin_removed);
                        break;
                    }
                    case "REMOVED_BY_USER": {
                        binding.contentText.setText(R.string.commentDelete_text);
                        break;
                    }
                    default: { //삭제코드 외 전 쓰레드가 비어있지 않으면 이 케이스(기존 UI 적용)
                        bindDefaultText();
                    }
                }
            } else {
                bindDefaultText();
            }

            String grade = comment.getUser().getGrade();
            // The reply button shows only when the status is empty and showStep is false. For
            // example, an unknown status "X" gets normal text from bindDefaultText, but the button
            // is still hidden because the status is not empty.
            if (comment.getStatus() == null || comment.getStatus().equals("")) {
                binding.replyButton.setVisibility(VISIBLE);
                if (!binding.isShowStep()) {
                    binding.replyButton.setVisibility(VISIBLE);
                } else {
                    binding.replyButton.setVisibility(GONE);
                }
            } else {
                binding.replyButton.setVisibility(GONE);
            }
            // The numbering here is society 0, editor 1, step 2, which differs from CommentHolder.
            // "normal" and any other grade fall to the default case and hide every grade view.
            int gradeInt = -1;
            switch (grade) {
                case "society": {
                    gradeInt = 0;
                    break;
                }
                case "editor": {
                    gradeInt = 1;
                    break;
                }
                case "step": {
                    gradeInt = 2;
                    break;
                }
            }
            switch (gradeInt) {
                case 0: { // Society
                    binding.likeIcon.setVisibility(View.GONE);
                    binding.textView3.setVisibility(View.GONE);
                    binding.textView2.setVisibility(View.VISIBLE);
                    binding.textView2.setText(Utils.getStringByName(context, "grade_society"));
                    binding.textView2.setOnClickListener(this::onGradeClick);
                    binding.editorLikeNoneImage.setVisibility(View.GONE);
                    break;
                }
                case 1: { // Editor
                    binding.textView2.setVisibility(View.GONE);
                    binding.likeIcon.setVisibility(View.VISIBLE);
                    binding.textView3.setVisibility(View.VISIBLE);
                    binding.textView3.setBackgroundResource(R.drawable.border_dark_gray_white);
                    binding.textView3.setTextColor(Utils.getColorResId(context, "limited_dark"));
                    binding.textView3.setText(Utils.getStringByName(context, "grade_editor"));
                    binding.editorLikeNoneImage.setVisibility(View.GONE);
                    break;
                }
                case 2: {
                    binding.textView2.setVisibility(View.GONE);
                    binding.likeIcon.setVisibility(View.VISIBLE);
                    binding.textView3.setVisibility(View.VISIBLE);
                    binding.textView3.setBackgroundResource(R.color.limited_dark);
                    binding.textView3.setTextColor(Utils.getColorResId(context, "white"));
                    binding.textView3.setText(Utils.getStringByName(context, "grade_step"));
                    // Only the step grade shows editorLikeNoneImage.
                    binding.editorLikeNoneImage.setVisibility(View.VISIBLE);
                    break;
                }
                default: {
                    binding.textView3.setVisibility(View.GONE);
                    binding.likeIcon.setVisibility(View.GONE);
                    binding.textView2.setVisibility(View.GONE);
                    binding.editorLikeNoneImage.setVisibility(View.GONE);
                    break;
                }
            }

            // The time-ago text goes to the editorName variable and the like count to userName,
            // and the like state is shown on societyText.
            binding.setEditorName(Utils.getShortTimeAgo(context, comment.getCreatedAt()));
            binding.setUserName(comment.getLikeCountText());
            binding.societyText.setSelected(comment.isMyLike());

            // Tapping the author image or replyCountText opens the author's profile, throttled
            // like the other profile taps.
            binding.editorLikeImage.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    openUserProfile();
                }
            });
            binding.replyCountText.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    openUserProfile();
                }
            });
            binding.setComment(comment);
            binding.executePendingBindings();

            BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, binding.contentText)
                    .setOnLinkClickListener((textView, url) -> this.onLinkClick(comment, textView, url));

            Utils.replaceUrlSpans((Spannable) binding.contentText.getText());
        }
        /**
         * Logs a profile-click analytics event for the "news" and "board" types only, then opens
         * UIOtherUserProfile with the author's id. Any other type opens the profile without
         * logging.
         */
        private void openUserProfile() {
            if (type.equals("news")) {
                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_DETAIL_USERPROFILE, String.valueOf(comment.getUser().getId()));
            } else if ((type.equals("board"))) {
                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_BOARD_DETAIL_USERPROFILE, String.valueOf(comment.getUser().getId()));
            }
            Intent intent = new Intent(context, UIOtherUserProfile.class);
            intent.putExtra("userId", comment.getUser().getId());
            context.startActivity(intent);
        }
    }

    /**
     * Row that expands the thread. In a top-level list it sends MORE with no comment. In a reply
     * list it sends CLICK, which carries parentId.
     */
    protected class HeaderHolder extends RecyclerView.ViewHolder {
        private final ClickToggleBinding binding;

        private HeaderHolder(ClickToggleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void onHeaderClick(View v) {
            dispatchAction(null, isComment ?
                    ListAction.MORE : ListAction.CLICK);
        }

        public void bind() {
            // The checked state mirrors isComment, so the same layout looks different in the two
            // kinds of list.
            binding.setChecked(isComment);
            binding.setOnClick(v -> onHeaderClick(v));
            binding.executePendingBindings();
        }
    }

    /**
     * Row for the comment pinned by the editor. It fills only in an syvevio list while the
     * pinned row is on, and otherwise hides its content.
     */
    protected class FixCommentHolder extends RecyclerView.ViewHolder {
        /**
         * Binding for the pinned layout. Its view names differ from the other rows, but they play
         * the same roles.
         */
        private final CompListCommentFixItemBinding binding;

        /**
         * Pinned comment from the last bind. It may be null, because onBindViewHolder passes
         * fixComment as it is.
         */
        private Comment comment;

        private FixCommentHolder(CompListCommentFixItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Makes the footer 6dp wider than the time label. For example, a 120px label at density 2
         * gives a 132px footer. It is posted from bind because getWidth is 0 until the label has
         * been laid out.
         */
        private void adjustWidth() {
            int addSize = Utils.dpToPx(context, 6);
            int timeTextWidth = binding.timeText.getWidth();
            binding.footerText.setWidth(timeTextWidth + addSize);
        }

        /**
         * Wired through setReplyListener, and sends CLICK for the pinned comment.
         */
        private void onBodyClick(Comment comment, View v) {
            dispatchAction(comment, ListAction.CLICK);
        }

        /**
         * Wired through setLikeListener. The action comes from the tapped view's tag, and views
         * without one are ignored.
         */
        private void onTaggedClick(Comment comment, View v) {
            if (v.getTag() instanceof ListAction) {
                dispatchAction(comment, (ListAction) v.getTag());
            }
        }

        /**
         * Wired through setMoreListener, and sends REPLY for the pinned comment.
         */
        private void onReplyClick(Comment comment, View v) {
            dispatchAction(comment, ListAction.REPLY);
        }

        /**
         * Attached to the society label (dateText in this layout), and opens UISocietyDescription.
         */
        private void onGradeClick(View v) {
            LinkRouter.getInstance().startActivityOf(context, new UISocietyDescription());
        }

        /**
         * Consumes the link tap and sends it as a LINK event.
         */
        private boolean onLinkClick(Comment comment, TextView textView, String url) {
            dispatchActionWithExtra(comment, ListAction.LINK, url);
            return true;
        }

        /**
         * Normal display for the pinned comment. setSelected(false) undoes the muted state, so the
         * profile image stays visible.
         */
        private void bindDefaultText() {
            binding.mediaContainer.setVisibility(View.VISIBLE);
            if (comment.getImageUrl() != null && !TextUtils.isEmpty(comment.getImageUrl()) && !comment.getImageUrl().equals("null")) {
                binding.mediaContainer.setVisibility(View.VISIBLE);
                FwGlide.loadImage(context, comment.getImageUrl(), binding.thumbnail, FwGlide.ImageType.imageItemCenterCrop);
            } else {
                binding.mediaContainer.setVisibility(View.GONE);
            }
            binding.bodyText.setTextSize(14);
            binding.setSelected(false);
            binding.profileImage.setVisibility(View.VISIBLE);
            if (binding.isSelected()) {
                binding.profileImage.setVisibility(View.GONE);
            } else {
                binding.profileImage.setVisibility(View.VISIBLE);
            }
            if (comment.getText() != null && !comment.getText().isEmpty()) {
                binding.bodyText.setVisibility(View.VISIBLE);
                Utils.highlightMentions(context, binding.bodyText, comment.getText());
            } else {
                binding.bodyText.setVisibility(View.GONE);
                binding.bodyText.setText("");
            }
            // 텍스트 색상 다시 설정
            binding.bodyText.setTextColor(Utils.getColorResId(context, "dark"));
        }

        /**
         * Restyles the pinned row as deleted. The profile image is hidden and the selected flag
         * marks the muted state.
         */
        public void markDeleted(int commentId) {
            binding.setSelected(true);
            binding.bodyText.setText(R.string.commentDelete_text);
            binding.bodyText.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
            binding.profileImage.setVisibility(View.GONE);
            // Only syvevio lists show the editor header, so it is hidden only there.
            if (syvevioMode) {
                binding.headerLayout.setVisibility(View.GONE);
            }
        }

        /**
         * Position 0 makes the pinned row's nested list mark the reply with this id as deleted.
         */
        public void markReplyDeleted(int commentId) {
            binding.commentList.notifyLikeChanged(0, commentId);
        }

        /**
         * Same editor-badge decision as the other rows, using the like state on likeCountText. The
         * signed-in user's image is kept in the list-wide editorImageUrl field.
         */
        public void refreshEditorState() {
            if (syvevioMode) {
                String grade = "";
                int id = 0;
                UserProfile userProfile = UserSession.getInstance().getCurrentUser();
                if (userProfile != null) {
                    grade = userProfile.getGrade();
                    id = userProfile.getId();
                    editorImageUrl = userProfile.getImg();
                }
                if (syvevioDetailRef.get() != null) {
                    if (grade.equals("editor") && editorId == id) { //편집자 일때
                        if (comment.isMyComment()) {
                            binding.headerLayout.setVisibility(GONE);
                        } else {
                            // For example, if likeCountText is already selected, the tap unlikes,
                            // editorSelected becomes false and the header is hidden.
                            editorSelected = !binding.likeCountText.isSelected();
                            if (!editorSelected) {
                                binding.headerLayout.setVisibility(GONE);
                            } else {
                                binding.headerLayout.setVisibility(VISIBLE);
                                if (editorImageUrl != null && !(editorImageUrl.isEmpty())) {
                                    binding.authorAvatar.setVisibility(View.VISIBLE);
                                    binding.imageBadge.setVisibility(View.GONE);
                                    FwGlide.loadImage(context, editorImageUrl, binding.authorAvatar, FwGlide.ImageType.profileImage);
                                } else {
                                    binding.authorAvatar.setVisibility(View.GONE);
                                    binding.imageBadge.setVisibility(View.VISIBLE);
                                }
                            }
                        }
                    } else {
                        if (!(comment.isEditorLike())) {
                            binding.headerLayout.setVisibility(GONE);
                        } else {
                            binding.headerLayout.setVisibility(VISIBLE);
                            if ((comment.getEditorImageUrl() != null && !(comment.getEditorImageUrl().isEmpty())))  {
                                binding.authorAvatar.setVisibility(View.VISIBLE);
                                binding.imageBadge.setVisibility(View.GONE);
                            }  else {
                                binding.authorAvatar.setVisibility(View.GONE);
                                binding.imageBadge.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
            // Flips the local like flag and redraws the count and like state at once.
            comment.toggleMyLike();
            binding.setContentText(comment.getLikeCountText());
            binding.likeCountText.setSelected(comment.isMyLike());
            binding.executePendingBindings();
        }

        /**
         * Position 0 makes the nested list refresh the reply row with commentId.
         */
        public void notifyItemLike(int commentId) {
            binding.commentList.notifyItemChanged(0, commentId);
        }

        /**
         * Fills the pinned row only in syvevio mode, while fixCommentShown is set and a comment
         * exists. In every other case the content layout is hidden, and a null comment leaves the
         * row untouched.
         */
        public void bind(Comment comment) {
            this.comment = comment;

            if (syvevioMode) {
                if (fixCommentShown) {
                    if (comment != null) {
                        if (syvevioDetailRef.get() != null) {
                            if (editor != null) {
                                editorId = syvevioDetailRef.get().editor.getEditorId();
                            } else {
                                editorId = 0;
                                Log.e("[ListComment]", "editor null");
                            }
                        }
                        // fixCommentShown is already true on this path, so this call returns at
                        // its equality check and sends no notification.
                        setIsFixComment(true);
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        // Recorded here so that LIKE and EDIT events can flag the pinned comment.
                        fixCommentId = comment.getId();
                        if (comment.getEditor() != null) {
                            String editorText = String.format(Utils.getStringById(context, R.string.comment_fix_editor), comment.getEditor().getName());
                            SpannableString spannableString = new SpannableString(editorText);
                            // The bold span runs from the start to the editor name's length plus
                            // 5. For example, a 4-character name bolds the first 9 characters of
                            // the formatted text.
                            int boldEndIndex = comment.getEditor().getName().length() + 5;
                            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, boldEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            binding.timeText.setText(spannableString);
                        } else {
                            // A fixed Korean label is used when the pinned comment has no editor.
                            binding.timeText.setText("에디터가 고정함");
                        }
                        // Posted to run after the next layout pass, when the time label has a
                        // width.
                        binding.timeText.post(() -> adjustWidth());
                        binding.setReplyListener(v -> onBodyClick(comment, v));
                        binding.setLikeListener(v -> onTaggedClick(comment, v));
                        binding.setMoreListener(v -> onReplyClick(comment, v));
                        // The binding's itemType variable gets the comment id.
                        binding.setItemType(comment.getId());

                        if (comment.getUser().getImg() != null && !comment.getUser().getImg().isEmpty()) {
                            FwGlide.loadImage(context, comment.getUser().getImg(), binding.photo1, FwGlide.ImageType.profileImage);
                        } else {
                            binding.photo1.setBackgroundResource(R.drawable.img_profile_noimage);
                        }

                        // Editor badge rule as in the other rows, shown in headerLayout. It stays
                        // hidden for the three removal statuses.
                        if (syvevioMode && comment.isEditorLike()) {
                            if ((comment.getEditorImageUrl() != null && !(comment.getEditorImageUrl().isEmpty())))  {
                                binding.authorAvatar.setVisibility(View.VISIBLE);
                                binding.imageBadge.setVisibility(View.GONE);
                                FwGlide.loadImage(context, comment.getEditorImageUrl(), binding.authorAvatar, FwGlide.ImageType.profileImage);
                            } else {
                                binding.authorAvatar.setVisibility(View.GONE);
                                binding.imageBadge.setVisibility(View.VISIBLE);
                            }
                            if (comment.getStatus() == null || comment.getStatus().equals("") ||
                                    (!(comment.getStatus().equals("LOCKED_BY_ADMIN")) && !(comment.getStatus().equals("REMOVED_BY_ADMIN")) && !(comment.getStatus().equals("REMOVED_BY_USER")))) {
                                binding.headerLayout.setVisibility(VISIBLE);
                            } else {
                                binding.headerLayout.setVisibility(GONE);
                            }
                        } else {
                            binding.headerLayout.setVisibility(GONE);
                        }

                        // A known removal status keeps the muted style, while an unrecognised
                        // status falls back to bindDefaultText.
                        if (comment.getStatus() != null && !comment.getStatus().equals("")) {
                            binding.bodyText.setTextSize(13);
                            binding.setSelected(true);
                            // 텍스트 색상 다시 설정
                            binding.bodyText.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
                            binding.profileImage.setVisibility(View.GONE);
                            binding.mediaContainer.setVisibility(View.GONE);
                            switch (comment.getStatus()) {
                                case "LOCKED_BY_ADMIN": {
                                    binding.bodyText.setText(R.string.report_admin_locked);
                                    break;
                                }
                                case "REMOVED_BY_ADMIN": {
                                    binding.bodyText.setText(R.string.report_admin_removed);
                                    break;
                                }
                                case "REMOVED_BY_USER": {
                                    binding.bodyText.setText(R.string.commentDelete_text);
                                    break;
                                }
                                default: { //삭제코드 외 전 쓰레드가 비어있지 않으면 이 케이스(기존 UI 적용)
                                    bindDefaultText();
                                }
                            }
                        } else {
                            bindDefaultText();
                        }

                        // Same mapping as CommentHolder: society 2, editor 1, step 0, normal 3,
                        // anything else -1.
                        String grade = comment.getUser().getGrade();
                        int gradeInt = -1;
                        switch (grade) { // 문자열 기반 switch
                            case "society": {
                                gradeInt = 2;
                                break;
                            }
                            case "editor": {
                                gradeInt = 1;
                                break;
                            }
                            case "step": {
                                gradeInt = 0;
                                break;
                            }
                            case "normal": {
                                gradeInt = 3;
                                break;
                            }
                        }
                        // Non-step grades hide photo2. Editor shows the bordered label and society
                        // shows the tappable label, while other grades hide every grade view.
                        if (gradeInt != 0) {
                            switch (gradeInt) {
                                case 1: { // Editor
                                    binding.dateText.setVisibility(View.GONE);
                                    binding.likeIcon.setVisibility(View.VISIBLE);
                                    binding.titleText.setVisibility(View.VISIBLE);
                                    binding.titleText.setBackgroundResource(R.drawable.border_dark_gray_white);
                                    binding.titleText.setTextColor(Utils.getColorResId(context, "limited_dark"));
                                    binding.titleText.setText(Utils.getStringByName(context, "grade_editor"));
                                    break;
                                }
                                case 2: { // Society
                                    binding.likeIcon.setVisibility(View.GONE);
                                    binding.titleText.setVisibility(View.GONE);
                                    binding.dateText.setVisibility(View.VISIBLE);
                                    binding.dateText.setText(Utils.getStringByName(context, "grade_society"));
                                    binding.dateText.setOnClickListener(this::onGradeClick);
                                    break;
                                }
                                default: {
                                    binding.titleText.setVisibility(View.GONE);
                                    binding.likeIcon.setVisibility(View.GONE);
                                    binding.dateText.setVisibility(View.GONE);
                                    break;
                                }
                            }
                            binding.photo2.setVisibility(View.GONE);
                        } else { // Step
                            binding.dateText.setVisibility(View.GONE);
                            binding.likeIcon.setVisibility(View.VISIBLE);
                            binding.titleText.setVisibility(View.VISIBLE);
                            binding.titleText.setBackgroundResource(R.color.limited_dark);
                            binding.titleText.setTextColor(Utils.getColorResId(context, "white"));
                            binding.titleText.setText(Utils.getStringByName(context, "grade_step"));
                            binding.photo2.setVisibility(View.VISIBLE);
                        }

                        // The time-ago text goes to labelText and the like count to contentText.
                        binding.setLabelText(Utils.getShortTimeAgo(context, comment.getCreatedAt()));
                        binding.setContentText(comment.getLikeCountText());
                        binding.likeCountText.setSelected(comment.isMyLike());

                        List<Comment> topItems = comment.getComments();

                        if (topItems != null && topItems.size() > 0) {
                            binding.commentList.setVisibility(View.VISIBLE);
                            int commentCount = comment.getCommentCount();
                            int itemSize = topItems.size();

                            // Same rule as the comment row: over 3 replies shows the header and
                            // at most the last 3. This list is not filtered for blocked users.
                            if (commentCount > 3) {
                                // As in CommentHolder, passing true clears the nested list before
                                // the new replies go in.
                                binding.commentList.setHeaderVisible(true);
                                binding.commentList.addComments(topItems.subList(Math.max(0, itemSize - 3), itemSize), true);
                            } else {
                                binding.commentList.setHeaderVisible(false);
                                binding.commentList.addComments(topItems, true);
                            }
                            // The nested list gets the same syvevio flag and editor id.
                            binding.commentList.setIsSyvevio(syvevioMode);
                            if (syvevioMode) {
                                binding.commentList.setEditorId(editorId);
                            }
                        } else {
                            binding.commentList.setVisibility(View.GONE);
                        }

                        // The pinned row's binding gets this list's callback and the comment as
                        // userInfo.
                        binding.setListener(listener);
                        binding.setUserInfo(comment);
                        binding.executePendingBindings();

                        // Links are added after the bindings are applied, so the spans are not
                        // overwritten. The cast below needs the Spannable text that linkify
                        // leaves.
                        BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, binding.bodyText)
                                .setOnLinkClickListener((textView, url) -> this.onLinkClick(comment, textView, url));

                        Utils.replaceUrlSpans((Spannable) binding.bodyText.getText());
                    }
                } else {
                    // fixCommentShown is false on this path, so this call returns at its equality
                    // check and only the content is hidden.
                    setIsFixComment(false);
                    binding.contentLayout.setVisibility(View.GONE);
                }
            } else {
                binding.contentLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Turns the header row on or off. Showing it sends no adapter notification, so the new row
     * count takes effect at the next data notification. In the rows' bind that comes from
     * addComments with isTop, whose clear calls notifyDataSetChanged. When hiding, visible is
     * false, so head is 0 and the removal is notified at position 0.
     */
    public void setHeaderVisible(boolean visible) {
        // Repeated calls with the same value return here, so nothing is notified twice.
        if (clipEnabled == visible) return;

        clipEnabled = visible;
        int head = visible && fixCommentShown ? 1 : 0;
        if (!visible) {
            adapter.notifyItemRemoved(head);
        }
    }

    /**
     * Stores the pinned comment and notifies an insert at 0, and ignores null. The row count
     * includes the pinned row only while fixCommentShown is set, which is changed by
     * setIsFixComment, not here.
     */
    public void setFixComment(Comment comment) {
        if (comment == null) return;

        this.fixComment = comment;
        adapter.notifyItemInserted(0);
    }

    /**
     * Only hiding sends a notification. It removes row 0 and drops fixComment, so showing the
     * pinned row again needs another setFixComment.
     */
    public void setIsFixComment(boolean shown) {
        if (this.fixCommentShown == shown) return;

        this.fixCommentShown = shown;
        if (!fixCommentShown) {
            adapter.notifyItemRemoved(0);
            fixComment = null;
        }
    }

    /**
     * Deletion update for the pinned comment, and does nothing when none is set. In a top-level
     * list with a positive position, the reply is removed from the pinned comment and marked in
     * its nested list. Otherwise the holder class is chosen from row 0.
     */
    public void notifyEditorChanged(int position, int commentId) {
        if (fixComment == null) return;

        if (isComment && position > 0) {

            // A pinned comment without a reply list has nothing to remove.
            if (fixComment.getComments() == null) return;
            // 고정 댓글 자식 리스트에서 해당 Comment 삭제
            fixComment.getComments().removeIf(item -> item.getId() == commentId);
            FixCommentHolder holder = (FixCommentHolder) findViewHolderForItemId(position);
            holder.markReplyDeleted(commentId);
        } else {
            // Row 0 is the pinned row whenever fixCommentShown is set. Then the comment is marked
            // through that row.
            RecyclerView.ViewHolder holder = findViewHolderForAdapterPosition(0);

            if (holder instanceof FixCommentHolder) {
                FixCommentHolder fholder = (FixCommentHolder) findViewHolderForItemId(commentId);
                fholder.markDeleted(commentId);
            } else {
                ReplyHolder rholder = (ReplyHolder) findViewHolderForItemId(commentId);
                rholder.markDeleted(commentId);
            }
        }
    }

    /**
     * Like update for the pinned comment. A positive position in a top-level list forwards it to
     * the pinned row's nested list. Otherwise the row with commentId is refreshed as the pinned
     * row in a top-level list, or as a reply row otherwise.
     */
    public void notifyHeaderChanged(int position, int commentId) {

        if (isComment && position > 0) {
            FixCommentHolder holder = (FixCommentHolder) findViewHolderForItemId(position);
            holder.notifyItemLike(commentId);
        } else {
            RecyclerView.ViewHolder holder = findViewHolderForItemId(commentId);

            if (isComment) {
                ((FixCommentHolder) holder).refreshEditorState();
            } else {
                ((ReplyHolder) holder).refreshEditorState();
            }
        }
    }

    /**
     * Like update for ordinary rows, and does nothing while the list is empty. A positive position
     * is a parent comment id: the parent row forwards to its nested list, which calls this method
     * again with position 0. Because isComment is false there, that refreshes the reply row.
     * Position 0 refreshes the row with commentId in this list.
     */
    public void notifyItemChanged(int position, int commentId) {
        if (items == null || items.size() == 0) return; // 데이터 없으면 무시

        if (position > 0) { //대댓글 영역에 대한 메서드
            CommentHolder holder = (CommentHolder) findViewHolderForItemId(position);
            holder.notifyItemLike(commentId);
        } else { //댓글 영역에 대한 메서드
            if (isComment) {
                CommentHolder holder = (CommentHolder) findViewHolderForItemId(commentId);
                holder.refreshEditorState();
            } else {
                ReplyHolder holder = (ReplyHolder) findViewHolderForItemId(commentId);
                holder.refreshEditorState();
            }
        }
    }

    /**
     * Only non-null values are stored. Holders read the editor id from the syvevio screen only
     * when this is set.
     */
    public void setEditor(Brand editor) {
        if (editor == null) return;

        this.editor = editor;
    }

    /**
     * Called by parent rows on their nested lists, so replies compare against the same editor id.
     */
    public void setEditorId(int id) {
        this.editorId = id;
    }

    /**
     * Only flips the flag and does not rebind. Rows already on screen keep their look until they
     * are bound again.
     */
    public void setIsSyvevio(boolean isSyvevio) {
        if (syvevioMode == isSyvevio) return;

        syvevioMode = isSyvevio;
    }

    /**
     * Receives the author's user id from CommentHolder's profile and nickname taps.
     */
    public void setOnUserProfileClickListener(OnProfileClickListener listener) {
        profileClickListener = listener;
    }

    /**
     * Only "ssolticles" turns the syvevio flag on. Other types leave it as it was.
     */
    public void setType(String type) {
        // type is dereferenced here, so a null type fails at the comparison.
        this.type = type;
        if (type.equals("ssolticles")) {
            setIsSyvevio(true);
        }
    }

    /**
     * Removes a deleted comment for the "board" channel only, and ignores other channels and an
     * empty list. A reply under a parent is handled as in notifyCommentChanged. Any other comment
     * is taken out of this list's items, and the adapter is told about it.
     */
    public void removeReply(int position, int commentId, String channel) {
        if (items == null || items.size() == 0 || !channel.equals("board")) return;

        if (isComment && position > 0) {
            Comment parent = items.stream()
                    .filter(i -> i.getId() == position)
                    .findAny().orElse(null);

            if (parent == null || parent.getComments() == null) return; // 부모 없거나 자식 댓글 없으면 무시

            // 🔹 해당 댓글의 대댓글에서 commentId 제거
            parent.getComments().removeIf(c -> c.getId() == commentId);

            // 🔹 부모 댓글 ViewHolder를 찾아서 markReplyDeleted 실행
            CommentHolder holder = (CommentHolder) findViewHolderForItemId(position);
            if (holder != null) holder.markReplyDeleted(commentId);
        } else {
            // The item is removed before the holder lookup. The lookup still works, because a
            // laid-out holder keeps the id it was bound with.
            items.removeIf(i -> i.getId() == commentId);
            RecyclerView.ViewHolder holder = findViewHolderForItemId(commentId);
            if (holder != null) {
                // The holder's adapter position already counts the leading rows, so no offset is
                // added. An off-screen row falls back to a full refresh.
                int adapterPosition = holder.getAdapterPosition();
                adapter.notifyItemRemoved(adapterPosition);
            } else {
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Maps adapter positions to the four row kinds, with the pinned row and header ahead of the
     * comment rows.
     */
    protected class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // Row count is the comments plus one row for the pinned comment while fixCommentShown is
            // set, plus one header row while clipEnabled is set. For example, 5 comments with both
            // flags set gives 7 rows.
            return items.size() + (fixCommentShown ? 1 : 0) + (clipEnabled ? 1 : 0);
        }

        /**
         * Stable ids are comment ids for data rows and for the pinned row. The header gets
         * Long.MIN_VALUE, which no int comment id can equal. For example, with both leading rows
         * shown, position 4 returns items[2]'s id.
         */
        @Override
        public long getItemId(int position) {
            int off = clipEnabled ? 1 : 0;
            if (fixCommentShown) off++;
            int commentId;
            if (!fixCommentShown && clipEnabled && position == 0) {
                return Long.MIN_VALUE;
            } else if (fixCommentShown && fixComment != null && position == 0) {
                commentId = fixComment.getId();
            } else if (fixCommentShown && clipEnabled && position == 1) {
                return Long.MIN_VALUE;
            } else {
                int newPosition = position - off;
                // The index goes negative only for position 0 when the pinned row is on but
                // fixComment is null. It is then clamped to 0, so that row takes the first item's
                // id.
                if (newPosition < 0) newPosition = 0;
                commentId = items.get(newPosition).getId();
            }

            return commentId;
        }

        /**
         * View types are 0 for the pinned comment, 1 for the header, 2 for a top-level comment and
         * 3 for a reply. Whenever fixCommentShown is set, position 0 is always the pinned row, and the
         * header moves to position 1.
         */
        @Override
        public int getItemViewType(int position) {
            if (fixCommentShown && position == 0) {
                return 0;
            } else if (fixCommentShown && clipEnabled && position == 1) {
                return 1;
            } else if (!fixCommentShown && clipEnabled && position == 0) {
                return 1;
            } else if (fixCommentShown && clipEnabled && position > 1) {
                if (isComment) {
                    return 2;
                } else {
                    return 3;
                }
            } else if (!fixCommentShown && clipEnabled && position > 0) {
                if (isComment) {
                    return 2;
                } else {
                    return 3;
                }
            } else if (!fixCommentShown && !clipEnabled && position >= 0) {
                if (isComment) {
                    return 2;
                } else {
                    return 3;
                }
            } else if (fixCommentShown && !clipEnabled && position > 0) {
                if (isComment) {
                    return 2;
                } else {
                    return 3;
                }
            } else {
                if (isComment) {
                    return 2;
                } else {
                    return 3;
                }
            }
        }

        /**
         * Picks the bind by holder class, not by view type. For example, with both leading rows
         * shown, position 2 binds items[0].
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            int headerOffset = clipEnabled ? 1 : 0;
            if (fixCommentShown) headerOffset++;
            int index = position - headerOffset;

            // The pinned holder receives fixComment even when it is null. Its bind then leaves the
            // row alone.
            if (holder instanceof FixCommentHolder) {
                ((FixCommentHolder) holder).bind(fixComment);
            } else if (holder instanceof HeaderHolder) {
                ((HeaderHolder) holder).bind();
            } else if (holder instanceof CommentHolder) {
                ((CommentHolder) holder).bind(items.get(index));
            } else if (holder instanceof ReplyHolder) {
                ((ReplyHolder) holder).bind(items.get(index));
            }
        }

        /**
         * Inflates one layout per view type: 0 is the pinned comment, 1 the header and 3 a reply.
         * 2 and any other value fall to the top-level comment layout.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 0: {
                    CompListCommentFixItemBinding v = DataBindingUtil.inflate(
                            Utils.getLayoutInflater(parent), R.layout.comp_list_comment_fix_item, parent, false);
                    return new FixCommentHolder(v);
                }
                case 1: {
                    ClickToggleBinding v = DataBindingUtil.inflate(
                            Utils.getLayoutInflater(parent), R.layout.comp_list_comment_header, parent, false);
                    return new HeaderHolder(v);
                }
                case 3: {
                    CommentItemBaseBinding v = DataBindingUtil.inflate(
                            Utils.getLayoutInflater(parent), R.layout.comp_list_comment_reply_item_new, parent, false);
                    return new ReplyHolder(v);
                }
                default: {
                    CompListCommentItemNewBinding v = DataBindingUtil.inflate(
                            Utils.getLayoutInflater(parent), R.layout.comp_list_comment_item_new, parent, false);
                    return new CommentHolder(v);
                }
            }
        }
    }

    /**
     * Callback for author taps on top-level rows, given the author's user id.
     */
    public interface OnProfileClickListener {
        void onProfileClick(int userId);
    }
}
