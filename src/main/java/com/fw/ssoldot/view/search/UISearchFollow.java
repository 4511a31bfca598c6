/*
 * Lists brands in two sections, the user's followed brands and the rest, filtered by a search
 * query, and lets the user follow or unfollow each one. For a signed-in user the followed list is
 * loaded page after page until it ends, and only then is the other list loaded; a guest loads only
 * the unfollowed list. Both lists ask for 31 rows, where a 31st row signals more, and an offset of
 * -1 marks a finished list. A successful follow toggle moves the brand between the two bound lists
 * locally. A local broadcast receiver, registered in bindContent and unregistered in
 * onViewDestroyed, records sign-in and sign-out events in flags.
 */
package com.fw.ssoldot.view.search;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;
import com.fw.ssoldot.view.brand.BrandDetailActivity;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import app.analytics.FirebaseTracker;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.common.LinkRouter;
import app.common.ThrottledClickListener;
import app.constants.ItemAction;
import app.core.UserSession;
import app.data.InputEvent;
import app.data.ListEvent;
import app.databinding.UiSearchFollowBinding;
import app.model2.Brand;
import app.navigation.MainNavigator;

import com.fasterxml.jackson.core.type.TypeReference;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class UISearchFollow extends UIController<UiSearchFollowBinding> implements NestedScrollView.OnScrollChangeListener {
	
	private UiSearchFollowBinding binding;
	
	private Context context;

	/**
	 * Handles of the last list requests, kept so that a cleared reload can cancel the one still in
	 * flight.
	 */
	private UUID followRequest;
	
	private UUID unfollowRequest;
	
	/**
	 * Guards toggleFollow only, so a second tap while a follow request is pending is ignored.
	 */
	private boolean loading = false;
	
	private boolean needsReload = false;
	
	/**
	 * Holds every loaded page of followed brands; the following section is drawn from this list,
	 * and follow toggles update it.
	 */
	private List<Brand> followedBrands = new ArrayList<>();
	
	/**
	 * One more than the 30 rows shown per page; the extra row only tells whether another page
	 * exists.
	 */
	private final int pageSize = 31;
	
	/**
	 * Next offset for the followed list; -1 means the list is finished or there is no signed-in
	 * user.
	 */
	private int followOffset = 0;
	
	private int unfollowOffset = 0;
	
	private String query = "";
	
	/**
	 * Both flags are set by authReceiver.
	 */
	private boolean signedIn = false;

	private boolean signedOut = false;
	
	/**
	 * A session without a current user gets only the unfollowed list; otherwise the followed list
	 * loads first, and the unfollowed list follows once it ends.
	 */
	private void reloadBrands(boolean clear) {
		UserSession session = UserSession.getInstance();
		if(session.getCurrentUser() == null || !session.hasCurrentUser()) {
			loadUnfollowList(clear); // 언팔로우 브랜드 리스트 불러오기
		}
		else {
			loadFollowList(clear); // 팔로잉 브랜드 리스트 불러오기
		}
	}
	
	/**
	 * Both CHANGE and RETURN store the text and reload from the start; RETURN also scrolls back to
	 * the top and hides the keyboard. A missing or null text is ignored.
	 */
	private void onQueryEvent(UiSearchFollowBinding binding, InputEvent event) {
		Map<String, Object> extras = event.getExtras();
		switch(event.getPayload()) {
			case CHANGE:
				if(!extras.containsKey("text") || extras.get("text") == null) {
					return;
				}
				query = (String) extras.get("text");
				reloadBrands(true);
				break;

			case RETURN:
				if(!extras.containsKey("text") || extras.get("text") == null) {
					return;
				}
				query = (String) extras.get("text");
				binding.scrollView.scrollTo(0, 0);
				reloadBrands(true);
				hideKeyboard();
				break;
		}
	}
	
	/**
	 * CLICK opens the brand's detail screen by id; SELECT makes a guest sign in, and otherwise
	 * flips the brand's follow state.
	 */
	private void onFollowListEvent(ListEvent event) {
		Map<String, Object> extras = event.getExtras();
		switch(event.getPayload()) {
			case CLICK:
				if(!extras.containsKey("brand")) {
					return;
				}
				Brand brand = (Brand) extras.get("brand");
				LinkRouter.getInstance().startActivityWithId(requireContext(), new BrandDetailActivity(), brand.getId());
				break;

			case SELECT:
				if(!extras.containsKey("brand")) {
					return;
				}
				// 로그인한 사용자가 아닌 경우는 로그인을 표시한다
				if(UserSession.getInstance().getCurrentUser() == null) {
					LinkRouter.getInstance().startActivityOf(requireContext(), new UINewSignInPopup());
					break;
				}
				Brand item = (Brand) extras.get("brand");
				toggleFollow(item);
				break;
		}
	}

	/**
	 * Handles the unfollowed section exactly as the followed one, so a brand behaves the same in
	 * either list.
	 */
	private void onUnfollowListEvent(ListEvent event) {
		Map<String, Object> extras = event.getExtras();
		switch(event.getPayload()) {
			case CLICK:
				if(!extras.containsKey("brand")) {
					return;
				}
				Brand brand = (Brand) extras.get("brand");
				LinkRouter.getInstance().startActivityWithId(requireContext(), new BrandDetailActivity(), brand.getId());
				break;

			case SELECT:
				if(!extras.containsKey("brand")) {
					return;
				}
				// 로그인한 사용자가 아닌 경우는 로그인을 표시한다
				if(UserSession.getInstance().getCurrentUser() == null) {
					LinkRouter.getInstance().startActivityOf(requireContext(), new UINewSignInPopup());
					break;
				}
				Brand item = (Brand) extras.get("brand");
				toggleFollow(item);
				break;
		}
	}

	/**
	 * An error, or data without "rows", leaves the offset and the list unchanged.
	 */
	private void onUnfollowListLoaded(boolean clear, ResponseModel result) {
		if(result.isError()) {
			return;
		}
		
		JsonNode data = result.getData();
		
		if(!data.has("rows")) {
			return;
		}
		
		final ObjectMapper mapper = new ObjectMapper();
		
		JsonNode rows = data.get("rows");
		try {
			final List<Brand> items = mapper.readValue(rows.toString(), new TypeReference<List<Brand>>() {});
			// A full page of 31 rows means more exist. The extra row is dropped and the offset
			// moves ahead by 30. A short page marks the list as complete.
			if(items.size() >= pageSize) {
				items.remove(items.size() - 1);
				unfollowOffset += items.size();
			} else {
				unfollowOffset = -1;
			}
			runOnUiThread(() -> applyUnfollowList(items, clear));
		} catch(IOException e) {
			e.printStackTrace();
		}
	}
	
	private void applyUnfollowList(List<Brand> items, boolean clear) {
		binding.followerList.addBrands(items, clear);
	}
	
	/**
	 * The brand's current flag picks the endpoint: a followed brand is unfollowed. The result
	 * listener clears loading when the request fails.
	 */
	private void toggleFollow(Brand item) {
		if(loading) {
			return;
		}
		loading = true;
		showLoading(true);
		NetworkManager.getInstance().enqueueWithParams(
				context,
				item.isFollowed() ? ApiEndpoint.BRAND_UNFOLLOW : ApiEndpoint.BRAND_FOLLOW,
				Utils.mapOfValues("id", item.getId()),
				new ApiCallback().setResponseListener((model -> {
					onFollowToggled(item, model);
				})).setResultListener(res -> {
					loading = false;
					showLoading(false);
				})
		);
	}
	
	/**
	 * loading is cleared even on error; a failed request's result listener clears it as well, so
	 * later toggles go through.
	 */
	private void onFollowToggled(Brand item, ResponseModel result) {
		if(!result.isError()) {
			runOnUiThread(() -> applyFollowChange(item));
		}
		
		loading = false;
		showLoading(false);
	}
	
	/**
	 * Compares by id, because the cached entry and the tapped one can be different objects.
	 */
	private static boolean isSameBrand(Brand item, Brand searchTarget) {
		return searchTarget.getId() == item.getId();
	}

	/**
	 * The flag is flipped first, so the branch uses the new state. An unfollowed brand becomes
	 * followed: it is added to the cache, prepended to the following list, removed from the other
	 * list, and the brand_favorite toast is shown.
	 */
	private void applyFollowChange(Brand item) {
		item.toggleFollowed();
		int stringId;
		if(item.isFollowed()) {
			followedBrands.add(item);
			binding.followingList.prependBrand(item);
			binding.followerList.removeBrand(item);
			stringId = R.string.brand_favorite;
		} else {
			// Removed by id match, not by reference.
			followedBrands.removeIf(e -> isSameBrand(item, e));
			binding.followingList.removeBrand(item);
			binding.followerList.prependBrand(item);
			stringId = R.string.brand_favorite_cancel;
		}
		Toast.makeText(context, Utils.getStringById(context, stringId), Toast.LENGTH_SHORT).show();
	}
	
	private void refreshFollowList(boolean clear) {
		binding.followingList.addBrands(followedBrands, clear);
	}
	
	private void onFollowListLoaded(boolean clear, ResponseModel result) {
		if(!result.isError()) {
			JsonNode data = result.getData();
			
			if(data.has("rows")) {
				final ObjectMapper mapper = new ObjectMapper();
				
				JsonNode rows = data.get("rows");
				try {
					// A cleared load replaces the whole cached list, later pages are appended. Every
					// entry is marked as followed, because the rows come from the follow endpoint.
					List<Brand> page = mapper.readValue(rows.toString(), new TypeReference<List<Brand>>() {});
					for(Brand brand : page) {
						brand.setFollowed(true);
					}
					// The same 31-row rule as the unfollowed list. With 45 followed brands, page
					// one returns 31 rows, keeps 30 and moves the offset to 30; page two returns
					// 15, so the offset becomes -1.
					if(page.size() >= pageSize) {
						page.remove(page.size() - 1);
						followOffset += page.size();
					} else {
						// 팔로우 목록은 더 불러오지 않는다
						followOffset = -1;
					}
					if(clear) {
						followedBrands = page;
					} else {
						followedBrands.addAll(page);
					}
					// While pages remain, the next page is requested at once with clear false, so
					// the following section is drawn only once, from the complete cache.
					if(followOffset == -1) {
						runOnUiThread(() -> refreshFollowList(true));
					} else {
						loadFollowList(false);
					}
				} catch(IOException e) {
					e.printStackTrace();
				}
			}
		}

		// The unfollowed list is reloaded only after the last follow page loads, so the sections
		// refill in order.
		if(followOffset == -1) {
			loadUnfollowList(true);
		}
	}

	/**
	 * A cleared load restarts at offset 0 and cancels the previous followed-list request.
	 */
	private void loadFollowList(boolean clear) {
		if(clear) {
			followOffset = 0;
			if(followRequest != null) {
				NetworkManager.getInstance().cancelRequest(followRequest);
			}
		}
		
		binding.followingList.setQuery(query);
		
		followRequest = NetworkManager.getInstance().enqueueFull(
				context,
				ApiEndpoint.FOLLOW_LIST,
				null,
				Utils.mapOfValues("search", query, "offset", followOffset, "limit", pageSize),
				new ApiCallback().setResponseListener((model -> {
					onFollowListLoaded(clear, model);
				}))
		);
	}

	/**
	 * A cleared load restarts at offset 0 and cancels the previous unfollowed-list request.
	 */
	private void loadUnfollowList(boolean clear) {
		if(clear) {
			unfollowOffset = 0;
			if(unfollowRequest != null) {
				NetworkManager.getInstance().cancelRequest(unfollowRequest);
			}
		}

		binding.followerList.setQuery(query);

		unfollowRequest = NetworkManager.getInstance().enqueueFull(
				context,
				ApiEndpoint.UNFOLLOW_LIST,
				null,
				Utils.mapOfValues("search", query, "offset", unfollowOffset, "limit", pageSize),
				new ApiCallback().setResponseListener((model -> {
					onUnfollowListLoaded(clear, model);
				}))
		);
	}
	
	@Override
	public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
		// True only when the scroll sits exactly at the bottom, that is, the content height minus
		// the view height. Then an unfinished followed list restarts the whole reload; otherwise
		// the next unfollowed page loads, unless that list is finished too.
		if(scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
			if(followOffset != -1) {
				reloadBrands(true);
			} else if(unfollowOffset != -1) {
				loadUnfollowList(false);
			}
		}
	}
	
	/**
	 * Sets signedIn or signedOut by action name; any other action is only logged.
	 */
	private BroadcastReceiver authReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if(intent.getAction().equals(ItemAction.SIGN_IN.name())) {
				signedIn = true;
			} else if(intent.getAction().equals(ItemAction.SIGN_OUT.name())) {
				signedOut = true;
			} else {
				Log.d(getClass().getName(), "broadcastReceiver default");
			}
		}
	};

	/**
	 * One receiver is registered twice, once per action, so both events reach the same onReceive.
	 */
	private void registerAuthReceivers() {
		LocalBroadcastManager.getInstance(requireContext()).registerReceiver(authReceiver, new IntentFilter(ItemAction.SIGN_IN.name()));
		LocalBroadcastManager.getInstance(requireContext()).registerReceiver(authReceiver, new IntentFilter(ItemAction.SIGN_OUT.name()));
	}
	
	@Override
	protected FirebaseTracker.Screen getScreenCode() {
		return FirebaseTracker.Screen.SearchFollow;
	}

	@Override
	protected int getLayoutId(FwViewModel viewModel) {
		return R.layout.ui_search_follow;
	}
	
	@Override
	protected void initContent(FwViewModel viewModel) {
		context = getContext();
	}

	@Override
	protected void bindContent(FwViewModel viewModel, UiSearchFollowBinding binding) {
		binding.actionbar.backButton.setOnClickListener(new ThrottledClickListener() {
			@Override
			public void onThrottledClick(View v) {
				if(needsReload) {
					// The back button passes reload false when needsReload is set, and otherwise
					// goes back plainly.
					MainNavigator.getInstance().goBackWithArgs(viewModel, Utils.mapOfValues("reload", false));
				} else {
					MainNavigator.getInstance().goBack(viewModel);
				}
			}
		});
		// Guests start with a finished followed list, so scrolling goes straight to unfollowed
		// paging.
		followOffset = UserSession.getInstance().getCurrentUser() != null ? 0 : -1;
		registerAuthReceivers();
		binding.setFollowings(event -> onQueryEvent(binding, event));
		binding.setFollowers(event -> onFollowListEvent(event));
		binding.setSuggestions(event -> onUnfollowListEvent(event));
		binding.scrollView.setOnScrollChangeListener(this);
		binding.setUser(viewModel);
		this.binding = binding;
		binding.executePendingBindings();
	}

	@Override
	protected void onResumeContent(FwViewModel viewModel, UiSearchFollowBinding binding) {
		// Every resume reloads from offset 0 with the current query.
		reloadBrands(true); // 브랜드 리스트 불러오기
	}
	
	@Override
	protected void onActivityCreatedContent(FwViewModel viewModel, UiSearchFollowBinding binding) {
		// Do nothing
	}
	
	@Override
	protected void onPauseContent(FwViewModel viewModel, UiSearchFollowBinding binding) {
		// Do nothing
	}
	
	@Override
	protected void onViewDestroyed(FwViewModel viewModel, UiSearchFollowBinding binding) {
		// Matches the registration in bindContent; this one call removes the receiver for both
		// actions.
		LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(authReceiver);
	}
}
