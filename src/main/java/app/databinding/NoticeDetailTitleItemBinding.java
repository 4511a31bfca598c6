/*
 * Binds the title row of a notice detail list, which has a single TextView and two bindable
 * strings, title and subtitle. inflate builds the row from its list layout, with the
 * three-argument form supplying the default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class NoticeDetailTitleItemBinding extends ViewDataBinding {
  /**
   * The only view in this row. Both bindable strings relate to this one TextView rather than to
   * separate views.
   */
  @NonNull
  public final TextView textView;

  @Bindable
  protected String title;

  @Bindable
  protected String subtitle;

  protected NoticeDetailTitleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  @NonNull
  public static NoticeDetailTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NoticeDetailTitleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is false, root only lends layout parameters. The row is then returned
    // unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.list_notice_detail_title, root, attachToRoot, component);
  }
}
