/*
 * Fills a post row from seven superclass fields: two strings, a Comment, two flags and two click
 * listeners. executeBindings copies them, works out texts, visibilities and a text color, then
 * writes them into the views; the second flag switches the row between its normal form and a
 * deleted form. Each block is gated by a mask that joins one input bit (0x1 to 0x40) with 0x80,
 * the bit invalidateAll sets. Only invalidateAll sets bits in this class, so each pass starts from
 * 0x80 and every block runs.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fw.ssoldot.R;
import com.makeramen.roundedimageview.RoundedImageView;

import app.data.ListAction;
import app.model2.Comment;
import app.model2.UserProfile;

public class PostItemBinding extends RoundedProfileBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two ids fill slots 9 and 10, both passed to the superclass as RoundedImageView; 11
        // below is the array size and slot 0 is the root FrameLayout.
        sViewsWithIds.put(R.id.userImage, 9);
        sViewsWithIds.put(R.id.image, 10);
    }

    private final FrameLayout imageLayout;
    private final ImageView userImageView;
    private final LinearLayout contentLayout;
    private final TextView dateView;
    private final TextView titleView;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public PostItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private PostItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                // views
                , (ImageView) bindings[3], (RoundedImageView) bindings[10], (FrameLayout) bindings[6], (TextView) bindings[8], (TextView) bindings[5], (RoundedImageView) bindings[9]
        );
        // Tags on the mapped views are cleared before setRootTag runs on the root.
        this.iconImage.setTag(null);
        this.frame.setTag(null);
        this.imageLayout = (FrameLayout) bindings[0];
        this.imageLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.dateView = (TextView) bindings[2];
        this.dateView.setTag(null);
        this.userImageView = (ImageView) bindings[4];
        this.userImageView.setTag(null);
        this.titleView = (TextView) bindings[7];
        this.titleView.setTag(null);
        this.nameView.setTag(null);
        this.descriptionView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Take the pending dirty bits and clear them
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Each field is read once into a local, and the rest of the pass uses that copy
        // throughout.
        String textText = this.descriptionText;
        Comment user = this.user;
        boolean expanded = this.flagA;
        boolean deleting = this.flagB;
        View.OnClickListener clickHandler = this.secondaryClickListener;
        String titleText = this.nameText;
        View.OnClickListener mainHandler = this.primaryClickListener;
        String userName = null;
        int expandViewVisibility = 0;
        int userNameVisibility = 0;
        int userImageVisibility = 0;
        int ppi = 0;
        int descriptionColor = 0;
        String editText = null;

        // The author name comes from user.getUser().getName(); if user or its UserProfile is null,
        // userName stays null and dateView is set to null text below.
        if ((dirtyFlags & 0x82L) != 0) {
            UserProfile userNameNullName = (user != null ? user.getUser() : null);
            if (userNameNullName != null) {
                userName = userNameNullName.getName();
            }
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Record the branch taken for the expanded state
            if ((dirtyFlags & 0x84L) != 0) {
                if (expanded) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            // The first flag only drives iconImage: true shows it, false removes it with GONE.
            expandViewVisibility = expanded ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            if ((dirtyFlags & 0x88L) != 0) {
                if (deleting) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
                } else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
                }
            }

            // 0x40000 means the comment text has to be read from the user
            if ((dirtyFlags & 0x8aL) != 0) {
                if (deleting) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }

            // Worked case for the second flag: true gives frame GONE, userImageView VISIBLE,
            // nameView GONE and a cool_gray description; false gives the reverse with a dark
            // description.
            if ((dirtyFlags & 0x88L) != 0) {
                userNameVisibility = deleting ? View.GONE : View.VISIBLE;
                userImageVisibility = deleting ? View.VISIBLE : View.GONE;
                boolean notDeleting = !deleting;
                if ((dirtyFlags & 0x88L) != 0) {
                    if (notDeleting) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                    } else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                    }
                }

                ppi = notDeleting ? View.VISIBLE : View.GONE;
                descriptionColor = notDeleting ? getColorFromResource(this.descriptionView, R.color.dark) : getColorFromResource(this.descriptionView, R.color.cool_gray);
            }
        }
        // Bit 0x40000 is set above only when the second flag is false, so the comment's own text
        // is read only for a normal row; a null user gives null.
        if ((dirtyFlags & 0x40000L) != 0) {
            editText = (user != null ? user.getText() : null);
        }

        // When the second flag is true, the delete string from resources replaces the text; when
        // 0x8a is clear editText is null, but the setText at the end is skipped under the same
        // mask anyway.
        if ((dirtyFlags & 0x8aL) != 0) {
            if (deleting) {
                editText = this.descriptionView.getResources().getString(R.string.commentDelete_text);
            }
        } else {
            editText = null;
        }

        if ((dirtyFlags & 0x84L) != 0) {
            this.iconImage.setVisibility(expandViewVisibility);
        }
        // Tags are set only on a full pass; iconImage, frame and nameView share the second click
        // listener below, and these ListAction tags are the only thing that differs between the
        // three.
        if ((dirtyFlags & 0x80L) != 0) {
            this.iconImage.setTag(ListAction.EDIT);
            this.frame.setTag(ListAction.IMAGE);
            this.nameView.setTag(ListAction.LIKE);
        }
        if ((dirtyFlags & 0x90L) != 0) {
            this.iconImage.setOnClickListener(clickHandler);
            this.frame.setOnClickListener(clickHandler);
            this.nameView.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 0x88L) != 0) {
            this.frame.setVisibility(userNameVisibility);
            this.userImageView.setVisibility(userImageVisibility);
            this.nameView.setVisibility(ppi);
            this.descriptionView.setTextColor(descriptionColor);

        }
        // primaryClickListener goes on contentLayout, gated by its bit 0x40 or by 0x80.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.contentLayout.setOnClickListener(mainHandler);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            TextViewBindingAdapter.setText(this.dateView, userName);
        }
        // The names cross: titleView shows nameText and nameView shows descriptionText, as read
        // into titleText and textText above.
        if ((dirtyFlags & 0xa0L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            TextViewBindingAdapter.setText(this.nameView, textText);
        }
        if ((dirtyFlags & 0x8aL) != 0) {
            TextViewBindingAdapter.setText(this.descriptionView, editText);
        }
    }

    /**
     * Reads under the lock used by invalidateAll and executeBindings, so a pending 0x80 set on
     * another thread is seen.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // 0x80 marks every binding as dirty
        synchronized (this) {
            this.mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
