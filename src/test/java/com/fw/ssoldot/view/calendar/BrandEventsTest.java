/*
 * Robolectric tests of a brand's detail, opened through the navigator from the calendar screen,
 * against a local backend restarted for each test. They check the news list's alarm toggle and row
 * opening, the follow button, and reloads after failures. They also cover the back key while loads
 * are held and the activity being recreated on rotation. Failure tests stop the backend, bind a
 * plain HttpServer answering 500 on the same port, then restart the backend from its default seed
 * on that port, so the app keeps calling one address throughout.
 */
package com.fw.ssoldot.view.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.comp.ListContent;
import com.fw.ssoldot.view.UICalendar;
import com.fw.ssoldot.view.detail.UIBrandDetail;
import com.fw.ssoldot.view.news.NewsDetailActivity;
import com.google.android.material.tabs.TabLayout;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.fragment.BoardListFragment;
import app.fragment.EventListFragment;
import app.navigation.MainNavigator;
import stub.backend.BackendServer;
import stub.backend.Store;

/** A brand's detail in its fragment form (the navigator's "brandDetail" route): its news tab with alarms, the follow button, and its board tab. */
@RunWith(RobolectricTestRunner.class)
public class BrandEventsTest {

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
     * The news tab's rows live inside a ListContent, so the helper searches a fragment's view for
     * it.
     */
    private static ListContent list(View view) {
        return Screens.find(view, ListContent.class);
    }

    @Test
    public void theNewsTabListsTheBrandsNewsWithItsAlarmAndTheFollowButtonToggles() {
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        UIBrandDetail brand = openBrand(main);
        assertNotNull(brand);
        EventListFragment news = Screens.fragment(main, EventListFragment.class);
        assertNotNull(news);
        ListContent rows = list(news.getView());
        View airMax = Screens.row(rows, "Air Max 1 발매");
        assertNotNull(airMax);
        // A seeded news title that this brand's tab must not list.
        assertFalse(AppHost.texts(rows).contains("Samba OG 재입고"));

        // The member starts with the alarm on for news 1, so one tap turns it off, first in the
        // store and then in the row's selected state.
        assertTrue(backend.store().marked("newsAlarm", 1, mina));
        Screens.tap(airMax.findViewWithTag("alarm"));
        assertTrue(AppHost.idleUntil(() -> !backend.store().marked("newsAlarm", 1, mina)));
        assertTrue(AppHost.idleUntil(() -> !Screens.row(rows, "Air Max 1 발매").findViewWithTag("alarm").isSelected()));

        Screens.tap(Screens.row(rows, "Air Max 1 발매"));
        // Tapping the row itself opens the news detail with the news id as an int extra.
        assertEquals(1, Screens.started(main, NewsDetailActivity.class).getIntExtra("id", 0));

        View follow = brand.getView().findViewById(R.id.follow_button);
        // Follow state arrives after a request, so the selected state is awaited; one tap then
        // clears both the selection and the store mark for brand 1.
        assertTrue(AppHost.idleUntil(follow::isSelected));
        Screens.tap(follow);
        assertTrue(AppHost.idleUntil(() -> !follow.isSelected()));
        assertFalse(backend.store().marked("brandFollow", 1, mina));
    }

    /** The brand's detail as the navigator's "brandDetail" route opens it, here from the calendar. */
    private static UIBrandDetail openBrand(MainActivity main) {
        // The new tab and then the alarm button show the calendar, whose current view model the
        // navigator call needs.
        Screens.tap(main.findViewById(R.id.new_tab));
        Screens.tap(main.findViewById(R.id.btn_alarm));
        Map<String, Object> args = new HashMap<>();
        args.put("brandId", 1);
        // Brand 1 is the brand whose news and board posts the tests assert on.
        MainNavigator.getInstance().openBrandDetail(Screens.fragment(main, UICalendar.class).getCurrentViewModel(), args);
        return Screens.fragment(main, UIBrandDetail.class);
    }

