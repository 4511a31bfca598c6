/*
 * Sends brand follow, unfollow and detail requests through the shared NetworkManager and reports
 * results to a BrandDetailView. A successful follow response flips the brand's local following
 * state on the UI thread and then notifies the view. A detail response is parsed with Jackson into
 * a Brand that the view shows, while a second Brand built from the same JSON node is kept in the
 * brand field. Failed detail requests are only logged.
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

import kotlin.jvm.internal.Intrinsics;

import app.model2.Brand;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;

public final class BrandFollowPresenter implements BrandFollowAction {
  private Activity activity;
  /**
   * Set from each successful detail response, built directly from the response's data node.
   */
  private Brand brand;
  private final BrandDetailView view;

  public BrandFollowPresenter(BrandDetailView view) {
    Intrinsics.checkNotNullParameter(view, "view");
    this.view = view;
  }

  /**
   * Response listener for toggleFollow; a response flagged as an error leaves the brand unchanged
   * and the view is not told.
   */
  private static final void onFollowResponse(final Activity activity, final Brand brand,
      final BrandFollowPresenter presenter, ResponseModel responseModel) {
    Intrinsics.checkNotNullParameter(activity, "$activity");
    Intrinsics.checkNotNullParameter(brand, "$brand");
    Intrinsics.checkNotNullParameter(presenter, "this$0");
    Intrinsics.checkNotNullParameter(responseModel, "responseModel");
    if (!responseModel.isError()) {
      // The view update that follows the toggle must run on the UI thread.
      activity.runOnUiThread(() -> BrandFollowPresenter.applyFollowChange(brand, presenter));
    }
  }

  private static final void applyFollowChange(Brand brand, BrandFollowPresenter presenter) {
    Intrinsics.checkNotNullParameter(brand, "$brand");
    Intrinsics.checkNotNullParameter(presenter, "this$0");
    // Flips the local flag rather than reading state from the server, so the result depends on the
    // local flag matching the request that just succeeded.
    brand.toggleFollowing();
    presenter.view.onFollowChanged(brand);
  }

  private static final void onBrandDetailResponse(BrandFollowPresenter presenter,
      ResponseModel responseModel) {
    Intrinsics.checkNotNullParameter(presenter, "this$0");
    Intrinsics.checkNotNullParameter(responseModel, "responseModel");
    if (!responseModel.isError()) {
      JsonNode dataObject = responseModel.getData();
      // The anonymous subclass keeps the generic target type available to Jackson at runtime.
      TypeReference<Brand> typeRef = new TypeReference<Brand>() {};
      ObjectMapper mapper = new ObjectMapper();
      Object modelObject;
      try {
        // The data node is written back to a JSON string and parsed again; a parse failure is
        // rethrown unchecked and escapes the network callback.
        modelObject = mapper.readValue(dataObject.toString(), typeRef);
      } catch (IOException e) {
        throw new RuntimeException(e);
      }
      Intrinsics.checkNotNullExpressionValue(modelObject, "mapper.readValue(data.to\u2026ypeReference<Brand>() {})");
      Brand brand = (Brand) modelObject;
      // The view receives the Jackson-parsed object, while the presenter keeps a separately
      // constructed Brand from the same node; they are distinct objects.
      presenter.brand = new Brand(dataObject);
      presenter.view.showBrandDetail(brand);
    } else {
      Log.e("ERROR", "[" + presenter.getClass().getName() + "] loadBrandDetail responseModel error");
    }
  }

  /**
   * Result listener for loadBrandDetail; when there is no response model or message, the log ends
   * with "message: null".
   */
  private static final void onBrandDetailError(BrandFollowPresenter presenter, NetworkResult resultModel) {
    Intrinsics.checkNotNullParameter(presenter, "this$0");
    Intrinsics.checkNotNullParameter(resultModel, "resultModel");
    ResponseModel responseModel = resultModel.getResponseModel();
    String responseMessage = responseModel == null ? null : responseModel.getMessage();
    if (responseMessage == null) {
      responseMessage = "null";
    }
    Log.e("ERROR", "[" + presenter.getClass().getName() + "] loadBrandDetail : "
        + resultModel.getStatusCode()
        + ", message: "
        + responseMessage);
  }

  @Override
  public void toggleFollow(final Activity activity, final Brand brand, boolean removeFollow) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    Intrinsics.checkNotNullParameter(brand, "brand");
    // removeFollow picks the unfollow endpoint, otherwise follow; the brand id is sent as "id",
    // and the same brand object is toggled on success.
    NetworkManager.getInstance()
        .enqueueWithParams(
            activity,
            removeFollow ? ApiEndpoint.BRAND_UNFOLLOW : ApiEndpoint.BRAND_FOLLOW,
            Utils.mapOfValues("id", brand.getId()),
            new ApiCallback()
                .setResponseListener(
                    (model) -> BrandFollowPresenter.onFollowResponse(activity, brand, this, model)));
  }

  @Override
  public void loadBrandDetail(Activity activity, int brandId) {
    Intrinsics.checkNotNullParameter(activity, "activity");
    this.activity = activity;
    // The brand id goes out as a string parameter; both a response listener and a result listener
    // are attached so failures are logged.
    NetworkManager.getInstance()
        .enqueueFull(
            activity,
            ApiEndpoint.BRAND_DETAIL,
            Utils.mapOfStrings("id", brandId),
            null,
            new ApiCallback()
                .setResponseListener(
                    (model) -> BrandFollowPresenter.onBrandDetailResponse(this, model))
                .setResultListener(
                    (resultModel) -> BrandFollowPresenter.onBrandDetailError(this, resultModel)));
  }
}
