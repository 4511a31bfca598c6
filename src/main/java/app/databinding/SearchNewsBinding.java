/*
 * Binds the fragment_search_news layout and exposes its root ConstraintLayout, no-results layout,
 * result RecyclerView and SwipeRefreshLayout. Loading and refreshing state come in through
 * abstract setters that a concrete subclass applies to those views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fw.ssoldot.R;

public abstract class SearchNewsBinding extends ViewDataBinding {
    protected boolean loading;
    protected boolean refreshing;

    /**
     * The parameter names differ from the fields: container becomes rootLayout, noResultsView
     * becomes emptyLayout, newsList becomes resultList and list becomes refreshLayout.
     */
    protected SearchNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                ConstraintLayout container, LinearLayout noResultsView, RecyclerView newsList, SwipeRefreshLayout list) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = container;
        this.emptyLayout = noResultsView;
        this.resultList = newsList;
        this.refreshLayout = list;
    }

    public abstract void setRefreshing(boolean refreshing);

    public abstract void setLoading(boolean loading);

    /**
     * Supplies DataBindingUtil's default component and lets inflateWithComponent inflate and cast.
     */
    public static SearchNewsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflateWithComponent(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SearchNewsBinding inflateWithComponent(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object componentRoot) {
        // The cast holds only if the fragment_search_news layout is bound to a SearchNewsBinding
        // subclass; otherwise it throws ClassCastException.
        return ((SearchNewsBinding) inflateInternal(inflater, R.layout.fragment_search_news, root, attachToRoot, componentRoot));
    }

    public final ConstraintLayout rootLayout;
    public final LinearLayout emptyLayout;
    public final RecyclerView resultList;
    public final SwipeRefreshLayout refreshLayout;
}
