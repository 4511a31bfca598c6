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
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(request, "request");
        String url = request.getUrl().toString();
        Intrinsics.checkNotNullExpressionValue(url, "request.url.toString()");

        if (StringsKt.startsWith$default(url, "http://", false, 2, (Object) null) || StringsKt.startsWith$default(url, "https://", false, 2, (Object) null)) {
            view.loadUrl(url);
        } else if (StringsKt.startsWith$default(url, "intent://", false, 2, (Object) null)) {
            try {
                if (!StringsKt.startsWith$default(url, "intent://", false, 2, (Object) null) && !StringsKt.contains$default(url, "market://", false, 2, (Object) null) && !StringsKt.contains$default(url, "vguard", false, 2, (Object) null) && !StringsKt.contains$default(url, "droidxantivirus", false, 2, (Object) null) && !StringsKt.contains$default(url, "v3mobile", false, 2, (Object) null) && !StringsKt.contains$default(url, ".apk", false, 2, (Object) null) && !StringsKt.contains$default(url, "mvaccine", false, 2, (Object) null) && !StringsKt.contains$default(url, "smartwall://", false, 2, (Object) null)) {
                    StringsKt.contains$default(url, "https://nid.naver.com/nidlogin.login?mode=form&url=https%3A%2F%2Fwww.naver.com", false, 2, (Object) null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }
}
