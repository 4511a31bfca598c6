package com.fw.ssoldot.view.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.activity.WebActivity;
import com.fw.ssoldot.view.common.UIWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import app.common.WebBridge;
import stub.backend.BackendServer;

/** The in-app web page, the document pages served by the backend, and the address page's script bridge back into the app. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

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
    public void theInAppWebPageLoadsTheLink() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", "https://shopapp.example/event/7");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        WebView page = web.findViewById(R.id.wv_in_app);
        assertEquals("https://shopapp.example/event/7", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void theTermsPageShowsTheBackendsDocument() {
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
        bridge.postMessage("{\"zipcode\":\"06236\",\"address\":\"서울 강남구 테헤란로 1\"}");
        assertTrue(AppHost.idleUntil(address::isFinishing));
        ShadowActivity shadow = shadowOf(address);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("06236", shadow.getResultIntent().getStringExtra("zipCode"));
        assertEquals("서울 강남구 테헤란로 1", shadow.getResultIntent().getStringExtra("address"));
    }
}
