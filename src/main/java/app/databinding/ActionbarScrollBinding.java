/*
 * Holds fixed references to the action bar, avatar, banner and scroll view of one inflated layout,
 * plus five bound values: a user model, a detail model, a refresh flag, a title and a date. The
 * views are assigned once in the constructor. The protected values change only through the
 * abstract setters, so how each value reaches the views is left to their implementations.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.model.SpinnerConfig;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;

public abstract class ActionbarScrollBinding extends ViewDataBinding {
  public final Actionbar actionbar;

  public final ImageView avatar;

  public final ImageView banner;

  public final NestedScrollView scrollView;

  protected FwViewModel userModel;

  protected SpinnerConfig detailModel;

  protected boolean isRefreshing;

  protected String title;

  protected String date;

  protected ActionbarScrollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar, ImageView avatar, ImageView banner, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.avatar = avatar;
    this.banner = banner;
    this.scrollView = scrollView;
  }

  public abstract void setUserModel(FwViewModel userModel);

  public abstract void setDetailModel(SpinnerConfig detailModel);

  public abstract void setRefreshing(boolean isRefreshing);

  public abstract void setTitle(String title);

  public abstract void setDate(String date);
}
