/*
 * Exercises the notification settings against the stub backend and reads the stored push
 * configuration after each change. openPushSettings waits until the notices topic shows with its
 * switch on, so each test starts from a loaded screen. The tests turn off one topic, the master
 * switch or the brand topic. They then check the store and the switch state, a cover over the
 * topics that absorbs taps, and the back arrow's return to settings.
 */
package com.fw.ssoldot.view.settings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

/** Push settings: settings, "notifications", a switch per topic under the master switch. */
@RunWith(RobolectricTestRunner.class)
public class PushSettingsTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    private MainActivity openPushSettings() throws Exception {
        MainActivity main = AccountHost.openMyPage(backend, "mina@example.com");
        AccountHost.openSettings(main);
        AccountHost.clickText(main, main.getString(R.string.notification));
        String notices = main.getString(R.string.notification_notification);
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(main).contains(notices)
                && AccountHost.toggleBeside(main, notices).isChecked()));
        return main;
    }

    private boolean option(String key) {
        // Reads one flag from the push config the backend holds under 1. Jackson's path gives a
        // missing node for an absent key, and asBoolean turns that into false.
        return backend.store().pushConfig(1).path(key).asBoolean();
    }

    @Test
    public void turningATopicOffIsSavedForTheUser() throws Exception {
        MainActivity main = openPushSettings();
        AccountHost.clickText(main, main.getString(R.string.notification_notification));
        // Clicking the label must turn the topic off in the store first; the switch on screen is
        // checked after that.
        assertTrue(AppHost.idleUntil(() -> !option("notification")));
        assertFalse(AccountHost.toggleBeside(main, main.getString(R.string.notification_notification)).isChecked());
        // Another topic is still on, so only the clicked one changed.
        assertTrue(option("userActivity"));
    }

    @Test
    public void withTheMasterSwitchOffTheTopicsStayAsTheyWere() throws Exception {
        MainActivity main = openPushSettings();
        AccountHost.clickText(main, main.getString(R.string.notification_activeNotification));
        assertTrue(AppHost.idleUntil(() -> !option("activeNotification")));
        assertTrue(AppHost.idleUntil(() -> AppHost.requestsInFlight() == 0)); // the screen takes the master off once the server's answer reaches it, after the store has it
        // The topics lie under a cover that says so: a tap there flips no topic, on screen or on the server.
        View cover = main.findViewById(R.id.fl_notification_cover);
        CompoundButton topic = AccountHost.toggleBeside(main, main.getString(R.string.notification_userActivity));
        Rect over = new Rect(), under = new Rect();
        // The cover's visible rectangle must contain the topic switch's rectangle, so a tap over
        // the switch lands on the cover.
        assertTrue(cover.getGlobalVisibleRect(over) && topic.getGlobalVisibleRect(under) && over.contains(under));
        assertTrue(AppHost.texts(cover).contains(main.getString(R.string.notification_off_message)));
        Screens.tap(cover);
        // A fixed second of idling, since a blocked tap gives nothing to wait for.
        AppHost.idleFor(1_000);
        assertTrue(topic.isChecked());
        assertTrue(option("userActivity"));
    }

    @Test
    public void theBrandTopicHasItsSwitchAndTheBackArrowLeadsBackToSettings() throws Exception {
        MainActivity main = openPushSettings();
        AccountHost.clickText(main, main.getString(R.string.notification_brand));
        assertTrue(AppHost.idleUntil(() -> !option("brand")));

        ViewGroup covers = main.findViewById(R.id.cover_container);
        // The last child of the cover container is taken as the push settings cover, and its own
        // back button is tapped.
        Screens.tap(covers.getChildAt(covers.getChildCount() - 1).findViewById(R.id.back_button));
        assertTrue(AppHost.idleUntil(() -> !AppHost.visibleTexts(main).contains(main.getString(R.string.notification_notification))));
        assertTrue(AppHost.visibleTexts(main).contains(main.getString(R.string.sign_out)));
        // Settings must show again with the sign-out row, and no sign-in popup may have been
        // started on the way.
        assertNull(Screens.started(main, UINewSignInPopup.class));
    }
}
