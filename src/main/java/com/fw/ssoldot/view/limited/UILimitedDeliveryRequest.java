/*
 * Shows the delivery request options from a string array resource as a vertical list and lets the
 * user pick one. onCreate reads the array and wraps it in a DeliveryRequestAdapter. It then
 * attaches that adapter to the RecyclerView, gives it the activity's Resources and installs a
 * DeliveryRequestItemListener, which returns the pick to the caller and finishes. The adapter
 * field is the only state; onCreate sets it before anything reads it.
 */
package com.fw.ssoldot.view.limited;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.limited.detail.DeliveryRequestAdapter;

import com.fw.ssoldot.R;


import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

public final class UILimitedDeliveryRequest extends AppCompatActivity {

    /**
     * Companion holds no state and has no members besides its constructors.
     */
    public static final UILimitedDeliveryRequest.Companion Companion = new UILimitedDeliveryRequest.Companion((DefaultConstructorMarker)null);
    private DeliveryRequestAdapter deliveryRequestAdapter;

    /**
     * Must run after deliveryRequestAdapter is assigned; for an unset field the Intrinsics call
     * throws instead of attaching nothing.
     */
    private final void setupRecyclerView() {
        RecyclerView recyclerView = this.findViewById(R.id.rv_delivery_request);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DeliveryRequestAdapter adapter = this.deliveryRequestAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deliveryRequestRvAdapter");
            adapter = null;
        }

        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ui_limited_delivery_request);
        String[] deliveryOrderArray = this.getResources().getStringArray(R.array.delivery_request_array);
        Intrinsics.checkNotNullExpressionValue(deliveryOrderArray, "resources.getStringArray…y.delivery_request_array)");
        DeliveryRequestAdapter adapter = new DeliveryRequestAdapter(deliveryOrderArray);
        this.deliveryRequestAdapter = adapter;
        this.setupRecyclerView();
        DeliveryRequestAdapter currentAdapter = this.deliveryRequestAdapter;
        DeliveryRequestAdapter checkedAdapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deliveryRequestRvAdapter");
            checkedAdapter = null;
        } else {
            checkedAdapter = currentAdapter;
        }

        adapter = checkedAdapter;
        Resources resources = this.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        adapter.setResources(resources);
        currentAdapter = this.deliveryRequestAdapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deliveryRequestRvAdapter");
            checkedAdapter = null;
        } else {
            checkedAdapter = currentAdapter;
        }

        // The same array instance goes to the adapter and to the listener, so the array returned
        // to the caller is the one the list was built from.
        checkedAdapter.setItemClickListener(new DeliveryRequestItemListener(deliveryOrderArray, this));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
