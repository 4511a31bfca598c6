/*
 * Gives typed access to the wrapper, container and WebView of the list_syvevio_detail_content
 * layout and creates that binding by inflation. Callers go through the three-argument inflate,
 * which fills in the default binding component and hands off to the four-argument form, which asks
 * ViewDataBinding.inflateInternal to inflate the layout resource and return its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

/**
 * Binding for list_syvevio_detail_content; the WebView is exposed directly, so its setup and
 * content loading happen in the caller.
 */
public abstract class ArticleDetailContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout wrapper;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final WebView webView;

  /**
   * Protected because the class is abstract; a subclass passes the views it found, and this
   * constructor only stores them after ViewDataBinding's own setup.
   */
  protected ArticleDetailContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout wrapper, LinearLayout container, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.wrapper = wrapper;
    this.container = container;
    this.webView = webView;
  }

  @NonNull
  public static ArticleDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ArticleDetailContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_syvevio_detail_content, root, attachToRoot, component);
  }
}
