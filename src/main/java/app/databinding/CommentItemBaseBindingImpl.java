/*
 * Binds one comment row. Seven setters supply the user and editor names, a Comment, a step switch
 * and three click listeners. Each setter ORs its own bit into dirtyFlags under the lock: 0x1
 * userName, 0x2 comment, 0x10 showStep, 0x20, 0x40 and 0x100 for the listeners, and 0x80
 * editorName. executeBindings copies and clears those bits, derives the replyCountText string and
 * two visibilities, and rewrites only the views whose mask holds a changed bit or the full-rebind
 * bit 0x200 that invalidateAll sets.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.data.ListAction;
import app.model2.Comment;
import app.model2.UserProfile;

/**
 * Binds one comment row. The setter names do not match the fields they write (for example,
 * setOnReplyClick writes onImageClick), so follow the dirty bits, not the names.
 */
public class CommentItemBaseBindingImpl extends CommentItemBaseBinding  {

    /**
     * With no included layouts, only tagged views and the ids below are resolved.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Indexes 8 to 22 are found by id; 0 to 7 come from binding tags, which gives 23 slots.
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_comment, 8);
        sViewsWithIds.put(com.fw.ssoldot.R.id.userImage, 9);
        sViewsWithIds.put(com.fw.ssoldot.R.id.userImage_border_step, 10);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_content, 11);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_comment_reply_top, 12);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_reply_step, 13);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_reply_society, 14);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_comment_reply_content, 15);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_text, 16);
        sViewsWithIds.put(com.fw.ssoldot.R.id.image, 17);
        sViewsWithIds.put(com.fw.ssoldot.R.id.rl_editor_like, 18);
        sViewsWithIds.put(com.fw.ssoldot.R.id.riv_editor_like, 19);
        sViewsWithIds.put(com.fw.ssoldot.R.id.riv_editor_like_none, 20);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_editor_like, 21);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_reply_certification, 22);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot-2 view held by this class; it is visible only while showStep is true.
     */
    private final android.widget.ImageView replyBadge;

