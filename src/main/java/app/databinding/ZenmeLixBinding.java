/*
 * Declares the binding for the ui_offline_shop layout and exposes its included action bar as
 * header and its RecyclerView as list, both supplied through the constructor. The inflate helpers
 * build it with the given or default component, with no parent view and without attaching it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;

public abstract class ZenmeLixBinding extends ViewDataBinding {
  @NonNull
  public final ActionbarBinding header;

  @NonNull
  public final RecyclerView list;

  protected ZenmeLixBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionbarBinding header, RecyclerView list) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.list = list;
  }

  @NonNull
  public static ZenmeLixBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ZenmeLixBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent with false leaves the root unattached, so the caller must add it to a
    // view hierarchy.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ui_offline_shop, null, false, component);
  }
}
