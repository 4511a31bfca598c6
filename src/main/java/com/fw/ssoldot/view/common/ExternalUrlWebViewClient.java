package com.fw.ssoldot.view.common;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Keeps every navigation inside this WebView: http and https URLs are reloaded here, and any other
 * scheme is never handed to the system.
 */
public final class ExternalUrlWebViewClient extends WebViewClient {

    ExternalUrlWebViewClient() {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        String url = request.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(url, "request.url.toString()");

        if (StringsKt.startsWith(url, "http://", false) || StringsKt.startsWith(url, "https://", false)) {
            view.loadUrl(url);
        } else if (StringsKt.startsWith(url, "intent://", false)) {
            try {
                if (!StringsKt.startsWith(url, "intent://", false) && !StringsKt.contains(url, "market://", false) && !StringsKt.contains(url, "vguard", false) && !StringsKt.contains(url, "droidxantivirus", false) && !StringsKt.contains(url, "v3mobile", false) && !StringsKt.contains(url, ".apk", false) && !StringsKt.contains(url, "mvaccine", false) && !StringsKt.contains(url, "smartwall://", false)) {
                    StringsKt.contains(url, "https://nid.naver.com/nidlogin.login?mode=form&url=https%3A%2F%2Fwww.naver.com", false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Always true, so the WebView never navigates on its own and only the loadUrl call above
        // moves the page.
        return true;
    }
}
