/*
 * Tests phone certification for a seeded account that is signed in before each test. The
 * certification popup is opened from an explicit intent, and its button is followed to the
 * certification screen. sendCode types a number, taps send and reads the code the backend stored
 * for it; verify types a code and taps certify. The locale is set to Korea during each test and
 * restored afterwards. One test certifies with the right code; the other checks a wrong code, the
 * send limit and a number held by another account.
 */
package com.fw.ssoldot.view.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/** Phone certification: the prompt a screen shows a user without a phone, then send the code and verify it. */
@RunWith(RobolectricTestRunner.class)
public class PhoneCertificationTest {

    /**
     * Digits only. The field shows the number formatted, while the store is expected to keep these
     * digits.
     */
    private static final String PHONE = "01098765432";

    private BackendServer backend;
    private Locale locale;

    @Before
    public void signInJun() throws Exception {
        backend = AppHost.startBackend();
        // The account starts with no phone, as the last assertion of the refusal test shows.
        AccountHost.signIn(backend, "jun@example.com");
        // The number field formats as the phone's country does (010-9876-5432 in Korea).
        locale = Locale.getDefault();
        Locale.setDefault(Locale.KOREA);
    }

    @After
    public void stopBackend() {
        Locale.setDefault(locale);
        AppHost.stop(backend);
    }

    private UIPhoneAuthentication openCertification() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UIPhoneAuthenticationPopup.class);
        UIPhoneAuthenticationPopup popup = Robolectric.buildActivity(UIPhoneAuthenticationPopup.class, intent).setup().get();
        AccountHost.click(popup, R.id.authButton);
        return AppHost.follow(popup, UIPhoneAuthentication.class);
    }

    /**
     * Returns null when no code reaches the store in time, since the poll's result is not asserted
     * here.
     */
    private String sendCode(UIPhoneAuthentication screen, String phone) {
        // Emptied first: the number field's formatter stops formatting when formatted text is replaced at once.
        AccountHost.type(screen, R.id.et_phone_number, "");
        AccountHost.type(screen, R.id.et_phone_number, phone);
        AccountHost.click(screen, R.id.btn_send_certify);
        String[] code = new String[1];
        AppHost.idleUntil(() -> (code[0] = backend.store().phoneCode(phone)) != null);
        return code[0];
    }

    private void verify(UIPhoneAuthentication screen, String code) {
        AccountHost.type(screen, R.id.et_authentication_number, code);
        AccountHost.click(screen, R.id.btn_certify);
    }

    @Test
    public void theCodeSentToThePhoneCertifiesIt() {
        UIPhoneAuthentication screen = openCertification();
        String code = sendCode(screen, PHONE);
        verify(screen, code);
        // Success finishes the screen and shows the success toast, and the number is then saved on
        // the account.
        assertTrue(AppHost.idleUntil(screen::isFinishing));
        assertEquals(screen.getString(R.string.auth_success), ShadowToast.getTextOfLatestToast());
        assertEquals(PHONE, backend.store().userByEmail("jun@example.com").path("phone").asText());
    }

    @Test
    public void aWrongCodeTooManySendsAndATakenNumberAreRefused() {
        UIPhoneAuthentication screen = openCertification();
        String code = sendCode(screen, PHONE);
        // Picks a code sure to differ from the sent one: 12345, or 54321 when 12345 is the code
        // that was sent.
        verify(screen, "12345".equals(code) ? "54321" : "12345");
        assertTrue(AppHost.idleUntil(() -> AccountHost.dialogTexts().contains(screen.getString(R.string.updatePhone_error_incorrect))));

        // Three more sends to the same number, after the one in sendCode, bring up the send-limit
        // dialog.
        AccountHost.click(screen, R.id.btn_send_certify);
        AccountHost.click(screen, R.id.btn_send_certify);
        AccountHost.click(screen, R.id.btn_send_certify);
        assertTrue(AppHost.idleUntil(() -> AccountHost.dialogTexts().contains(screen.getString(R.string.auth_count_max))));

        // A second number, which sendCode types into a field it empties first. The test expects
        // the duplicate dialog, so the seeded data must hold this number on another account.
        String other = sendCode(screen, "01012345678");
        verify(screen, other);
        assertTrue(AppHost.idleUntil(() -> AccountHost.dialogTexts().contains(screen.getString(R.string.authentication_error_duplicate))));
        assertFalse(screen.isFinishing());
        // None of the refused attempts stored a phone on the account.
        assertEquals("", backend.store().userByEmail("jun@example.com").path("phone").asText());
    }
}
