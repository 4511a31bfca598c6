/*
 * Connects a screen's action bar and news list to two variables. article (a TabBarConfig) goes to
 * Actionbar.attachController, and items (a ResultCallback of ListEvent) goes to
 * ListNews.bindListener. The setters set bit 4 or bit 2 and request a rebind, and invalidateAll
 * sets bit 8. executeBindings reruns each call whose own bit or bit 8 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;
import app.model.TabBarConfig;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.ListNews;

public class ListNewsBinding
extends UiCalendarDetailBinding {
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout root;


    private static final IncludedLayouts sIncludes = null;
    /**
     * A null id map means all three views are found by their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = null;

    @Override
    public void setArticle(TabBarConfig tabBarConfig) {
        this.article = tabBarConfig;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }
        this.notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setItems(ResultCallback<ListEvent> listEventResultCallback) {
        this.items = listEventResultCallback;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        this.notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    public void setSession(FwViewModel fwViewModel) {
        // Only stores the model: no dirty bit or rebind is set, and executeBindings never reads
        // session.
        this.session = fwViewModel;
    }

    public ListNewsBinding(DataBindingComponent root, View view) {
        // Three slots: 0 is the root, 1 the news list and 2 the action bar.
        this(root, view, ViewDataBinding.mapBindings(root, view, 3, sIncludes, sViewsWithIds));
    }

    private ListNewsBinding(DataBindingComponent root, View view, Object[] objectArr) {
        super(root, view, 0
                , (Actionbar)objectArr[2]
                , (ListNews)objectArr[1]
        );
        this.actionbar.setTag(null);
        this.newsList.setTag(null);
        this.root = (CoordinatorLayout)objectArr[0];
        this.root.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long l;
        synchronized (this) {
            // The snapshot and the clear happen together under the lock, so a setter racing this
            // pass keeps its bit for the next one.
            l = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ResultCallback<ListEvent> resultCallback2 = this.items;
        TabBarConfig tabBarConfig = this.article;
        // bit 8 is the full rebind requested by invalidateAll
        if ((l & 0xcL) != 0L) {
            // 0xc is bits 4 and 8. setArticle alone gives 4 & 0xc = 4 and runs this call, while
            // setItems alone gives 2 & 0xc = 0 and skips it.
            Actionbar.attachController(this.actionbar, tabBarConfig);
        }
        if ((l & 0xaL) != 0L) {
            // 0xa is bits 2 and 8, so the listener is rebound after setItems or a full rebind but
            // not after setArticle alone.
            ListNews.bindListener(this.newsList, resultCallback2);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        this.requestRebind();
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
