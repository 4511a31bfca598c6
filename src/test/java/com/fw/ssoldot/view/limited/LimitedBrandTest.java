/*
 * Drives the limited brand's screens in Robolectric against a backend that is started before each
 * test and stopped after it. Each test builds an activity from an intent and waits for the
 * backend's data to appear on screen. It then taps views and checks what the screen did: the
 * intent it started, the backend marks it changed, or whether it is finishing. Some tests edit the
 * backend's store before a screen opens, to set an item's status or to add past brands.
 */
package com.fw.ssoldot.view.limited;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.view.limited.list.UILimitedList;
import com.fw.ssoldot.view.limited.list.UILimitedProductList;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendServer;

/** The limited brand's screens: the card slider, the product grid with its open alarms, the full collection and the onboarding. */
@RunWith(RobolectricTestRunner.class)
public class LimitedBrandTest {

    /**
     * Tests edit this backend's store to set up their data before a screen opens.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    /**
     * Opens the product grid for the given intent and asserts that the row titled "Air Jordan 1
     * High OG" becomes visible. The alarm test calls it twice with the same intent, once signed
     * out and once signed in. The collection test calls it to check that the grid it started
     * really loads.
     */
    private static UILimitedProductList productList(Intent started) {
        UILimitedProductList list = Robolectric.buildActivity(UILimitedProductList.class, started).setup().get();
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(list).contains("Air Jordan 1 High OG")));
        return list;
    }

    @Test
    public void theCardSliderOpensAnItemAndTheAllListButtonTheProductGrid() {
        // The slider is opened for brand 1, and the grid intent checked below must carry that same
        // id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UILimitedList.class).putExtra("brandId", 1);
        UILimitedList slider = Robolectric.buildActivity(UILimitedList.class, intent).setup().get();
        RecyclerView cards = slider.findViewById(R.id.cardSlider);
        // Waits until the adapter is set and at least one card is laid out, because getChildAt(0)
        // below needs a real card view, not only data.
        assertTrue(AppHost.idleUntil(() -> cards.getAdapter() != null && cards.getChildCount() > 0));
        assertTrue(AppHost.visibleTexts(slider).contains("나이키 한정판 스토어"));
        // Brand 1 has two items in the backend's data, so the slider holds exactly two cards.
        assertEquals(2, cards.getAdapter().getItemCount());

        // Lets 1.1 seconds of main-looper time pass before the first tap on the freshly opened
        // slider.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        Screens.tap(cards.getChildAt(0));
        // The first card is item 1, so the detail intent must carry itemId 1.
        Intent detail = Screens.started(slider, UILimitedDetail.class);
        assertEquals(1, detail.getIntExtra("itemId", 0));

        Screens.tap(slider.findViewById(R.id.allListButton));
        Intent grid = Screens.started(slider, UILimitedProductList.class);
        assertEquals(1, grid.getIntExtra("brandId", 0));
        // Starting the grid also finishes the slider.
        assertTrue(slider.isFinishing());
    }

    @Test
    public void aReadyItemsAlarmAsksSignedOutUsersToSignInAndTurnsOnForMembers() throws Exception {
        // Item 1 is switched to ready before any grid opens, so both grids below load it in that
        // state.
        backend.store().find("limitedItems", 1).put("itemStatus", "itemReady");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UILimitedProductList.class).putExtra("brandId", 1);
        UILimitedProductList signedOut = productList(intent);
        // A signed-out tap on the row's alarm image is expected to start the sign-in popup.
        Screens.tap(Screens.row(signedOut.findViewById(R.id.productList), "Air Jordan 1 High OG").findViewById(R.id.alarmImage));
        AppHost.follow(signedOut, UINewSignInPopup.class);

        // After signing in, a new grid is built with the same intent, because the first grid was
        // created without a session.
        AccountHost.signIn(backend, "mina@example.com");
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        UILimitedProductList member = productList(intent);
        View row = Screens.row(member.findViewById(R.id.productList), "Air Jordan 1 High OG");
        Screens.tap(row.findViewById(R.id.alarmCheck));
        // The alarm check should write a limitedAlarm mark for item 1 and this user, and the wait
        // polls the store until it appears.
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("limitedAlarm", 1, mina)));
        // The row is looked up again rather than reusing row; this second tap should remove the
        // mark.
        Screens.tap(Screens.row(member.findViewById(R.id.productList), "Air Jordan 1 High OG").findViewById(R.id.alarmCheck));
        assertTrue(AppHost.idleUntil(() -> !backend.store().marked("limitedAlarm", 1, mina)));
    }

    @Test
    public void theFullCollectionListsPastBrandsFromTheTopPagesOnAndOpensTheirProducts() {
        // Adds 35 past brands with ids 101 to 135, named Brand 1 to Brand 35, so the list runs
        // past the first 30-row page.
        for (int i = 1; i <= 35; i++) {
            backend.store().table("limitedHistory").add(new ObjectMapper().createObjectNode().put("brandId", 100 + i).put("brandName", "Brand " + i));
        }
        UILimitedFullCollection collection;
        synchronized (backend.store()) { // the stand-in answers after the screen's first frame, as a phone's network does
            collection = Robolectric.buildActivity(UILimitedFullCollection.class).setup().get();
        }
        RecyclerView list = collection.findViewById(R.id.rv_full_collection);
        // the first page opens at its top (the title row, then the current brand)
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(collection).containsAll(List.of(collection.getString(R.string.limited_full_collection), "Nike"))));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // Tapping the current brand's history row starts its product grid, and productList checks
        // that this grid really loads brand 1's item.
        Screens.tap(Screens.row(list, "Nike").findViewById(R.id.historyItem));
        productList(Screens.started(collection, UILimitedProductList.class));

        // swiping on reaches the second page (30 rows a page), whose rows open their own brand
        View brand35 = Screens.row(list, "Brand 35");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100)); // a second after the last tap
        Screens.tap(brand35.findViewById(R.id.historyItem));
        // Brand 35 was stored with brandId 100 + 35, so its row must start the grid with 135.
        assertEquals(135, Screens.started(collection, UILimitedProductList.class).getIntExtra("brandId", 0));
    }

    @Test
    public void theOnboardingPagesOnToItsDoneButton() {
        // The onboarding is built with no intent extras.
        UILimitedOnboarding onboarding = Robolectric.buildActivity(UILimitedOnboarding.class).setup().get();
        // Two next taps, each followed by two seconds of looper time for the page change to
        // settle, reach the last page.
        for (int page = 0; page < 2; page++) {
            Screens.tap(onboarding.findViewById(R.id.iv_next));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        }
        // On the last page the next arrow is hidden, and the done text is tapped instead.
        assertFalse(onboarding.findViewById(R.id.iv_next).isShown());
        AccountHost.clickText(onboarding, onboarding.getString(R.string.complete));
        // Tapping done finishes the onboarding.
        assertTrue(onboarding.isFinishing());
    }
}
