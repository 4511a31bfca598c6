/*
 * Exposes the close button, input bar, message list and send button of the activity_direct_message
 * layout as typed fields. The one-argument inflate adds the default binding component and forwards
 * to the two-argument overload, which builds the view tree and returns this binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityDirectMessageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final LinearLayout inputBar;

  @NonNull
  public final RecyclerView messageList;

  @NonNull
  public final ImageView sendButton;

  protected ActivityDirectMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeButton, LinearLayout inputBar, RecyclerView messageList, ImageView sendButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.inputBar = inputBar;
    this.messageList = messageList;
    this.sendButton = sendButton;
  }

  @NonNull
  public static ActivityDirectMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDirectMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and no attach, so the caller installs the root itself, for example
    // with setContentView. The cast holds because the layout id selects which binding class
    // inflateInternal builds.
    return (ActivityDirectMessageBinding)inflateInternal(inflater, com.fw.ssoldot.R.layout.activity_direct_message, null, false, bindingComponent);
  }
}
