/*
 * Declares a binding for a comment list screen: a ListLatestComment view inside a
 * SwipeRefreshLayout, plus one bindable ResultCallback of ListEvent that a concrete subclass
 * receives through setComments. How the callback reaches the list is left to that subclass.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class CommentListBinding extends ViewDataBinding {
    @NonNull
    public final com.fw.ssoldot.comp.ListLatestComment commentList;
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout;
    @Bindable
    protected app.analytics.ResultCallback<app.data.ListEvent> comments;

    protected CommentListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.fw.ssoldot.comp.ListLatestComment commentList
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentList = commentList;
        this.refreshLayout = refreshLayout;
    }
    public abstract void setComments(@Nullable app.analytics.ResultCallback<app.data.ListEvent> comments);

}
