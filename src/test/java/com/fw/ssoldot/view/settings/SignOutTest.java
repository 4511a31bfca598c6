/*
 * Signs out from my page through the settings icon, the sign-out row and its confirm dialog, then
 * checks the session and the backend. The auth token is saved before signing out so the backend
 * can be asked afterwards whether that token still finds a user.
 */
package com.fw.ssoldot.view.settings;

import static org.junit.Assert.assertNull;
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
import org.robolectric.shadows.ShadowDialog;

import app.core.UserSession;
import stub.backend.BackendServer;

/** Sign out: my page, the settings icon, the "sign out" row and its confirm dialog. */
@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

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
    public void confirmingSignOutEndsTheSessionHereAndOnTheServer() throws Exception {
        MainActivity main = AccountHost.openMyPage(backend, "mina@example.com");
        String token = UserSession.getInstance().getAuthToken();
        AccountHost.click(main, R.id.iv_setting);
        String signOut = main.getString(R.string.sign_out);
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(main).contains(signOut)));
        AccountHost.clickText(main, signOut);
        assertTrue(AppHost.idleUntil(() -> AccountHost.dialogTexts().contains(main.getString(R.string.sign_out_message))));
        // The confirm button carries the same sign-out text as the row, so the click is limited to
        // the dialog's view to avoid hitting the row.
        AccountHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), signOut);
        assertTrue(AppHost.idleUntil(() -> !UserSession.getInstance().hasCurrentUser()));
        // The session's token must be empty rather than null, since isEmpty is called on it.
        assertTrue(UserSession.getInstance().getAuthToken().isEmpty());
        // The saved token no longer finds a user on the backend, so the session ended on the
        // server too.
        assertNull(backend.store().userByToken(token));
    }
}
