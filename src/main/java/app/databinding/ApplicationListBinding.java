/*
 * Binds a layout holding a swipe-refresh container and a recycler view, and passes both up to
 * RecyclerRefreshBinding. It declares no bound values, so a rebind only clears its pending flag.
 * Views are looked up once in the constructor through mapBindings; the root is then tagged and a
 * first rebind is requested.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class ApplicationListBinding extends RecyclerRefreshBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes = null;
	@Nullable
	private static final SparseIntArray sViewsWithIds;

	static {
		// Maps each view id to its slot in the array mapBindings returns; slot 0 is taken by the
		// root layout.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(com.fw.ssoldot.R.id.swipe_layout_application, 1);
		sViewsWithIds.put(com.fw.ssoldot.R.id.rv_my_application, 2);

	}

	/**
	 * Starts with every bit set; the constructor's invalidateAll then replaces it with 0x1, and
	 * executeBindings resets it to 0.
	 */
	private long mDirtyFlags = -1;
	@NonNull
	private final ConstraintLayout rootLayout;

	public ApplicationListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// Three slots: the root at 0 and the two ids above at 1 and 2.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 3 /*numBindings*/, sIncludes, sViewsWithIds));
	}

	private ApplicationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (RecyclerView) bindings[2], (SwipeRefreshLayout) bindings[1]
		);
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	protected void executeBindings() {
		// With no expressions to evaluate, the only work is marking the binding clean, which makes
		// hasPendingBindings return false.
		synchronized (this) {
			mDirtyFlags = 0;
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
			mDirtyFlags = 0x1L;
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
