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
public abstract class PostDetailBinding2 extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final CommentEditor commentEditor;

  public final ImageView imageView1;

  public final RoundedImageView profileImage;

  public final FrameLayout frameLayout;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ListComment listComment;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  public final LinearLayout linearLayout4;

  public final LinearLayout linearLayout5;

  public final RoundedImageView profileImage2;

  public final RoundedImageView profileImage3;

  public final RelativeLayout relativeLayout;

  public final NestedScrollView scrollView;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final RoundedImageView roundedImage1;

  public final RoundedImageView roundedImage2;

  public final TextView textView7;

  protected FwViewModel viewModel;

  protected Comment comment;

  protected ResultCallback<WriteEvent> writeCallback;

  protected String userName;

  protected boolean showEditor;

  protected String contentText;

  protected ResultCallback<ListEvent> listCallback;

  /**
   * Three RoundedImageView types are mixed with ImageView here; passing views positionally in a
   * different order compiles only when types match and otherwise fails, so keep this order in step
   * with the caller.
   */
  protected PostDetailBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CommentEditor commentEditor, ImageView imageView1,
      RoundedImageView profileImage, FrameLayout frameLayout, ImageView imageView2,
      ImageView imageView3, ImageView imageView4, ListComment listComment,
      LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3,
      LinearLayout linearLayout4, LinearLayout linearLayout5, RoundedImageView profileImage2,
      RoundedImageView profileImage3, RelativeLayout relativeLayout, NestedScrollView scrollView,
      TextView textView1, TextView textView2, TextView textView3, TextView textView4,
      TextView textView5, TextView textView6, RoundedImageView roundedImage1,
      RoundedImageView roundedImage2, TextView textView7) {
    // View fields are set after the superclass records the root; the data variables stay unset
    // until their setters run.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.commentEditor = commentEditor;
    this.imageView1 = imageView1;
    this.profileImage = profileImage;
    this.frameLayout = frameLayout;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.listComment = listComment;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.profileImage2 = profileImage2;
    this.profileImage3 = profileImage3;
    this.relativeLayout = relativeLayout;
    this.scrollView = scrollView;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.roundedImage1 = roundedImage1;
    this.roundedImage2 = roundedImage2;
    this.textView7 = textView7;
  }

  /**
   * The view model and callbacks are held by the binding; setting them only schedules a rebind.
   */
  public abstract void setViewModel(FwViewModel viewModel);

  public abstract void setComment(Comment comment);

  /**
   * The write callback receives WriteEvent results, separate from the list callback that receives
   * ListEvent results.
   */
  public abstract void setWriteCallback(ResultCallback<WriteEvent> writeCallback);

  public abstract void setUserName(String userName);

  /**
   * A boolean variable defaults to false until set, so the editor state follows that default
   * before the first call.
   */
  public abstract void setShowEditor(boolean showEditor);

  public abstract void setContentText(String contentText);

  public abstract void setListCallback(ResultCallback<ListEvent> listCallback);
}
