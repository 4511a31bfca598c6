/*
 * Loads brands page by page from the brand list endpoint and pushes the accumulated list to the
 * adapter model and adapter view. loadBrands with index 0 restarts at offset 0 and replaces the
 * list; loadMore reuses the last activity and shuffle flag to request the stored offset while more
 * rows are known to exist. Each response drops the extra row of a full page, advances the offset,
 * optionally shuffles the page, then appends it and refreshes on the UI thread. loadBrands must
 * run once before loadMore, since it stores the activity.
 */
package app.brand3;

import android.app.Activity;
import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.callback.BrandListAdapterView;
import app.callback.ItemsCallback;

import app.model2.Brand;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;

public final class BrandListPresenter implements BrandListView {
  private Activity activity;
  /**
   * Set only by a response; loadMore clears it before requesting, so repeated calls send no
   * duplicate request until a full page arrives.
   */
  private boolean hasMore;
  private boolean shuffle;
  private final BrandListScreen view;
  private final BrandListAdapterView adapterView;
  private final ItemsCallback adapterModel;
  /**
   * Mutated only inside runOnUiThread blocks and handed to the adapter model as the same instance.
   */
  private List<Brand> brands;
  private final int pageSize;
  private int offset;

  public BrandListPresenter(
      BrandListScreen view, BrandListAdapterView adapterView, ItemsCallback adapterModel) {
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(adapterView, "adapterView");
    Intrinsics.checkNotNullParameter(adapterModel, "adapterModel");
    this.view = view;
    this.adapterView = adapterView;
    this.adapterModel = adapterModel;
    this.brands = new ArrayList<Brand>();
    this.pageSize = 31;
    // Starts at pageSize, but a loadBrands call with index 0 resets it to 0 before the request.
    this.offset = pageSize;
  }

  /**
   * index is the value given to loadBrands: 0 replaces the shown list, anything else appends.
   */
  private static final void onBrandsResponse(
      int index,
      BrandListPresenter presenter,
      Activity activity,
      ResponseModel responseModel) {
    Intrinsics.checkNotNullParameter(presenter, "this$0");
    Intrinsics.checkNotNullParameter(activity, "$activity");
    Intrinsics.checkNotNullParameter(responseModel, "responseModel");
    if (!responseModel.isError()) {
      // A success response with no data changes nothing and logs nothing.
      if (responseModel.getData() != null) {
        JsonNode jsonRows = responseModel.getData().get("rows");
        TypeReference<List<Brand>> typeRef = new TypeReference<List<Brand>>() {};
        ObjectMapper mapper = new ObjectMapper();
        Object modelObject;
        try {
          modelObject = mapper.readValue(jsonRows.toString(), typeRef);
        } catch (IOException e) {
          throw new RuntimeException(e);
        }
        Intrinsics.checkNotNullExpressionValue(
            modelObject, "mapper.readValue(jsonRow\u2026tableList<Brand?>?>() {})");
        List<? extends Brand> modelList = (List<? extends Brand>) modelObject;
        // A full page means more rows remain; the extra row only signals that and is dropped.
        if (modelList.size() >= presenter.pageSize) {
          presenter.hasMore = true;
          // The offset grows by the rows kept: 31 rows from offset 0 leave 30, the offset becomes
          // 30, and the dropped row is the first row of the next page.
          modelList.remove(modelList.size() - 1);
          presenter.offset += modelList.size();
        } else {
          presenter.hasMore = false;
        }
        if (presenter.shuffle) {
          // Only this page is shuffled, before it is appended; earlier pages keep their order.
          Collections.shuffle(modelList);
        }
        // List changes and adapter calls both run on the UI thread, where the adapter reads the
        // list.
        activity.runOnUiThread(
            () -> {
              // The old list is cleared here, not before the request, so it stays shown until the
              // new first page arrives.
              if (index == 0) {
                presenter.brands.clear();
              }
              presenter.brands.addAll(modelList);
              BrandListPresenter.refreshViews(presenter);
            });
      }
    } else {
      Log.e("[" + presenter.getClass().getName() + "]", "get news responseModel error");
    }
  }

  /**
   * The model gets the updated list before the view refreshes, so the refresh sees the new rows.
   */
  private static final void refreshViews(BrandListPresenter presenter) {
    Intrinsics.checkNotNullParameter(presenter, "this$0");
    presenter.getAdapterModel().onItemsLoaded(presenter.brands);
    presenter.getAdapterView().refresh();
  }

  /**
   * Only logs; after a loadMore the flag stays false, so no further pages load until loadBrands is
   * called again.
   */
  private static final void onBrandsError(BrandListPresenter presenter, NetworkResult resultModel) {
    Intrinsics.checkNotNullParameter(presenter, "this$0");
    Intrinsics.checkNotNullParameter(resultModel, "resultModel");
    String responseMessage =
        (resultModel.getResponseModel() == null
            ? null
            : resultModel.getResponseModel().getMessage());
    if (responseMessage == null) {
      responseMessage = "null";
    }
    Log.e(
        "ERROR",
        "["
            + presenter.getClass().getName()
            + "] api_get_common_brand : "
            + resultModel.getStatusCode()
            + ", error: "
            + responseMessage);
  }

  @Override
  public void loadMore() {
    if (hasMore) {
      hasMore = false;
      Activity activity = this.activity;
      // A null activity means loadBrands never ran; this throws instead of sending a request.
      if (activity == null) {
        Intrinsics.throwUninitializedPropertyAccessException("activity");
        activity = null;
      }
      // The flag is only true after a full page advanced the offset, so this index is non-zero and
      // the response appends.
      loadBrands(activity, shuffle, offset);
    }
  }

  @Override
  public void loadBrands(final Activity activity, boolean shuffle, final int index) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    this.activity = activity;
    this.shuffle = shuffle;
    // The request always uses the stored offset; index only decides this reset and, in the
    // response, whether to replace or append.
    if (index == 0) {
      this.offset = 0;
    }
    // Shuffle mode sends isBest and no limit; plain mode sends pageSize as the limit. Both send
    // type 0.
    HashMap<String, Object> params =
        shuffle
            ? Utils.mapOfValues(
                "isBest", Boolean.valueOf(shuffle), "type", 0, "offset", Integer.valueOf(offset))
            : Utils.mapOfValues("type", 0, "offset", Integer.valueOf(offset), "limit", pageSize);
    NetworkManager.getInstance()
        .enqueueWithParams(
            activity,
            ApiEndpoint.BRAND_LIST,
            params,
            new ApiCallback()
                .setResponseListener(
                    (model) -> BrandListPresenter.onBrandsResponse(index, this, activity, model))
                .setResultListener(
                    (resultModel) -> BrandListPresenter.onBrandsError(this, resultModel)));
  }

  public final ItemsCallback getAdapterModel() {
    return adapterModel;
  }

  public final BrandListAdapterView getAdapterView() {
    return adapterView;
  }
}
