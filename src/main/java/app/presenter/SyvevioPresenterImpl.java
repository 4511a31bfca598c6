/*
 * Loads pages of a brand's content items and sends like and unlike requests, passing the results
 * to the view and to two listener objects. loadList records the activity and brand, then sends the
 * request. The static handlers receive the instance explicitly, parse rows with Jackson, update
 * the accumulated items, offset and hasMore, and post display work to the UI thread. loadMore
 * repeats loadList with the stored offset only while hasMore is set.
 */
package app.presenter;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.listener.FeedListener;
import app.listener.LoadMoreListener;
import app.model2.Content;

public final class SyvevioPresenterImpl implements SyvevioPresenter {

    private final SyvevioView view;
	private FeedListener adapterView;
	private LoadMoreListener adapterModel;
	
	/**
	 * 31 rows are requested; a full response keeps 30 and advances offset by 30, and fewer rows
	 * end paging.
	 */
	private int pageSize;
	private int brandId;
	/**
	 * Offset of the next page, reset when a call asks for offset 0 and advanced only after full
	 * pages.
	 */
	private int offset;
	private List<Content> items;
	private boolean hasMore;
	
	private Activity activity;

	public SyvevioPresenterImpl(@NonNull SyvevioView view, @NonNull FeedListener adapterView, @NonNull LoadMoreListener adapterModel) {
		this.view = view;
		this.adapterView = adapterView;
		this.adapterModel = adapterModel;
		items = new ArrayList<>();
		brandId = -1;
		pageSize = 31;
	}

	@Override
	public void loadList(Activity activity, int brandId, int offset) {
		this.activity = activity;
		this.brandId = brandId;
		// Any other offset is sent as passed in, and the response advances the stored offset.
		if (offset == 0) this.offset = 0;
		HashMap params = Utils.mapOfValues(
				"brandId", brandId,
				"offset", offset,
				"limit", pageSize);
		ApiEndpoint endpoint = ApiEndpoint.SYVEVIO_LIST;
		NetworkManager.getInstance().enqueueWithParams(activity, endpoint, params, new ApiCallback()
				.setResponseListener(responseModel -> handleListResponse(SyvevioPresenterImpl.this, offset, activity, responseModel))
				.setResultListener(resultModel -> handleListError(SyvevioPresenterImpl.this, resultModel)));
	}

	/**
	 * An error response is dropped with no log or display. A parse failure is printed and leaves
	 * items and paging state unchanged.
	 */
	private static void handleListResponse(SyvevioPresenterImpl instance, int offset, Activity activity, ResponseModel responseModel) {
		if (!responseModel.isError()) {
			JsonNode rows = responseModel.getData().get("rows");
			if (rows.size() > 0) {
				ObjectMapper mapper = new ObjectMapper();
				try {
					List<Content> syvevioList = mapper.readValue(rows.toString(),
							new TypeReference<List<Content>>() { });
					// a full page means one extra row was fetched to signal that more items exist
					instance.hasMore = syvevioList.size() != 0 && syvevioList.size() >= instance.pageSize;
					if (instance.hasMore) {
						syvevioList.remove(syvevioList.size() - 1);
						instance.offset += syvevioList.size();
					}
					// Clearing comes after parsing and trimming, so a failed first page keeps the
					// earlier items.
					if (offset == 0) instance.items.clear();
					instance.items.addAll(syvevioList);
					activity.runOnUiThread(() -> showList(instance, offset));
				} catch (IOException e) {
					e.printStackTrace();
				}
			} else {
				// With no rows a first page clears the stored rows, while a past-the-end page
				// keeps the current list.
				if (offset == 0) instance.items.clear();
				activity.runOnUiThread(() -> showEmptyList(instance, offset));
				Log.e("ERROR", "[" + instance.getClass().getName() + "] syvevio list empty");
			}
		}
	}

	/**
	 * The listener model gets the whole accumulated list before notifyChanged, so the notification
	 * covers the new rows; the view then gets the same list.
	 */
	private static void showList(SyvevioPresenterImpl instance, int offset) {
		instance.adapterModel.replaceItems(instance.items);
		instance.adapterView.notifyChanged();
		instance.view.showList(instance.items, offset);
	}

	/**
	 * Passes the stored items rather than an empty list, so a past-the-end page shows the current
	 * rows again.
	 */
	private static void showEmptyList(SyvevioPresenterImpl instance, int offset) {
		instance.view.showList(instance.items, offset);
	}

	/**
	 * Logs the status only and shows nothing; after a loadMore, hasMore stays false, so paging
	 * stops.
	 */
	private static void handleListError(SyvevioPresenterImpl instance, NetworkResult resultModel) {
		Log.e("ERROR", "[" + instance.getClass().getName() + "] loadSyvevio : " + resultModel.getStatusCode());

	}

	@Override
	public void loadMore() {
		if (hasMore) {
			// Cleared before the request so repeated calls during a load send nothing more.
			hasMore = false;
			loadList(activity, brandId, offset);
		}
	}

	/**
	 * The endpoint follows the liked argument directly: true sends SYVEVIO_LIKE, false
	 * SYVEVIO_UNLIKE. The passed activity is used, not the stored one.
	 */
	@Override
	public void toggleLike(Activity activity, boolean liked, Content item, int position) {
		NetworkManager.getInstance().enqueueFull(activity,
				liked ? ApiEndpoint.SYVEVIO_LIKE : ApiEndpoint.SYVEVIO_UNLIKE, Utils.mapOfStrings("id", item.getId()),
				null, new ApiCallback().setResponseListener(responseModel -> handleLikeResponse(activity, SyvevioPresenterImpl.this, position, item, responseModel))
				.setResultListener(resultModel -> handleLikeError(SyvevioPresenterImpl.this, resultModel)));
	}

	private static void handleLikeResponse(Activity activity, SyvevioPresenterImpl instance, int position, Content item, ResponseModel responseModel) {
		if (!responseModel.isError()) {
			activity.runOnUiThread(() -> updateLike(instance, position, item));
		}
	}

	/**
	 * Updates the listener model at the position before the view.
	 */
	private static void updateLike(SyvevioPresenterImpl instance, int position, Content item) {
		instance.adapterModel.updateItem(position, item);
		instance.view.updateItem(item, position);
	}

	private static void handleLikeError(SyvevioPresenterImpl instance, NetworkResult resultModel) {
		ResponseModel responseModel = resultModel.getResponseModel() != null ? resultModel.getResponseModel() : null;
		String message = responseModel != null ? responseModel.getMessage() : "null";
		Log.e("ERROR", "[" + instance.getClass().getName() + "] syvevioLike : " + resultModel.getStatusCode() + ", message: " + message);
	}
}
