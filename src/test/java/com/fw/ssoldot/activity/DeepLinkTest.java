/*
 * Checks that a VIEW link handed to SplashActivity lands in MainActivity with the right bottom tab
 * selected and the linked content open. Each test has its own BackendServer, started before it and
 * stopped after it. open builds SplashActivity with the link as its intent data and follows it
 * into MainActivity, and selectedTab reads which tab ended up chosen. The cases are news, syvevio
 * and board links, a link with no id, and a notice link that must not reopen on a later plain
 * start.
 */
package com.fw.ssoldot.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.view.detail.UIBoardDetail;
import com.fw.ssoldot.view.detail.UINewSyvevioDetail;
import com.fw.ssoldot.view.news.NewsDetailActivity;
import com.fw.ssoldot.view.settings.UINewNoticeDetail;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.UserSession;
import stub.backend.BackendServer;

/** Deep links: a VIEW intent with ?type=..&id=.. started at SplashActivity opens its screen in MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    private MainActivity open(String link) {
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, view).setup().get();
        // AppHost.follow takes the activity that SplashActivity starts, which must be
        // MainActivity.
        return AppHost.follow(splash, MainActivity.class);
    }

    private static int selectedTab(MainActivity main) {
        // Returns a menu item id, which the tests compare with the R.id tab ids.
        return ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId();
    }

    @Test
    public void aNewsLinkOpensTheNewsTabAndThatNews() {
        MainActivity main = open("ssoldot://open?type=news&id=1");
        assertEquals(R.id.new_tab, selectedTab(main));
        Intent detail = Screens.started(main, NewsDetailActivity.class);
        assertNotNull(detail);
        // The default of 0 makes a missing id extra fail, because the link's id is 1.
        assertEquals(1, detail.getIntExtra("id", 0));
    }

    @Test
    public void theLinkTypeChoosesTheTabAndALinkWithoutAnIdOpensHome() {
        MainActivity syvevio = open("ssoldot://open?type=syvevio&id=2");
        assertEquals(R.id.syvevio_tab, selectedTab(syvevio));
        assertEquals(2, Screens.started(syvevio, UINewSyvevioDetail.class).getIntExtra("id", 0)); // and the article opens
        MainActivity board = open("ssoldot://open?type=board&id=1");
        assertEquals(R.id.community_tab, selectedTab(board));
        UIBoardDetail post = Screens.fragment(board, UIBoardDetail.class); // and the post opens
        assertNotNull(post);
        // The post loads after the fragment appears, so the test waits until its view shows the
        // post's text.
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(post.getView()).contains("첫 래플 당첨!")));

        // With type news but no id, the link falls back to the home tab and leaves no notification
        // model in the session.
        MainActivity home = open("ssoldot://open?type=news");
        assertEquals(R.id.home_tab, selectedTab(home));
        assertFalse(UserSession.getInstance().hasNotificationModel());
    }

    @Test
    public void aNoticeLinkOpensTheNoticeOnceAndTheNextStartFromTheIconDoesNotReopenIt() {
        MainActivity main = open("ssoldot://open?type=NO_PUBLISH&id=1");
        assertEquals(1, Screens.started(main, UINewNoticeDetail.class).getIntExtra("id", 0));
        // A second start, with null where other tests pass an account's email, stands for a start
        // from the icon with no link.
        MainActivity again = Screens.startMain(backend, null);
        AppHost.idleFor(1_000);
        // Drains every activity the second MainActivity started during the idle. The loop ends
        // when getNextStartedActivity returns null, and none of the drained activities may be the
        // notice detail.
        for (Intent started; (started = shadowOf(again).getNextStartedActivity()) != null; ) {
            assertNotEquals(UINewNoticeDetail.class.getName(), started.getComponent().getClassName());
        }
    }
}
