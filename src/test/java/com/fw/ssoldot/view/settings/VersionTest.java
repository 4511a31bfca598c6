/*
 * Checks the version screen reached from settings. It shows the version string built from
 * "1.11.13" and hides the mode-change option until the app icon has been tapped eleven times.
 * Choosing that option restarts the app: SplashActivity starts, the main activity finishes, the
 * signed-in user is cleared and COMPILE_MODE is stored as 0.
 */
package com.fw.ssoldot.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.activity.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.constants.PreferenceKey;
import app.core.PrefStore;
import app.core.UserSession;
import stub.backend.BackendServer;

/** Version: settings, "version"; the version shown, and the hidden environment switch behind eleven taps on the app icon. */
@RunWith(RobolectricTestRunner.class)
public class VersionTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        // The test stores 0 under COMPILE_MODE, so the value is set back to 1, the default the
        // test reads with, before the backend stops.
        PrefStore.getInstance().setInt(PreferenceKey.COMPILE_MODE, 1);
        AppHost.stop(backend);
    }

    @Test
    public void elevenTapsOnTheIconShowTheModeSwitchWhichRestartsTheAppSignedOut() throws Exception {
        MainActivity main = AccountHost.openMyPage(backend, "mina@example.com");
        AccountHost.openSettings(main);
        AccountHost.clickText(main, main.getString(R.string.version));
        assertTrue(AppHost.idleUntil(() -> AccountHost.isShown(main, R.id.app_icon)));
        assertTrue(AppHost.visibleTexts(main).contains(main.getString(R.string.curr_version, "1.11.13")));
        String change = main.getString(R.string.version_change_mode);
        assertFalse(AppHost.visibleTexts(main).contains(change));

        for (int i = 0; i < 11; i++) AccountHost.click(main, R.id.app_icon);
        // After the eleventh tap the screen names the current mode, here RELEASE_MODE.
        assertTrue(AppHost.visibleTexts(main).contains("current: RELEASE_MODE"));
        AccountHost.clickText(main, change);
        assertNotNull(Screens.started(main, SplashActivity.class));
        assertTrue(main.isFinishing());
        assertFalse(UserSession.getInstance().hasCurrentUser());
        assertEquals(0, PrefStore.getInstance().getInt(PreferenceKey.COMPILE_MODE, 1));
    }
}
