package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import app.analytics.ResultCallback;
import app.callback2.PositionClickListener;
import app.data.InputEvent;
import app.model.TabBarConfig;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.FloatEditText;

/**
 * Binding for a single-field form with one button that sends "complete" to the view model.
 */
public class CompleteInfoBinding extends SingleEditBinding implements PositionClickListener.ClickCallback {

    @Nullable
    private static final ViewDataBinding.i_2 sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final CoordinatorLayout mRootLayout;
    @Nullable
    private final View.OnClickListener mOnCompleteClick;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 are tagged bound views, so the mapped ids start at 4.
        sViewsWithIds.put(com.fw.ssoldot.R.id.scrollView, 4);
        sViewsWithIds.put(com.fw.ssoldot.R.id.tv_content, 5);
    }

    public CompleteInfoBinding(@Nullable f_2 bindingComponent, @NonNull View root) {
        this(bindingComponent, root, C(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private CompleteInfoBinding(f_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (Actionbar) bindings[3], (Button) bindings[2], (FloatEditText) bindings[1], (NestedScrollView) bindings[4], (TextView) bindings[5]);
        actionbar.setTag(null);
        button.setTag(null);
        editText.setTag(null);
        mRootLayout = (CoordinatorLayout) bindings[0];
        mRootLayout.setTag(null);
        I(root);
        // Only one listener exists, with id 1.
        mOnCompleteClick = new PositionClickListener(this, 1);
        y();
    }

    @Override
    public void setItem(TabBarConfig model) {
        mModel = model;
        synchronized (this) {
            // Bit 4 is tested by mask 12, which reattaches the actionbar controller.
            mDirtyFlags |= 4L;
        }
        c(4);
        super.F();
    }

    @Override
    public void setList(ResultCallback<InputEvent> validation) {
        mValidation = validation;
        synchronized (this) {
            // Bit 1 is tested by mask 9, which resets the input listener.
            mDirtyFlags |= 1L;
        }
        c(125);
        super.F();
    }

    @Override
    public void setViewModel(FwViewModel vm) {
        mHandler = vm;
        synchronized (this) {
            // Bit 2 is included in no mask in j; the handler is read at click time.
            mDirtyFlags |= 2L;
        }
        c(177);
        super.F();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // The source id is ignored because the button is the only source. If the handler is null,
        // the click is dropped.
        FwViewModel viewModel = mHandler;
        if (viewModel != null) {
            viewModel.invoke("complete");
        }
    }

    @Override
    protected void j() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        ResultCallback<InputEvent> valValidation = mValidation;
        TabBarConfig valModel = mModel;
        // 9 is the validation bit (1) plus the full rebind bit (8).
        long dirtyFlags2 = dirtyFlags & 9L;
        if ((dirtyFlags & 12L) != 0L) {
            Actionbar.attachController(actionbar, valModel);
        }
        if ((dirtyFlags & 8L) != 0L) {
            button.setOnClickListener(mOnCompleteClick);
        }
        if (dirtyFlags2 != 0L) {
            FloatEditText.setListener(editText, valValidation);
        }
    }

    @Override
    public boolean u() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public void y() {
        synchronized (this) {
            // Bit 8 marks a full rebind and sets the button listener once.
            mDirtyFlags = 8L;
        }
        F();
    }
}
