/*
 * Binds two values to a layout of a RelativeLayout root, a check icon and a logo: a click listener
 * goes to the root and a checked flag goes to the icon's visibility. Each setter stores its value,
 * sets its bit under the lock, notifies observers and requests a pass. executeBindings copies and
 * clears the flags, then applies only the parts whose masks match. The constructor's invalidateAll
 * sets the full-rebind bit, so the first pass applies both values.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binds a click handler to the root layout and a checked flag to the check icon's visibility.
 */
public class TwoImageBindingImpl extends TwoImageBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		sViewsWithIds = new SparseIntArray();
		// Only the logo is mapped by id here; the root in slot 0 and the check icon in slot 1 are
		// not in this table.
		sViewsWithIds.put(com.fw.ssoldot.R.id.logo, 2);

	}

	/**
	 * Bit 0x1 is the click handler, 0x2 the checked flag, 0x4 a full rebind; starting at -1 marks
	 * every bit dirty.
	 */
	private long mDirtyFlags = -1;
	@NonNull
	private final RelativeLayout rootLayout;

	public TwoImageBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Three slots: the root, the check icon and the logo.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3 /*numBindings*/, sIncludes, sViewsWithIds));
	}

	private TwoImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Index 1 is the check icon and index 2 the logo, which the id table maps to slot 2.
		super(bindingComponent, root, 0, (ImageView) bindings[1], (ImageView) bindings[2]);
		this.first.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void setClickHandler(@Nullable View.OnClickListener clickHandler) {
		this.onClickHandler = clickHandler;
		synchronized (this) {
			// Only the listener step reads bit 0x1, through its 0x5 mask.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(34);
		super.requestRebind();
	}

	@Override
	public void setChecked(boolean checked) {
		this.checked = checked;
		synchronized (this) {
			// Bit 0x2 is read through mask 0x6, which updates the icon's visibility.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(64);
		super.requestRebind();
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		View.OnClickListener clickHandler = this.onClickHandler;
		// Both fields are read outside the lock; if a setter runs meanwhile, its bit is already
		// set again and a later pass reapplies the value.
		boolean checked = this.checked;
		int ifCheckedTestViewVisible = 0;

		// Mask 0x6 covers a checked change or a full rebind; bits 0x8 and 0x10 are set on the
		// local copy only and never read again here.
		if ((dirtyFlags & 0x6L) != 0) {
			//noinspection PointlessBooleanExpression,ConstantConditions
			if ((dirtyFlags & 0x6L) != 0) {
				if (checked) {
					dirtyFlags |= 0x10L;
				} else {
					dirtyFlags |= 0x8L;
				}
			}
			// read checked ? 0 : 8
			ifCheckedTestViewVisible = (checked) ? (0) : (8);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			this.first.setVisibility(ifCheckedTestViewVisible);
		}
		if ((dirtyFlags & 0x5L) != 0) {
			// A null handler is passed straight through and replaces any earlier listener on the
			// root.
			this.rootLayout.setOnClickListener(clickHandler);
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
			// Assigns rather than ORs, so earlier bits are replaced by the full-rebind bit that
			// every mask includes.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Values come in only through setClickHandler and setChecked; this path refuses every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
