/*
 * Exposes the action bar and fragment tab views of one inflated layout and keeps three bound
 * models: a user model, a tab bar config and tab pages. The two views are fixed in the
 * constructor, and each model has its own abstract setter.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.TabBarConfig;
import app.model.TabPages;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.FragmentTab;

public abstract class ActionbarTabBinding extends ViewDataBinding {
  public final Actionbar actionbar;

  public final FragmentTab tabs;

  protected FwViewModel userModel;

  protected TabBarConfig postModel;

  protected TabPages feedModel;

  protected ActionbarTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar, FragmentTab tabs) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.tabs = tabs;
  }

  public abstract void setUserModel(FwViewModel userModel);

  public abstract void setPostModel(TabBarConfig postModel);

  public abstract void setFeedModel(TabPages feedModel);
}
