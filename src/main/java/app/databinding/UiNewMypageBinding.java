/*
 * Declares the profile page binding. The constructor stores four included item bindings and eleven
 * views passed in by a subclass, and six protected fields hold the values given through abstract
 * setters. The subclass decides which setters mark the binding dirty and redraw; these fields only
 * keep the last value set.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.analytics.ResultCallback;

import com.fw.fw_module.FwViewModel;
import com.makeramen.roundedimageview.RoundedImageView;

import app.data.ListEvent;

/**
 * Binding with four included SimpleItemBinding layouts, profile images and text, plus six bound
 * variables.
 */
public abstract class UiNewMypageBinding extends ViewDataBinding {
  /**
   * The four item bindings come from included layouts. The shown subclass registers them as
   * children after this constructor returns.
   */
  public final SimpleItemBinding itemOne;

  public final SimpleItemBinding itemTwo;

  public final SimpleItemBinding itemThree;

  public final SimpleItemBinding itemFour;

  public final ImageView avatar;

  public final LinearLayout layoutOne;

  public final LinearLayout layoutTwo;

  public final LinearLayout layoutThree;

  public final RoundedImageView photo;

  public final TextView nameView;

  public final TextView bioView;

  public final TextView statView;

  public final TextView extraView;

  public final View divider1;

  public final View divider2;

  /**
   * The six variable fields start at Java defaults, false or null, until their setters run.
   */
  protected boolean loading;

  protected String nickname;

  protected String bio;

  protected boolean editable;

  protected ResultCallback<ListEvent> items;

  protected FwViewModel session;

  /**
   * Stores the included bindings and views supplied by the subclass in parameter order.
   */
  protected UiNewMypageBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final SimpleItemBinding itemOne, final SimpleItemBinding itemTwo, final SimpleItemBinding itemThree,
      final SimpleItemBinding itemFour, final ImageView avatar, final LinearLayout layoutOne,
      final LinearLayout layoutTwo, final LinearLayout layoutThree, final RoundedImageView photo,
      final TextView nameView, final TextView bioView, final TextView statView, final TextView extraView,
      final View divider1, final View divider2) {
    // Must come before any field assignment. The local field count comes from the subclass, and
    // the shown implementation passes 4.
    super(_bindingComponent, _root, _localFieldCount);
    this.itemOne = itemOne;
    this.itemTwo = itemTwo;
    this.itemThree = itemThree;
    this.itemFour = itemFour;
    this.avatar = avatar;
    this.layoutOne = layoutOne;
    this.layoutTwo = layoutTwo;
    this.layoutThree = layoutThree;
    this.photo = photo;
    this.nameView = nameView;
    this.bioView = bioView;
    this.statView = statView;
    this.extraView = extraView;
    this.divider1 = divider1;
    this.divider2 = divider2;
  }

  /**
   * The boolean setters take primitives, so they cannot be cleared to null the way the object
   * setters can.
   */
  public abstract void setLoading(boolean loading);

  public abstract void setNickname(@Nullable String nickname);

  /**
   * Accepts null. In the shown implementation this is the only String setter that sets a dirty bit
   * and requests a redraw.
   */
  public abstract void setBio(@Nullable String bio);

  public abstract void setEditable(boolean editable);

  /**
   * Accepts null; any callback given here is bound through the subclass.
   */
  public abstract void setItems(@Nullable ResultCallback<ListEvent> items);

  /**
   * Accepts null. The shown implementation stores it without setting a dirty bit or notifying
   * observers.
   */
  public abstract void setSession(@Nullable FwViewModel session);
}
