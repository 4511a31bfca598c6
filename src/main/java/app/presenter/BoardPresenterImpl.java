/*
 * Drives a board screen by sending list, menu and like requests through the shared NetworkManager
 * and handing the parsed results to the view, the list model and the menu components. Each load
 * call records the activity, brand and menu, then sends a request. Its response handler parses
 * rows with Jackson, updates the accumulated list and paging state, and posts the display to the
 * UI thread. Boards and notices keep separate lists, offsets and more-data flags but share
 * brandId, menuId and activity, so each load-more method reuses whatever the last load of either
 * kind stored. toggleLike needs an earlier load, since it sends with the stored activity.
 */
package app.presenter;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.adapter4.ResultListCallback;
import app.adapter4.TalkAdapterView;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.common.JsonHelper;
import app.model2.TalkItem;
import app.model2.Item;
import app.model2.NewNotice;
import contract.LevelListView;
import contract.LevelSelectable;

public final class BoardPresenterImpl implements BoardPresenter {
	
	private final ItemListView view;
	private final TalkAdapterView talkAdapterView;
	private final ResultListCallback talkAdapterModel;
	private final LevelSelectable menuView;
	private final LevelListView menuModel;
	
	/**
	 * Rows requested per board page, one more than a displayed page. A response of this size
	 * signals that more rows exist.
	 */
	private int pageSize;
	/**
	 * Limit for notice requests, reset by each loadNotices call: the board page size in
	 * notice-only mode, otherwise 1.
	 */
	private int noticePageSize;
	private int brandId;
	private int menuId;
	/**
	 * Offset of the next board page, advanced only after a full page; loadMoreBoards sends it.
	 */
	private int offset;
	private List<TalkItem> boards;
	private List<NewNotice> notices;
	private boolean hasMoreBoards;
	private boolean hasMoreNotices;
	/**
	 * Offset of the next notice page, kept apart from the board offset and advanced only in
	 * notice-only mode.
	 */
	private int noticeOffset;
	private boolean noticeOnly;
	
	/**
	 * Activity of the last load call, reused by the load-more methods and toggleLike for requests
	 * and UI-thread posts.
	 */
	private Activity activity;

	public BoardPresenterImpl(@NonNull ItemListView view, @NonNull TalkAdapterView talkAdapterView, @NonNull ResultListCallback talkAdapterModel,
                              @NonNull LevelSelectable menuView, @NonNull LevelListView menuModel) {
		this.view = view;
		this.talkAdapterView = talkAdapterView;
		this.talkAdapterModel = talkAdapterModel;
		this.menuView = menuView;
		this.menuModel = menuModel;
		// With 31 requested, a full response keeps 30 rows and moves the offset by 30; 30 or fewer
		// rows ends paging.
		pageSize = 31;
		noticePageSize = pageSize;
		brandId = -1;
		menuId = -1;
		boards = new ArrayList<>();
		notices = new ArrayList<>();
	}

	/**
	 * Offset 0 starts over: it resets the stored offset here and makes the response clear the
	 * accumulated boards. Any other offset is sent as given, and the response advances the stored
	 * offset. menuId is sent only when positive.
	 */
	@Override
	public void loadBoards(Activity activity, int brandId, int menuId, int offset) {
		this.activity = activity;
		this.brandId = brandId;
		this.menuId = menuId;
		if (offset == 0) this.offset = 0;
		HashMap params = Utils.mapOfValues("offset", offset, "limit", pageSize, "brandId", brandId);
		if (menuId > 0) params.put("menuId", menuId);
		ApiEndpoint endpoint = ApiEndpoint.BOARD_LIST_V3;
		// The lambdas capture this call's offset, so the handler decides about clearing by the
		// page that was asked for, not by the stored offset.
		NetworkManager.getInstance().enqueueWithParams(activity, endpoint, params, new ApiCallback()
				.setResponseListener(responseModel -> handleBoardListResponse(offset, activity, responseModel))
				.setResultListener(resultModel -> handleBoardListError(activity, offset, resultModel)));
	}

