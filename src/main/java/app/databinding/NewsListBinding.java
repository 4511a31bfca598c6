/*
 * Declares the binding for the fragment_brand_detail_news layout: a root LinearLayout holding a
 * state area, a RecyclerView and a SwipeRefreshLayout, with bindable title, loading, empty and
 * refreshing values set through abstract setters. Callers inflate it through the static methods
 * and then push state in; how each flag changes the views is up to the concrete subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class NewsListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout stateLayout;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @Bindable
    protected String title;
    @Bindable
    protected boolean loading;
    @Bindable
    protected boolean empty;
    @Bindable
    protected boolean refreshing;

    protected NewsListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootLayout
        , android.widget.RelativeLayout stateLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.stateLayout = stateLayout;
        this.recyclerView = recyclerView;
        // All four views are stored as given, so callers reach the RecyclerView and refresh layout
        // directly, for example to attach an adapter.
        this.refreshLayout = refreshLayout;
    }
    public abstract void setTitle(@Nullable java.lang.String title);
    public abstract void setLoading(boolean loading);
    public abstract void setEmpty(boolean empty);
    public abstract void setRefreshing(boolean refreshing);
    @NonNull
    public static NewsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default binding component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static NewsListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflation goes through the data-binding runtime with this fixed layout resource, so the
        // returned object matches that layout's view hierarchy.
        return ViewDataBinding.<NewsListBinding>inflateInternal(inflater, R.layout.fragment_brand_detail_news, root, attachToRoot, component);
    }

}
