/*
 * Hosts a single WebView that runs in one of three modes chosen from the launching intent: a
 * payment page loaded with a bearer token, a server-hosted document (terms, privacy and similar)
 * built from an API path, or an address-search or plain web page. In every mode the page can post
 * a result back through a WebBridge registered as the JavaScript object "Android". That result
 * flows through AddressResultCallback into finishWithAddress, which returns either a payment flag
 * or a zip code and address to the caller and closes the activity. Back presses walk the WebView
 * history first, then need a second press within two seconds to leave, except in document mode.
 */
package com.fw.ssoldot.view.common;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics.ViewIds;
import app.common.WebBridge;
import app.core.ApiConfig;
import app.core.UserSession;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

import dialogs.ExternalLinkWebViewClient;

import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class UIWebView extends AppCompatActivity {
    public static final UIWebView.Companion Companion = new UIWebView.Companion(null);
    private WebView mWebView;
    /**
     * Time in milliseconds of the last back press that showed the exit toast; it starts at 0, so
     * the first press at the bottom of the history always falls outside the two-second window.
     */
    private long lastBackPressTime;
    private WebBridge bridge;
    /**
     * Set only by the document branch of onCreate; when true, onBackPressed skips the history walk
     * and the double-press check.
     */
    private boolean isDocumentMode;
    private String emptyText = "";
    private boolean isPayment;
    private String zipCode = "";

    /**
     * Static entry point that lets the bridge callback reach the private finishWithAddress on this
     * activity.
     */
    public static final void deliverResult(UIWebView view, String zipCode, String address, String statusCode, String statusValue) {
        view.finishWithAddress(zipCode, address, statusCode, statusValue);
    }

    /**
     * Chooses the result shape by the status pair: if both statusCode and statusValue are
     * non-empty it is treated as a payment outcome, otherwise as an address pick. Either way the
     * result is RESULT_OK and the activity finishes.
     */
    private final void finishWithAddress(String zipCode, String address, String statusCode, String statusValue) {
        if (!Intrinsics.areEqual(statusCode, "") && !Intrinsics.areEqual(statusValue, "")) {
            this.zipCode = zipCode;
            // Only the exact pair "200"/"true" gives true; for example "200"/"false" or
            // "500"/"true" both put isPayment=false in the result.
            isPayment = Intrinsics.areEqual(statusCode, "200") && Intrinsics.areEqual(statusValue, "true");
            Intent result = new Intent();
            result.putExtra("isPayment", isPayment);
            setResult(Activity.RESULT_OK, result);
            finish();
            return;
        }
        // Address result: the zip code and address go back unchanged, and address is "" when the
        // page sent none.
        Intent result = new Intent();
        result.putExtra("zipCode", zipCode);
        result.putExtra("address", address);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    /**
     * Sets the header from a string resource looked up by name, installs the external-link client,
     * and loads the API base URL joined with apiPath. Used only by the document branch of
     * onCreate.
     */
    private final void loadDocument(String title, String apiPath) {
        // Header title
        int titleId = ViewIds.headerTitle;
        TextView tvHeader = findViewById(titleId);
        tvHeader.setText(com.fw.ssoldot.utils.Utils.getStringByName(this, title));

        // An empty title hides the header entirely, which is how the sellPolicy document shows no
        // title bar.
        if (Intrinsics.areEqual(title, "") || title.length() == 0) {
            TextView header = findViewById(titleId);
            header.setVisibility(View.GONE);
        }

        // WebView client
        int webViewId = ViewIds.webView;
        WebView res = findViewById(webViewId);
        res.setWebViewClient(new ExternalLinkWebViewClient());

        // Setting API
        if (Intrinsics.areEqual(StringsKt.split(apiPath, new String[]{"/"}, false, 0).get(0), "v3")) {
            ApiConfig.setApiVersion("v3");
        }
        // No separator is added, so apiPath is appended directly to whatever getApiUrl returns.
        String urlApi = Intrinsics.stringPlus(ApiConfig.getApiUrl(), apiPath);

        // Load API
        WebView webViewTerms = findViewById(webViewId);
        webViewTerms.loadUrl(urlApi);
    }

    private static final void onCloseClick(UIWebView activity, View it) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.finish();
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        long gapTime = currentTime - lastBackPressTime;
        if (!isDocumentMode) {
            // mWebView is assigned in onCreate; reaching this before then throws instead of
            // returning.
            if (mWebView == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mWebView");
            }
            if (mWebView.canGoBack()) {
                mWebView.goBack();
            } else if (0 <= gapTime && 2000 >= gapTime) {
                super.onBackPressed();
            } else {
                lastBackPressTime = currentTime;
                Toast.makeText(this, com.fw.ssoldot.utils.Utils.getStringById(this, R.string.default_exit), Toast.LENGTH_SHORT).show();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Sets up the WebView settings, picks a mode from the intent extras, loads the page, and
     * registers the JavaScript bridge. Cookie and mixed-content settings are applied after the
     * mode branch, regardless of which branch ran.
     */
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ui_web_view);
        View view = findViewById(R.id.web_view);
        Intrinsics.checkNotNullExpressionValue(view, "findViewById(R.id.web_view)");
        mWebView = (WebView) view;
        int closeButtonId = ViewIds.closeButton;
        findViewById(closeButtonId).setOnClickListener((v) -> onCloseClick(this, v));
        int webViewId = ViewIds.webView;
        WebView webView = findViewById(webViewId);
        WebSettings webSetting = webView.getSettings();
        Intrinsics.checkNotNullExpressionValue(webSetting, "web_view.settings");
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setDefaultTextEncodingName("utf-8");
        webSetting.setBuiltInZoomControls(true);
        webSetting.setAppCacheEnabled(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setBuiltInZoomControls(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setMediaPlaybackRequiresUserGesture(false);

        String strUserAgent = webSetting.getUserAgentString();
        Intrinsics.checkNotNullExpressionValue(strUserAgent, "settings.userAgentString");
        // Appends an app marker to the default user agent, so pages can tell requests come from
        // this Android app.
        webSetting.setUserAgentString(Intrinsics.stringPlus(strUserAgent, " APP_SSOLDOT_Android"));
        ((WebView) findViewById(webViewId)).setWebChromeClient(new WebChromeClient());
        // Defaults to 0 when the extra is absent; only the value 101 selects the payment mode.
        int type = getIntent().getIntExtra("payment", 0);

        boolean isDocument = getIntent().getBooleanExtra("isDocument", false);
        // A missing or empty extra becomes "", which matches no case in the document switch and
        // ends at the "type empty" log.
        String documentType = (getIntent().getStringExtra("documentType") == null || Intrinsics.areEqual(getIntent().getStringExtra("documentType"), "") || getIntent().getStringExtra("documentType").length() == 0) ? "" : getIntent().getStringExtra("documentType");

        String content;
        // Payment mode: the URL comes from the "paymentWebUrl" extra, and the header text is set
        // from emptyText.
        if (type == 101) {
            webView.setWebViewClient(new ExternalUrlWebViewClient());
            // Header title
            TextView tvHeader = findViewById(ViewIds.headerTitle);
            tvHeader.setText(emptyText);
            content = (getIntent().getStringExtra("paymentWebUrl") == null || Intrinsics.areEqual(getIntent().getStringExtra("paymentWebUrl"), "") || getIntent().getStringExtra("paymentWebUrl").length() == 0) ? "" : (getIntent().getStringExtra("paymentWebUrl"));
            Intrinsics.checkNotNullExpressionValue(content, "intent.getStringExtra(PAYMENT_WEB_URL)!!");

            // The auth token is sent as an HTTP header on the first load only. Later navigations
            // made by the page do not get it from this map.
            Map<String, String> postHeaders = new HashMap<String, String>();
            String accessToken = UserSession.getInstance().getAuthToken();
            Intrinsics.checkNotNullExpressionValue(accessToken, "getInstance().authToken");
            postHeaders.put("Authorization", Intrinsics.stringPlus("Bearer ", accessToken));
            webView.setWebViewClient(new ExternalLinkWebViewClient());
            webView.loadUrl(content, postHeaders);

        } else if (isDocument) {
            isDocumentMode = true;
            documentLoad:
            {
                if (documentType != null) {
                    // String switch: dispatch is on hashCode, and each case then confirms the
                    // value with equals. An unmatched value, or a hash match that fails equals,
                    // breaks out of the switch and reaches the log below.
                    switch (documentType.hashCode()) {
                        case -286254300:
                            if (documentType.equals("sellPolicy")) {
                                loadDocument("", "v3/users/sellpolicy/webview");
                                // Breaking to the labelled block skips the "type empty" log after
                                // a document has been loaded.
                                break documentLoad;
                            }
                            break;
                        case -314498168:
                            if (documentType.equals("privacy")) {
                                loadDocument("privacy", "v3/users/privacy/webview");
                                break documentLoad;
                            }
                            break;
                        case 110250375:
                            if (documentType.equals("terms")) {
                                loadDocument("terms", "v3/users/term/webview");
                                break documentLoad;
                            }
                            break;
                        case 129002591:
                            if (documentType.equals("useMarketing")) {
                                loadDocument("useMarketing", "v3/users/agree/marketing");
                                break documentLoad;
                            }
                            break;
                        case 166208699:
                            if (documentType.equals("library")) {
                                loadDocument("library", "v3/users/android/webview");
                                break documentLoad;
                            }
                    }
                }
                // Reached only when no document matched; the page stays blank and the activity
                // stays open.
                Log.e("[" + UIWebView.class.getName() + "]", "type empty");
            }
        } else {
            boolean isDefaultWeb = getIntent().getBooleanExtra("isDefaultWeb", false);
            content = (getIntent().getStringExtra("addressWebUrl") == null || Intrinsics.areEqual(getIntent().getStringExtra("addressWebUrl"), "") || getIntent().getStringExtra("addressWebUrl").length() == 0) ? "" : (getIntent().getStringExtra("addressWebUrl"));
            Intrinsics.checkNotNullExpressionValue(content, "if (!intent.getStringExt…DDRESS_WEB_URL)!! else \"\"");

            // Without isDefaultWeb the page is the address search with a fixed resource title;
            // with it, the header shows the URL itself.
            if (!isDefaultWeb) {
                // Header title
                TextView tvHeader = this.findViewById(ViewIds.headerTitle);
                tvHeader.setText(com.fw.ssoldot.utils.Utils.getStringById(this, R.string.address_search));

                webView = this.findViewById(webViewId);
                webView.setWebViewClient(new WebViewClient() {
                                          });
                webView.loadUrl(content);
            } else {
                // Header title
                TextView tvHeader = this.findViewById(ViewIds.headerTitle);
                tvHeader.setText(content);

                webView = this.findViewById(webViewId);
                webView.setWebViewClient(new WebViewClient() {
                                          });
                webView.loadUrl(content);
            }
        }

        // Mixed HTTP content is blocked for every mode, including pages that are already loading.
        webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        // Third-party cookies are enabled for the shared webView reference, which points at the
        // same view as web_view.
        cookieManager.setAcceptThirdPartyCookies(webView, true);
        WebView web_view = this.findViewById(ViewIds.webView);
        Intrinsics.checkNotNullExpressionValue(web_view, "web_view");

        // Receives the address or payment result posted by the page through the JavaScript bridge
        final class AddressResultCallback extends Lambda implements Function4 {
            AddressResultCallback() {
                super(4);
            }

            public final void onStatusResult(String zipCode, String address, String statusCode, String statusValue) {
                Intrinsics.checkNotNullParameter(statusCode, "statusCode");
                Intrinsics.checkNotNullParameter(statusValue, "statusValue");
                // A null zipCode drops the result, so the activity stays open; a null address is
                // sent on as "".
                if (zipCode != null) {
                    if (address != null) {
                        deliverResult(UIWebView.this, zipCode, address, statusCode, statusValue);
                    } else {
                        deliverResult(UIWebView.this, zipCode, "", statusCode, statusValue);
                    }
                }
            }

            @Override
            public Object invoke(Object zipCode, Object address, Object statusCode, Object statusValue) {
                onStatusResult((String) zipCode, (String) address, (String) statusCode, (String) statusValue);
                return Unit.INSTANCE;
            }
        }
        bridge = new WebBridge(web_view, this, new AddressResultCallback());
        webView = this.findViewById(webViewId);
        WebBridge javascriptBridge = bridge;
        Intrinsics.checkNotNull(javascriptBridge);
        // Exposes the bridge to page scripts as the global object "Android".
        webView.addJavascriptInterface(javascriptBridge, "Android");


    }

    /**
     * Holds no members; only the instance in Companion is created.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
