/*
 * Gives typed access to a profile screen's views: back and search buttons, name and email inputs,
 * profile and avatar images, several text fields, and the layouts and scroll view around them. It
 * also holds two bindable variables, a view state and a title string. The action bar is held as an
 * ActionbarBinding rather than a View, so code reaches it through that nested binding object.
 * Values enter through setTitle and setViewState, which a concrete subclass implements; no inflate
 * helper is declared here.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.fw.fw_module.FwViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ProfileDetailBinding extends ViewDataBinding {
  @Bindable
  protected FwViewModel viewState;

  @Bindable
  protected String title;

  @NonNull
  public final ActionbarBinding actionbar;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ImageButton searchButton;

  @NonNull
  public final EditText nameInput;

  @NonNull
  public final EditText emailInput;

  @NonNull
  public final ImageView profileImage;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LinearLayout listLayout;

  @NonNull
  public final LinearLayout buttonLayout;

  /**
   * RoundedImageView comes from the makeramen roundedimageview library; it is an ImageView
   * subclass that draws rounded corners or an oval.
   */
  @NonNull
  public final RoundedImageView avatarImage;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView genderText;

  @NonNull
  public final TextView birthText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView introText;

  @NonNull
  public final TextView levelText;

  @NonNull
  public final TextView pointText;

  @NonNull
  public final TextView regDateText;

  /**
   * Takes twenty-one references positionally, nine of them TextView. Swapping two same-typed
   * arguments in a subclass call would still compile but bind the wrong views.
   */
  protected ProfileDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionbarBinding actionbar, ImageButton backButton, ImageButton searchButton,
      EditText nameInput, EditText emailInput, ImageView profileImage, LinearLayout infoLayout,
      LinearLayout listLayout, LinearLayout buttonLayout, RoundedImageView avatarImage,
      RelativeLayout headerLayout, NestedScrollView scrollView, TextView nicknameText,
      TextView genderText, TextView birthText, TextView phoneText, TextView addressText,
      TextView introText, TextView levelText, TextView pointText, TextView regDateText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.backButton = backButton;
    this.searchButton = searchButton;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.profileImage = profileImage;
    this.infoLayout = infoLayout;
    this.listLayout = listLayout;
    this.buttonLayout = buttonLayout;
    this.avatarImage = avatarImage;
    this.headerLayout = headerLayout;
    this.scrollView = scrollView;
    this.nicknameText = nicknameText;
    this.genderText = genderText;
    this.birthText = birthText;
    this.phoneText = phoneText;
    this.addressText = addressText;
    this.introText = introText;
    this.levelText = levelText;
    this.pointText = pointText;
    this.regDateText = regDateText;
  }

  public abstract void setTitle(@Nullable String title);

  public abstract void setViewState(@Nullable FwViewModel viewState);
}
