package com.fw.ssoldot.view.common;

import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ExternalUrlWebViewClient extends WebViewClient {

    ExternalUrlWebViewClient() {
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        Intrinsics.e(view, "view");
        Intrinsics.e(request, "request");
        String url = request.getUrl().toString();
        Intrinsics.d(url, "request.url.toString()");

        if (StringsKt.H(url, "http://", false, 2, (Object) null) || StringsKt.H(url, "https://", false, 2, (Object) null)) {
            view.loadUrl(url);
        } else if (StringsKt.H(url, "intent://", false, 2, (Object) null)) {
            try {
                if (!StringsKt.H(url, "intent://", false, 2, (Object) null) && !StringsKt.M(url, "market://", false, 2, (Object) null) && !StringsKt.M(url, "vguard", false, 2, (Object) null) && !StringsKt.M(url, "droidxantivirus", false, 2, (Object) null) && !StringsKt.M(url, "v3mobile", false, 2, (Object) null) && !StringsKt.M(url, ".apk", false, 2, (Object) null) && !StringsKt.M(url, "mvaccine", false, 2, (Object) null) && !StringsKt.M(url, "smartwall://", false, 2, (Object) null)) {
                    StringsKt.M(url, "https://nid.naver.com/nidlogin.login?mode=form&url=https%3A%2F%2Fwww.naver.com", false, 2, (Object) null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
