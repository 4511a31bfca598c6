/*
 * Receives messages posted from page script through a JavaScript interface. On the main thread it
 * parses each message as a zipcode or address result and passes four strings to the data callback.
 * postMessage logs each message under bridgeName, then chooses the parser by whether the text
 * contains "zipcode". The constructor builds its MainThreadExecutor with the default Handler-based
 * executor, so every callback runs on the main looper.
 */
package app.common;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.fw.ssoldot.view.common.UIWebView;

import ui.decoration.AddressMessage;
import ui.decoration.ZipcodeMessage;

import kotlin.jvm.functions.Function4;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.Unit;

/**
 * 接收网页脚本发来的消息，在主线程转发给回调。
 */
public final class WebBridge {
    private final WebView webView;
    private final UIWebView uiView;
    private final Function4<String, String, String, String, Unit> onMessageCallback;
    private final MainThreadExecutor executor;

    private String bridgeName;
    private boolean submitted;
    /**
     * Read through getDataCallback and given each parsed result; set once in the constructor.
     */
    private Function4<? super String, ? super String, ? super String, ? super String, Unit> dataCallback;

    public WebBridge(
            WebView webView,
            UIWebView uiView,
            Function4<? super String, ? super String, ? super String, ? super String, Unit> dataCallback
    ) {
        Intrinsics.checkNotNullParameter(webView, "webView");
        Intrinsics.checkNotNullParameter(uiView, "view");
        Intrinsics.checkNotNullParameter(dataCallback, "data");
        this.webView = webView;
        this.uiView = uiView;
        this.onMessageCallback = (Function4<String, String, String, String, Unit>) dataCallback;
        // Mask 1 with a null executor selects the main-looper HandlerExecutor.
        this.executor = new MainThreadExecutor(null, 1, null);

        this.bridgeName = "AndroidBridge";
        this.dataCallback = dataCallback;
    }

    @JavascriptInterface
    public final void postMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        // JavascriptInterface methods are called on a WebView background thread, so the parsing
        // and the callback are posted to the main thread.
        executor.getExecutor().execute(() -> {
            Log.d(bridgeName, message);
            // The match is case-sensitive because ignoreCase is false, so "Zipcode" goes to the
            // address branch. Zipcode results fill the first two slots and mark the bridge as
            // submitted. Address results fill slots one, three and four and leave the second
            // empty.
            if (StringsKt.contains(message, "zipcode", false)) {
                ZipcodeMessage zipcodeMessage = new ZipcodeMessage(message);
                zipcodeMessage.parse();
                setSubmitted(true);
                getDataCallback().invoke(zipcodeMessage.getZipcode(), zipcodeMessage.getAddress(), "", "");
            } else {
                AddressMessage addressMessage = new AddressMessage(message);
                addressMessage.getCode();
                Function4<String, String, String, String, Unit> callback = getDataCallback();
                callback.invoke(addressMessage.getCode(), "", addressMessage.getAddress(), addressMessage.getDetailAddress());
            }
        });
    }

    public final Function4<String, String, String, String, Unit> getDataCallback() {
        return (Function4<String, String, String, String, Unit>) dataCallback;
    }

    public final String getBridgeName() {
        return bridgeName;
    }

    public final void setSubmitted(boolean submitted) {
        this.submitted = submitted;
    }
}
