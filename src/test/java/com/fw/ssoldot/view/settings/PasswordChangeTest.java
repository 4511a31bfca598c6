/*
 * Drives the password change screen end to end against a stub backend that each test starts fresh
 * and stops afterwards. Each test opens the screen while signed in and fills the three fields
 * through the focus-driven helper. It then checks either the error text under a field or the
 * password the backend has stored, which starts as "secret1". Only a successful change alters the
 * stored value; a refused or unsent change leaves it as it was.
 */
package com.fw.ssoldot.view.settings;

import static org.junit.Assert.assertEquals;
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

/** Password change: settings, "change password", the current, new and repeated password, "done". */
@RunWith(RobolectricTestRunner.class)
public class PasswordChangeTest {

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
     * Signs in, goes through settings to the change-password entry and waits until the
     * current-password field is on screen, so callers can type straight away.
     */
    private MainActivity openPasswordChange() throws Exception {
        MainActivity main = AccountHost.openMyPage(backend, "mina@example.com");
        AccountHost.openSettings(main);
        AccountHost.clickText(main, main.getString(R.string.update_password));
        assertTrue(AppHost.idleUntil(() -> AccountHost.isShown(main, R.id.et_current_pw)));
        return main;
    }

    /** Fills the fields one after another as a person does: each field is checked when the next one takes the focus. */
    private void fill(MainActivity main, String current, String next, String repeated) {
        int[] ids = {R.id.et_current_pw, R.id.et_new_pw, R.id.et_new_pw_check};
        String[] texts = {current, next, repeated};
        for (int i = 0; i < ids.length; i++) AccountHost.type(main, ids[i], texts[i]);
        // Focus moves back to the first field so that the repeated field, which no later field
        // follows, is checked too.
        AccountHost.click(main, R.id.et_current_pw);
    }

    private String password() {
        // Reads the stored password from the stub backend rather than from the screen, so the
        // tests see what was really saved; a missing field reads as an empty string.
        return backend.store().userByEmail("mina@example.com").path("password").asText();
    }

    @Test
    public void aNewPasswordIsSavedAndConfirmed() throws Exception {
        MainActivity main = openPasswordChange();
        fill(main, "secret1", "sneaker12!", "sneaker12!");
        AccountHost.click(main, R.id.tv_complete);
        assertTrue(AppHost.idleUntil(() -> AccountHost.dialogTexts().contains(main.getString(R.string.update_password_success))));
        assertEquals("sneaker12!", password());
    }

    @Test
    public void theFieldsAreCheckedAndAWrongCurrentPasswordIsRefused() throws Exception {
        MainActivity main = openPasswordChange();
        // The repeat differs only in its last character, so only the confirmation error is
        // expected here.
        fill(main, "secret1", "sneaker12!", "sneaker13!");
        assertEquals(main.getString(R.string.update_password_password_confirm_error_invalid),
                AccountHost.text(main, R.id.tv_new_pw_check_error_msg));

        // The new password and its repeat now match, but the new-password field reports a format
        // error for this value.
        fill(main, "secret1", "sneaker", "sneaker");
        assertEquals(main.getString(R.string.update_password_password_error_format), AccountHost.text(main, R.id.tv_new_pw_error_msg));

        // Both new fields pass their checks now, so the request reaches the server, which refuses
        // the wrong current password.
        fill(main, "not-mine", "sneaker12!", "sneaker12!");
        AccountHost.click(main, R.id.tv_complete);
        assertTrue(AppHost.idleUntil(() -> AccountHost.text(main, R.id.tv_current_pw_error_msg)
                .equals(main.getString(R.string.update_password_password_error_incorrect))));
        assertEquals("secret1", password());
    }

    @Test
    public void aMismatchedRepeatIsNotSentAfterTheCurrentPasswordIsTapped() throws Exception {
        MainActivity main = openPasswordChange();
        fill(main, "secret1", "sneaker12!", "sneaker13!");
        AccountHost.click(main, R.id.tv_complete);
        // Waiting until no requests are in flight lets any request that was sent finish before the
        // stored password is compared.
        assertTrue(AppHost.idleUntil(() -> AppHost.requestsInFlight() == 0));
        assertEquals("secret1", password());
    }
}
