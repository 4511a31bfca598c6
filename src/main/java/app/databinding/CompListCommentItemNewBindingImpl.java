/*
 * Binds a comment row. Eight setters each store a value, OR in one dirty bit (item 0x1, list
 * callback 0x4, owner 0x8, position 0x10, comment click 0x20, mLikeClickListener 0x40, nickname
 * 0x80, content 0x200), notify a property id and request a rebind; setOnLikeClick only stores its
 * value. executeBindings takes and clears the flags, copies every field into locals, derives the
 * company text and the owner visibilities, and applies each view update whose mask meets the
 * flags. The constructor maps twenty-five slots, passes them in the superclass's parameter order,
 * clears the tags and ends with invalidateAll, so the first pass binds everything.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.ListComment;
import com.makeramen.roundedimageview.RoundedImageView;

import app.analytics.ResultCallback;
import app.data.ListAction;
import app.data.ListEvent;
import app.model2.Comment;
import app.model2.UserProfile;

/**
 * Comment row binding. Each setter sets one dirty bit, and executeBindings updates only the views
 * whose mask matches. Bit 0x400 is the full-rebind bit, and every mask includes it.
 */
public class CompListCommentItemNewBindingImpl extends CompListCommentItemNewBinding  {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids 9 to 24 are views with ids only. Slots 1 to 8 are views that get bound values.
        sViewsWithIds.put(R.id.view_profile, 9);
        sViewsWithIds.put(R.id.ll_comment, 10);
        sViewsWithIds.put(R.id.userImage, 11);
        sViewsWithIds.put(R.id.userImage_border_step, 12);
        sViewsWithIds.put(R.id.ll_content, 13);
        sViewsWithIds.put(R.id.ll_comment_top, 14);
        sViewsWithIds.put(R.id.tv_step, 15);
        sViewsWithIds.put(R.id.tv_society, 16);
        sViewsWithIds.put(R.id.ll_comment_content, 17);
        sViewsWithIds.put(R.id.tv_text, 18);
        sViewsWithIds.put(R.id.image, 19);
        sViewsWithIds.put(R.id.rl_editor_like, 20);
        sViewsWithIds.put(R.id.riv_editor_like, 21);
        sViewsWithIds.put(R.id.riv_editor_like_none, 22);
        sViewsWithIds.put(R.id.iv_editor_like, 23);
        sViewsWithIds.put(R.id.iv_certification, 24);
    }
    /**
     * Starts with all bits set, so hasPendingBindings is true during construction; the
     * invalidateAll call in the constructor then narrows the flags to 0x400.
     */
    private long mDirtyFlags = -1L;

    public CompListCommentItemNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twenty-five slots: root plus ids up to 24.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private CompListCommentItemNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. For example, slot 8 is
        // passed first as the edit button.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (RoundedImageView) bindings[19]
            , (FrameLayout) bindings[3]
            , (ImageView) bindings[24]
            , (ImageView) bindings[23]
            , (ImageView) bindings[2]
            , (ConstraintLayout) bindings[0]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[17]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[13]
            , (ListComment) bindings[7]
            , (RoundedImageView) bindings[21]
            , (RoundedImageView) bindings[22]
            , (RelativeLayout) bindings[20]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[16]
            , (TextView) bindings[15]
            , (TextView) bindings[18]
            , (RoundedImageView) bindings[11]
            , (RoundedImageView) bindings[12]
            , (TextView) bindings[1]
            , (View) bindings[9]
            );
        // Clears the layout tags on bound views. The edit button, image layout and like view get
        // ListAction tags later, on a full rebind.
        this.icon4.setTag(null);
        this.imageFrame.setTag(null);
        this.icon1.setTag(null);
        this.root.setTag(null);
        this.replyList.setTag(null);
        this.text7.setTag(null);
        this.likeButton.setTag(null);
        this.replyButton.setTag(null);
        this.nicknameText.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Must come last: it sets 0x400 and requests a rebind only after every view field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void setOnProfileClick(View.OnClickListener LikeClickListener) {
        // Stores into mLikeClickListener, which is applied to the edit button, image layout and
        // like view under mask 0x440.
        this.mLikeClickListener = LikeClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        // Every notifying setter follows the same order: store the field, OR its bit under the
        // lock, notify its property id, then request a rebind. The bit has to be set before
        // requestRebind so the pass that runs sees it.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setOnLikeClick(View.OnClickListener ProfileClickListener) {
        // Only stores the listener. No dirty bit is set and no rebind is requested, and
        // executeBindings never reads this field.
        this.mProfileClickListener = ProfileClickListener;
    }
    @Override
    public void setNickname(String Nickname) {
        this.mNickname = Nickname;
        synchronized(this) {
            // Bit 0x80 matches only mask 0x480, so this rebinds text7 alone and leaves
            // nicknameText untouched.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Override
    public void setOwner(boolean Owner) {
        this.mIsOwner = Owner;
        synchronized(this) {
            // Bit 0x8 matches mask 0x408, so both owner visibilities are recomputed and applied
            // together.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }
    @Override
    public void setItem(Comment Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x1 reaches only mask 0x401: the company lookup and nicknameText. No other view
            // reads the item.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }
    @Override
    public void setContent(String Content) {
        this.mContent = Content;
        synchronized(this) {
            // Bit 0x200 matches only mask 0x600, the text of likeButton.
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(108);
        super.requestRebind();
    }
    @Override
    public void setListener(ResultCallback<ListEvent> CommentList) {
        this.mCommentList = CommentList;
        synchronized(this) {
            // Bit 0x4 matches mask 0x404, which calls ListComment.bindListener on replyList.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Bit 0x10 matches mask 0x410, which sends the position to replyList through
            // setParentIdOf.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(124);
        super.requestRebind();
    }
    @Override
    public void setOnCommentClick(View.OnClickListener CommentClickListener) {
        this.mCommentClickListener = CommentClickListener;
        synchronized(this) {
            // Bit 0x20 matches mask 0x420, which reattaches the listener on replyButton only.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags under the lock, so a setter that runs during binding sets a
        // new bit and triggers a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Fields are copied to locals once, so every update in this pass uses the same snapshot of
        // values.
        Comment item = mItem;
        ResultCallback<ListEvent> commentList = mCommentList;
        boolean isOwner = mIsOwner;
        int position = mPosition;
        View.OnClickListener commentClickListener = mCommentClickListener;
        View.OnClickListener likeClickListener = mLikeClickListener;
        String nickname = mNickname;
        String content = mContent;

        // These defaults apply only when the owner mask does not match, and the visibilities are
        // applied under that same mask, so the defaults never reach a view.
        boolean ownerInvisible = false;
        int ownerOneCommentVisibility = 0;
        int ownerOneSubcommentVisibility = 0;
        UserProfile proUserItem = null;

        String proUserCompany = null;
        // The company is read through item then user. A null item or user leaves it null, and the
        // company view gets null text.
        if ((dirtyFlags & 0x401L) != 0) {
                if (item != null) {
                    // read item.user
                    proUserItem = item.getUser();
                }

                // The value comes from getName on the user and is later written into nicknameText.
                if (proUserItem != null) {
                    // read item.user.company
                    proUserCompany = proUserItem.getName();
                }
        }

        // Extra bits 0x800 to 0x4000 record which branch was taken, and nothing in the code shown
        // tests them. Only the computed visibilities are applied.
        if ((dirtyFlags & 0x408L) != 0) {
            // Tests the same mask as the enclosing block, so it always runs whenever that block
            // does.
            if((dirtyFlags & 0x408L) != 0) {
                if(isOwner) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }

                // read isOwner ? View.VISIBLE : View.GONE
                ownerOneCommentVisibility = (isOwner) ? View.VISIBLE : View.GONE;
                // read !isOwner
                ownerInvisible = !isOwner;
            if((dirtyFlags & 0x408L) != 0) {
                if(ownerInvisible) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }

                // read !isOwner ? View.VISIBLE : View.GONE
                ownerOneSubcommentVisibility = (ownerInvisible) ? View.VISIBLE : View.GONE;
        }

        // One listener is attached to all three views; it runs when mLikeClickListener changes
        // (0x40) or on a full rebind.
        if ((dirtyFlags & 0x440L) != 0) {
            this.icon4.setOnClickListener(likeClickListener);
            this.imageFrame.setOnClickListener(likeClickListener);
            this.likeButton.setOnClickListener(likeClickListener);
        }
        // Action tags are set only on full rebind (0x400), since they never change. Click handlers
        // presumably tell views apart by tag, since one listener serves three views.
        if ((dirtyFlags & 0x400L) != 0) {
            this.icon4.setTag(ListAction.EDIT);
            this.imageFrame.setTag(ListAction.IMAGE);
            this.likeButton.setTag(ListAction.LIKE);
        }
        // Example: with isOwner true, icon1 is VISIBLE and likeButton and replyButton are GONE;
        // with isOwner false, icon1 is GONE and the other two are VISIBLE.
        if ((dirtyFlags & 0x408L) != 0) {
            this.icon1.setVisibility(ownerOneCommentVisibility);
            this.likeButton.setVisibility(ownerOneSubcommentVisibility);
            this.replyButton.setVisibility(ownerOneSubcommentVisibility);
        }
        if ((dirtyFlags & 0x404L) != 0) {
            // The list callback is rebound when the comment list changes (0x4) or on a full
            // rebind.
            ListComment.bindListener(this.replyList, commentList);
        }
        // Example: with position 3 and only bit 0x10 set, replyList gets parent id 3 and no other
        // view is touched.
        if ((dirtyFlags & 0x410L) != 0) {
            ListComment.setParentIdOf(this.replyList, position);
        }
        if ((dirtyFlags & 0x480L) != 0) {
            BindingAdapters.setText(this.text7, nickname);
        }
        if ((dirtyFlags & 0x600L) != 0) {
            // The like view's text comes from content (0x200), not from the item.
            BindingAdapters.setText(this.likeButton, content);
        }
        if ((dirtyFlags & 0x420L) != 0) {
            this.replyButton.setOnClickListener(commentClickListener);
        }
        // Runs under the same mask 0x401 as the lookup above, so proUserCompany is always freshly
        // computed whenever it is applied.
        if ((dirtyFlags & 0x401L) != 0) {
            BindingAdapters.setText(this.nicknameText, proUserCompany);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        // Reading under the same lock as the setters means a bit set on another thread is seen
        // here.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting only 0x400 makes every mask match, so every view is rebound once.
                mDirtyFlags = 0x400L;
        }
        // The views update when the requested pass runs, not inside this call.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, so no variable can be set through the generic id-based path; only the
        // typed setters work.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable field is registered and there is never a
        // change to handle.
        return false;
    }
}
