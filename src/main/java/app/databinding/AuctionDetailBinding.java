package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for the activity_item_auction_detail layout; its inflate methods take no parent because
 * the activity sets this view as its content.
 */
public abstract class AuctionDetailBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout contentLayout;

  public final FrameLayout frameLayout;

  public final CardView cardView;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ImageView imageView5;

  public final ImageView imageView6;

  public final ImageView imageView7;

  public final ImageView imageView8;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  public final LinearLayout linearLayout4;

  public final LinearLayout linearLayout5;

  public final LinearLayout linearLayout6;

  public final LinearLayout linearLayout7;

  public final LinearLayout linearLayout8;

  public final LinearLayout linearLayout9;

  public final LinearLayout linearLayout10;

  public final RecyclerView recyclerView;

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

  public final View view5;

  public final View view6;

  public final View view7;

  public final View view8;

  public final View view9;

  public final View view10;

  public final View view11;

  /**
   * The caption is the only bindable variable; views are reached through the public final fields.
   */
  protected String caption;

  /**
   * Parameter order must match the order used by the generated subclass; swapping two views of the
   * same type still compiles but binds the wrong views.
   */
  protected AuctionDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, ConstraintLayout contentLayout, FrameLayout frameLayout,
      CardView cardView, ImageView imageView1, ImageView imageView2, ImageView imageView3,
      ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7,
      ImageView imageView8, LinearLayout linearLayout1, LinearLayout linearLayout2,
      LinearLayout linearLayout3, LinearLayout linearLayout4, LinearLayout linearLayout5,
      LinearLayout linearLayout6, LinearLayout linearLayout7, LinearLayout linearLayout8,
      LinearLayout linearLayout9, LinearLayout linearLayout10, RecyclerView recyclerView,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, TextView textView7, TextView textView8,
      TextView textView9, View view1, View view2, View view3, View view4, View view5, View view6,
      View view7, View view8, View view9, View view10, View view11) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.contentLayout = contentLayout;
    this.frameLayout = frameLayout;
    this.cardView = cardView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.imageView7 = imageView7;
    this.imageView8 = imageView8;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.linearLayout8 = linearLayout8;
    this.linearLayout9 = linearLayout9;
    this.linearLayout10 = linearLayout10;
    this.recyclerView = recyclerView;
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
    this.view5 = view5;
    this.view6 = view6;
    this.view7 = view7;
    this.view8 = view8;
    this.view9 = view9;
    this.view10 = view10;
    this.view11 = view11;
  }

  public abstract void setCaption(String caption);

  /**
   * With no parent, layout params from the root tag are not applied until the view is attached.
   */
  public static AuctionDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload; it always passes a null parent and false for attaching.
   */
  @Deprecated
  public static AuctionDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    return (AuctionDetailBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.activity_item_auction_detail, null, false, component);
  }
}
