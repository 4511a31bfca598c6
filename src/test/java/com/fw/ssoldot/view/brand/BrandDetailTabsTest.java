/*
 * Drives BrandDetailActivity for brand id 1 against a per-test BackendServer, moving between its
 * four pages with openTab and finding rows in each page's RecyclerView. A like is checked both as
 * a mark in the backend store and in the row's own text. Taps on the write button, a news alarm
 * and a post are checked by the activity or fragment they open. The signed-in tests sign mina in
 * before building the screen, and the guest test builds it with no session. The last test closes a
 * post with the back key and then filters the talk list with a menu chip.
 */
package com.fw.ssoldot.view.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.view.community.CommunityWriteActivity;
import com.fw.ssoldot.view.detail.UIBoardDetail;
import com.fw.ssoldot.view.sign.UINewSignInPopup;
import com.google.android.material.tabs.TabLayout;

import java.time.Duration;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.brand2.BrandNewsFragment;
import app.brand2.BrandSyvevioFragment;
import app.brand2.BrandTalkFragment;
import app.brand2.CollectibleFragment;
import stub.backend.BackendServer;

/** A brand's four tabs: its news, its articles (with like), its users' items, and its talk board (menus, notice, posts, like, write). */
@RunWith(RobolectricTestRunner.class)
public class BrandDetailTabsTest {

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
     * The generic findViewById casts to RecyclerView at the call site, so a wrong id gives a
     * ClassCastException or null.
     */
    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    /**
     * A tap on the tab, then the frames that slide the pager to its page (the host draws no frames, and
     * the pager moves only as it is drawn).
     */
    private static void openTab(BrandDetailActivity detail, int index) {
        // Taps the tab's own view as a user would, with index running from 0 for news to 3 for
        // talk.
        Screens.tap(((TabLayout) detail.findViewById(R.id.tl_brand_contents)).getTabAt(index).view);
        ViewPager pager = detail.findViewById(R.id.vp_brand_contents);
        assertTrue(AppHost.idleUntil(() -> {
            // Each loop step moves the scroller once and then idles 16 ms of main-looper time. The
            // loop stops when scrollX equals index times the pager's width; with a width of 1080,
            // page 3 sits at 3240.
            pager.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            return pager.getScrollX() == index * pager.getWidth();
        }));
    }

    @Test
    public void theFourTabsShowTheBrandsNewsArticlesItemsAndTalk() throws Exception {
        AccountHost.signIn(backend, "mina@example.com");
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandDetailActivity.class).putExtra("id", 1);
        BrandDetailActivity detail = Robolectric.buildActivity(BrandDetailActivity.class, intent).setup().get();
        TabLayout tabs = detail.findViewById(R.id.tl_brand_contents);
        // Tabs appear only once the brand has loaded, so the test waits for all four before
        // touching any page.
        assertTrue(AppHost.idleUntil(() -> tabs.getTabCount() == 4));

        // news
        BrandNewsFragment news = Screens.fragment(detail, BrandNewsFragment.class);
        // News is page 0 and is already showing, so it needs no openTab.
        assertNotNull(Screens.row(list(news.requireView(), R.id.rv_brand_news_tab), "Air Max 1 발매"));

