/*
 * Drives the report screen for a board post against the stub backend, with an account signed in
 * before each test. openReport builds the screen from an intent that carries the post's id, its
 * author, its type and the fraud flag. report picks the slander reason, sends it and returns
 * whichever of the two outcome dialog texts appeared. The test then checks the backend's reports
 * table for the stored row, and checks that a second report of the same post is refused without
 * adding a row.
 */
package com.fw.ssoldot.view.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.view.report.UIReport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.BackendServer;

/** Reporting a post: a reason is picked and sent once; a second report of the same post is refused. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // A backend is started before each test and stopped after it, so both report screens in
        // the test reach the same backend that holds the first report.
        backend = AppHost.startBackend();
        AccountHost.signIn(backend, "mina@example.com");
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    /** The report screen as a board post's menu opens it for jun's post 1. */
    private UIReport openReport() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UIReport.class)
                .putExtra("id", 1).putExtra("userId", 2).putExtra("userName", "jun").putExtra("type", "BOARD").putExtra("isFraud", false);
        return Robolectric.buildActivity(UIReport.class, intent).setup().get();
    }

    private String report(UIReport screen) {
        AccountHost.clickText(screen, screen.getString(R.string.report_reason_slander));
        AccountHost.click(screen, R.id.tv_report_post);
        String received = screen.getString(R.string.report_received);
        String already = screen.getString(R.string.report_received_already);
        AppHost.idleUntil(() -> AccountHost.dialogTexts().contains(received) || AccountHost.dialogTexts().contains(already));
        // The received text wins if both appear. The result is null only if neither appeared, and
        // the equality assertions then fail with that null visible.
        return AccountHost.dialogTexts().contains(received) ? received : AccountHost.dialogTexts().contains(already) ? already : null;
    }

    @Test
    public void aReportIsSentWithItsReasonOnlyOnce() {
        UIReport screen = openReport();
        assertTrue(AppHost.visibleTexts(screen).contains("jun 님을 신고하는 이유"));
        assertFalse(AppHost.visibleTexts(screen).contains(screen.getString(R.string.report_reason_fraud)));
        assertEquals(screen.getString(R.string.report_received), report(screen));
        ObjectNode sent = backend.store().table("reports").get(0);
        // The slander reason is stored under the topic SLANG, so this ties the picked reason to
        // its stored code.
        assertEquals("SLANG", sent.path("topic").asText());
        assertEquals("BOARD", sent.path("location").asText());
        assertEquals("1", sent.path("reportedId").asText());
        // Pressing OK on the outcome dialog is what makes the screen finish.
        AccountHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), screen.getString(R.string.ok));
        assertTrue(screen.isFinishing());

        // The same post is reported again on a fresh screen: the already-received text must show,
        // and the size check confirms that no second row was stored.
        UIReport again = openReport();
        assertEquals(again.getString(R.string.report_received_already), report(again));
        assertEquals(1, backend.store().table("reports").size());
    }
}