    public CommentItemBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private CommentItemBaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must follow the superclass parameter order. Two arguments of the same view
        // type in swapped positions still compile and bind the wrong view.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[17]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[19]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[20]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[9]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the binding tags of the eight tagged views in slots 0 to 7 so they are not
        // treated as unbound views later. rootLayout and replyBadge are held by this class; the
        // other six come from the superclass.
        this.icon.setTag(null);
        this.imageFrame.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.replyBadge = (android.widget.ImageView) bindings[2];
        this.replyBadge.setTag(null);
        this.stepText.setTag(null);
        this.societyText.setTag(null);
        this.replyButton.setTag(null);
        this.replyCountText.setTag(null);
        setRootTag(root);
        // Replaces the initial all-ones flags with 0x200, so the first pass writes every view,
        // including null listeners and null text.
        invalidateAll();
    }

    @Override
    public void setOnReplyClick(android.view.View.OnClickListener OnReplyClick) {
        // Stored in onImageClick under bit 0x40. It drives the edit button, the image frame and
        // the society text.
        this.onImageClick = OnReplyClick;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        // Each setter passes its own property id. The value is stored before the bit is set under
        // the lock, so a pass that sees the bit also sees the value.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setOnLikeClick(android.view.View.OnClickListener OnLikeClick) {
        // Stored in onReplyClick under bit 0x100. It drives the root layout's click listener.
        this.onReplyClick = OnLikeClick;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public void setEditorName(String EditorName) {
        this.editorName = EditorName;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }

    @Override
    public void setShowStep(boolean ShowStep) {
        // The field is primitive, so it reads false before any call. The first pass then shows
        // societyText and replyButton and hides replyBadge.
        this.showStep = ShowStep;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void setComment(Comment Comment) {
        // A null comment is accepted, and executeBindings then passes null to replyCountText.
        this.comment = Comment;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void setUserName(String UserName) {
        this.userName = UserName;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(110);
        super.requestRebind();
    }

    @Override
    public void setOnReplyButtonClick(android.view.View.OnClickListener OnLikeClickListener) {
        // Stored in onLikeClick under bit 0x20. It drives replyButton.
        this.onLikeClick = OnLikeClickListener;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(132);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the dirty bits under the lock so that changes made during binding
        // trigger another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read after the bits are cleared. A setter that races with this pass sets its
        // bit again, so its value is bound on the next pass at the latest.
        java.lang.String userName = this.userName;
        Comment comment = this.comment;
        boolean showStep = this.showStep;
        android.view.View.OnClickListener onLikeClick = this.onLikeClick;
        android.view.View.OnClickListener onImageClick = this.onImageClick;
        java.lang.String editorName = this.editorName;
        java.lang.String commentUser = null;
        android.view.View.OnClickListener onReplyClick = this.onReplyClick;
        int replyBadgeVisibility = 0;
        int stepVisibility = 0;

        // A null comment or a null user leaves commentUser null, and the loading text is then set
        // from null.
        if ((dirtyFlags & 0x202L) != 0) {
            UserProfile commentUserProfile = null;
            if (comment != null) {
                commentUserProfile = comment.getUser();
            }
            if (commentUserProfile != null) {
                commentUser = commentUserProfile.getName();
            }
        }
        // showStep switches the views: the reply badge is shown while the society and step texts
        // are gone, and the reverse when it is false. The extra bits set here are never read.
        if ((dirtyFlags & 0x210L) != 0) {

                if ((dirtyFlags & 0x210L) != 0) {
                    if (showStep) {
                        dirtyFlags |= 0x800L;
                    }
                    else {
                        dirtyFlags |= 0x400L;
                    }
                }
            // Example: showStep true gives replyBadgeVisibility VISIBLE and stepVisibility GONE;
            // showStep false gives GONE and VISIBLE.
            replyBadgeVisibility = showStep ? View.VISIBLE : View.GONE;
            boolean hideStep = !showStep;

                if ((dirtyFlags & 0x210L) != 0) {
                    if (hideStep) {
                        dirtyFlags |= 0x2000L;
                    }
                    else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            stepVisibility = hideStep ? View.VISIBLE : View.GONE;
        }
        // 0x240 combines onImageClick's bit 0x40 with the full bit. One listener is attached to
        // icon, imageFrame and societyText.
        if ((dirtyFlags & 0x240L) != 0) {
            this.icon.setOnClickListener(onImageClick);
            this.imageFrame.setOnClickListener(onImageClick);
            this.societyText.setOnClickListener(onImageClick);
        }
        // Only a full rebind (0x200) writes these tags. The click handler shared by the three
        // views can tell them apart by the ListAction tag.
        if ((dirtyFlags & 0x200L) != 0) {
            this.icon.setTag(ListAction.EDIT);
            this.imageFrame.setTag(ListAction.IMAGE);
            this.societyText.setTag(ListAction.LIKE);
        }
        // 0x300 means onReplyClick changed or a full rebind.
        if ((dirtyFlags & 0x300L) != 0) {
            this.rootLayout.setOnClickListener(onReplyClick);
        }
        // societyText and replyButton share stepVisibility, and replyBadge always takes the
        // opposite value.
        if ((dirtyFlags & 0x210L) != 0) {
            this.replyBadge.setVisibility(replyBadgeVisibility);
            this.societyText.setVisibility(stepVisibility);
            this.replyButton.setVisibility(stepVisibility);
        }
        // 0x280 covers editorName (0x80) and the full rebind; a null editorName is passed through
        // to stepText unchanged.
        if ((dirtyFlags & 0x280L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.stepText, editorName);
        }
        // societyText gets userName as its text here, on top of the listener, tag and visibility
        // set above.
        if ((dirtyFlags & 0x201L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.societyText, userName);
        }
        // 0x220 covers the listener given to setOnReplyButtonClick, which sets bit 0x20.
        if ((dirtyFlags & 0x220L) != 0) {
            this.replyButton.setOnClickListener(onLikeClick);
        }
        if ((dirtyFlags & 0x202L) != 0) {
            // replyCountText shows the comment user's name. Calling setComment again with the same
            // Comment still rewrites it, because the bit decides, not the value.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.replyCountText, commentUser);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including the all-ones start value.
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Sets only the full-rebind bit 0x200, which is included in every mask above.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every id, so values reach this binding only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }
}
