/*
 * Binds a list block built from the item_home_article layout: a constraint container, a nested
 * title binding used as header, a RecyclerView and a divider. Unlike the popup and search
 * bindings, inflate takes a parent and an attach flag, so the block can be inflated inside a
 * RecyclerView or another ViewGroup.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ArticleListBindingBase extends ViewDataBinding {

    public final ConstraintLayout container;

    public final LayoutHomeTitleBinding header;

    public final RecyclerView list;

    public final View divider;

    protected ArticleListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                     ConstraintLayout container, LayoutHomeTitleBinding header, RecyclerView list,
                                     View divider) {

        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.header = header;
        this.list = list;
        this.divider = divider;
    }

    /**
     * Delegates with DataBindingUtil's default component; parent and attachToParent pass through
     * unchanged.
     */
    public static ArticleListBindingBase inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ArticleListBindingBase inflate(LayoutInflater inflater, ViewGroup parent,
                                                 boolean attachToParent, Object createComponent) {

        // parent supplies layout params even when attachToParent is false; passing true adds the
        // root to parent at once, which a RecyclerView adapter must not do.
        return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.item_home_article, parent,
                attachToParent, createComponent);
    }
}
