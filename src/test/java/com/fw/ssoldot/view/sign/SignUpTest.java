/*
 * Tests the sign-up form, opened from a sign-in popup built directly with an explicit intent. fill
 * types all four fields. Later cases call it again on the same form, so each case runs on the
 * values it sets. A valid form with both agreements ticked creates the account, signs it in and
 * moves on to phone certification. The second test meets each refusal in turn: first the form's
 * own checks, then the server's error codes.
 */
package com.fw.ssoldot.view.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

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

import app.core.UserSession;
import stub.backend.BackendServer;

/** Sign up: the sign-in popup's "sign up" row opens the form; the server's error codes come back as dialogs. */
/* A tall screen, so that the form's input and agreement rows are both laid out. */
@RunWith(RobolectricTestRunner.class)
public class SignUpTest {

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
     * The form it returns is the activity that the popup's sign-up row started.
     */
    private UINewSignUp openSignUpForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UINewSignInPopup.class);
        UINewSignInPopup popup = Robolectric.buildActivity(UINewSignInPopup.class, intent).setup().get();
        AccountHost.click(popup, R.id.ll_sign_up);
        return AppHost.follow(popup, UINewSignUp.class);
    }

    private void fill(UINewSignUp form, String email, String name, String password, String confirm) {
        AccountHost.type(form, R.id.et_email, email);
        AccountHost.type(form, R.id.et_name, name);
        AccountHost.type(form, R.id.et_password, password);
        AccountHost.type(form, R.id.et_password_confirm, confirm);
    }

    @Test
    public void aNewAccountIsCreatedAndGoesOnToPhoneCertification() {
        UINewSignUp form = openSignUpForm();
        fill(form, "hana@example.com", "hana", "sneaker12!", "sneaker12!");
        AccountHost.click(form, R.id.check_box1);
        AccountHost.click(form, R.id.check_box2);
        AccountHost.click(form, R.id.button);
        UIPhoneAuthentication phone = AppHost.follow(form, UIPhoneAuthentication.class);
        // The form finishes as the certification screen opens, and that screen shows the step
        // count 2/2.
        assertTrue(form.isFinishing());
        assertTrue(AppHost.visibleTexts(phone).contains("2/2"));
        assertNotNull(backend.store().userByEmail("hana@example.com"));
        // The session holds the new user, and its token maps in the store to the same record, so
        // the app signed in with what the server issued.
        assertEquals("hana", UserSession.getInstance().getCurrentUser().getName());
        assertEquals(backend.store().userByEmail("hana@example.com"),
                backend.store().userByToken(UserSession.getInstance().getAuthToken()));
    }

    @Test
    public void theFormsRulesAndTheServersErrorCodesAreShownAsDialogs() {
        UINewSignUp form = openSignUpForm();
        // The form's format check refuses this password. The dialog is already there without
        // idling, so the check runs before any request is sent.
        fill(form, "hana@example.com", "hana", "sneaker", "sneaker");
        AccountHost.click(form, R.id.button);
        assertTrue(AccountHost.dialogTexts().contains(form.getString(R.string.sign_up_password_error_format)));

        // The confirmation differs from the password by one character.
        fill(form, "hana@example.com", "hana", "sneaker12!", "sneaker13!");
        AccountHost.click(form, R.id.button);
        assertTrue(AccountHost.dialogTexts().contains(form.getString(R.string.sign_up_password_confirm_error)));

        // The agreements are still unticked here, so a form that is otherwise valid is refused for
        // them.
        fill(form, "hana@example.com", "hana", "sneaker12!", "sneaker12!");
        AccountHost.click(form, R.id.button);
        assertTrue(AccountHost.dialogTexts().contains(form.getString(R.string.sign_up_agree_error)));

        // Both boxes are ticked once and stay ticked for the server cases below.
        AccountHost.click(form, R.id.check_box1);
        AccountHost.click(form, R.id.check_box2);
        // This email belongs to a seeded account, so the server refuses it. The dialog is polled
        // because it follows a request.
        fill(form, "jun@example.com", "hana", "sneaker12!", "sneaker12!");
        AccountHost.click(form, R.id.button);
        assertTrue(AppHost.idleUntil(() -> AccountHost.dialogTexts().contains(form.getString(R.string.sign_up_email_error_user))));

        // A new email with a name that is already taken gives the duplicate-name dialog.
        fill(form, "hana@example.com", "jun", "sneaker12!", "sneaker12!");
        AccountHost.click(form, R.id.button);
        assertTrue(AppHost.idleUntil(() -> AccountHost.dialogTexts().contains(form.getString(R.string.sign_up_name_error_duplicate))));
        // None of the refusals closed the form or created the account.
        assertFalse(form.isFinishing());
        assertNull(backend.store().userByEmail("hana@example.com"));
    }
}
