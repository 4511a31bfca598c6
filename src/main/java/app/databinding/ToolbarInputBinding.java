/*
 * Binds a toolbar input: an edit text with clear and search buttons, a container, an avatar image
 * and an actions layout. It also holds bindable state: a click listener, an enabled flag and a
 * loading flag, each set through an abstract setter. The two flags can also be read back through
 * getters that return the stored fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ToolbarInputBinding
  extends ViewDataBinding {
  @NonNull
  public final ImageButton clearButton;
  @NonNull
  public final FrameLayout container;
  @NonNull
  public final EditText editText;
  @Bindable
  protected View.OnClickListener clickListener;
  @Bindable
  protected boolean enabled;
  @Bindable
  protected boolean loading;
  @NonNull
  public final ImageButton searchButton;
  @NonNull
  public final RoundedImageView avatarImage;
  @NonNull
  public final LinearLayout actionsLayout;

  protected ToolbarInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText editText, ImageButton clearButton, ImageButton searchButton,
      FrameLayout container, RoundedImageView avatarImage, LinearLayout actionsLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editText = editText;
    this.clearButton = clearButton;
    this.searchButton = searchButton;
    this.container = container;
    this.avatarImage = avatarImage;
    this.actionsLayout = actionsLayout;
  }

  /**
   * Null is accepted and leaves the bound views without a listener from this variable.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  public abstract void setEnabled(boolean enabled);

  /**
   * Returns the last value stored in the enabled field, which is false until it is set.
   */
  public boolean getEnabled() {
    return enabled;
  }

  public abstract void setLoading(boolean loading);

  /**
   * Returns the stored loading flag, which is false by default because it is a primitive boolean.
   */
  public boolean getLoading() {
    return loading;
  }
}
