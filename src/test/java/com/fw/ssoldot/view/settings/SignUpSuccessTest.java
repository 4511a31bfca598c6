/*
 * Runs the whole sign-up path in one Robolectric test against the stub backend, which is started
 * before each test and stopped after it. The splash screen leads to the main screen, whose sign-in
 * popup opens the sign-up form, which leads to phone certification and then the success screen.
 * The texted code is read straight from the backend's store rather than from a phone. The default
 * locale is switched to Korea for the test and put back afterwards. Each step follows the screen
 * the previous step started, so the calls must keep the order of the screens.
 */
package com.fw.ssoldot.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.activity.SplashActivity;
import com.fw.ssoldot.view.sign.UINewSignInPopup;
import com.fw.ssoldot.view.sign.UINewSignUp;
import com.fw.ssoldot.view.sign.UINewSignUpSuccess;
import com.fw.ssoldot.view.sign.UIPhoneAuthentication;

import java.util.Locale;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import stub.backend.BackendServer;

/** Sign-up success: from my page's sign-in prompt, the sign-up form, the phone certification it leads to, then the success screen and its start button, back to my page. */
@RunWith(RobolectricTestRunner.class)
public class SignUpSuccessTest {

    /**
     * Started fresh for each test; assertions read users and sent codes from its store.
     */
    private BackendServer backend;

    /**
     * The JVM-wide default locale found before the test, kept so teardown can put it back.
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
        // Restored so that tests run later in the same JVM don't inherit the Korean locale.
        Locale.setDefault(locale);
        AppHost.stop(backend);
    }

    @Test
    public void aCertifiedNewMemberSeesTheSuccessScreenAndStartsOnMyPageWithTheirCounts() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The controller is kept, not just the activity, so the main screen can be resumed once
        // the success screen finishes.
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class, Screens.started(splash, MainActivity.class)).setup();
        MainActivity main = app.get();
        UINewSignInPopup popup = AccountHost.openSignInPopup(app);
        AccountHost.click(popup, R.id.ll_sign_up);
        UINewSignUp form = AppHost.follow(popup, UINewSignUp.class);
        AccountHost.type(form, R.id.et_email, "hana@example.com");
        AccountHost.type(form, R.id.et_name, "hana");
        AccountHost.type(form, R.id.et_password, "sneaker12!");
        AccountHost.type(form, R.id.et_password_confirm, "sneaker12!");
        AccountHost.click(form, R.id.check_box1);
        AccountHost.click(form, R.id.check_box2);
        AccountHost.click(form, R.id.button);
        UIPhoneAuthentication phone = AppHost.follow(form, UIPhoneAuthentication.class);

        AccountHost.type(phone, R.id.et_phone_number, "01055556666");
        AccountHost.click(phone, R.id.btn_send_certify);
        // A one-slot array lets the polling lambda hand the code out. idleUntil keeps running the
        // app until the store holds a code for the number, and the assertion fails if none ever
        // appears.
        String[] code = new String[1];
        assertTrue(AppHost.idleUntil(() -> (code[0] = backend.store().phoneCode("01055556666")) != null));
        AccountHost.type(phone, R.id.et_authentication_number, code[0]);
        AccountHost.click(phone, R.id.btn_certify);

        UINewSignUpSuccess success = AppHost.follow(phone, UINewSignUpSuccess.class);
        // The certification is saved on the server's record of the new account, in the digits-only
        // form that was typed.
        assertEquals("01055556666", backend.store().userByEmail("hana@example.com").path("phone").asText());
        AccountHost.clickText(success, success.getString(R.string.guide_on_boarding));
        assertTrue(success.isFinishing());
        // Back on my page: the new member's numbers (none yet) show for followers, followings and brands.
        app.resume();
        // Each of the three counts is polled until it reads 0, so a late load doesn't fail the
        // test. count is a fresh variable on each pass, which lets the lambda capture it.
        for (int count : new int[] {R.id.tv_follower_count, R.id.tv_following_count, R.id.tv_follow_brand_count}) {
            assertTrue(AppHost.idleUntil(() -> "0".equals(AccountHost.text(main, count))));
        }
    }
}
