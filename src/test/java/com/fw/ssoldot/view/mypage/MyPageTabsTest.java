/*
 * Exercises my page's four tabs for a seeded account, and offers list and tap helpers that the
 * other test classes reuse. openTab waits for a tab title that carries its count, taps it, lets
 * the pager settle with drawFrames, then returns the RecyclerView of the fragment shown. Each test
 * then finds rows by text, taps them as a user would with tapText, and checks either the intent
 * started, read through id(), or the state written back to the stub store. Tab titles come from
 * the app's format strings, so each test builds the expected title with String.format and the
 * expected count.
 */
package com.fw.ssoldot.view.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.view.common.UIWebView;
import com.fw.ssoldot.view.item.UIItemDetail;
import com.fw.ssoldot.view.news.NewsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.myitem.BookmarkFragment;
import app.myitem.MyApplicationFragment;
import app.myitem.MyItemFragment;
import app.myitem.MyWroteFragment;
import stub.backend.BackendServer;
import stub.backend.Store;

/** My page's four tabs: my items, what I wrote, bookmarks and raffle applications, each used as a person uses it. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTabsTest {

    private BackendServer backend;
    private Store store;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
        store = backend.store();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    /**
     * Shared with the other test classes: returns the RecyclerView that Screens.find locates under
     * the given view.
     */
    public static RecyclerView listIn(View view) {
        return Screens.find(view, RecyclerView.class);
    }

    /** Selects my page's tab that shows the title and returns the list of that tab's page. */
    private RecyclerView openTab(MainActivity main, Class<? extends Fragment> page, String title) {
        // Waits for the exact title, count included, so a tab showing another count fails here
        // with the title as the failure message.
        assertTrue(title, AppHost.idleUntil(() -> AppHost.visibleTexts(main).contains(title)));
        // withText searches only under the tabs view, so the same text elsewhere on the page is
        // not the one tapped.
        Screens.tap(withText(main.findViewById(R.id.tabs), title));
        drawFrames(main);
        // The fragment is looked up by class only after frames are drawn, since the pager shows
        // the selected page once it has slid there.
        Fragment fragment = Screens.fragment(main, page);
        assertNotNull(fragment);
        return listIn(fragment.getView());
    }

    /** Robolectric draws no frames, and a pager slides to a selected tab as frames are drawn: draws them as the display would. */
    public static void drawFrames(android.app.Activity activity) {
        View root = activity.getWindow().getDecorView();
        // Three rounds of 400 ms of main looper time, each followed by a draw, give the pager's
        // slide frames in which to advance.
        for (int i = 0; i < 3; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400));
            // Drawing into an off-screen bitmap the size of the root runs the draw pass; the root
            // must already be laid out, since createBitmap rejects a zero width or height.
            root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        }
    }

    /** Taps what a person taps to act on a text of a list row: the nearest view around the text that takes taps. */
    public static void tapText(View row, String text) {
        View view = withText(row, text);
        assertNotNull("no view shows " + text, view);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        // Climbing parents until one has a click listener reaches the row container that handles
        // the tap; if no ancestor has one, the loop stops at the root view and that is tapped.
        Screens.tap(view);
    }

    private static View withText(View view, String text) {
        // Compares trimmed text exactly, so a text that merely contains the wanted one does not
        // match; String.valueOf turns a null text into the string null instead of throwing.
        return Screens.find(view, android.widget.TextView.class, v -> text.equals(String.valueOf(v.getText()).trim()));
    }

    private int id(Intent intent) {
        // Returns 0 when the intent has no int id extra, which differs from every id these tests
        // expect.
        return intent.getIntExtra("id", 0);
    }

    @Test
    public void myItemsTabListsTheCollectionAndOpensAnItem() throws Exception {
        MainActivity main = AccountHost.openMyPage(backend, "mina@example.com");
        // mina owns the 990v5 collection piece and the Samba auction (120,000).
        RecyclerView list = openTab(main, MyItemFragment.class, String.format(main.getString(R.string.mypage_tab_item_count), 2));
        assertNotNull(Screens.row(list, "120,000원"));
        // The tab row counts mina's items by type: one kept (the 990v5), none for sale.
        assertNotNull(Screens.row(list, String.format(main.getString(R.string.item_normal_count), 1)));
        assertTrue(AppHost.texts(list).contains(String.format(main.getString(R.string.item_sell_count), 0)));
        Screens.tap(Screens.row(list, "120,000원").findViewById(R.id.unlock_badge));
        View row = Screens.row(list, "990v5 그레이 컬렉션");
        assertNotNull(row);
        tapText(row, "990v5 그레이 컬렉션");
        // 3 is the collection piece's id in the stub store, the same item OtherUserTest opens and
        // likes.
        assertEquals(3, id(Screens.started(main, UIItemDetail.class)));
    }

    @Test
    public void myWritingShowsTheNewsICommentedOnAndOpensIt() throws Exception {
        // A top-level comment (parentId 0) by user 1 on news 2, with status NORMAL and isRemoved
        // false, is the tab's single entry, which gives the count of 1 below.
        ObjectNode comment = (ObjectNode) new ObjectMapper().readTree("{\"table\":\"news\",\"targetId\":2,\"parentId\":0,"
                + "\"text\":\"사고 싶어요\",\"isRemoved\":false,\"status\":\"NORMAL\",\"user\":{\"id\":1,\"name\":\"mina\"}}");
        store.insert("comments", comment);
        MainActivity main = AccountHost.openMyPage(backend, "mina@example.com");
        RecyclerView list = openTab(main, MyWroteFragment.class, String.format(main.getString(R.string.mypage_tab_wrote_count), 1));
        View row = Screens.row(list, "사고 싶어요");
        assertNotNull(row);
        // The row shows the title of the news it was written on beside the comment text; tapping
        // that title opens the news.
        assertTrue(AppHost.texts(row).contains("Samba OG 재입고 아디다스 온라인 스토어"));
        tapText(row, "Samba OG 재입고 아디다스 온라인 스토어");
        // The comment's targetId 2 becomes the id extra of the news screen, and the row sets
        // isMoveComment to true.
        Intent news = Screens.started(main, NewsDetailActivity.class);
        assertEquals(2, id(news));
        assertTrue(news.getBooleanExtra("isMoveComment", false));
    }

    @Test
    public void bookmarksFilterByTabAndLikeAnArticle() throws Exception {
        // Arguments are kind, target id, user id and state: user 1 bookmarks news 1 here and
        // article 1 on the next line, giving the bookmark tab its count of 2.
        store.mark("bookmark-news", 1, 1, true);
        store.mark("bookmark-ssolticles", 1, 1, true);
        MainActivity main = AccountHost.openMyPage(backend, "mina@example.com");
        RecyclerView list = openTab(main, BookmarkFragment.class, String.format(main.getString(R.string.mypage_tab_bookmark_count), 2));

        // The tab_new filter must leave only the news bookmark, whose tap opens news 1.
        tapText(list, main.getString(R.string.tab_new));
        View news = Screens.row(list, "Air Max 1 발매");
        assertNotNull(news);
        assertFalse(AppHost.texts(list).contains("겨울 러닝화 고르는 법"));
        Screens.tap(news.findViewById(R.id.cl_bookmark_news));
        assertEquals(1, id(Screens.started(main, NewsDetailActivity.class)));

        // The syvevio filter must swap the list to the article bookmark and drop the news row.
        tapText(list, main.getString(R.string.syvevio));
        View article = Screens.row(list, "겨울 러닝화 고르는 법");
        assertNotNull(article);
        assertFalse(AppHost.texts(list).contains("Air Max 1 발매"));
        // One reader liked the article before; mina's like makes two.
        assertEquals("1", ((android.widget.TextView) article.findViewById(R.id.tv_syvevio_like_count)).getText().toString());
        // The like first reaches the store as an ssolticleLike mark for article 1 by user 1, then
        // the shown count rises from 1 to 2; both are awaited because they follow a backend call.
        Screens.tap(article.findViewById(R.id.view_like));
        assertTrue(AppHost.idleUntil(() -> store.marked("ssolticleLike", 1, store.userByEmail("mina@example.com"))));
        assertTrue(AppHost.idleUntil(() -> "2".equals(((android.widget.TextView) article.findViewById(R.id.tv_syvevio_like_count)).getText().toString())));
    }

    @Test
    public void anApplicationIsCancelledAppliedAgainAndOpensItsNewsAndShop() throws Exception {
        // mina applied at the adidas shop (id 2), which the list shows in its first row.
        store.mark("apply", 2, 1, true);
        MainActivity main = AccountHost.openMyPage(backend, "mina@example.com");
        RecyclerView list = openTab(main, MyApplicationFragment.class, String.format(main.getString(R.string.mypage_tab_application_count), 1));
        View row = Screens.row(list, "아디다스 온라인");
        assertNotNull(row);
        ObjectNode mina = store.userByEmail("mina@example.com");

        // The two texts of the apply button; the row starts in the applied state because the mark
        // above set it.
        String applied = main.getString(R.string.apply_state_complete);
        String apply = main.getString(R.string.apply_state_previous);
        assertTrue(AppHost.texts(row).contains(applied));
        assertFalse(AppHost.texts(row).contains(apply));

        // The first tap cancels: the store mark goes away and the button changes to the apply
        // text.
        Screens.tap(row.findViewById(R.id.rl_apply));
        assertTrue(AppHost.idleUntil(() -> !store.marked("apply", 2, mina) && AppHost.texts(row).contains(apply)));
        // The second tap applies again; afterwards the row is looked up again in the list rather
        // than reusing the earlier view, and a completion toast must show.
        Screens.tap(row.findViewById(R.id.rl_apply));
        assertTrue(AppHost.idleUntil(() -> store.marked("apply", 2, mina)));
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(Screens.row(list, "아디다스 온라인")).contains(applied)));
        assertEquals(main.getString(R.string.apply_complete_msg), ShadowToast.getTextOfLatestToast());

        // tapText climbs from the news title to its clickable view, which opens news 2; the shop
        // name on the row opens the shop's address in UIWebView.
        tapText(Screens.row(list, "아디다스 온라인"), "Samba OG 재입고");
        assertEquals(2, id(Screens.started(main, NewsDetailActivity.class)));
        tapText(Screens.row(list, "아디다스 온라인"), "아디다스 온라인");
        assertEquals("https://www.adidas.co.kr", Screens.started(main, UIWebView.class).getStringExtra("addressWebUrl"));
    }
}
