/*
 * Shows an eight-page guide slider built from fixed string and drawable resources. initContent
 * stores the context and registers the "complete" and "skip" actions on the view model.
 * bindContent then builds the pages, sets the initial button state and routes slider events to
 * onPageEvent. A page click advances the slider, and scrolling swaps the confirm button for the
 * complete button on the last page. Complete stores SKIP_ON_BOARDING as true and leaves through
 * the activity's back handling, while skip jumps to the last page.
 */
package com.fw.ssoldot.view.common;

import android.content.Context;
import android.view.View;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;

import app.constants.PreferenceKey;
import app.core.PrefStore;
import app.databinding.GuideSliderBinding;
import app.data.ListEvent;
import app.model2.Guide;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UIOnBoarding extends UIController<GuideSliderBinding> {
	private Context context;
	private List<Guide> guides;
	private GuideSliderBinding binding;

	private void onPageEvent(GuideSliderBinding binding, ListEvent event) {
		Map<String, Object> extra = event.getExtras();
		// A CLICK event moves to the next page, and a SCROLL event updates which button is
		// visible.
		switch(event.getPayload()) {
			case CLICK:
				binding.guideSlider.showNext();
				break;
			case SCROLL:
				// Scroll events are ignored until the guides are built, or when they carry no
				// "position" extra.
				if (guides == null || !extra.containsKey("position"))
					return;

				int position = (Integer) extra.get("position");
				// With 8 guides, position 7 hides the confirm button and shows the complete
				// button; positions 0 to 6 do the opposite.
				binding.confirmButton.setVisibility(position == guides.size() - 1 ? View.GONE : View.VISIBLE);
				binding.completeButton.setVisibility(position == guides.size() - 1 ? View.VISIBLE : View.GONE);
				break;
		}
	}

	/**
	 * The parameters are ignored. When no activity is attached, nothing happens and the flag is
	 * not stored.
	 */
	private Object onCompleteClick(Object... params) {
		if (getActivity() != null) {
			PrefStore.getInstance().setBoolean(PreferenceKey.SKIP_ON_BOARDING, true);
			getActivity().onBackPressed();
		}
		return null;
	}

	/**
	 * This scrolls the slider obtained from UIController's getBinding(), not from the binding
	 * field set in bindContent.
	 */
	private Object onSkipClick(Object... params) {
		getBinding().guideSlider.scrollToEnd();
		return null;
	}

	@Override
	protected void bindContent(FwViewModel viewModel, GuideSliderBinding binding) {
		guides = new ArrayList<Guide>();
		// Each guide has a title drawable, a text and an image drawable. The image is found by a
		// resource name stored in a string resource.
		guides.add(new Guide(Utils.getDrawableById(context, R.drawable.guide_update_title), Utils.getStringById(context, R.string.guide_update_0), Utils.getDrawableByName(context, Utils.getStringById(context, R.string.guide_update_0_image))));
		guides.add(new Guide(Utils.getDrawableById(context, R.drawable.guide_update_title),  Utils.getStringById(context, R.string.guide_update_1), Utils.getDrawableByName(context, Utils.getStringById(context, R.string.guide_update_1_image))));
		guides.add(new Guide(Utils.getDrawableById(context, R.drawable.guide_update_title), Utils.getStringById(context, R.string.guide_update_2), Utils.getDrawableByName(context, Utils.getStringById(context, R.string.guide_update_2_image))));
		guides.add(new Guide(Utils.getDrawableById(context, R.drawable.guide_alarm_title), Utils.getStringById(context, R.string.guide_alarm), Utils.getDrawableByName(context, Utils.getStringById(context, R.string.guide_alarm_image))));
		guides.add(new Guide(Utils.getDrawableById(context, R.drawable.guide_location_title), Utils.getStringById(context, R.string.guide_location), Utils.getDrawableByName(context, Utils.getStringById(context, R.string.guide_location_image))));
		guides.add(new Guide(Utils.getDrawableById(context, R.drawable.guide_syvevio_title), Utils.getStringById(context, R.string.guide_syvevio), Utils.getDrawableByName(context, Utils.getStringById(context, R.string.guide_syvevio_image))));
		guides.add(new Guide(Utils.getDrawableById(context, R.drawable.guide_board_title), Utils.getStringById(context, R.string.guide_board), Utils.getDrawableByName(context, Utils.getStringById(context, R.string.guide_board_image))));
		// The last page has only an image, found by name from a string resource, with empty text
		// and no second image.
		guides.add(new Guide(Utils.getDrawableByName(context, Utils.getStringById(context, R.string.guide_description)), "", null));
		// This depends on the context stored in initContent, so initContent must run before
		// bindContent.
		binding.guideSlider.setItems(guides, true);
		binding.setLoading(true);
		// Every slider event is sent to onPageEvent together with this binding.
		binding.setItemList(event -> onPageEvent(binding, event));
		// The first page is never the last, so the buttons start in the same state a SCROLL event
		// would set for position 0.
		binding.completeButton.setVisibility(View.GONE);
		binding.confirmButton.setVisibility(View.VISIBLE);
		binding.setViewState(viewModel);
		this.binding = binding;
		binding.executePendingBindings();
	}

	@Override
	protected void onViewDestroyed(FwViewModel viewModel, GuideSliderBinding binding) {

	}

	@Override
	protected void onPauseContent(FwViewModel viewModel, GuideSliderBinding binding) {

	}

	@Override
	protected void onResumeContent(FwViewModel viewModel, GuideSliderBinding binding) {

	}

	@Override
	protected void onActivityCreatedContent(FwViewModel viewModel, GuideSliderBinding binding) {

	}

	@Override
	protected void initContent(FwViewModel viewModel) {
		context = getContext();
		// register returns a value that allows chaining, so both actions are attached in one
		// expression.
		viewModel.register("complete", this::onCompleteClick).register("skip", this::onSkipClick);
	}

	@Override
	protected int getLayoutId(FwViewModel viewModel) {
		return R.layout.ui_on_boarding;
	}
}
