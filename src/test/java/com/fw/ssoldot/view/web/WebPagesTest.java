/*
 * Tests the app's web pages under Robolectric against an in-process backend. Opening a link
 * through MainNavigator starts WebActivity, whose bar is checked for legible host text, back and
 * forward through the page history, and a share chooser. UIWebView started with document extras
 * loads the backend's document address. Started with an address-page URL, it gives the page a
 * script bridge named "Android"; a message posted through the bridge finishes the activity with
 * the chosen address as its result.
 */
package com.fw.ssoldot.view.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.activity.WebActivity;
import com.fw.ssoldot.view.common.UIWebView;

import com.google.android.material.shape.MaterialShapeDrawable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.common.WebBridge;
import app.databinding.UiWebBinding;
import app.navigation.MainNavigator;
import stub.backend.BackendServer;

/** The in-app web page, the document pages served by the backend, and the address page's script bridge back into the app. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * Started before and stopped after each test, so the document route and base URL belong to
     * that test's backend.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    /** The colour drawn behind the view: the first background found from it up. */
    private static int colourBehind(View view) {
        // Walks from the view up through its parents and returns the first background that is a
        // ColorDrawable or MaterialShapeDrawable; any other drawable is passed over.
        for (View v = view; ; v = (View) v.getParent()) {
            Drawable d = v.getBackground();
            if (d instanceof ColorDrawable) return ((ColorDrawable) d).getColor();
            // Only the fill's default colour is used, so a state-dependent fill is read as its
            // default state.
            if (d instanceof MaterialShapeDrawable) return ((MaterialShapeDrawable) d).getFillColor().getDefaultColor();
        }
    }

    @Test
    public void theInAppWebPageLoadsTheLinkAndItsBarReadsAndGoesBackForwardAndShares() {
        MainActivity main = Screens.startMain(backend, null);
        MainNavigator.getInstance().openUrl(main, "https://shopapp.example/event/7");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, Screens.started(main, WebActivity.class)).setup().get();
        WebView page = web.findViewById(R.id.wv_in_app);
        assertEquals("https://shopapp.example/event/7", shadowOf(page).getLastLoadedUrl());

        // Robolectric's WebView keeps only the history the test pushes. Both entries are pushed so
        // that back and forward have somewhere to go.
        shadowOf(page).performSuccessfulPageLoadClientCallbacks(); // pages load as a browser's do, into its history
        shadowOf(page).pushEntryToHistory("https://shopapp.example/event/7");
        page.loadUrl("https://shopapp.example/event/8"); // a link followed in the page
        shadowOf(page).pushEntryToHistory("https://shopapp.example/event/8");
        shadowOf(Looper.getMainLooper()).idle();
        UiWebBinding bar = DataBindingUtil.findBinding(page);
        // The header's visible text shows only the host, not the full address.
        TextView address = Screens.find(bar.header, TextView.class, v -> v.isShown() && "shopapp.example".contentEquals(v.getText()));
        // Luminance runs from 0 to 1, so the host text must differ from the colour behind it by
        // more than half that range. For example, white text (1.0) on black (0.0) passes, while
        // two mid greys fail.
        assertTrue(Math.abs(Color.luminance(address.getCurrentTextColor()) - Color.luminance(colourBehind(address))) > 0.5f);
        for (ImageButton b : new ImageButton[] {bar.backButton, bar.forwardButton, bar.refreshButton}) assertNotNull(b.getDrawable());

        Screens.tap(bar.backButton);
        assertEquals("https://shopapp.example/event/7", page.getUrl());
        Screens.tap(bar.forwardButton);
        assertEquals("https://shopapp.example/event/8", page.getUrl());
        // The button bound as refreshButton starts a chooser. Its wrapped intent carries the
        // page's current address, event/8 after the forward step, as EXTRA_TEXT.
        Screens.tap(bar.refreshButton);
        Intent share = shadowOf(web).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        assertEquals("https://shopapp.example/event/8", share.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void theTermsPageShowsTheBackendsDocument() {
        // isDocument with documentType "terms" selects the terms page: its title and the backend's
        // terms route under baseUrl.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UIWebView.class)
                .putExtra("isDocument", true).putExtra("documentType", "terms");
        UIWebView terms = Robolectric.buildActivity(UIWebView.class, intent).setup().get();
        assertEquals("이용약관", ((TextView) terms.findViewById(R.id.headerTitle)).getText().toString());
        assertEquals(backend.baseUrl() + "v3/users/term/webview", shadowOf((WebView) terms.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void theAddressPagesChoiceComesBackToTheApp() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UIWebView.class)
                .putExtra("addressWebUrl", "https://postal.shop.example/v2/post/view");
        UIWebView address = Robolectric.buildActivity(UIWebView.class, intent).setup().get();
        WebView page = address.findViewById(R.id.web_view);
        assertEquals("https://postal.shop.example/v2/post/view", shadowOf(page).getLastLoadedUrl());

        // the page's script posts the chosen address through the bridge it was given
        WebBridge bridge = (WebBridge) shadowOf(page).getJavascriptInterface("Android");
        assertNotNull(bridge);
        // The message uses the key "zipcode", while the result extra is read back as "zipCode".
        bridge.postMessage("{\"zipcode\":\"06236\",\"address\":\"서울 강남구 테헤란로 1\"}");
        // Finishing follows the posted message, so the test waits for isFinishing before reading
        // the result.
        assertTrue(AppHost.idleUntil(address::isFinishing));
        ShadowActivity shadow = shadowOf(address);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("06236", shadow.getResultIntent().getStringExtra("zipCode"));
        assertEquals("서울 강남구 테헤란로 1", shadow.getResultIntent().getStringExtra("address"));
    }
}
