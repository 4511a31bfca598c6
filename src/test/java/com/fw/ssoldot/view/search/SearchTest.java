/*
 * Covers the keyword search activity and its results activity, reached as a user reaches them: the
 * news tab, its search button, then the keyboard's search action. openSearch and search each use
 * AppHost.follow to take the activity the previous step started. The tests check the news and
 * brand result fragments and the recent words kept in SearchHistory. They also check that rows
 * further down show no picture or padding left over from earlier rows, using seeded items with and
 * without pictures.
 */
package com.fw.ssoldot.view.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.view.brand.BrandListActivity;
import com.fw.ssoldot.view.news.NewsDetailActivity;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.common.SearchHistory;
import app.search.BrandListFragment;
import app.search.NewsListFragment;
import stub.backend.BackendServer;

/** Search by keyword: the word typed on the search screen opens the results, which hold only what matches. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    /**
     * A fresh stub backend for each test; the seeded news and brands are inserted into its store
     * before any screen opens.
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

    /** The search screen as a person opens it: the news tab's search button. */
    private SearchActivity openSearch(String email) {
        // A null email opens the main screen without signing anyone in.
        MainActivity main = Screens.startMain(backend, email);
        Screens.tap(main.findViewById(R.id.new_tab));
        AccountHost.click(main, R.id.btn_search);
        // follow returns the SearchActivity that the button's tap started.
        return AppHost.follow(main, SearchActivity.class);
    }

    /** Types the word and presses the keyboard's search key, which opens the results. */
    private SearchDetailActivity search(SearchActivity search, String word) {
        AccountHost.type(search, R.id.et_text, word);
        ((EditText) search.findViewById(R.id.et_text)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return AppHost.follow(search, SearchDetailActivity.class);
    }

    @Test
    public void aKeywordSearchShowsTheMatchingNewsWithAlarmAndCommentsAndIsRemembered() {
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        SearchActivity search = openSearch("mina@example.com");
        SearchDetailActivity results = search(search, "Samba");
        RecyclerView news = Screens.find(Screens.fragment(results, NewsListFragment.class).requireView(), RecyclerView.class);
        View samba = Screens.row(news, "Samba OG 재입고");
        assertNotNull(samba);
        List<String> texts = AppHost.texts(news);
        // The row texts serve as the failure message, so a failing run shows what the list held.
        assertFalse(texts.toString(), texts.contains("Air Max 1 발매"));
        assertFalse(texts.toString(), texts.contains("990v6 발매 루머"));
        // The searched word must end up among the recent words kept by SearchHistory.
        assertTrue(AppHost.idleUntil(() -> SearchHistory.getSearchWords(search).contains("Samba")));

        Screens.tap(samba.findViewById(R.id.alarm_button));
        // News id 2 is the matching item, and its alarm is recorded against the user.
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("newsAlarm", 2, mina)));
        Screens.tap(samba.findViewById(R.id.comment_button));
        Intent comments = Screens.started(results, NewsDetailActivity.class);
        // The comment button opens the news detail with isMoveComment true. The false default
        // makes the extra required.
        assertTrue(comments.getBooleanExtra("isMoveComment", false));
    }

    @Test
    public void theCrossOfARecentWordDeletesThatWordOnlyAndThenTheNext() {
        SearchActivity search = openSearch(null);
        // Finishing each results screen leaves the same search activity underneath, so both words
        // build up its history.
        search(search, "Samba").finish();
        search(search, "Air").finish(); // back to the search start
        RecyclerView words = search.findViewById(R.id.rv_search_word);
        Screens.tap(Screens.row(words, "Air").findViewById(R.id.iv_delete));
        // Deleting one word leaves exactly the other, both in the list and in SearchHistory.
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(words).equals(Collections.singletonList("Samba"))));
        assertEquals(Collections.singletonList("Samba"), SearchHistory.getSearchWords(search));
        Screens.tap(Screens.row(words, "Samba").findViewById(R.id.iv_delete)); // the row moved up a place
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(words).isEmpty()));
    }

    @Test
    public void theSearchScreenOpensAllBrands() {
        SearchActivity search = openSearch(null);
        AccountHost.clickText(search, search.getString(R.string.brand_all));
        assertNotNull(Screens.started(search, BrandListActivity.class));
    }

    @Test
    public void theBrandTabListsEachMatchingBrandByNameAndPagesPastThirty() {
        ObjectNode nike = backend.store().find("brands", 1);
        // 32 copies of a seed brand with new names and no id. With 30 to a page, these force a
        // second page.
        for (int i = 1; i <= 32; i++) {
            ObjectNode brand = nike.deepCopy();
            brand.remove("id");
            backend.store().insert("brands", brand.put("name", "Sole " + i).put("krName", "솔 " + i));
        }
        SearchDetailActivity results = search(openSearch(null), "Sole");
        AccountHost.clickText(results, results.getString(R.string.brand));
        RecyclerView brands = Screens.find(Screens.fragment(results, BrandListFragment.class).requireView(), RecyclerView.class);
        // newest first, 30 to a page: the first brand comes with the second page
        assertEquals(Collections.singletonList("Sole 32"), AppHost.texts(Screens.row(brands, "Sole 32")));
        assertNotNull(Screens.row(brands, "Sole 1"));
    }

    /** A one-pixel picture the backend serves under /media/. */
    private String picture() {
        // putMedia returns the reference that the tests write into news and brand records.
        return backend.store().putMedia("shot.png", java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
    }

    @Test
    public void newsFurtherDownShowNoPictureAndNoIndentOfTheRowsBefore() {
        String picture = picture();
        for (int i = 1; i <= 12; i++) { // newest first: Sole 12 heads the list, Sole 1 to 6 have no picture
            ObjectNode news = backend.store().find("news", 2).deepCopy().put("title", "Sole " + i);
            news.remove("id");
            ArrayNode pictures = news.putArray("backgroundImage");
            // Only the six newest get a picture, so the rows reached later reuse views that showed
            // one.
            if (i > 6) pictures.add(picture);
            backend.store().insert("news", news);
        }
        SearchDetailActivity results = search(openSearch(null), "Sole");
        RecyclerView news = Screens.find(Screens.fragment(results, NewsListFragment.class).requireView(), RecyclerView.class);
        ImageView first = Screens.row(news, "Sole 12").findViewById(R.id.iv_image);
        assertTrue(AppHost.idleUntil(() -> first.getDrawable() != null));
        // The result is not used; the call is made so the list reaches its oldest row.
        Screens.row(news, "Sole 1");
        // Half a second lets any late picture load finish before the rows are checked.
        AppHost.idleFor(500);
        for (int i = 0; i < news.getChildCount(); i++) {
            View row = news.getChildAt(i);
            List<String> texts = AppHost.texts(row);
            // No row may keep a top padding.
            assertEquals(texts.toString(), 0, row.getPaddingTop());
            for (int k = 1; k <= 6; k++) {
                // Rows for news without a picture must show no drawable at all.
                if (texts.contains("Sole " + k)) assertNull(texts.toString(), ((ImageView) row.findViewById(R.id.iv_image)).getDrawable());
            }
        }
    }

    @Test
    public void recommendedBrandsFurtherDownShowNoLogoOfTheRowsBefore() {
        String logo = picture();
        for (int i = 1; i <= 20; i++) { // most followed first: Sole 20 heads the list, Sole 1 to 10 have no logo
            // followCount runs from 101 to 120, so the list order follows i; logos are set only
            // for numbers 11 to 20.
            ObjectNode brand = backend.store().find("brands", 1).deepCopy().put("name", "Sole " + i).put("followCount", 100 + i).put("logo", i > 10 ? logo : "");
            brand.remove("id");
            backend.store().insert("brands", brand);
        }
        // The recommended brands are listed on the search screen itself, with no search typed.
        RecyclerView brands = openSearch(null).findViewById(R.id.rv_brand);
        ImageView first = Screens.row(brands, "Sole 20").findViewById(R.id.iv_brand);
        assertTrue(AppHost.idleUntil(() -> first.getDrawable() != null));
        // As with the news rows, the lookup is made for its effect of reaching the last brand.
        Screens.row(brands, "Sole 1");
        AppHost.idleFor(500);
        for (int i = 0; i < brands.getChildCount(); i++) {
            List<String> texts = AppHost.texts(brands.getChildAt(i));
            for (int k = 1; k <= 10; k++) {
                // A brand without a logo must show no drawable in its row.
                if (texts.contains("Sole " + k)) assertNull(texts.toString(), ((ImageView) brands.getChildAt(i).findViewById(R.id.iv_brand)).getDrawable());
            }
        }
    }
}
