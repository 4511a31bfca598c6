/*
 * Abstract data binding base for a web page screen. The constructor fixes an Actionbar header, a
 * ProgressBar, back, forward and refresh ImageButtons, and a WebView. Three @Bindable variables,
 * webSetting, loading and webFilter, arrive through abstract setters that a subclass implements
 * and turns into view updates.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.model.LinkConfig;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;

/**
 * Binding for a web page screen with navigation buttons; it has no inflate methods.
 */
public abstract class UiWebBinding extends ViewDataBinding {
  @NonNull
  public final Actionbar header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton forwardButton;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final WebView webView;

  @Bindable
  protected LinkConfig webSetting;

  /**
   * Primitive, so it defaults to false until setLoading is called and cannot be null.
   */
  @Bindable
  protected boolean loading;

  @Bindable
  protected FwViewModel webFilter;

  /**
   * Each of the six views is assigned to the field of the same role, after super, so callers must
   * keep this exact parameter order.
   */
  protected UiWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar header, ProgressBar progressBar, ImageButton backButton,
      ImageButton forwardButton, ImageButton refreshButton, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.progressBar = progressBar;
    this.backButton = backButton;
    this.forwardButton = forwardButton;
    this.refreshButton = refreshButton;
    this.webView = webView;
  }

  /**
   * Null is allowed; the layout expressions decide what a missing setting means.
   */
  public abstract void setWebSetting(@Nullable LinkConfig webSetting);

  /**
   * A subclass implementation decides whether a change here, for example from false to true, shows
   * the progress bar.
   */
  public abstract void setLoading(boolean loading);

  /**
   * Null is accepted, like webSetting; the stored filter starts as null until this is called.
   */
  public abstract void setWebFilter(@Nullable FwViewModel webFilter);
}
