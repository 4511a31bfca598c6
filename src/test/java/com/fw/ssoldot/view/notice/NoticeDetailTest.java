/*
 * Opens the notice detail fragment through MainNavigator, using the calendar cover of a started
 * main activity as the origin. It then checks that the title, date and body of notice 1 from the
 * stub backend reach the page. The body is loaded into a WebView with loadDataWithBaseURL, so it
 * is read from Robolectric's shadow of that view rather than from view texts.
 */
package com.fw.ssoldot.view.notice;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.UICalendar;
import com.fw.ssoldot.view._parent.UIController;
import com.fw.ssoldot.view.detail.UINoticeDetail;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.navigation.MainNavigator;
import stub.backend.BackendServer;

/**
 * A notice's detail page (the one a notice popup's "detail" link opens): its title, date and text from the backend.
 * The popups themselves never appear: nothing in the app fetches popup notices (see M3's report).
 */
@RunWith(RobolectricTestRunner.class)
public class NoticeDetailTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // A fresh stub backend for each test supplies notice 1.
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    @Test
    public void theNoticeDetailShowsTheNotice() {
        // Started without an email, unlike the tests that sign a user in.
        MainActivity main = Screens.startMain(backend, null);
        // (its only opener, the popup, never shows; the screen is opened by the navigator from the calendar cover)
        Screens.tap(main.findViewById(R.id.new_tab));
        Screens.tap(main.findViewById(R.id.btn_alarm));
        UIController<?> cover = Screens.fragment(main, UICalendar.class);
        // The cover's current view model is the navigator's origin; the params map carries only
        // the notice id.
        MainNavigator.getInstance().openNoticeDetail(cover.getCurrentViewModel(), Utils.mapOfValues("id", 1));

        UINoticeDetail detail = Screens.fragment(main, UINoticeDetail.class);
        assertTrue(AppHost.idleUntil(() -> {
            // Each check advances the main looper by 20 ms, so posts that are delayed also run
            // before the texts are read.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return AppHost.texts(detail.requireView()).contains("서비스 점검 안내");
        }));
        // The date is matched in the dotted form the page shows.
        assertTrue(AppHost.texts(detail.requireView()).contains("2026.12.01"));
        WebView page = detail.requireView().findViewById(R.id.wv_notice);
        // The last data handed to the WebView must contain the notice body.
        assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("서버 점검이 있습니다"));
    }
}
