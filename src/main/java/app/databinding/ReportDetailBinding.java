/*
 * Gives typed access to the ui_report_detail layout: an icon, three rows, a progress bar, a text
 * view and a WebView. It is created by parentless inflate methods that end in
 * ViewDataBinding.inflateInternal. The class holds no logic of its own, so loading content into
 * webView and toggling progress happen in the code that holds the binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class ReportDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView text;

  @NonNull
  public final WebView webView;

  protected ReportDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, LinearLayout row1, LinearLayout row2, LinearLayout row3, ProgressBar progress,
      TextView text, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.progress = progress;
    this.text = text;
    this.webView = webView;
  }

  @NonNull
  public static ReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false mean the root comes back detached, and component may be
    // null when no default component is registered.
    return ViewDataBinding.inflateInternal(inflater, R.layout.ui_report_detail, null, false, component);
  }
}
