package com.fw.ssoldot.view.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/** A sale item's detail (item 1, sold by jun) as another user sees it, with its bookmark button. */
@RunWith(RobolectricTestRunner.class)
public class SaleItemDetailTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    private ItemSaleDetailActivity openItem(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemSaleDetailActivity.class).putExtra("id", id);
        ItemSaleDetailActivity detail = Robolectric.buildActivity(ItemSaleDetailActivity.class, intent).setup().get();
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(detail).containsAll(List.of("189,000원", "jun"))));
        return detail;
    }

    @Test
    public void theDetailShowsTheItemAndTheBookmarkTogglesOnTheBackend() {
        ObjectNode mina = AccountHost.signInFetchingProfile(backend, backend.store().userByEmail("mina@example.com"));
        ItemSaleDetailActivity detail = openItem(1);
        View bookmark = detail.findViewById(R.id.bookmark_button);
        assertEquals(View.VISIBLE, bookmark.getVisibility());
        assertFalse(bookmark.isSelected());

        Screens.tap(bookmark);
        assertTrue(AppHost.idleUntil(bookmark::isSelected));
        assertTrue(backend.store().marked("bookmark-items", 1, mina));
        assertEquals(detail.getString(R.string.bookmark_create), ShadowToast.getTextOfLatestToast());

        Screens.tap(bookmark);
        assertTrue(AppHost.idleUntil(() -> !bookmark.isSelected()));
        assertFalse(backend.store().marked("bookmark-items", 1, mina));
    }
}
