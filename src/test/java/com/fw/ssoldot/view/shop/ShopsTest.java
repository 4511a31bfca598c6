/*
 * Exercises the shop screens for news items against a stub backend: the news shops list, the
 * offline-store screen opened from my applications, and the location route's tabs. Most tests
 * first add an offline store copied from shop 1 and mark both shops as taking applications, then
 * open the screen by intent or by the navigator. Apply taps are verified in the backend store's
 * marks and in the row's complete or previous views, re-found after each reload. A guest is
 * checked to be sent to sign in without any mark being made.
 */
package com.fw.ssoldot.view.shop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.view.common.shop.UIShop;
import com.fw.ssoldot.view.news.NewsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import com.fw.ssoldot.view.common.shop.UIZenmeLix;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import app.constants.NodeType;
import app.fragment.LimitedListFragment;
import app.fragment.MapFragment;
import app.databinding.ApplicationListItemBinding;
import app.myitem.MyApplicationFragment;
import androidx.databinding.DataBindingUtil;
import com.google.android.gms.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import app.navigation.MainNavigator;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.view.UICalendar;
import com.fw.ssoldot.view.common.UILocation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stub.backend.BackendServer;

/** The shops of a news item: its online and offline shops, the map, and the apply toggles. */
@RunWith(RobolectricTestRunner.class)
public class ShopsTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    /** News 1 sells online at the SNKRS raffle and offline at a store in Seoul, both taking applications. */
    private ObjectNode raffleShops() {
        // Shop 1 is edited as found in the store, so it becomes the online shop taking
        // applications.
        backend.store().find("shops", 1).put("linkTypeString", "응모");
        // The offline store starts as a copy of shop 1 and keeps its other fields; id is removed
        // so insert assigns a new one.
        ObjectNode store = backend.store().find("shops", 1).deepCopy();
        store.remove("id");
        store.put("name", "나이키 강남").put("offline", true).put("address", "서울 강남구 강남대로 390").put("linkTypeString", "응모");
        // A gps object with latitude and longitude gives the store a place on the map.
        store.putObject("gps").put("latitude", 37.4979).put("longitude", 127.0276);
        backend.store().insert("shops", store);
        backend.store().find("news", 1).put("zenmelixCount", 1);
        return store;
    }

    /** mina opens the shops screen of news 1, whose shops are those of {@link #raffleShops()}. */
    private UIShop minaOpensRaffleShops() {
        // Sets up the store data before the main screen starts, so the shops screen loads it on
        // opening.
        raffleShops();
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        // UIShop is built directly from an Intent carrying id 1 as an int.
        return Robolectric.buildActivity(UIShop.class, new Intent(main, UIShop.class).putExtra("id", 1)).setup().get();
    }

    private static RecyclerView list(View view) {
        return Screens.find(view, RecyclerView.class);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        return Screens.find(view, type);
    }

    /** My page's tabs: items, writings, bookmarks, applications. */
    private static TabLayout myPageTabs(View view) {
        // Picks the TabLayout with exactly four tabs; it is null until my page has drawn them,
        // which callers poll for.
        return Screens.find(view, TabLayout.class, tabs -> tabs.getTabCount() == 4);
    }

    private ObjectNode mina() {
        return backend.store().userByEmail("mina@example.com");
    }

    @Test
    public void theNewsShopsShowOnlineAndOfflineAndTheApplyTogglesOnTheBackend() {
        ObjectNode store = raffleShops();
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        NewsDetailActivity detail = Screens.openNews(main, 1);
        RecyclerView rows = detail.findViewById(R.id.rv_news_detail);
        Screens.tap(rows.findViewById(R.id.date_layout));
        Intent started = Screens.started(detail, UIShop.class);
        assertNotNull(started);
        UIShop shops = Robolectric.buildActivity(UIShop.class, started).setup().get();
        RecyclerView list = shops.findViewById(R.id.rv_shop);
        View online = Screens.row(list, "나이키 SNKRS");
        View offline = Screens.row(list, "나이키 강남");
        // With only two shops the more row does not appear.
        assertFalse(AppHost.visibleTexts(shops).contains(shops.getString(R.string.shop_more)));

        // Applying online marks shop 1 in the store and shows the complete view in its row.
        Screens.tap(online.findViewById(R.id.rl_online_apply));
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("apply", 1, mina())));
        // The row is looked up again on each poll because the list is reloaded after an apply and
        // the old row view may be reused.
        assertTrue(AppHost.idleUntil(() -> Screens.row(list, "나이키 SNKRS").findViewById(R.id.rl_apply_complete).getVisibility() == View.VISIBLE));
        Screens.tap(Screens.row(list, "나이키 강남").findViewById(R.id.rl_offline_apply));
        // The offline store is marked under its own inserted id.
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("apply", store.get("id").asLong(), mina())));
        // A second tap on the same online apply removes the mark and switches the row to its
        // previous view.
        Screens.tap(Screens.row(list, "나이키 SNKRS").findViewById(R.id.rl_online_apply));
        assertTrue(AppHost.idleUntil(() -> !backend.store().marked("apply", 1, mina())));
        assertTrue(AppHost.idleUntil(() -> Screens.row(list, "나이키 SNKRS").findViewById(R.id.rl_apply_previous).getVisibility() == View.VISIBLE));
    }

    @Test
    public void theShopsMapShowsTheSameAfterAnApplyReloadsTheList() {
        UIShop shops = minaOpensRaffleShops();
        RecyclerView list = shops.findViewById(R.id.rv_shop);
        assertNotNull(Screens.row(list, "나이키 강남"));
        // The map's texts before the apply serve as a snapshot to compare against after the
        // reload.
        List<String> map = AppHost.texts(find(list, MapView.class));
        Screens.tap(Screens.row(list, "나이키 SNKRS").findViewById(R.id.rl_online_apply));
        assertTrue(AppHost.idleUntil(() -> Screens.row(list, "나이키 SNKRS").findViewById(R.id.rl_apply_complete).getVisibility() == View.VISIBLE));
        // Equal texts show the reload redrew the map with the same content.
        assertEquals(map, AppHost.texts(find(list, MapView.class)));
    }

    @Test
    public void tappingAnOfflineStoreBeforeTheMapIsReadyKeepsTheShopsOpen() {
        UIShop shops = minaOpensRaffleShops();
        RecyclerView list = shops.findViewById(R.id.rv_shop);
        // The tap comes right after opening, before the map is ready.
        Screens.tap(Screens.row(list, "나이키 강남").findViewById(R.id.ll_offline_item));
        // 300 ms let the tap's work run; the screen must still be open with the row in place.
        AppHost.idleFor(300);
        assertFalse(shops.isFinishing());
        assertNotNull(Screens.row(list, "나이키 강남"));
    }

    @Test
    public void fiveOnlineShopsShowUntilMoreIsTappedAndAGuestIsSentToSignInToApply() {
        backend.store().find("shops", 1).put("linkTypeString", "응모");
        // Five copies named 2 through 6 plus shop 1 make six online shops.
        for (int i = 2; i <= 6; i++) {
            ObjectNode shop = backend.store().find("shops", 1).deepCopy();
            shop.remove("id");
            backend.store().insert("shops", shop.put("name", "발매처 " + i));
        }
        // A null email starts the main screen as a guest.
        MainActivity main = Screens.startMain(backend, null);
        UIShop shops = Robolectric.buildActivity(UIShop.class, new Intent(main, UIShop.class).putExtra("id", 1)).setup().get();
        RecyclerView list = shops.findViewById(R.id.rv_shop);
        assertNotNull(Screens.row(list, "발매처 2"));
        // Of the six, shop 1 is the one left out until more is tapped.
        assertFalse(AppHost.texts(list).contains("나이키 SNKRS"));
        Screens.tap(Screens.row(list, shops.getString(R.string.shop_more)).findViewById(R.id.ll_online_more));
        assertNotNull(Screens.row(list, "나이키 SNKRS"));
        // Once every shop is shown the more row disappears.
        assertFalse(AppHost.texts(list).contains(shops.getString(R.string.shop_more)));

        Screens.tap(Screens.row(list, "나이키 SNKRS").findViewById(R.id.rl_online_apply));
        // A guest's apply starts the sign-in popup instead of applying.
        assertNotNull(Screens.started(shops, UINewSignInPopup.class));
        AppHost.idleFor(500);
        // Half a second later shop 1 still has no apply mark at all.
        assertTrue(backend.store().markers("apply", 1).isEmpty());
    }

    @Test
    public void aStoreAppliedForOpensFromMyApplicationsAndItsApplyToggles() throws Exception {
        ObjectNode store = raffleShops();
        ObjectNode mina = mina();
        // The apply mark is written to the store directly, so the store already shows as applied
        // on my page.
        backend.store().mark("apply", store.get("id").asLong(), mina.get("id").asLong(), true);
        MainActivity main = AccountHost.openMyPage(backend, "mina@example.com");
        assertTrue(AppHost.idleUntil(() -> myPageTabs(main.getWindow().getDecorView()) != null));
        // Tab 3 is the applications tab.
        Screens.tap(myPageTabs(main.getWindow().getDecorView()).getTabAt(3).view);
        MyApplicationFragment applications = Screens.fragment(main, MyApplicationFragment.class);
        assertNotNull(applications);
        View applied = Screens.row(list(applications.getView()), "나이키 강남");
        // The row's data binding gives its bottom row layout, whose tap opens the offline-store
        // screen.
        Screens.tap(((ApplicationListItemBinding) DataBindingUtil.getBinding(applied)).bottomRowLayout);
        Intent intent = Screens.started(main, UIZenmeLix.class);
        assertNotNull(intent);
        UIZenmeLix screen = Robolectric.buildActivity(UIZenmeLix.class, intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.rv_offline_shop);
        View row = Screens.row(list, "나이키 강남");
        assertNotNull(row);
        // The pre-made mark makes the row open with its complete view visible.
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_apply_complete).getVisibility());

        Screens.tap(row.findViewById(R.id.rl_offline_apply));
        // Tapping apply again removes the mark and the row switches to its previous view.
        assertTrue(AppHost.idleUntil(() -> !backend.store().marked("apply", store.get("id").asLong(), mina)));
        assertTrue(AppHost.idleUntil(() -> Screens.row(list, "나이키 강남").findViewById(R.id.rl_apply_previous).getVisibility() == View.VISIBLE));
        Screens.tap(Screens.row(list, "나이키 강남").findViewById(R.id.rl_offline_apply));
        // Applying again shows the apply_complete_msg toast, and the mark is back in the store.
        assertTrue(AppHost.idleUntil(() -> screen.getString(R.string.apply_complete_msg).equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(backend.store().marked("apply", store.get("id").asLong(), mina));
    }

    @Test
    public void theLocationRouteShowsTheOfflineStoresWithTheirMapAndTheOnlineShopsInTabs() {
        raffleShops();
        MainActivity main = Screens.startMain(backend, null);
        // The same taps as the search tests' cover helper, bringing up UICalendar whose view model
        // the navigator needs.
        Screens.tap(main.findViewById(R.id.new_tab));
        Screens.tap(main.findViewById(R.id.btn_alarm));
        UICalendar calendar = Screens.fragment(main, UICalendar.class);
        // what the news detail's location button asks of the navigator
        Map<String, Object> args = new HashMap<>();
        args.put("title", "Air Max 1 발매");
        args.put("id", "1");
        args.put("type", NodeType.event);
        // title, id as a string and the event node type are passed as the location route's
        // arguments.
        MainNavigator.getInstance().openLocation(calendar.getCurrentViewModel(), args);
        UILocation location = Screens.fragment(main, UILocation.class);
        assertNotNull(location);
        // Both tab labels showing means the location screen has loaded.
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(location.getView()).containsAll(List.of(
                main.getString(R.string.location_offline), main.getString(R.string.location_online)))));
        MapFragment offline = Screens.fragment(main, MapFragment.class);
        assertNotNull(offline);
        // The offline tab's MapFragment lists the inserted store.
        assertNotNull(Screens.row(list(offline.getView()), "나이키 강남"));
        // Clicking the online label switches to the tab that lists online shops.
        AccountHost.clickText(location.getView(), main.getString(R.string.location_online));
        LimitedListFragment online = Screens.fragment(main, LimitedListFragment.class);
        assertNotNull(online);
        assertNotNull(Screens.row(list(online.getView()), "나이키 SNKRS"));
    }
}
