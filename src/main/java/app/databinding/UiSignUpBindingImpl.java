/*
 * Implements the sign-up binding with four dirty bits: 1 for the view model, 2 for the input
 * callback, 4 for the action bar item and 8 for a full rebind. Setters store a value, OR in their
 * bit and request a rebind. executeBindings takes and clears the bits under the lock, then applies
 * each group whose mask matches. The class is also the click callback for its four
 * PositionClickListener instances, and it routes each click by id to a named action on the view
 * model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingComponent;

import app.analytics.ResultCallback;
import app.callback2.PositionClickListener;
import app.data.InputEvent;
import app.model.SpinnerConfig;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.FloatEditText;

/**
 * Binding for a sign-up form with four inputs. Clicks are sent to the view model by the numeric id
 * each listener was created with.
 */
public class UiSignUpBindingImpl extends UiSignUpBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Views without a public field are kept private: slot 0 is the root, slot 1 the inner layout,
     * and slots 6 and 7 the terms and privacy text.
     */
    @NonNull
    private final CoordinatorLayout mRootLayout;
    @NonNull
    private final LinearLayout mInnerLayout;
    @NonNull
    private final TextView mTermsText;
    @NonNull
    private final TextView mPrivacyText;
    @Nullable
    private final View.OnClickListener mOnTermsClick;
    @Nullable
    private final View.OnClickListener mOnPrivacyClick;
    @Nullable
    private final View.OnClickListener mOnHideKeyboardClick;
    @Nullable
    private final View.OnClickListener mOnSignUpClick;
    /**
     * All bits start set; invalidateAll in the constructor narrows this to 8 before any pass.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 9 hold tagged bound views, so the id map starts at 10.
        sViewsWithIds.put(com.fw.ssoldot.R.id.scroll, 10);
        sViewsWithIds.put(com.fw.ssoldot.R.id.cb_terms, 11);
        sViewsWithIds.put(com.fw.ssoldot.R.id.cb_privacy, 12);
    }

    public UiSignUpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 13-slot array, with tagged views in slots 0 to 9 and the id-mapped
        // scroll view and check boxes in 10 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private UiSignUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent receives slot 9 as the action bar, 8 as the submit button, 12 and 11 as the
        // check boxes, 2 to 5 as the name, email, phone and password inputs, and 10 as the scroll
        // view.
        super(bindingComponent, root, 0, (Actionbar) bindings[9], (Button) bindings[8], (CheckBox) bindings[12], (CheckBox) bindings[11], (FloatEditText) bindings[2], (FloatEditText) bindings[3], (FloatEditText) bindings[4], (FloatEditText) bindings[5], (NestedScrollView) bindings[10]);
        actionBar.setTag(null);
        submitButton.setTag(null);
        // These are literal tags rather than null, so each input keeps a tag that identifies it
        // after binding.
        emailEdit.setTag("email");
        nameEdit.setTag("name");
        passwordEdit.setTag("password");
        phoneEdit.setTag("passwordConfirm");
        mRootLayout = (CoordinatorLayout) bindings[0];
        mRootLayout.setTag(null);
        mInnerLayout = (LinearLayout) bindings[1];
        mInnerLayout.setTag(null);
        mTermsText = (TextView) bindings[6];
        mTermsText.setTag(null);
        mPrivacyText = (TextView) bindings[7];
        mPrivacyText.setTag(null);
        // The click listeners are created after setRootTag(root) and before the first rebind in y, which
        // sets them on the views.
        setRootTag(root);
        // Id 2 is later set on the terms text, 3 on the privacy text, 1 on the inner layout and 4
        // on the submit button.
        mOnTermsClick = new PositionClickListener(this, 2);
        mOnPrivacyClick = new PositionClickListener(this, 3);
        mOnHideKeyboardClick = new PositionClickListener(this, 1);
        mOnSignUpClick = new PositionClickListener(this, 4);
        // Sets bit 8, so the first pass attaches the action bar item, the click listeners and the
        // input callback together.
        invalidateAll();
    }

    @Override
    public void setItem(SpinnerConfig terms) {
        item = terms;
        synchronized (this) {
            // Bit 4 is tested by mask 12, which reattaches the actionbar controller.
            mDirtyFlags |= 4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setList(ResultCallback<InputEvent> validation) {
        list = validation;
        synchronized (this) {
            // Bit 2 is tested by mask 10, which resets the listener on all four inputs.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public void setViewModel(FwViewModel vm) {
        this.viewModel = vm;
        synchronized (this) {
            // Bit 1 is included in no mask in j. The handler is read on each click, so it needs no
            // rebind.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(177);
        super.requestRebind();
    }

    // Source ids match the listeners created in the constructor
    @Override
    public final void onItemClick(int sourceId, View view) {
        // Each case reads the field once into this local, so the null check and the invoke use the
        // same reference.
        FwViewModel viewModel;
        // Source ids 1 to 4 match the PositionClickListener ids in the constructor. Any other id
        // does nothing.
        switch(sourceId) {
            case 1:
                viewModel = this.viewModel;
                // If no view model has been set, the click is dropped.
                if (viewModel != null) {
                    viewModel.invoke("hideKeyboard");
                }
                break;
            case 2:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.invoke("terms");
                }
                break;
            case 3:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.invoke("privacy");
                }
                break;
            case 4:
                viewModel = this.viewModel;
                if (viewModel != null) {
                    viewModel.invoke("signUp");
                }
                break;
            default:
                break;
        }
    }

    /**
     * For example, after only setList the snapshot is 2. Then 2 & 12 and 2 & 8 are zero and 2 & 10
     * is nonzero, so only the four input listeners are reset. After only setItem the snapshot is
     * 4, which matches mask 12 alone.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The variables are read after the lock is released, so a setter running now may store a
        // newer value whose bit stays set for the next pass.
        ResultCallback<InputEvent> valValidation = list;
        SpinnerConfig valTerms = item;
        // 10 is the validation bit (2) plus the full rebind bit (8).
        long dirtyFlags2 = dirtyFlags & 10L;
        if ((dirtyFlags & 12L) != 0L) {
            Actionbar.attachController(actionBar, valTerms);
        }
        if ((dirtyFlags & 8L) != 0L) {
            // Listeners are set only on a full rebind because they are final fields and never
            // change.
            submitButton.setOnClickListener(mOnSignUpClick);
            mInnerLayout.setOnClickListener(mOnHideKeyboardClick);
            mTermsText.setOnClickListener(mOnTermsClick);
            mPrivacyText.setOnClickListener(mOnPrivacyClick);
        }
        if (dirtyFlags2 != 0L) {
            // When setList was never called, a null callback is passed on to each input.
            FloatEditText.setListener(emailEdit, valValidation);
            FloatEditText.setListener(nameEdit, valValidation);
            FloatEditText.setListener(passwordEdit, valValidation);
            FloatEditText.setListener(phoneEdit, valValidation);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only local bits count; this binding has no contained child binding to consult.
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        // Replacing the flags drops bits 1, 2 and 4, which does no harm because every group runs
        // under bit 8.
        synchronized (this) {
            // 8 is the full rebind bit. It is part of every mask in j.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so variables are set only through the typed setters.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked; the local field count passed to the parent is 0.
        return false;
    }
}
