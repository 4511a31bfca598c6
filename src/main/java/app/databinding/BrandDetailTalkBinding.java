/*
 * Abstract binding for the fragment_brand_detail_talk layout, holding a LinearLayout, two
 * RecyclerViews and a SwipeRefreshLayout passed in by the constructor, plus two boolean variables
 * whose setters a concrete subclass supplies. Both static inflate overloads end in
 * ViewDataBinding.inflateInternal and cast its result.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class BrandDetailTalkBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout mLayout;
    @NonNull
    public final RecyclerView mTalkList;
    @NonNull
    public final RecyclerView mReplyList;
    @NonNull
    public final SwipeRefreshLayout mRefresh;
    /**
     * Both flags start false, the Java default for boolean fields, until a subclass setter stores
     * a value.
     */
    protected boolean mFirst;
    protected boolean mSecond;

    /**
     * The view references are final and set once here, so each binding instance stays tied to the
     * views given at construction.
     */
    protected BrandDetailTalkBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout layout, RecyclerView talkList, RecyclerView replyList, SwipeRefreshLayout refresh) {
        super(bindingComponent, root, localFieldCount);
        mLayout = layout;
        mTalkList = talkList;
        mReplyList = replyList;
        mRefresh = refresh;
    }

    public static BrandDetailTalkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil.getDefaultComponent(). attachToRoot follows the usual LayoutInflater
        // meaning.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static BrandDetailTalkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // Callers normally reach this deprecated form through the three-argument overload, which
        // passes the default component.
        return (BrandDetailTalkBinding) ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.fragment_brand_detail_talk, root, attachToRoot, bindingComponent);
    }

    public abstract void setFirst(boolean first);

    public abstract void setSecond(boolean second);
}
