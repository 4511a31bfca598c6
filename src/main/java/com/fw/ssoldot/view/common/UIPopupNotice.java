package com.fw.ssoldot.view.common;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentActivity;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;

import app.common.JsBridge;
import app.constants.ScreenType;
import app.core.PrefStore;
import app.core.UserSession;
import app.databinding.WebViewBinding;
import app.model2.NoticeSummary;
import app.navigation.MainNavigator;

import java.util.List;
import java.util.Set;

/**
 * Shows queued notice popups one at a time in a WebView. Skipping a notice records its id so that
 * it is not shown again.
 */
public class UIPopupNotice extends UIController<WebViewBinding> {
	private Context context;
	private List<NoticeSummary> notices;
	private NoticeSummary currentNotice;

	private static void hideNoticeById(FwViewModel viewModel, String id) {
		MainNavigator.getInstance().openNoticeDetail(viewModel, Utils.mapOfValues("id", id));
	}

	private static void openMainScreen(FwViewModel viewModel, ScreenType screen, FragmentActivity activity) {
		if (activity instanceof MainActivity) {
			MainNavigator.getInstance().goBack(viewModel);
			((MainActivity) activity).showTab(screen);
		}
	}

	private void onNoticeAction(FwViewModel viewModel, ScreenType screen) {
		withActivity(activity -> openMainScreen(viewModel, screen, activity));
	}

	private Object onSkipPressed(Object... params) {
		// Before the first notice loads, or when there are none, skip does nothing and the queue
		// stays the same.
		if (currentNotice == null)
			return null;

		// The id is saved as a string. The set is written back after each change so the skip
		// persists.
		Set<String> notices = PrefStore.getInstance().getNoticePopups();
		notices.add(currentNotice.getId() + "");
		PrefStore.getInstance().setNoticePopups(notices);
		showNextNotice();
		return null;
	}

	private Object onConfirmPressed(Object... params) {
		showNextNotice();
		return null;
	}

	/**
	 * The head of the queue is the notice being shown. It is removed first, and the screen closes
	 * once the queue is empty. currentNotice is not moved on here, so a later skip records the
	 * first notice again.
	 */
	private void showNextNotice() {
		notices.remove(0);
		if (notices.size() <= 0) {
			execute();
			return;
		}
		((WebViewBinding) getBinding()).webView.loadUrl(notices.get(0).getNote());
	}

	@Override
	protected void bindContent(FwViewModel viewModel, WebViewBinding binding) {
		notices = UserSession.getInstance().getUnseenNotices();
		binding.webView.setWebViewClient(new WebViewClient());
		binding.webView.getSettings().setJavaScriptEnabled(true);
		// The bridge is exposed to the page scripts as "popupScript", letting them open a notice
		// detail or switch the main tab.
		binding.webView.addJavascriptInterface(JsBridge.create()
				.setNoticeCallback(id -> hideNoticeById(viewModel, id))
				.setTabCallback(screen -> onNoticeAction(viewModel, screen)), "popupScript");
		binding.setViewModel(viewModel);
		binding.executePendingBindings();
	}

	@Override
	protected void onViewDestroyed(FwViewModel viewModel, WebViewBinding binding) {

	}

	@Override
	protected void onPauseContent(FwViewModel viewModel, WebViewBinding binding) {

	}

	@Override
	protected void onResumeContent(FwViewModel viewModel, WebViewBinding binding) {

	}

	@Override
	protected void onActivityCreatedContent(FwViewModel viewModel, WebViewBinding binding) {
		// With an empty queue nothing is loaded and the screen stays blank.
		if (notices.size() <= 0)
			return;

		currentNotice = notices.get(0);
		binding.webView.loadUrl(currentNotice.getNote());
		// The transparent background and software layer let the popup show over the screen behind
		// it, not over an opaque white WebView.
		binding.webView.setBackgroundColor(Color.TRANSPARENT);
		Paint paint = new Paint();
		binding.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
	}

	@Override
	protected void initContent(FwViewModel viewModel) {
		context = getContext();
		viewModel.register("skip", this::onSkipPressed).register("confirm", this::onConfirmPressed);
	}

	@Override
	protected int getLayoutId(FwViewModel viewModel) {
		return R.layout.ui_popup_notice;
	}
}
