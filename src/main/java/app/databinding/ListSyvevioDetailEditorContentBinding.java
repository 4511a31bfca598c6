/*
 * Holds final references to a content layout: a ConstraintLayout, a RecyclerView, two ImageViews,
 * a RelativeLayout, a LinearLayout, a plain View and four TextViews. The static inflate methods
 * have the data-binding library inflate the layout and build the concrete subclass. That subclass
 * passes every view to the protected constructor, and each view is stored once.
 */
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
  public final ConstraintLayout clEditorContent;

  public final ImageView ivEditorImage;

  /**
   * A plain View, so only the general View API is available on it.
   */
  public final View view;

  public final LinearLayout linearLayout;

  public final RelativeLayout rlFollow;

  public final RecyclerView rvEditorItems;

  public final TextView tvEditorDetail;

  public final TextView tvEditorName;

  public final TextView tvFollow;

  public final TextView fourthTextView;

  /**
   * Declared last even though it is the second ImageView, so its constructor argument comes after
   * all the TextViews rather than next to ivEditorImage.
   */
  public final ImageView ivFollowCheck;

  /**
   * Stored by position. ivEditorImage and ivFollowCheck share a type, as do the four TextViews, so
   * swapping any of them compiles but binds the wrong element.
   */
  protected ListSyvevioDetailEditorContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout clEditorContent, ImageView ivEditorImage, View view,
      LinearLayout linearLayout, RelativeLayout rlFollow, RecyclerView rvEditorItems,
      TextView tvEditorDetail, TextView tvEditorName, TextView tvFollow,
      TextView fourthTextView, ImageView ivFollowCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clEditorContent = clEditorContent;
    this.ivEditorImage = ivEditorImage;
    this.view = view;
    this.linearLayout = linearLayout;
    this.rlFollow = rlFollow;
    this.rvEditorItems = rvEditorItems;
    this.tvEditorDetail = tvEditorDetail;
    this.tvEditorName = tvEditorName;
    this.tvFollow = tvFollow;
    this.fourthTextView = fourthTextView;
    this.ivFollowCheck = ivFollowCheck;
  }

  public static ListSyvevioDetailEditorContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Adds the default component registered through DataBindingUtil, if any, and forwards below.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListSyvevioDetailEditorContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // When attachToRoot is false, the view is returned unattached and root only supplies layout
    // params.
    return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.list_syvevio_detail_editor_content, root, attachToRoot, component);
  }
}
