/*
 * Checks that each legal and support document in settings shows real content. The first test taps
 * each settings row in turn, builds the UIWebView activity that the tap started, and fetches the
 * URL its web view loaded to find a known phrase. The second test opens UINewDocument with the
 * terms extra and waits for its content view to hold the terms text.
 */
package com.fw.ssoldot.view.settings;

import static org.junit.Assert.assertEquals;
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
import com.fw.ssoldot.view.common.UIWebView;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendServer;

/** Documents: the settings' terms, privacy, licence and policy rows open their web page; the document screen reads them from Storage. */
@RunWith(RobolectricTestRunner.class)
public class DocumentsTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    private static String get(String url) throws Exception {
        // The page is fetched directly, because Robolectric's web view records the loaded URL but
        // renders nothing.
        try (InputStream in = new URL(url).openStream()) {
            // The whole body is read as UTF-8, so the non-ASCII phrases in contents compare
            // correctly.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void eachSettingsDocumentRowShowsItsPage() throws Exception {
        MainActivity main = AccountHost.openMyPage(backend, "mina@example.com");
        AccountHost.openSettings(main);
        // rows and contents are parallel arrays: the row at index i must lead to a page that
        // contains contents[i].
        int[] rows = {R.string.terms, R.string.privacy, R.string.library, R.string.setting_support_policy};
        String[] contents = {"제1조 (목적)", "수집하는 개인정보", "Glide", "거래 규정"};
        for (int i = 0; i < rows.length; i++) {
            AccountHost.clickText(main, main.getString(rows[i]));
            // Robolectric only records started activities, so the started intent is built into a
            // UIWebView by hand on the next line.
            Intent intent = Screens.started(main, UIWebView.class);
            assertNotNull(intent);
            UIWebView page = Robolectric.buildActivity(UIWebView.class, intent).setup().get();
            // The policy page is opened without a header title (UIWebView gives it "").
            if (rows[i] != R.string.setting_support_policy) assertTrue(AppHost.visibleTexts(page).contains(main.getString(rows[i])));
            WebView web = findWebView(page.getWindow().getDecorView());
            String url = shadowOf(web).getLastLoadedUrl();
            // The URL is the failure message, so a failing assertion names the page that lacked
            // the phrase.
            assertTrue(url, get(url).contains(contents[i]));
        }
    }

    private static WebView findWebView(android.view.View view) {
        return Screens.find(view, WebView.class);
    }

    @Test
    public void theDocumentScreenShowsTheTermsFromStorage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UINewDocument.class).putExtra("terms", true);
        UINewDocument screen = Robolectric.buildActivity(UINewDocument.class, intent).setup().get();
        assertEquals(screen.getString(R.string.terms), AccountHost.text(screen, R.id.tv_document_title));
        // The content is waited for rather than read once, and it must hold the terms' opening
        // phrase.
        assertTrue(AppHost.idleUntil(() -> AccountHost.text(screen, R.id.tv_document_content).contains("제1조 (목적)")));
        // The content view must hold the document itself, not just repeat the title.
        assertTrue(!AccountHost.text(screen, R.id.tv_document_content).contains(screen.getString(R.string.terms)));
    }
}
