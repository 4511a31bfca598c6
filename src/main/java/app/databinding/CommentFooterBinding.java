/*
 * Holds the five views of a comment footer (an icon, its layout and three texts) as public final
 * fields, set once by a subclass constructor, with no bindable variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class CommentFooterBinding extends ViewDataBinding {
  // views
  @NonNull
  public final ImageView icon;
  @NonNull
  public final LinearLayout footerLayout;
  @NonNull
  public final TextView countText;
  @NonNull
  public final TextView replyText;
  @NonNull
  public final TextView likeText;

  protected CommentFooterBinding(Object _bindingComponent, View _root, int _localFieldCount
      , ImageView icon
      , LinearLayout footerLayout
      , TextView countText
      , TextView replyText
      , TextView likeText
      ) {
    // The superclass must be built before the final view fields are assigned, and each argument
    // goes to the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.footerLayout = footerLayout;
    this.countText = countText;
    this.replyText = replyText;
    this.likeText = likeText;
  }
}
