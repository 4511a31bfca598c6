/*
 * Binds one comment row from a Comment in state, the expanded and loading flags, two listeners, a
 * comments callback, a position and two strings. executeBindings copies the dirty bits and clears
 * them under the lock. It then derives visibilities, a colour and text from the variables, and
 * writes only the views whose mask shares a set bit. invalidateAll sets the full-refresh bit, so
 * the first pass after construction writes everything. Variables are read from superclass fields,
 * since this class accepts none by id and observes no fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.analytics.ResultCallback;
import app.data.ListAction;
import app.data.ListEvent;
import app.model2.Comment;
import app.model2.UserProfile;

import com.fw.ssoldot.comp.ListComment;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Flag bits, read from the masks: 0 state, 1 expanded, 2 loading, 3 items, 4 parentId, 5
 * clickListener, 6 subtitle, 7 longClickListener, 8 title, 9 full invalidation (0x200).
 */
public class ListCommentBindingImpl extends ListCommentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    @Nullable
    private static final SparseIntArray VIEW_IDS = new SparseIntArray();
    /**
     * These views carry bindings but are not exposed by the superclass. They come from slots 1, 3,
     * 6 and 7.
     */
    private final TextView titleView;
    private final ImageView imageView;
    private final TextView nameView;
    private final TextView countView;
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with the full-refresh
     * bit.
     */
    private long mDirtyFlags = -1L;

    public ListCommentBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are twelve slots. Slots 10 and 11 are found by view id through VIEW_IDS, not by
        // binding tag.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEW_IDS));
    }

    private ListCommentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the superclass out of numeric order to match its parameters. Swapping slots
        // 11 and 10 would still compile but would exchange the two rounded images.
        super(bindingComponent, root, 0,
                // views
                (ImageView) bindings[2],
                (RoundedImageView) bindings[11],
                (FrameLayout) bindings[5],
                (LinearLayout) bindings[0],
                (ListComment) bindings[9],
                (TextView) bindings[8],
                (TextView) bindings[4],
                (RoundedImageView) bindings[10]);
        // Clears the tags mapBindings used to find bound views. Icon, frame and date later receive
        // ListAction tags in their place.
        this.icon.setTag(null);
        this.frame.setTag(null);
        this.container.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.imageView = (ImageView) bindings[3];
        this.imageView.setTag(null);
        this.nameView = (TextView) bindings[6];
        this.nameView.setTag(null);
        this.countView = (TextView) bindings[7];
        this.countView.setTag(null);
        this.comments.setTag(null);
        this.date.setTag(null);
        this.name.setTag(null);

        setRootTag(root);
        // Schedules the first full pass.
        invalidateAll();
    }

    static {

        // These views have no binding expressions, so they are located by id.
        VIEW_IDS.put(com.fw.ssoldot.R.id.userImage, 10);
        VIEW_IDS.put(com.fw.ssoldot.R.id.image, 11);
    }

    @Override
    protected void executeBindings() {

        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing together under the lock means a bit set by invalidateAll during
            // the pass survives for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Variables are read once into locals, so every view written in this pass sees the same
        // values.
        Comment commentModel = this.state;
        boolean expanded = this.expanded;
        boolean loading = this.loading;
        ResultCallback<ListEvent> items = this.items;
        int position = this.position;
        View.OnClickListener clickListener = this.clickListener;
        String subtitle = this.subtitle;
        View.OnClickListener longClickListener = this.longClickListener;
        String title = this.title;
        String userName = null;
        int editButtonVisibility = 0;
        int imageVisibility = 0;
        int loadingVisibility = 0;
        int likeVisibility = 0;
        int contentTextColor = 0;

        // The user name stays null when either the comment or its user is null.
        if ((dirtyFlags & 0x201L) != 0) {

            UserProfile user = null;
            if (commentModel != null) {
                user = commentModel.getUser();
            }
            if (user != null) {
                userName = user.getName();
            }
        }


        // Expanded shows the edit icon: visibility 0 is View.VISIBLE and 8 is View.GONE.
        if ((dirtyFlags & 0x202L) != 0) {

            if ((dirtyFlags & 0x202L) != 0) {

                dirtyFlags = (expanded) ? (dirtyFlags | 524288L) : (dirtyFlags | 262144L);
            }

            editButtonVisibility = expanded ? 0 : 8;
        }

        // 0x205 covers state, loading and full invalidation, because the content text depends on
        // both the comment and loading.
        if ((dirtyFlags & 0x205L) != 0) {

            if ((dirtyFlags & 0x204L) != 0) {

                dirtyFlags = (loading) ? (dirtyFlags | 2048L | 32768L) : (dirtyFlags | 1024L | 16384L);
            }
            if ((dirtyFlags & 0x205L) != 0) {

                // Bit 0x100000 (1048576) is set only when not loading. The line that reads the
                // comment text keys on that bit.
                dirtyFlags = (loading) ? (dirtyFlags | 2097152L) : (dirtyFlags | 1048576L);
            }
            // Example: loading true gives loadingVisibility 0, imageVisibility 8, likeVisibility 8
            // and the cool_gray colour. Loading false gives the opposite visibilities and the dark
            // colour.
            if ((dirtyFlags & 0x204L) != 0) {

                loadingVisibility = loading ? 0 : 8;
                imageVisibility = loading ? 8 : 0;
                boolean notLoading = !loading;

                if ((dirtyFlags & 0x204L) != 0) {

                    dirtyFlags = (notLoading) ? (dirtyFlags | 8192L | 131072L) : (dirtyFlags | 4096L | 65536L);
                }
                // The colour id is resolved through the resources of the content view, name.
                contentTextColor = ViewDataBinding.getColorFromResource(this.name,
                        notLoading ? com.fw.ssoldot.R.color.dark : com.fw.ssoldot.R.color.cool_gray);
                likeVisibility = notLoading ? 0 : 8;
            }
        }

        // Example: with loading false, bit 0x100000 is set and the text comes from the comment.
        // With loading true, it stays null.
        String commentText = ((dirtyFlags & 0x100000L) != 0 && commentModel != null) ? commentModel.getText() : null;
        String contentTextValue = null;
        if ((dirtyFlags & 0x205L) != 0) {
            // While loading, the fixed delete string replaces the comment text.
            contentTextValue = loading
                    ? this.name.getResources().getString(com.fw.ssoldot.R.string.commentDelete_text)
                    : commentText;
        }

        // Only the expanded bit or a full refresh touches the edit icon's visibility.
        if ((dirtyFlags & 0x202L) != 0) {
            this.icon.setVisibility(editButtonVisibility);
        }

        // The action tags are set only on full invalidation. A shared click listener can tell the
        // three buttons apart by tag.
        if ((dirtyFlags & (0x200L)) != 0) {

            this.icon.setTag(ListAction.EDIT);
            this.frame.setTag(ListAction.IMAGE);
            this.date.setTag(ListAction.LIKE);
        }

        // The same clickListener serves edit, image and like. It is rebound when it changes (bit
        // 5) or on full invalidation.
        if ((dirtyFlags & 0x220L) != 0) {
            this.icon.setOnClickListener(clickListener);
            this.frame.setOnClickListener(clickListener);
            this.date.setOnClickListener(clickListener);
        }

        // Loading shows imageView and hides the image container, count and like button. It also
        // greys the content text.
        if ((dirtyFlags & 0x204L) != 0) {
            this.frame.setVisibility(imageVisibility);
            this.imageView.setVisibility(loadingVisibility);
            this.countView.setVisibility(likeVisibility);
            this.date.setVisibility(likeVisibility);
            this.name.setTextColor(contentTextColor);
        }

        // titleView shows the user's name, not the title variable. It is rewritten whenever state
        // changes, so a null comment or a null user passes null.
        if ((dirtyFlags & 0x201L) != 0) {

            BindingAdapters.setText(this.titleView, userName);
        }

        // Example: changing only subtitle sets bit 6, so mask 0x240 matches and this is the only
        // view written in the pass.
        if ((dirtyFlags & 0x240L) != 0) {
            BindingAdapters.setText(this.nameView, subtitle);
        }

        // countView receives longClickListener as its ordinary click listener, rebound on bit 7 or
        // a full refresh.
        if ((dirtyFlags & 0x280L) != 0) {
            this.countView.setOnClickListener(longClickListener);
        }

        // position, the parentId bit, is handed to ListComment as the parent id of the comments
        // view.
        if ((dirtyFlags & 0x210L) != 0) {
            ListComment.setParentIdOf(this.comments, position);
        }
        // The items callback is attached to the nested comments view on bit 3 or a full refresh.
        if ((dirtyFlags & 0x208L) != 0) {
            ListComment.bindListener(this.comments, items);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The title variable fills likeButton's text.
            BindingAdapters.setText(this.date, title);
        }
        // The content text needs both the comment and the loading flag, so it is rewritten on
        // either bit or on a full refresh.
        if ((dirtyFlags & (0x205L)) != 0) {
            BindingAdapters.setText(this.name, contentTextValue);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    /**
     * Replaces the pending bits rather than adding to them. Nothing is lost, because the
     * full-refresh bit alone reaches every block.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 9 matches every mask in executeBindings.
            mDirtyFlags = 1L << 9;
        }
        requestRebind();
    }

    /**
     * No variable is accepted by id, so this call never changes the binding.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The local field count is 0, so no observable field is registered and changes inside a
     * Comment never trigger a rebind by themselves.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
