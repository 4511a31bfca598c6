/*
 * Binds a collapsing toolbar layout to one view-model object. Its title, two indexed texts, icons,
 * and enabled and checked flags go to the title text, action text, subtitle text, back image and
 * close image. setViewModel stores the object and sets bit 0x1, and invalidateAll sets 0x2.
 * executeBindings takes and clears the flags under the lock, reads everything from the model once
 * per pass and applies it. Clicks on the action and subtitle texts return through
 * PositionClickListener into onItemClick with the id given at construction, which forwards an
 * index to the model; a null model leaves the views hidden and the clicks ignored.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.adapters.BindingAdapters;
import app.callback2.PositionClickListener;
import app.model.FloatingButtonConfig;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ItemList;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Concrete toolbar binding. Dirty bits: 0x1 means viewModel changed and 0x2 means full invalidate.
 * Bits 0x4 to 0x200 record the branch results of each isEnabled and isChecked read.
 */
public class ToolbarBaseBindingImpl extends ToolbarBaseBinding implements PositionClickListener.ClickCallback {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * These views carry ids but no binding expressions. Their array slots, 6 and 7, follow the
   * tagged slots 0 to 5.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 6);
    sViewsWithIds.put(R.id.btns, 7);
  }

  // views
  private final CollapsingToolbarLayout toolbarLayout;

  /**
   * Slot 3; visible only when the model's isChecked(0) is true.
   */
  private final ImageView backImage;

  /**
   * Slot 5; visible only when the model's isChecked(1) is true.
   */
  private final ImageView closeImage;

  // click callbacks: id 2 for the subtitle text, id 1 for the action text
  private final View.OnClickListener subtitleClickListener;

  private final View.OnClickListener actionClickListener;

  /**
   * Starts at -1 so hasPendingBindings is true from the start; invalidateAll in the constructor
   * then replaces it with 0x2.
   */
  private long dirtyFlags = -1;

  public ToolbarBaseBindingImpl(DataBindingComponent bindingComponent, View root) {
    // The array has 8 slots, indexes 0 to 7, which the private constructor casts by position.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ToolbarBaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order; slots 0, 3 and 5 are not
    // passed up and are held in fields of this class instead.
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[7]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[1]
        , (Toolbar) bindings[6]
        );
    // Clears the binding tags that data binding placed on the views, so later setTag calls see no
    // leftovers.
    this.actionText.setTag(null);
    this.subtitleText.setTag(null);
    this.toolbarLayout = (CollapsingToolbarLayout) bindings[0];
    this.toolbarLayout.setTag(null);
    this.backImage = (ImageView) bindings[3];
    this.backImage.setTag(null);
    this.closeImage = (ImageView) bindings[5];
    this.closeImage.setTag(null);
    this.titleText.setTag(null);
    setRootTag(root);
    // listeners
    this.subtitleClickListener = new PositionClickListener(this, 2);
    this.actionClickListener = new PositionClickListener(this, 1);
    // Forces the first executeBindings to apply everything, including the click listeners that
    // only the 0x2 bit sets.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // The assignment replaces any pending bits instead of OR-ing them. This is enough because
      // the 0x2 bit alone passes every mask below.
      dirtyFlags = 0x2L;
    }
    // requestRebind only schedules the pass; the views change when executeBindings runs later.
    requestRebind();
  }

  @Override
  public void setViewModel(FloatingButtonConfig Model) {
    this.viewModel = Model;
    synchronized(this) {
      // The model itself is not observed, so changes inside a model that is already set show only
      // after setViewModel or invalidateAll runs again.
      dirtyFlags |= 0x1L;
    }
    // 177 is the generated property id for viewModel. The 0x1 bit set above makes the next pass
    // refresh text, icons and visibility.
    notifyPropertyChanged(177);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId , View view) {
    // Subtitle clicks (id 2) forward index 1 and action clicks (id 1) forward index 0, the same
    // index each text reads its text, icon and enabled state from.
    switch(sourceId) {
      case 2: {
        // viewModel
        ItemList viewModel = this.viewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // A click that arrives while no model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModel.onItemClick(0x1);
        }
        break;
      }
      case 1: {
        // viewModel
        ItemList viewModel1 = this.viewModel;
        // viewModel != null
        boolean viewModel1JavaLangObjectNull = false;

        viewModel1JavaLangObjectNull = (viewModel1) != (null);
        if (viewModel1JavaLangObjectNull) {
          viewModel1.onItemClick(0);
        }
        break;
      }
    }
  }
  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // The flags are copied and cleared under the lock. Any setter that runs during the bind sets
      // fresh bits and schedules another pass.
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The field is read once into a local, so the whole pass uses one model even if setViewModel
    // runs meanwhile.
    FloatingButtonConfig viewModel = this.viewModel;
    // read viewModel.getText(0)
    java.lang.String viewModelGetText0 = null;
    // read viewModel.getIcon(0)
    Drawable viewModelGetIcon0 = null;
    // read viewModel.getIcon(1)
    Drawable viewModelGetIcon1 = null;
    // read viewModel.getText(1)
    java.lang.String viewModelGetText1 = null;
    // read viewModel.getTitle()
    java.lang.String viewModelTitle = null;
    // read viewModel.isEnabled(1) ? View.VISIBLE : View.GONE
    int viewModelIsEnabled1ViewVISIBLEViewGONE = 0;
    // read viewModel.isChecked(0) ? View.VISIBLE : View.GONE
    int viewModelIsChecked0ViewVISIBLEViewGONE = 0;
    // read viewModel.isEnabled(0) ? View.VISIBLE : View.GONE
    int viewModelIsEnabled0ViewVISIBLEViewGONE = 0;
    // read viewModel.isChecked(1) ? View.VISIBLE : View.GONE
    int viewModelIsChecked1ViewVISIBLEViewGONE = 0;
    // Mask 0x3 means the view model changed or everything is invalid. With a null viewModel, all
    // reads keep their defaults: null texts and icons, and GONE for every view.
    if ((dirtyFlags & 0x3L) != 0) {

          // read viewModel.isEnabled(1)
          boolean viewModelIsEnabled1 = false;
          // read viewModel.isChecked(0)
          boolean viewModelIsChecked0 = false;
          // read viewModel.isEnabled(0)
          boolean viewModelIsEnabled0 = false;
          // read viewModel != null
          boolean viewModelJavaLangObjectNull = false;
          // read viewModel.isChecked(1)
          boolean viewModelIsChecked1 = false;

        // Example: a model with isEnabled(0) true and isChecked(1) false shows actionText and
        // hides closeImage.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          viewModelGetText0 = viewModel.getText(0x0);
          viewModelIsEnabled1 = viewModel.isEnabled(0x1);
          viewModelGetIcon0 = viewModel.getIcon(0x0);
          viewModelGetIcon1 = viewModel.getIcon(0x1);
          viewModelIsChecked0 = viewModel.isChecked(0x0);
          viewModelIsEnabled0 = viewModel.isEnabled(0x0);
          viewModelIsChecked1 = viewModel.isChecked(0x1);
          viewModelGetText1 = viewModel.getText(0x1);
          viewModelTitle = viewModel.getTitle();
        }
        // These branch bits are set only on the local copy and are not read again in this method.
        if((dirtyFlags & 0x3L) != 0) {
          if(viewModelIsEnabled1) {
            dirtyFlags |= 0x200L;
          }
          else {
            dirtyFlags |= 0x100L;
          }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(viewModelIsChecked0) {
            dirtyFlags |= 0x20L;
          }
          else {
            dirtyFlags |= 0x10L;
          }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(viewModelIsEnabled0) {
            dirtyFlags |= 0x80L;
          }
          else {
            dirtyFlags |= 0x40L;
          }
        }
        if((dirtyFlags & 0x3L) != 0) {
          if(viewModelIsChecked1) {
            dirtyFlags |= 0x8L;
          }
          else {
            dirtyFlags |= 0x4L;
          }
        }

            // read viewModel.isEnabled(1) ? View.VISIBLE : View.GONE
            viewModelIsEnabled1ViewVISIBLEViewGONE = ((viewModelIsEnabled1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.isChecked(0) ? View.VISIBLE : View.GONE
            viewModelIsChecked0ViewVISIBLEViewGONE = ((viewModelIsChecked0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.isEnabled(0) ? View.VISIBLE : View.GONE
            viewModelIsEnabled0ViewVISIBLEViewGONE = ((viewModelIsEnabled0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read viewModel.isChecked(1) ? View.VISIBLE : View.GONE
            viewModelIsChecked1ViewVISIBLEViewGONE = ((viewModelIsChecked1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    // This uses the same mask as the read block, so the views are written only when values were
    // just read; otherwise the null and GONE defaults would blank them.
    if ((dirtyFlags & 0x3L) != 0) {
      // Index 0 drives actionText and backImage; index 1 drives subtitleText and closeImage.
      this.actionText.setVisibility(viewModelIsEnabled0ViewVISIBLEViewGONE);
      // The icon is applied before the text; when the model is null, both BindingAdapters calls
      // receive null.
      BindingAdapters.setDrawable(this.actionText, viewModelGetIcon0);
      BindingAdapters.setText(this.actionText, viewModelGetText0);
      this.subtitleText.setVisibility(viewModelIsEnabled1ViewVISIBLEViewGONE);
      BindingAdapters.setDrawable(this.subtitleText, viewModelGetIcon1);
      BindingAdapters.setText(this.subtitleText, viewModelGetText1);
      this.backImage.setVisibility(viewModelIsChecked0ViewVISIBLEViewGONE);
      this.closeImage.setVisibility(viewModelIsChecked1ViewVISIBLEViewGONE);
      // The title is refreshed on every model change, and it has no visibility flag of its own.
      BindingAdapters.setText(this.titleText, viewModelTitle);
    }
    // The listeners are attached only on a full invalidate, because they never change after
    // construction.
    if ((dirtyFlags & 0x2L) != 0) {
      this.actionText.setOnClickListener(this.actionClickListener);
      // The subtitle has its own listener instance, so its clicks reach onItemClick with id 2
      // rather than 1.
      this.subtitleText.setOnClickListener(this.subtitleClickListener);
    }
  }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // All input goes through setViewModel; setVariable refuses every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The model is not observed, so no field change is ever handled.
        return false;
    }
}
