/*
 * Binds a list screen: a RecyclerView with header, footer, status and empty texts, a top and a
 * bottom divider, a close button, and a bindable title. The caller sets the title through setTitle
 * and attaches the adapter to listView directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding
  extends ViewDataBinding {
  @Bindable
  protected String title;
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final RecyclerView listView;
  @NonNull
  public final TextView emptyText;
  @NonNull
  public final TextView headerText;
  @NonNull
  public final TextView footerText;
  @NonNull
  public final TextView statusText;
  @NonNull
  public final View topDivider;
  @NonNull
  public final View bottomDivider;
  @NonNull
  public final ImageView closeButton;

  /**
   * The arguments follow the field declaration order, so the layout views map one-to-one onto
   * these parameters.
   */
  protected ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, RecyclerView listView, TextView emptyText, TextView headerText,
      TextView footerText, TextView statusText, View topDivider, View bottomDivider,
      ImageView closeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.listView = listView;
    this.emptyText = emptyText;
    this.headerText = headerText;
    this.footerText = footerText;
    this.statusText = statusText;
    this.topDivider = topDivider;
    this.bottomDivider = bottomDivider;
    this.closeButton = closeButton;
  }

  /**
   * A null title is permitted by the annotation.
   */
  public abstract void setTitle(@Nullable String title);
}
