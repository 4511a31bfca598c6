/*
 * Gives typed access to the views of the activity_society_message layout: two close icons, a
 * gallery button, input and tool rows, the ConstraintLayout root, the message RecyclerView and two
 * dividers. The abstract base only holds these references, so the object inflate returns is always
 * an instance of a concrete subclass.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

public abstract class ActivitySocietyMessageBinding extends androidx.databinding.ViewDataBinding {
  public final android.widget.ImageView ivSocietyClose;

  public final android.widget.ImageView ivSocietyLoadingClose;

  public final android.widget.ImageView galleryButton;

  public final android.widget.LinearLayout inputRow;

  public final android.widget.LinearLayout toolRow;

  public final androidx.constraintlayout.widget.ConstraintLayout messageRoot;

  public final androidx.recyclerview.widget.RecyclerView messageList;

  public final android.view.View bottomDivider;

  public final android.view.View topDivider;

  /**
   * Only stores the views handed over by the runtime; the first three arguments go to
   * ViewDataBinding, and nothing here checks any view for null.
   */
  protected ActivitySocietyMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, android.widget.ImageView ivSocietyClose, android.widget.ImageView ivSocietyLoadingClose,
      android.widget.ImageView galleryButton, android.widget.LinearLayout inputRow,
      android.widget.LinearLayout toolRow, androidx.constraintlayout.widget.ConstraintLayout messageRoot,
      androidx.recyclerview.widget.RecyclerView messageList, android.view.View bottomDivider,
      android.view.View topDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivSocietyClose = ivSocietyClose;
    this.ivSocietyLoadingClose = ivSocietyLoadingClose;
    this.galleryButton = galleryButton;
    this.inputRow = inputRow;
    this.toolRow = toolRow;
    this.messageRoot = messageRoot;
    this.messageList = messageList;
    this.bottomDivider = bottomDivider;
    this.topDivider = topDivider;
  }

  public static ActivitySocietyMessageBinding inflate(LayoutInflater inflater) {
    // Uses the default component registered with DataBindingUtil, so callers need not pass one to
    // the deprecated inflateWith.
    return inflateWith(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySocietyMessageBinding inflateWith(LayoutInflater inflater,
      Object component) {
    // Inflates without a parent, so the root is not attached and no layout params are generated
    // for it from its root element.
    return (ActivitySocietyMessageBinding)inflateInternal(inflater, com.fw.ssoldot.R.layout.activity_society_message, null, false, component);
  }
}
