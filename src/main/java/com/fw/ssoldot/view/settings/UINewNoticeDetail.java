/*
 * Activity showing one notice, whose id and isBrand flag come from the intent. onCreate sets up
 * the action bar and the list, then hands the adapter to a presenter that loads either a brand
 * notice or a regular one. The adapter holds a weak reference back to this activity. setupWebView,
 * part of the NoticeDetailView contract, configures a web view with a script bridge. The bridge
 * routes image taps to an image slider, throttled to one per second, and link taps to the link
 * router.
 */
package com.fw.ssoldot.view.settings;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.notice.NoticeDetailAdapter;
import app.analytics.FirebaseTracker;
import ui.base.BaseKeyboardActivity;
import app.common.JsBridge;
import app.common.LinkRouter;
import app.databinding.NewNoticeDetailBinding;
import app.model.Carousel;
import presenter.NoticeDetailPresenter;
import presenter.NoticeDetailPresenterImpl;
import presenter.NoticeDetailView;

/**
 * 공지사항
 */
public final class UINewNoticeDetail extends BaseKeyboardActivity implements NoticeDetailView {
    public static final Companion Companion = new Companion(null);
    private NewNoticeDetailBinding binding;
    /**
     * Stays -1 when the intent has no id, and that value is passed to the presenter as it is.
     */
    private int noticeId = -1;
    private boolean isBrand;
    private NoticeDetailAdapter noticeDetailAdapter;
    private NoticeDetailPresenter presenter;
    /**
     * Time of the last image tap, used to throttle opening the slider.
     */
    private long lastClickTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        FirebaseTracker.getInstance().logScreenView(this, FirebaseTracker.Screen.SC_MYPAGE_MYAPPLICATION);
        binding = NewNoticeDetailBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());

        noticeId = getIntent().getIntExtra("id", -1);
        isBrand = getIntent().getBooleanExtra("isBrand", false);

        getBinding().actionBar.backButton.setOnClickListener(v -> onBackClick(this, v));
        getBinding().actionBar.label.setText(Utils.getStringById(this, R.string.notices));

        noticeDetailAdapter = new NoticeDetailAdapter();
        setupRecyclerView();
        // Brand notices show their creation date; regular notices do not.
        noticeDetailAdapter.setShowCreatedDate(isBrand);
        noticeDetailAdapter.setNoticeDetailRef(new WeakReference<>(this));
        // The same adapter fills both of the presenter's adapter parameters.
        presenter = new NoticeDetailPresenterImpl(this, noticeDetailAdapter, noticeDetailAdapter);

        if (isBrand == true) {
            presenter.loadBrandNotice(this, noticeId);
        } else {
            presenter.loadNotice(this, noticeId);
        }
    }

    private NewNoticeDetailBinding getBinding() {
        NewNoticeDetailBinding currentBinding = binding;
        // Fails with an exception if called before onCreate assigns the binding.
        Intrinsics.checkNotNull(currentBinding);
        return currentBinding;
    }

    private void setupRecyclerView() {
        RecyclerView recyclerView = getBinding().noticeList;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(noticeDetailAdapter);
    }

    @SuppressLint({"SetJavaScriptEnabled"})
    @Override
    public void setupWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        // JavaScript must be on for page scripts to reach the bridge added below.
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setAppCacheEnabled(false);

        // Exposed to page scripts as ssoldotScript. Image taps pass a carousel, and link taps pass
        // a URL.
        webView.addJavascriptInterface(JsBridge.create()
                .setImageCallback(carousel -> showImageViewer(this, carousel))
                .setLinkCallback(url -> onJsUrlClick(this, url)), "ssoldotScript");
        // The listener consumes long presses and long-clicking is turned off, so a long press in
        // the page does nothing.
        webView.setOnLongClickListener(view -> onWebLongClick(view));
        webView.setLongClickable(false);
    }

    private static final void onBackClick(UINewNoticeDetail activity, View view) {
        activity.finish();
    }

    private static final boolean onWebLongClick(View view) {
        return true;
    }

    private static final void showImageViewer(UINewNoticeDetail activity, Carousel carousel) {
        ArrayList<String> imageKeys = new ArrayList<>();
        // A null carousel fails the non-null check and throws before the slider opens.
        Integer itemCount = carousel == null ? null : Integer.valueOf(carousel.getItems().size());
        Intrinsics.checkNotNull(itemCount);

        int size = itemCount;
        // Copies each item's key in order. With three items the list holds three keys, and the
        // slider opens at carousel.getIndex().
        if (size > 0) {
            int i = 0;
            while (true) {
                int next = i + 1;
                imageKeys.add(carousel.getItems().get(i).key);
                if (next >= size) {
                    break;
                }
                i = next;
            }
        }

        // ignore repeated taps within one second
        if (SystemClock.elapsedRealtime() - activity.lastClickTime > 1000L) {
            LinkRouter.Companion.getInstance().openImageSlider(activity, carousel.getIndex(), imageKeys);
        }

        activity.lastClickTime = SystemClock.elapsedRealtime();
    }

    private static final void onJsUrlClick(UINewNoticeDetail activity, String url) {
        // Empty URLs from the page are ignored.
        if (url.length() > 0) {
            LinkRouter.Companion.getInstance().openLink(activity, url);
        }
    }

    /**
     * Holds no state; its public constructor takes a marker argument and only forwards to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
