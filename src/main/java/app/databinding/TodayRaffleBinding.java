/*
 * Abstract binding base for the activity_today_raffle layout. It holds the binding of the included
 * action bar, a RecyclerView and a SwipeRefreshLayout. Its static methods inflate that layout and
 * return the result cast to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fw.ssoldot.R;

public abstract class TodayRaffleBinding extends ViewDataBinding {
    @NonNull
    public final ActionbarBinding actionbar;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    protected TodayRaffleBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ActionbarBinding actionbar
        , RecyclerView recyclerView
        , SwipeRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionbar = actionbar;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    @NonNull
    public static TodayRaffleBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes the app-wide default binding component, which may be null.
        return inflateWithComponent(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static TodayRaffleBinding inflateWithComponent(@NonNull LayoutInflater inflater,
                                                   @Nullable Object bindingComponent) {
        // Inflates with no parent and without attaching, so the caller has to place the returned
        // root view itself, for example with setContentView.
        return (TodayRaffleBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_today_raffle, null, false, bindingComponent);
    }
}
