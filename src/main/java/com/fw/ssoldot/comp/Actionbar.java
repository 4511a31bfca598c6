/*
 * Turns a config object into one of four toolbar layouts inside this app bar and keeps that layout
 * in step with the config. bindController or setController picks the layout from the config's
 * runtime type, inflates it with data binding, adds its root and calls refresh. refresh casts the
 * stored binding and controller back to that layout's types and runs the matching bind method.
 * applyMapUpdate lets the config absorb a map of changes and, when it returns a config, stores it
 * and refreshes. controller, binding and layoutType are shared by all these steps and stay unset
 * until a controller is bound.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ItemList;
import com.fw.ssoldot.utils.Utils;
import com.google.android.material.appbar.AppBarLayout;

import java.util.Map;

import app.databinding.SpinnerFormBinding;
import app.databinding.ToolbarBaseBinding;
import app.databinding.ToolbarBinding;
import app.databinding.CompActionbarWebBinding;
import app.model.FloatingButtonConfig;
import app.model.LinkConfig;
import app.model.SpinnerConfig;
import app.model.TabBarConfig;

public class Actionbar extends AppBarLayout {

  private Context context;
  private ItemList controller;

  private ViewDataBinding binding;

  private LayoutType layoutType;

  public Actionbar(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * Colours the bar and title from the config's style and puts the style's icon on the title's
   * left. The toggle's selected state changes only when item 0 is enabled; otherwise it keeps its
   * previous value.
   */
  private void bindBackBar(ToolbarBinding binder, TabBarConfig config) {
    TabBarConfig.Style style = config.getStyle();

    setBackgroundColor(Utils.getColorResId(context, style.label));

    Drawable drawable = Utils.getDrawableByName(context, style.iconName);
    binder.titleText.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

    binder.titleText.setTextColor(Utils.getColorResId(context, style.colorName));

    if (config.isEnabled(0)) {
      binder.toggleButton.setSelected(config.isItemSelected(0));
    }

    binder.setModel(config);
  }

  /**
   * The logo is set only when the whole config is enabled. Title and subtitle selection follow
   * items 0 and 1 only while each is enabled, and nothing is reset when a flag is off.
   */
  private void bindBasicBar(ToolbarBaseBinding binder, FloatingButtonConfig config) {
    if (config.isEnabled()) {
      binder.toolbar.setLogo(R.drawable.img_title_logo);
    }

    if (config.isEnabled(0)) {
      binder.titleText.setSelected(config.isItemSelected(0));
    }

    if (config.isEnabled(1)) {
      binder.subtitleText.setSelected(config.isItemSelected(1));
    }

    binder.setViewModel(config);
  }

  /**
   * The spinner is filled, and picked positions are sent back through notifySelected, only when
   * the config has items; with none, the spinner is left untouched.
   */
  private void bindPopBar(SpinnerFormBinding binder, SpinnerConfig config) {
    if (config.hasItems()) {
      binder.setItems(config.getItemLabels());
      binder.spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          config.notifySelected(position);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
      });
    }

    // Title and subtitle are selected and clickable exactly when items 0 and 1 are selected, so an
    // unselected entry cannot be tapped.
    binder.title.setSelected(config.isItemSelected(0));
    binder.title.setClickable(config.isItemSelected(0));
    binder.subtitle.setSelected(config.isItemSelected(1));
    binder.subtitle.setClickable(config.isItemSelected(1));

    binder.setTerms(config);
  }

  private void bindWebBar(CompActionbarWebBinding binder, LinkConfig linkConfig) {
    binder.setToolbarData(linkConfig);
  }


  /**
   * Static entry point that takes the bar as a parameter and forwards to bindController; a null
   * controller leaves the bar unchanged.
   */
  public static void attachController(Actionbar actionbar, ItemList controller) {
    actionbar.bindController(controller);
  }

  private void bindController(ItemList controller) {
    if (controller == null) {
      return;
    }

    context = this.getContext();
    this.controller = controller;

    // Checks run in this order, and anything that is none of the first three becomes BACK, which
    // refresh casts to TabBarConfig. An ItemList of any other type fails at that cast. For
    // example, a LinkConfig gives WEB and inflates comp_actionbar_web.
    layoutType = controller instanceof FloatingButtonConfig ? LayoutType.BASIC :
        controller instanceof SpinnerConfig ? LayoutType.POP :
            controller instanceof LinkConfig ? LayoutType.WEB :
                LayoutType.BACK;

    ViewGroup parent = this;
    LayoutInflater inflater = Utils.getLayoutInflater(parent);
    // Inflated without attaching so that addView controls placement; index 0 puts the toolbar
    // before any children the bar already holds.
    binding = DataBindingUtil.inflate(inflater,
                                      layoutType.layoutId,
                                      parent,
                                      false);
    addView(binding.getRoot(), 0);

    refresh();
  }


  /**
   * Needs a bound controller, because layoutType is null before that and the switch throws. Each
   * case casts controller and binding to the pair chosen together in bindController.
   */
  public void refresh() {
    switch (layoutType) {
      case BASIC:
        bindBasicBar((ToolbarBaseBinding) binding, ((FloatingButtonConfig) controller));
        break;
      case BACK:
        bindBackBar((ToolbarBinding) binding, (TabBarConfig) controller);
        break;
      case POP:
        bindPopBar((SpinnerFormBinding) binding, (SpinnerConfig) controller);
        break;
      case WEB:
        bindWebBar((CompActionbarWebBinding) binding, (LinkConfig) controller);
        break;
      default:
        break;
    }

    // Applies pending binding expressions now instead of on the next frame, so the views match the
    // config as soon as refresh returns.
    binding.executePendingBindings();
  }


  /**
   * A null result from applyOptions means nothing to redraw and keeps the current config. A
   * non-null result replaces the controller without recomputing layoutType, so it must be the same
   * config class or refresh's cast fails.
   */
  public void applyMapUpdate(Map<String, Object> updates) {
    ItemList reset;
    switch (layoutType) {
      case BASIC:
        reset = ((FloatingButtonConfig) controller).applyOptions(updates);
        if (reset == null) return;
        break;
      case BACK:
        reset = ((TabBarConfig) controller).applyOptions(updates);
        if (reset == null) return;
        break;
      case POP:
        reset = ((SpinnerConfig) controller).applyOptions(updates);
        if (reset == null) return;
        break;
      case WEB:
        reset = ((LinkConfig) controller).applyOptions(updates);
        if (reset == null) return;
        break;
      default:
        return;
    }

    controller = reset;
    refresh();
  }


  //layout type must be one of BASIC, BACK, POP, WEB
  public void setController(ItemList controller) {
    // Same steps as bindController, so the same stacking rule applies when this is called more than once.
    if (controller == null) {
      return;
    }

    context = this.getContext();
    this.controller = controller;

    layoutType = controller instanceof FloatingButtonConfig ? LayoutType.BASIC :
        controller instanceof SpinnerConfig ? LayoutType.POP :
            controller instanceof LinkConfig ? LayoutType.WEB :
                LayoutType.BACK;

    ViewGroup parent = this;
    LayoutInflater inflater = Utils.getLayoutInflater(parent);
    binding = DataBindingUtil.inflate(inflater,
                                      layoutType.layoutId,
                                      parent,
                                      false);
    addView(binding.getRoot(), 0);

    refresh();
  }

  private enum LayoutType {
    BASIC(R.layout.comp_actionbar_basic),
    BACK(R.layout.comp_actionbar_back),
    POP(R.layout.comp_actionbar_pop),
    WEB(R.layout.comp_actionbar_web);


    public final int layoutId;

    LayoutType(int layoutId) {
      this.layoutId = layoutId;
    }
  }


}
