/*
 * Displays a paged list of notices fetched from the NOTICE endpoint, and opens a notice's detail
 * screen when a row is clicked. Each resume reloads the first page with no cursor. The list view
 * pulls later pages by calling loadMore through the weak reference set in bindContent. loadNotices
 * sends the request, and onNoticesLoaded or onNoticesError clears the shared loading flag;
 * onNoticesLoaded also updates hasMore and lastNoticeId, which together form the cursor for the
 * next call. initContent and bindContent must run first, since the request needs context and the
 * results need binding.
 */
package com.fw.ssoldot.view.settings;

import android.content.Context;
import android.content.Intent;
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
import app.common.JsonHelper;
import app.common.ThrottledClickListener;
import app.constants.PreferenceKey;
import app.core.UserSession;
import app.data.ListEvent;
import app.databinding.NoticeListBinding;
import com.fasterxml.jackson.databind.node.ArrayNode;
import app.model2.NoticeSummary;
import model.VersionedSetting;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class UINotice extends UIController<NoticeListBinding> {
	
	private Context context;
	private NoticeListBinding binding;
	
	private boolean loading = false;
	
	/**
	 * Id of the last notice shown, sent as lastId for the next page; -1 means there is no cursor
	 * and the next load starts from the top.
	 */
	private int lastNoticeId = -1;
	/**
	 * Requested row count; a full reply of 31 rows shows only 30, and the 31st only signals that
	 * more rows exist.
	 */
	private int pageSize = 31;
	private boolean hasMore = false; // 추가 데이터 존재 여부
	
	/**
	 * A negative lastId asks for the first page and marks the result as a refresh; any id of 0 or
	 * more asks for the rows after it.
	 */
	private void loadNotices(int lastId) {
		// Only one request at a time; loading is cleared when the response or error arrives.
		if(loading) return;
		loading = true;
		showLoading(true);
		
		// 처음 로딩이면 refresh = true
		boolean refresh = (lastId <= -1 );
		
		HashMap<String, Object> params;
		
		if(lastId >= 0)
			params = Utils.mapOfValues("lastId", lastId, "limit", pageSize);
		else
			params = Utils.mapOfValues("limit", pageSize);
		
		// Both callbacks capture refresh, so the reply is handled knowing whether it was a first
		// page or a continuation.
		NetworkManager.getInstance().enqueueWithParams(context, ApiEndpoint.NOTICE, params, new ApiCallback()
				.setResponseListener(model -> onNoticesLoaded(refresh, model))
				.setResultListener(result -> onNoticesError(result))
		);
		
	}
	
	private void handleEvent(ListEvent event) {
		Map<String, Object> params = event.getExtras();
		switch(event.getPayload()) {
			case CLICK:
				// CLICK expects an Integer under "id" in the event extras and passes it on to
				// UINewNoticeDetail as the "id" extra.
				int id = (int)params.get("id");
				Intent intent = new Intent(context, UINewNoticeDetail.class);
				intent.putExtra("id", id);
				startActivity(intent);
				break;
			case SCROLL:
				if(params.containsKey("count") && params.containsKey("lastPosition")) {
					int count = (int)params.get("count");
					int position = (int)params.get("lastPosition");
				}
				break;
			default:
				break;
		}
	}
	
	/**
	 * Runs on the UI thread, posted from onNoticesLoaded, and passes refresh on to the list view.
	 */
	private void showNotices(ArrayList<NoticeSummary> newData, boolean refresh) {
		binding.listNotice.addNotices(newData, refresh);
	}
	
	/**
	 * Turns the "rows" array of a successful object reply into NoticeSummary items, updates the
	 * paging state and hands the items to the list.
	 */
	private void onNoticesLoaded(boolean refresh, ResponseModel responseModel) {
		if(!responseModel.isError()) {
			JsonNode data = responseModel.getData();
			if(data.isObject()) {
				ArrayList<NoticeSummary> showData = new ArrayList<>();
				ArrayNode setList = JsonHelper.toList(data.get("rows"));
				
				// An empty page leaves the list and the cursor untouched.
				if(setList.size() == 0) {
					loading = false;
					showLoading(false);
					return;
				}
				
				// a full page means more rows remain; the extra row is dropped
				if(setList.size() >= pageSize) {
					setList.remove(setList.size()-1);
					hasMore = true;
				} else
					hasMore = false;
				
				for (JsonNode json : setList) {
					showData.add(new NoticeSummary(json));
				}
				
				// Picks the last kept row. Example: 31 rows arrive and the last is dropped, so the
				// cursor becomes the id of row 30 and the next request starts after it; a short
				// page resets the cursor to -1.
				if(hasMore)
					lastNoticeId = showData.get(showData.size() - (showData.size()-1<0 ? 0 : 1)).getId();
				else
					lastNoticeId = -1;
				
				runOnUiThread(() -> showNotices(showData, refresh));
				
				loading = false;
				showLoading(false);
			}
		}
		else {
			Log.e("ERROR", "["+getClass().getName()+"] loadSettingNotice : " + "response model error");
			loading = false;
			showLoading(false);
		}
	}
	
	/**
	 * Only logs the status code and any message; nothing is shown to the user and the list keeps
	 * its current rows.
	 */
	private void onNoticesError(NetworkResult result) {
		loading = false;
		showLoading(false);
		Log.e("ERROR", "["+getClass().getName()+"] loadSettingNotice : " + result.getStatusCode());
		if(result.getResponseModel() != null) {
			ResponseModel model = result.getResponseModel();
			String errorMessage = model != null ? model.getMessage() : "null";
			Log.e("ERROR", "["+getClass().getName()+"] loadSettingNotice_errorMessage: " + errorMessage);
		}
	}
	
	@Override
	protected int getLayoutId(FwViewModel viewModel) {
		return R.layout.ui_notice;
	}
	
	@Override
	protected FirebaseTracker.Screen getScreenCode() {
		return FirebaseTracker.Screen.Notices;
	}
	
	@Override
	protected void bindContent(FwViewModel viewModel, NoticeListBinding binding) {
		// The list view gets only a weak reference, so it can call loadMore without keeping this
		// controller alive.
		binding.listNotice.uiNotice = new WeakReference<>(this);
		binding.actionbarBinding.backButton.setOnClickListener(new ThrottledClickListener() {
			@Override
			public void onThrottledClick(View v) {
				execute();
			}
		});
		
		// Routes list clicks and scroll reports to handleEvent.
		binding.setListCallback(event -> handleEvent(event));
		binding.setViewModel(viewModel);
		this.binding = binding;
		binding.executePendingBindings();
	}

	@Override
	protected void onPauseContent(FwViewModel viewModel, NoticeListBinding binding) {}

	@Override
	protected void onActivityCreatedContent(FwViewModel viewModel, NoticeListBinding binding) {}

	@Override
	protected void onResumeContent(FwViewModel viewModel, NoticeListBinding binding) {
		loadNotices(-1);
		
		// Stamps the saved LAST_NOTICE entry with the current time, if one exists.
		VersionedSetting savedNoticeUpdate = UserSession.getInstance().versionRegistry.getEntry(PreferenceKey.LAST_NOTICE);
		if(savedNoticeUpdate != null) savedNoticeUpdate.setUpdatedAt(new Date());
	}

	@Override
	protected void onViewDestroyed(FwViewModel viewModel, NoticeListBinding binding) {

	}
	
	/**
	 * Clearing hasMore before the request means repeated calls from the list while a page is in
	 * flight send no second request; onNoticesLoaded sets it again from the new page.
	 */
	public void loadMore() {
		if(hasMore) {
			hasMore = false;
			loadNotices(lastNoticeId);
		}
	}
	
	@Override
	protected void initContent(FwViewModel viewModel) {
		context = getContext();
	}
}
