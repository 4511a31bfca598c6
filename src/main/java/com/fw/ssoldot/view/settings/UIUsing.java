/*
 * Builds the usage-guide screen: a red tab bar titled with the settings string, whose title
 * callback calls execute(), and a slider of five Guide pages. Each of the first four pages pairs a
 * title drawable and text with an image whose drawable name is itself read from a string resource.
 * The last page holds only an image, found by name in the same way, with empty text and no third
 * value.
 */
package com.fw.ssoldot.view.settings;

import android.content.Context;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;

import app.databinding.UiUsingBinding;
import app.model.TabBarConfig;
import app.model2.Guide;

import java.util.ArrayList;
import java.util.List;

public class UIUsing extends UIController<UiUsingBinding> {
    private Context context;
    /**
     * Rebuilt as a new list on each bindContent, so every bind hands the slider exactly five
     * pages.
     */
    private List<Guide> guides;

    /**
     * The selected title string is ignored; any tap on the title just calls execute().
     */
    private void onTitleSelected(String str) {
        execute();
    }

    @Override
    protected void bindContent(FwViewModel viewModel, UiUsingBinding binding) {
        // Every resource lookup in this method uses context, which only initContent assigns.
        binding.setConfig(TabBarConfig.create(TabBarConfig.Style.RED,
                Utils.getStringById(context,R.string.setting),
                this::onTitleSelected));

        guides = new ArrayList<>();
        // Guide arguments are a title drawable, its text, then a drawable looked up by the name
        // held in a string resource, so changing that string resource swaps the image.
        guides.add(new Guide(
                Utils.getDrawableById(context,R.drawable.guide_alarm_title),
                Utils.getStringById(context,R.string.guide_alarm),
                Utils.getDrawableByName(context,
                        Utils.getStringById(context,R.string.guide_alarm_image))));

        guides.add(new Guide(
                Utils.getDrawableById(context,R.drawable.guide_location_title),
                Utils.getStringById(context,R.string.guide_location),
                Utils.getDrawableByName(context,
                        Utils.getStringById(context,R.string.guide_location_image))));

        guides.add(new Guide(
                Utils.getDrawableById(context,R.drawable.guide_syvevio_title),
                Utils.getStringById(context,R.string.guide_syvevio),
                Utils.getDrawableByName(context,
                        Utils.getStringById(context,R.string.guide_syvevio_image))));
        guides.add(new Guide(
                Utils.getDrawableById(context,R.drawable.guide_board_title),
                Utils.getStringById(context,R.string.guide_board),
                Utils.getDrawableByName(context,
                        Utils.getStringById(context,R.string.guide_board_image))));
        // The only page with empty text and a null third argument; its first drawable also comes
        // from a name held in a string resource rather than a drawable id.
        guides.add(new Guide(
                Utils.getDrawableByName(context,
                        Utils.getStringById(context,R.string.guide_description_bk)),"",null
        ));

        binding.guideSlider.setItems(guides, true);

        binding.setViewModel(viewModel);
        binding.executePendingBindings();
    }

    @Override
    protected void onViewDestroyed(FwViewModel viewModel, UiUsingBinding binding) {

    }

    @Override
    protected void onPauseContent(FwViewModel viewModel, UiUsingBinding binding) {

    }

    @Override
    protected void onResumeContent(FwViewModel viewModel, UiUsingBinding binding) {

    }

    @Override
    protected void onActivityCreatedContent(FwViewModel viewModel, UiUsingBinding binding) {

    }

    @Override
    protected void initContent(FwViewModel viewModel) {
        context = getContext();
    }

    @Override
    protected int getLayoutId(FwViewModel viewModel) {
        return R.layout.ui_using;
    }
}
