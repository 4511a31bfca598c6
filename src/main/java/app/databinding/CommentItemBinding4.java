package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding for the item_comment layout; numbered fields follow the layout's view order, so
 * renumbering breaks callers that use them by index.
 */
public abstract class CommentItemBinding4 extends ViewDataBinding {
  public final CheckBox checkBox;

  public final ConstraintLayout constraintLayout1;

  public final ConstraintLayout constraintLayout2;

  public final FrameLayout frameLayout;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ImageView imageView5;

  public final ImageView imageView6;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  public final LinearLayout linearLayout4;

  public final LinearLayout linearLayout5;

  public final LinearLayout linearLayout6;

  public final RoundedImageView roundedImage1;

  public final RoundedImageView roundedImage2;

  public final RoundedImageView roundedImage3;

  public final RoundedImageView roundedImage4;

  public final RoundedImageView roundedImage5;

  public final RelativeLayout relativeLayout;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  public final View view1;

  public final View view2;

  public final View view3;

  public final View view4;

  /**
   * Every view is passed in by the generated subclass after inflation; none of them are looked up
   * here.
   */
  protected CommentItemBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2,
      FrameLayout frameLayout, ImageView imageView1, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, ImageView imageView5, ImageView imageView6, LinearLayout linearLayout1,
      LinearLayout linearLayout2, LinearLayout linearLayout3, LinearLayout linearLayout4,
      LinearLayout linearLayout5, LinearLayout linearLayout6, RoundedImageView roundedImage1,
      RoundedImageView roundedImage2, RoundedImageView roundedImage3,
      RoundedImageView roundedImage4, RoundedImageView roundedImage5,
      RelativeLayout relativeLayout, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9, View view1, View view2, View view3, View view4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.frameLayout = frameLayout;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.roundedImage1 = roundedImage1;
    this.roundedImage2 = roundedImage2;
    this.roundedImage3 = roundedImage3;
    this.roundedImage4 = roundedImage4;
    this.roundedImage5 = roundedImage5;
    this.relativeLayout = relativeLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  /**
   * Inflates item_comment with the default component, as adapters do when they create row views.
   */
  public static CommentItemBinding4 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component; the cast assumes item_comment maps to
   * CommentItemBinding4.
   */
  @Deprecated
  public static CommentItemBinding4 inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (CommentItemBinding4)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.item_comment, root, attachToRoot, component);
  }
}
