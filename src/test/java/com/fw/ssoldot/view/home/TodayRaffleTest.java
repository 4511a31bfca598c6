/*
 * Drives TodayRaffleActivity under Robolectric against a stub backend started before each test and
 * stopped after it, so each test begins from the seeded store without earlier tests' writes. Tests
 * read rows through the activity's RecyclerView and tap the alarm area of the first row. They then
 * check both the backend store's marks and counts and the row's own views. The signed-in test
 * turns the alarm on and off; the signed-out test expects the sign-in popup and no alarm mark.
 */
package com.fw.ssoldot.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ArrayNode;

import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.R;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

/** Today's raffles (the fourth bottom tab): the list from the backend with each row's title, and the alarm toggle. */
@RunWith(RobolectricTestRunner.class)
public class TodayRaffleTest {

    /**
     * One stub server per test; its store holds the seed data the screen loads and is where the
     * tests read back what the screen wrote.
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
     * Looks the list up on every call instead of keeping it, so each poll inside idleUntil sees
     * the current view tree.
     */
    private static RecyclerView list(TodayRaffleActivity activity) {
        return activity.findViewById(R.id.recycler_view);
    }

    /**
     * Child 0 is the topmost laid-out row, which matches adapter position 0 only while the list is
     * not scrolled.
     */
    private static View firstRow(TodayRaffleActivity activity) {
        return list(activity).getChildAt(0);
    }

    @Test
    public void todaysRafflesAreListedAndTheAlarmTurnsOnAndOff() {
        // Signs in and fetches the profile first, so the alarm tap is made as this user instead of
        // leading to the sign-in popup.
        AccountHost.signInFetchingProfile(backend, backend.store().userByEmail("jun@example.com"));
        TodayRaffleActivity activity = Robolectric.buildActivity(TodayRaffleActivity.class).setup().get();
        // Waits for two laid-out children, then checks that the adapter also holds exactly two
        // items, so no item is missing from the screen.
        assertTrue(AppHost.idleUntil(() -> list(activity).getChildCount() == 2));
        assertEquals(2, list(activity).getAdapter().getItemCount());
        assertTrue(firstRow(activity).findViewById(R.id.time_counter).isShown());
        // Each poll moves the main looper's clock 50 ms forward before reading the row's texts, so
        // anything the row posts with a delay gets to run before the check.
        assertTrue(AppHost.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return AppHost.texts(firstRow(activity)).containsAll(java.util.List.of("Air Max 1 발매", "나이키 공식 발매"));
        }));

        View alarm = firstRow(activity).findViewById(R.id.action_layout);
        Screens.tap(alarm);
        // The first tap turns the alarm on: the store must gain a newsAlarm mark for news 1 and
        // this user, and alarmCount rises to 3. After the second tap the mark goes and the count
        // drops back to 2.
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("newsAlarm", 1, backend.store().userByEmail("jun@example.com"))));
        assertEquals(3, backend.store().find("news", 1).path("alarmCount").asInt());
        // The icon's selected state is the row's on state, checked only after the backend write,
        // so it has to reflect the stored mark.
        assertTrue(AppHost.idleUntil(() -> firstRow(activity).findViewById(R.id.icon).isSelected()));

        // The row is looked up again instead of reusing the earlier view, because the list may
        // rebind it after the state changes.
        Screens.tap(firstRow(activity).findViewById(R.id.action_layout));
        assertTrue(AppHost.idleUntil(() -> !backend.store().marked("newsAlarm", 1, backend.store().userByEmail("jun@example.com"))));
        assertEquals(2, backend.store().find("news", 1).path("alarmCount").asInt());
    }

    @Test
    public void aRaffleWhoseNewsHasNoImageIsListedWithItsTitle() {
        ((ArrayNode) backend.store().find("news", 2).path("backgroundImage")).removeAll(); // Samba OG 재입고 comes without a picture
        TodayRaffleActivity activity = Robolectric.buildActivity(TodayRaffleActivity.class).setup().get();
        assertTrue(AppHost.idleUntil(() -> list(activity).getChildCount() == 2));
        assertNotNull(Screens.row(list(activity), "Samba OG 재입고"));
    }

    @Test
    public void aSignedOutAlarmTapAsksToSignIn() {
        TodayRaffleActivity activity = Robolectric.buildActivity(TodayRaffleActivity.class).setup().get();
        assertTrue(AppHost.idleUntil(() -> list(activity).getChildCount() == 2));
        // This test never signs in, so tapping the alarm must open UINewSignInPopup instead of
        // writing to the backend.
        Screens.tap(firstRow(activity).findViewById(R.id.action_layout));
        AppHost.follow(activity, UINewSignInPopup.class);
        assertFalse(backend.store().marked("newsAlarm", 2, backend.store().userByEmail("jun@example.com")));
    }
}
