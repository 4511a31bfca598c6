/*
 * Holds the three views of a dialog option row. The protected constructor stores each one once, as
 * passed in by the generated subclass. The inflate overloads create the row from
 * item_dialog_option, and the shorter one supplies the default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

/**
 * Binding for one option row in a dialog. It holds the button and the dividers drawn above and
 * below it.
 */
public abstract class ItemDialogOptionBinding extends ViewDataBinding {
  @NonNull
  public final Button optionButton;

  @NonNull
  public final View topSpace;

  @NonNull
  public final View bottomSpace;

  /**
   * Views are stored as given with no null checks. _localFieldCount is handed to the base class
   * unchanged.
   */
  protected ItemDialogOptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button optionButton, View topSpace, View bottomSpace) {
    super(_bindingComponent, _root, _localFieldCount);
    this.optionButton = optionButton;
    this.topSpace = topSpace;
    this.bottomSpace = bottomSpace;
  }

  /**
   * Delegates with the default component. root and attachToRoot keep the usual LayoutInflater
   * meaning.
   */
  @NonNull
  public static ItemDialogOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component argument goes straight to inflateInternal, and the annotation allows it to be
   * null.
   */
  @NonNull
  @Deprecated
  public static ItemDialogOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Rows inflated through here all share the same layout resource.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_dialog_option, root, attachToRoot, component);
  }
}
