/*
 * Drives the notifications screen against a stub backend, with each test seeding the backend
 * store, signing in on my page, tapping the bell and reading what UIMyNotification shows.
 * openNotifications is the single route from my page to that screen. The list fills from backend
 * responses after the screen starts, so most content checks wait with AppHost.idleUntil before
 * asserting. The tests cover clearing the new-alarm flag, row order and the today section, alarms
 * kept to their own user, and loading past the first page.
 */
package com.fw.ssoldot.view.myNotification;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;
import stub.backend.Store;

/** Notifications: the bell on my page opens the user's alarms, newest first, in today and earlier sections. */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    /**
     * Replaced for each test by startBackend; its store() is where tests seed rows and read back
     * what the app wrote.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        // Runs in @After, so the server is stopped even when an assertion in the test failed.
        AppHost.stop(backend);
    }

    /**
     * Signs in as the given account on my page, taps the alarm bell and returns the
     * UIMyNotification that tap starts; its list may still be loading when this returns.
     */
    private UIMyNotification openNotifications(String email) throws Exception {
        MainActivity main = AccountHost.openMyPage(backend, email);
        AccountHost.click(main, R.id.iv_alarm);
        return AppHost.follow(main, UIMyNotification.class);
    }

    @Test
    public void theBellShowsTheUsersAlarmsAndMarksThemRead() throws Exception {
        // The flag is set first so the check at the end shows that opening the list cleared it,
        // not that it was never set.
        backend.store().userByEmail("mina@example.com").put("isNewAlarm", true);
        UIMyNotification screen = openNotifications("mina@example.com");
        // Waiting for both titles makes sure the list has loaded, and with it the read request,
        // before the flag is checked.
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(screen).contains("서비스 점검 안내")
                && AppHost.visibleTexts(screen).contains("운영팀 메시지")));
        // path() yields a missing node when the field is absent, and asBoolean() on that is false,
        // so this passes whether the flag was set to false or removed.
        assertFalse(backend.store().userByEmail("mina@example.com").path("isNewAlarm").asBoolean());
    }

    @Test
    public void aNewAlarmComesFirstAndAUserWithoutAlarmsSeesNone() throws Exception {
        // userId 1 is the account opened below, and modified set to Store.now() makes this the
        // newest alarm, dated today.
        ObjectNode alarm = new ObjectMapper().createObjectNode().put("userId", 1).put("alarmGroup", "ACTIVITY")
                .put("alarmCategory", "FOLLOW").put("optionId", 2).put("optionSubId", 0).put("title", "jun님이 팔로우했습니다.")
                .put("content", "").put("modified", Store.now()).put("extraData", "users");
        backend.store().insert("alarms", alarm);
        UIMyNotification screen = openNotifications("mina@example.com");
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(screen).contains("서비스 점검 안내")));
        List<String> texts = AppHost.visibleTexts(screen);
        // The today header must show because the new alarm's modified time is now.
        assertTrue(texts.contains(screen.getString(R.string.today)));
        // Checked on its own because indexOf gives -1 for a missing text, which would make the
        // next comparison pass by itself.
        assertTrue(texts.indexOf("jun님이 팔로우했습니다.") >= 0);
        // Newest first: the alarm just inserted must come before the older alarm the store already
        // held.
        assertTrue(texts.indexOf("jun님이 팔로우했습니다.") < texts.indexOf("서비스 점검 안내"));

        screen.finish();
        UIMyNotification other = openNotifications("jun@example.com");
        // A fixed idle rather than idleUntil, since the expected result is an absence and there is
        // no text to wait for; one second lets the load finish before absence is checked.
        AppHost.idleFor(1_000);
        assertFalse(AppHost.visibleTexts(other).contains("서비스 점검 안내"));
        assertFalse(AppHost.visibleTexts(other).contains("jun님이 팔로우했습니다."));
    }

    @Test
    public void fortyAlarmsFromTodayArriveAsTheListIsSwipedOn() throws Exception {
        // Forty alarms for user 1, inserted in order 1 to 40 and all stamped now, so alarm 1 is
        // the oldest of them under newest-first order.
        for (int i = 1; i <= 40; i++) {
            backend.store().insert("alarms", new ObjectMapper().createObjectNode().put("userId", 1).put("alarmGroup", "ACTIVITY")
                    .put("alarmCategory", "FOLLOW").put("optionId", 2).put("optionSubId", 0).put("title", "팔로우 알림 " + i)
                    .put("content", "").put("modified", Store.now()).put("extraData", "users"));
        }
        UIMyNotification screen = openNotifications("mina@example.com");
        // A page holds 30; the oldest of today's forty comes with the next page.
        assertNotNull(Screens.row(screen.findViewById(R.id.rv_my_notification), "팔로우 알림 1"));
    }
}
