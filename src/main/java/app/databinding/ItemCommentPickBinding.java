package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Binding base for the item_comment_pick layout; each final field holds one view from that layout
 * and never changes after construction.
 */
public abstract class ItemCommentPickBinding extends ViewDataBinding {
  public final CheckBox checkBox;

  public final FrameLayout frameLayout;

  public final ImageView firstImageView;

  public final ImageView secondImageView;

  public final ImageView thirdImageView;

  public final ImageView fourthImageView;

  public final ImageView fifthImageView;

  public final LinearLayout firstLinearLayout;

  public final LinearLayout secondLinearLayout;

  public final LinearLayout thirdLinearLayout;

  public final LinearLayout fourthLinearLayout;

  public final LinearLayout fifthLinearLayout;

  public final LinearLayout sixthLinearLayout;

  public final LinearLayout seventhLinearLayout;

  public final LinearLayout eighthLinearLayout;

  public final RoundedImageView firstRoundedImage;

  public final RoundedImageView secondRoundedImage;

  public final RoundedImageView thirdRoundedImage;

  public final RoundedImageView fourthRoundedImage;

  public final RoundedImageView fifthRoundedImage;

  public final RelativeLayout relativeLayout;

  public final TextView firstTextView;

  public final TextView secondTextView;

  public final TextView thirdTextView;

  public final TextView fourthTextView;

  public final TextView fifthTextView;

  public final TextView sixthTextView;

  public final TextView seventhTextView;

  public final TextView eighthTextView;

  public final TextView ninthTextView;

  public final TextView tenthTextView;

  public final View view;

  /**
   * The constructor's parameter order must match the order the concrete binding passes views in,
   * because most parameters share a type and a swap would compile but attach the wrong view.
   */
  protected ItemCommentPickBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, FrameLayout frameLayout, ImageView firstImageView,
      ImageView secondImageView, ImageView thirdImageView, ImageView fourthImageView,
      ImageView fifthImageView, LinearLayout firstLinearLayout, LinearLayout secondLinearLayout,
      LinearLayout thirdLinearLayout, LinearLayout fourthLinearLayout,
      LinearLayout fifthLinearLayout, LinearLayout sixthLinearLayout,
      LinearLayout seventhLinearLayout, LinearLayout eighthLinearLayout,
      RoundedImageView firstRoundedImage, RoundedImageView secondRoundedImage,
      RoundedImageView thirdRoundedImage, RoundedImageView fourthRoundedImage,
      RoundedImageView fifthRoundedImage, RelativeLayout relativeLayout, TextView firstTextView,
      TextView secondTextView, TextView thirdTextView, TextView fourthTextView,
      TextView fifthTextView, TextView sixthTextView, TextView seventhTextView,
      TextView eighthTextView, TextView ninthTextView, TextView tenthTextView, View view) {
    // The superclass takes the root view and local field count first, and only then are the view
    // references stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.frameLayout = frameLayout;
    this.firstImageView = firstImageView;
    this.secondImageView = secondImageView;
    this.thirdImageView = thirdImageView;
    this.fourthImageView = fourthImageView;
    this.fifthImageView = fifthImageView;
    this.firstLinearLayout = firstLinearLayout;
    this.secondLinearLayout = secondLinearLayout;
    this.thirdLinearLayout = thirdLinearLayout;
    this.fourthLinearLayout = fourthLinearLayout;
    this.fifthLinearLayout = fifthLinearLayout;
    this.sixthLinearLayout = sixthLinearLayout;
    this.seventhLinearLayout = seventhLinearLayout;
    this.eighthLinearLayout = eighthLinearLayout;
    this.firstRoundedImage = firstRoundedImage;
    this.secondRoundedImage = secondRoundedImage;
    this.thirdRoundedImage = thirdRoundedImage;
    this.fourthRoundedImage = fourthRoundedImage;
    this.fifthRoundedImage = fifthRoundedImage;
    this.relativeLayout = relativeLayout;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.tenthTextView = tenthTextView;
    this.view = view;
  }

  /**
   * Uses DataBindingUtil's default component; root may be null only when attachToRoot is false, as
   * LayoutInflater requires.
   */
  public static ItemCommentPickBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * Overload with an explicit binding component, which is passed straight through to
   * inflateInternal.
   */
  @Deprecated
  public static ItemCommentPickBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.item_comment_pick, root, attachToRoot, component);
  }
}
