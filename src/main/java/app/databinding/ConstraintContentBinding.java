/*
 * Holds final references to a small layout: a ConstraintLayout container, one ImageView, and two
 * LinearLayout/TextView pairs. All of them arrive once through the protected constructor. This
 * class declares no inflate helper and no bound variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintContentBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final ImageView newBadge;

  public final LinearLayout itemTab;

  public final LinearLayout releaseTab;

  public final TextView itemTabText;

  public final TextView releaseTabText;

  /**
   * The pairs share types, so itemTab and releaseTab, and itemTabText and releaseTabText, must be
   * passed in this order to keep them from crossing.
   */
  protected ConstraintContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView newBadge, LinearLayout itemTab,
      LinearLayout releaseTab, TextView itemTabText, TextView releaseTabText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.newBadge = newBadge;
    this.itemTab = itemTab;
    this.releaseTab = releaseTab;
    this.itemTabText = itemTabText;
    this.releaseTabText = releaseTabText;
  }
}
