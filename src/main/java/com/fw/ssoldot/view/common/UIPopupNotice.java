package com.fw.ssoldot.view.common;

import android.content.Context;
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

	private static void hideNoticeById(FwViewModel holder, String id) {
		MainNavigator.getInstance().openNoticeDetail(holder, Utils.mapOfValues("id", id));
	}

	private static void openMainScreen(FwViewModel holder, ScreenType screen, FragmentActivity activity) {
		if (activity instanceof MainActivity) {
			MainNavigator.getInstance().goBack(holder);
			((MainActivity) activity).showTab(screen);
		}
	}

	private void onNoticeAction(FwViewModel holder, ScreenType screen) {
		withActivity(activity -> openMainScreen(holder, screen, activity));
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
	protected void bindContent(FwViewModel holder, WebViewBinding r) {
		notices = UserSession.getInstance().getUnblockedUsers();
		r.webView.setWebViewClient(new WebViewClient());
		r.webView.getSettings().setJavaScriptEnabled(true);
		// The bridge is exposed to the page scripts as "popupScript", letting them open a notice
		// detail or switch the main tab.
		r.webView.addJavascriptInterface(JsBridge.create()
				.setNoticeCallback(id -> hideNoticeById(holder, id))
				.setTabCallback(screen -> onNoticeAction(holder, screen)), "popupScript");
		r.setViewModel(holder);
		r.executePendingBindings();
	}

	@Override
	protected void onViewDestroyed(FwViewModel holder, WebViewBinding r) {

	}

	@Override
	protected void onPauseContent(FwViewModel holder, WebViewBinding r) {

	}

	@Override
	protected void onResumeContent(FwViewModel holder, WebViewBinding r) {

	}

	@Override
	protected void onActivityCreatedContent(FwViewModel holder, WebViewBinding r) {
		// With an empty queue nothing is loaded and the screen stays blank.
		if (notices.size() <= 0)
			return;

		currentNotice = notices.get(0);
		r.webView.loadUrl(currentNotice.getNote());
		// The transparent background and software layer let the popup show over the screen behind
		// it, not over an opaque white WebView.
		r.webView.setBackgroundColor(0);
		Paint paint = new Paint();
		r.webView.setLayerType(View.LAYER_TYPE_SOFTWARE, paint);
	}

	@Override
	protected void initContent(FwViewModel holder) {
		context = getContext();
		holder.register("skip", this::onSkipPressed).register("confirm", this::onConfirmPressed);
	}

	@Override
	protected int getLayoutId(FwViewModel holder) {
		return R.layout.ui_popup_notice;
	}
}
