/*
 * Checks that notification rows for an operators' direct message and for a society notice each
 * open their own message screen with the right content. Each test seeds an alarm through alarm(),
 * then openFromNotifications goes from my page's bell to the notifications list, taps the row with
 * that title and builds the message activity from the intent the tap started. The alarm's optionId
 * carries the id of the message to show. For the society notice the test first inserts the message
 * and passes the id the store returned.
 */
package com.fw.ssoldot.view.mypage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.view.UIRenewalMypage;
import com.fw.ssoldot.view.myNotification.DirectMessageActivity;
import com.fw.ssoldot.view.myNotification.SocietyMessageActivity;
import com.fw.ssoldot.view.myNotification.UIMyNotification;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;
import stub.backend.Store;

/** The operators' direct message and the society notice, each opened from its row in the notifications list. */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

    private BackendServer backend;
    /**
     * Kept from backend.store() so the helper and the tests write to the same store.
     */
    private Store store;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
        store = backend.store();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    /**
     * Inserts an alarm for user 1, the account the helper below signs in as; group and category
     * decide which screen the row opens, and messageId goes into optionId as the id of the message
     * that screen loads.
     */
    private void alarm(String group, String category, long messageId, String title) throws Exception {
        ObjectNode alarm = new ObjectMapper().createObjectNode().put("userId", 1).put("alarmGroup", group)
                .put("alarmCategory", category).put("optionId", messageId).put("optionSubId", 0).put("title", title)
                .put("content", "").put("modified", Store.now()).put("extraData", "messages");
        store.insert("alarms", alarm);
    }

    /** Taps the notification row that shows the title and returns the message screen it starts, started. */
    private <T extends android.app.Activity> T openFromNotifications(String title, Class<T> screen) throws Exception {
        MainActivity main = AccountHost.openMyPage(backend, "mina@example.com");
        // The bell of my page (home's news rows carry views of the same id).
        Screens.tap(Screens.fragment(main, UIRenewalMypage.class).getView().findViewById(R.id.iv_alarm));
        UIMyNotification notifications = AppHost.follow(main, UIMyNotification.class);
        // The notifications list is found by type under the screen's window with
        // MyPageTabsTest.listIn, then the row with the title is located in it.
        View row = Screens.row(MyPageTabsTest.listIn(notifications.getWindow().getDecorView()), title);
        assertNotNull(row);
        Screens.tap(row);
        // Screens.started gives the intent the tap started for the given screen class, which is
        // checked before an activity is built from it.
        Intent open = Screens.started(notifications, screen);
        assertNotNull(open);
        // Robolectric does not launch the next activity on its own; building it from the captured
        // intent runs it through its lifecycle with the extras the row set.
        return Robolectric.buildActivity(screen, open).setup().get();
    }

    @Test
    public void aDirectMessageOpensFromItsNotification() throws Exception {
        // optionId 1 names the direct message the screen loads; its content must hold the reply
        // text checked below.
        alarm("NOTICE", "NO_DIRECT", 1, "운영팀 안내");
        DirectMessageActivity message = openFromNotifications("운영팀 안내", DirectMessageActivity.class);
        // The body arrives in the screen's list after a backend response, so the test waits for it
        // before checking the header title.
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(MyPageTabsTest.listIn(message.getWindow().getDecorView()))
                .contains("신고하신 게시물을 확인하고 조치했습니다. 감사합니다.")));
        assertTrue(AppHost.visibleTexts(message).contains("운영팀 메시지"));
    }

    @Test
    public void aSocietyNoticeOpensFromItsNotification() throws Exception {
        ObjectNode notice = new ObjectMapper().createObjectNode().put("userId", 1).put("title", "소사이어티 정기 모임")
                .put("body", "이번 주 모임은 쉽니다.").put("img", "").put("date", "2026-12-11T09:00:00.000Z");
        // The notice is inserted without an id; insert returns the stored row, and the id read
        // from it ties the alarm below to this notice.
        long id = store.insert("messages", notice).path("id").asLong();
        alarm("SOCIETY", "SO_NOTICE", id, "소사이어티 공지");
        SocietyMessageActivity message = openFromNotifications("소사이어티 공지", SocietyMessageActivity.class);
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(MyPageTabsTest.listIn(message.getWindow().getDecorView()))
                .contains("이번 주 모임은 쉽니다.")));
        assertTrue(AppHost.visibleTexts(message).contains("소사이어티 정기 모임"));
        // Closing must end the screen: isFinishing is true as soon as finish() is called, without
        // waiting for the activity to be destroyed.
        AccountHost.click(message, R.id.iv_society_close);
        assertTrue(message.isFinishing());
    }
}
