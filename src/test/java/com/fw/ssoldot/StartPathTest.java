/*
 * Starts a local backend before each test and stops it after, then runs the splash screen against
 * it. Each test changes the backend's data or its reachability before building SplashActivity,
 * then checks where the start path ends. A normal start reaches MainActivity. A raised forced
 * version leaves a dialog on the splash. A dead server leaves the splash open. A stored token
 * produces a signed-in session. AppHost supplies the helpers that drive the main looper until a
 * condition holds and follow started activities.
 */
package com.fw.ssoldot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.TextView;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.activity.SplashActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.constants.PreferenceKey;
import app.core.PrefStore;
import app.core.UserSession;
import stub.backend.BackendServer;

/** The start: SplashActivity checks the version and the login, then routes to MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {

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
    public void currentVersionsLeadToMainActivityWithTheHomeTabsContent() {
        // setup() runs the splash through create, start and resume, which is what triggers its
        // version and login checks.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Follows the activity the splash started, so the assertion below only holds if the splash
        // finishes itself after routing.
        MainActivity main = AppHost.follow(splash, MainActivity.class);
        assertTrue(splash.isFinishing());
        // The home tab's banners come from the stand-in (in an order the app shuffles).
        List<String> bannerTitles = new ArrayList<>();
        // Collects every banner title in the backend's table, because the shuffled order means the
        // test cannot know which banner shows first.
        for (ObjectNode banner : backend.store().table("banners")) bannerTitles.add(banner.path("title").asText());
        // Passes as soon as any one banner title is visible on the main screen.
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(main).stream().anyMatch(bannerTitles::contains)));
        // A start with current versions leaves this exact version string under LAST_VERSION.
        assertEquals("1.11.13", PrefStore.getInstance().getString(PreferenceKey.LAST_VERSION));
    }

    @Test
    public void aHigherForcedVersionShowsTheUpdateDialogAndStaysOnSplash() {
        // Raises forceUpdate in the backend's versionInfo settings before the splash reads it.
        backend.store().settings().with("versionInfo").put("forceUpdate", "1.12.0");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The dialog appears after the version reply arrives, so the test idles until one exists
        // instead of checking at once.
        assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(splash.getString(R.string.update_force_text), message.getText().toString());
        // No next activity means the forced update blocked any routing away from the splash.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void anUnreachableServerKeepsTheSplashOnScreen() throws Exception {
        // Starts a second server and stops it at once, so nothing answers where it ran; the @After
        // stop only concerns the first server.
        BackendServer gone = AppHost.startBackend();
        gone.stop();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idles two seconds of looper time so that any delayed routing or retry would already have
        // happened before the checks.
        AppHost.idleFor(2_000);
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertFalse(splash.isFinishing());
    }

    @Test
    public void aStoredLoginLoadsTheProfile() {
        // Issues a real token for the seeded member and stores it where the splash looks, so the
        // start takes the logged-in branch.
        String token = backend.store().issueToken(backend.store().userByEmail("mina@example.com"));
        PrefStore.getInstance().setString(PreferenceKey.AUTH_TOKEN, token);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppHost.follow(splash, MainActivity.class);
        assertNotNull(UserSession.getInstance().getCurrentUser());
        assertEquals("mina@example.com", UserSession.getInstance().getCurrentUser().getEmail());
    }
}
