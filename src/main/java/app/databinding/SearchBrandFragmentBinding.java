/*
 * Abstract binding for the brand search fragment that exposes its root linear layout and recycler
 * view. The three-argument inflate passes the default binding component to the four-argument form,
 * which inflates fragment_search_brand and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;

public abstract class SearchBrandFragmentBinding extends ViewDataBinding {

    // variables
    protected boolean mIsEmpty;
    protected boolean mIsLoading;
    // views
    public final LinearLayout root;
    public final RecyclerView recyclerView;

    protected SearchBrandFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout root, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public static SearchBrandFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static SearchBrandFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast relies on the binding that the library returns for fragment_search_brand
        // extending this class.
        return (SearchBrandFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_brand, root, attachToRoot, component);
    }

    /**
     * Nothing in this class reacts to these flags; only a subclass implementation decides how they
     * change the views.
     */
    public abstract void setIsEmpty(boolean isEmpty);
    public abstract void setIsLoading(boolean isLoading);
}
