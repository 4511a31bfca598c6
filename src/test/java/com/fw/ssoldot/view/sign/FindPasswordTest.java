/*
 * Tests the find-password flow against the stub backend, opening the sign-in popup directly from
 * an explicit intent. openFindPassword taps the popup's link and follows it to the email form;
 * error reads that form's error label. One test sends a known email, then checks the sent screen
 * and that the stored password changed. The other test walks three refused inputs in turn on the
 * same screen.
 */
package com.fw.ssoldot.view.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendServer;

/** Find password: the sign-in popup's "find password" link, the email form, the "mail sent" screen. */
@RunWith(RobolectricTestRunner.class)
public class FindPasswordTest {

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
     * Each call builds a new popup; the form it returns is the activity that the popup started.
     */
    private UIFindPassword openFindPassword() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UINewSignInPopup.class);
        UINewSignInPopup popup = Robolectric.buildActivity(UINewSignInPopup.class, intent).setup().get();
        AccountHost.click(popup, R.id.tv_find_password);
        return AppHost.follow(popup, UIFindPassword.class);
    }

    private String error(UIFindPassword screen) {
        return ((TextView) screen.findViewById(R.id.tv_find_pw_email_error)).getText().toString();
    }

    @Test
    public void aKnownEmailGetsANewPasswordMailed() {
        UIFindPassword screen = openFindPassword();
        AccountHost.type(screen, R.id.et_find_pw_email, "mina@example.com");
        AccountHost.click(screen, R.id.btn_find_pw_confirm);
        UIFindPasswordSuccess sent = AppHost.follow(screen, UIFindPasswordSuccess.class);
        assertTrue(screen.isFinishing());
        assertTrue(AppHost.visibleTexts(sent).contains(sent.getString(R.string.find_password_send_email, "mina@example.com")));
        // The stored password no longer equals the seeded one, so the server set a new one.
        assertNotEquals("secret1", backend.store().userByEmail("mina@example.com").path("password").asText());
    }

    @Test
    public void theEmailIsCheckedBeforeSendingAndAnUnknownOneIsRefused() {
        UIFindPassword screen = openFindPassword();
        AccountHost.click(screen, R.id.btn_find_pw_confirm);
        // An empty email is refused on the screen itself, without waiting for the server.
        assertEquals(screen.getString(R.string.sign_in_email_error_empty), error(screen));

        // Without an at sign, the format check refuses the address.
        AccountHost.type(screen, R.id.et_find_pw_email, "mina.example.com");
        AccountHost.click(screen, R.id.btn_find_pw_confirm);
        assertEquals(screen.getString(R.string.email_type_error_detail), error(screen));

        // The server's "no such account" is an answer, not a network error: the screen stays, without the retry dialog.
        AccountHost.type(screen, R.id.et_find_pw_email, "nobody@example.com");
        AccountHost.click(screen, R.id.btn_find_pw_confirm);
        // Nothing visible changes on this path, so there is no condition to poll. One second of
        // idling gives the server's answer time to arrive.
        AppHost.idleFor(1_000);
        assertFalse(AccountHost.dialogTexts().contains(screen.getString(R.string.error_retry_message)));
        // No activity was started and the screen stays open, so the refusal did not count as a
        // success.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        // The known account's password is untouched by the refused request.
        assertEquals("secret1", backend.store().userByEmail("mina@example.com").path("password").asText());
    }
}
