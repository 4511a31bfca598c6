/*
 * Holds the views of the item_talk_room layout, among them a profile image, a new badge, an owner
 * badge, a blocked cover with its text, the book title and user name texts, and a divider. No
 * layout variables exist, so any content has to be written to these fields directly after inflate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TalkRoomItemBinding extends ViewDataBinding {
  public final ConstraintLayout talkRoomLayout;

  public final CardView cardView;

  public final ImageView profileImage;

  public final ImageView newBadge;

  public final LinearLayout linearLayout1;

  public final LinearLayout linearLayout2;

  public final RelativeLayout blockedCover;

  public final TextView bookTitleText;

  public final TextView userNameText;

  public final TextView blockedText;

  public final TextView ownerBadge;

  public final View divider;

  /**
   * Four TextView parameters and two LinearLayout parameters sit next to each other, so argument
   * order alone decides which view lands in which field.
   */
  protected TalkRoomItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout talkRoomLayout, CardView cardView, ImageView profileImage, ImageView newBadge,
      LinearLayout linearLayout1, LinearLayout linearLayout2, RelativeLayout blockedCover,
      TextView bookTitleText, TextView userNameText, TextView blockedText, TextView ownerBadge, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.talkRoomLayout = talkRoomLayout;
    this.cardView = cardView;
    this.profileImage = profileImage;
    this.newBadge = newBadge;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.blockedCover = blockedCover;
    this.bookTitleText = bookTitleText;
    this.userNameText = userNameText;
    this.blockedText = blockedText;
    this.ownerBadge = ownerBadge;
    this.divider = divider;
  }

  public static TalkRoomItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TalkRoomItemBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // A null root with attachToRoot false is allowed and returns an unparented tree, but the
    // root's layout_ attributes are then ignored. Passing the parent with false keeps them.
    return (TalkRoomItemBinding)ViewDataBinding.inflateInternal(inflater, com.fw.ssoldot.R.layout.item_talk_room, root, attachToRoot, component);
  }
}
