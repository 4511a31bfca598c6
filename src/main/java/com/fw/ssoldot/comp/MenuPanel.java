/*
 * Renders an OptionGroup as a titled container that holds one row view per option. bindModel calls
 * setModel, which inflates the panel, and then rebuildItems builds every row. The binding class of
 * the layout that comes from the option's type decides how each row is set up. Switch rows read
 * invertSwitch, hasSwitchMode, firstLoad and itemChecked only when they are created, so those
 * flags must be set before rows are built, or the rows rebuilt with rebuildItems or
 * refreshItemView. The index-based methods take a child's index in the container to be the
 * option's index.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.databinding.ImagePairBinding;
import app.databinding.MenuItemBinding;
import app.databinding.SwitchItemBinding;
import app.databinding.TextRowBinding;
import app.model.OptionGroup;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

public class MenuPanel extends FrameLayout {
	
	private TextRowBinding binding;
	private OptionGroup    model;

	/**
	 * These flags are read only while switch rows are being created.
	 */
	private boolean invertSwitch = false;
	private boolean hasSwitchMode = false;
	private boolean firstLoad = true;
	private boolean itemChecked = true;
	
	public MenuPanel(Context context, AttributeSet attrs) { super(context, attrs); }
	
	private void addItem(OptionGroup.Option option) {
		if(option == null) return;
		binding.container.addView(createItemView(option));
	}
	
	private View createItemView(OptionGroup.Option option) {
		// The layout comes from option.type.layoutRes, and the binding class it produces chooses
		// the branch below.
		ViewDataBinding itemBinding = DataBindingUtil.inflate(Utils.getLayoutInflater(this), option.type.layoutRes, this, false);
		if(itemBinding instanceof ImagePairBinding) ((ImagePairBinding) itemBinding).setSelectedItem(option);
		else if(itemBinding instanceof MenuItemBinding) {
			MenuItemBinding menuItem = (MenuItemBinding) itemBinding;
			// An empty group title gives rows with no bottom border; model.title must not be null.
			if(model.title.equals("")){
				menuItem.rowBackground.setBackground(null);
			} else {
				menuItem.rowBackground.setBackgroundResource(R.drawable.border_bottom_pale_gray);
			}
			menuItem.setOption(option);
		} else if(itemBinding instanceof SwitchItemBinding) {
			SwitchItemBinding switchItem = (SwitchItemBinding) itemBinding;
			switchItem.setOption(option);

			// Without switch mode, the switch shows itemChecked. In switch mode before
			// setSwitchFlags has run, firstLoad marks the binding checked. After it has run, the
			// switch shows !invertSwitch.
			if(!hasSwitchMode) {
				switchItem.setChecked(false);
				switchItem.switchCompat.setChecked(itemChecked);
			} else if(firstLoad) {
				switchItem.setChecked(true);
			} else {
				switchItem.setChecked(false);
				switchItem.switchCompat.setChecked(!invertSwitch);
			}
		}
		itemBinding.executePendingBindings();
		return itemBinding.getRoot();
	}
	
	public static void bindModel(MenuPanel view, OptionGroup model) { view.setModel(model); }
	
	private void setModel(OptionGroup model) {
		// The binding is inflated on every call and replaces the panel shown before; a null model
		// leaves it unattached and hidden, with model unchanged.
		removeAllViews();
		binding = DataBindingUtil.inflate(Utils.getLayoutInflater(this), R.layout.comp_menu_panel, this, false);
		if(model == null) {
			binding.getRoot().setVisibility(View.GONE); return;
		}
		this.model = model;
		addView(binding.getRoot());
		rebuildItems();
	}
	
	/**
	 * Needs a model from setModel; it clears and refills the container from the current options.
	 */
	public void rebuildItems() {
		binding.setText(model.title);
		binding.container.removeAllViews();
		model.getOptions().forEach(option -> addItem(option));
		binding.executePendingBindings();
	}
	
	/**
	 * Swaps one row for a new view built from the current option and flags, at the same index.
	 */
	public void refreshItemView(int index) {
		binding.container.removeViewAt(index);
		binding.container.addView(this.createItemView(model.getOptions().get(index)), index);
	}

	/**
	 * Clears firstLoad for good, but only rows created afterwards pick up the change.
	 */
	public void setSwitchFlags(boolean hasSwitchMode, boolean invertSwitch) {
		this.invertSwitch = invertSwitch;
		this.hasSwitchMode = hasSwitchMode;
		firstLoad = false;
	}

	/**
	 * Writes the new subtitle into the model first, so the rebuilt row shows it.
	 */
	public void updateItem(int index, String subtitle) {
		model.setOptionSubtitle(index, subtitle);
		refreshItemView(index);
	}
	
	/**
	 * An index with no child gives null and is ignored; the visibility is set only when it
	 * differs.
	 */
	public void setItemVisibility(int index, int visibility) {
		View item = binding.container.getChildAt(index);
		if(item != null && item.getVisibility() != visibility) item.setVisibility(visibility);
	}

	public void setItemCheckedValue(boolean value) {
		itemChecked = value;
	}
}
