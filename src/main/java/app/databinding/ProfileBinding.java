/*
 * Binding for a profile screen that shows either a header layout or an alarm row, and either a
 * latest-comments list or a bottom layout. executeBindings snapshots the liked, content, editing,
 * items, author and comment fields, turns editing and liked into view visibilities, and applies
 * each group only when its dirty mask matches. invalidateAll sets bit 0x80, and every mask tested
 * includes that bit, so a pass after it binds every view. The edit button's listener routes clicks
 * to onItemClick, which asks the session to invoke "signIn".
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.analytics.ResultCallback;
import app.callback2.PositionClickListener;
import app.data.ListEvent;
import app.model.FloatingButtonConfig;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.ListLatestComment;
import com.makeramen.roundedimageview.RoundedImageView;

public class ProfileBinding extends LatestCommentsBinding implements app.callback2.PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // These view ids fill indexes 9 to 18 of the nineteen-slot array; indexes 0 to 8 are the
        // views the constructor casts and then clears tags on.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_layout, 9);
        sViewsWithIds.put(R.id.profileImage, 10);
        sViewsWithIds.put(R.id.profileImage_border_step, 11);
        sViewsWithIds.put(R.id.iv_certification, 12);
        sViewsWithIds.put(R.id.tv_step, 13);
        sViewsWithIds.put(R.id.tv_society, 14);
        sViewsWithIds.put(R.id.label, 15);
        sViewsWithIds.put(R.id.action_bar, 16);
        sViewsWithIds.put(R.id.iv_alarm, 17);
        sViewsWithIds.put(R.id.ll_new_alarm, 18);
    }

    /**
     * Apart from this initial all-ones value, only invalidateAll (0x80) and executeBindings (0)
     * write this field.
     */
    private long mDirtyFlags = -1L;
    // views
    private final CoordinatorLayout coordinatorLayout;
    private final RelativeLayout relativeLayout;
    private final LinearLayout bottomLayout;
    private final TextView nameText;
    private final LinearLayout alarmLayout;
    private final Button editButton;
    // listeners
    private final View.OnClickListener clickListener;

    public ProfileBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private ProfileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[16]
            , (Actionbar) bindings[8]
            , (ImageView) bindings[17]
            , (ImageView) bindings[12]
            , (TextView) bindings[15]
            , (ListLatestComment) bindings[2]
            , (LinearLayout) bindings[18]
            , (RoundedImageView) bindings[10]
            , (RoundedImageView) bindings[11]
            , (ConstraintLayout) bindings[9]
            , (TextView) bindings[4]
            , (TextView) bindings[14]
            , (TextView) bindings[13]
            );
        this.actionbar.setTag(null);
        this.list.setTag(null);
        this.coordinatorLayout = (CoordinatorLayout) bindings[0];
        this.coordinatorLayout.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[1];
        this.relativeLayout.setTag(null);
        this.bottomLayout = (LinearLayout) bindings[3];
        this.bottomLayout.setTag(null);
        this.nameText = (TextView) bindings[5];
        this.nameText.setTag(null);
        this.alarmLayout = (LinearLayout) bindings[6];
        this.alarmLayout.setTag(null);
        this.editButton = (Button) bindings[7];
        this.editButton.setTag(null);
        this.text1.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new PositionClickListener(this, 1);
        // invalidateAll runs last, after every view field and the click listener are assigned,
        // because the rebind it schedules reads them.
        invalidateAll();
    }

    @Override
    public final void onItemClick(int position, View clickedView) {
            // localize variables for thread safety
            FwViewModel session = this.session;
            // session != null
            boolean sessionJavaLangObjectNull = (session) != (null);
            // The local copy keeps the null check and the invoke on the same object; the position
            // and clicked view are not used.
            if (sessionJavaLangObjectNull) {
                session.invoke("signIn");
            }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Copying the fields into locals gives the whole pass one consistent snapshot even if a
        // field is reassigned while the pass runs.
        boolean liked = this.liked;
        String content = this.content;
        boolean editing = this.editing;
        ResultCallback<ListEvent> items = this.items;
        String author = this.author;
        FloatingButtonConfig comment = this.comment;
        // visibilities: 0 = VISIBLE, 8 = GONE
        long roleDirty = dirtyFlags & 0x81L;
        // Defaults are only left in place when a group's mask misses, and in that case the
        // matching setVisibility call below is skipped too, so these values never reach a view.
        int bottomVisibility = 8;
        int listVisibility = 0;
        int headerVisibility;
        int alarmVisibility;
        if (roleDirty != 0L) {
            if (roleDirty != 0L) {
                dirtyFlags |= editing ? 2048L : 1024L;
            }
            // The header shows for a editing user and the alarm row shows otherwise, so exactly one
            // of the two is visible.
            headerVisibility = editing ? 0 : 8;
            boolean notRole = !editing;
            if ((dirtyFlags & 0x81L) != 0L) {
                dirtyFlags |= notRole ? 32768L : 16384L;
            }
            alarmVisibility = notRole ? 0 : 8;
        } else {
            alarmVisibility = 0;
            headerVisibility = 0;
        }
        long editableDirty = dirtyFlags & 0x88L;
        if (editableDirty != 0L) {
            if (editableDirty != 0L) {
                dirtyFlags |= liked ? 512L : 256L;
            }
            // Liked shows the list and hides the bottom layout, and not liked does the reverse;
            // for example, liked=false gives list 8 (GONE) and bottom 0 (VISIBLE).
            listVisibility = liked ? 0 : 8;
            boolean notEditable = !liked;
            if ((dirtyFlags & 0x88L) != 0L) {
                dirtyFlags |= notEditable ? 8192L : 4096L;
            }
            if (notEditable) {
                bottomVisibility = 0;
            }
        } else {
            bottomVisibility = 0;
        }
        long itemsDirty = dirtyFlags & 0x90L;
        long titleDirty = dirtyFlags & 0xa0L;
        if ((dirtyFlags & 0xc0L) != 0L) {
            Actionbar.attachController(this.actionbar, comment);
        }
        if ((dirtyFlags & 0x88L) != 0L) {
            this.list.setVisibility(listVisibility);
            this.bottomLayout.setVisibility(bottomVisibility);
        }
        if (itemsDirty != 0L) {
            // The items callback is handed to the comment list on a full invalidate or whenever
            // bit 0x10 is set.
            ListLatestComment.bindListener(this.list, items);
        }
        // Example: editing=true gives header 0 and alarm 8, so the header layout shows and the
        // alarm row is gone.
        if ((0x81L & dirtyFlags) != 0L) {
            this.relativeLayout.setVisibility(headerVisibility);
            this.alarmLayout.setVisibility(alarmVisibility);
        }
        if (titleDirty != 0L) {
            BindingAdapters.setText(this.nameText, author);
        }
        if ((0x80L & dirtyFlags) != 0L) {
            // The listener only needs setting on a full invalidate because it is created once in
            // the constructor and never replaced.
            this.editButton.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x82L) != 0L) {
            BindingAdapters.setText(this.text1, content);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This is true from invalidateAll until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * setVariable returns false for every id, so no variable can be set by id here, and
     * onFieldChange likewise never asks for a rebind.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