    /** Puts a server that fails every request (500) in the stand-in's place. */
    private HttpServer failEveryRequest() throws Exception {
        // The port is read before the backend stops, so the failing server binds the address the
        // app already calls.
        int port = backend.port();
        AppHost.stop(backend);
        // A backlog of 0 leaves the queue length to the system default.
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        failing.createContext("/", exchange -> {
            // Length -1 sends the 500 with no body, and close ends the exchange, so each request
            // fails instead of hanging.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        return failing;
    }

    /** Once the failed requests are answered, the stand-in (fresh from its seed) takes its place again. */
    private void restoreBackend(HttpServer failing) throws Exception {
        // Waits until no app request is in flight, so none sent to the failing server is answered
        // by the restored backend.
        assertTrue(AppHost.idleUntil(() -> AppHost.requestsInFlight() == 0));
        int port = failing.getAddress().getPort();
        // A delay of 0 stops the server at once and frees the port for the backend.
        failing.stop(0);
        // Starting from the default seed drops anything the test changed before the failure.
        backend = BackendServer.start(port, Store.DEFAULT_SEED);
    }

    /** A person's pull on the list: the finger drags from its top down past the edge, through the window. */
    private static void pull(View list) {
        View root = list.getRootView();
        int[] at = new int[2];
        list.getLocationInWindow(at);
        // The drag starts 10 px below the list's top at its horizontal middle and runs 1500 px
        // down.
        float x = at[0] + list.getWidth() / 2f, from = at[1] + 10, to = from + 1500;
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, from, 0));
        for (int i = 1; i <= 10; i++) { // each move carries the point before it, as a phone batches them
            // Example: for i = 1 the event sits at from at t + 5 and its batched point at from +
            // 150 at t + 10; for i = 10 the batch ends at to at t + 100.
            MotionEvent move = MotionEvent.obtain(t, t + 10 * i - 5, MotionEvent.ACTION_MOVE, x, from + (to - from) * (i - 1) / 10, 0);
            move.addBatch(t + 10 * i, x, from + (to - from) * i / 10, 1, 1, 0);
            root.dispatchTouchEvent(move);
        }
        // The finger lifts at t + 110, 10 ms after the last move, at the end of the drag.
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x, to, 0));
        // Half a second of idle lets the refresh started by the pull run.
        AppHost.idleFor(500);
    }

    @Test
    public void theNewsTabLoadsAgainWhenPulledAfterAServerError() throws Exception {
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        openBrand(main);
        ListContent rows = list(Screens.fragment(main, EventListFragment.class).getView());
        assertNotNull(Screens.row(rows, "Air Max 1 발매"));

        // The pull made while every request fails must still end its refresh, or the second pull
        // could not load again.
        HttpServer failing = failEveryRequest();
        pull(rows);
        restoreBackend(failing);
        // This row exists only after the restore, so it shows only if the second pull loads the
        // list again.
        backend.store().insert("news", backend.store().find("news", 1).deepCopy().put("title", "Dunk Low 발매"));
        pull(rows);
        assertNotNull(Screens.row(rows, "Dunk Low 발매"));
    }

    @Test
    public void theBoardTabLoadsAgainWhenShownAfterAServerError() throws Exception {
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        View brand = openBrand(main).getView();
        assertTrue(AppHost.idleUntil(() -> brand.findViewById(R.id.tab_layout) != null)); // the tabs come with the brand
        TabLayout tabs = brand.findViewById(R.id.tab_layout);
        // Tab 1 is the board tab; its BoardListFragment shows the seeded post.
        Screens.tap(tabs.getTabAt(1).view);
        RecyclerView posts = Screens.fragment(main, BoardListFragment.class).getView().findViewById(R.id.board);
        assertNotNull(Screens.row(posts, "첫 래플 당첨!"));

        HttpServer failing = failEveryRequest();
        // Leaving the board tab and coming back while the server fails makes the tab request
        // again, and that request fails.
        Screens.tap(tabs.getTabAt(0).view);
        Screens.tap(tabs.getTabAt(1).view);
        restoreBackend(failing);
        backend.store().insert("boards", backend.store().find("boards", 1).deepCopy().put("title", "새 글"));
        // The same switch after the restore must load again and show the newly inserted post.
        Screens.tap(tabs.getTabAt(0).view);
        Screens.tap(tabs.getTabAt(1).view);
        assertNotNull(Screens.row(posts, "새 글"));
    }

    @Test
    public void theBackKeyLeavingTheBrandWhileItsListsLoadEndsNothing() {
        // Exceptions from any thread are collected here, and the handler in place before is put
        // back in finally, so later tests run with it.
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler system = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e)); // on a phone such an exception ends the app
        try {
            MainActivity main = Screens.startMain(backend, "mina@example.com");
            View brand = openBrand(main).getView();
            ListContent rows = list(Screens.fragment(main, EventListFragment.class).getView());
            assertNotNull(Screens.row(rows, "Air Max 1 발매"));
            TabLayout tabs = brand.findViewById(R.id.tab_layout);
            // While this block holds the store's monitor, the refresh and the board load stay
            // unanswered as the back key removes the fragments.
            synchronized (backend.store()) { // a busy backend (its handlers wait for the store): both lists are on their way
                pull(rows);
                Screens.tap(tabs.getTabAt(1).view);
                main.getOnBackPressedDispatcher().onBackPressed(); // the phone's back key
                assertTrue(AppHost.idleUntil(() -> Screens.fragment(main, BoardListFragment.class) == null));
            }
            // Once the monitor is released the held requests complete after their fragments are
            // gone; the wait plus 500 ms lets their callbacks run before crashes is checked.
            assertTrue(AppHost.idleUntil(() -> AppHost.requestsInFlight() == 0));
            AppHost.idleFor(500);
            assertEquals(Collections.emptyList(), crashes);
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(system);
        }
    }

    @Test
    public void theAppComesBackWhenThePhoneTurnsOnTheBrandsNews() {
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        openBrand(main);
        assertNotNull(Screens.row(list(Screens.fragment(main, EventListFragment.class).getView()), "Air Max 1 발매"));
        // "+land" adds the landscape qualifier to the current configuration for the recreated
        // activity.
        RuntimeEnvironment.setQualifiers("+land");
        main.recreate(); // the system recreates the screen as the phone turns
        MainActivity[] turned = new MainActivity[1];
        assertTrue(AppHost.idleUntil(() -> {
            // The recreated activity is a new instance, found as a resumed MainActivity other than
            // the old one.
            for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
                if (a instanceof MainActivity && a != main) turned[0] = (MainActivity) a;
            }
            return turned[0] != null;
        }));
        // The home label of the new instance shows that the screen came back drawn.
        assertTrue(AppHost.visibleTexts(turned[0]).contains("홈"));
    }
}
