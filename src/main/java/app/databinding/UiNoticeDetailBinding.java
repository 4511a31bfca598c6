/*
 * Declares the typed view references and bound values for a screen that shows a web view in a
 * scroll container below an action bar. A concrete subclass receives the inflated views and passes
 * them to this constructor once the base ViewDataBinding is set up. That subclass also implements
 * the four setters that record a tab bar config, a title, a url and a user, and it decides whether
 * and how each recorded value reaches a view.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import app.model.TabBarConfig;

/**
 * Binding for a screen holding a WebView inside a NestedScrollView, under an action bar.
 */
public abstract class UiNoticeDetailBinding extends ViewDataBinding {
  /**
   * Set once in the constructor and never reassigned, so callers can keep these references for the
   * life of the binding.
   */
  @NonNull
  public final Actionbar actionbarView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final WebView webView;

  /**
   * The user and view model references are replaced only through the setters below. Null is
   * accepted for each.
   */
  @Bindable
  protected FwViewModel user;

  @Bindable
  protected TabBarConfig viewModel;

  @Bindable
  protected String titleText;

  @Bindable
  protected String urlText;

  /**
   * The super call precedes the view assignments, as the base class requires.
   */
  protected UiNoticeDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbarView, NestedScrollView scrollView, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbarView = actionbarView;
    this.scrollView = scrollView;
    this.webView = webView;
  }

  public abstract void setViewModel(@Nullable TabBarConfig viewModel);

  public abstract void setTitle(@Nullable String title);

  /**
   * The address is a plain string. The subclass decides whether and when it is loaded into the
   * WebView.
   */
  public abstract void setUrl(@Nullable String url);

  public abstract void setUser(@Nullable FwViewModel user);
}
