/*
 * Opens the notices list from settings against the stub backend and waits until two notice titles
 * from the backend are visible. It then taps one and follows the tap to UINewNoticeDetail, which
 * must show the same title.
 */
package com.fw.ssoldot.view.settings;

import static org.junit.Assert.assertTrue;

import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

/** Notices: settings, "notices", the list from the server and a notice's own screen. */
@RunWith(RobolectricTestRunner.class)
public class NoticesTest {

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
    public void theListShowsTheNoticesAndATapOpensOne() throws Exception {
        MainActivity main = AccountHost.openMyPage(backend, "mina@example.com");
        AccountHost.openSettings(main);
        AccountHost.clickText(main, main.getString(R.string.notices));
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(main).contains("서비스 점검 안내")
                && AppHost.visibleTexts(main).contains("개인정보처리방침 개정 안내")));
        AccountHost.clickText(main, "서비스 점검 안내");
        // The detail screen is reached through follow, and its title is waited for the same way
        // the list's titles were.
        UINewNoticeDetail detail = AppHost.follow(main, UINewNoticeDetail.class);
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(detail).contains("서비스 점검 안내")));
    }
}
