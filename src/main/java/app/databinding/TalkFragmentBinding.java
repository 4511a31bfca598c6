/*
 * Abstract binding for the talk fragment layout, exposing an app bar, the talk and reply
 * RecyclerViews, and a swipe-refresh layout. inflate passes the default component to
 * inflateWithComponent, which inflates R.layout.fragment_talk and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fw.ssoldot.R;
import com.google.android.material.appbar.AppBarLayout;

public abstract class TalkFragmentBinding extends ViewDataBinding {
    public final RecyclerView replyList;
    public final RecyclerView talkList;
    public final AppBarLayout appBar;
    public final SwipeRefreshLayout refreshLayout;

    protected TalkFragmentBinding(Object bindingComponent, View view, int localFieldCount, AppBarLayout appBar, RecyclerView talkList, RecyclerView replyList, SwipeRefreshLayout refreshLayout) {
        super(bindingComponent, view, localFieldCount);
        this.appBar = appBar;
        this.talkList = talkList;
        this.replyList = replyList;
        this.refreshLayout = refreshLayout;
    }

    public static TalkFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout parameters and the caller adds
        // the root itself.
        return inflateWithComponent(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TalkFragmentBinding inflateWithComponent(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // The cast throws ClassCastException if the layout's binding is of another type.
        return (TalkFragmentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_talk, parent, attachToParent, bindingComponent);
    }
}
