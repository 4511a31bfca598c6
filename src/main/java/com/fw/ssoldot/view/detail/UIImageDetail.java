/*
 * Shows a full-screen image slider in one of two modes chosen from the pending arguments: a list
 * of ImageFile under "images", or a Carousel under "imageSliderVM" with its label, display type
 * and an action handler. When neither key is present, execute runs at once to go back, and binding
 * then continues in carousel mode with an empty Carousel. Each resume moves the slider to a passed
 * position. execute returns the current position, plus the carousel in carousel mode, to the
 * previous screen.
 */
package com.fw.ssoldot.view.detail;

import android.content.Context;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;

import app.analytics.FirebaseTracker;
import app.constants.NodeType;
import app.data.ListEvent;
import app.databinding.SliderPageBinding;
import app.model2.ImageFile;
import app.navigation.MainNavigator;
import app.model.Carousel;
import app.model.TabBarConfig;

import java.util.List;
import java.util.Map;

public class UIImageDetail extends UIController<SliderPageBinding> {

    private Context context;


    /**
     * Starts as an empty Carousel, so carousel mode always has a value to index and return.
     */
    private Carousel sliderVM = Carousel.create();
    private NodeType displayType;
    private String title;

    /**
     * Chooses which branch execute takes to read the current position.
     */
    private boolean hasImages = false;
    private boolean sliderReady = false;

    private SliderPageBinding binding;

    @Override
    protected FirebaseTracker.Screen getScreenCode() {
        return FirebaseTracker.Screen.ImageDetail;
    }

    @Override
    protected void bindContent(FwViewModel fwViewModel, SliderPageBinding sliderPageBinding) {
            // The title is empty when the key is missing or holds null.
            String value =  pendingArgs.containsKey("title") && pendingArgs.get("title") != null ?
                    (String) pendingArgs.get("title") : "";
        sliderPageBinding.setBanner(TabBarConfig.create(TabBarConfig.Style.TRANSPARENT, value,this::onTitleClick));
        // A non-null image list wins over a carousel. Without either, execute runs before binding
        // is stored, so it takes the carousel branch with the default Carousel.
        if (pendingArgs.containsKey("images") && pendingArgs.get("images") != null) {
            hasImages = true;
        } else if (pendingArgs.containsKey("imageSliderVM")) {
            hasImages = false;
        } else {
            execute();
        }
        if (hasImages) {
            sliderPageBinding.slider.setImages((List<ImageFile>) pendingArgs.get("images"), true);
        } else {
            sliderVM = pendingArgs.containsKey("imageSliderVM") ? (Carousel) pendingArgs.get("imageSliderVM") : Carousel.create();
            title = sliderVM.getLabel();
            displayType = sliderVM.getDisplayType();

            sliderPageBinding.setSliderItems(sliderVM);
            sliderPageBinding.setComments(UIImageDetail::onImageAction);
        }
        sliderPageBinding.setModel(fwViewModel);
        binding = sliderPageBinding;
        sliderPageBinding.executePendingBindings();
    }

    private void onTitleClick(String title) {
        execute();
    }

    private static void onImageAction(ListEvent event) {
        Map<String, Object> args = event.getExtras();
        switch (event.getPayload()) {
            case MORE:
                break;
        }
    }

    @Override
    protected void onViewDestroyed(FwViewModel fwViewModel, SliderPageBinding sliderPageBinding) {

    }

    @Override
    protected void onActivityCreatedContent(FwViewModel fwViewModel, SliderPageBinding sliderPageBinding) {

    }

    @Override
    protected void onResumeContent(FwViewModel fwViewModel, SliderPageBinding sliderPageBinding) {
        // The passed position is applied on every resume, not just the first.
        if (pendingArgs.containsKey("position")) {
            sliderPageBinding.slider.setPosition((int) pendingArgs.get("position"));
        }
    }

    @Override
    protected void onPauseContent(FwViewModel fwViewModel, SliderPageBinding sliderPageBinding) {

    }

    @Override
    public void execute() {
        // Image mode reads the position from the slider view; carousel mode reads it from the
        // Carousel and also sends the Carousel back.
        if (hasImages) {
            MainNavigator.getInstance().goBackWithArgs(getCurrentViewModel(), Utils.mapOfValues("position", binding.slider.getPosition()));
        } else {
            MainNavigator.getInstance().goBackWithArgs(getCurrentViewModel(), Utils.mapOfValues("position", sliderVM.getIndex(),
                    "imageSliderVM", sliderVM));
        }
    }

    @Override
    protected void initContent(FwViewModel fwViewModel) {
        context = getContext();
    }

    @Override
    protected int getLayoutId(FwViewModel fwViewModel) {
        return R.layout.ui_image_detail;
    }
}
