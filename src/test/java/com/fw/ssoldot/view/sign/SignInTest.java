/*
 * Tests email sign-in through the popup and the form it leads to, against a stub backend where the
 * seeded accounts sign in with "secret1" and "secret2". openSignInForm builds the popup, taps its
 * sign-in button and follows to the started form, after which the popup finishes. A successful
 * sign-in is read from UserSession, from the backend's token lookup and from the email saved under
 * AUTH_EMAIL. The popup shows that saved email on a later visit, and the form fills it in.
 */
package com.fw.ssoldot.view.sign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.constants.PreferenceKey;
import app.core.PrefStore;
import app.core.UserSession;
import stub.backend.BackendServer;

/** Sign in: the popup the app opens for a guest (MainNavigator.openLogin, the my page's sign-in row), then the email form. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    private UINewSignIn openSignInForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UINewSignInPopup.class);
        UINewSignInPopup popup = Robolectric.buildActivity(UINewSignInPopup.class, intent).setup().get();
        // When an email was saved by an earlier sign-in, the popup must show it before the form
        // opens.
        String saved = PrefStore.getInstance().getString(PreferenceKey.AUTH_EMAIL);
        if (!saved.isEmpty()) assertTrue(AppHost.visibleTexts(popup).contains(saved));
        AccountHost.click(popup, R.id.btn_sign_in);
        UINewSignIn form = AppHost.follow(popup, UINewSignIn.class);
        // The popup finishes as the form opens, so only the form is left for the tests.
        assertTrue(popup.isFinishing());
        return form;
    }

    /** Taps "sign in" until the form sends (the email's format is checked on its own tap first). */
    private void submit(UINewSignIn form, String email, String password) {
        AccountHost.type(form, R.id.et_sign_in_email, email);
        AccountHost.type(form, R.id.et_sign_in_password, password);
        AccountHost.click(form, R.id.btn_sign_in);
        AccountHost.click(form, R.id.btn_sign_in);
    }

    private String error(UINewSignIn form) {
        return ((TextView) form.findViewById(R.id.tv_sign_in_error)).getText().toString();
    }

    @Test
    public void theRightPasswordSignsInAndClosesTheForm() {
        UINewSignIn form = openSignInForm();
        submit(form, "mina@example.com", "secret1");
        assertTrue(AppHost.idleUntil(form::isFinishing));
        assertEquals("mina@example.com", UserSession.getInstance().getCurrentUser().getEmail());
        // The token the session holds must map to the same user on the backend.
        assertEquals(backend.store().userByEmail("mina@example.com"),
                backend.store().userByToken(UserSession.getInstance().getAuthToken()));
        assertEquals("mina@example.com", PrefStore.getInstance().getString(PreferenceKey.AUTH_EMAIL));
    }

    @Test
    public void aWrongPasswordShowsTheFailureAndTheFieldRulesComeFirst() {
        UINewSignIn form = openSignInForm();
        // Each tap stops at the first failing rule: an empty email first, then a bad format, then
        // an empty password.
        AccountHost.click(form, R.id.btn_sign_in);
        assertEquals(form.getString(R.string.sign_in_email_error_empty), error(form));

        AccountHost.type(form, R.id.et_sign_in_email, "mina@example");
        AccountHost.click(form, R.id.btn_sign_in);
        assertEquals(form.getString(R.string.email_type_error_detail), error(form));

        // A valid email still needs two taps: the first passes the email check, and the second
        // reaches the password check and reports it empty.
        AccountHost.type(form, R.id.et_sign_in_email, "mina@example.com");
        AccountHost.click(form, R.id.btn_sign_in);
        AccountHost.click(form, R.id.btn_sign_in);
        assertEquals(form.getString(R.string.sign_in_password_error_empty), error(form));

        AccountHost.type(form, R.id.et_sign_in_password, "wrong-password");
        // A non-empty password lets the request go out; the server's refusal shows the failure
        // text, keeps the form open and leaves no user signed in.
        AccountHost.click(form, R.id.btn_sign_in);
        assertTrue(AppHost.idleUntil(() -> error(form).equals(form.getString(R.string.sign_in_fail))));
        assertFalse(form.isFinishing());
        assertNull(UserSession.getInstance().getCurrentUser());
    }

    @Test
    public void aSavedEmailIsShownAndSignsInWithOneTap() {
        PrefStore.getInstance().setString(PreferenceKey.AUTH_EMAIL, "jun@example.com");
        UINewSignIn form = openSignInForm();
        // The saved email is already filled in, so a single tap with the password sends the
        // request.
        assertEquals("jun@example.com", ((TextView) form.findViewById(R.id.et_sign_in_email)).getText().toString());
        AccountHost.type(form, R.id.et_sign_in_password, "secret2");
        AccountHost.click(form, R.id.btn_sign_in);
        assertTrue(AppHost.idleUntil(form::isFinishing));
        assertEquals("jun", UserSession.getInstance().getCurrentUser().getName());
    }

    @Test
    public void signingInThroughTheTermsDialogFillsMyPageAsThePlainSignInDoes() {
        // The account is made to need the terms again, so signing in shows the agreement dialog
        // before the form closes.
        backend.store().userByEmail("mina@example.com").put("isAgreed", false);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // MainActivity is built from the intent the splash screen started, as in a cold start.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class, Screens.started(splash, MainActivity.class)).setup();
        MainActivity main = app.get();
        UINewSignInPopup popup = AccountHost.openSignInPopup(app);
        AccountHost.click(popup, R.id.btn_sign_in);
        UINewSignIn form = AppHost.follow(popup, UINewSignIn.class);
        submit(form, "mina@example.com", "secret1");
        assertTrue(AppHost.idleUntil(() -> AccountHost.dialogTexts().contains(form.getString(R.string.agreed))));
        // Taps the agree text inside the latest dialog's own window, where that text lives.
        AccountHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), form.getString(R.string.agreed));
        assertTrue(AppHost.idleUntil(form::isFinishing));
        // Back on my page: mina has one follower.
        app.resume();
        // The follower count comes from the backend, so this proves the page loaded the signed-in
        // user's data after the dialog path.
        assertTrue(AppHost.idleUntil(() -> "1".equals(AccountHost.text(main, R.id.tv_follower_count))));
    }
}
