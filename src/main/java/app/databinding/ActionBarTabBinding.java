/*
 * Declares the typed view handles and layout variables for a screen with an action bar, a tab
 * component, back, write and follow controls and a rounded logo. A concrete subclass supplies the
 * bodies of the three abstract setters, which take a title string, a TabPages category and a
 * FwViewModel user. The protected fields below hold those values for that subclass. No inflate
 * helper is declared here, so instances come from whatever creates the concrete subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.TabPages;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.FragmentTab;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ActionBarTabBinding extends ViewDataBinding {
  public final Actionbar actionbar;

  public final FragmentTab tab;

  public final ImageView backButton;

  public final ImageView writeButton;

  public final LinearLayout linearLayout;

  public final RoundedImageView logoImage;

  public final ConstraintLayout constraintLayout;

  public final TextView followButton;

  /**
   * Backing values for the layout variables are protected so the concrete subclass can read them
   * when it binds, while callers go through the setters.
   */
  protected String title;

  protected TabPages category;

  protected FwViewModel user;

  /**
   * The view arguments are copied in order into the final fields after the base constructor has
   * recorded the root view and the local field count.
   */
  protected ActionBarTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Actionbar actionbar, FragmentTab tab, ImageView backButton, ImageView writeButton,
      LinearLayout linearLayout, RoundedImageView logoImage, ConstraintLayout constraintLayout,
      TextView followButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.tab = tab;
    this.backButton = backButton;
    this.writeButton = writeButton;
    this.linearLayout = linearLayout;
    this.logoImage = logoImage;
    this.constraintLayout = constraintLayout;
    this.followButton = followButton;
  }

  public abstract void setTitle(String title);

  public abstract void setCategory(TabPages category);

  public abstract void setUser(FwViewModel user);
}
