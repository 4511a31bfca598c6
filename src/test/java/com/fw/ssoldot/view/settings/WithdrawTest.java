/*
 * Drives account withdrawal for a seeded, signed-in account through the main screen, and checks
 * both the app's session and the backend store. openWithdraw brings the app up to the withdraw
 * form, waiting after each tap for the next view to show. withdraw then types a password and
 * confirms the dialog that follows. The right password ends the session, deletes the stored user
 * and leads through the success screen to the news tab; a wrong one leaves an error on the
 * password field and keeps both the account and the session.
 */
package com.fw.ssoldot.view.settings;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.core.UserSession;
import app.news.home.NewsHomeFragment;
import stub.backend.BackendServer;

/** Withdraw: settings, "edit profile", "withdraw", the password, the confirm dialog, then the success screen. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {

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
     * Opens my page signed in as the seeded account, then settings, profile editing and the
     * withdraw link. It returns only once the withdraw screen's content view shows, so callers can
     * type at once.
     */
    private MainActivity openWithdraw() throws Exception {
        MainActivity main = AccountHost.openMyPage(backend, "mina@example.com");
        AccountHost.openSettings(main);
        // The search for the label is limited to the cover container's views.
        AccountHost.clickText(main.findViewById(R.id.cover_container), main.getString(R.string.profile_modify));
        assertTrue(AppHost.idleUntil(() -> AccountHost.isShown(main, R.id.tv_withdraw)));
        AccountHost.click(main, R.id.tv_withdraw);
        assertTrue(AppHost.idleUntil(() -> AccountHost.isShown(main, R.id.tv_content)));
        return main;
    }

    /** Types the password and taps the withdraw button, then confirms the dialog. */
    private void withdraw(MainActivity main, String password) {
        AccountHost.type(main, R.id.edit, password);
        // The withdraw button carries the same string as the dialog's title, so it is found by
        // that text.
        AccountHost.clickText(main, main.getString(R.string.withdraw_dialog_title));
        // The dialog appears only after the app idles, so its text is polled before anything is
        // tapped.
        assertTrue(AppHost.idleUntil(() -> AccountHost.dialogTexts().contains(main.getString(R.string.withdraw_dialog_text))));
        // The confirm button lives in the dialog's own window, so its text is searched in the
        // latest dialog's decor view rather than in the activity.
        AccountHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.dialog_confirm));
    }

    @Test
    public void theRightPasswordRemovesTheAccountAndLeadsToTheNewsTab() throws Exception {
        MainActivity main = openWithdraw();
        // The policy comes from Remote Config (its in-app default here).
        assertTrue(AccountHost.text(main, R.id.tv_content).startsWith("탈퇴 시 회원 정보와 작성한 글은 복구할 수 없습니다."));
        // The seeded account's own password, the same one the find-password test expects in the
        // store.
        withdraw(main, "secret1");
        // First the session is cleared, then the stored user is checked to be gone, and only then
        // is the success fragment awaited.
        assertTrue(AppHost.idleUntil(() -> !UserSession.getInstance().hasCurrentUser()));
        assertNull(backend.store().userByEmail("mina@example.com"));
        assertTrue(AppHost.idleUntil(() -> Screens.fragment(main, UIWithdrawSuccess.class) != null));
        // Confirming on the success screen lands on the news home fragment.
        AccountHost.clickText(main, main.getString(R.string.dialog_confirm));
        assertNotNull(Screens.fragment(main, NewsHomeFragment.class));
    }

    @Test
    public void aWrongPasswordIsRefused() throws Exception {
        MainActivity main = openWithdraw();
        withdraw(main, "not-mine");
        TextView field = main.findViewById(R.id.edit);
        // String.valueOf turns a missing error into the text null, which never matches. The poll
        // therefore goes on instead of throwing.
        assertTrue(AppHost.idleUntil(() -> main.getString(R.string.withdraw_error).equals(String.valueOf(errorOf(field)))));
        // A refused password deletes nothing and keeps the user signed in.
        assertNotNull(backend.store().userByEmail("mina@example.com"));
        assertTrue(UserSession.getInstance().hasCurrentUser());
    }

    /**
     * Walks up the parents to the nearest TextInputLayout and returns its error, because that
     * layout holds the error of a field it wraps. A field with no such parent gives its own error.
     */
    private static CharSequence errorOf(TextView field) {
        for (android.view.ViewParent p = field.getParent(); p != null; p = p.getParent()) {
            if (p instanceof com.google.android.material.textfield.TextInputLayout) {
                return ((com.google.android.material.textfield.TextInputLayout) p).getError();
            }
        }
        return field.getError();
    }
}
