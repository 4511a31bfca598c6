/*
 * Checks the limited store's home screen and an item's alarm against a backend started per test.
 * The home loads brand 1 with its items and onboards only on the first visit. It also opens the
 * slider, the item details and the full collection, and its taps are spaced by 1.1 seconds of
 * looper time. The alarm test signs in through UserSession, switches the detail's alarm on and
 * off, and reads the mark and the alarm count straight from the store. Between the two taps it
 * waits for the confirming toast.
 */
package com.fw.ssoldot.view.limited;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.view.limited.list.UILimitedList;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import app.core.UserSession;
import stub.backend.BackendServer;

/** The limited store: its home with the current brand's items (first visit onboards), and an item's open alarm. */
@RunWith(RobolectricTestRunner.class)
public class LimitedStoreTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    @Test
    public void theStoreHomeListsTheBrandsItemsAndOnboardsOnTheFirstVisit() {
        // On the first visit the home starts the onboarding before its list shows.
        LimitedStoreActivity store = Robolectric.buildActivity(LimitedStoreActivity.class).setup().get();
        AppHost.follow(store, UILimitedOnboarding.class);
        assertTrue(AppHost.idleUntil(() -> {
            List<String> texts = AppHost.visibleTexts(store);
            return texts.contains("Dunk Low Panda") && texts.contains("129,000원");
        }));
        // the open brand: its name, its open items and the arrow to its card slider
        assertTrue(AppHost.visibleTexts(store).containsAll(List.of("Nike", "Air Jordan 1 High OG")));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The arrow opens brand 1's card slider.
        AccountHost.click(store, R.id.brandArrow);
        assertEquals(1, Screens.started(store, UILimitedList.class).getIntExtra("brandId", 0));

        // A second home built in the same test starts nothing, so the onboarding is not repeated.
        LimitedStoreActivity again = Robolectric.buildActivity(LimitedStoreActivity.class).setup().get();
        AppHost.idleUntil(() -> AppHost.visibleTexts(again).contains("Dunk Low Panda"));
        assertNull(shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void theStoreHomesItemsAndItsFullCollectionOpen() {
        LimitedStoreActivity store = Robolectric.buildActivity(LimitedStoreActivity.class).setup().get();
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(store).containsAll(List.of("Air Jordan 1 High OG", "Dunk Low Panda"))));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        AccountHost.clickText(store, "Air Jordan 1 High OG"); // the open brand's card
        assertEquals(1, Screens.started(store, UILimitedDetail.class).getIntExtra("itemId", 0));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        AccountHost.clickText(store, "Dunk Low Panda"); // a closed item's row
        assertEquals(2, Screens.started(store, UILimitedDetail.class).getIntExtra("itemId", 0));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        // The full collection is opened by tapping its title text on the home.
        AccountHost.clickText(store, store.getString(R.string.limited_full_collection));
        assertNotNull(Screens.started(store, UILimitedFullCollection.class));
    }

    @Test
    public void theItemAlarmTurnsOnAndOffOnTheBackend() {
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        // Token first, then the profile, with a wait until the current user is loaded, so the
        // alarm tap runs as a member.
        UserSession.getInstance().setAuthToken(backend.store().issueToken(mina));
        UserSession.getInstance().fetchProfile(RuntimeEnvironment.getApplication(), ok -> { });
        assertTrue(AppHost.idleUntil(() -> UserSession.getInstance().getCurrentUser() != null));

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UILimitedDetail.class)
                .putExtra("brandId", 1).putExtra("itemId", 1);
        UILimitedDetail detail = Robolectric.buildActivity(UILimitedDetail.class, intent).setup().get();
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(detail).contains("209,000원")));

        View alarm = detail.findViewById(R.id.iv_alarm);
        Screens.tap(alarm);
        // The first tap writes a mark for item 1 and this user, and the item's alarmCount becomes
        // 1.
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("limitedAlarm", 1, mina)));
        assertEquals(1, backend.store().find("limitedItems", 1).path("alarmCount").asInt());
        // the backend marks the alarm before its reply reaches the screen; the second tap waits for the reply's toast
        assertTrue(AppHost.idleUntil(() -> toastShows(detail.getString(R.string.limited_alarm_on))));

        // 1.2 seconds of looper time separate the two alarm taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        Screens.tap(alarm);
        assertTrue(AppHost.idleUntil(() -> !backend.store().marked("limitedAlarm", 1, mina)));
        // Turning the alarm off brings alarmCount back to 0, and item 2 never gets a mark, so only
        // the tapped item changed.
        assertEquals(0, backend.store().find("limitedItems", 1).path("alarmCount").asInt());
        assertFalse(backend.store().marked("limitedAlarm", 2, mina));
    }

    /**
     * Takes the latest toast and checks whether any TextView in its view shows exactly the given
     * text; returns false when no toast has been shown.
     */
    private static boolean toastShows(String text) {
        Toast toast = ShadowToast.getLatestToast();
        return toast != null && Screens.find(toast.getView(), TextView.class, v -> text.contentEquals(v.getText())) != null;
    }
}
