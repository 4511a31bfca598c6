/*
 * Fills a brand detail screen from five values: name, logo string, info text, a banner flag and a
 * following flag, each held by ActivityBrandDetailBinding along with the views. Each setter stores
 * its value, sets its own bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears the bits under the lock and updates only the views whose mask overlaps them. Bit
 * 0x20, set by invalidateAll, is part of every mask, so a full invalidation rewrites every bound
 * view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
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
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public class BrandDetailBinding extends ActivityBrandDetailBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Slots 7 to 31 come from these ids; the root at 0 and slots 1 to 6 are not listed here
		// and are placed by mapBindings from the layout's own binding tags.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.fw.ssoldot.R.id.rl_header_img, 7);
		sViewsWithIds.put(com.fw.ssoldot.R.id.iv_header, 8);
		sViewsWithIds.put(com.fw.ssoldot.R.id.scroll, 9);
		sViewsWithIds.put(com.fw.ssoldot.R.id.app_bar, 10);
		sViewsWithIds.put(com.fw.ssoldot.R.id.collapsing_layout, 11);
		sViewsWithIds.put(com.fw.ssoldot.R.id.ll_brand, 12);
		sViewsWithIds.put(com.fw.ssoldot.R.id.ll_brand_info, 13);
		sViewsWithIds.put(com.fw.ssoldot.R.id.iv_brand_logo, 14);
		sViewsWithIds.put(com.fw.ssoldot.R.id.tl_brand_contents, 15);
		sViewsWithIds.put(com.fw.ssoldot.R.id.ll_actionbar, 16);
		sViewsWithIds.put(com.fw.ssoldot.R.id.iv_back, 17);
		sViewsWithIds.put(com.fw.ssoldot.R.id.ll_actionbar_brand, 18);
		sViewsWithIds.put(com.fw.ssoldot.R.id.iv_back_brand, 19);
		sViewsWithIds.put(com.fw.ssoldot.R.id.iv_favorite, 20);
		sViewsWithIds.put(com.fw.ssoldot.R.id.nest_scrollview, 21);
		sViewsWithIds.put(com.fw.ssoldot.R.id.vp_brand_contents, 22);
		sViewsWithIds.put(com.fw.ssoldot.R.id.cover_container, 23);
		sViewsWithIds.put(com.fw.ssoldot.R.id.ll_loading_actionbar, 24);
		sViewsWithIds.put(com.fw.ssoldot.R.id.iv_loading_back, 25);
		sViewsWithIds.put(com.fw.ssoldot.R.id.ll_brand_view, 26);
		sViewsWithIds.put(com.fw.ssoldot.R.id.ll_tab, 27);
		sViewsWithIds.put(com.fw.ssoldot.R.id.view_tab_1, 28);
		sViewsWithIds.put(com.fw.ssoldot.R.id.view_tab_2, 29);
		sViewsWithIds.put(com.fw.ssoldot.R.id.view_tab_3, 30);
		sViewsWithIds.put(com.fw.ssoldot.R.id.view_tab_4, 31);
	}

	/**
	 * Bits are 0x1 logo, 0x2 info, 0x4 showBanner, 0x8 following, 0x10 name and 0x20 full rebind;
	 * the initial -1 is replaced by 0x20 when the constructor calls invalidateAll.
	 */
	private long mDirtyFlags = -1;
	@NonNull
	private final TextView textBrandName;

	public BrandDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 32 /*numBindings*/, sIncludes, sViewsWithIds));
	}

	private BrandDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (AppBarLayout) bindings[10], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[6], (CollapsingToolbarLayout) bindings[11], (FrameLayout) bindings[23], (ImageView) bindings[17], (ImageView) bindings[19], (ImageView) bindings[14], (ImageView) bindings[20], (ImageView) bindings[5], (ImageView) bindings[8], (ImageView) bindings[25], (LinearLayout) bindings[16], (LinearLayout) bindings[18], (LinearLayout) bindings[12], (LinearLayout) bindings[13], (LinearLayout) bindings[26], (LinearLayout) bindings[24], (LinearLayout) bindings[27], (NestedScrollView) bindings[21], (RelativeLayout) bindings[7], (CoordinatorLayout) bindings[9], (TabLayout) bindings[15], (TextView) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (View) bindings[28], (View) bindings[29], (View) bindings[30], (View) bindings[31], (ViewPager) bindings[22]

		);
		// These are the views with bound expressions; their tags are cleared once they have been
		// captured. textBrandName is the one view kept by this class rather than the superclass.
		this.header.setTag(null);
		this.body.setTag(null);
		this.image5.setTag(null);
		this.textBrandName = (TextView) bindings[4];
		this.textBrandName.setTag(null);
		this.textView2.setTag(null);
		this.textView3.setTag(null);
		this.textView1.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void setBrandName(@Nullable String brandName) {
		this.brandName = brandName;
		synchronized (this) {
			mDirtyFlags |= 0x10L;
		}
		// notifyPropertyChanged informs listeners registered for this property id, and
		// requestRebind then schedules executeBindings.
		notifyPropertyChanged(22);
		super.requestRebind();
	}

	@Override
	public void setBrandLogo(@Nullable String brandLogo) {
		this.brandLogo = brandLogo;
		synchronized (this) {
			// Bit 0x1 drives both textBrandName and textView3, so the logo string appears in both.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(27);
		super.requestRebind();
	}

	@Override
	public void setBrandInfo(@Nullable String brandInfo) {
		this.brandInfo = brandInfo;
		synchronized (this) {
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(61);
		super.requestRebind();
	}

	@Override
	public void setShowBanner(boolean showBanner) {
		this.showBanner = showBanner;
		synchronized (this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(92);
		super.requestRebind();
	}

	@Override
	public void setFollowing(boolean following) {
		this.following = following;
		synchronized (this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(99);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// Flags are copied and zeroed inside the lock, so a setter running during the pass
			// sets its bit for the next pass instead of losing it.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String brandLogo = this.brandLogo;
		java.lang.String brandInfo = this.brandInfo;
		boolean showBanner = this.showBanner;
		boolean following = this.following;
		java.lang.String brandName = this.brandName;
		// Visibility values use 0 for View.VISIBLE and 8 for View.GONE. These defaults matter only
		// when the matching mask is clear, and in that case the view is not touched.
		int ifShowBannerBodyVisibleVISIBLEInt0 = 0;
		int ifFollowingVisibleInt0 = 0;
		boolean brandNamelength = false;
		int brandNamelength0 = 0;

		// Recomputed only when the banner flag or a full rebind is pending. For example,
		// setShowBanner(false) leaves 0x4, the mask hits, and body gets 8 and is hidden.
		if ((dirtyFlags & 0x24L) != 0) {
			//noinspection PointlessBooleanExpression,ConstantConditions
			if ((dirtyFlags & 0x24L) != 0) {
				if (showBanner) {
					dirtyFlags |= 0x80L;
				} else {
					dirtyFlags |= 0x40L;
				}
			}
			// read showBanner ? 0 : 8
			ifShowBannerBodyVisibleVISIBLEInt0 = (showBanner) ? (0) : (8);
		}
		if ((dirtyFlags & 0x28L) != 0) {
			//noinspection PointlessBooleanExpression,ConstantConditions
			if ((dirtyFlags & 0x28L) != 0) {
				if (following) {
					dirtyFlags |= 0x800L;
				} else {
					dirtyFlags |= 0x400L;
				}
			}
			// read following ? 0 : 8
			ifFollowingVisibleInt0 = (following) ? (0) : (8);
		}
		// A null name counts as length 0, so both null and an empty name hide textView2; "abc"
		// gives length 3 and makes it visible.
		if ((dirtyFlags & 0x30L) != 0) {
			// read brandName.length() > 0
			brandNamelength = (brandName != null ? brandName.length() : 0) > 0;
			if ((dirtyFlags & 0x30L) != 0) {
				if (brandNamelength) {
					dirtyFlags |= 0x200L;
				} else {
					dirtyFlags |= 0x100L;
				}
			}
			// read brandName.length() > 0 ? 0 : 8
			brandNamelength0 = ((brandNamelength) ? (0) : (8));
		}
		// Each view is written only if its mask overlaps the taken bits. For example,
		// setFollowing(true) alone gives 0x8, which matches 0x28 but not 0x24, 0x21, 0x30 or 0x22,
		// so only image5 changes and becomes visible.
		if ((dirtyFlags & 0x24L) != 0) {
			this.body.setVisibility(ifShowBannerBodyVisibleVISIBLEInt0);
		}
		if ((dirtyFlags & 0x28L) != 0) {
			this.image5.setVisibility(ifFollowingVisibleInt0);
		}
		if ((dirtyFlags & 0x21L) != 0) {
			TextViewBindingAdapter.setText(this.textBrandName, brandLogo);
			TextViewBindingAdapter.setText(this.textView3, brandLogo);
		}
		// Text and visibility come from the same name, so textView2 is shown only when it has
		// something to display.
		if ((dirtyFlags & 0x30L) != 0) {
			TextViewBindingAdapter.setText(this.textView2, brandName);
			this.textView2.setVisibility(brandNamelength0);
		}
		if ((dirtyFlags & 0x22L) != 0) {
			TextViewBindingAdapter.setText(this.textView1, brandInfo);
		}
	}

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
		synchronized (this) {
			// Replaces rather than ORs the flags; since 0x20 is in every mask, the next pass
			// rewrites all views whatever value bits were set.
			mDirtyFlags = 0x20L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so values can only be supplied through the typed setters
        // above.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever triggers a rebind.
        return false;
    }
}
