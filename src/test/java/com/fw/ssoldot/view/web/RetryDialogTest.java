/*
 * Tests the retry dialog. The stub backend is stopped before a screen makes its first requests,
 * then restarted on the same port with the default seed before retry is tapped. One test does this
 * at app start from the splash screen, the other on the brand list.
 */
package com.fw.ssoldot.view.web;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.activity.SplashActivity;
import com.fw.ssoldot.view.brand.BrandListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.BackendServer;
import stub.backend.Store;

/** A request that cannot reach the server shows the app's retry dialog; retry sends it again once the server is back. */
@RunWith(RobolectricTestRunner.class)
public class RetryDialogTest {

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
    public void theAppStartedWhileTheServerIsDownOffersRetryAndGoesOnOnceItIsBack() throws Exception {
        // Kept so that the server comes back at the address the app already uses.
        int port = backend.port();
        AppHost.stop(backend);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog shows the retry label. It is polled because it appears only after the failed
        // request.
        assertTrue(AppHost.idleUntil(() -> AccountHost.dialogTexts().contains("다시 시도")));

        backend = BackendServer.start(port, Store.DEFAULT_SEED);
        // The retry action is the dialog's negative button.
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_NEGATIVE));
        // After the retry, the splash screen goes on to the main screen.
        assertNotNull(AppHost.follow(splash, MainActivity.class));
    }

    @Test
    public void aFailedRequestOffersRetryAndRetryLoadsTheScreen() throws Exception {
        int port = backend.port();
        AppHost.stop(backend);
        BrandListActivity brands = Robolectric.buildActivity(BrandListActivity.class).setup().get();
        // Here the dialog also carries the connection-error title.
        assertTrue(AppHost.idleUntil(() -> AccountHost.dialogTexts().contains("연결 오류")));
        assertTrue(AccountHost.dialogTexts().contains("다시 시도"));

        backend = BackendServer.start(port, Store.DEFAULT_SEED);
        Dialog dialog = ShadowDialog.getLatestDialog();
        Screens.tap(((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE));
        // The retried request fills the list with a brand from the default seed.
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(brands).contains("Nike")));
    }
}
