/*
 * Checks the settings switch that makes item prices public, following each change through to the
 * stub backend's user record. The first switch-off starts a question activity. The test builds
 * that activity from the started intent, answers it, and hands its result back to the settings
 * screen itself, since Robolectric does not deliver activity results on its own. After that,
 * switches go straight to the server, and the switch must still show the saved value after a visit
 * to another screen.
 */
package com.fw.ssoldot.view.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.view.common.UIItemOpenPrivate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

/** The settings menu's item-price switch: the first switch-off asks once (UIItemOpenPrivate), later switches go straight to the server. */
@RunWith(RobolectricTestRunner.class)
public class PriceVisibilityTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    private boolean priceOpen() {
        // A user record without this field counts as public, which matches the switch starting
        // checked.
        return backend.store().userByEmail("mina@example.com").path("isPriceOpen").asBoolean(true);
    }

    @Test
    public void thePriceIsHiddenAfterTheOneTimeQuestionAndShownAgain() throws Exception {
        MainActivity main = AccountHost.openMyPage(backend, "mina@example.com");
        AccountHost.openSettings(main);
        String label = main.getString(R.string.item_setting_price_public);
        assertTrue(AccountHost.toggleBeside(main, label).isChecked());

        AccountHost.clickText(main, label);
        // The intent the settings screen started for the question; building the popup from it
        // gives the popup the same extras.
        Intent ask = Screens.started(main, UIItemOpenPrivate.class);
        UIItemOpenPrivate popup = Robolectric.buildActivity(UIItemOpenPrivate.class, ask).setup().get();
        AccountHost.click(popup, R.id.private_button);
        assertTrue(popup.isFinishing());
        // Delivers the popup's result code and data to the settings screen, as the system would
        // when the popup closes.
        shadowOf(main).receiveResult(ask, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        assertTrue(AppHost.idleUntil(() -> !priceOpen()));
        assertFalse(AccountHost.toggleBeside(main, label).isChecked());

        AccountHost.clickText(main, label);
        assertTrue(AppHost.idleUntil(this::priceOpen));
        assertTrue(AccountHost.toggleBeside(main, label).isChecked());
        AccountHost.clickText(main, label);
        assertTrue(AppHost.idleUntil(() -> !priceOpen()));
        // Neither later switch-off started another activity, so the question is asked only once.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void theSwitchShowsTheSavedValueAfterANoticesVisit() throws Exception {
        MainActivity main = AccountHost.openMyPage(backend, "mina@example.com");
        AccountHost.openSettings(main);
        String label = main.getString(R.string.item_setting_price_public);
        AccountHost.clickText(main, label);
        Intent ask = Screens.started(main, UIItemOpenPrivate.class);
        UIItemOpenPrivate popup = Robolectric.buildActivity(UIItemOpenPrivate.class, ask).setup().get();
        AccountHost.click(popup, R.id.private_button);
        shadowOf(main).receiveResult(ask, shadowOf(popup).getResultCode(), shadowOf(popup).getResultIntent());
        assertTrue(AppHost.idleUntil(() -> !priceOpen()));
        AccountHost.clickText(main, label);
        assertTrue(AppHost.idleUntil(this::priceOpen));

        // After a visit to notices and a tap on its back button, the switch is read again and must
        // show public, the value saved by the last toggle.
        AccountHost.clickText(main, main.getString(R.string.notices));
        // The notice title comes from the stub's data; waiting for it shows the notices screen has
        // loaded before back is tapped.
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(main).contains("서비스 점검 안내")));
        Screens.tap(Screens.fragment(main, UINotice.class).getView().findViewById(R.id.back_button));
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(main).contains(label)));
        assertTrue(AccountHost.toggleBeside(main, label).isChecked());
    }
}
