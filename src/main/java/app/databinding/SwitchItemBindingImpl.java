/*
 * Binds one option row made of an icon, a title, a subtitle and a switch, and sends switch toggles
 * back to the current Option. setOption stores the option, sets dirty bit 0x1 and requests a
 * rebind; invalidateAll sets 0x4. executeBindings takes and clears the flags under the lock. On
 * 0x1 or 0x4 it copies the option's icon, label and detail into the views; on 0x4 alone it also
 * attaches the checked listener to the switch. Toggles reach onItemChecked through that listener,
 * which forwards the new state to whatever option is current at that moment.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback2.CompoundCheckListener;
import app.model.OptionGroup.Option;

/**
 * Shows an option's icon, label and detail and forwards switch toggles to the option.
 */
public class SwitchItemBindingImpl extends SwitchItemBinding implements CompoundCheckListener.CheckedCallback {

	/**
	 * Null since the row includes no other layouts.
	 */
	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Null: no view is mapped by id alone, so all five slots are filled from the layout's binding
	 * tags.
	 */
	@Nullable
	private static final SparseIntArray sViewsWithIds = null;

	/**
	 * Bit 0x1 is the option, 0x4 a full rebind; checked has no bit, since setChecked only stores
	 * the value.
	 */
	private long mDirtyFlags = -1;
	/**
	 * Title and subtitle are held only here, because the superclass takes just the icon and the
	 * switch.
	 */
	@NonNull
	private final TextView textTitle;
	@NonNull
	private final TextView textSubtitle;
	// callbacks
	@NonNull
	private final CompoundButton.OnCheckedChangeListener checkedListener;
	/**
	 * The root from slot 0, kept so its tag can be cleared.
	 */
	@NonNull
	private final RelativeLayout rootLayout;

	public SwitchItemBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Five slots: root at 0, icon at 1, title at 2, subtitle at 3 and switch at 4.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 5 /*numBindings*/, sIncludes, sViewsWithIds));
	}

	private SwitchItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (ImageView) bindings[1], (SwitchCompat) bindings[4]
		);
		// Each bound view's tag is cleared once it has been taken from the array.
		this.icon.setTag(null);
		this.rootLayout = (RelativeLayout) bindings[0];
		this.rootLayout.setTag(null);
		this.textTitle = (TextView) bindings[2];
		this.textTitle.setTag(null);
		this.textSubtitle = (TextView) bindings[3];
		this.textSubtitle.setTag(null);
		this.switchCompat.setTag(null);
		setRootTag(root);
		// listeners
		this.checkedListener = new CompoundCheckListener(this, 1);
		invalidateAll();
	}

	@Override
	public void setChecked(boolean checked) {
		// Stores the value without marking anything dirty, so the switch state is never pushed to
		// the view from here.
		this.checked = checked;
	}

	@Override
	public void setOption(@Nullable Option option) {
		// The option is kept in onToggle, which both the binding pass and the toggle callback
		// read.
		this.onToggle = option;
		synchronized (this) {
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(102);
		super.requestRebind();
	}

	/**
	 * Called on every switch change. Only the new checked state is used; position and the button
	 * are ignored.
	 */
	@Override
	public final void onItemChecked(int position, final CompoundButton compoundButton, boolean isChecked) {
		// listener callback
		Option option = this.onToggle;
		// Toggles that arrive before an option is set are dropped.
		final boolean receiverValue = (option != null);
		if (receiverValue) {
			option.notifyChange(isChecked);
		}
	}

	@Override
	protected void executeBindings() {
		// Flags are copied and zeroed under the lock, so a setOption arriving mid-pass sets fresh
		// bits for the next pass instead of being lost.
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		// Read once into a local, so every view in this pass shows the same option even if
		// setOption runs meanwhile.
		final Option option = this.onToggle;
		int optionIconVisibility = 0;
		String optionLabel = null;
		Drawable optionIcon = null;
		String optionDetail = null;
		// Mask 0x5 covers an option change or a full rebind; with a null option every value stays
		// null, so the icon is hidden and both texts are cleared.
		if ((dirtyFlags & 0x5L) != 0) {
			if (option != null) {
				// read option.icon
				optionIcon = option.icon;
				// read option.label
				optionLabel = option.label;
				// read option.detail
				optionDetail = option.detail;
			}

			// read option.icon == null
			final boolean optionIconNull = optionIcon == null;
			if ((dirtyFlags & 0x5L) != 0) {
				if (optionIconNull) {
					dirtyFlags |= 0x10L;
				} else {
					dirtyFlags |= 0x8L;
				}
			}

			// read option.icon == null ? View.GONE : View.VISIBLE
			optionIconVisibility = (optionIconNull) ? (View.GONE) : (View.VISIBLE);
		}
		// Example: after setOption with an option whose icon is null, flags 0x1 pass this test, so
		// the icon becomes GONE and gets a null drawable, while title and subtitle take label and
		// detail.
		if ((dirtyFlags & 0x5L) != 0) {
			this.icon.setVisibility(optionIconVisibility);
			ImageViewBindingAdapter.setImageDrawable(this.icon, optionIcon);
			TextViewBindingAdapter.setText(this.textTitle, optionLabel);
			TextViewBindingAdapter.setText(this.textSubtitle, optionDetail);
		}
		// Only a full invalidate reattaches the listener; setOption alone, at 0x1, leaves the
		// attached listener in place.
		if ((dirtyFlags & 0x4L) != 0) {
			// The null inverse listener means switch changes are not written back to any bound
			// field.
			CompoundButtonBindingAdapter.setListeners(this.switchCompat, this.checkedListener, (InverseBindingListener) null);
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
			// 0x4 alone still passes the 0x5 mask, so a full rebind also refreshes the option's
			// views.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are handled here, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
