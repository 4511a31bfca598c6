/*
 * Checks the picker that offers a seller's items that have talk rooms. A room is inserted for item
 * 1 with jun as seller, jun signs in, and the picker built afterwards lists exactly that item.
 * Tapping its card finishes the picker with RESULT_OK and the chosen itemId in the result intent.
 */
package com.fw.ssoldot.view.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.cardview.widget.CardView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendServer;

/** jun picks one of his sale items that has talk rooms (item 1, asked about by mina); items without rooms are not offered. */
@RunWith(RobolectricTestRunner.class)
public class ExistProductTest {

    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stop() {
        AppHost.stop(backend);
    }

    /** The row's card, which takes the tap. */
    private static View card(View view) {
        return Screens.find(view, CardView.class);
    }

    @Test
    public void theSellerPicksAnItemThatHasTalks() throws Exception {
        // The room must exist before the picker is built, since only items with rooms are offered.
        backend.store().insert("rooms", (ObjectNode) new ObjectMapper().readTree("{\"itemId\":1,\"status\":\"OPEN\",\"isNew\":true,"
                + "\"seller\":{\"id\":2,\"name\":\"jun\"},\"buyer\":{\"id\":1,\"name\":\"mina\"}}"));
        AccountHost.signIn(backend, "jun@example.com");
        ItemTalkExistProductActivity picker = Robolectric.buildActivity(ItemTalkExistProductActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ItemTalkExistProductActivity.class)).setup().get();
        RecyclerView list = picker.findViewById(R.id.rv_product_talk_room);
        View row = Screens.row(list, "Air Max 1 270mm");
        assertNotNull(row);
        // Exactly one row, so no item without a room is listed.
        assertEquals(1, list.getAdapter().getItemCount());
        Screens.tap(card(row));
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The picked item's id comes back as itemId; the default of -1 would mean the extra was
        // missing.
        assertEquals(1, shadowOf(picker).getResultIntent().getIntExtra("itemId", -1));
    }
}
