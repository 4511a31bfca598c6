/*
 * Checks that LinkRouter.openLink turns each URL form into the start of the right screen with the
 * right extras, against a local backend started before and stopped after every test. Each test
 * starts the main screen and opens links from it. It then reads the intent the main activity
 * started with Screens.started, which drains the queue of started activities, so the checks that
 * follow see only later starts. Event and article links carry a Base64 id built by the helper; any
 * host the router does not know falls back to the web view.
 */
package app.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.util.Base64;

import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.view.brand.BrandDetailActivity;
import com.fw.ssoldot.view.common.UIWebView;
import com.fw.ssoldot.view.detail.UINewSyvevioDetail;
import com.fw.ssoldot.view.limited.UILimitedDetail;
import com.fw.ssoldot.view.news.NewsDetailActivity;

import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

/** In-app links: LinkRouter.openLink opens the screen each URL form names. */
@RunWith(RobolectricTestRunner.class)
public class LinkRouterTest {

    /**
     * A fresh backend for every test, so data written by one test never reaches the next.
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
     * NO_WRAP keeps the encoding free of line breaks, so it stays a single path segment of the
     * link.
     */
    private static String base64(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Test
    public void aNewsLinkOpensThatNews() {
        MainActivity main = Screens.startMain(backend, null);
        LinkRouter.getInstance().openLink(main, "https://shopapp.example/news/2");
        Intent started = Screens.started(main, NewsDetailActivity.class);
        assertNotNull(started);
        assertEquals(2, started.getIntExtra("id", 0));
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, started).setup().get();
        RecyclerView rows = detail.findViewById(R.id.rv_news_detail);
        // Five rows is the same threshold Screens.newsLoaded uses to mean the detail's rows have
        // arrived from the backend.
        assertTrue(AppHost.idleUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() >= 5));
    }

    @Test
    public void aLimitedItemLinkWithAQueryOpensThatItem() {
        MainActivity main = Screens.startMain(backend, null);
        // The ref query must not change the outcome: the item id is still taken from the path as
        // 1.
        LinkRouter.getInstance().openLink(main, "https://limited.shopapp.example/limited/1?ref=share");
        Intent started = Screens.started(main, UILimitedDetail.class);
        assertNotNull(started);
        assertEquals(1, started.getIntExtra("itemId", 0));
    }

    @Test
    public void eachLinkFormOpensItsScreenAndAnUnknownOneTheWebView() {
        MainActivity main = Screens.startMain(backend, null);
        LinkRouter router = LinkRouter.getInstance();

        // The event link carries "EventNode:3" encoded, and it opens the news detail with id 3.
        router.openLink(main, "https://shopapp.example/event/" + base64("EventNode:3"));
        assertEquals(3, Screens.started(main, NewsDetailActivity.class).getIntExtra("id", 0));

        // The prefix "articlenode" is lower case here, unlike the event's "EventNode", and the
        // link still opens the article detail with id 1.
        router.openLink(main, "https://shopapp.example/article/" + base64("articlenode:1"));
        assertEquals(1, Screens.started(main, UINewSyvevioDetail.class).getIntExtra("id", 0));

        router.openLink(main, "https://shopapp.example/ssolticles/2");
        assertEquals(2, Screens.started(main, UINewSyvevioDetail.class).getIntExtra("id", 0));

        // With no menu query the brand screen opens on its "news" tab; the next link's menu=talk
        // selects "talk".
        router.openLink(main, "https://shopapp.example/brands/1");
        Intent brand = Screens.started(main, BrandDetailActivity.class);
        assertEquals(1, brand.getIntExtra("id", 0));
        assertEquals("news", brand.getStringExtra("tabType"));

        router.openLink(main, "https://shopapp.example/brands/2?menu=talk");
        Intent talk = Screens.started(main, BrandDetailActivity.class);
        assertEquals(2, talk.getIntExtra("id", 0));
        assertEquals("talk", talk.getStringExtra("tabType"));

        // A link to a host the router does not handle opens the web view with the whole URL
        // unchanged and isDefaultWeb set.
        router.openLink(main, "https://www.example.org/guide");
        Intent web = Screens.started(main, UIWebView.class);
        assertEquals("https://www.example.org/guide", web.getStringExtra("addressWebUrl"));
        assertTrue(web.getBooleanExtra("isDefaultWeb", false));
    }
}
