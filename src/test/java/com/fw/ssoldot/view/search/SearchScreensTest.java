/*
 * Drives the brand search screens against a stub backend, each test starting the main screen and
 * opening a screen through the navigator from a calendar cover's view model. Taps and typing go
 * through Screens helpers, and state is verified both in the drawn lists and in the backend
 * store's marks (follows, alarms, likes) and in saved preferences. Waits use AppHost.idleUntil
 * polling, so each assertion holds only after the asynchronous request has returned. The last test
 * holds the store's monitor to delay backend replies and test a search typed over a still-loading
 * list.
 */
package com.fw.ssoldot.view.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.ListBrand;
import com.fw.ssoldot.comp.ListBrandV1;
import com.fw.ssoldot.comp.ListFollowing;
import com.fw.ssoldot.comp.ListNews;
import com.fw.ssoldot.comp.ListSyvevio;
import com.fw.ssoldot.view.UICalendar;
import com.fw.ssoldot.view.filter.UIFilter;
import com.fw.ssoldot.view.filter.UIFilterBrand;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.constants.PreferenceKey;
import app.core.PrefStore;
import app.navigation.MainNavigator;
import com.fw.fw_module.RouteAction;
import stub.backend.BackendServer;

/**
 * The brand search screens. The tab screens that opened them (UIBoard, UINewsMain, UISyvevio) are no longer in
 * the app, so each is opened by the navigator's own method from a cover screen of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // A fresh stub backend for each test, stopped in the @After method, so store changes made
        // by one test do not leak into another.
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    /** The view model of a cover screen of the main screen, for the navigator to open further screens from. */
    static FwViewModel cover(MainActivity main) {
        // Tapping new_tab and then btn_alarm brings up the UICalendar fragment; its current view
        // model is what the navigator methods need as their source.
        Screens.tap(main.findViewById(R.id.new_tab));
        Screens.tap(main.findViewById(R.id.btn_alarm));
        return Screens.fragment(main, UICalendar.class).getCurrentViewModel();
    }

    /** The text shows in the list (on a row drawn with a size). */
    static boolean shows(View list, String text) {
        return AppHost.texts(list).contains(text);
    }

    @Test
    public void theFollowScreenListsFollowedAndOtherBrandsAndMovesThemOnFollowAndUnfollow() {
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        MainNavigator.getInstance().openSearchFollow(cover(main), null);
        UISearchFollow follow = Screens.fragment(main, UISearchFollow.class);
        assertTrue(follow.requireView().isOpaque());
        ListFollowing followed = Screens.find(follow.requireView(), ListFollowing.class);
        // The second ListFollowing is picked by the predicate rejecting the first instance, so
        // followed and others are always two different lists.
        ListFollowing others = Screens.find(follow.requireView(), ListFollowing.class, list -> list != followed);
        assertNotNull(Screens.row(followed, "Nike"));
        assertNotNull(Screens.row(followed, "Adidas"));
        assertNotNull(Screens.row(others, "New Balance"));

        Screens.tap(Screens.row(others, "New Balance").findViewById(R.id.icon));
        // Brand 3 is New Balance here; its follow mark must reach the store before the row is
        // expected in the followed list.
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("brandFollow", 3, mina)));
        assertNotNull(Screens.row(followed, "New Balance"));

        Screens.tap(Screens.row(followed, "Nike").findViewById(R.id.icon));
        // Unfollowing brand 1 (Nike) clears its mark, and the row moves to the other list.
        assertTrue(AppHost.idleUntil(() -> !backend.store().marked("brandFollow", 1, mina)));
        assertNotNull(Screens.row(others, "Nike"));
    }

    @Test
    public void aFollowThatFailsLeavesTheNextFollowTapWorking() {
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        MainNavigator.getInstance().openSearchFollow(cover(main), null);
        UISearchFollow follow = Screens.fragment(main, UISearchFollow.class);
        ListFollowing followed = Screens.find(follow.requireView(), ListFollowing.class);
        ListFollowing others = Screens.find(follow.requireView(), ListFollowing.class, list -> list != followed);
        View newBalance = Screens.row(others, "New Balance");
        assertNotNull(newBalance);

        backend.store().remove("brands", 3); // the brand is taken down meanwhile: its follow fails
        Screens.tap(newBalance.findViewById(R.id.icon));
        // Waiting until no request is in flight makes sure the failed follow has fully come back
        // before the second tap, so that tap tests the state the failure left behind.
        assertTrue(AppHost.idleUntil(() -> AppHost.requestsInFlight() == 0));
        Screens.tap(Screens.row(followed, "Nike").findViewById(R.id.icon));
        // The unfollow still reaching the store shows the failed follow left the follow taps
        // usable.
        assertTrue(AppHost.idleUntil(() -> !backend.store().marked("brandFollow", 1, mina)));
    }

    @Test
    public void theBrandEventSearchListsAPickedBrandsEventsWithSortPagingAndAlarm() {
        // News 1 serves as the template for the inserted events, so they belong to the same brand
        // as news 1.
        ObjectNode airMax = backend.store().find("news", 1);
        // One older event with 9 alarms: newest-first puts it late, popularity puts it first.
        backend.store().insert("news", news(airMax, "Air Force 1 발매", 9, "2026-12-30T10:00:00.000Z"));
        long latest = 0;
        // 31 newer events with no alarms; latest ends as the id of the last one inserted, titled
        // 31.
        for (int i = 1; i <= 31; i++) latest = backend.store().insert("news", news(airMax, "나이키 소식 " + i, 0, "2027-01-01T10:00:00.000Z")).path("id").asLong();
        // latest is reassigned in the loop, so it cannot be captured by the lambda below; newest
        // is the effectively final copy.
        long newest = latest;
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        MainNavigator.getInstance().openSearchBrand(cover(main), null);
        UISearchBrand search = Screens.fragment(main, UISearchBrand.class);
        assertTrue(search.requireView().isOpaque());
        ListBrandV1 brands = Screens.find(search.requireView(), ListBrandV1.class);
        Screens.type(Screens.find(search.requireView(), EditText.class), "Nik");
        // Adidas disappearing shows the typed filter has replaced the full brand list.
        assertTrue(AppHost.idleUntil(() -> !shows(brands, "Adidas")));
        View nike = Screens.row(brands, "Nike");
        assertNotNull(nike);

        // newest first; a page holds 30 events
        Screens.tap(nike);
        ListNews events = Screens.find(search.requireView(), ListNews.class);
        View event = Screens.row(events, "나이키 소식 31");
        assertNotNull(event);
        // 30 rows in the first page: the 31 new events alone already exceed one page.
        assertEquals(30, events.getItemSize());

        // alarm on for an event
        Screens.tap(event.findViewWithTag("alarm"));
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("newsAlarm", newest, mina)));

        // the popular sort puts the event with most alarms first
        AccountHost.clickText(search.requireView(), "인기순");
        // When the first child has fewer than two texts and another child follows, the first is
        // taken to be a header row and child 1 is checked instead of child 0.
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(events.getChildAt(events.getChildCount() > 1 && AppHost.texts(events.getChildAt(0)).size() < 2 ? 1 : 0)).contains("Air Force 1 발매")));

        // the next page loads near the end of the list
        assertTrue(AppHost.idleUntil(() -> {
            // Swiping on each poll keeps scrolling toward the end until the next page is fetched.
            Screens.swipe(events);
            // 33 is the 30-row first page plus 3 rows from a second page.
            return events.getItemSize() == 33;
        }));
    }

    private static ObjectNode news(ObjectNode like, String title, int alarms, String released) {
        // deepCopy leaves the stored template untouched, and removing id lets insert assign a new
        // one, which the loop above reads back from the returned node.
        ObjectNode copy = like.deepCopy();
        copy.remove("id");
        return copy.put("title", title).put("alarmCount", alarms).put("publishDate", released);
    }

    @Test
    public void theNewsFilterTakesABrandFromThePickerAndSavesItOnConfirm() {
        MainActivity main = Screens.startMain(backend, null);
        // (nothing opens the filter any more; its route is shown as the navigator shows covers)
        cover(main).route(RouteAction.cover, R.id.cover_container, "filter").withParams(null).go("filter");
        UIFilter filter = Screens.fragment(main, UIFilter.class);
        assertTrue(filter.requireView().isOpaque());
        // Clicking the brand filter label opens the brand picker on top of the filter screen.
        AccountHost.clickText(filter.requireView(), main.getString(R.string.filterBrand));

        UIFilterBrand picker = Screens.fragment(main, UIFilterBrand.class);
        assertTrue(picker.requireView().isOpaque());
        ListBrandV1 brands = Screens.find(picker.requireView(), ListBrandV1.class);
        Screens.type(Screens.find(picker.requireView(), EditText.class), "Adi");
        assertTrue(AppHost.idleUntil(() -> !shows(brands, "Nike")));
        Screens.tap(Screens.row(brands, "Adidas"));
        // Picking a brand returns it to the filter screen, which then shows its name.
        assertTrue(AppHost.idleUntil(() -> shows(filter.requireView(), "Adidas")));

        Actionbar bar = Screens.find(filter.requireView(), Actionbar.class);
        // The action bar's icons sit two levels down, in the first child of its first child; child
        // 3 is the one that confirms and saves.
        ViewGroup icons = (ViewGroup) ((ViewGroup) bar.getChildAt(0)).getChildAt(0);
        Screens.tap(icons.getChildAt(3));
        // The brand id is saved as the string "2", with the name alongside.
        assertEquals("2", PrefStore.getInstance().getStringOr(PreferenceKey.FILTER_BRAND_ID, ""));
        assertEquals("Adidas", PrefStore.getInstance().getStringOr(PreferenceKey.FILTER_BRAND_NAME, ""));
    }

    @Test
    public void theArticleSearchListsBrandsWithArticlesAndAPickedBrandsArticlesWithLike() {
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        MainNavigator.getInstance().openSearchEditor(cover(main), null);
        UISearchEditor search = Screens.fragment(main, UISearchEditor.class);
        assertTrue(search.requireView().isOpaque());
        ListBrand brands = Screens.find(search.requireView(), ListBrand.class);
        ListSyvevio articles = Screens.find(search.requireView(), ListSyvevio.class);
        assertNotNull(Screens.row(brands, "Adidas"));
        // New Balance is absent from the start, since this list holds only brands that have
        // articles.
        assertFalse(shows(brands, "New Balance"));

        Screens.type(Screens.find(search.requireView(), EditText.class), "Ni");
        assertTrue(AppHost.idleUntil(() -> !shows(brands, "Adidas")));
        Screens.tap(Screens.row(brands, "Nike"));
        View article = Screens.row(articles, "겨울 러닝화 고르는 법");
        assertNotNull(article);
        // After picking Nike the article list shows only Nike's articles, so the other brand's
        // article is gone.
        assertFalse(shows(articles, "삼바의 역사"));

        Screens.tap(article.findViewWithTag("like"));
        // The like on article 1 must be recorded in the store for mina.
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("ssolticleLike", 1, mina)));
        // the brand list held every match, so no further page came back empty to say that none was found
        assertFalse(shows(search.requireView(), main.getString(R.string.searchBrand_emptyBrand, "Ni")));
    }

    @Test
    public void aSearchTypedWhileTheFirstListIsStillLoadingShowsItsMatchesWithoutAnError() {
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        FwViewModel cover = cover(main);
        // One second of looper time lets the cover's requests finish, so the only request held
        // back below is the search screen's first list.
        AppHost.idleFor(1000); // the cover's own requests come back first
        UISearchEditor search;
        // a busy backend (its handlers wait for the store): the first list is still on its way when the person types
        synchronized (backend.store()) {
            MainNavigator.getInstance().openSearchEditor(cover, null);
            search = Screens.fragment(main, UISearchEditor.class);
            // 300 ms pass with the first list request still unanswered, so the typing really
            // happens while it is loading.
            AppHost.idleFor(300);
            Screens.type(Screens.find(search.requireView(), EditText.class), "Ni");
        }
        ListBrand brands = Screens.find(search.requireView(), ListBrand.class);
        // After the block ends both replies arrive; the list must end up with the typed search's
        // matches, not the older full list.
        assertNotNull(Screens.row(brands, "Nike"));
        assertFalse(shows(brands, "Adidas"));
        // the list the app dropped for the newer search is no network error
        assertEquals(Collections.emptyList(), AccountHost.dialogTexts());
    }
}
