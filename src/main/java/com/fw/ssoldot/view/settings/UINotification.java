/*
 * Shows notification switches loaded from the user's config and sends each toggle to the server.
 * initSwitches builds one switch option per key in the notification string array, and bindContent
 * places them into six menu sections, with the "activeNotification" master switch in the first.
 * Each resume fetches the config; onUserConfigLoaded copies the master flag and every matching key
 * into the options, then rebuilds the sections on the UI thread. A toggle goes through
 * updateOption, which blocks every key except the master while the master is off. A confirmed
 * master toggle also updates the binding's visible flag.
 */
package com.fw.ssoldot.view.settings;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;

import app.analytics.FirebaseTracker;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.constants.MenuItemType;
import app.databinding.MenuBinding;
import app.model.OptionGroup;
import app.navigation.MainNavigator;

import java.util.HashMap;

public class UINotification extends UIController<MenuBinding> {
	
	private MenuBinding binding;
	
	private Context context;
	private boolean loading = false;
	/**
	 * Master flag from the server; while it is false only the "activeNotification" switch reaches
	 * the server, and binding.setVisible follows it.
	 */
	private boolean activeNotification = false;
	/**
	 * Keyed by the entries of the notification array; built once and kept across rebinds, so
	 * option state survives.
	 */
	private HashMap<String, OptionGroup.Option> switches;
	
	private static void onSettingsClick(FwViewModel viewModel, View v) {
		MainNavigator.getInstance().openLogin(viewModel);
	}
	
	/**
	 * Keys absent from the reply keep their previous values; keys that are present are read as
	 * booleans, defaulting to false.
	 */
	private void onUserConfigLoaded(ResponseModel responseModel) {
		if(!responseModel.isError()) {
			JsonNode data = responseModel.getData();
			if(data.isObject()) {
				activeNotification = data.path("activeNotification").asBoolean(false);
				for(String key : switches.keySet()) {
					if(data.get(key) != null) {
						switches.get(key).setSubtitleBoolean(data.get(key).asBoolean(false));
					}
				}
				
				refreshSwitches();
			}
		}
		
		// Cleared whether or not the response was an error, as in the failure callback.
		loading = false;
		showLoading(false);
	}
	
	private void onUserConfigError(NetworkResult result) {
		Log.e("ERROR", "["+getClass().getName()+"] api_get_user_config_push : " + result.getStatusCode());
		loading = false;
		showLoading(false);
	}
	
	/**
	 * Rebuilds all six sections so they pick up the option values just set; runs on the UI thread
	 * through refreshSwitches.
	 */
	private void bindSwitches() {
		binding.setVisible(activeNotification);
		binding.home.rebuildItems();
		binding.notice.rebuildItems();
		binding.event.rebuildItems();
		binding.help.rebuildItems();
		binding.setting.rebuildItems();
		binding.order.rebuildItems();
		binding.executePendingBindings();
	}
	
	private void setActiveNotification(boolean isOn) {
		activeNotification = isOn;
		binding.setVisible(isOn);
		binding.executePendingBindings();
	}
	
	/**
	 * Only a successful reply for the master key changes anything here: it sets the flag and
	 * visibility on the UI thread.
	 */
	private void onOptionUpdated(String key, boolean isOn, ResponseModel model) {
		if(model.isError()) return;
		if(key.equals("activeNotification"))
			runOnUiThread(() -> setActiveNotification(isOn));
	}
	
	private void onSwitchChanged(String key, Boolean isOn) {
		updateOption(key, isOn);
	}
	
	private void loadUserConfig() {
		if(loading) return;
		loading = true;
		showLoading(true);
		NetworkManager.getInstance().enqueue(context, ApiEndpoint.NOTIFICATION, new ApiCallback()
				.setResponseListener(model -> onUserConfigLoaded(model))
				.setResultListener(result -> onUserConfigError(result))
		);
	}
	
	private void refreshSwitches() {
		runOnUiThread(this::bindSwitches);
	}
	
	/**
	 * Example: with the master off, toggling "brand" sends nothing, while toggling
	 * "activeNotification" is always sent. The endpoint is NOTIFICATION_ON or NOTIFICATION_OFF
	 * according to the new value, with the key sent as "option"; no failure listener is set, so a
	 * failed request gives no feedback.
	 */
	private void updateOption(String key, boolean isOn) {
		if(!activeNotification && !key.equals("activeNotification")) return;
		NetworkManager.getInstance().enqueueFull(
				context, (isOn ? ApiEndpoint.NOTIFICATION_ON : ApiEndpoint.NOTIFICATION_OFF),
				Utils.mapOfStrings("option", key), null,
				new ApiCallback().setResponseListener(model -> onOptionUpdated(key, isOn, model))
		);
	}
	
	/**
	 * If the array resource yields null the map stays empty, and each switches.get in bindContent
	 * returns null.
	 */
	private void initSwitches() {
		switches = new HashMap<>();
		String[] data = Utils.getStringArray(context, R.array.notification);
		if(data == null) return;
		for(String item : data) {
			// The title comes from the string resource named "notification_" plus the key; the
			// listener captures the key so each update names the right option.
			switches.put(item, OptionGroup.Option.createSimple(MenuItemType.SWITCH, null,
							Utils.getStringByName(context, "notification_"+item),
							isOn -> onSwitchChanged(item, isOn))
					);
		}
	}
	
	@Override
	protected int getLayoutId(FwViewModel viewModel) {
		return R.layout.ui_notification;
	}
	
	@Override
	protected FirebaseTracker.Screen getScreenCode() {
		return FirebaseTracker.Screen.Notification;
	}
	
	@Override
	protected void bindContent(FwViewModel viewModel, MenuBinding binding) {
		binding.actionbar.backButton.setOnClickListener(v -> MainNavigator.getInstance().goBack(viewModel));
		// Needs context from initContent.
		if(switches == null) initSwitches();
		
		// Sections are filled by key: the home section holds the master switch, and the others
		// hold the grouped notification keys.
		binding.setMenuHome(OptionGroup.create("", switches.get("activeNotification")));
		binding.setMenuSetting(OptionGroup.create(Utils.getStringById(context, R.string.notice), switches.get("notification")));
		binding.setMenuHelp(OptionGroup.create(Utils.getStringById(context, R.string.notification_title_user), switches.get("userActivity")));
		binding.setMenuNotice(OptionGroup.create(Utils.getStringById(context, R.string.notification_title_news_and_syvevio),
				switches.get("publishNewsAndSyvevio"),
				switches.get("updateFollowingNews")));
		binding.setMenuEvent(OptionGroup.create(Utils.getStringById(context, R.string.notification_title_item),
				switches.get("items")));
		binding.setMenuOrder(OptionGroup.create(Utils.getStringById(context, R.string.notification_title_brand),
				switches.get("brand")));
		
		binding.setSession(viewModel);
		this.binding = binding;
		binding.executePendingBindings();
	}
	
	@Override
	protected void onPauseContent(FwViewModel viewModel, MenuBinding binding) {
	
	}
	
	@Override
	protected void onActivityCreatedContent(FwViewModel viewModel, MenuBinding binding) {
	
	}
	
	@Override
	protected void onResumeContent(FwViewModel viewModel, MenuBinding binding) {
		// Reloaded on each resume so the switch states follow the server.
		loadUserConfig();
	}
	
	@Override
	protected void onViewDestroyed(FwViewModel viewModel, MenuBinding binding) {
	
	}
	
	@Override
	protected void initContent(FwViewModel viewModel) {
		context = getContext();
	}
}