	/**
	 * A parse failure is printed and leaves boards, offset and hasMoreBoards as they were; since
	 * loadMoreBoards already cleared the flag, paging then stops.
	 */
	private void handleBoardListResponse(int offset, Activity activity, ResponseModel responseModel) {
		if (!responseModel.isError()) {
			JsonNode rows = responseModel.getData().get("rows");
			ObjectMapper mapper = new ObjectMapper();
			try {
				ArrayList<TalkItem> boardList = mapper.readValue(rows.toString(),
						new TypeReference<ArrayList<TalkItem>>() { });
				// Clearing waits until parsing succeeds, so a failed first page keeps the old
				// boards.
				if (offset == 0) boards.clear();
				// a full page means one extra row was fetched to signal that more boards exist
				if (boardList.size() >= pageSize) {
					boardList.remove(boardList.size() - 1);
					// The offset grows by the trimmed count taken before blocked rows are
					// filtered, so it stays in step with the server's rows: 31 returned rows
					// advance it by 30 even if some are then hidden.
					this.offset += boardList.size();
					hasMoreBoards = true;
				} else {
					hasMoreBoards = false;
				}
				// Blocked users' rows are dropped only after the page is measured and trimmed.
				ArrayList<TalkItem> payload = Utils.filterOutBlockedTalkItems(boardList);
				boards.addAll(payload);
				activity.runOnUiThread(() -> showBoardList(offset));
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			Log.e("[" + this.getClass().getName() + "]", "talk presenter responseModel error");
		}
	}

	/**
	 * Hands the accumulated boards field, not a list built here, to both the view and the list
	 * model.
	 */
	private void showBoardList(int offset) {
		view.showBoards(boards, offset);
		talkAdapterModel.onListLoaded(boards);
	}

	/**
	 * Shows an empty list for the requested offset and logs the status and server message, or the
	 * text null when no response model came back. Stored boards and paging state stay unchanged.
	 */
	private void handleBoardListError(Activity activity, int offset, NetworkResult resultModel) {
		ResponseModel responseModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
		String message = responseModel != null ? responseModel.getMessage() : "null";
		activity.runOnUiThread(() -> showEmptyBoardList(offset));
		Log.e("ERROR", "[" + this.getClass().getName() + "] api_get_articles_board : " + resultModel.getStatusCode() + ", error: " + message);
	}

	private void showEmptyBoardList(int offset) {
		view.showBoards(new ArrayList<>(), offset);
	}

	/**
	 * Requests the brand's menu with the brand id as the path value and no query parameters.
	 */
	@Override
	public void loadBrandMenu(Activity activity, int brandId, boolean noticeEnabled) {
		NetworkManager.getInstance().enqueueFull(activity, ApiEndpoint.BRAND_BOARD_MENU_LIST_V3,
				Utils.mapOfStrings("id", brandId), null,
				new ApiCallback().setResponseListener(responseModel -> handleBrandMenuResponse(activity, noticeEnabled, responseModel))
				.setResultListener(resultModel -> handleBrandMenuError(activity, resultModel)));
	}

	/**
	 * An empty row set is replaced by a single all item, and with noticeEnabled a notice item is
	 * appended. Both built items use id 0 and level 0, so only the notice flag tells the notice
	 * item apart.
	 */
	private void handleBrandMenuResponse(Activity activity, boolean noticeEnabled, ResponseModel responseModel) {
		if (!responseModel.isError()) {
			ObjectMapper mapper = new ObjectMapper();
			JsonNode data = responseModel.getData();
			JsonNode rows = data.get("rows");
			// The user's level comes from the response's user object, beside the rows.
			int userLevel = JsonHelper.getInt(data.get("user"), "level");
			try {
				List<Item> menuList;
				if (rows.size() > 0) {
					menuList = mapper.readValue(rows.toString(),
							new TypeReference<List<Item>>() { });
				} else {
					Item allItem = new Item();
					allItem.setId(0);
					allItem.setName(Utils.getStringById(activity, R.string.all));
					allItem.setLevel(0);
					menuList = kotlin.collections.CollectionsKt.arrayListOf(allItem);
				}
				if (noticeEnabled) {
					Item noticeItem = new Item();
					noticeItem.setId(0);
					noticeItem.setName(Utils.getStringById(activity, R.string.notice));
					noticeItem.setLevel(0);
					noticeItem.setNotice(noticeEnabled);
					// Appending needs a mutable list; Jackson's default for List and arrayListOf
					// both give an ArrayList.
					menuList.add(noticeItem);
				}
				activity.runOnUiThread(() -> showBrandMenu(userLevel, menuList));
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else {
			Log.e("[" + this.getClass().getName() + "]", "brand talk presenter responseModel error");
		}
	}

	/**
	 * Items and level go into the menu model before menuView.refresh, so the refresh draws the new
	 * menu.
	 */
	private void showBrandMenu(int level, List<Item> menuList) {
		view.showMenus(level, menuList);
		menuModel.setItems(menuList);
		menuModel.setLevel(level);
		menuView.refresh();
	}

	/**
	 * The empty state uses the stored board offset, since the menu request has no offset of its
	 * own.
	 */
	private void handleBrandMenuError(Activity activity, NetworkResult resultModel) {
		ResponseModel responseModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
		String message = responseModel != null ? responseModel.getMessage() : "null";
		activity.runOnUiThread(this::showEmpty);
		Log.e("ERROR", "[" + this.getClass().getName() + "] api_get_common_brands_boards : " + resultModel.getStatusCode() + ", error: " + message);
	}

	private void showEmpty() {
		view.showEmpty(offset);
	}

	/**
	 * Offset 0 resets noticeOffset. In notice-only mode notices page like boards; otherwise one
	 * notice is requested and paging does not continue. The brand id goes both in the path and as
	 * a query parameter.
	 */
	@Override
	public void loadNotices(Activity activity, int brandId, int brandMenuId, boolean noticeOnly, int offset) {
		this.activity = activity;
		this.brandId = brandId;
		this.menuId = brandMenuId;
		this.noticeOnly = noticeOnly;
		if (offset == 0) noticeOffset = 0;
		noticePageSize = noticeOnly ? 31 : 1;
		HashMap params = Utils.mapOfValues("offset", offset, "limit", noticePageSize, "brandId", brandId);
		if (brandMenuId > 0) params.put("menuId", brandMenuId);
		NetworkManager.getInstance().enqueueFull(activity, ApiEndpoint.BRAND_NOTICE_LIST,
				Utils.mapOfStrings("id", brandId), params,
				new ApiCallback().setResponseListener(responseModel -> handleNoticeListResponse(offset, activity, noticeOnly, responseModel))
				.setResultListener(resultModel -> handleNoticeListError(activity, offset, resultModel)));
	}

	/**
	 * The local notices list shadows the field; this.notices is the accumulated one. An empty row
	 * set shows an empty list but leaves stored notices uncleared even at offset 0, and leaves
	 * hasMoreNotices unchanged.
	 */
	private void handleNoticeListResponse(int offset, Activity activity, boolean noticeOnly, ResponseModel responseModel) {
		if (!responseModel.isError()) {
			JsonNode rows = responseModel.getData().get("rows");
			ObjectMapper mapper = new ObjectMapper();
			if (rows.size() > 0) {
				try {
					ArrayList<NewNotice> notices = mapper.readValue(rows.toString(),
							new TypeReference<ArrayList<NewNotice>>() { });
					if (offset == 0) this.notices.clear();
					Runnable runnable;
					if (notices.size() != 0) {
						// Outside notice-only mode the single row is kept and paging stops. In
						// notice-only mode 31 rows keep 30 and advance noticeOffset by 30.
						if (noticeOnly && notices.size() >= noticePageSize) {
							notices.remove(notices.size() - 1);
							noticeOffset += notices.size();
							hasMoreNotices = true;
						} else {
							hasMoreNotices = false;
						}
						this.notices.addAll(notices);
						runnable = () -> showNoticeList(offset);
					} else {
						runnable = () -> showNoNotices(offset);
					}
					activity.runOnUiThread(runnable);
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				activity.runOnUiThread(() -> showEmptyNoticeResult(offset));
			}
		} else {
			Log.e("[" + this.getClass().getName() + "]", "talk presenter responseModel error");
		}
	}

	/**
	 * Passes the accumulated notices field, not this response's rows.
	 */
	private void showNoticeList(int offset) {
		view.showNotices(notices, offset);
	}

	private void showEmptyNoticeResult(int offset) {
		view.showNotices(new ArrayList<>(), offset);
	}
	
	private void showNoNotices(int offset) {
		view.showNotices(new ArrayList<>(), offset);
	}

	/**
	 * Shows an empty notice list for the requested offset and logs; stored notices and
	 * noticeOffset stay unchanged.
	 */
	private void handleNoticeListError(Activity activity, int offset, NetworkResult resultModel) {
		ResponseModel responseModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
		String message = responseModel != null ? responseModel.getMessage() : "null";
		activity.runOnUiThread(() -> showNoticeListError(offset));
		Log.e("ERROR", "[" + this.getClass().getName() + "] api_get_common_brands_notice : " + resultModel.getStatusCode() + ", error: " + message);
	}

	private void showNoticeListError(int offset) {
		view.showNotices(new ArrayList<NewNotice>(), offset);
	}

	/**
	 * The flag is cleared before the request, so repeated calls send nothing until a full page
	 * sets it again, and a failed request leaves it false. The reload uses the stored brand and
	 * menu, which a later loadNotices may have changed.
	 */
	@Override
	public void loadMoreBoards() {
		if (hasMoreBoards) {
			hasMoreBoards = false;
			loadBoards(activity, brandId, menuId, offset);
		}
	}

	/**
	 * Same guard as loadMoreBoards, reusing the stored notice-only mode and noticeOffset.
	 */
	@Override
	public void loadMoreNotices() {
		if (hasMoreNotices) {
			hasMoreNotices = false;
			loadNotices(activity, brandId, menuId, noticeOnly, noticeOffset);
		}
	}

	/**
	 * Picks the endpoint from the item's current state: not liked sends BOARD_LIKE, liked sends
	 * BOARD_UNLIKE.
	 */
	@Override
	public void toggleLike(TalkItem item, int position) {
		Activity activity = this.activity;
		ApiEndpoint endpoint = !item.isLiked() ?
				ApiEndpoint.BOARD_LIKE : ApiEndpoint.BOARD_UNLIKE;
		NetworkManager.getInstance().enqueueFull(activity, endpoint, Utils.mapOfStrings("id", item.getId()),
				null, new ApiCallback().setResponseListener(responseModel -> handleLikeResponse(item, position, responseModel))
		.setResultListener(this::handleLikeError));
	}

	/**
	 * On success the item and position go to the view on the UI thread; an error response is
	 * dropped without a log.
	 */
	private void handleLikeResponse(TalkItem item, int position, ResponseModel responseModel) {
		if (!responseModel.isError()) {
			activity.runOnUiThread(() -> updateLike(item, position));
		}
	}

	private void updateLike(TalkItem item, int position) {
		view.updateItem(item, position);
	}

	/**
	 * Only logs; the view is not told of the failure.
	 */
	private void handleLikeError(NetworkResult resultModel) {
		ResponseModel responseModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
		String message = responseModel != null ? responseModel.getMessage() : "null";
		Log.e("ERROR", "[" + this.getClass().getName() + "] api_articles_board_like : " + resultModel.getStatusCode() + ", error: " + message);
	}
}
