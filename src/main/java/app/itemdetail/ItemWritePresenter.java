/*
 * Builds and sends the requests behind writing and editing an item, then reports the results to an
 * AuctionView and to two pairs of adapter listeners, one for images and one for brands. showUsers
 * uploads image files and, on success, writes each returned filename into the matching ImageFile
 * before showing the list. showDetail posts a new item and showEdit puts changes to an existing
 * one. Both parse prices the same way and pick the request body shape by sale type: SELL, AUCTION
 * or any other value. Post and put responses are handled on the UI thread with Toasts and view
 * calls, and most failures are only logged.
 */
package app.itemdetail;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import android.widget.Toast;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.common.GlobalState;
import app.common.JsonHelper;
import app.constants.ItemSaleType;
import app.model2.Brand;
import app.model2.ImageFile;
import app.model2.ItemWrite;

import callbacks.ArticleListUpdateListener;
import callbacks.CompletionListener;
import callbacks.PageListener;
import callbacks.SimpleCompletionListener;

import com.fasterxml.jackson.databind.JsonNode;
import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import org.json.JSONObject;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;

public final class ItemWritePresenter implements ItemMenuActions {
    public static final Companion Companion = new Companion(null);
    private final AuctionView view;
    private SimpleCompletionListener imageAdapterView;
    private PageListener imageAdapterModel;
    private CompletionListener brandAdapterView;
    private ArticleListUpdateListener brandAdapterModel;
    /**
     * All five collaborators must be non-null, or the Intrinsics checks throw here; later calls
     * use the fields without testing them.
     */
    public ItemWritePresenter(AuctionView view, SimpleCompletionListener imageAdapterView, PageListener imageAdapterModel, CompletionListener brandAdapterView, ArticleListUpdateListener brandAdapterModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(imageAdapterView, "imageAdapterView");
        Intrinsics.checkNotNullParameter(imageAdapterModel, "imageAdapterModel");
        Intrinsics.checkNotNullParameter(brandAdapterView, "brandAdapterView");
        Intrinsics.checkNotNullParameter(brandAdapterModel, "brandAdapterModel");
        this.view = view;
        this.imageAdapterView = imageAdapterView;
        this.imageAdapterModel = imageAdapterModel;
        this.brandAdapterView = brandAdapterView;
        this.brandAdapterModel = brandAdapterModel;
    }

    @Override
    public void showUsers(Activity activity, ArrayList<ImageFile> imageFiles) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(imageFiles, "imageFiles");

        // Each ImageFile path becomes a File in list order, and all are sent in one multipart
        // upload tagged type=feed_img. applyUploadedFilenames relies on that order to match the
        // returned filenames back to imageFiles.
        ArrayList files = new ArrayList();

        for ( ImageFile imageFile : imageFiles) {
            files.add(new File(imageFile.getPath()));
        }

        HashMap<String, Object> uploadParams = Utils.mapOfValues("upload", files);
        NetworkManager instance = NetworkManager.getInstance();

