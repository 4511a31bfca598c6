/*
 * Checks the step from the detail's order button to the size options, and on to payment, against a
 * backend started per test. The shared helper opens item 1 of brand 1, waits until its price is
 * shown, and taps the status view. Each test then expects a different next screen or dialog,
 * depending on who is signed in.
 */
package com.fw.ssoldot.view.limited;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.model2.LimitedOptionInfo;
import stub.backend.BackendServer;

/** Ordering a limited item (item 1, 209,000원, sizes 260/270 open and 280 sold out): the order button and the size pick. */
@RunWith(RobolectricTestRunner.class)
public class LimitedOrderTest {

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
     * Returns the detail so that the caller can check what the tap started.
     */
    private UILimitedDetail openDetailAndOrder() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UILimitedDetail.class)
                .putExtra("brandId", 1).putExtra("itemId", 1);
        UILimitedDetail detail = Robolectric.buildActivity(UILimitedDetail.class, intent).setup().get();
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(detail).contains("209,000원")));
        Screens.tap(detail.findViewById(R.id.tv_status));
        return detail;
    }


    @Test
    public void theOrderButtonOpensTheSizesWithTheFirstOpenOneChosenAndConfirmGoesToPayment() {
        AccountHost.signInFetchingProfile(backend, backend.store().userByEmail("mina@example.com"));
        UILimitedDetail detail = openDetailAndOrder();
        UILimitedOrderOption option = AppHost.follow(detail, UILimitedOrderOption.class);
        // All three sizes are listed, including 280, which is sold out.
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(option).containsAll(List.of("260", "270", "280"))));
        assertTrue(AppHost.visibleTexts(option).contains("209,000원"));
        // Confirm is enabled right away because the first open size, 260, is already chosen.
        assertTrue(option.findViewById(R.id.confirmButton).isEnabled());

        Screens.tap(option.findViewById(R.id.confirmButton));
        // A one-element array lets the lambda keep the started intent for the checks below.
        Intent[] pay = new Intent[1];
        assertTrue(AppHost.idleUntil(() -> (pay[0] = shadowOf(option).getNextStartedActivity()) != null));
        assertEquals(UILimitedPay.class.getName(), pay[0].getComponent().getClassName());
        // 11 is the option id of the preselected first open size, passed on as a serialized
        // LimitedOptionInfo.
        assertEquals(11, ((LimitedOptionInfo) pay[0].getSerializableExtra("optionSizeInfo")).getOptionId());
        assertEquals(1, pay[0].getIntExtra("itemId", 0));
    }

    @Test
    public void signedOutOrBlockedUsersDoNotReachTheSizes() {
        // With no session the order tap asks the user to sign in.
        UILimitedDetail signedOut = openDetailAndOrder();
        AppHost.follow(signedOut, UINewSignInPopup.class);

        // The profile now carries a block date, so ordering is refused by a dialog showing that
        // date rewritten with dots, year first.
        AccountHost.signInFetchingProfile(backend, backend.store().userByEmail("mina@example.com").put("blockDate", "2027-01-31T00:00:00.000Z"));
        UILimitedDetail blocked = openDetailAndOrder();
        String message = String.format(blocked.getString(R.string.blocked_user_restrict), "2027.01.31");
        assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message)));
        // The blocked user gets only the dialog, and no size screen is started.
        assertNull(shadowOf(blocked).getNextStartedActivity());
    }
}
