/*
 * WebView client for the content view holder's WebView that tells a real page finish apart from
 * one that ends a redirect, using two BooleanRef flags shared with whoever built it. onPageStarted
 * and shouldOverrideUrlLoading clear the load flag, and a navigation requested before a load has
 * finished sets the redirect flag. A finish without that flag measures the WebView, stores its
 * height plus 90 dp on the adapter, and reports the content as loaded to the detail activity.
 */
package app.detail.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.detail.UINewSyvevioDetail;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

public final class SyvevioWebViewClient extends WebViewClient {

    SyvevioWebViewClient(BooleanRef loadFlag, BooleanRef redirectFlag, SyvevioDetailAdapter.ContentViewHolder contentHolder, SyvevioDetailAdapter adapter) {
        this.loadFlag = loadFlag;
        this.redirectFlag = redirectFlag;
        this.contentHolder = contentHolder;
        this.adapter = adapter;
    }

    /**
     * True once a page has finished with no redirect pending; false from a page start or a new
     * navigation until then.
     */
    final BooleanRef loadFlag;
    /**
     * Set when a navigation is requested while the load flag is false; the next onPageFinished
     * consumes it.
     */
    final BooleanRef redirectFlag;
    final SyvevioDetailAdapter.ContentViewHolder contentHolder;
    final SyvevioDetailAdapter adapter;

    @Override
    public void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        super.onPageStarted(webView, url, bitmap);
        this.loadFlag.element = false;
    }

    @Override
    public void onPageFinished(WebView webView, String url) {
        // A finish that follows a redirect only clears the redirect flag; otherwise the content height is taken from the page
        if (!this.redirectFlag.element) {
            this.loadFlag.element = true;
            // Measure specs of size 0 with UNSPECIFIED let the WebView report the full height it
            // wants, instead of a height capped by its parent.
            this.contentHolder.getWebView().measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            SyvevioDetailAdapter syvevioDetailAdapter = this.adapter;
            float measuredHeight = (float) this.contentHolder.getWebView().getMeasuredHeight();
            Context context = SyvevioDetailAdapter.getContext(this.adapter);

            // The adapter's context must already be set; otherwise this throws
            // UninitializedPropertyAccessException before any height is stored.
            if (context == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                context = null;
            }
            // Adds 90 dp, converted by Utils.dpToPx, to the measured height. If 90 dp comes to 270
            // px, a 2000 px measurement stores 2270.
            SyvevioDetailAdapter.setContentHeight(syvevioDetailAdapter, measuredHeight + ((float) Utils.dpToPx(context, 90)));
            // With no activity left, the height is still stored but no loaded signal is sent.
            if (this.adapter.getSyvevioDetailActivity().get() != null) {
                Object obj = this.adapter.getSyvevioDetailActivity().get();
                Intrinsics.checkNotNull(obj);
                ((UINewSyvevioDetail) obj).setContentLoaded(true);
                Object obj2 = this.adapter.getSyvevioDetailActivity().get();
                Intrinsics.checkNotNull(obj2);
                ((UINewSyvevioDetail) obj2).checkLoadingFinished();
                return;
            }
            return;
        }
        this.redirectFlag.element = false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        // A request that arrives before the current page has finished is treated as a redirect, so
        // its intermediate finish is not measured. A tap on a fully loaded page leaves the
        // redirect flag alone.
        if (!this.loadFlag.element) {
            this.redirectFlag.element = true;
        }
        this.loadFlag.element = false;
        // The same WebView loads the URL, and returning true stops the WebView's own handling,
        // which keeps every navigation inside this view.
        this.contentHolder.getWebView().loadUrl(request.getUrl().toString());
        return true;
    }
}
