/*
 * Holds typed references to the views of the activity_item_talk_exist_product layout: an included
 * action bar binding, a linear layout and a recycler view. Callers inflate the layout through the
 * data binding library, then reach each view through the public fields.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityItemTalkExistProductBinding extends ViewDataBinding {
  public final ActionbarBinding actionbar;

  public final LinearLayout linearLayout;

  public final RecyclerView recyclerView;

  protected ActivityItemTalkExistProductBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ActionbarBinding actionbar, LinearLayout linearLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.linearLayout = linearLayout;
    this.recyclerView = recyclerView;
  }

  /**
   * Uses the default binding component and passes no parent with attachToRoot false, so the
   * returned root view is attached nowhere and the caller must place it, for example as an
   * activity's content view.
   */
  public static ActivityItemTalkExistProductBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityItemTalkExistProductBinding inflate(
      LayoutInflater inflater, Object component) {
    return (ActivityItemTalkExistProductBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.activity_item_talk_exist_product, null, false, component);
  }
}
