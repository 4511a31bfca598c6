/*
 * Abstract binding for the fragment_offline layout that exposes a ListShop list and a MapView. It
 * declares setters for a result callback and a boolean, which a concrete subclass implements.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import app.analytics.ResultCallback;
import app.data.ListEvent;

import com.fw.ssoldot.comp.ListShop;
import com.google.android.gms.maps.MapView;

public abstract class OfflineBinding extends ViewDataBinding {

    @NonNull
    public final ListShop listView;
    @NonNull
    public final MapView map;
    @Nullable
    protected ResultCallback<ListEvent> mItems;
    /**
     * Stays false, the Java default for boolean fields, until a subclass stores a value.
     */
    protected boolean mFirst;

    protected OfflineBinding(Object bindingComponent, View root, int localFieldCount, ListShop listView, MapView map) {
        super(bindingComponent, root, localFieldCount);
        this.listView = listView;
        this.map = map;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a hierarchy itself.
     */
    public static OfflineBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static OfflineBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (OfflineBinding) ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.fragment_offline, null, false, bindingComponent);
    }

    public abstract void setItems(ResultCallback<ListEvent> items);

    public abstract void setLoading(boolean first);
}
