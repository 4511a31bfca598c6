/*
 * Binds a talk-room screen made of a root ConstraintLayout, a nested action bar binding, a bottom
 * layout, and a message RecyclerView inside a SwipeRefreshLayout. It declares no bindable
 * variables. inflate takes only a LayoutInflater and creates the layout with no parent, so the
 * caller sets the returned root as the screen's content.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fw.ssoldot.R;

public abstract class TalkRoomActivityBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout talkRoomLayout;

  /**
   * A nested binding from an included layout rather than a View. The action bar's own views are
   * reached through this object.
   */
  @NonNull
  public final ActionbarBinding actionbarBinding;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final RecyclerView messageRecyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshView;

  /**
   * The nested ActionbarBinding arrives already built, alongside the plain views. super records
   * the root view and the count of observable local fields.
   */
  protected TalkRoomActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout talkRoomLayout, ActionbarBinding actionbarBinding,
      LinearLayout bottomLayout, RecyclerView messageRecyclerView,
      SwipeRefreshLayout swipeRefreshView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.talkRoomLayout = talkRoomLayout;
    this.actionbarBinding = actionbarBinding;
    this.bottomLayout = bottomLayout;
    this.messageRecyclerView = messageRecyclerView;
    this.swipeRefreshView = swipeRefreshView;
  }

  /**
   * Uses the default binding component and hands off to the two-argument inflate.
   */
  @NonNull
  public static TalkRoomActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TalkRoomActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means no parent layout parameters are applied, and the
    // root view is returned unattached.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_item_talk_room, null, false, component);
  }
}
