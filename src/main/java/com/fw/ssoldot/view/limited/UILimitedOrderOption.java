/*
 * Reads the ids, the item and its option list from the launching intent, and shows the option
 * names through OrderOptionAdapter. The adapter holds a weak reference to this screen, so the
 * public getters and setters here are open to it. A tap on an option that is not sold out stores
 * it in selectedOption and redraws the price. Confirm sends that option's id to
 * LIMITED_ITEM_VALID. onOptionValid then either disables Confirm on a sold-out answer, or hands
 * everything to UILimitedPay and closes this screen.
 */
package com.fw.ssoldot.view.limited;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.limited.detail.OrderOptionAdapter;
import app.model2.LimitedBrandItem;
import app.model2.LimitedBrandValid;
import app.model2.LimitedOptionInfo;
import ui.base.BaseKeyboardActivity;

/**
 * Size (option) picker of a limited item. The first option not sold out is selected; the price
 * shown is the item price plus the option's extra price. Confirm checks the option on the
 * server and goes on to the payment form.
 * Extras: brandId, itemId, itemData (LimitedBrandItem), optionSizeInfo (ArrayList of options).
 */
public final class UILimitedOrderOption extends BaseKeyboardActivity {
    /**
     * Ids taken from the intent, 0 when the extra is absent; this screen only passes them on to
     * the pay screen.
     */
    private int brandId;
    private int itemId;
    private LimitedBrandItem itemData;
    /**
     * Starts as an empty list so the name loop and the adapter still work when the intent carries
     * no options.
     */
    private ArrayList<LimitedOptionInfo> options = new ArrayList<>();
    /**
     * Null until setSelectedOption is called; Confirm does nothing while it is null.
     */
    private LimitedOptionInfo selectedOption;
    /**
     * Built once in onCreate from the item price and read by showPrice and through getPriceInfo.
     */
    private PriceInfo priceInfo;
    private OrderOptionAdapter optionAdapter;

    /**
     * The base price the option's extra price is added to.
     */
    public static final class PriceInfo {
        private final int basePrice;

        public PriceInfo(int basePrice) {
            this.basePrice = basePrice;
        }

        public int getBasePrice() {
            return basePrice;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_limited_order_option);

        brandId = getIntent().getIntExtra("brandId", 0);
        itemId = getIntent().getIntExtra("itemId", 0);
        itemData = (LimitedBrandItem) getIntent().getSerializableExtra("itemData");
        ArrayList<LimitedOptionInfo> sizeInfo = (ArrayList<LimitedOptionInfo>) getIntent().getSerializableExtra("optionSizeInfo");
        if (sizeInfo != null) {
            options = sizeInfo;
        }
        // A missing item gives a base price of 0, so the shown price is then the option's extra
        // price alone.
        priceInfo = new PriceInfo(itemData == null ? 0 : itemData.getItemPrice());

        // Names are kept in the same order as options, so index i of both lists describes one
        // option.
        ArrayList<String> sizeList = new ArrayList<>();
        for (LimitedOptionInfo option : options) {
            sizeList.add(option.getOptionName());
        }
        optionAdapter = new OrderOptionAdapter();
        // The weak reference lets the adapter reach this screen without keeping it alive after it
        // finishes.
        optionAdapter.setUiLimitedOrderOption(new WeakReference<>(this));
        optionAdapter.setItemClickListener((view, item, position) -> {
            // Taps on sold-out rows are ignored, leaving the previous selection and price in
            // place.
            if (!item.isSoldOut()) {
                setSelectedOption(item);
                showPrice(item);
            }
        });
        optionAdapter.setData(options, sizeList);
        RecyclerView optionList = findViewById(R.id.rv_option);
        optionList.setLayoutManager(new LinearLayoutManager(this));
        optionList.setAdapter(optionAdapter);

        findViewById(R.id.closeButton).setOnClickListener(v -> finish());
        findViewById(R.id.sizeInfoButton).setOnClickListener(v -> {
            Intent intent = new Intent(this, UILimitedOptionSizeInfo.class);
            intent.putExtra("itemData", itemData);
            startActivity(intent);
        });
        findViewById(R.id.confirmButton).setOnClickListener(v -> checkOption());
        // Confirm starts disabled and stays so until setConfirmEnabled(true) is called.
        setConfirmEnabled(false);
    }

    public PriceInfo getPriceInfo() {
        return priceInfo;
    }

    public void setConfirmEnabled(boolean enabled) {
        findViewById(R.id.confirmButton).setEnabled(enabled);
    }

    public void setSelectedOption(LimitedOptionInfo option) {
        this.selectedOption = option;
    }

    private void showPrice(LimitedOptionInfo option) {
        // Example: base 30000 plus extra 5000 gives 35000, which Utils.formatInt formats and
        // price_unit wraps.
        int price = priceInfo.getBasePrice() + option.getExtraPrice();
        ((TextView) findViewById(R.id.priceText)).setText(String.format(getString(R.string.price_unit), Utils.formatInt(price)));
    }

    /**
     * Asks the server whether the selected option can still be ordered, then opens the payment
     * form with the option and the saved delivery address (isBasic when one is saved).
     */
    private void checkOption() {
        // Without a selection the tap is dropped with no message.
        if (selectedOption == null) {
            return;
        }
        // A failed call only logs the status code; the screen stays as it was and Confirm can be
        // tapped again.
        NetworkManager.getInstance().enqueueFull(this, ApiEndpoint.LIMITED_ITEM_VALID,
                Utils.mapOfStrings("optionId", selectedOption.getOptionId()), null,
                new ApiCallback().setResponseListener(this::onOptionValid)
                        .setResultListener(result -> Log.e("ERROR", "[" + getClass().getName() + "] checkOption : " + result.getStatusCode())));
    }

    private void onOptionValid(ResponseModel responseModel) {
        // An error answer is dropped silently.
        if (responseModel.isError()) {
            return;
        }
        // The data node is mapped onto LimitedBrandValid with a new ObjectMapper.
        LimitedBrandValid valid = new ObjectMapper().convertValue(responseModel.getData(), new TypeReference<LimitedBrandValid>() {});
        // The view and activity work is posted to the UI thread.
        runOnUiThread(() -> {
            if (valid.isSoldOut()) {
                // A sold-out answer disables Confirm and keeps the user here to pick another
                // option.
                setConfirmEnabled(false);
                return;
            }
            Intent intent = new Intent(this, UILimitedPay.class);
            intent.putExtra("brandId", brandId);
            intent.putExtra("itemId", itemId);
            intent.putExtra("itemData", itemData);
            // Under this key the pay screen gets the single selected option, not the list that
            // this screen read under the same key.
            intent.putExtra("optionSizeInfo", selectedOption);
            intent.putExtra("itemValid", valid);
            // isBasic is true only when the answer carries a non-null, non-empty address.
            intent.putExtra("isBasic", valid.getAddress() != null && !valid.getAddress().isEmpty());
            startActivity(intent);
            // Finishing means Back from the pay screen does not return to this picker.
            finish();
        });
    }
}
