/*
 * Abstract base binding that holds an included action bar binding, an image view and six protected
 * values, one for each abstract setter. Subclasses implement the setters, so whether setting a
 * value triggers a rebind depends on the subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import app.databinding.ActionbarBinding;
import com.fw.fw_module.FwViewModel;

/**
 * The version screen (ui_version): an included actionbar above the app icon; texts, states and the session are set through the setters.
 */
public abstract class ProfileImageBinding extends ViewDataBinding {
  @NonNull
  public final ActionbarBinding actionBar;

  @NonNull
  public final ImageView profileImage;

  protected String title;

  protected String subtitle;

  protected boolean selected;

  protected boolean visible;

  protected String description;

  protected FwViewModel session;

  /**
   * Passes the local field count on to ViewDataBinding and keeps both views as final fields, so
   * they stay fixed for the binding's life.
   */
  protected ProfileImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionbarBinding actionBar,
      ImageView profileImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBar = actionBar;
    this.profileImage = profileImage;
  }

  /**
   * The string and session setters allow null; the two boolean setters take primitives and so
   * cannot receive null.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setSelected(boolean selected);

  public abstract void setVisible(boolean visible);

  public abstract void setDescription(@Nullable String description);

  public abstract void setSession(@Nullable FwViewModel session);
}
