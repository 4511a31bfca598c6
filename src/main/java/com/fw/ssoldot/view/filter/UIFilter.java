/*
 * Lets the user pick a category and brand filter and saves it. bindContent loads the four saved
 * values from PrefStore into the fields and shows the names. The "brand" handler opens the brand
 * picker with the current values, and onActivityResult takes a category or brand back from a
 * picker into the fields. Changes to the fields are shown by posting run, which copies them into
 * the binding. The confirm icon writes all four fields back to PrefStore, flags the NEW screen and
 * goes back, while the close icon leaves without saving.
 */
package com.fw.ssoldot.view.filter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ItemList;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;

import app.analytics.FirebaseTracker;
import app.model.SpinnerConfig;
import app.constants.PreferenceKey;
import app.constants.ScreenType;
import app.core.PrefStore;
import app.core.UserSession;
import app.databinding.ActionbarScrollBinding;
import app.navigation.MainNavigator;

import java.util.Map;

public class UIFilter extends UIController<ActionbarScrollBinding> implements Runnable {
    /**
     * Kept from bindContent so run can redraw later; run must not execute before bindContent has
     * stored it.
     */
    private ActionbarScrollBinding binding;
    private Context context;
    /**
     * An empty string in any of these four fields means nothing is chosen for it.
     */
    private String categoryId = "";
    private String categoryName = "";
    private String brandId = "";
    private String brandName = "";

    @Override
    protected FirebaseTracker.Screen getScreenCode() {
        return FirebaseTracker.Screen.Filter;
    }

    private void dismissPopup(final String code) {
        getActivity().onBackPressed();
    }

    /**
     * Saves only on confirm, so picks made on this screen are lost if the user leaves through the
     * close icon. The notice flag on the NEW screen is set on each confirm, even when the values
     * did not change.
     */
    private void applyFilter(FwViewModel model, final String code) {
        PrefStore.getInstance().setString(PreferenceKey.FILTER_CATEGORY_ID, categoryId);
        PrefStore.getInstance().setString(PreferenceKey.FILTER_CATEGORY_NAME, categoryName);
        PrefStore.getInstance().setString(PreferenceKey.FILTER_BRAND_ID, brandId);
        PrefStore.getInstance().setString(PreferenceKey.FILTER_BRAND_NAME, brandName);
        UserSession.getInstance().setNoticeFlag(ScreenType.NEW, true);
        MainNavigator.getInstance().goBackWithArgs(model, null);
    }

    /**
     * Clears only the fields; PrefStore keeps the old filter until applyFilter saves the empty
     * values.
     */
    private Object resetFilter(Object[] args) {
        categoryId = "";
        categoryName = "";
        brandId = "";
        brandName = "";
        runOnUiThread(this);
        return null;
    }

    private static Object onCategorySelected(Object[] args) {
        return null;
    }

    private Object openBrandList(FwViewModel model, Object[] args) {
        // The keys brandId, brandName and categoryId are the ones UIFilterBrand reads from its
        // pending args, and it closes unless all three are present.
        MainNavigator.getInstance().openFilterBrand(model, Utils.mapOfValues("brandId", brandId, "brandName", brandName, "categoryId", categoryId));
        return null;
    }

    @Override
    protected void bindContent(FwViewModel model, ActionbarScrollBinding binding) {
        // The close icon maps to dismissPopup and the confirm icon to applyFilter.
        binding.setDetailModel(SpinnerConfig.createEmpty(
            ItemList.Item.ofIcon(Utils.getDrawableById(context, R.drawable.ic_pop_x), this::dismissPopup),
            ItemList.Item.ofIcon(Utils.getDrawableById(context, R.drawable.ic_pop_o), code -> applyFilter(model, code))
        ));

        categoryId = PrefStore.getInstance().getStringOr(PreferenceKey.FILTER_CATEGORY_ID, "");
        categoryName = PrefStore.getInstance().getStringOr(PreferenceKey.FILTER_CATEGORY_NAME, "");
        brandId = PrefStore.getInstance().getStringOr(PreferenceKey.FILTER_BRAND_ID, "");
        brandName = PrefStore.getInstance().getStringOr(PreferenceKey.FILTER_BRAND_NAME, "");

        binding.setTitle(categoryName);
        binding.setDate(brandName);
        // The flag is true only when both names are empty, e.g. category "" and brand "" gives
        // true, while category "Shoes" with an empty brand gives false.
        binding.setRefreshing(categoryName.equals("") && brandName.equals(""));
        binding.setUserModel(model);

        this.binding = binding;
        binding.executePendingBindings();
    }

    @Override
    protected void onPauseContent(FwViewModel model, ActionbarScrollBinding binding) {
    }

    @Override
    protected void onViewDestroyed(FwViewModel model, ActionbarScrollBinding binding) {
    }

    @Override
    protected void onResumeContent(FwViewModel model, ActionbarScrollBinding binding) {
    }

    @Override
    protected void onActivityCreatedContent(FwViewModel model, ActionbarScrollBinding binding) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        final Map<String, Object> args = Utils.getArgsMap(data);
        // Only results from request code 1 are read. A category result carries categoryId and
        // categoryName, and a brand result carries id and label, as sent by UIFilterBrand. The
        // brand id goes through String.valueOf because the value need not be a String. A reset
        // from the brand screen sends id "" and label "", which clears the brand.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && args != null) {
            if (args.containsKey("categoryId") && args.containsKey("categoryName")) {
                categoryId = (String) args.get("categoryId");
                categoryName = (String) args.get("categoryName");
            } else if (args.containsKey("id") && args.containsKey("label")) {
                brandId = String.valueOf(args.get("id"));
                brandName = (String) args.get("label");
            } else {
                // Results with neither key pair change nothing and skip both the redraw and the
                // notice flag.
                return;
            }
            runOnUiThread(this);
            UserSession.getInstance().setNoticeFlag(ScreenType.NEW, true);
        }
    }

    @Override
    public void run() {
        // Mirrors the display steps of bindContent so a reset or picker result shows the same way
        // as the saved filter.
        binding.setTitle(categoryName);
        binding.setDate(brandName);
        binding.setRefreshing(categoryName.equals("") && brandName.equals(""));
        binding.executePendingBindings();
    }

    @Override
    protected void initContent(FwViewModel model) {
        // bindContent reads this context to load the icon drawables.
        context = getContext();
        model.register("all", this::resetFilter).register("category", UIFilter::onCategorySelected).register("brand", (args) -> openBrandList(model, args));
    }

    @Override
    protected int getLayoutId(FwViewModel model) {
        return R.layout.ui_filter;
    }
}
