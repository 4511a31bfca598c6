/*
 * Binds a comment info header made of three layouts, three spacer or divider views and a talk
 * count text view, plus two nullable string variables that the layout reads. Callers inflate it
 * against a parent and then call setAuthor and setDate, which a concrete subclass implements. No
 * variable holds the count, so it is written directly onto tvTalkCount.
 */
package app.databinding;

import android.widget.TextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;

public abstract class ItemSaleDetailCommentInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout commentHeaderLayout;

  @NonNull
  public final LinearLayout replyLayout;

  @NonNull
  public final LinearLayout talkCountLayout;

  @NonNull
  public final View spacer;

  @NonNull
  public final View commentHeaderDivider;

  @NonNull
  public final View bottomDivider;

  public final TextView tvTalkCount;

  /**
   * Backing value for setAuthor. mDate below works the same way for setDate, and both stay null
   * until their setter is called.
   */
  @Bindable
  protected String mAuthor;

  @Bindable
  protected String mDate;

  protected ItemSaleDetailCommentInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout commentHeaderLayout, LinearLayout replyLayout,
      LinearLayout talkCountLayout, View spacer, View commentHeaderDivider, View bottomDivider, TextView tvTalkCount) {
    // Base set-up runs first. The arguments are then stored without checks.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentHeaderLayout = commentHeaderLayout;
    this.replyLayout = replyLayout;
    this.talkCountLayout = talkCountLayout;
    this.spacer = spacer;
    this.commentHeaderDivider = commentHeaderDivider;
    this.bottomDivider = bottomDivider;
    this.tvTalkCount = tvTalkCount;
  }

  /**
   * Accepts null, and so does setDate. How null shows depends on the layout expressions.
   */
  public abstract void setAuthor(@Nullable String author);

  public abstract void setDate(@Nullable String date);

  @NonNull
  public static ItemSaleDetailCommentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSaleDetailCommentInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Uses item_sale_detail_comment_info. A null root with attachToRoot true does not attach
    // anything.
    return inflateInternal(inflater, R.layout.item_sale_detail_comment_info, root, attachToRoot, component);
  }
}
