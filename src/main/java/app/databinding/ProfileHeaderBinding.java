/*
 * Holds the avatar image and name text of a profile header, together with bindable fields for
 * nickname, bio, follower count, join date, location and a click listener. The constructor sets
 * only the two view references.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ProfileHeaderBinding
  extends ViewDataBinding {
  @Bindable
  protected String nickname;
  @NonNull
  public final RoundedImageView avatarImage;
  @Bindable
  protected String bio;
  /**
   * Stored as a String, so any number formatting happens before the value is assigned.
   */
  @Bindable
  protected String followerCount;
  @Bindable
  protected String joinDate;
  @NonNull
  public final TextView nameText;
  @Bindable
  protected String location;
  /**
   * The listener is held as a plain View.OnClickListener, and null means no listener is set.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected ProfileHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView avatarImage, TextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarImage = avatarImage;
    this.nameText = nameText;
  }
}
