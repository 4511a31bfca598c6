/*
 * Binds a comment detail screen's views to values held in superclass fields: a comment, an
 * editorLike flag, a title, a subtitle, two result callbacks and a tab bar config. A long of dirty
 * bits records what needs redrawing. invalidateAll sets the full-refresh bit and requestRebind
 * schedules executeBindings. That method snapshots the fields, derives visibilities, colours and
 * texts, and pushes them into the views in one pass. The edit, image and like views share one
 * PositionClickListener callback, onItemClick, which turns the action number into a named call on
 * the view model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.analytics.ResultCallback;
import app.callback2.PositionClickListener;
import app.data.ListEvent;
import app.data.WriteEvent;
import app.model.TabBarConfig;
import app.model2.Comment;
import app.model2.UserProfile;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.CommentEditor;
import com.fw.ssoldot.comp.ListComment;

public class CommentPageBinding extends CommentDetailBinding implements PositionClickListener.ClickCallback    {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewIdMap;
    static {
        viewIdMap = new SparseIntArray();
        // Maps these view ids to slots 11 to 14 of the array that mapBindings fills; the
        // constructor reads those slots back by these numbers.
        viewIdMap.put(com.fw.ssoldot.R.id.scroll, 11);
        viewIdMap.put(com.fw.ssoldot.R.id.content_layout, 12);
        viewIdMap.put(com.fw.ssoldot.R.id.user_image, 13);
        viewIdMap.put(com.fw.ssoldot.R.id.image, 14);
    }
    // views
    @NonNull
    private final TextView userNameText;
    @NonNull
    private final ImageView statusIcon;
    @NonNull
    private final TextView statusText;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener clickImageListener;
    @NonNull
    private final android.view.View.OnClickListener editListener;
    @NonNull
    private final android.view.View.OnClickListener likeListener;

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true before any pass; the
     * constructor's invalidateAll then narrows it to the full-refresh bit 0x100.
     */
    private long dirtyFlags = -1;
    public CommentPageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 15 covers slots 0 to 14, the highest being the image at 14 from viewIdMap.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewIdMap));
    }
    private CommentPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot numbers must match the layout and viewIdMap; a wrong slot would hand the superclass
        // the wrong view or fail the cast.
        super(bindingComponent, root, 0
            , (com.fw.ssoldot.comp.Actionbar) bindings[10]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (com.fw.ssoldot.comp.CommentEditor) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[2]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[14]
            , (android.widget.FrameLayout) bindings[5]
            , (com.fw.ssoldot.comp.ListComment) bindings[8]
            , (androidx.core.widget.NestedScrollView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.makeramen.roundedimageview.RoundedImageView) bindings[13]
        );
        // Clears the tags that mapBindings used to find each bound view.
        this.actionbar.setTag(null);
        this.coordinatorLayout.setTag(null);
        this.commentEditor.setTag(null);
        this.firstRoundedImage.setTag(null);
        this.imageView.setTag(null);
        this.listComment.setTag(null);
        // These three views have no field in the superclass, so this class keeps them itself.
        this.userNameText = (android.widget.TextView) bindings[1];
        this.userNameText.setTag(null);
        this.statusIcon = (android.widget.ImageView) bindings[3];
        this.statusIcon.setTag(null);
        this.statusText = (android.widget.TextView) bindings[6];
        this.statusText.setTag(null);
        this.firstTextView.setTag(null);
        this.secondTextView.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view.
        this.setRootTag(root);
        // listeners
        this.clickImageListener = new PositionClickListener(this, 2);
        this.editListener = new PositionClickListener(this, 1);
        this.likeListener = new PositionClickListener(this, 3);
        // Called last so the first pass runs with every view and listener in place.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending bits with 0x100; every mask tested in executeBindings
                // except 0x80000 includes 0x100, so this forces all of those blocks to run.
                dirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, including before the first pass.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so an invalidation marked while views
            // are being updated starts a new pass instead of being wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fields are read once into locals so every view in this pass sees the same values.
        String likeLabel = this.title;
        boolean editorLike = this.editorLike;
        ResultCallback<WriteEvent> writeCallback = this.writeCallback;
        Comment comment = this.comment;
        ResultCallback<ListEvent> listCallback = this.listCallback;
        String statusMessage = this.subtitle;
        TabBarConfig tabBarConfig = this.tabBarConfig;
        int commentTextColor = 0;
        int likeVisibility = 0;
        int statusIconVisibility = 0;
        int imageFrameVisibility = 0;
        int editButtonVisibility = 0;
        int commentId = 0;
        String userName = null;
        String commentBody = null;
        String commentTextValue = null;

        // 0x112 groups the comment and editorLike bits; on a full refresh, 0x100 matches it.
        if ((dirtyFlags & 0x112L) != 0) {
            if ((dirtyFlags & 0x102L) != 0) {
                // The bits ORed in record which branch of editorLike was taken; of these, only
                // 0x80000 is tested later, to decide whether the comment body is read.
                if(editorLike) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x112L) != 0) {
                if(editorLike) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        // Set only when editorLike is false, the one case that reads
                        // comment.getText().
                        dirtyFlags |= 0x80000L;
                }
            }
            if ((dirtyFlags & 0x102L) != 0) {
                // Example: editorLike true shows statusIcon and hides the image frame and like
                // text, with cool_gray text; false reverses each of these and uses dark.
                statusIconVisibility = editorLike ? android.view.View.VISIBLE : android.view.View.GONE;
                imageFrameVisibility = editorLike ? android.view.View.GONE : android.view.View.VISIBLE;
                boolean notEditable = !editorLike;
                if ((dirtyFlags & 0x102L) != 0) {
                    if(notEditable) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                // Colours are resolved through secondTextView's resources, the same view they are
                // applied to.
                commentTextColor = notEditable ? ViewDataBinding.getColorFromResource(this.secondTextView, com.fw.ssoldot.R.color.dark) : ViewDataBinding.getColorFromResource(this.secondTextView, com.fw.ssoldot.R.color.cool_gray);
                likeVisibility = notEditable ? android.view.View.VISIBLE : android.view.View.GONE;
            }
        }
        if ((dirtyFlags & 0x110L) != 0) {
            UserProfile user = null;
            boolean isMyComment = false;
            // With a null comment the defaults stand: there is no user name, isMyComment is false
            // so the edit button is GONE, and parent id 0 goes to the list.
            if (comment != null) {
                // read comment.user
                user = comment.getUser();
                // read comment.isMyComment()
                isMyComment = comment.isMyComment();
                // read comment.id
                commentId = comment.getId();
            }
            if((dirtyFlags & 0x110L) != 0) {
                    if(isMyComment) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
            }
            if (user != null) {
                // read comment.user.userName
                userName = user.getName();
            }
            // Only the viewer's own comment shows the edit button, firstRoundedImage.
            editButtonVisibility = isMyComment ? android.view.View.VISIBLE : android.view.View.GONE;
        }
        // Example: editorLike false with a non-null comment reads its text, while editorLike true
        // skips the read because the fixed string replaces it.
        if ((dirtyFlags & 0x80000L) != 0 && comment != null) {
            commentBody = comment.getText();
        }
        if ((dirtyFlags & 0x112L) != 0) {
            // a deleted comment shows a fixed text instead of its body
            commentTextValue = editorLike ? this.secondTextView.getResources().getString(com.fw.ssoldot.R.string.commentDelete_text) : commentBody;
        }

        if ((dirtyFlags & 0x180L) != 0) {
                    // Runs on a tab bar config change (0x80) or a full refresh.
                    Actionbar.attachController(this.actionbar, tabBarConfig);
        }
        if ((dirtyFlags & 0x108L) != 0) {
                    CommentEditor.setOnSendListener(this.commentEditor, writeCallback);
        }
        if ((dirtyFlags & 0x110L) != 0) {
                    this.firstRoundedImage.setVisibility(editButtonVisibility);
                    ListComment.setParentIdOf(this.listComment, commentId);
                    BindingAdapters.setText(this.userNameText, userName);
        }
        // Listeners are attached only on a full refresh; they are final and never change, so other
        // passes leave them alone.
        if ((dirtyFlags & 0x100L) != 0) {
            this.firstRoundedImage.setOnClickListener(editListener);
            this.imageView.setOnClickListener(clickImageListener);
            this.firstTextView.setOnClickListener(likeListener);
        }
        if ((dirtyFlags & 0x102L) != 0) {
                    this.imageView.setVisibility(imageFrameVisibility);
                    this.statusIcon.setVisibility(statusIconVisibility);
                    this.firstTextView.setVisibility(likeVisibility);
                    this.secondTextView.setTextColor(commentTextColor);
        }
        if ((dirtyFlags & 0x120L) != 0) {
                    ListComment.bindListener(this.listComment, listCallback);
        }
        if ((dirtyFlags & 0x140L) != 0) {
                    BindingAdapters.setText(this.statusText, statusMessage);
        }
        if ((dirtyFlags & 0x101L) != 0) {
                    BindingAdapters.setText(this.firstTextView, likeLabel);
        }
        if ((dirtyFlags & 0x112L) != 0) {
                    BindingAdapters.setText(this.secondTextView, commentTextValue);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int action, View view) {
        // Action numbers come from the PositionClickListener instances made in the constructor;
        // any other number does nothing, and so does a null view model.
        switch(action) {
            case 1: {
                // localize variables for thread safety
                FwViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.invoke("edit");
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                FwViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.invoke("clickImage");
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                FwViewModel viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.invoke("like");
                }
                break;
            }
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be set through this generic entry point.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change notification never triggers a rebind.
        return false;
    }
}
