/*
 * Holds a nested ActionbarBinding, six MenuPanel views and eight bindable values: six OptionGroup
 * items, a visible flag and a session. Each value has a protected field and an abstract setter.
 * The concrete subclass therefore decides how a new value reaches the panels.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.comp.MenuPanel;

import app.model.OptionGroup;

public abstract class MenuBinding extends ViewDataBinding {
  /**
   * A binding in its own right, so the actionbar's views are reached through it rather than
   * directly from this class.
   */
  public final ActionbarBinding actionbar;

  public final MenuPanel home;

  public final MenuPanel order;

  public final MenuPanel event;

  public final MenuPanel notice;

  public final MenuPanel setting;

  public final MenuPanel help;

  protected OptionGroup menuHome;

  /**
   * A primitive, so it defaults to false until setVisible is called and cannot be null, unlike the
   * OptionGroup values.
   */
  protected boolean visible;

  protected OptionGroup menuOrder;

  protected OptionGroup menuEvent;

  protected OptionGroup menuNotice;

  protected OptionGroup menuSetting;

  protected OptionGroup menuHelp;

  protected FwViewModel session;

  protected MenuBinding(final Object _bindingComponent, final View _root, final int _localFieldCount,
      final ActionbarBinding actionbar, final MenuPanel home, final MenuPanel order, final MenuPanel event,
      final MenuPanel notice, final MenuPanel setting, final MenuPanel help) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionbar = actionbar;
    this.home = home;
    this.order = order;
    this.event = event;
    this.notice = notice;
    this.setting = setting;
    this.help = help;
  }

  public abstract void setMenuHome(@Nullable OptionGroup menuHome);

  public abstract void setVisible(boolean visible);

  public abstract void setMenuOrder(@Nullable OptionGroup menuOrder);

  public abstract void setMenuEvent(@Nullable OptionGroup menuEvent);

  public abstract void setMenuNotice(@Nullable OptionGroup menuNotice);

  public abstract void setMenuSetting(@Nullable OptionGroup menuSetting);

  public abstract void setMenuHelp(@Nullable OptionGroup menuHelp);

  public abstract void setSession(@Nullable FwViewModel session);
}
