package com.fw.ssoldot.view.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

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
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    private static ListContent list(View view) {
        return Screens.find(view, ListContent.class);
    }

    @Test
    public void theNewsTabListsTheBrandsNewsWithItsAlarmAndTheFollowButtonToggles() {
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        Screens.tap(main.findViewById(R.id.new_tab));
        Screens.tap(main.findViewById(R.id.btn_alarm));
        UICalendar calendar = Screens.fragment(main, UICalendar.class);
        Map<String, Object> args = new HashMap<>();
        args.put("brandId", 1);
        MainNavigator.getInstance().openBrandDetail(calendar.getCurrentViewModel(), args);
        UIBrandDetail brand = Screens.fragment(main, UIBrandDetail.class);
        assertNotNull(brand);
        EventListFragment news = Screens.fragment(main, EventListFragment.class);
        assertNotNull(news);
        ListContent rows = list(news.getView());
        View airMax = Screens.row(rows, "Air Max 1 발매");
        assertNotNull(airMax);
        assertFalse(AppHost.texts(rows).contains("Samba OG 재입고"));

        assertTrue(backend.store().marked("newsAlarm", 1, mina));
        Screens.tap(airMax.findViewWithTag("alarm"));
        assertTrue(AppHost.idleUntil(() -> !backend.store().marked("newsAlarm", 1, mina)));
        assertTrue(AppHost.idleUntil(() -> !Screens.row(rows, "Air Max 1 발매").findViewWithTag("alarm").isSelected()));

        Screens.tap(Screens.row(rows, "Air Max 1 발매"));
        assertEquals(1, Screens.started(main, NewsDetailActivity.class).getIntExtra("id", 0));

        View follow = brand.getView().findViewById(R.id.follow_button);
        assertTrue(AppHost.idleUntil(follow::isSelected));
        Screens.tap(follow);
        assertTrue(AppHost.idleUntil(() -> !follow.isSelected()));
        assertFalse(backend.store().marked("brandFollow", 1, mina));
    }

    @Test
    public void theBoardTabLoadsAgainWhenShownAfterAServerError() throws Exception {
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        Screens.tap(main.findViewById(R.id.new_tab));
        Screens.tap(main.findViewById(R.id.btn_alarm));
        Map<String, Object> args = new HashMap<>();
        args.put("brandId", 1);
        MainNavigator.getInstance().openBrandDetail(Screens.fragment(main, UICalendar.class).getCurrentViewModel(), args);
        TabLayout tabs = Screens.fragment(main, UIBrandDetail.class).getView().findViewById(R.id.tab_layout);
        assertTrue(AppHost.idleUntil(() -> tabs.getTabCount() == 2));
        Screens.tap(tabs.getTabAt(1).view);
        RecyclerView posts = Screens.fragment(main, BoardListFragment.class).getView().findViewById(R.id.board);
        assertNotNull(Screens.row(posts, "첫 래플 당첨!"));

        int port = backend.port();
        AppHost.stop(backend);
        HttpServer failing = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0); // the server fails every request (500)
        failing.createContext("/", exchange -> {
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
        Screens.tap(tabs.getTabAt(0).view);
        Screens.tap(tabs.getTabAt(1).view);
        assertTrue(AppHost.idleUntil(() -> AppHost.requestsInFlight() == 0));
        failing.stop(0);

        backend = BackendServer.start(port, Store.DEFAULT_SEED);
        backend.store().insert("boards", backend.store().find("boards", 1).deepCopy().put("title", "새 글"));
        Screens.tap(tabs.getTabAt(0).view);
        Screens.tap(tabs.getTabAt(1).view);
        assertNotNull(Screens.row(posts, "새 글"));
    }
}
