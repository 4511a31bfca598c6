package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the item_talk_room layout; the divider is a plain View, likely hidden on some rows
 * by the caller.
 */
public abstract class TalkRoomItemBinding extends ViewDataBinding {
  public final ConstraintLayout root;

  public final CardView cardView;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final RelativeLayout relativeLayout;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final View divider;

  protected TalkRoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout root, CardView cardView, ImageView imageView1, ImageView imageView2,
      LinearLayout linearLayout1, LinearLayout linearLayout2, RelativeLayout relativeLayout,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
    this.cardView = cardView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.relativeLayout = relativeLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.divider = divider;
  }

  /**
   * Inflates with the default component; adapters should pass attachToRoot false.
   */
  public static TalkRoomItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload with an explicit component; the cast depends on item_talk_room mapping to
   * this class.
   */
  @Deprecated
  public static TalkRoomItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (TalkRoomItemBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.item_talk_room, root, attachToRoot, component);
  }
}
