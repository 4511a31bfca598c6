/*
 * Gives typed access to the activity_item_sell_completion layout: an ActionbarBinding, an image, a
 * body layout and four text views. It is created by parentless inflate methods that end in
 * ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class SellCompletionBinding extends ViewDataBinding {
  /**
   * Typed as ActionbarBinding rather than a view, so the action bar's own fields are reached
   * through this object.
   */
  @NonNull
  public final ActionbarBinding actionbar;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayout body;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  protected SellCompletionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionbarBinding actionbar, ImageView image, LinearLayout body, TextView text1,
      TextView text2, TextView text3, TextView text4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.image = image;
    this.body = body;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
  }

  @NonNull
  public static SellCompletionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SellCompletionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root comes back detached from any parent, so the caller attaches getRoot() itself, for
    // example as an activity's content view.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_item_sell_completion, null, false, component);
  }
}
