/*
 * Declares a back button, a web view and a reload button, assigned once in the constructor, plus a
 * protected view model field that concrete subclasses set through setViewModel; nothing is bound
 * here.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.fw.fw_module.FwViewModel;

public abstract class WebViewBinding extends ViewDataBinding {
  public final Button backButton;

  public final WebView webView;

  public final Button reloadButton;

  protected FwViewModel mViewModel;

  protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button backButton, WebView webView, Button reloadButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.webView = webView;
    this.reloadButton = reloadButton;
  }

  public abstract void setViewModel(FwViewModel viewModel);
}
