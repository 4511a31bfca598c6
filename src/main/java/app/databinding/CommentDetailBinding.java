/*
 * Keeps typed references to the views of a comment screen, along with a group of protected layout
 * variables. These variables are a view model, a tab-bar config, a comment, a boolean flag, title
 * and subtitle strings, and two event callbacks. Views come in once through the protected
 * constructor and stay final. Nothing in this class assigns the variables, so they keep their
 * defaults until a subclass sets them.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;
import app.data.ListEvent;
import app.data.WriteEvent;
import app.model.TabBarConfig;
import app.model2.Comment;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.CommentEditor;
import com.fw.ssoldot.comp.ListComment;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class CommentDetailBinding extends ViewDataBinding {
  public final Actionbar actionbar;

  public final CoordinatorLayout coordinatorLayout;

  public final CommentEditor commentEditor;

  public final LinearLayout linearLayout;

  public final ImageView imageView;

  public final RoundedImageView firstRoundedImage;

  public final FrameLayout frameLayout;

  public final ListComment listComment;

  public final NestedScrollView scrollView;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final RoundedImageView secondRoundedImage;

  /**
   * Protected and non-final so a concrete subclass can store the values bound into the layout.
   * Object-typed variables stay null until assigned.
   */
  protected FwViewModel viewModel;

  protected TabBarConfig tabBarConfig;

  protected Comment comment;

  /**
   * A primitive, so it reads false rather than null before anything sets it.
   */
  protected boolean editorLike;

  protected String title;

  protected String subtitle;

  /**
   * Shares its generic type with writeCallback and differs only in the event type argument:
   * ListEvent here, WriteEvent there.
   */
  protected ResultCallback<ListEvent> listCallback;

  protected ResultCallback<WriteEvent> writeCallback;

  /**
   * Views are stored by position. The two RoundedImageView slots and the two TextView slots can be
   * swapped without a compile error.
   */
  protected CommentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar, CoordinatorLayout coordinatorLayout, CommentEditor commentEditor,
      LinearLayout linearLayout, ImageView imageView, RoundedImageView firstRoundedImage,
      FrameLayout frameLayout, ListComment listComment, NestedScrollView scrollView,
      TextView firstTextView, TextView secondTextView, RoundedImageView secondRoundedImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.coordinatorLayout = coordinatorLayout;
    this.commentEditor = commentEditor;
    this.linearLayout = linearLayout;
    this.imageView = imageView;
    this.firstRoundedImage = firstRoundedImage;
    this.frameLayout = frameLayout;
    this.listComment = listComment;
    this.scrollView = scrollView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.secondRoundedImage = secondRoundedImage;
  }
}
