/*
 * Holds final references to the item_home_talk layout: a container, a RecyclerView, a TextView, a
 * plain View, and a nested binding object for part of the layout. The three-argument inflate adds
 * the default component and forwards to the four-argument form. That form inflates the layout
 * against the given parent and returns the concrete binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ItemHomeTalkBinding extends ViewDataBinding {
  public final ConstraintLayout constraintLayout;

  /**
   * A binding object rather than a View. The views it covers are reached through its own fields,
   * not directly from this class.
   */
  public final LayoutHomeTitleBinding imageTextBinding;

  public final RecyclerView recyclerView;

  public final TextView textView;

  public final View view;

  /**
   * The nested binding arrives as a constructor argument just like the views, so it is already
   * built when this binding is constructed.
   */
  protected ItemHomeTalkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout constraintLayout, LayoutHomeTitleBinding imageTextBinding,
      RecyclerView recyclerView, TextView textView, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.constraintLayout = constraintLayout;
    this.imageTextBinding = imageTextBinding;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.view = view;
  }

  public static ItemHomeTalkBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeTalkBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, the item view is returned unattached and root only provides layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.item_home_talk, root, attachToRoot, component);
  }
}
