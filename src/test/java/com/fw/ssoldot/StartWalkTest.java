/*
 * Walks the app from a signed-out start through the home, each bottom tab, the sign-in popup and
 * form, and a news detail opened from the news list, then through the signed-in my page and
 * settings. On each screen it checks every clickable control. Faults go into a shared list instead
 * of failing at once, so one run reports every unusable control, and the single assertion at the
 * end prints them all. check walks the view tree from the top screen's root and uses Screens.taker
 * and Screens.holds, the same hit test that Screens.tap uses.
 */
package com.fw.ssoldot;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.view.news.NewsDetailActivity;
import com.fw.ssoldot.view.sign.UINewSignIn;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stub.backend.BackendServer;

/**
 * The walk from the start on a phone of 360 by 740 dp, drawn with native graphics: each tab and the first
 * screens its taps open. On each screen every control the code listens to must have a size, lie on the
 * screen (or in a list a person swipes) and take a touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xxhdpi")
public class StartWalkTest {

    private BackendServer backend;
    /**
     * JUnit builds a new instance for each test, so this list starts empty each time.
     */
    private final List<String> faults = new ArrayList<>();

    @Before
    public void startBackend() throws Exception {
        // A fresh backend for each test, stopped again after it.
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    @Test
    public void eachTabAndTheScreensItsTapsOpenHaveUsableControls() throws Exception {
        MainActivity main = Screens.startMain(backend, null);
        usable("home", main);
        for (int tab : new int[] {R.string.tab_new, R.string.tab_syvevio, R.string.tab_community, R.string.tab_mypage}) {
            AccountHost.clickText(main, main.getString(tab));
            // A tab's screen is checked only after its requests finish, so rows that arrive late
            // are included.
            AppHost.idleUntil(() -> AppHost.requestsInFlight() == 0);
            usable(main.getString(tab), main);
        }
        AccountHost.click(main, R.id.tv_login);
        UINewSignInPopup popup = AppHost.follow(main, UINewSignInPopup.class);
        usable("sign-in", popup);
        AccountHost.click(popup, R.id.btn_sign_in);
        usable("sign-in form", AppHost.follow(popup, UINewSignIn.class));

        AccountHost.clickText(main, main.getString(R.string.tab_new));
        // Views with the rv_news id that are not shown are passed over; only the shown one is
        // used.
        RecyclerView news = Screens.find(main.getWindow().getDecorView(), RecyclerView.class, list -> list.getId() == R.id.rv_news && list.isShown());
        assertNotNull("no news list", news);
        Screens.tap(Screens.row(news, "Air Max 1 발매"));
        NewsDetailActivity detail = AppHost.follow(main, NewsDetailActivity.class);
        assertTrue(Screens.newsLoaded(detail));
        usable("news detail", detail);

        // The rest of the walk is checked on this returned signed-in activity, not on the
        // signed-out one.
        MainActivity signedIn = AccountHost.openMyPage(backend, "mina@example.com");
        usable("my page", signedIn);
        AccountHost.openSettings(signedIn);
        usable("settings", signedIn);
        assertTrue(String.join("\n", faults), faults.isEmpty());
    }

    /** Every shown control with a listener on the activity's top screen has a size, lies on the window and takes a touch. */
    private void usable(String screen, Activity activity) {
        // 300 ms lets animations and posted layouts finish before anything is measured.
        AppHost.idleFor(300);
        View root = activity.getWindow().getDecorView(), cover = activity.findViewById(R.id.cover_container);
        // a screen that MainActivity opens on top of its tabs lies in its cover container, over what it covers
        check(screen, cover != null && cover.isShown() && ((ViewGroup) cover).getChildCount() > 0 ? cover : root, root);
    }

    private void check(String screen, View view, View root) {
        // A view that is not shown hides its whole subtree, so none of its children are checked
        // either.
        if (!view.isShown()) return;
        if (view.hasOnClickListeners()) {
            String name = screen + ": " + Screens.name(view);
            Rect seen = new Rect();
            boolean onScreen = view.getGlobalVisibleRect(seen);
            View taker = onScreen ? Screens.taker(root, seen.centerX(), seen.centerY()) : null;
            // Only the first failing rule is recorded for each control, in this order: size, then
            // position, then reach. A control outside the window passes the position rule only
            // when a scrolling ancestor could bring it in, and reach is judged at the centre of
            // the visible part, as Screens.tap does.
            if (view.getWidth() == 0 || view.getHeight() == 0) faults.add(name + " is 0 px");
            else if (!onScreen && !inList(view)) faults.add(name + " lies off the screen");
            else if (onScreen && (taker == null || !Screens.holds(taker, view) && !Screens.holds(view, taker))) faults.add(name + " is not reached by a touch");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) check(screen, ((ViewGroup) view).getChildAt(i), root);
        }
    }

    /** Whether the view lies in something a person swipes to bring it into sight. */
    private static boolean inList(View view) {
        // Checks every ancestor up to the root, not only the direct parent.
        for (Object v = view.getParent(); v instanceof View; v = ((View) v).getParent()) {
            if (v instanceof RecyclerView || v instanceof ScrollView || v instanceof NestedScrollView || v instanceof HorizontalScrollView
                    || v instanceof AbsListView || v instanceof ViewPager) return true;
        }
        return false;
    }
}
