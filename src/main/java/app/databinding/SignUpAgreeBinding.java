/*
 * Collects the views of the list_sign_up_agree layout: a button, three check boxes, a
 * ConstraintLayout, six numbered LinearLayouts and a text view. The three-argument inflate fetches
 * the default binding component and hands off to the deprecated four-argument version. That
 * version inflates through ViewDataBinding.inflateInternal and casts the result to this type. No
 * layout variables are declared, so all state lives in the views themselves, for example each
 * CheckBox's checked flag.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SignUpAgreeBinding extends ViewDataBinding {
  public final Button button;

  public final CheckBox checkBox1;

  public final CheckBox checkBox2;

  public final CheckBox checkBox3;

  public final ConstraintLayout constraintLayout;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  public final LinearLayout linearLayout4;

  public final LinearLayout linearLayout5;

  public final LinearLayout linearLayout6;

  public final TextView textView;

  /**
   * Arguments arrive in field order. Several share a type, such as the three CheckBox and six
   * LinearLayout parameters, so swapping two would still compile but wire the wrong view to a
   * field.
   */
  protected SignUpAgreeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3,
      ConstraintLayout constraintLayout, LinearLayout linearLayout1, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5,
      LinearLayout linearLayout6, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.checkBox3 = checkBox3;
    this.constraintLayout = constraintLayout;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.textView = textView;
  }

  public static SignUpAgreeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignUpAgreeBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (SignUpAgreeBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.list_sign_up_agree, root, attachToRoot, component);
  }
}
