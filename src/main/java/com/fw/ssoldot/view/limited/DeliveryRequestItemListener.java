/*
 * Hands a tapped delivery request back to the screen that opened UILimitedDeliveryRequest, as a
 * RESULT_OK intent holding the row position and the whole option array.
 */
package com.fw.ssoldot.view.limited;

import android.app.Activity;
import android.content.Intent;

import app.limited.detail.DeliveryRequestAdapter;

public final class DeliveryRequestItemListener implements DeliveryRequestAdapter.DeliveryItemClickListener {
    final String[] deliveryRequestArray;
    final UILimitedDeliveryRequest activity;

    @Override
    public void onItemClick(int position) {
        Intent intent = new Intent();
        intent.putExtra("deliveryRequestPosition", position);
        // With the array attached, the receiver can read the chosen text itself, for example
        // element 2 for position 2.
        intent.putExtra("deliveryRequestArray", this.deliveryRequestArray);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }

    DeliveryRequestItemListener(String[] deliveryRequestArray, UILimitedDeliveryRequest activity) {
        this.deliveryRequestArray = deliveryRequestArray;
        this.activity = activity;
    }
}
