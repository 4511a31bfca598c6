/*
 * Holds the title TextView and divider View of the list_application_title layout and creates
 * bindings for it. The three-argument inflate fills in the default binding component and passes it
 * to the four-argument form, which calls inflateInternal with that layout id, the parent and the
 * attach flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class ApplicationTitleBinding extends ViewDataBinding {
  public final TextView titleView;

  public final View dividerView;

  protected ApplicationTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
    this.dividerView = dividerView;
  }

  @NonNull
  public static ApplicationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component registered with DataBindingUtil as the default, so callers need not pass
    // one of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ApplicationTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ApplicationTitleBinding>inflateInternal(inflater,
        R.layout.list_application_title, root, attachToRoot, bindingComponent);
  }
}
