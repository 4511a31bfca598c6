package com.fw.ssoldot.view.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.view.news.NewsDetailActivity;

import java.time.Duration;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.home.HomeFragment;
import stub.backend.BackendServer;

/** The home tab as the app opens it: every feed section under the banners, and a news card opening the news. */
@RunWith(RobolectricTestRunner.class)
public class HomeFeedTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    @Test
    public void theHomeTabShowsEachSectionAndANewsCardOpensTheNews() {
        MainActivity main = Screens.startMain(backend, null);
        HomeFragment home = Screens.fragment(main, HomeFragment.class);
        List<String> sections = List.of(
                "Air Max 1 발매",          // news
                "나이키",                  // popular brand logos
                "jun",                     // a sale item's seller
                "Samba OG 재입고",         // today's raffle
                "겨울 러닝화 고르는 법",   // articles
                "에어맥스 당첨됐어요");    // community talk
        assertTrue(AppHost.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return AppHost.visibleTexts(main).containsAll(sections);
        }));

        RecyclerView homeList = home.requireView().findViewById(R.id.rv_home);
        RecyclerView news = Screens.row(homeList, main.getString(R.string.home_recent_news)).findViewById(R.id.recycler_view);
        Screens.tap(Screens.row(news, "Air Max 1 발매").findViewById(R.id.cv_alarm));
        Intent opened = Screens.started(main, NewsDetailActivity.class);
        assertNotNull(opened);
        assertEquals(1, opened.getIntExtra("id", 0));
    }
}
