/*
 * addZenmeLix replaces the held list with at most one store, hands it to the adapter model and
 * asks the adapter view to redraw. Posting and deleting each send one request. On a success answer
 * the store's apply flag is flipped locally, and the adapter view redraws that store's row, which
 * rowOf finds. rowOf reads the same list, so it reflects the latest addZenmeLix call.
 */
package shop.presenter;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.model2.ZenmeLix;
import shoplist.ShopAdapterListener;
import shoplist.ShopListChangeCallback;

/**
 * Offline store list of one news item: shows the stores, follows the selected one on the map and
 * posts or deletes the apply of a store (NEWS_SHOP_APPLY_POST / NEWS_SHOP_APPLY_DELETE).
 */
public final class OfflineShopPresenter implements ApplyPresenter {
    // The store rows follow the title row and the map row.
    private static final int FIRST_STORE_ROW = 2;

    private final OfflineShopApplyView view;
    private final ShopAdapterListener adapterModel;
    private final ShopListChangeCallback adapterView;
    /**
     * The list handed to the adapter model; addZenmeLix clears it and refills it in place.
     */
    private final ArrayList<ZenmeLix> zenmeLixList = new ArrayList<>();

    public OfflineShopPresenter(OfflineShopApplyView view, ShopAdapterListener adapterModel, ShopListChangeCallback adapterView) {
        this.view = view;
        this.adapterModel = adapterModel;
        this.adapterView = adapterView;
    }

    @Override
    public void addZenmeLix(Activity activity, ZenmeLix zenmeLix) {
        // Clearing first makes each call a replacement rather than an append; a null store leaves
        // the list empty.
        zenmeLixList.clear();
        if (zenmeLix != null) {
            zenmeLixList.add(zenmeLix);
        }
        adapterModel.setOfflineShops(zenmeLixList);
        // The data is set before the redraw so the adapter shows the new list.
        adapterView.onDataChanged();
    }

    @Override
    public void setItemValue(int position, Long storeId) {
        // Only forwards to the adapter view; nothing is stored here.
        adapterView.onOfflineItemChanged(position, storeId);
    }

    @Override
    public void postZenmeLixApply(Activity activity, ZenmeLix zenmeLix, String shopType, int eventId) {
        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.NEWS_SHOP_APPLY_POST,
                Utils.mapOfValues("eventId", eventId, "shopId", zenmeLix.getId(), "shopType", shopType), new ApiCallback()
                        .setResponseListener(responseModel -> {
                            if (!responseModel.isError()) {
                                // The flag is flipped only after a success answer, so a failed
                                // request leaves the shown state unchanged.
                                zenmeLix.toggleApply();
                                activity.runOnUiThread(() -> {
                                    Toast.makeText(activity, R.string.apply_complete_msg, Toast.LENGTH_SHORT).show();
                                    adapterView.updateApplyState(rowOf(zenmeLix), shopType, zenmeLix.isApply());
                                });
                            }
                        })
                        .setResultListener(resultModel -> Log.e("ERROR", "[" + getClass().getName() + "] postZenmeLixApply : " + resultModel.getStatusCode())));
    }

    @Override
    public void deleteZenmeLixApply(Activity activity, ZenmeLix zenmeLix, String shopType) {
        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.NEWS_SHOP_APPLY_DELETE,
                Utils.mapOfValues("shopType", shopType, "shopId", zenmeLix.getId()), new ApiCallback()
                        .setResponseListener(responseModel -> {
                            if (!responseModel.isError()) {
                                zenmeLix.toggleApply();
                                // Unlike posting, deleting shows no toast.
                                activity.runOnUiThread(() -> adapterView.updateApplyState(rowOf(zenmeLix), shopType, zenmeLix.isApply()));
                            }
                        })
                        .setResultListener(resultModel -> Log.e("ERROR", "[" + getClass().getName() + "] deleteZenmeLixApply : " + resultModel.getStatusCode())));
    }

    private int rowOf(ZenmeLix zenmeLix) {
        // Example: the store at index 0 maps to row 2; a store not in the list gives -1, which is
        // raised to 0, so it also maps to row 2.
        return FIRST_STORE_ROW + Math.max(zenmeLixList.indexOf(zenmeLix), 0);
    }
}
