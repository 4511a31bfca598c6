/*
 * Checks the home tab of MainActivity, a single RecyclerView, rv_home, whose rows are the feed
 * sections. Rows are located with Screens.row by a text they show, and inner lists are reached
 * through their own ids. Tests start as a guest (null) or signed in. They then tap news cards,
 * alarm buttons and section headers and check the Intent started, the selected bottom-navigation
 * item, or the backend store. tapHeader is the shared path to a section header.
 */
package com.fw.ssoldot.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.view.brand.BrandListActivity;
import com.fw.ssoldot.view.news.NewsDetailActivity;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.HomeFragment;
import community.CommunityFragment;
import stub.backend.BackendServer;

/** The home tab as the app opens it: every feed section under the banners, a news card opening the news, and each section header opening its section. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    /**
     * A new server for each test, started and stopped around it.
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

    @Test
    public void theHomeTabShowsEachSectionAndANewsCardOpensTheNews() {
        // A null account starts the app as a guest.
        MainActivity main = Screens.startMain(backend, null);
        HomeFragment home = Screens.fragment(main, HomeFragment.class);
        RecyclerView homeList = home.requireView().findViewById(R.id.rv_home);
        // The news section is found by its header string, and its nested recycler_view holds the
        // cards.
        RecyclerView news = Screens.row(homeList, main.getString(R.string.home_recent_news)).findViewById(R.id.recycler_view);
        // Tapping the card's cv_alarm view starts the news detail for news id 1.
        Screens.tap(Screens.row(news, "Air Max 1 발매").findViewById(R.id.cv_alarm));
        Intent opened = Screens.started(main, NewsDetailActivity.class);
        assertNotNull(opened);
        assertEquals(1, opened.getIntExtra("id", 0));

        List<String> sections = List.of(
                "Air Max 1 발매",          // news
                "나이키",                  // popular brand logos
                "jun",                     // a sale item's seller
                "Samba OG 재입고",         // today's raffle
                "겨울 러닝화 고르는 법",   // articles
                "에어맥스 당첨됐어요");    // community talk
        // Each text only has to appear in some row of the home list. Passing the text as the
        // message makes a failure name the missing section.
        for (String section : sections) assertNotNull(section, Screens.row(homeList, section));
    }

    @Test
    public void aTodaysRaffleWhoseNewsHasNoImageIsShownInItsSection() {
        ((ArrayNode) backend.store().find("news", 2).path("backgroundImage")).removeAll(); // Samba OG 재입고 comes without a picture
        MainActivity main = Screens.startMain(backend, null);
        RecyclerView homeList = Screens.fragment(main, HomeFragment.class).requireView().findViewById(R.id.rv_home);
        // The raffle is looked up inside its section's own list, rv_today_raffle.
        RecyclerView raffles = Screens.row(homeList, main.getString(R.string.today_raffle)).findViewById(R.id.rv_today_raffle);
        assertNotNull(Screens.row(raffles, "Samba OG 재입고"));
    }

    @Test
    public void aSignedInPersonSetsANewsAlarmFromItsCard() {
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        RecyclerView homeList = Screens.fragment(main, HomeFragment.class).requireView().findViewById(R.id.rv_home);
        RecyclerView news = Screens.row(homeList, main.getString(R.string.home_recent_news)).findViewById(R.id.recycler_view);
        Screens.tap(Screens.row(news, "Samba OG 재입고").findViewById(R.id.iv_alarm));
        // Signed in, the alarm is stored for news 2 and this user, and then the icon shows as
        // selected.
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("newsAlarm", 2, mina)));
        assertTrue(AppHost.idleUntil(() -> Screens.row(news, "Samba OG 재입고").findViewById(R.id.iv_alarm).isSelected()));
    }

    @Test
    public void aGuestTappingANewsCardsAlarmIsAskedToSignIn() {
        MainActivity guest = Screens.startMain(backend, null);
        RecyclerView homeList = Screens.fragment(guest, HomeFragment.class).requireView().findViewById(R.id.rv_home);
        RecyclerView news = Screens.row(homeList, guest.getString(R.string.home_recent_news)).findViewById(R.id.recycler_view);
        Screens.tap(Screens.row(news, "Samba OG 재입고").findViewById(R.id.iv_alarm));
        // A guest is sent to the sign-in popup instead, and the icon stays unselected.
        assertNotNull(Screens.started(guest, UINewSignInPopup.class));
        assertFalse(Screens.row(news, "Samba OG 재입고").findViewById(R.id.iv_alarm).isSelected());
    }

    /** The header of a section, found as a person scrolls the home list, tapped on its title. */
    private static void tapHeader(MainActivity main, int title) {
        RecyclerView homeList = Screens.fragment(main, HomeFragment.class).requireView().findViewById(R.id.rv_home);
        String text = main.getString(title);
        // Within the section's row, only the TextView whose text equals the title exactly is
        // tapped, never another label in that row.
        Screens.tap(Screens.find(Screens.row(homeList, text), TextView.class, v -> text.contentEquals(v.getText())));
    }

    @Test
    public void eachSectionHeaderOpensWhatItsSectionIs() {
        MainActivity main = Screens.startMain(backend, null);
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        tapHeader(main, R.string.home_recent_news);
        // The news header switches the bottom navigation to new_tab instead of starting an
        // activity.
        assertTrue(AppHost.idleUntil(() -> tabs.getSelectedItemId() == R.id.new_tab));

        // Going back to the home tab first puts the home list on screen again for the next header.
        AccountHost.clickText(main, main.getString(R.string.tab_home));
        tapHeader(main, R.string.home_popular_brand);
        // The popular-brands header opens BrandListActivity with TYPE "popular".
        assertEquals("popular", Screens.started(main, BrandListActivity.class).getStringExtra(BrandListActivity.TYPE));
        tapHeader(main, R.string.today_raffle);
        assertNotNull(Screens.started(main, TodayRaffleActivity.class));
        tapHeader(main, R.string.home_article);
        // The article header selects syvevio_tab.
        assertTrue(AppHost.idleUntil(() -> tabs.getSelectedItemId() == R.id.syvevio_tab));
    }

    @Test
    public void theCollectibleAndTalkHeadersOpenTheCommunityPages() {
        MainActivity main = Screens.startMain(backend, null);
        BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
        tapHeader(main, R.string.home_recent_talk);
        assertTrue(AppHost.idleUntil(() -> tabs.getSelectedItemId() == R.id.community_tab));
        // The same ViewPager is kept for both checks, so its current page shows where each header
        // landed.
        ViewPager pages = Screens.fragment(main, CommunityFragment.class).getBinding().viewPager;
        // The talk header lands on page 1 of the community tab.
        assertEquals(1, pages.getCurrentItem());

        AccountHost.clickText(main, main.getString(R.string.tab_home));
        tapHeader(main, R.string.home_collectible);
        assertTrue(AppHost.idleUntil(() -> tabs.getSelectedItemId() == R.id.community_tab));
        // The collectible header lands on page 0.
        assertEquals(0, pages.getCurrentItem());
    }
}
