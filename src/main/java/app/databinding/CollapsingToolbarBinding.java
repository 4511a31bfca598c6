/*
 * Binds a toolbar config object to a collapsing toolbar and routes clicks back to it. Two text
 * buttons, two images and a title are filled from the model. setModel marks bit 0x1 and
 * invalidateAll marks 0x2, and executeBindings reads every model value when either bit is set. The
 * three click listeners are created once in the constructor and attached only on the
 * invalidate-all pass. Each listener carries a source id that onItemClick uses to choose which
 * model call to make.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import app.callback2.PositionClickListener;
import app.model.TabBarConfig;
import com.fw.ssoldot.comp.controller.ItemList;

public class CollapsingToolbarBinding extends ToolbarBinding implements app.callback2.PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 6);
        // The toolbar and the button row are looked up by resource id into slots 6 and 7;
        // mapBindings fills the other slots itself. The count 8 passed to mapBindings covers
        // indices 0 to 7.
        sViewsWithIds.put(R.id.btns, 7);
    }

    // views
    private final CollapsingToolbarLayout collapsingToolbar;
    private final ImageView leftImage;
    private final ImageView rightImage;
    // listeners
    private final android.view.View.OnClickListener clickListener3;
    /**
     * Each listener is built with this binding as its callback and a source id. The title uses 1,
     * the toggle button 2 and the center text 3, matching the cases in onItemClick.
     */
    private final android.view.View.OnClickListener clickListener2;
    private final android.view.View.OnClickListener clickListener1;
    // allInvalidateFlag
    private long dirtyFlags = -1L;

    public CollapsingToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private CollapsingToolbarBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (androidx.appcompat.widget.Toolbar) bindings[6]
        );
        this.toggleButton.setTag(null);
        this.centerText.setTag(null);
        this.collapsingToolbar = (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[0];
        this.collapsingToolbar.setTag(null);
        this.leftImage = (android.widget.ImageView) bindings[3];
        this.leftImage.setTag(null);
        this.rightImage = (android.widget.ImageView) bindings[5];
        this.rightImage.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener3 = new PositionClickListener(this , 3);
        this.clickListener2 = new PositionClickListener(this , 2);
        this.clickListener1 = new PositionClickListener(this , 1);
        // Runs after the listeners are created, so the first pass has non-null listeners to
        // attach.
        invalidateAll();
    }

    @Override
    public void setModel(TabBarConfig Model) {
        this.model = Model;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
        // Reads this.model at click time, so a model set later is the one called. A null model
        // makes the click do nothing, and any source id other than 1 to 3 is ignored.
        switch(sourceId) {
            case 1: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                TabBarConfig model = this.model;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Title click: hands control to the model's own callback.
                    model.fireCallback();
                }
                break;
            }
            case 2: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                ItemList model = this.model;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Toggle button click reports item position 0.
                    model.onItemClick(0);
                }
                break;
            }
            case 3: {
                // model != null
                boolean modelJavaLangObjectNull = false;
                // model
                ItemList model = this.model;


                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    // Center text click reports item position 1.
                    model.onItemClick(1);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // model
        TabBarConfig model = this.model;
        int modelEnabled1ViewVISIBLEViewGONE = 0;
        android.graphics.drawable.Drawable modelGetIcon0 = null;
        android.graphics.drawable.Drawable modelGetIcon1 = null;
        int modelChecked0ViewVISIBLEViewGONE = 0;
        int modelChecked1ViewVISIBLEViewGONE = 0;
        String modelGetText1 = null;
        int modelEnabled0ViewVISIBLEViewGONE = 0;
        String modelGetText0 = null;
        boolean modelEnabled1 = false;
        boolean modelChecked0 = false;
        boolean modelChecked1 = false;
        boolean modelEnabled0 = false;
        String modelGetTitle = null;

        // 0x3 is the model bit or invalidate-all. With a null model every read is skipped, so
        // texts, icons and the title bind as null and all four model-driven visibilities become
        // GONE.
        if ((dirtyFlags & 0x3L) != 0) {



                if (model != null) {
                    // read model.getText(0)
                    modelGetText0 = model.getText(0);
                    // read model.isEnabled(1)
                    modelEnabled1 = model.isEnabled(1);
                    // read model.getIcon(0)
                    modelGetIcon0 = model.getIcon(0);
                    // read model.getIcon(1)
                    modelGetIcon1 = model.getIcon(1);
                    // read model.isChecked(0)
                    modelChecked0 = model.isChecked(0);
                    // read model.isEnabled(0)
                    modelEnabled0 = model.isEnabled(0);
                    // read model.isChecked(1)
                    modelChecked1 = model.isChecked(1);
                    // read model.getText(1)
                    modelGetText1 = model.getText(1);
                    // read model.getTitle()
                    modelGetTitle = model.getTitle();
                }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelEnabled1) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelChecked0) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelEnabled0) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(modelChecked1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // Enabled flags control the two text buttons and checked flags control the two
                // images. For example, isEnabled(0) true and isChecked(1) false make the toggle
                // button VISIBLE and the right image GONE.
                modelEnabled1ViewVISIBLEViewGONE = ((modelEnabled1) ? (View.VISIBLE) : (View.GONE));
                modelChecked0ViewVISIBLEViewGONE = ((modelChecked0) ? (View.VISIBLE) : (View.GONE));
                modelChecked1ViewVISIBLEViewGONE = ((modelChecked1) ? (View.VISIBLE) : (View.GONE));
                modelEnabled0ViewVISIBLEViewGONE = ((modelEnabled0) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            this.toggleButton.setVisibility(modelEnabled0ViewVISIBLEViewGONE);
            // Icon 0 is drawn at the start of the toggle button and icon 1 at the start of the
            // center text.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.toggleButton, modelGetIcon0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.toggleButton, modelGetText0);
            this.centerText.setVisibility(modelEnabled1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableStart(this.centerText, modelGetIcon1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.centerText, modelGetText1);
            this.leftImage.setVisibility(modelChecked0ViewVISIBLEViewGONE);
            this.rightImage.setVisibility(modelChecked1ViewVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, modelGetTitle);
        }
        // Only the invalidate-all bit attaches the listeners. setModel alone (0x1) leaves them in
        // place, because they read the current model on each click anyway.
        if ((dirtyFlags & 0x2L) != 0) {

            this.toggleButton.setOnClickListener(this.clickListener2);
            this.centerText.setOnClickListener(this.clickListener3);
            this.titleText.setOnClickListener(this.clickListener1);
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 matches both masks in executeBindings, so a full pass rebinds the model
                // values and the listeners.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the model is set only through setModel.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
