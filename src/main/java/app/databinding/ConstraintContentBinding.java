package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base with no inflate helpers, so instances come only from a concrete binding created
 * elsewhere, for example through DataBindingUtil.
 */
public abstract class ConstraintContentBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final ImageView imageView;

  public final LinearLayout firstLinearLayout;

  public final LinearLayout secondLinearLayout;

  public final TextView firstTextView;

  public final TextView secondTextView;

  /**
   * Every view reference is assigned once here, so each field is fixed for the life of the
   * binding.
   */
  protected ConstraintContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, ImageView imageView, LinearLayout firstLinearLayout,
      LinearLayout secondLinearLayout, TextView firstTextView, TextView secondTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }
}
