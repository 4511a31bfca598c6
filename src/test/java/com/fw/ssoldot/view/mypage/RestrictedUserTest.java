/*
 * Covers what my page does for an account the stub store marks as restricted, how a restriction
 * push is opened, and the new-alarm mark beside the bell. Each test changes a user's record in the
 * store before my page opens, so the app loads the changed state. Follow-up screens are built with
 * Robolectric from the intents the app started, and dialogs are read through ShadowDialog.
 */
package com.fw.ssoldot.view.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.activity.SplashActivity;
import com.fw.ssoldot.view.report.UIReportDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.BackendServer;

/** A restricted account on my page: the write button tells until when, and the notice behind it takes an objection by mail. */
@RunWith(RobolectricTestRunner.class)
public class RestrictedUserTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    @Test
    public void aRestrictedUserSeesUntilWhenAndCanObjectByMail() throws Exception {
        // statusId 3 with a blockDate makes the account restricted until that day; the write
        // button then shows a dialog instead of opening a writing screen.
        backend.store().userByEmail("mina@example.com").put("statusId", 3).put("blockDate", "2027-01-31T00:00:00.000Z");
        MainActivity main = AccountHost.openMyPage(backend, "mina@example.com");
        AccountHost.click(main, R.id.iv_floating_plus);
        // The app's format string, filled with the blockDate's day written as year, month and day
        // joined by dots, must appear whole among the dialog texts.
        String until = String.format(main.getString(R.string.blocked_user_restrict), "2027.01.31");
        assertTrue(AccountHost.dialogTexts().contains(until));

        // Read-more in the latest dialog starts the report detail with type NO_RST_USER, the same
        // type a restriction push carries.
        AccountHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), main.getString(R.string.read_more));
        Intent open = Screens.started(main, UIReportDetail.class);
        assertNotNull(open);
        assertEquals("NO_RST_USER", open.getStringExtra("type"));
        UIReportDetail detail = Robolectric.buildActivity(UIReportDetail.class, open).setup().get();
        WebView notice = detail.findViewById(R.id.web_view);
        assertTrue(AppHost.idleUntil(notice::isShown));
        // The notice is loaded as HTML data with a base URL, which the shadow records; that data
        // must contain the notice text.
        assertTrue(shadowOf(notice).getLastLoadDataWithBaseURL().data.contains("신고하신 게시물을 확인하고 조치했습니다."));

        AccountHost.click(detail, R.id.tv_objection);
        // The objection button's intent is captured rather than delivered: a send action whose
        // subject is the app's objection title and whose body includes the account's email.
        Intent mail = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals(detail.getString(R.string.objection_title), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("mina@example.com"));
    }

    @Test
    public void aRestrictionPushOpensItsNoticeOnceAndTheNextStartFromTheIconDoesNot() throws Exception {
        AccountHost.signIn(backend, "mina@example.com");
        // A push reaches the app as a splash start with type and id extras; splash is followed to
        // MainActivity, which must start the report detail for it.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class).putExtra("type", "NO_RST_USER").putExtra("id", "1");
        MainActivity main = AppHost.follow(Robolectric.buildActivity(SplashActivity.class, push).setup().get(), MainActivity.class);
        assertNotNull(Screens.started(main, UIReportDetail.class));

        // A later start through my page carries no push extras, so no report detail may start;
        // every intent started within half a second is taken from the queue and checked.
        MainActivity again = AccountHost.openMyPage(backend, "mina@example.com");
        AppHost.idleFor(500);
        for (Intent next; (next = shadowOf(again).getNextStartedActivity()) != null; ) {
            assertFalse(UIReportDetail.class.getName().equals(next.getComponent().getClassName()));
        }
    }

    @Test
    public void myPageMarksNewAlarmsBesideTheBell() throws Exception {
        // Mina's flag is set to show the mark; jun's record is left as the store holds it, and
        // after a second of idling his mark must stay hidden.
        backend.store().userByEmail("mina@example.com").put("isNewAlarm", true);
        MainActivity main = AccountHost.openMyPage(backend, "mina@example.com");
        assertTrue(AppHost.idleUntil(() -> AccountHost.isShown(main, R.id.ll_new_alarm)));

        main.finish();
        MainActivity other = AccountHost.openMyPage(backend, "jun@example.com");
        AppHost.idleFor(1_000);
        assertFalse(AccountHost.isShown(other, R.id.ll_new_alarm));
    }
}
