/*
 * Binds item_news_detail_content: a FrameLayout container, an info row of title, date, source and
 * author text views, a WebView, and one String variable named content. setContent is abstract, so
 * storing the value and pushing it to the views is left to a subclass. getContent reads back the
 * protected field. The inflate pair forwards the default binding component to inflateInternal with
 * that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class NewsDetailContentBinding extends ViewDataBinding {
  public final FrameLayout container;

  public final LinearLayout infoLayout;

  public final TextView titleView;

  public final TextView dateView;

  public final TextView sourceView;

  public final TextView authorView;

  public final WebView wvContent;

  /**
   * Stays null until a subclass assigns it, and getContent returns whatever is stored, including
   * null.
   */
  protected String content;

  protected NewsDetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, LinearLayout infoLayout, TextView titleView, TextView dateView,
      TextView sourceView, TextView authorView, WebView wvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.infoLayout = infoLayout;
    this.titleView = titleView;
    this.dateView = dateView;
    this.sourceView = sourceView;
    this.authorView = authorView;
    this.wvContent = wvContent;
  }

  public abstract void setContent(@Nullable String content);

  @Nullable
  public String getContent() {
    // Returns the field without triggering a rebind, so it gives the last stored value even while
    // bindings are still pending.
    return content;
  }

  @NonNull
  public static NewsDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NewsDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<NewsDetailContentBinding>inflateInternal(inflater,
        R.layout.item_news_detail_content, root, attachToRoot, bindingComponent);
  }
}