        // articles, with like
        openTab(detail, 1);
        BrandSyvevioFragment articles = Screens.fragment(detail, BrandSyvevioFragment.class);
        View article = Screens.row(list(articles.requireView(), R.id.rv_syvevio), "겨울 러닝화 고르는 법");
        assertNotNull(article);
        Screens.tap(article.findViewById(R.id.like_button));
        // Waits until the store holds mina's like on article 1, since the tap's request completes
        // asynchronously.
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("ssolticleLike", 1, mina)));
        // Once the like lands, the store's likeCount for article 1 is 2.
        assertEquals(2, backend.store().find("ssolticles", 1).path("likeCount").asInt());
        // getText returns a CharSequence, hence contentEquals rather than equals.
        assertTrue(AppHost.idleUntil(() -> "2".contentEquals(((TextView) article.findViewById(R.id.like_count)).getText()))); // the row shows it

        // the users' items of the brand
        openTab(detail, 2);
        CollectibleFragment items = Screens.fragment(detail, CollectibleFragment.class);
        // (an item's card shows its description)
        assertNotNull(Screens.row(list(items.requireView(), R.id.rv_collectible), "새 상품, 박스 포함"));

        // talk: menu bar, notice and post; like; the write button opens the editor
        openTab(detail, 3);
        BrandTalkFragment talk = Screens.fragment(detail, BrandTalkFragment.class);
        assertNotNull(Screens.row(list(talk.requireView(), R.id.rv_talk_menu), "자유게시판"));
        RecyclerView posts = list(talk.requireView(), R.id.talk_list);
        assertNotNull(Screens.row(posts, "게시판 이용 안내"));
        View post = Screens.row(posts, "에어맥스 당첨됐어요");
        assertEquals(View.VISIBLE, posts.getVisibility());
        assertNotNull(post);
        assertTrue(AppHost.texts(post).contains("첫 래플 당첨!"));
        // The tap on text6 is judged by the boardLike mark for post 1 that the next line waits
        // for.
        Screens.tap(post.findViewById(R.id.text6));
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("boardLike", 1, mina)));

        // The image5 tap counts as the write button because CommunityWriteActivity must be started
        // from the activity.
        Screens.tap(detail.findViewById(R.id.image5));
        assertNotNull(Screens.started(detail, CommunityWriteActivity.class));
    }

    @Test
    public void aGuestsNewsAlarmTapAsksToSignIn() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandDetailActivity.class).putExtra("id", 1);
        BrandDetailActivity detail = Robolectric.buildActivity(BrandDetailActivity.class, intent).setup().get();
        BrandNewsFragment news = Screens.fragment(detail, BrandNewsFragment.class);
        // No one is signed in here, so tapping the row's title is expected to end in the sign-in
        // popup.
        Screens.tap(Screens.row(list(news.requireView(), R.id.rv_brand_news_tab), "Air Max 1 발매").findViewById(R.id.title_text));
        AppHost.follow(detail, UINewSignInPopup.class);
    }

    @Test
    public void aTalkMenuIsPickedAfterAPostIsClosed() throws Exception {
        AccountHost.signIn(backend, "mina@example.com");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandDetailActivity.class).putExtra("id", 1);
        BrandDetailActivity detail = Robolectric.buildActivity(BrandDetailActivity.class, intent).setup().get();
        TabLayout tabs = detail.findViewById(R.id.tl_brand_contents);
        assertTrue(AppHost.idleUntil(() -> tabs.getTabCount() == 4));
        openTab(detail, 3);
        BrandTalkFragment talk = Screens.fragment(detail, BrandTalkFragment.class);
        RecyclerView posts = list(talk.requireView(), R.id.talk_list);
        Screens.tap(Screens.row(posts, "에어맥스 당첨됐어요"));
        // The post opens as a UIBoardDetail fragment inside the brand screen, not as a new
        // activity.
        assertNotNull(Screens.fragment(detail, UIBoardDetail.class));
        detail.getOnBackPressedDispatcher().onBackPressed(); // the phone's back key closes the post
        // Idling lets the talk page lay out again after the post fragment goes away.
        AppHost.idleFor(500);

        View notices = Screens.row(list(talk.requireView(), R.id.rv_talk_menu), "공지사항");
        assertNotNull(notices); // the menu chips have their size again
        AccountHost.clickText(notices, "공지사항");
        // After the notices chip is picked, the free-board post must leave the list while the
        // notice stays.
        assertTrue(AppHost.idleUntil(() -> !AppHost.texts(posts).contains("에어맥스 당첨됐어요")));
        assertTrue(AppHost.texts(posts).contains("게시판 이용 안내"));
    }
}
