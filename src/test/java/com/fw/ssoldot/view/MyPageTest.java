/*
 * Checks the my tab of MainActivity for a signed-in member and for a guest, each against its own
 * BackendServer. The first test waits for mina's follow counts and name, then for her wrote-count
 * text. The second test opens the tab as a guest, waits for the login row and follows its tap into
 * the sign-in popup.
 */
package com.fw.ssoldot.view;

import static org.junit.Assert.assertTrue;

import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.activity.SplashActivity;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

/** My page: the my tab of MainActivity shows the signed-in user's header, follow counts and tab counts. */
@RunWith(RobolectricTestRunner.class)
public class MyPageTest {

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
    public void theMyTabShowsTheProfileWithItsCounts() throws Exception {
        // AccountHost signs mina in against this backend and opens MainActivity on the my tab.
        MainActivity main = AccountHost.openMyPage(backend, "mina@example.com");
        // mina has one follower (jun), follows nobody and follows two brands; she wrote one board post.
        assertTrue(AppHost.idleUntil(() -> AccountHost.text(main, R.id.tv_follower_count).equals("1")
                && AccountHost.text(main, R.id.tv_following_count).equals("0")
                && AccountHost.text(main, R.id.tv_follow_brand_count).equals("2")));
        assertTrue(AppHost.visibleTexts(main).contains("mina"));
        // Formats the wrote-count string resource with 1, mina's single post. The expected text
        // therefore follows whatever wording the resource has.
        String wrote = String.format(main.getString(R.string.mypage_tab_wrote_count), 1);
        // The count arrives after the profile, so the test waits for the formatted text rather
        // than checking it once.
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(main).contains(wrote)));
    }

    @Test
    public void aGuestGetsTheSignInRowThatOpensTheSignInPopup() {
        // No sign-in comes first, so this start runs as a guest.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = AppHost.follow(splash, MainActivity.class);
        AccountHost.clickText(main, main.getString(R.string.tab_mypage));
        assertTrue(AppHost.idleUntil(() -> AccountHost.isShown(main, R.id.tv_login)));
        AccountHost.click(main, R.id.tv_login);
        // Passes only if tapping the login row starts UINewSignInPopup.
        AppHost.follow(main, UINewSignInPopup.class);
    }
}
