/*
 * Changes the signed-in account's phone number through phone authentication against the stub
 * backend. The test types a new number, requests a code, reads that code from the backend store,
 * enters it, and presses the success dialog's check button. Only then must the screen finish, with
 * both the stored user and the session holding the new number. The default locale is set to Korea
 * before the test and restored after it.
 */
package com.fw.ssoldot.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.view.sign.UIPhoneAuthentication;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.UserSession;
import stub.backend.BackendServer;

/** Phone number change: settings' "change phone number" row, a code sent to the new number, its confirmation dialog. */
@RunWith(RobolectricTestRunner.class)
public class PhoneChangeTest {

    private static final String PHONE = "01077778888";

    private BackendServer backend;
    /**
     * Holds the default locale from before the test, so stopBackend can put it back for later
     * tests.
     */
    private Locale locale;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
        // The number field formats as the phone's country does.
        locale = Locale.getDefault();
        Locale.setDefault(Locale.KOREA);
    }

    @After
    public void stopBackend() {
        Locale.setDefault(locale);
        AppHost.stop(backend);
    }

    @Test
    public void theCertifiedNewNumberReplacesTheOldOne() throws Exception {
        MainActivity main = AccountHost.openMyPage(backend, "mina@example.com");
        String before = backend.store().userByEmail("mina@example.com").path("phone").asText();
        AccountHost.openSettings(main);
        AccountHost.clickText(main, main.getString(R.string.updatePhone));
        UIPhoneAuthentication phone = AppHost.follow(main, UIPhoneAuthentication.class);

        AccountHost.type(phone, R.id.et_phone_number, PHONE);
        AccountHost.click(phone, R.id.btn_send_certify);
        String[] code = new String[1];
        // The code is read from the backend store; the one-element array lets the lambda hand it
        // out of the wait.
        assertTrue(AppHost.idleUntil(() -> (code[0] = backend.store().phoneCode(PHONE)) != null));
        AccountHost.type(phone, R.id.et_authentication_number, code[0]);
        AccountHost.click(phone, R.id.btn_certify);
        assertTrue(AppHost.idleUntil(() -> AccountHost.dialogTexts().contains(phone.getString(R.string.auth_success))));
        // Showing the success dialog alone does not close the screen; the check button pressed
        // below does.
        assertFalse(phone.isFinishing());
        AccountHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), phone.getString(R.string.check));

        assertTrue(AppHost.idleUntil(phone::isFinishing));
        assertEquals(PHONE, backend.store().userByEmail("mina@example.com").path("phone").asText());
        assertEquals(PHONE, UserSession.getInstance().getCurrentUser().getPhone());
        // Makes sure the test would not pass if the account already had this number.
        assertFalse(PHONE.equals(before));
    }
}
