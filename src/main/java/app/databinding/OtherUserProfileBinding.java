/*
 * Holds the views of ui_other_user_profile: avatar and cover ImageViews, an info LinearLayout, a
 * RecyclerView, a SwipeRefreshLayout and a TextView named emptyView. Unlike the list-row bindings,
 * inflate here takes no parent. Both forms inflate with a null root and attachToRoot false, so the
 * caller must attach the returned root itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fw.ssoldot.R;

public abstract class OtherUserProfileBinding extends ViewDataBinding {
  public final ImageView avatarView;

  public final ImageView coverView;

  public final LinearLayout infoLayout;

  public final RecyclerView postList;

  public final SwipeRefreshLayout refreshLayout;

  public final TextView emptyView;

  protected OtherUserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView avatarView, ImageView coverView, LinearLayout infoLayout, RecyclerView postList,
      SwipeRefreshLayout refreshLayout, TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.coverView = coverView;
    this.infoLayout = infoLayout;
    this.postList = postList;
    this.refreshLayout = refreshLayout;
    this.emptyView = emptyView;
  }

  @NonNull
  public static OtherUserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OtherUserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With no parent, the root element's layout attributes are not applied here, so the container
    // that later receives getRoot() decides its sizing.
    return ViewDataBinding.<OtherUserProfileBinding>inflateInternal(inflater, R.layout.ui_other_user_profile, null, false, bindingComponent);
  }
}
