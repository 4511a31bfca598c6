/*
 * Drives FBMessaging as a push would, then follows the notification's tap through SplashActivity
 * into MainActivity and checks the selected bottom tab and the screen started from it. The push
 * helper builds the message from key and value pairs, sets the running tasks ActivityManager
 * reports, and reads the notification posted under the message's id. The tap helper replays the
 * notification's saved intent in a new SplashActivity. Each test starts the main screen against a
 * fresh backend first. A last test checks that a new push token reaches the backend and
 * preferences only when a user is signed in.
 */
package com.fw.ssoldot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.activity.SplashActivity;
import com.fw.ssoldot.view.common.shop.UIShop;
import com.fw.ssoldot.view.detail.UIBoardDetail;
import com.fw.ssoldot.view.news.NewsDetailActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.constants.PreferenceKey;
import app.core.PrefStore;
import app.core.UserSession;
import stub.backend.BackendServer;

/** Push messages: the notification FBMessaging posts, and its tap routed through SplashActivity to its tab. */
@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    /** The push as FCM delivers it while the app shows the main screen. */
    private Notification push(Context app, String... data) {
        // A single task whose top activity is MainActivity, as when the app is open on its main
        // screen.
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, MainActivity.class);
        return push(app, Collections.singletonList(task), data);
    }

    /** The push as FCM delivers it while the app has those tasks. */
    private Notification push(Context app, List<ActivityManager.RunningTaskInfo> tasks, String... data) {
        // The task list must be set before the message is handled, since it is what
        // ActivityManager reports while FBMessaging works.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(tasks);
        Bundle bundle = new Bundle();
        // The arguments alternate key and value: "type", "news" puts "news" under "type".
        for (int i = 0; i < data.length; i += 2) bundle.putString(data[i], data[i + 1]);
        Robolectric.buildService(FBMessaging.class).create().get().onMessageReceived(new RemoteMessage(bundle));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The notification is looked up by the "id" value parsed as an int, so every push given
        // here needs a numeric id. A later push with the same id is found in place of the earlier
        // one.
        return shadowOf(manager).getNotification(Integer.parseInt(bundle.getString("id")));
    }

    /** The tap on the notification, in a fresh start of the app. */
    private MainActivity tap(Notification notification) {
        Intent intent = shadowOf(notification.contentIntent).getSavedIntent();
        // Clears any notification left in the session by an earlier tap, so this tap's intent
        // alone decides where the app goes.
        UserSession.getInstance().setNotificationModel(null);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Follows the splash screen on to the MainActivity it starts.
        return AppHost.follow(splash, MainActivity.class);
    }

    private static int selectedTab(MainActivity main) {
        return ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getSelectedItemId();
    }

    @Test
    public void aNewsPushPostsItsNotificationAndItsTapOpensTheNewsTabAndTheNews() {
        MainActivity running = Screens.startMain(backend, null);
        Notification notification = push(running.getApplicationContext(),
                "type", "news", "id", "2", "title", "Samba OG 재입고", "body", "오늘 10시 온라인 재입고");
        assertNotNull(notification);
        assertEquals("Samba OG 재입고", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("오늘 10시 온라인 재입고", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        // A push with no comment_id is posted on the "ssoldot_content" channel; the next test
        // shows a comment_id switches it to "ssoldot_COMMENT".
        assertEquals("ssoldot_content", notification.getChannelId());

        MainActivity main = tap(notification);
        assertEquals(R.id.new_tab, selectedTab(main));
        Intent detail = Screens.started(main, NewsDetailActivity.class);
        assertNotNull(detail);
        assertEquals(2, detail.getIntExtra("id", 0));
    }

    @Test
    public void aNewsShopPushTapOpensTheNewsTabAndTheShopsOfThatNews() {
        MainActivity running = Screens.startMain(backend, null);
        Notification notification = push(running.getApplicationContext(),
                "type", "NE_SHOP", "id", "2", "title", "Samba OG 재입고", "body", "판매처가 추가되었습니다.");
        MainActivity main = tap(notification);
        assertEquals(R.id.new_tab, selectedTab(main));
        Intent shops = Screens.started(main, UIShop.class);
        assertNotNull(shops);
        assertEquals(2, shops.getIntExtra("id", 0));
    }

    @Test
    public void aCommentPushUsesTheCommentChannelAndABoardPushOpensTheCommunityTab() {
        MainActivity running = Screens.startMain(backend, null);
        Notification comment = push(running.getApplicationContext(),
                "type", "news", "id", "2", "comment_id", "1", "title", "새 댓글", "body", "jun님이 댓글을 남겼습니다.");
        assertEquals("ssoldot_COMMENT", comment.getChannelId());

        Notification board = push(running.getApplicationContext(),
                "type", "board", "id", "1", "title", "첫 래플 당첨!", "body", "게시물에 좋아요가 달렸습니다.");
        MainActivity main = tap(board);
        assertEquals(R.id.community_tab, selectedTab(main));
        // The board post opens as a fragment inside the main screen, not as an activity, so it is
        // searched among the fragments.
        UIBoardDetail post = Screens.fragment(main, UIBoardDetail.class); // and the post opens
        assertNotNull(post);
        // The post's text comes from the backend, so the check waits for it to be drawn.
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(post.getView()).contains("에어맥스 당첨됐어요")));
    }

    @Test
    public void aPushArrivingWithNoTaskOfTheAppIsPostedAndASecondPushWithTheSameIdOpensWithItsOwnData() {
        MainActivity running = Screens.startMain(backend, null);
        // An empty task list stands for a push that arrives while no task of the app runs.
        Notification first = push(running.getApplicationContext(), Collections.emptyList(),
                "type", "news", "id", "2", "title", "Samba OG 재입고", "body", "오늘 10시 온라인 재입고");
        assertNotNull(first);

        // It reuses id 2 with type "syvevio", and its tap has to follow this message's own type,
        // not the first one's.
        Notification second = push(running.getApplicationContext(), "type", "syvevio", "id", "2", "title", "삼바의 역사", "body", "새 쏠티클");
        assertEquals(R.id.syvevio_tab, selectedTab(tap(second)));
    }

    @Test
    public void aNewPushTokenIsSentToTheBackendOnlyForASignedInUser() {
        Screens.startMain(backend, null);
        Robolectric.buildService(FBMessaging.class).create().get().onNewToken("token-guest");
        // A second of idle time gives any upload of the guest token the chance to happen before
        // its absence is checked.
        AppHost.idleFor(1_000);
        assertNotEquals("token-guest", PrefStore.getInstance().getString(PreferenceKey.PUSH_TOKEN));
        // No user row at all may carry the guest token, not only some particular user.
        for (ObjectNode user : backend.store().table("users")) {
            assertNotEquals("token-guest", user.path("pushToken").asText());
        }

        Screens.startMain(backend, "mina@example.com");
        Robolectric.buildService(FBMessaging.class).create().get().onNewToken("token-mina");
        // For a signed-in user the token has to reach that user's row on the backend and also the
        // stored preference.
        assertTrue(AppHost.idleUntil(() -> "token-mina".equals(backend.store().userByEmail("mina@example.com").path("pushToken").asText())));
        assertTrue(AppHost.idleUntil(() -> "token-mina".equals(PrefStore.getInstance().getString(PreferenceKey.PUSH_TOKEN))));
    }
}
