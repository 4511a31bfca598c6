/*
 * Exposes a LinearLayout and a WebView from the list_notice_detail_content layout, giving a notice
 * detail list entry a typed handle on its web view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ListNoticeDetailContentBinding extends ViewDataBinding {
  public final LinearLayout linearLayout;

  public final WebView webView;

  protected ListNoticeDetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout = linearLayout;
    this.webView = webView;
  }

  /**
   * Uses the default binding component. The WebView is created during inflation, and Android views
   * must be created on the main thread, so this call must run there.
   */
  public static ListNoticeDetailContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListNoticeDetailContentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ListNoticeDetailContentBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.list_notice_detail_content, root, attachToRoot, component);
  }
}
