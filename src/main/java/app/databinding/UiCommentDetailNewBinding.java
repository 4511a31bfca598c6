/*
 * Declares the views of a comment detail layout as public final fields, and its data variables as
 * protected fields that subclasses fill through abstract setters. The constructor hands the
 * binding component, root and local field count to ViewDataBinding, then stores each view it is
 * given. Callers push data in only through the setters. The subclass turns each setter call into a
 * rebind of the views that depend on that value, and reads some fields, such as the view model,
 * directly when a click arrives.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;
import app.data.WriteEvent;
import app.model2.Comment;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.CommentEditor;
import com.fw.ssoldot.comp.ListComment;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Base binding for a post detail screen: header images, profile images, a scrollable body, a
 * comment list and a comment editor. It has no inflate helpers, so instances come from generic
 * binding lookup.
 */
public abstract class UiCommentDetailNewBinding extends ViewDataBinding {
  /**
   * Root of the bound tree; the subclass clears its tag right after construction.
   */
  public final ConstraintLayout rootLayout;

  /**
   * The subclass hands the write callback to this view through CommentEditor.setOnSendListener.
   */
  public final CommentEditor commentEditor;

  public final ImageView imageView1;

  public final RoundedImageView imageView;

  public final FrameLayout imageLayout;

  public final ImageView backButton;

  public final ImageView imageView3;

  public final ImageView likeButton;

  /**
   * Gets two bindings from the subclass: the list callback, and the current comment's id as its
   * parent id.
   */
  public final ListComment commentList;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final LinearLayout progressUpload;

  public final LinearLayout gradeLayout;

  public final LinearLayout linearLayout5;

  public final RoundedImageView editorLikeImage;

  public final RoundedImageView editorLikeDefault;

  public final RelativeLayout editorLikeLayout;

  /**
   * In the subclass this view carries the position 2 click listener and is visible only while
   * showEditor is false.
   */
  public final NestedScrollView scrollView;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView societyText;

  public final TextView gradeText;

  public final TextView contentText;

  public final RoundedImageView profileImage;

  public final RoundedImageView stepBadge;

  public final TextView userNameText;

  public final LinearLayout actionLayout;

  /**
   * The subclass reads this at click time rather than on rebind; while it is null, clicks do
   * nothing.
   */
  protected FwViewModel viewModel;

  /**
   * May be null. The subclass then pushes id 0 and a null name to the views that show it.
   */
  protected Comment comment;

  protected ResultCallback<WriteEvent> writeCallback;

  /**
   * The subclass binds this string into backButton through BindingAdapters.bindValue, not into a
   * text view.
   */
  protected String userName;

  protected boolean showEditor;

  protected String editorImage;

  protected ResultCallback<ListEvent> listCallback;

  /**
   * Shown as-is in textView1 by the subclass.
   */
  protected String date;

  /**
   * When true the subclass sets likeButton to GONE; when false, to VISIBLE.
   */
  protected boolean isDeleted;

  /**
   * Shown as decimal text in textView2, so a count of 0 appears as "0".
   */
  protected int likeCount;

  /**
   * Three RoundedImageView types are mixed with ImageView here; passing views positionally in a
   * different order compiles only when types match and otherwise fails, so keep this order in step
   * with the caller.
   */
  protected UiCommentDetailNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CommentEditor commentEditor, ImageView imageView1,
      RoundedImageView imageView, FrameLayout imageLayout, ImageView backButton,
      ImageView imageView3, ImageView likeButton, ListComment commentList,
      LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout progressUpload,
      LinearLayout gradeLayout, LinearLayout linearLayout5, RoundedImageView editorLikeImage,
      RoundedImageView editorLikeDefault, RelativeLayout editorLikeLayout, NestedScrollView scrollView,
      TextView textView1, TextView textView2, TextView textView3, TextView societyText,
      TextView gradeText, TextView contentText, RoundedImageView profileImage,
      RoundedImageView stepBadge, TextView userNameText, LinearLayout actionLayout) {
    // View fields are set after the superclass records the root; the data variables stay unset
    // until their setters run.
    super(_bindingComponent, _root, _localFieldCount);
    // Every field is final, so a binding stays tied to the views it was built with; a new view
    // tree needs a new binding.
    this.rootLayout = rootLayout;
    this.commentEditor = commentEditor;
    this.imageView1 = imageView1;
    this.imageView = imageView;
    this.imageLayout = imageLayout;
    this.backButton = backButton;
    this.imageView3 = imageView3;
    this.likeButton = likeButton;
    this.commentList = commentList;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.progressUpload = progressUpload;
    this.gradeLayout = gradeLayout;
    this.linearLayout5 = linearLayout5;
    this.editorLikeImage = editorLikeImage;
    this.editorLikeDefault = editorLikeDefault;
    this.editorLikeLayout = editorLikeLayout;
    this.scrollView = scrollView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.societyText = societyText;
    this.gradeText = gradeText;
    this.contentText = contentText;
    this.profileImage = profileImage;
    this.stepBadge = stepBadge;
    this.userNameText = userNameText;
    this.actionLayout = actionLayout;
  }

  /**
   * The view model and callbacks are held by the binding; setting them only schedules a rebind.
   */
  public abstract void setViewModel(FwViewModel viewModel);

  /**
   * Accepts null; the rebind then resets the list's parent id to 0 and clears the name text.
   */
  public abstract void setComment(Comment comment);

  /**
   * The write callback receives WriteEvent results, separate from the list callback that receives
   * ListEvent results.
   */
  public abstract void setEditorListener(ResultCallback<WriteEvent> writeCallback);

  /**
   * The stored string is used by backButton's binding, as noted on the field.
   */
  public abstract void setUserName(String userName);

  /**
   * A boolean variable defaults to false until set, so the editor state follows that default
   * before the first call.
   */
  public abstract void setShowEditor(boolean showEditor);

  /**
   * The image string is bound into imageView3 by the subclass.
   */
  public abstract void setEditorImage(String editorImage);

  /**
   * Takes ListEvent results, kept apart from the WriteEvent callback given to the editor.
   */
  public abstract void setCommentListener(ResultCallback<ListEvent> listCallback);

  public abstract void setDate(String date);

  public abstract void setIsDeleted(boolean isDeleted);

  /**
   * Any int is accepted, including negatives; it is shown through String.valueOf.
   */
  public abstract void setLikeCount(int likeCount);
}
