/*
 * Shows a web page in a WebView, with a header for title and host, back, forward and share
 * controls, and a close button. onActivityCreatedContent loads the url passed in pendingArgs;
 * without one, it shows a prompt whose callback goes back. The WebViewClient keeps the header in
 * step with each page: a loading title when a page starts, then the page title and host when it
 * finishes. It also routes link clicks by their scheme. View model handlers named back, next and
 * share drive history and sharing, and one fixed address also gets a JavaScript bridge and a
 * backAct handler.
 */
package com.fw.ssoldot.view.common;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.analytics.FirebaseTracker;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ItemList;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;

import app.common.ExtraStore;
import app.common.WebBridge;

import app.databinding.UiWebBinding;

import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import app.model.LinkConfig;

public class UIWeb extends UIController<UiWebBinding> {

    private WebBridge jsBridge;
    private UiWebBinding binding;
    private Context context;
    /**
     * Set false when a page starts and true when it finishes, unless ignoreFinish is set.
     * onPageFinished updates the header only while it is true.
     */
    private boolean pendingLoad = true;
    private boolean ignoreFinish = false;

    private void shareUrl() {
        // Shares the address currently shown in the WebView, not the one first loaded.
        Utils.shareText(getActivity(), binding.webView.getUrl(), "share_web");
    }

