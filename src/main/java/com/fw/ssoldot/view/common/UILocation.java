/*
 * Loads the offline and online shops for one target id and shows them in two tabs: a map for
 * offline shops and a list for online shops. bindContent reads id, type and title from pendingArgs
 * and sets up the red tab bar. onActivityCreatedContent stores the view model and binding, then
 * sends the request. The network response goes to onShopsLoaded, which parses both arrays, builds
 * one coordinate per offline shop and posts showShops to the UI thread. Clicking the title calls
 * execute() again.
 */
package com.fw.ssoldot.view.common;

import android.content.Context;
import android.util.Log;

import com.fasterxml.jackson.databind.JsonNode;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;
import com.google.android.gms.maps.model.LatLng;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.analytics.FirebaseTracker;
import app.common.JsonHelper;
import app.model.TabBarConfig;
import app.model.TabPages;
import app.constants.NodeType;
import app.databinding.ActionbarTabBinding;
import app.fragment.LimitedListFragment;
import app.fragment.MapFragment;
import com.fasterxml.jackson.databind.node.ArrayNode;
import model.ShopNode;

import java.util.ArrayList;

public class UILocation extends UIController<ActionbarTabBinding> {
	private Context context;
	private ActionbarTabBinding binding;

	private FwViewModel baseHolder;
	private String targetId;
	private NodeType shopType;
	private ArrayList<LatLng> locations = new ArrayList<LatLng>();

	/**
	 * Both refreshOnResult and onTitleClick ignore their argument and simply call execute().
	 */
	private void refreshOnResult(Boolean result) {
		execute();
	}

	private void onTitleClick(String title) {
		execute();
	}

	/**
	 * Runs on the network callback thread; view updates are handed to runOnUiThread.
	 */
	private void onShopsLoaded(ResponseModel response) {
		if (!response.isError()) {
			JsonNode data = response.getData();
			ArrayNode offlineNodeList = JsonHelper.toList(data.get("eventOfflineshops"));
			ArrayNode onlineNodeList = JsonHelper.toList(data.get("eventOnlineshops"));

			// The counts come from the raw arrays and are later used as empty flags and to choose
			// the starting tab.
			int offlineCount = Math.max(offlineNodeList.size(), 0);
			int onlineCount = Math.max(onlineNodeList.size(), 0);
			final ArrayList<ShopNode> offlineShops = new ArrayList<ShopNode>();
			final ArrayList<ShopNode> onlineShops = new ArrayList<ShopNode>();
			for (JsonNode node : offlineNodeList)
				offlineShops.add(new ShopNode(node));
			for (JsonNode node : onlineNodeList)
				onlineShops.add(new ShopNode(node));

			LatLng location = null;
			// Each load starts a new list, so its indices line up with this load's offline shops.
			locations = new ArrayList<LatLng>();
			// The offline nodes are parsed a second time here, only to extract coordinates, in the
			// same order as offlineShops.
			for (JsonNode node : offlineNodeList) {
				ShopNode shop = new ShopNode(node);
				// A shop without coordinates keeps its place in the list as null.
				LatLng point = shop.getLatitude() == null || shop.getLongitude() == null ? null : new LatLng(shop.getLatitude(), shop.getLongitude());
				if (location == null)
					location = point;
				locations.add(point);
			}
			// The Runnable reads the locations field when it runs, not when it is created, so it
			// sees whichever list the field holds at that moment.
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					showShops(offlineShops, onlineShops, offlineCount, onlineCount, locations);
				}
			});
		} else {
			// An error response is only printed; no tabs are built and the screen keeps its
			// previous content.
			System.out.println("error ");
		}
	}

	private void onShopsError(NetworkResult error) {
		// A transport-level failure is only logged with its status code.
		Log.e("ERROR", "[" + getClass().getName() + "] loadNewsShop : " + error.getStatusCode());
	}

	@Override
	protected FirebaseTracker.Screen getScreenCode() {
		return FirebaseTracker.Screen.Location;
	}

	@Override
	protected void bindContent(FwViewModel viewModel, ActionbarTabBinding binding) {
		// All three arguments are required. Without them, targetId and shopType stay unset and the
		// screen just calls execute().
		if (pendingArgs.containsKey("id") && pendingArgs.containsKey("type") && pendingArgs.containsKey("title")) {
			targetId = (String) pendingArgs.get("id");
			shopType = (NodeType) pendingArgs.get("type");
			binding.setPostModel(TabBarConfig.create(TabBarConfig.Style.RED, (String) pendingArgs.get("title"), this::onTitleClick));
			binding.setUserModel(viewModel);
			binding.executePendingBindings();
		} else {
			refreshOnResult(true);
		}
	}

	@Override
	protected void onViewDestroyed(FwViewModel viewModel, ActionbarTabBinding binding) {

	}

	@Override
	protected void onPauseContent(FwViewModel viewModel, ActionbarTabBinding binding) {

	}

	@Override
	protected void onResumeContent(FwViewModel viewModel, ActionbarTabBinding binding) {

	}

	@Override
	protected void onActivityCreatedContent(FwViewModel viewModel, ActionbarTabBinding binding) {
		// The binding is kept here because showShops needs it later.
		baseHolder = viewModel;
		this.binding = binding;
		loadShops();
	}

	@Override
	protected void initContent(FwViewModel viewModel) {
		context = getContext();
	}

	@Override
	protected int getLayoutId(FwViewModel viewModel) {
		return R.layout.ui_location;
	}

	/**
	 * Sends targetId as the "id" parameter, so it relies on bindContent having already read it
	 * from pendingArgs.
	 */
	public void loadShops() {
		NetworkManager.getInstance().enqueueFull(context, ApiEndpoint.NEWS_SHOP_LIST,
				Utils.mapOfStrings("id", targetId), null,
				new ApiCallback().setResponseListener(this::onShopsLoaded).setResultListener(this::onShopsError));
	}

	ArrayList<ShopNode> offlineShops;
	ArrayList<ShopNode> onlineShops;

	public void showShops(ArrayList<ShopNode> offlineShops, ArrayList<ShopNode> onlineShops, int offlineCount, int onlineCount, ArrayList<LatLng> locations) {
		this.offlineShops = offlineShops;
		this.onlineShops = onlineShops;
		// Starts on the online tab (index 1) only when there are no offline shops but at least one
		// online shop. For example, 0 offline and 3 online gives tab 1, while 0 offline and 0
		// online gives tab 0.
		binding.setFeedModel(TabPages.create(this, (offlineCount == 0 && onlineCount > 0) ? 1 : 0,

				TabPages.Tab.create(Utils.getStringById(context, R.string.location_offline),
						MapFragment.newInstance(targetId, shopType, offlineCount == 0, this.offlineShops, locations)),
				TabPages.Tab.create(Utils.getStringById(context, R.string.location_online),
						LimitedListFragment.newInstance(targetId, shopType, onlineCount == 0, this.onlineShops))
		));
		binding.executePendingBindings();
	}
}
