package presenter;

import android.webkit.WebView;

/**
 * The notice detail screen: it configures the web view that shows a notice's HTML body.
 */
public interface NoticeDetailView {
    /**
     * NoticeDetailPresenterImpl does not call this method.
     */
    void setupWebView(WebView webView);
}
