/*
 * Binds a spinner configuration and a string array onto a toolbar that holds two icon TextViews, a
 * plain text view and a spinner. It also sends clicks on the icon views back to the configuration.
 * The title and subtitle views take their start drawable and visibility from getIcon(0) and
 * getIcon(1). The text view shows only when items is null and the configuration has a title, and
 * the spinner shows only when items is non-null and non-empty. Two PositionClickListener instances
 * call onItemClick here with their source id, and onItemClick passes index 0 or 1 to mTerms.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.AbsSpinnerBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.callback2.PositionClickListener;
import app.model.SpinnerConfig;
import com.fw.ssoldot.comp.controller.ItemList;

public class ToolbarSpinnerBinding extends SpinnerFormBinding implements PositionClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bits: 0x1 terms, 0x2 items, 0x4 full rebind. Bits from 0x8 up are set only on the local copy
     * inside executeBindings to record which branch was taken.
     */
    private long mDirtyFlags = -1L;
    private final TextView mboundView2;
    /**
     * Built once in the constructor. They read mTerms at click time, so they never need replacing
     * when terms change.
     */
    private final View.OnClickListener mCallback14;
    private final View.OnClickListener mCallback13;

    public ToolbarSpinnerBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots, all found by layout tag: toolbar at 0, title at 1, the text view at 2,
        // spinner at 3 and subtitle at 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ToolbarSpinnerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[4]
                , (AppCompatSpinner) bindings[3]
                , (Toolbar) bindings[0]
        );
        this.title.setTag(null);
        this.subtitle.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.spinner.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback14 = new PositionClickListener(this, 2);
        this.mCallback13 = new PositionClickListener(this, 1);
        // Schedules the first pass. Its 0x4 bit is the only path that attaches the two click
        // listeners.
        invalidateAll();
    }

    @Override
    public void setItems(String[] items) {
        this.mItems = items;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(150);
        super.requestRebind();
    }

    @Override
    public void setTerms(SpinnerConfig terms) {
        this.mTerms = terms;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View callbackArg1) {
        // terms
        ItemList mTermsObj = mTerms;
        // terms != null
        boolean javaLangObjectNull = false;


        // Example: a tap on subtitle arrives with sourceId 2 and calls onItemClick(1) on the
        // configuration. Any other id matches no case and does nothing.
        switch (sourceId) {
            case 2: {
                javaLangObjectNull = (mTermsObj) != (null);
                if (javaLangObjectNull) {


                    mTermsObj.onItemClick(1);
                }
                break;
            }
            case 1: {
                javaLangObjectNull = (mTermsObj) != (null);
                if (javaLangObjectNull) {


                    mTermsObj.onItemClick(0);
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field value
        SpinnerConfig terms = mTerms;
        String[] items = mItems;
        Drawable termsC0 = null;
        Drawable termsC1 = null;
        String termsP1 = null;
        boolean termsE0 = false;
        boolean termsE1 = false;
        int termsViewVISIBLEViewGONE = 0;
        int termsViewGONEViewVISIBLE = 0;
        boolean javaLangStringItemsNull = false;
        boolean javaLangStringItemsNotNull = false;
        boolean termsP1NotNull = false;
        boolean javaLangStringItemsLengthInt0 = false;
        boolean javaLangStringItemsNullTermsP1NotNull = false;
        boolean javaLangStringItemsNotNullItemsLengthInt0 = false;
        int javaLangStringItemsViewGONEViewVISIBLE = 0;
        int javaLangStringItemsViewGONE = 0;

        // Mask 0x5 means terms changed or a full rebind. With terms null, both icons stay null and
        // both flags stay false, so title and subtitle become GONE and the text is set to null.
        if ((dirtyFlags & 0x5L) != 0) {

            if (terms != null) {
                // read terms.hasIcon(1)
                termsE1 = terms.getIcon(1) != null;
                // read terms.getIcon(0)
                termsC0 = terms.getIcon(0);
                // read terms.getIcon(1)
                termsC1 = terms.getIcon(1);
                // read terms.title
                termsP1 = terms.getTitle();
                // read terms.hasIcon(0)
                termsE0 = terms.getIcon(0) != null;
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (termsE1) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (termsE0) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }

            // read hasIcon(1) ? View.VISIBLE : View.GONE
            termsViewGONEViewVISIBLE = ((termsE1) ? (View.VISIBLE) : (View.GONE));

            // read hasIcon(0) ? View.VISIBLE : View.GONE
            termsViewVISIBLEViewGONE = ((termsE0) ? (View.VISIBLE) : (View.GONE));
        }
        // Mask 0x7 passes on any change, because the text view's visibility depends on both terms
        // and items.
        if ((dirtyFlags & 0x7L) != 0) {

            // read items == null
            javaLangStringItemsNull = (items) == (null);

            if ((dirtyFlags & 0x7L) != 0) {
                if (javaLangStringItemsNull) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            // Needed only for the spinner, which depends on items alone.
            if ((dirtyFlags & 0x6L) != 0) {
                // read items != null
                javaLangStringItemsNotNull = (items) != (null);
                if ((dirtyFlags & 0x6L) != 0) {
                    if (javaLangStringItemsNotNull) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }
            }
        }
        // Bit 0x100 is set above only when items is null. This re-read covers the case where only
        // items changed and the 0x5 block did not load the title.
        if ((dirtyFlags & 0x100L) != 0) {

            if (terms != null) {
                // read terms.title
                termsP1 = terms.getTitle();
            }
            // read terms.title != null
            termsP1NotNull = (termsP1) != (null);
        }
        // Bit 0x400 is set only when items is non-null, so the length check runs only then.
        if ((dirtyFlags & 0x400L) != 0) {
            // read (items.length) != 0
            javaLangStringItemsLengthInt0 = ((items != null ? items.length : 0) != 0);
        }
        // Example: items null with a non-null title gives VISIBLE. Items ["a"] hides the text and
        // shows the spinner. An empty array hides both, and null items with a null title hides
        // both.
        if ((dirtyFlags & 0x7L) != 0) {
            // read items == null ? terms.title != null : false
            javaLangStringItemsNullTermsP1NotNull = ((javaLangStringItemsNull) ? (termsP1NotNull) : (false));
            if ((dirtyFlags & 0x7L) != 0) {
                if (javaLangStringItemsNullTermsP1NotNull) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }

            // read items == null && terms.title != null ? View.VISIBLE : View.GONE
            javaLangStringItemsViewGONEViewVISIBLE = ((javaLangStringItemsNullTermsP1NotNull) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // read items != null ? (items.length) != 0 : false
            javaLangStringItemsNotNullItemsLengthInt0 = ((javaLangStringItemsNotNull) ? (javaLangStringItemsLengthInt0) : (false));
            if ((dirtyFlags & 0x6L) != 0) {
                if (javaLangStringItemsNotNullItemsLengthInt0) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read items != null && (items.length) != 0 ? View.VISIBLE : View.GONE
            javaLangStringItemsViewGONE = ((javaLangStringItemsNotNullItemsLengthInt0) ? (View.VISIBLE) : (View.GONE));
        }

        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Start drawables and visibility change together, so a missing icon leaves its view
            // hidden rather than showing an empty view.
            TextViewBindingAdapter.setDrawableStart(this.title, termsC0);
            this.title.setVisibility(termsViewVISIBLEViewGONE);
            TextViewBindingAdapter.setDrawableStart(this.subtitle, termsC1);
            this.subtitle.setVisibility(termsViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView2, termsP1);
        }
        // Only a full rebind attaches the listeners, because the listener objects never change.
        if ((dirtyFlags & 0x4L) != 0) {

            this.title.setOnClickListener(mCallback13);
            this.subtitle.setOnClickListener(mCallback14);
        }
        // Any change can alter this visibility, hence the 0x7 mask.
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView2.setVisibility(javaLangStringItemsViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Runs only when items changed or on a full rebind; a terms change alone leaves the
            // spinner untouched.
            this.spinner.setVisibility(javaLangStringItemsViewGONE);
            AbsSpinnerBindingAdapter.setEntries(this.spinner, items);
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
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind.
        return false;
    }
}
