/*
 * Checks the onboarding guide on a first run by starting the main screen and the guide it opens,
 * then tapping through with helpers that find views by text and pump drawing frames. Each test
 * first resets the first-run preferences, so the main screen always launches the guide. The first
 * test also restarts the main screen to see that the guide stays closed once finished. The second
 * test reads the drawable resources bound to a page's two image views.
 */
package com.fw.ssoldot.view.notice;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.activity.OnBoardActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.constants.PreferenceKey;
import app.core.PrefStore;
import stub.backend.BackendServer;

/** The app's first run opens the onboarding guide; skip jumps to its last page, whose start button ends it for good. */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingTest {

    /**
     * Stub backend started before and stopped after each test; the app's requests go to it.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
        // Clearing checkFirst and setting SKIP_ON_BOARDING to false put the app in its first-run
        // state, which both tests rely on to get the guide launched.
        RuntimeEnvironment.getApplication().getSharedPreferences("checkFirst", 0).edit().clear().commit();
        PrefStore.getInstance().setBoolean(PreferenceKey.SKIP_ON_BOARDING, false);
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    private static View viewWithText(View root, String text) {
        // Prunes the walk: when AppHost.texts finds no text under root, the subtree is skipped
        // without visiting its children.
        if (AppHost.texts(root).isEmpty()) return null;
        // String.contentEquals takes any CharSequence, so a TextView whose text is spanned rather
        // than a String still matches by characters.
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) return root;
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                // Depth-first in child order, so the first matching view wins; when nothing
                // matches the caller gets null and passes it straight to Screens.tap.
                View found = viewWithText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Draws the screen frame by frame for a while, as the device does while the pager slides to a page. */
    private static void drawFrames(android.app.Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // Math.max keeps each side at least 1, because Bitmap.createBitmap throws for a zero width
        // or height before the decor view is laid out.
        android.graphics.Canvas canvas = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(Math.max(1, decor.getWidth()), Math.max(1, decor.getHeight()), android.graphics.Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms advance the main looper by about 960 ms, drawing the decor after each
        // step so scroll and animation callbacks run as on screen.
        for (int i = 0; i < 60; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(16));
            decor.draw(canvas);
        }
    }

    @Test
    public void theFirstRunShowsTheGuideOnceAndItsStartButtonEndsIt() {
        MainActivity main = Screens.startMain(backend, null);
        // The Intent MainActivity fired for OnBoardActivity; it is null if the main screen did not
        // launch the guide.
        Intent guide = Screens.started(main, OnBoardActivity.class);
        assertNotNull(guide);
        OnBoardActivity onBoard = Robolectric.buildActivity(OnBoardActivity.class, guide).setup().get();
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(onBoard).contains("새로워진 쏠닷을 만나보세요.")));
        // On the first page the start button must not be visible yet; it appears only on the last
        // page.
        assertFalse(AppHost.visibleTexts(onBoard).contains("쏠닷 시작하기"));

        Screens.tap(viewWithText(onBoard.getWindow().getDecorView(), "건너뛰기"));
        // Without these frames the pager's slide to the last page may not settle, and the start
        // button would not become visible.
        drawFrames(onBoard);
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(onBoard).contains("쏠닷 시작하기")));
        Screens.tap(viewWithText(onBoard.getWindow().getDecorView(), "쏠닷 시작하기"));
        assertTrue(AppHost.idleUntil(onBoard::isFinishing));
        // Ending the guide must persist SKIP_ON_BOARDING as true, which the second start below
        // depends on.
        assertTrue(PrefStore.getInstance().getBoolean(PreferenceKey.SKIP_ON_BOARDING, false));

        // the next start goes straight to the main screen
        MainActivity again = Screens.startMain(backend, null);
        AppHost.idleFor(500);
        // No next started activity means the second main screen launched no guide at all.
        assertNull(org.robolectric.Shadows.shadowOf(again).getNextStartedActivity());
    }

    @Test
    public void aGuidePageShowsItsImageLeftOfItsTextAndItsTitleRightOfIt() {
        MainActivity main = Screens.startMain(backend, null);
        OnBoardActivity onBoard = Robolectric.buildActivity(OnBoardActivity.class, Screens.started(main, OnBoardActivity.class)).setup().get();
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(onBoard).contains("새로워진 쏠닷을 만나보세요.")));
        // The page layout is taken as the parent of the title's text view, so the image views are
        // looked up within that same page.
        View page = (View) viewWithText(onBoard.getWindow().getDecorView(), "새로워진 쏠닷을 만나보세요.").getParent();
        android.widget.ImageView left = page.findViewById(com.fw.ssoldot.R.id.icon_left);
        android.widget.ImageView right = page.findViewById(com.fw.ssoldot.R.id.icon_right);
        // getCreatedFromResId reports the resource id each drawable was inflated from, which makes
        // the two images comparable without decoding bitmaps.
        org.junit.Assert.assertEquals(com.fw.ssoldot.R.drawable.guide_update_0_image, org.robolectric.Shadows.shadowOf(left.getDrawable()).getCreatedFromResId());
        org.junit.Assert.assertEquals(com.fw.ssoldot.R.drawable.guide_update_title, org.robolectric.Shadows.shadowOf(right.getDrawable()).getCreatedFromResId());
    }
}
