/*
 * Exercises SignActivity's sign-up screens. It builds the activity with "isSignIn" false, which
 * shows UISignUpPopup, and then calls the navigator methods its buttons call, passing the popup's
 * view model. One test loads the terms document and one runs the phone change from number to
 * certification code, using the codes the stub backend records. Three check when the sign-up and
 * sign-in buttons are enabled. Two static helpers reach into the floating-label fields: one finds
 * the edit text where input goes, the other finds the error shown on the layout around it.
 */
package com.fw.ssoldot.view.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.SignActivity;
import com.fw.ssoldot.view.common.UIUpdatePhone;
import com.fw.ssoldot.view.sign.UISignIn;
import com.fw.ssoldot.view.sign.UISignUp;
import com.fw.ssoldot.view.sign.UISignUpPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.databinding.UiSignUpBinding;
import app.databinding.FloatEditFormBinding;
import app.databinding.FormActionBarBinding;
import app.navigation.SignNavigator;
import stub.backend.BackendServer;

/**
 * The screens of SignActivity's sign-up flow (which nothing in the app starts any more; started as the system would):
 * the terms document its sign-up form links to, read through Firebase Storage, and the phone change its success
 * screen leads to. Each is opened by the navigator call the flow's screen makes.
 */
@RunWith(RobolectricTestRunner.class)
public class SignFlowScreensTest {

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
     * Builds a fresh SignActivity for each caller; the false extra is what leads to UISignUpPopup
     * being the fragment the tests find.
     */
    private SignActivity openSignUpPopup() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignActivity.class).putExtra("isSignIn", false);
        return Robolectric.buildActivity(SignActivity.class, intent).setup().get();
    }

    @Test
    public void theTermsLinkShowsTheTermsFromStorage() {
        SignActivity sign = openSignUpPopup();
        UISignUpPopup popup = Screens.fragment(sign, UISignUpPopup.class);
        // What UISignUp's terms link does.
        SignNavigator.getInstance().openDocument(popup.getCurrentViewModel(), com.fw.ssoldot.utils.Utils.mapOfValues("type", "terms"));
        UIDocument document = Screens.fragment(sign, UIDocument.class);
        assertNotNull(document);
        // The terms text arrives asynchronously, so the test waits until the content view holds
        // the document's first heading.
        assertTrue(AppHost.idleUntil(() -> AccountHost.text(sign, R.id.content).contains("제1조 (목적)")));
        assertTrue(AppHost.visibleTexts(sign).contains(sign.getString(R.string.terms)));
    }

    @Test
    public void theNewNumberIsCertifiedWithTheCodeSentToIt() throws Exception {
        // Signs the account in first, so the phone update has a current user whose stored phone
        // can be checked afterwards.
        AccountHost.signIn(backend, "jun@example.com");
        SignActivity sign = openSignUpPopup();
        UISignUpPopup popup = Screens.fragment(sign, UISignUpPopup.class);
        // What UISignUpSuccess's "update phone" button does.
        SignNavigator.getInstance().openUpdatePhone(popup.getCurrentViewModel(), null);
        UIUpdatePhone screen = Screens.fragment(sign, UIUpdatePhone.class);
        FloatEditFormBinding form = screen.getBinding();

        // A seven-digit number keeps the confirm button off; the field is emptied before the
        // eleven-digit number is typed, which turns the button on.
        Screens.type(field(form.priceInput), "0107777");
        assertFalse(form.confirmButton.isEnabled());
        Screens.type(field(form.priceInput), "");
        Screens.type(field(form.priceInput), "01077778888");
        assertTrue(form.confirmButton.isEnabled());
        AccountHost.clickText(sign, sign.getString(R.string.phone_send_certify));
        // A one-element array lets the waiting lambda store the code the stub generated for this
        // number, since a plain local could not be assigned inside it.
        String[] code = new String[1];
        assertTrue(AppHost.idleUntil(() -> (code[0] = backend.store().phoneCode("01077778888")) != null));
        // The code field and the certify button come up once the server has answered.
        assertTrue(AppHost.idleUntil(() -> form.nameInput.isShown() && form.cancelButton.isShown() && !form.confirmButton.isShown()));

        // Types a code that surely differs from the real one: if the stub sent "12345", "54321"
        // goes in, otherwise "12345".
        Screens.type(field(form.nameInput), "12345".equals(code[0]) ? "54321" : "12345");
        assertTrue(form.cancelButton.isEnabled());
        AccountHost.clickText(sign, sign.getString(R.string.check));
        // String.valueOf turns a missing error into the text "null", so the comparison keeps
        // waiting instead of throwing.
        assertTrue(AppHost.idleUntil(() -> sign.getString(R.string.updatePhone_error_incorrect).equals(String.valueOf(errorOf(form)))));

        Screens.type(field(form.nameInput), code[0]);
        AccountHost.clickText(sign, sign.getString(R.string.check));
        // The right code finishes the activity, shows the completion toast and saves the new
        // number on the backend.
        assertTrue(AppHost.idleUntil(sign::isFinishing));
        assertEquals(sign.getString(R.string.updatePhone_complete), ShadowToast.getTextOfLatestToast());
        assertEquals("01077778888", backend.store().userByEmail("jun@example.com").path("phone").asText());
    }

    /** The sign-up form as the popup's "sign up" opens it, filled in (its fields show no label to tap) and both consents ticked. */
    private UiSignUpBinding filledSignUp(String email, String confirm) {
        SignActivity sign = openSignUpPopup();
        SignNavigator.getInstance().openSignUp(Screens.fragment(sign, UISignUpPopup.class).getCurrentViewModel(), null);
        UiSignUpBinding form = Screens.fragment(sign, UISignUp.class).getBinding();
        // The email goes into nameEdit and the confirmation into passwordEdit, which is where the
        // tests below change them; "sneaker12!" in phoneEdit is the value the confirmation must
        // match.
        field(form.nameEdit).setText(email);
        field(form.emailEdit).setText("hana");
        field(form.phoneEdit).setText("sneaker12!");
        field(form.passwordEdit).setText(confirm);
        // Both consents are ticked, so the button state checked afterwards depends only on the
        // field values.
        Screens.tap(form.noticeCheck);
        Screens.tap(form.agreeCheck);
        return form;
    }

    @Test
    public void aBadEmailKeepsSignUpOffWhenTheConsentsAreTicked() {
        // "hana@example" has no dot after the at sign, and the button stays off until the full
        // address is set.
        UiSignUpBinding form = filledSignUp("hana@example", "sneaker12!");
        assertFalse(form.submitButton.isEnabled());
        field(form.nameEdit).setText("hana@example.com");
        assertTrue(form.submitButton.isEnabled());
    }

    @Test
    public void aConfirmationChangedAwayFromThePasswordTurnsSignUpOff() {
        UiSignUpBinding form = filledSignUp("hana@example.com", "sneaker12!");
        // The confirmation now differs by one character from "sneaker12!" in phoneEdit.
        field(form.passwordEdit).setText("sneaker13!");
        assertFalse(form.submitButton.isEnabled());
    }

    @Test
    public void aBadEmailKeepsSignInOffWhenTheAppComesBack() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SignActivity.class).putExtra("isSignIn", false);
        ActivityController<SignActivity> app = Robolectric.buildActivity(SignActivity.class, intent).setup();
        // What UISignUpPopup's "sign in" does.
        SignNavigator.getInstance().openSignIn(Screens.fragment(app.get(), UISignUpPopup.class).getCurrentViewModel(), null);
        FormActionBarBinding form = Screens.fragment(app.get(), UISignIn.class).getBinding();
        // The password goes in first, so the invalid email is the last change the form sees.
        field(form.secondInput).setText("secret1");
        field(form.firstInput).setText("mina@example");
        assertFalse(form.confirmButton.isEnabled());
        // Pausing and resuming must not turn the button on while the email is still invalid.
        app.pause().resume();
        assertFalse(form.confirmButton.isEnabled());
    }

    /** The text field inside a floating-label field, where a person types. */
    private static android.widget.TextView field(android.view.View floating) {
        // Looks up R.id.edit inside the floating field view the caller takes from the binding.
        return floating.findViewById(R.id.edit);
    }

    private static CharSequence errorOf(FloatEditFormBinding form) {
        com.google.android.material.textfield.TextInputLayout layout = null;
        // Walks up from the edit text through its parents to the nearest TextInputLayout, because
        // the error is read from the layout and not from the edit text.
        for (android.view.View v = form.nameInput.findViewById(R.id.edit); v != null; v = (android.view.View) v.getParent()) {
            if (v instanceof com.google.android.material.textfield.TextInputLayout) {
                layout = (com.google.android.material.textfield.TextInputLayout) v;
                break;
            }
        }
        // Null when no such layout is found or when no error is set.
        return layout == null ? null : layout.getError();
    }
}
