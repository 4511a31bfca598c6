/*
 * Binds a user info row whose only data-driven part is a nickname shown through followerView.
 * setNickname stores the string, sets dirty bit 0x1, notifies observers and requests a rebind,
 * while invalidateAll sets bit 0x2. executeBindings takes and clears the flags under the monitor
 * and, when either bit is set, hands the current nickname to BindingAdapters.setText. The
 * constructor maps nine slots, passes eight views to the base class and keeps the root
 * ConstraintLayout itself.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import com.fw.ssoldot.R;

public class SocietyItemBinding extends SaleDetailUserInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.profile_image, 2);
        sViewsWithIds.put(R.id.nickname_text, 3);
        sViewsWithIds.put(R.id.tv_society, 4);
        sViewsWithIds.put(R.id.date_text, 5);
        sViewsWithIds.put(R.id.iv_lock, 6);
        sViewsWithIds.put(R.id.sale_status_layout, 7);
        sViewsWithIds.put(R.id.profile_layout, 8);
    }
    // views
    @NonNull
    private final ConstraintLayout mRootLayout;

    /**
     * Same bit scheme as the setter and invalidateAll use: 0x1 for a changed nickname, 0x2 for a
     * full refresh, and -1 until the constructor's invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public SocietyItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: index 0 is the root, index 1 is the TextView not listed in the id table, and
        // indices 2 to 8 follow the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private SocietyItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[6]
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (View) bindings[8]
        );
        this.mRootLayout = (ConstraintLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.followerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The field is read after the flags are cleared, so a value set later is marked dirty
        // again and picked up on the next pass.
        String textNickname = nickname;
        // Example: setNickname("abc") leaves the flags at 0x1, 0x1 & 0x3 is nonzero, and setText
        // runs. A null nickname is passed through unchanged.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.followerView, textNickname);
        }
    }

    @Override
    public void setNickname(@Nullable String nickname) {
        this.nickname = nickname;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before requestRebind, so they learn of the change even though the
        // view text updates only on the rebind pass.
        super.notifyPropertyChanged(134);
        super.requestRebind();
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
