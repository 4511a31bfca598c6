/*
 * Declares the view fields and the subtitle variable of the collectible card layout. The generated
 * subclass maps views by id and passes them through the protected constructor. setSubtitle is
 * where the subtitle field is written and the text update is scheduled. The inflate overloads
 * create the binding from the item_home_collectible_item resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the item_home_collectible_item layout, with a subtitle variable that can be bound.
 */
public abstract class ItemHomeCollectibleItemBinding extends ViewDataBinding {
  /**
   * Set by the subclass from slot 0, the layout's root view.
   */
  public final ConstraintLayout root;

  public final CardView cardView1;

  public final CardView cardView2;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final LinearLayout linearLayout;

  /**
   * Filled from the tv_item_status id (slot 4).
   */
  public final TextView textView1;

  /**
   * The subtitle target, slot 1 in the subclass. It has no entry in the id table and is found
   * through its binding tag instead.
   */
  public final TextView textView2;

  public final View divider;

  public final View badge;

  /**
   * The subtitle changes only through setSubtitle, which the concrete subclass implements.
   */
  protected String subtitle;

  protected ItemHomeCollectibleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, CardView cardView1, CardView cardView2, ImageView imageView1,
      ImageView imageView2, LinearLayout linearLayout, TextView textView1, TextView textView2,
      View divider, View badge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.cardView1 = cardView1;
    this.cardView2 = cardView2;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.linearLayout = linearLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.divider = divider;
    this.badge = badge;
  }

  /**
   * The implementation in this document stores the value, sets its dirty bit and requests a
   * rebind; without the rebind the text would not change.
   */
  public abstract void setSubtitle(String subtitle);

  /**
   * Inflates with the default component; pass attachToRoot false for RecyclerView rows so the
   * adapter attaches them.
   */
  public static ItemHomeCollectibleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component; the cast depends on the layout resource
   * mapping to this class.
   */
  @Deprecated
  public static ItemHomeCollectibleItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ItemHomeCollectibleItemBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.item_home_collectible_item, root, attachToRoot, component);
  }
}
