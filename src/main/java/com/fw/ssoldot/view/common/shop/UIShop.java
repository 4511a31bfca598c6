/*
 * Shows the online and offline shops of one news event and lets the user apply to a shop or
 * cancel. onCreate reads the news id, wires the adapter's listeners and starts the first load.
 * onShopsLoaded turns the response into an EventShop and hands both shop lists to the adapter on
 * the UI thread. apply() sends a post or a delete, then reloads the whole list, so the apply state
 * on screen always comes from the server's answer and is never toggled locally.
 */
package com.fw.ssoldot.view.common.shop;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import java.lang.ref.WeakReference;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.core.UserSession;
import app.databinding.ShopBinding;
import app.model2.EventShop;
import app.zenmelix.OnlineZenmeLixAdapter;
import com.fw.ssoldot.view.common.UIWebView;
import com.fw.ssoldot.view.sign.UINewSignInPopup;
import app.common.LinkRouter;
import ui.base.BaseKeyboardActivity;

/**
 * Online and offline shops of one raffle (news) item, with apply and cancel per shop.
 * Extras: id (news id), commentId.
 */
public final class UIShop extends BaseKeyboardActivity {
    private ShopBinding binding;
    private OnlineZenmeLixAdapter adapter;
    /**
     * This stays -1 when the "id" extra is missing, and -1 is then still sent as the event id.
     */
    private int newsId = -1;
    /**
     * It starts empty and is replaced on each successful load.
     */
    private EventShop eventShop = new EventShop();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ShopBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        newsId = getIntent().getIntExtra("id", -1);

        adapter = new OnlineZenmeLixAdapter();
        // The adapter gets only a weak reference back to this activity, so it does not keep the
        // activity from being collected.
        adapter.setUiShop(new WeakReference<>(this));
        // isApply is the shop's current state; online and offline rows differ only in the shopType
        // sent.
        adapter.setOnOnlineApplyCheckListener((shop, isApply) -> apply(shop.getId(), "ONLINE", isApply));
        adapter.setOnOfflineApplyCheckListener((shop, isApply) -> apply(shop.getId(), "OFFLINE", isApply));
        adapter.setOnlineItemClickListener((shopId, url) -> startActivity(new Intent(this, UIWebView.class)
                .putExtra("addressWebUrl", url).putExtra("isDefaultWeb", true)));
        adapter.setOfflineItemClickListener((position, previousPosition, shopId) -> {
            // The move is reported first and the change for the shop id second.
            adapter.onItemMoved(previousPosition, position);
            adapter.onOfflineItemChanged(previousPosition, shopId);
        });
        binding.list.setLayoutManager(new LinearLayoutManager(this));
        binding.list.setAdapter(adapter);

        loadShops();
    }

    private void loadShops() {
        // On failure only the status code is logged; the list stays as it was.
        NetworkManager.getInstance().enqueueFull(this, ApiEndpoint.NEWS_SHOP_LIST, Utils.mapOfStrings("id", newsId), null,
                new ApiCallback().setResponseListener(this::onShopsLoaded)
                        .setResultListener(result -> Log.e("ERROR", "[" + getClass().getName() + "] loadShops : " + result.getStatusCode())));
    }

    private void onShopsLoaded(ResponseModel responseModel) {
        // An error response keeps the earlier eventShop and leaves the list unchanged.
        if (responseModel.isError()) {
            return;
        }
        // The untyped data is converted on the callback's thread, and only the view updates below
        // are posted to the UI thread.
        eventShop = new ObjectMapper().convertValue(responseModel.getData(), new TypeReference<EventShop>() {});
        runOnUiThread(() -> {
            binding.nameText.setText(eventShop.getEventTitle());
            adapter.setOnlineShops(eventShop.getOnlineShops());
            adapter.setOfflineShops(eventShop.getOfflineShops());
            // This is called once, after both lists are set.
            adapter.onDataChanged();
        });
    }

    /**
     * Signed-out users are sent to sign-in; otherwise the apply of the shop is deleted when it is
     * applied (isApply) and posted when it is not, and the list reloaded.
     */
    private void apply(Integer shopId, String shopType, boolean isApply) {
        if (!UserSession.getInstance().hasCurrentUser()) {
            LinkRouter.getInstance().startActivityOf(this, new UINewSignInPopup());
            return;
        }
        // An applied shop (isApply true) is cancelled with a delete, and one not applied is
        // applied with a post.
        ApiEndpoint endpoint = isApply ? ApiEndpoint.NEWS_SHOP_APPLY_DELETE : ApiEndpoint.NEWS_SHOP_APPLY_POST;
        // Any response reloads the full list rather than flipping the row locally.
        NetworkManager.getInstance().enqueueWithParams(this, endpoint,
                Utils.mapOfValues("eventId", newsId, "shopId", shopId, "shopType", shopType),
                new ApiCallback().setResponseListener(model -> loadShops()));
    }
}