        // The response listener applies the filenames, and the result listener logs the status
        // code and message.
        instance.enqueueFull(activity, ApiEndpoint.FILE_UPLOAD_MULTI, Utils.mapOfStrings("type", "feed_img"), uploadParams, new ApiCallback().setResponseListener(responseModel -> {applyUploadedFilenames(this,imageFiles,responseModel);
        }).setResultListener((resultModel) -> {
            logImageUploadError(this, resultModel);
        }));
    }

    /**
     * Pairs the response data entries with imageFiles by position: entry 0 sets the url of
     * imageFiles[0], and so on. A missing filename field gives an empty url. Fewer entries leave
     * the remaining urls untouched, and more entries make get throw IndexOutOfBoundsException.
     */
    private static final void applyUploadedFilenames(ItemWritePresenter presenter, ArrayList imageFiles, ResponseModel responseModel) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(imageFiles, "$imageFiles");
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");
        if (!responseModel.isError()) {
            Iterable imageList = JsonHelper.toList(responseModel.getData());
            Intrinsics.checkNotNullExpressionValue(imageList, "imageList");
            int index = 0;
            for (Object element : imageList) {
                int nextIndex = index + 1;
                // index only goes negative if the int counter wraps past Integer.MAX_VALUE;
                // throwIndexOverflow then throws instead of indexing with a negative value.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                JsonNode node = (JsonNode) element;
                ((ImageFile) imageFiles.get(index)).setUrl(node.path("filename").asText(""));
                index = nextIndex;
            }
            // The imagesUploaded flag is set and the view is refreshed only after a successful response;
            // on an error response nothing is updated.
            GlobalState.INSTANCE.setImagesUploaded(true);
            presenter.view.showItems(imageFiles);
        }
    }

    /**
     * Logs under tag ERROR with the presenter class name, the status code and the server message.
     * When there is no ResponseModel, the literal text "null" is logged instead of dereferencing
     * it.
     */
    private static final void logImageUploadError(ItemWritePresenter presenter, NetworkResult resultModel) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(resultModel, "resultModel");
        ResponseModel model;
        if (resultModel.getResponseModel() != null) {
            model = resultModel.getResponseModel();
        } else {
            model = null;
        }
        String message = model != null ? model.getMessage() : "null";
        Log.e("ERROR",
                "[" + presenter.getClass().getName() + "] imageUploadMulti : " + resultModel.getStatusCode() + ", message: " + message);
    }

    /**
     * The list is handed to the image adapter model before the completion signal goes to the image
     * adapter view.
     */
    @Override
    public void setUsers(ArrayList<ImageFile> list) {
        imageAdapterModel.onImagesLoaded(list);
        imageAdapterView.onComplete();
    }

    /**
     * Forwards the removed position unchanged to the image adapter model's onPageChanged;
     * imageAdapterView is not notified here.
     */
    @Override
    public void onItemRemoved(int position) {
        this.imageAdapterModel.onPageChanged(position);
    }

    /**
     * Uses the same order as setUsers, for brands: the model receives the list first, then
     * brandAdapterView gets onComplete.
     */
    @Override
    public void setItems(ArrayList<Brand> brands) {
        Intrinsics.checkNotNullParameter(brands, "brands");
        this.brandAdapterModel.onListUpdated(brands);
        this.brandAdapterView.onComplete();
    }

    /**
     * Passes null to showItems, so the view must treat null as the empty case.
     */
    @Override
    public void showEmpty() {
        this.view.showItems(null);
    }

    /**
     * Has no state or methods; the public constructor ignores its marker and delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

    }

    @Override
    public void showDetail(Activity activity, ItemWrite itemWrite) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(itemWrite, "item");
        // sellPrice stays 0 and price stays "0" when the field is null or empty. Example: "15000원"
        // is stripped to "15000" and parsed to 15000L. Any other non-digit, such as a comma, makes
        // Long.parseLong throw NumberFormatException out of showDetail before any request is sent.
        long sellPrice = 0;
        // Prices may contain the currency sign "원", which is removed before parsing
        CharSequence sellPriceText = (CharSequence) itemWrite.getSellPrice();
        String price = "0";
        if (sellPriceText != null && sellPriceText.length() != 0) {
            if (StringsKt.contains(itemWrite.getSellPrice(), "원", false)) {
                String rawSellPrice = itemWrite.getSellPrice();
                sellPrice = Long.parseLong(StringsKt.replace(rawSellPrice, "원", "", false));
            } else if (!Intrinsics.areEqual(itemWrite.getSellPrice(), "원")) {
                sellPrice = Long.parseLong(itemWrite.getSellPrice());
            }
        }
        // price stays a string and is never parsed. "3000원" becomes "3000", and text without the
        // sign is sent exactly as entered.
        CharSequence priceText = (CharSequence) itemWrite.getPrice();
        if (priceText != null && priceText.length() != 0) {
            if (StringsKt.contains(itemWrite.getPrice(), "원", false)) {
                price = StringsKt.replace(itemWrite.getPrice(), "원", "", false);
            } else if (!Intrinsics.areEqual(itemWrite.getPrice(), "원")) {
                price = itemWrite.getPrice();
            }
        }
        String finalPrice = price;

        // Both nested JSON objects are built on every call, though only the SELL body uses sell
        // and only the AUCTION body uses auction.
        HashMap<String, Object> sellParams = Utils.mapOfValues("price", Long.valueOf(sellPrice));
        Intrinsics.checkNotNullExpressionValue(sellParams, "makeParam(\"price\", sellPrice)");
        JSONObject sellPriceParams = new JSONObject(sellParams);
        HashMap<String, Object> auctionParams = Utils.mapOfValues("minPrice", itemWrite.getAuctionStartPrice(), "directPrice", itemWrite.getAuctionBuyNowPrice(), "period", itemWrite.getAuctionPeriod(), "isOpenBid", itemWrite.isOpenBid());
        Intrinsics.checkNotNullExpressionValue(auctionParams, "makeParam(\"minPrice\", it…OpenBid\", item.isOpenBid)");
        JSONObject auctionPriceParams = new JSONObject(auctionParams);
        // All three shapes carry type, title, contents, imageList and brandIdList. SELL adds sell
        // {price} with isOpen forced true. AUCTION adds auction {minPrice, directPrice, period,
        // isOpenBid} with isOpen true. Any other type adds the string price, isPriceNull and the
        // item's own isOpen.
        HashMap<String, Object> params = Intrinsics.areEqual(itemWrite.getOriginalItemType(), "SELL") ? Utils.mapOfValues("type", itemWrite.getOriginalItemType(), "title", itemWrite.getTitle(), "sell", sellPriceParams, "contents", itemWrite.getContents(), "imageList", itemWrite.getImageList(), "brandIdList", itemWrite.getBrandIdList(), "isOpen", Boolean.TRUE) : Intrinsics.areEqual(itemWrite.getOriginalItemType(), ItemSaleType.AUCTION.name()) ? Utils.mapOfValues("type", itemWrite.getOriginalItemType(), "auction", auctionPriceParams, "title", itemWrite.getTitle(), "contents", itemWrite.getContents(), "imageList", itemWrite.getImageList(), "brandIdList", itemWrite.getBrandIdList(), "isOpen", Boolean.TRUE) : Utils.mapOfValues("type", itemWrite.getOriginalItemType(), "title", itemWrite.getTitle(), "contents", itemWrite.getContents(), "imageList", itemWrite.getImageList(), "brandIdList", itemWrite.getBrandIdList(), "isOpen", Boolean.valueOf(itemWrite.isOpen()), "price", finalPrice, "isPriceNull", Boolean.valueOf(itemWrite.isPriceNull()));
        // onItemPosted handles the response, and logItemPostError handles the result.
        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.ITEM_POST, params, new ApiCallback().setResponseListener((responseModel) -> {onItemPosted(activity, itemWrite, this, responseModel);}).setResultListener((resultModel) -> {
            logItemPostError(this, resultModel);
        }));
    }

    /**
     * Reads itemId, totalPrice and per from the response data, then moves to the UI thread for the
     * Toast, view calls and finish. An error response is only logged with a fixed message, and the
     * Activity is not finished.
     */
    private static final void onItemPosted(Activity activity, ItemWrite item, ItemWritePresenter presenter, ResponseModel responseModel) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");
        if (!responseModel.isError()) {
            JsonNode node = responseModel.getData();
            int itemId = JsonHelper.getInt(node, "itemId");
            String totalPrice = JsonHelper.getString(node, "totalPrice");
            String per = JsonHelper.getString(node, "per");
            activity.runOnUiThread(() -> {
                finishItemPost(activity, item, totalPrice, presenter, itemId, per);
            });
        } else {
            Log.e("ERROR", "itemWrite_post_responseModel_error");
        }
    }

    /**
     * Compares the server's new totalPrice with the item's prevTotalPrice. Both must be decimal
     * long strings or parseLong throws, and a null totalPrice fails the check just before the
     * subtraction.
     */
    private static final void finishItemPost(Activity activity, ItemWrite item, String totalPrice, ItemWritePresenter presenter, int itemId, String per) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        long prevTotalPrice = (long) Long.parseLong(item.getPrevTotalPrice());
        Intrinsics.checkNotNullExpressionValue(totalPrice, "totalPrice");
        long priceDiff = (long) (Long.parseLong(totalPrice) - prevTotalPrice);
        // Only NORMAL items get a Toast, and the sign is read from the decimal text. Example: prev
        // 50000 and new 42000 give -8000, whose text contains "-", so item_total_price_change is
        // formatted with formatLong(-8000). A difference of 0 or more uses
        // item_total_price_change_plus.
        if (Intrinsics.areEqual(item.getOriginalItemType(), ItemSaleType.NORMAL.name())) {
            String message;
            if (StringsKt.contains(String.valueOf(priceDiff), "-", false)) {
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String format = Utils.getStringById(activity, R.string.item_total_price_change);
                Intrinsics.checkNotNullExpressionValue(format, "string(activity, R.string.item_total_price_change)");
                message = String.format(format, Arrays.copyOf(new Object[]{Utils.formatLong(priceDiff)}, 1));
            } else {
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String format = Utils.getStringById(activity, R.string.item_total_price_change_plus);
                Intrinsics.checkNotNullExpressionValue(format, "string(activity, R.strin…_total_price_change_plus)");
                message = String.format(format, Arrays.copyOf(new Object[]{Utils.formatLong(priceDiff)}, 1));
            }
            Intrinsics.checkNotNullExpressionValue(message, "format(format, *args)");
            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }
        // The view is marked refreshing and showError receives the type and new itemId. The
        // Activity then returns RESULT_OK (-1) with totalPrice and per as extras and finishes.
        presenter.view.setRefreshing(true);
        presenter.view.showError(item.getOriginalItemType(), itemId);
        Intent intent = new Intent();
        intent.putExtra("totalPrice", totalPrice);
        intent.putExtra("per", per);
        activity.setResult(-1, intent);
        activity.finish();
    }

    /**
     * Logs the same way as logImageUploadError but with the postItemWrite label; the view is not
     * touched.
     */
    private static final void logItemPostError(ItemWritePresenter presenter, NetworkResult resultModel) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(resultModel, "resultModel");
        ResponseModel model;
        if (resultModel.getResponseModel() != null) {
            model = resultModel.getResponseModel();
        } else {
            model = null;
        }
        String message = model != null ? model.getMessage() : "null";
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] postItemWrite : " + resultModel.getStatusCode() + ", message: " + message);
    }

    /**
     * Uses the same price parsing as showDetail, but the body follows getChangeItemType and goes
     * to ITEM_PUT, with the item id passed separately as id.
     */
    @Override
    public void showEdit(Activity activity, ItemWrite itemWrite) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(itemWrite, "item");
        long sellPrice = 0;
        // Prices may contain the currency sign "원", which is removed before parsing
        CharSequence sellPriceText = (CharSequence) itemWrite.getSellPrice();
        String price = "0";
        if (sellPriceText != null && sellPriceText.length() != 0) {
            if (StringsKt.contains(itemWrite.getSellPrice(), "원", false)) {
                String rawSellPrice = itemWrite.getSellPrice();
                sellPrice = Long.parseLong(StringsKt.replace(rawSellPrice, "원", "", false));
            } else if (!Intrinsics.areEqual(itemWrite.getSellPrice(), "원")) {
                sellPrice = Long.parseLong(itemWrite.getSellPrice());
            }
        }
        CharSequence priceText = (CharSequence) itemWrite.getPrice();
        if (priceText != null && priceText.length() != 0) {
            if (StringsKt.contains(itemWrite.getPrice(), "원", false)) {
                price = StringsKt.replace(itemWrite.getPrice(), "원", "", false);
            } else if (!Intrinsics.areEqual(itemWrite.getPrice(), "원")) {
                price = itemWrite.getPrice();
            }
        }
        String finalPrice = price;

        HashMap<String, Object> sellParams = Utils.mapOfValues("price", Long.valueOf(sellPrice));
        Intrinsics.checkNotNullExpressionValue(sellParams, "makeParam(\"price\", sellPrice)");
        JSONObject sellPriceParams = new JSONObject(sellParams);
        HashMap<String, Object> auctionParams = Utils.mapOfValues("minPrice", itemWrite.getAuctionStartPrice(), "directPrice", itemWrite.getAuctionBuyNowPrice(), "period", itemWrite.getAuctionPeriod(), "isOpenBid", itemWrite.isOpenBid());
        Intrinsics.checkNotNullExpressionValue(auctionParams, "makeParam(\"minPrice\", it…OpenBid\", item.isOpenBid)");
        JSONObject auctionPriceParams = new JSONObject(auctionParams);
        // Unlike showDetail, the AUCTION body sends isOpenBid both inside auction and at top
        // level. The other-type body holds the same keys as in showDetail, in a different order.
        HashMap<String, Object> params = Intrinsics.areEqual(itemWrite.getChangeItemType(), "SELL") ? Utils.mapOfValues("type", itemWrite.getChangeItemType(), "sell", sellPriceParams, "title", itemWrite.getTitle(), "contents", itemWrite.getContents(), "imageList", itemWrite.getImageList(), "brandIdList", itemWrite.getBrandIdList(), "isOpen", Boolean.TRUE) : Intrinsics.areEqual(itemWrite.getChangeItemType(), ItemSaleType.AUCTION.name()) ? Utils.mapOfValues("type", itemWrite.getChangeItemType(), "auction", auctionPriceParams, "title", itemWrite.getTitle(), "contents", itemWrite.getContents(), "imageList", itemWrite.getImageList(), "brandIdList", itemWrite.getBrandIdList(), "isOpen", Boolean.TRUE, "isOpenBid", Boolean.valueOf(itemWrite.isOpenBid())) : Utils.mapOfValues("isPriceNull", Boolean.valueOf(itemWrite.isPriceNull()), "title", itemWrite.getTitle(), "imageList", itemWrite.getImageList(), "brandIdList", itemWrite.getBrandIdList(), "price", finalPrice, "contents", itemWrite.getContents(), "isOpen", Boolean.valueOf(itemWrite.isOpen()), "type", itemWrite.getChangeItemType());
        NetworkManager instance = NetworkManager.getInstance();
        // The id map takes the string-parameter slot of enqueueFull, the same slot the upload uses
        // for type=feed_img.
        instance.enqueueFull(activity, ApiEndpoint.ITEM_PUT, Utils.mapOfStrings("id", itemWrite.getItemId()), params
                , new ApiCallback().setResponseListener((responseModel) -> {
                    onItemPutResponse(activity, itemWrite, this, responseModel);
        }).setResultListener((resultModel) -> {
            logItemPutError(this, activity, resultModel);
        }));
    }

    /**
     * Unlike the post path, the whole data node is passed to the UI thread and read there. Error
     * responses are only logged, and the progress stays as it is.
     */
    private static final void onItemPutResponse(Activity activity, ItemWrite item, ItemWritePresenter presenter, ResponseModel responseModel) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");
        if (!responseModel.isError()) {
            JsonNode node = responseModel.getData();
            activity.runOnUiThread(() -> {
                showModifyResult(activity, node, item, presenter);
            });
        } else {
            Log.e("ERROR", "itemWrite_put_responseModel_error");
        }
    }

    /**
     * Chooses one Toast text. The plain completion text is used when the price is unchanged,
     * meaning both old and new are null or a non-null price equals prevPrice. An empty text is
     * used when the changed type is not NORMAL. Otherwise the signed total-price change is shown,
     * as in finishItemPost.
     */
    private static final void showModifyResult(Activity activity, JsonNode node, ItemWrite item, ItemWritePresenter presenter) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        String totalPrice = JsonHelper.getString(node, "totalPrice");
        String per = JsonHelper.getString(node, "per");
        // Both totals are parsed before the message is chosen, so a non-numeric value throws even
        // when the completion branch needs no difference.
        long prevTotalPrice = (long) Long.parseLong(item.getPrevTotalPrice());
        Intrinsics.checkNotNullExpressionValue(totalPrice, "totalPrice");
        long priceDiff = (long) (Long.parseLong(totalPrice) - prevTotalPrice);
        String message;
        String checkMessage;
        // Example: prevPrice "10000" and price "10000" with isPriceNull false give the completion
        // text even if totalPrice moved. A price that differs from prevPrice, type NORMAL, prev
        // total 20000 and new 25000 give 5000 through item_total_price_change_plus.
        if ((item.isPrevPriceNull() && item.isPriceNull()) || (!item.isPriceNull() && Intrinsics.areEqual(item.getPrevPrice(), item.getPrice()))) {
            message = Utils.getStringById(activity, R.string.item_modify_complete);
            checkMessage = "string(activity, R.string.item_modify_complete)";
            Intrinsics.checkNotNullExpressionValue(message, checkMessage);
        } else if (!Intrinsics.areEqual(item.getChangeItemType(), ItemSaleType.NORMAL.name())) {
            message = "";
        } else {
            boolean isNegative = StringsKt.contains(String.valueOf(priceDiff), "-", false);
            checkMessage = "format(format, *args)";
            if (isNegative) {
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String changeFormat = Utils.getStringById(activity, R.string.item_total_price_change);
                Intrinsics.checkNotNullExpressionValue(changeFormat, "string(activity, R.string.item_total_price_change)");
                message = String.format(changeFormat, Arrays.copyOf(new Object[]{Utils.formatLong(priceDiff)}, 1));
            } else {
                StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
                String changeFormat = Utils.getStringById(activity, R.string.item_total_price_change_plus);
                Intrinsics.checkNotNullExpressionValue(changeFormat, "string(activity, R.strin…_total_price_change_plus)");
                message = String.format(changeFormat, Arrays.copyOf(new Object[]{Utils.formatLong(priceDiff)}, 1));
            }
            Intrinsics.checkNotNullExpressionValue(message, checkMessage);
        }
        // The Toast is shown even when message is empty. Unlike finishItemPost, the Activity is
        // not finished; the view gets the changed type, totalPrice and per through showMessage.
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        presenter.view.setRefreshing(true);
        AuctionView view = presenter.view;
        String itemType = item.getChangeItemType();
        // Throws if per is null, after setRefreshing has already run but before showMessage.
        Intrinsics.checkNotNullExpressionValue(per, "percent");
        view.showMessage(itemType, totalPrice, per);
    }

    /**
     * Logs like the other error handlers, then hides the view's progress on the UI thread. It is
     * the only error handler here that calls the view.
     */
    private static final void logItemPutError(ItemWritePresenter presenter, Activity activity, NetworkResult resultModel) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(resultModel, "resultModel");
        ResponseModel model;
        if (resultModel.getResponseModel() != null) {
            model = resultModel.getResponseModel();
        } else {
            model = null;
        }
        String message = model != null ? model.getMessage() : "null";
        Log.e("ERROR", "[" + presenter.getClass().getName() + "] putItemWrite : " + resultModel.getStatusCode() + ", message: " + message);
        activity.runOnUiThread(() -> {reloadView(presenter);});
    }

    /**
     * Only calls hideProgress; no data is requested again.
     */
    private static final void reloadView(ItemWritePresenter presenter) {
        Intrinsics.checkNotNullParameter(presenter, "this$0");
        presenter.view.hideProgress();
    }

}
