/*
 * Concrete binding for a page with a collapsing header, tabs and a view pager, whose layout
 * switches between two groups of views on a single visible flag. setVisible, setTitle and
 * setSubtitle each set their own dirty bit, notify the property and request a rebind.
 * executeBindings then copies and clears the bits under the lock and updates visibility, title
 * text or price text only as the bits require. setLoading, setRefreshing and setViewModel only
 * store their values and never request a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fw.fw_module.FwViewModel;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

import app.adapters.BindingAdapters;

public class MyPageBinding extends TabbedPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mRootLayout;
    @NonNull
    private final LinearLayout mProfileLayout;
    @NonNull
    private final LinearLayout mStatsLayout;
    /**
     * Dirty bits are 1 for visible, 8 for subtitle, 64 for title and 256 for a full rebind; -1
     * marks everything until the constructor's invalidateAll replaces it with 256.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 9 to 31 of the 32-slot bindings array are filled by id; the lower slots are read
        // in the constructor for the root and the views the bindings update.
        sViewsWithIds.put(com.fw.ssoldot.R.id.scroll, 9);
        sViewsWithIds.put(com.fw.ssoldot.R.id.app_bar, 10);
        sViewsWithIds.put(com.fw.ssoldot.R.id.collapsing_layout, 11);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_profile, 12);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_my_img, 13);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_profile_name, 14);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_my_grade, 15);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_user_follower, 16);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_follower_count, 17);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_user_following, 18);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_following_count, 19);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_user_brand, 20);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_follow_brand_count, 21);
        sViewsWithIds.put(com.fw.ssoldot.R.id.view_margin, 22);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_actionbar, 23);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_limited_store, 24);
        sViewsWithIds.put(com.fw.ssoldot.R.id.rl_alarm, 25);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_alarm, 26);
        sViewsWithIds.put(com.fw.ssoldot.R.id.ll_new_alarm, 27);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_setting, 28);
        sViewsWithIds.put(com.fw.ssoldot.R.id.vp_my, 29);
        sViewsWithIds.put(com.fw.ssoldot.R.id.iv_floating_plus, 30);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_login, 31);
    }

    public MyPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private MyPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppBarLayout) bindings[10], (LinearLayout) bindings[8], (CollapsingToolbarLayout) bindings[11], (ImageView) bindings[26], (ImageView) bindings[30], (ImageView) bindings[24], (ImageView) bindings[13], (ImageView) bindings[28], (LinearLayout) bindings[23], (LinearLayout) bindings[27], (LinearLayout) bindings[12], (LinearLayout) bindings[14], (LinearLayout) bindings[20], (LinearLayout) bindings[16], (LinearLayout) bindings[18], (NestedScrollView) bindings[7], (RelativeLayout) bindings[25], (CoordinatorLayout) bindings[9], (TabLayout) bindings[6], (TextView) bindings[4], (TextView) bindings[21], (TextView) bindings[17], (TextView) bindings[19], (TextView) bindings[31], (TextView) bindings[15], (TextView) bindings[2], (TextView) bindings[5], (View) bindings[22], (ViewPager) bindings[29]);
        headerLayout.setTag(null);
        mRootLayout = (ConstraintLayout) bindings[0];
        mRootLayout.setTag(null);
        // The profile and stats layouts are kept in this class because executeBindings toggles
        // their visibility along with the inherited views.
        mProfileLayout = (LinearLayout) bindings[1];
        mProfileLayout.setTag(null);
        mStatsLayout = (LinearLayout) bindings[3];
        mStatsLayout.setTag(null);
        scrollView.setTag(null);
        tabs.setTag(null);
        titleText.setTag(null);
        priceText.setTag(null);
        statusText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void setLoading(boolean loading) {
        // Stored without a dirty bit or requestRebind, and executeBindings never reads it, so the
        // views do not change from this call.
        isLoading = loading;
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        isRefreshing = refreshing;
    }

    @Override
    public void setVisible(boolean visible) {
        isVisible = visible;
        synchronized (this) {
            // Bit 1 lies in masks 257 and 265, so a visibility change updates both the view
            // visibility and the price text.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(93);
        super.requestRebind();
    }

    @Override
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            // Bit 64 lies only in mask 320, so a new title rewrites the title text and nothing
            // else.
            mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(167);
        super.requestRebind();
    }

    @Override
    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            // Bit 8 lies in mask 265 but not in 257, so a new subtitle refreshes only the price
            // text.
            mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }

    @Override
    public void setViewModel(FwViewModel viewModel) {
        // Like setLoading, this only stores the value and requests no rebind.
        this.viewModel = viewModel;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing under the lock the setters also use means a setter that runs
        // meanwhile leaves its bit for the next pass instead of losing it.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        boolean valVisible = isVisible;
        String valSubtitle = this.subtitle;
        String valPriceText = null;
        String valTitle = this.title;
        int valVisibilityGroup = 0;
        int valVisibilityGroup6 = 0;
        // 265: full rebind, visibility flag or subtitle changed
        long dirtyFlags3 = dirtyFlags & 265L;
        if (dirtyFlags3 != 0L) {
            // These ORs change only the local copy; mDirtyFlags is already cleared, and bits 512
            // to 16384 lie outside every mask tested below, so the recomputed value at the next
            // step is unchanged.
            if ((dirtyFlags & 257L) != 0L) {
                if (valVisible) {
                    dirtyFlags |= 1024L;
                    dirtyFlags |= 4096L;
                } else {
                    dirtyFlags |= 512L;
                    dirtyFlags |= 2048L;
                }
            }
            if ((dirtyFlags & 265L) != 0L) {
                if (valVisible) {
                    dirtyFlags |= 16384L;
                } else {
                    dirtyFlags |= 8192L;
                }
            }
            if ((dirtyFlags & 257L) != 0L) {
                // 8 and 0 are View.GONE and View.VISIBLE. With visible true the header is hidden
                // and the rest are shown; with visible false it is the other way round.
                valVisibilityGroup = valVisible ? 8 : 0;
                valVisibilityGroup6 = valVisible ? 0 : 8;
            }
        }
        // Mask 320 is title bit 64 or full rebind bit 256. Example: after setTitle alone the flags
        // are 64, so 64 & 320 runs the title update while 64 & 265 and 64 & 257 are zero and skip
        // the rest.
        long dirtyFlags2 = dirtyFlags & 320L;
        dirtyFlags3 = dirtyFlags & 265L;
        if (dirtyFlags3 != 0L) {
            // Without the flag the text falls back to the sign-in prompt
            valPriceText = valVisible ? valSubtitle : priceText.getResources().getString(com.fw.ssoldot.R.string.sign_in_require);
        }
        if ((dirtyFlags & 257L) != 0L) {
            // The header always takes the opposite visibility to the other five views, so only one
            // group shows at a time.
            this.headerLayout.setVisibility(valVisibilityGroup);
            this.mProfileLayout.setVisibility(valVisibilityGroup6);
            this.mStatsLayout.setVisibility(valVisibilityGroup6);
            this.scrollView.setVisibility(valVisibilityGroup6);
            this.tabs.setVisibility(valVisibilityGroup6);
            this.statusText.setVisibility(valVisibilityGroup6);
        }
        if (dirtyFlags2 != 0L) {
            BindingAdapters.setText(this.titleText, valTitle);
        }
        if (dirtyFlags3 != 0L) {
            BindingAdapters.setText(this.priceText, valPriceText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is present in masks 265, 257 and 320, so the next pass recomputes visibility,
            // title and price text.
            mDirtyFlags = 256L;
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
