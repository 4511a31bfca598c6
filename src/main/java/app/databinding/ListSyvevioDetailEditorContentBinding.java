package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding base for the list_syvevio_detail_editor_content layout.
 */
public abstract class ListSyvevioDetailEditorContentBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  public final ImageView imageView;

  public final View view;

  public final LinearLayout linearLayout;

  public final RelativeLayout relativeLayout;

  public final RecyclerView recyclerView;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final TextView tvFollow;

  public final TextView fourthTextView;

  /**
   * The plain View parameter comes third, between the image view and the linear layout, and
   * callers must keep that order.
   */
  protected ListSyvevioDetailEditorContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout constraintLayout, ImageView imageView, View view,
      LinearLayout linearLayout, RelativeLayout relativeLayout, RecyclerView recyclerView,
      TextView firstTextView, TextView secondTextView, TextView tvFollow,
      TextView fourthTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
    this.view = view;
    this.linearLayout = linearLayout;
    this.relativeLayout = relativeLayout;
    this.recyclerView = recyclerView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.tvFollow = tvFollow;
    this.fourthTextView = fourthTextView;
  }

  /**
   * Inflates with the default binding component.
   */
  public static ListSyvevioDetailEditorContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload with an explicit binding component.
   */
  @Deprecated
  public static ListSyvevioDetailEditorContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.list_syvevio_detail_editor_content, root, attachToRoot, component);
  }
}
