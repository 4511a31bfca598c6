/*
 * Holds the check box, layouts, images, text views and divider of list_bookmark_syvevio_item as
 * public final fields. A subclass maps the views and passes them to the protected constructor. The
 * two inflate overloads create the binding from the layout resource, and the shorter one supplies
 * the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the list_bookmark_syvevio_item layout; constraintLayout5 sits after the image
 * views in constructor order, unlike its numbered siblings.
 */
public abstract class ListBookmarkSyvevioItemBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and never reassigned, so callers can hold
   * these references for as long as they hold the binding.
   */
  public final CheckBox checkBox;

  public final ConstraintLayout constraintLayout1;

  public final ConstraintLayout constraintLayout2;

  public final ConstraintLayout constraintLayout3;

  public final ConstraintLayout constraintLayout4;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ConstraintLayout constraintLayout5;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  public final View divider;

  /**
   * The constructor order, with constraintLayout5 after imageView4, must match the generated
   * subclass, or same-typed views get swapped.
   */
  protected ListBookmarkSyvevioItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ImageView imageView1,
      ImageView imageView2, ImageView imageView3, ImageView imageView4,
      ConstraintLayout constraintLayout5, LinearLayout linearLayout1, LinearLayout linearLayout2,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7, View divider) {
    // The component, root and local field count go to ViewDataBinding, and the remaining views are
    // stored in parameter order.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.constraintLayout5 = constraintLayout5;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.divider = divider;
  }

  /**
   * Inflates with the default component; pass attachToRoot false when the list owns attaching.
   */
  public static ListBookmarkSyvevioItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Fetches the component registered with DataBindingUtil as the default and delegates to the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component; the cast holds only for this layout resource.
   */
  @Deprecated
  public static ListBookmarkSyvevioItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates this layout resource, attaches it to root only when attachToRoot is
    // true, and returns the binding created for the inflated view.
    return (ListBookmarkSyvevioItemBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.list_bookmark_syvevio_item, root, attachToRoot, component);
  }
}
