/*
 * Binds a list screen of a ListLatestComment, an icon, an empty-state text, three layouts and a
 * scroll-to-top image. It also carries a loading flag and a ResultCallback of ListEvent. inflate
 * builds it with no parent, for use as a screen root. The flag and callback reach the layout only
 * through setLoading and setComments.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.ListLatestComment;

public abstract class UiMyWroteBinding extends ViewDataBinding {
  @NonNull
  public final ListLatestComment commentList;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout footerLayout;

  public final ImageView scrollTopButton;

  /**
   * A primitive boolean, so it starts false and can never be null. Until setLoading(true) is
   * called, the layout sees loading as false.
   */
  @Bindable
  protected boolean mLoading;

  @Bindable
  protected ResultCallback<ListEvent> mComments;

  protected UiMyWroteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ListLatestComment commentList, LinearLayout headerLayout,
      LinearLayout listLayout, LinearLayout footerLayout, TextView emptyText, ImageView scrollTopButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentList = commentList;
    this.icon = icon;
    this.emptyText = emptyText;
    this.headerLayout = headerLayout;
    this.listLayout = listLayout;
    this.footerLayout = footerLayout;
    this.scrollTopButton = scrollTopButton;
  }

  /**
   * Takes a primitive, so unlike the other setters it has no null case.
   */
  public abstract void setLoading(boolean loading);

  public abstract void setComments(@Nullable ResultCallback<ListEvent> comments);

  @NonNull
  public static UiMyWroteBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static UiMyWroteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates ui_my_wrote with no parent and no attach, so the caller attaches the root.
    return inflateInternal(inflater, R.layout.ui_my_wrote, null, false, component);
  }
}