    private void onCloseClick(String s) {
        // 닫기
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    private Object onBackAction(Object[] args) {
        // 백버튼
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
        return null;
    }

    private Object onBackJs(Object[] args) {
        goBackPage();
        return null;
    }


    private Object onNextJs(Object[] args) {
        goForwardPage();
        return null;
    }

    private Object onShareJs(Object[] args) {
        shareUrl();
        return null;
    }

    private void onCloseRequested(Boolean isSuccess) {
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    private void applyPageState(Map<String, Object> pageState) {
        binding.header.applyMapUpdate(pageState);
        // The selected states follow the WebView history, so after each header update they show
        // whether back or forward is possible.
        binding.backButton.setSelected(binding.webView.canGoBack());
        binding.forwardButton.setSelected(binding.webView.canGoForward());
        binding.executePendingBindings();
    }

    private void updateTitleAndUrl(String title, String url) {
        Map<String, Object> pageState = new HashMap<>();
        pageState.put("title", title);
        pageState.put("url", url);
        // Header changes are posted to the UI thread.
        runOnUiThread(() -> applyPageState(pageState));
    }

    private void setupWebClients(UiWebBinding binding) {
        binding.webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!ignoreFinish) {
                    pendingLoad = true;
                }

                String origin_url = "";
                String domain = "";
                try {
                    origin_url = url;
                    domain = new URL(origin_url).getHost();

                } catch (Exception e) {
                    Log.e("ERROR", "[" + this.getClass().getName() + "] fail to Url: " + url);
                }
                // A finished load hides the progress bar and shows the page title with the host.
                if (pendingLoad && !ignoreFinish) {
                    binding.progressBar.setVisibility(View.GONE);
                    updateTitleAndUrl(view.getTitle(), domain);
                } else {
                    ignoreFinish = false;
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                binding.progressBar.setVisibility(View.VISIBLE);
                // Marks a load as in progress and shows the loading title with an empty host until
                // onPageFinished runs.
                pendingLoad = false;
                updateTitleAndUrl(Utils.getStringById(context, R.string.web_loading), "");
            }

            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                return super.onRenderProcessGone(view, detail);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                String url = request.getUrl().toString();
                // Web addresses load in this same WebView instead of being handed to another app.
                if (url.startsWith("http://") || url.startsWith("https://")) {
                    view.loadUrl(url);
                    return true;
                } else if (url.startsWith("intent://")) {

                    try {
                        Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);

                        if (intent != null) {
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            // With the component and selector cleared and the browsable category
                            // added, the target is chosen by normal intent resolution among
                            // browsable activities, not by a component named in the link.
                            intent.setComponent(null);
                            intent.setSelector(null);
                            ResolveInfo existPackage = context.getPackageManager()
                                    .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);

                            // An intent with an http or https scheme loads its
                            // browser_fallback_url in this WebView instead of launching anything.
                            if (intent.getScheme() != null &&
                                    (intent.getScheme().equals("https") || intent.getScheme().equals("http"))) {
                                view.loadUrl(intent.getStringExtra("browser_fallback_url"));
                                return true;
                            }

                            // If an app can handle the intent it is started; otherwise the
                            // fallback address is opened with ACTION_VIEW.
                            if (existPackage != null) {
                                context.startActivity(intent);
                            } else {
                                String backUrl = intent.getStringExtra("browser_fallback_url");
                                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(backUrl));

                                context.startActivity(browserIntent);
                            }

                            return true;
                        }
                        return false;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return true;
                } else {
                    // Any other scheme is consumed without loading.
                    return true;
                }
            }
        });

        binding.webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // WebChromeClient reports progress from 0 to 100, which goes straight into the
                // progress bar.
                binding.progressBar.setProgress(progress);
            }
        });
    }

    private void goBackPage() {
        // Each move checks the history first, so at either end of the history the call does
        // nothing.
        if (binding.webView.canGoBack()) {
            binding.webView.goBack();
        }
    }

    private void goForwardPage() {
        if (binding.webView.canGoForward()) {
            binding.webView.goForward();
        }
    }


    @Override
    protected int getLayoutId(FwViewModel viewModel) {
        return R.layout.ui_web;
    }

    @Override
    protected void initContent(FwViewModel viewModel) {
        context = getContext();
        viewModel.register("back", this::onBackJs)
                .register("next", this::onNextJs)
                .register("share", this::onShareJs);
    }

    @Override
    protected void bindContent(FwViewModel viewModel, UiWebBinding binding) {
        binding.setWebSetting(LinkConfig.create(ItemList.Item.ofIcon(Utils.getDrawableById(context, R.drawable.ic_pop_x), s -> onCloseClick(s))));
        setupWebClients(binding);

        WebSettings webSettings = binding.webView.getSettings();
        // Pages without a declared charset are decoded as UTF-8. LOAD_DEFAULT uses cached
        // resources while they are valid and the network otherwise.
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setAppCacheEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 보안 경고: 멀티미디어 자동 재생 허용 여부
        webSettings.setMediaPlaybackRequiresUserGesture(false);

        binding.webView.setWebChromeClient(new WebChromeClient());

        String userAgent = webSettings.getUserAgentString();
        // The token is appended to the default agent, so pages receive the usual string plus this
        // suffix.
        userAgent += " APP_SAMPLEAPP_Android";
        webSettings.setUserAgentString(userAgent);

        // Both shared params must be present; if either is missing, the page loads without the
        // bridge.
        if(ExtraStore.getSharedParams().get("limitedWeb") != null && ExtraStore.getSharedParams().get("limitedWebUrl") != null) {
            boolean limitedWeb = (boolean) ExtraStore.getSharedParams().get("limitedWeb");
            String limitedWebUrl = (String) ExtraStore.getSharedParams().get("limitedWebUrl");

            // Only when limitedWeb is true and the address equals one fixed page does the screen
            // set the loading state, register backAct and expose the bridge under the name
            // Android.
            if (limitedWeb && limitedWebUrl.equals("https://postal-dev.sampleapp.example/v2/post/view")) {
                binding.setLoading(true);
                viewModel.register("backAct", this::onBackAction);
                binding.webView.addJavascriptInterface(jsBridge, "Android");
            }
        }

        binding.setWebFilter(viewModel);
        // The web clients use the binding passed to setupWebClients, while the click and view
        // model handlers use this field.
        this.binding = binding;
        binding.executePendingBindings();

    }

    @Override
    protected void onActivityCreatedContent(FwViewModel viewModel, UiWebBinding binding) {
        // Without a url nothing is loaded, and the prompt's callback closes the screen with a back
        // press.
        if(!pendingArgs.containsKey("url")) {
            showPermissionRationale(this::onCloseRequested);
            return;
        }

        String webUrl = (String) pendingArgs.get("url");

        binding.webView.loadUrl(webUrl);
    }

    @Override
    protected void onResumeContent(FwViewModel viewModel, UiWebBinding binding) {

    }

    @Override
    protected void onPauseContent(FwViewModel viewModel, UiWebBinding binding) {

    }

    @Override
    protected void onViewDestroyed(FwViewModel viewModel, UiWebBinding binding) {

    }

    @Override
    protected FirebaseTracker.Screen getScreenCode() {
        return FirebaseTracker.Screen.Web;
    }
}
