/*
 * Runs a search screen with two lists that take turns on screen: typing a query fills a paged
 * brand list, and picking a brand swaps it for a paged list of that brand's posts. Input,
 * brand-list and post-list events reach handlers through listeners wired into the data binding in
 * bindContent. Each handler starts a NetworkManager request whose callback parses the JSON "rows"
 * with Jackson and posts the list update to the UI thread. The "after" value of each response
 * becomes the next page's offset. bindContent must run before any handler, since every handler
 * uses the stored binding.
 */
package com.fw.ssoldot.view.search;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import app.analytics.FirebaseTracker;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.common.JsonHelper;
import app.core.UserSession;
import app.data.InputEvent;
import app.data.ListEvent;
import app.databinding.UiSearchEditorBinding;
import app.model.TabBarConfig;
import app.model2.Brand;
import app.model2.Content;
import app.navigation.MainNavigator;

import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class UISearchEditor extends UIController<UiSearchEditorBinding> {
	
	private Context context;
	
	private UiSearchEditorBinding binding;
	
	/**
	 * Guards the post list: set before a post request and cleared by either of its callbacks, so a
	 * second load while one is pending is ignored.
	 */
	private boolean loading = false;
	
	private int brandId;
	
	/**
	 * Offset of the next brand page, taken from the response's "after"; SCROLL paging treats zero
	 * as nothing more to load.
	 */
	private int brandOffset;
	
	private UUID brandRequest;
	
	/**
	 * Last brand offset sent, so repeated scroll events at the same position don't enqueue the
	 * same page twice; -1, the start value and the value after an error, lets any offset through.
	 */
	private int brandRequestedOffset = -1;
	
	/**
	 * Offset of the next post page; a cleared load resets it to 0, and zero also stops SCROLL
	 * paging.
	 */
	private int solticleOffset;
	
	private final int pageSize = 20;
	
	private String query = "";
	
	
	@Override
	protected FirebaseTracker.Screen getScreenCode() {
		return FirebaseTracker.Screen.SearchEditor;
	}
	
	private static void openSearchTarget(FwViewModel viewModel, String message) {
		MainNavigator.getInstance().goBack(viewModel);
	}
	
	/**
	 * The two lists are mutually exclusive: true shows brands and hides posts, false does the
	 * reverse.
	 */
	private void updateListVisibility(boolean searchMode) {
		// 브랜드를 새로 로딩하는 경우 초기화한다.
		if(searchMode) {
			brandId = 0;
		}
		binding.brandList.setVisibility(searchMode ? View.VISIBLE : View.GONE);
		binding.syvevioList.setVisibility(searchMode ? View.GONE : View.VISIBLE);
	}

	/**
	 * CHANGE and RETURN both store the text, switch back to the brand list and start a fresh brand
	 * search; RETURN also hides the keyboard. A missing or null text leaves the state untouched.
	 */
	private void onQueryEvent(UiSearchEditorBinding binding, InputEvent event) {
		Map<String, Object> extras = event.getExtras();
		switch(event.getPayload()) {
			case FOCUS_IN:
				if(binding.clearButton.getVisibility() == View.VISIBLE) {
					binding.clearButton.setVisibility(View.GONE);
				}
				break;
				
			case CHANGE:
				if(!extras.containsKey("text") || extras.get("text") == null) {
					return;
				}
				query = (String) extras.get("text");
				updateListVisibility(true);
				loadBrands(true);
				break;
				
			case RETURN:
				if(!extras.containsKey("text") || extras.get("text") == null) {
					return;
				}
				query = (String) extras.get("text");
				updateListVisibility(true);
				loadBrands(true);
				hideKeyboard();
				break;
		}
	}
	
	/**
	 * CLICK needs both "id" and "label" before switching to the clicked brand's posts; SCROLL asks
	 * for the next brand page near the end of the list.
	 */
	private void onBrandEvent(ListEvent event) {
		Map<String, Object> extras = event.getExtras();
		switch(event.getPayload()) {
			case CLICK:
				if(!extras.containsKey("id") || !extras.containsKey("label")) {
					return;
				}
				brandId = (int) extras.get("id");
				// 브랜드 클릭 시 전환된 브랜드의 게시물 목록을 보여준다
				updateListVisibility(false);
				loadSolticles(true);
				break;
				
			case SCROLL:
				if(!extras.containsKey("count") || !extras.containsKey("lastPosition")) {
					return;
				}
				int count = (int) extras.get("count");
				int lastPosition = (int) extras.get("lastPosition");
				// More is loaded only when the last visible position is the final row. For
				// example, count 20 with lastPosition 18 gives 20 >= 20 and returns, while
				// lastPosition 19 gives 20 >= 21, which is false, so the next page loads.
				if(brandOffset == 0 || count >= lastPosition + 2) {
					return;
				}
				loadBrands(false);
				break;
		}
	}
	
	/**
	 * RELOAD restarts from offset 0, CLICK passes the whole extras map to the detail screen, LIKE
	 * asks a guest to sign in first, and SCROLL pages by the same rule as the brand list.
	 */
	private void onSolticleEvent(FwViewModel viewModel, ListEvent event) {
		Map<String, Object> extras = event.getExtras();
		switch(event.getPayload()) {
			case RELOAD:
				loadSolticles(true);
				break;
				
			case CLICK:
				if(!extras.containsKey("id")) {
					return;
				}
				MainNavigator.getInstance().openSyvevioDetail(viewModel, extras);
				break;
				
			case LIKE:
				// 로그인한 사용자가 아닌 경우는 로그인을 표시한다
				if(!UserSession.getInstance().hasCurrentUser()) {
					startActivity(new Intent(context, UINewSignInPopup.class));
					break;
				}
				if(!extras.containsKey("id") || !extras.containsKey("myLike")) {
					return;
				}
				toggleLike((int) extras.get("id"), (boolean) extras.get("myLike"));
				break;
				
			case SCROLL:
				if(!extras.containsKey("count") || !extras.containsKey("lastPosition")) {
					return;
				}
				int count = (int) extras.get("count");
				int lastPosition = (int) extras.get("lastPosition");
				if(solticleOffset == 0 || count >= lastPosition + 2) {
					return;
				}
				loadSolticles(false);
				break;
		}
	}
	
	/**
	 * With clear, the offset is reset and any brand request still in flight is cancelled, so an
	 * older query's response cannot land after a newer one. Without clear, the request continues
	 * from brandOffset, unless that offset has already been requested.
	 */
	private void loadBrands(boolean clear) {
		if(clear) {
			brandOffset = 0;
			if(brandRequest != null) {
				NetworkManager.getInstance().cancelRequest(brandRequest);
			}
		} else if(brandOffset == brandRequestedOffset) {
			return;
		}
		// Recorded before sending, so a scroll event that arrives while this page is in flight is
		// rejected by the check above.
		brandRequestedOffset = brandOffset;
		
		binding.brandList.setKeyword(query);
		
		// The returned handle is kept so that the next cleared search can cancel this request.
		brandRequest = NetworkManager.getInstance().enqueueFull(
				context,
				ApiEndpoint.BRAND_LIST,
				null,
				Utils.mapOfValues("search", query, "type", 1, "offset", brandOffset, "limit", pageSize),
				new ApiCallback().setResponseListener((model -> {
					onBrandsLoaded(clear, model);
				}))
		);
	}
	
	private void applyBrands(boolean clear, List<Brand> items) {
		// The keyword becomes null only when a cleared load returns at least one brand; an empty
		// first page, or any later page, sets it to the query.
		binding.setKeyword(clear && items.size() > 0 ? null : query);
		binding.brandList.appendBrands(items, clear);
	}
	
	/**
	 * Runs off the UI thread, so the list update is posted with runOnUiThread. Errors and
	 * responses missing "after" or "rows" are dropped without changing the offset.
	 */
	private void onBrandsLoaded(boolean clear, ResponseModel result) {
		if(result.isError()) {
			// Resetting lets the same offset be requested again on the next scroll.
			brandRequestedOffset = -1;
			return;
		}
		
		JsonNode data = result.getData();
		
		if(!data.has("after") || !data.has("rows")) {
			return;
		}
		
		final ObjectMapper mapper = new ObjectMapper();
		
		// asInt(0) yields 0 when "after" is not numeric, which stops further SCROLL paging.
		brandOffset = data.get("after").asInt(0);
		
		JsonNode rows = data.get("rows");
		try {
			final List<Brand> items = mapper.readValue(rows.toString(), new TypeReference<List<Brand>>() {});
			runOnUiThread(() -> applyBrands(clear, items));
		} catch(IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * The search text is always empty, and the chosen brand is sent as a bracketed list: brandId 7
	 * gives "[7]".
	 */
	private void loadSolticles(boolean clear) {
		if(loading) return;
		
		loading = true;
		showLoading(true);
		
		solticleOffset = clear ? 0 : solticleOffset;
		
		NetworkManager.getInstance().enqueueWithParams(
				context,
				ApiEndpoint.SYVEVIO_LIST,
				Utils.mapOfValues(
					"search",        "",
					"brandIds",      Arrays.toString(new int[] {brandId}),
					"offset",        solticleOffset,
					"limit",         pageSize
				),
				new ApiCallback()
						.setResponseListener((model -> {
							onSolticlesLoaded(clear, model);
						}))
						.setResultListener((result -> {
							onSolticlesError(result);
						}))
		);
	}

	/**
	 * The total count is set before the items are added, for either a cleared or an appended page.
	 */
	private void applySolticles(int total, List<Content> items, boolean clear) {
		binding.syvevioList.setTotalCount(total);
		binding.syvevioList.addItems(items, clear);
	}
	
	private void onSolticlesLoaded(boolean clear, ResponseModel result) {
		if(!result.isError()) {
			JsonNode data = result.getData();
			
			if(data.has("after") && data.has("rows")) {
				final ObjectMapper mapper = new ObjectMapper();
				
				solticleOffset = data.get("after").asInt(0);
				
				JsonNode rows = data.get("rows");
				int total = JsonHelper.getInt(data, "total");
				try {
					final List<Content> items = mapper.readValue(rows.toString(), new TypeReference<List<Content>>() {});
					runOnUiThread(() -> applySolticles(total, items, clear));
				} catch(IOException e) {
					e.printStackTrace();
				}
			}
		}
		
		// Reached on success, on missing keys and on parse failure alike, so loading never stays
		// set after a response.
		loading = false;
		showLoading(false);
	}

	private void onSolticlesError(NetworkResult result) {
		loading = false;
		showLoading(false);
	}
	
	/**
	 * The current like state picks the endpoint: myLike true calls unlike. On success the post is
	 * removed from the list rather than re-flagged.
	 */
	private void toggleLike(int id, boolean myLike) {
		NetworkManager.getInstance().enqueueFull(
				context,
				myLike ? ApiEndpoint.SYVEVIO_UNLIKE : ApiEndpoint.SYVEVIO_LIKE,
				Utils.mapOfStrings(
						"id", id
				),
				null,
				new ApiCallback().setResponseListener((model -> {
					onLikeResult(id, model);
				}))
		);
	}
	
	/**
	 * Called from onActivityResult with extras that are already checked to contain "id".
	 */
	private void onSolticleChanged(Map<String, Object> extras) {
		int id = (int) extras.get("id");
		binding.syvevioList.removeItemById(id);
	}

	private void removeSolticle(int id) {
		binding.syvevioList.removeItemById(id);
	}

	private void onLikeResult(int id, ResponseModel result) {
		if(result.isError()) {
			return;
		}
		runOnUiThread(() -> removeSolticle(id));
	}
	
	@Override
	protected void initContent(FwViewModel viewModel) {
		context = getContext();
	}

	@Override
	protected int getLayoutId(FwViewModel viewModel) {
		return R.layout.ui_search_editor;
	}

	/**
	 * The tab bar title comes from the previous screen's title name, and its callback goes back.
	 * Each listener is a lambda that dispatches to one of the event handlers above.
	 */
	@Override
	protected void bindContent(FwViewModel viewModel, UiSearchEditorBinding binding) {

		TabBarConfig tab = TabBarConfig.create(
				TabBarConfig.Style.RED,
				Utils.getStringByName(context, MainNavigator.getInstance().getPreviousTitle(viewModel)),
				title -> openSearchTarget(viewModel, title)
		);
		
		binding.setBrand(tab);
		binding.setKeyword(query);
		binding.setSearchItems(event -> onQueryEvent(binding, event));
		binding.setSsolticles(event -> onBrandEvent(event));
		binding.setSearchResults(event -> onSolticleEvent(viewModel, event));
		binding.setSession(viewModel);
		
		// Stored only after all listeners are wired; the handlers read this field.
		this.binding = binding;
		
		binding.executePendingBindings();
	}

	@Override
	protected void onResumeContent(FwViewModel viewModel, UiSearchEditorBinding binding) {
		// Every resume restarts the brand search with the current query from offset 0.
		loadBrands(true);
	}
	
	@Override
	protected void onActivityCreatedContent(FwViewModel viewModel, UiSearchEditorBinding binding) {
		// On start the binding is marked empty and the brand list is the visible one.
		binding.setEmpty(true);
		updateListVisibility(true);
	}
	
	@Override
	protected void onPauseContent(FwViewModel viewModel, UiSearchEditorBinding binding) {
		// Do nothing
	}
	
	@Override
	protected void onViewDestroyed(FwViewModel viewModel, UiSearchEditorBinding binding) {
		// Do nothing
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Map<String, Object> extras = Utils.getArgsMap(data);
		// Acts only for request code 1 with RESULT_OK and extras holding "id" and a true "change";
		// the matching post is then removed on the UI thread.
		if(resultCode != Activity.RESULT_OK || requestCode != 1
				|| extras == null || !extras.containsKey("id")
				|| !extras.containsKey("change") || !(boolean) extras.get("change")) {
			return;
		}
		runOnUiThread(() -> onSolticleChanged(extras));
	}
}
