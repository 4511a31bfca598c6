/*
 * Drives talk between a buyer and the seller of sale item 1, from the item's detail screen to the
 * talk screen, against a stub backend started for each test. Each test signs in with AccountHost
 * and reaches the talk screen through openItem and minaOpensTalk. When a room must already exist,
 * minaAsks sends the first message and waits for the room's reload. State is shared only through
 * the stub store: rooms, chats, items and block marks are read after each action, and room() takes
 * the one room a test creates. Dialog options go through choose, which waits for an option's text
 * before clicking it.
 */
package com.fw.ssoldot.view.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.FBMessaging;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.view.report.UIReport;
import com.google.firebase.messaging.RemoteMessage;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.BackendServer;

/** Talk between mina (buyer) and jun (seller) about jun's sale item 1, from the item's detail screen. */
@RunWith(RobolectricTestRunner.class)
public class ItemTalkTest {

    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = AppHost.startBackend();
        backend.store().userByEmail("jun@example.com").put("phone", "01055556666");
    }

    @After
    public void stop() {
        AppHost.stop(backend);
    }

    private static void choose(String option) {
        // The wait matters because dialogs open after replies arrive. The click goes into the
        // latest dialog's window, so an older dialog that is still open is never hit.
        assertTrue(AppHost.idleUntil(() -> AccountHost.dialogTexts().contains(option)));
        AccountHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option);
    }

    /** Item 1's detail screen, once it has loaded. */
    private static ItemSaleDetailActivity openItem() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemSaleDetailActivity.class).putExtra("id", 1);
        ItemSaleDetailActivity detail = Robolectric.buildActivity(ItemSaleDetailActivity.class, intent).setup().get();
        // The price text marks the item as loaded, and the extra 500 ms gives work posted after
        // loading time to run before the caller taps.
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(detail).contains("189,000원")));
        AppHost.idleFor(500);
        return detail;
    }

    /** mina opens item 1 and taps 톡하기: the talk screen of a room not yet opened. */
    private ItemTalkDetailActivity minaOpensTalk() throws Exception {
        AccountHost.signIn(backend, "mina@example.com");
        ItemSaleDetailActivity detail = openItem();
        AccountHost.clickText(detail, "톡하기");
        // AppHost.follow turns the intent the tap started into a live talk activity, so later taps
        // act on a real screen.
        ItemTalkDetailActivity talk = AppHost.follow(detail, ItemTalkDetailActivity.class);
        // Before any message exists, the header already shows the item's name, its price and its
        // brand.
        assertTrue(AppHost.visibleTexts(talk).containsAll(List.of("Air Max 1 270mm", "189,000원", "Nike")));
        return talk;
    }

    /** mina opens item 1 and sends her first message, which opens the room. */
    private ItemTalkDetailActivity minaAsks(String text) throws Exception {
        ItemTalkDetailActivity talk = minaOpensTalk();
        AccountHost.type(talk, R.id.et_text, text);
        Screens.tap(talk.findViewById(R.id.ib_post));
        // The sent text must appear in the talk list first, because the seller's name only comes
        // with the reload that follows.
        assertTrue(AppHost.idleUntil(() -> texts(talk).contains(text)));
        // the new room's reload arrives after the message shows: then the header names the seller
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(talk).contains("jun")));
        return talk;
    }

    private static List<String> texts(ItemTalkDetailActivity talk) {
        return AppHost.texts(talk.findViewById(R.id.talk_recycler_view));
    }

    private ObjectNode room() {
        // The first row of the rooms table. Every test here creates at most one room, so this is
        // the room under test.
        return backend.store().table("rooms").get(0);
    }

    @Test
    public void theBuyerOpensATalkTheSellerAnswersFromHisRoomsAndLeaves() throws Exception {
        minaAsks("아직 판매하시나요?");
        // The first message is stored as the first chats row.
        assertEquals("아직 판매하시나요?", backend.store().table("chats").get(0).path("message").asText());

        AccountHost.signIn(backend, "jun@example.com");
        Intent rooms = new Intent(RuntimeEnvironment.getApplication(), ItemTalkRoomActivity.class).putExtra("itemId", 1);
        ItemTalkRoomActivity list = Robolectric.buildActivity(ItemTalkRoomActivity.class, rooms).setup().get();
        // Signed in as the seller, the room list for item 1 shows a row named after the buyer.
        View row = Screens.row(list.findViewById(R.id.rv_talk_room), "mina");
        assertNotNull(row);
        Screens.tap(row);
        ItemTalkDetailActivity talk = AppHost.follow(list, ItemTalkDetailActivity.class);
        assertTrue(AppHost.idleUntil(() -> texts(talk).contains("아직 판매하시나요?")));
        AccountHost.type(talk, R.id.et_text, "네 있어요");
        Screens.tap(talk.findViewById(R.id.ib_post));
        assertTrue(AppHost.idleUntil(() -> texts(talk).contains("네 있어요")));

        Screens.tap(talk.findViewById(R.id.menu_button));
        // Leaving takes three dialogs in order: the 나가기 option, the confirm dialog, and, once the
        // store shows the room's status as BLOCK, a final check dialog whose button finishes the
        // screen.
        choose("나가기");
        choose(talk.getString(R.string.dialog_confirm));
        assertTrue(AppHost.idleUntil(() -> "BLOCK".equals(room().path("status").asText())));
        choose(talk.getString(R.string.check));
        assertTrue(talk.isFinishing());
    }

    @Test
    public void aFirstMessageAfterTheSellerDeletedTheItemShowsTheRetryMessage() throws Exception {
        ItemTalkDetailActivity talk = minaOpensTalk();
        // With the item removed before the first send, creating the room fails, so a retry dialog
        // shows and no room row is stored.
        backend.store().remove("items", 1); // jun deletes the item while mina writes
        AccountHost.type(talk, R.id.et_text, "아직 판매하시나요?");
        Screens.tap(talk.findViewById(R.id.ib_post));
        assertTrue(AppHost.idleUntil(() -> AccountHost.dialogTexts().contains(talk.getString(R.string.error_retry_message))));
        assertTrue(backend.store().table("rooms").isEmpty());
    }

    @Test
    public void theBuyerReportsTheSellerFromTheTalkAndBlocksHim() throws Exception {
        ItemTalkDetailActivity talk = minaAsks("직거래 가능한가요?");
        Screens.tap(talk.findViewById(R.id.menu_button));
        choose("신고하기");
        // The report option only starts UIReport. The menu is opened again to block.
        Intent report = Screens.started(talk, UIReport.class);
        assertNotNull(report);

        Screens.tap(talk.findViewById(R.id.menu_button));
        choose("차단하기");
        choose(talk.getString(R.string.ok));
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        // The block is stored as a mark on user 2 for the buyer, and the talk screen then finishes
        // by itself.
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("block", 2, mina)));
        assertTrue(AppHost.idleUntil(talk::isFinishing));
    }

    @Test
    public void theBuyerBlocksTheSellerBeforeHerFirstMessage() throws Exception {
        // Blocking also works from a talk with no room yet, before any message is sent.
        ItemTalkDetailActivity talk = minaOpensTalk();
        Screens.tap(talk.findViewById(R.id.menu_button));
        choose("차단하기");
        choose(talk.getString(R.string.ok));
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("block", 2, backend.store().userByEmail("mina@example.com"))));
        assertTrue(AppHost.idleUntil(talk::isFinishing));
    }

    @Test
    public void blockingTheSellerOnAnotherScreenClosesTheTalkWhenMinaComesBack() throws Exception {
        minaAsks("직거래 가능한가요?");
        ItemSaleDetailActivity detail = openItem();
        AccountHost.clickText(detail, "톡하기");
        // The talk activity is built from the started intent, shown until the earlier message
        // appears, then paused and stopped as if the buyer had left it.
        ActivityController<ItemTalkDetailActivity> talk =
                Robolectric.buildActivity(ItemTalkDetailActivity.class, Screens.started(detail, ItemTalkDetailActivity.class)).setup();
        assertTrue(AppHost.idleUntil(() -> texts(talk.get()).contains("직거래 가능한가요?")));
        talk.pause().stop();

        ItemSaleDetailActivity other = openItem(); // mina opens the item again elsewhere and blocks jun there
        Screens.tap(other.findViewById(R.id.more_button));
        choose("차단하기");
        choose(other.getString(R.string.ok));
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("block", 2, backend.store().userByEmail("mina@example.com"))));
        // Waiting until no request is in flight means no late dialog from the other screen can be
        // taken as the talk's own, and the latest dialog is recorded as the baseline.
        AppHost.idleUntil(() -> AppHost.requestsInFlight() == 0);
        Dialog before = ShadowDialog.getLatestDialog();

        talk.restart().resume();
        // Only a new dialog carrying the block text passes, which shows that the talk checks the
        // block when it is resumed.
        assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != before
                && AccountHost.dialogTexts().contains(talk.get().getString(R.string.block_user_text))));
        choose(talk.get().getString(R.string.ok));
        assertTrue(talk.get().isFinishing());
    }

    @Test
    public void aTalkPushForTheOpenRoomIsAddedToItInsteadOfNotifying() throws Exception {
        ItemTalkDetailActivity talk = minaAsks("사이즈 교환 되나요?");
        AppHost.idleFor(1500); // the room's reload after sending has arrived; mina reads on
        long roomId = room().path("id").asLong();
        Context app = RuntimeEnvironment.getApplication();
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.topActivity = new ComponentName(app, ItemTalkDetailActivity.class);
        // The shadow ActivityManager reports the talk detail as the top activity of the running
        // task, so the push below arrives while that screen appears to be in front.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(Collections.singletonList(task));

        Bundle push = new Bundle();
        // The push carries the room id as a string, the ITEM_TALK type, a title, a body, and in
        // data a JSON text chat from user 2.
        push.putString("id", String.valueOf(roomId));
        push.putString("type", "ITEM_TALK");
        push.putString("title", "jun");
        push.putString("body", "교환은 어려워요");
        push.putString("data", "{\"id\":99,\"message\":\"교환은 어려워요\",\"type\":\"text\",\"user\":{\"id\":2,\"name\":\"jun\",\"img\":\"\"}}");
        // The messaging service is created and given the push directly, as if it had been
        // delivered.
        Robolectric.buildService(FBMessaging.class).create().get().onMessageReceived(new RemoteMessage(push));

        assertTrue(AppHost.idleUntil(() -> texts(talk).contains("교환은 어려워요")));
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The message is added to the open list, and no notification exists, either under the room
        // id or at all.
        assertNull(shadowOf(manager).getNotification((int) roomId));
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void junsAnswerShowsNoPictureWhenMinaWithAPictureWritesBelowIt() throws Exception {
        // Stores a media file and puts the result into the buyer's img, so the buyer's own rows
        // load a picture.
        backend.store().userByEmail("mina@example.com").put("img", backend.store().putMedia("mina.png", java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")));
        minaAsks("사이즈 교환 되나요?");
        // The first chat is copied with a new message, its id is removed so the insert assigns
        // one, and its user is replaced by user 2 with an empty img.
        ObjectNode answer = backend.store().table("chats").get(0).deepCopy().put("message", "교환은 어려워요");
        answer.remove("id");
        answer.putObject("user").put("id", 2).put("name", "jun").put("img", ""); // jun has no picture
        backend.store().insert("chats", answer);

        ItemSaleDetailActivity detail = openItem(); // mina comes back to the talk, jun's answer last
        AccountHost.clickText(detail, "톡하기");
        ItemTalkDetailActivity talk = AppHost.follow(detail, ItemTalkDetailActivity.class);
        RecyclerView list = talk.findViewById(R.id.talk_recycler_view);
        ImageView minas = Screens.row(list, "사이즈 교환 되나요?").findViewById(R.id.attachment_image);
        View juns = Screens.row(list, "교환은 어려워요");
        // The buyer's picture must have loaded before the test goes on.
        assertTrue(AppHost.idleUntil(() -> minas.getDrawable() != null));
        backend.store().remove("items", 1); // jun takes the item down as mina writes: the room's reload fails, the rows stay as sent
        AccountHost.type(talk, R.id.et_text, "그럼 살게요");
        Screens.tap(talk.findViewById(R.id.ib_post));
        // Waits for the new message and for no requests in flight, then 500 more ms, so any
        // rebinding of rows has run before the seller's row is checked.
        assertTrue(AppHost.idleUntil(() -> texts(talk).contains("그럼 살게요") && AppHost.requestsInFlight() == 0));
        AppHost.idleFor(500);
        assertTrue(AppHost.texts(juns).contains("jun"));
        // The seller's row keeps his name and has no image, so the buyer's picture from the row
        // below was not carried over.
        assertNull(((ImageView) juns.findViewById(R.id.attachment_image)).getDrawable());
    }
}
