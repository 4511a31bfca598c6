/*
 * Binds one home talk list item. The constructor stores view references from the
 * item_home_talk_item layout, and ten protected fields hold the layout's variables: title, author,
 * date, image flag, thumbnail URL, summary, tag, like and comment counts, and a new flag. Callers
 * inflate the item, usually inside a parent list, then push data through the abstract setters. The
 * concrete binding decides how each value reaches the views. The numbered image, linear layout,
 * text and separator fields can also be read or changed directly by the code that holds the
 * binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class HomeTalkItemBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final CardView cardView;

  public final ImageView imageView1;

  public final ImageView imageView2;

  public final ImageView imageView3;

  public final ImageView imageView4;

  public final ImageView imageView5;

  public final ImageView imageView6;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final LinearLayout linearLayout3;

  public final LinearLayout linearLayout4;

  public final LinearLayout linearLayout5;

  public final LinearLayout linearLayout6;

  public final LinearLayout linearLayout7;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  public final TextView textView8;

  public final TextView textView9;

  public final TextView textView10;

  public final View separator1;

  public final View separator2;

  public final View separator3;

  public final View separator4;

  /**
   * The variable fields start at Java defaults (null, false or 0), and nothing in this class
   * assigns them, so a read before the matching setter runs yields those defaults.
   */
  protected String title;

  protected String author;

  protected String date;

  protected boolean hasImage;

  protected String thumbnailUrl;

  protected String summary;

  protected String tag;

  protected int likeCount;

  protected int commentCount;

  protected boolean isNew;

  /**
   * Each view argument is stored in the field of the same name, so callers must pass views in
   * exact parameter order. _localFieldCount goes to ViewDataBinding as the number of observable
   * local fields it tracks.
   */
  protected HomeTalkItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, CardView cardView, ImageView imageView1, ImageView imageView2,
      ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6,
      LinearLayout linearLayout1, LinearLayout linearLayout2, LinearLayout linearLayout3,
      LinearLayout linearLayout4, LinearLayout linearLayout5, LinearLayout linearLayout6,
      LinearLayout linearLayout7, TextView textView1, TextView textView2, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      TextView textView8, TextView textView9, TextView textView10, View separator1, View separator2,
      View separator3, View separator4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.imageView5 = imageView5;
    this.imageView6 = imageView6;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.linearLayout6 = linearLayout6;
    this.linearLayout7 = linearLayout7;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.separator3 = separator3;
    this.separator4 = separator4;
  }

  /**
   * The setters are declared here but implemented by the concrete binding, so a caller holding
   * this type can set item data without knowing that class.
   */
  public abstract void setTitle(String title);

  public abstract void setAuthor(String author);

  public abstract void setDate(String date);

  public abstract void setHasImage(boolean hasImage);

  public abstract void setThumbnailUrl(String thumbnailUrl);

  public abstract void setSummary(String summary);

  public abstract void setTag(String tag);

  public abstract void setLikeCount(int likeCount);

  public abstract void setCommentCount(int commentCount);

  public abstract void setIsNew(boolean isNew);

  /**
   * root lets the inflater build layout params for the item. With attachToRoot false, as
   * RecyclerView adapters require, the view is returned without being added to root.
   */
  public static HomeTalkItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HomeTalkItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The cast succeeds because the data binding library maps item_home_talk_item to this binding
    // type. The component argument is the deprecated way to supply custom binding adapters.
    return (HomeTalkItemBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.item_home_talk_item, root, attachToRoot, component);
  }
}
