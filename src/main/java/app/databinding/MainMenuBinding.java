/*
 * Abstract binding for a menu screen made of an included actionbar binding and six MenuPanel
 * views. Each panel has a matching OptionGroup variable. These six variables and an FwViewModel
 * view state are stored in protected fields and set through abstract setters, so the concrete
 * subclass decides how each group reaches its panel.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.model.OptionGroup;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.MenuPanel;

public abstract class MainMenuBinding extends ViewDataBinding {
  /**
   * This is a nested binding rather than a View, so its views are reached through its own fields.
   */
  public final ActionbarBinding actionbar;

  public final MenuPanel accountPanel;

  public final MenuPanel settingsPanel;

  public final MenuPanel helpPanel;

  public final MenuPanel logoutPanel;

  public final MenuPanel aboutPanel;

  public final MenuPanel feedbackPanel;

  protected OptionGroup accountMenu;

  protected OptionGroup settingsMenu;

  protected OptionGroup helpMenu;

  protected OptionGroup logoutMenu;

  protected OptionGroup aboutMenu;

  protected OptionGroup feedbackMenu;

  protected FwViewModel viewState;

  protected MainMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionbarBinding actionbar, MenuPanel accountPanel, MenuPanel settingsPanel,
      MenuPanel helpPanel, MenuPanel logoutPanel, MenuPanel aboutPanel, MenuPanel feedbackPanel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.accountPanel = accountPanel;
    this.settingsPanel = settingsPanel;
    this.helpPanel = helpPanel;
    this.logoutPanel = logoutPanel;
    this.aboutPanel = aboutPanel;
    this.feedbackPanel = feedbackPanel;
  }

  /**
   * All seven setters accept null, so the subclass implementation has to handle a missing group or
   * view state.
   */
  public abstract void setAccountMenu(@Nullable OptionGroup accountMenu);

  public abstract void setSettingsMenu(@Nullable OptionGroup settingsMenu);

  public abstract void setHelpMenu(@Nullable OptionGroup helpMenu);

  public abstract void setLogoutMenu(@Nullable OptionGroup logoutMenu);

  public abstract void setAboutMenu(@Nullable OptionGroup aboutMenu);

  public abstract void setFeedbackMenu(@Nullable OptionGroup feedbackMenu);

  public abstract void setViewState(@Nullable FwViewModel viewState);
}
