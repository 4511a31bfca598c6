/*
 * Exercises the auction detail screen for buyer and seller over an in-process backend whose store
 * rows are edited before each screen opens. Setup gives jun a phone and moves the end date to just
 * over two days ahead, so the countdown has a known shape. Each test then changes the auction's
 * status or adds comments or rooms, signs in and opens the screen through open, and checks the
 * results in the store. choose waits for a dialog option before clicking it, so menus and
 * confirmations are walked in the order the app shows them.
 */
package com.fw.ssoldot.view.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;

import java.time.OffsetDateTime;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;
import stub.backend.Store;

/** mina's auction (item 2: start 100,000, current 120,000 by jun, direct 150,000), ending in two days and three hours. */
@RunWith(RobolectricTestRunner.class)
public class AuctionDetailTest {

    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = AppHost.startBackend();
        backend.store().userByEmail("jun@example.com").put("phone", "01055556666");
        // Relative to the current clock, so the countdown reads two days and two or three hours
        // whenever the test runs.
        auction().put("endDate", Store.date(OffsetDateTime.now().plusDays(2).plusHours(3)));
    }

    @After
    public void stop() {
        AppHost.stop(backend);
    }

    /**
     * Returns the store's own auction node, so puts on it change what the backend serves next.
     */
    private ObjectNode auction() {
        return (ObjectNode) backend.store().find("items", 2).get("auction");
    }

    /**
     * Signs in first, then builds the detail for item 2 and waits for the title, because the item
     * loads after setup.
     */
    private ItemAuctionDetailActivity open(String email) throws Exception {
        AccountHost.signIn(backend, email);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemAuctionDetailActivity.class).putExtra("id", 2);
        ItemAuctionDetailActivity detail = Robolectric.buildActivity(ItemAuctionDetailActivity.class, intent).setup().get();
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(detail).contains("Samba OG 260mm")));
        return detail;
    }

    private static void choose(String option) {
        // Menus and confirm dialogs appear after a tap settles, so this waits for the option text
        // and then clicks it in the latest dialog.
        assertTrue(AppHost.idleUntil(() -> AccountHost.dialogTexts().contains(option)));
        AccountHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option);
    }

    @Test
    public void aBuyerSeesPricesAndCountdownOpensTheBidListAndBuysDirectly() throws Exception {
        ItemAuctionDetailActivity detail = open("jun@example.com");
        List<String> shown = AppHost.visibleTexts(detail);
        assertTrue(shown.containsAll(List.of("150,000원 즉시 구매가", "시작가", "100,000원")));
        // The end is two days and three hours ahead when setup runs. By the time the screen
        // renders, a few seconds have passed, so the hour can show as 2, e.g. 2일 2시간 59분, rather
        // than 3, and the pattern accepts both.
        assertTrue(shown.stream().anyMatch(t -> t.matches("2일 [23]시간 \\d+분 남음")));

        Screens.tap(detail.findViewById(R.id.bid_button));
        // The bid list shows the current 120,000 bid with the bidder's name masked as j*n, plus
        // the direct-buy button.
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(detail).containsAll(List.of("입찰가", "120,000원", "j*n", "150,000원에 즉시 구매하기"))));

        Screens.tap(detail.findViewById(R.id.iv_close));
        assertTrue(AppHost.idleUntil(() -> detail.findViewById(R.id.iv_close) == null));

        AccountHost.clickText(detail, "즉시 구매하기");
        // the direct-buy form reminds jun of his own last bid
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(detail).contains("나의 입찰가는 120,000원")));
        // 150,000 equals the direct price, so this bid ends the auction with jun as winner rather
        // than just raising the price.
        AccountHost.type(detail, R.id.et_bid_price, "150,000");
        Screens.tap(detail.findViewById(R.id.tv_bid));
        assertTrue(AppHost.idleUntil(() -> "jun".equals(auction().path("winner").path("name").asText())));
        assertEquals("COMPLETE_DIRECT_AUCTION", auction().path("status").asText());
        assertEquals(150_000, auction().path("currentPrice").asLong());
        assertTrue(AppHost.idleUntil(() -> "150,000원에 입찰했습니다.".equals(ShadowToast.getTextOfLatestToast())));
        // After completion the detail switches to its closed layout.
        assertTrue(AppHost.idleUntil(() -> AccountHost.isShown(detail, R.id.closed_layout)));
        assertTrue(AppHost.texts(detail.findViewById(R.id.closed_layout)).contains(detail.getString(R.string.item_auction_close)));
    }

    @Test
    public void theSellersMenuOffersTheTypeChangeAfterAFailedAuctionAndDeletes() throws Exception {
        // Set before open so the seller's menu is built for a failed auction; its options are
        // checked exactly and in order, and there is no edit entry.
        auction().put("status", "FAIL_AUCTION");
        ItemAuctionDetailActivity detail = open("mina@example.com");
        Screens.tap(detail.findViewById(R.id.more_button));
        assertTrue(AppHost.idleUntil(() -> AccountHost.dialogTexts().equals(List.of("공유하기", "일반 아이템으로 변경", "삭제하기"))));
        choose("일반 아이템으로 변경");
        choose(detail.getString(R.string.item_auction_item_type_change_ok_text));
        // The type change starts the write form with itemChangeType NORMAL; the same detail is
        // then used for the delete below.
        Intent write = Screens.started(detail, UIItemWrite.class);
        assertNotNull(write);
        assertEquals("NORMAL", write.getStringExtra("itemChangeType"));

        Screens.tap(detail.findViewById(R.id.more_button));
        choose("삭제하기");
        choose(detail.getString(R.string.dialog_confirm));
        assertTrue(AppHost.idleUntil(detail::isFinishing));
        // Deleting finishes the detail and removes item 2 from the store, so find returns null.
        assertNull(backend.store().find("items", 2));
    }

    @Test
    public void aBuyerDeletesHisOwnCommentWithAReplyAndItsRowReadsDeleted() throws Exception {
        // The parent comment by jun (user 2) with one reply. It must be inserted first because the
        // reply's parentId is read from the id the store assigns it.
        ObjectNode mine = backend.store().insert("comments", (ObjectNode) new ObjectMapper().readTree("{\"table\":\"items\",\"targetId\":2,\"parentId\":0,"
                + "\"text\":\"실측 알려주세요\",\"img\":\"\",\"likeCount\":0,\"commentCount\":1,\"status\":\"NORMAL\",\"createdAt\":\"2026-12-12T08:00:00.000Z\","
                + "\"user\":{\"id\":2,\"name\":\"jun\",\"img\":\"\",\"grade\":\"1\"}}"));
        backend.store().insert("comments", (ObjectNode) new ObjectMapper().readTree("{\"table\":\"items\",\"targetId\":2,\"parentId\":" + mine.path("id").asLong() + ","
                + "\"text\":\"260mm 정사이즈입니다\",\"img\":\"\",\"likeCount\":0,\"commentCount\":0,\"status\":\"NORMAL\",\"createdAt\":\"2026-12-12T09:00:00.000Z\","
                + "\"user\":{\"id\":1,\"name\":\"mina\",\"img\":\"\",\"grade\":\"1\"}}"));
        ItemAuctionDetailActivity detail = open("jun@example.com");
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        View mineRow = Screens.row(list, "실측 알려주세요");
        // Scrolls so the row sits near the middle of the list before its more icon is tapped.
        list.scrollBy(0, mineRow.getTop() - list.getHeight() / 2);
        Screens.tap(mineRow.findViewById(R.id.iv_more));
        choose(detail.getString(R.string.option_delete));
        choose(detail.getString(R.string.dialog_confirm));
        // The backend marks the comment REMOVED_BY_USER instead of deleting it, so its row stays
        // in the list with the deleted text in place of the original.
        assertTrue(AppHost.idleUntil(() -> "REMOVED_BY_USER".equals(backend.store().find("comments", mine.path("id").asLong()).path("status").asText())));
        View deleted = Screens.row(list, detail.getString(R.string.commentDelete_text));
        assertNotNull(deleted);
        assertFalse(AppHost.texts(list).contains("실측 알려주세요"));
        assertFalse(deleted.findViewById(R.id.iv_more).isShown());
        // No like checkbox anywhere in the list is both shown and laid out with a width.
        assertNull(Screens.find(list, View.class, v -> v.getId() == R.id.cb_like && v.isShown() && v.getWidth() > 0));
    }

    @Test
    public void theSellerOpensTheTalkListAndCompletesTheClosedAuction() throws Exception {
        // An expired auction with no direct price, plus one open room on item 2 so the talk list
        // label reads 톡 목록 1.
        auction().put("directPrice", 0).put("status", "EXPIRED_AUCTION");
        backend.store().insert("rooms", (ObjectNode) new ObjectMapper().readTree("{\"itemId\":2,\"status\":\"OPEN\",\"isNew\":true,"
                + "\"seller\":{\"id\":1,\"name\":\"mina\"},\"buyer\":{\"id\":2,\"name\":\"jun\"}}"));
        ItemAuctionDetailActivity detail = open("mina@example.com");
        AccountHost.clickText(detail, "톡 목록 1");
        Intent rooms = Screens.started(detail, ItemTalkRoomActivity.class);
        assertNotNull(rooms);
        assertEquals(2, rooms.getIntExtra("itemId", -1));

        // The seller completes the closed auction, which moves its status to
        // COMPLETE_USER_AUCTION.
        AccountHost.clickText(detail, detail.getString(R.string.item_sell_transaction_completed));
        assertTrue(AppHost.idleUntil(() -> "COMPLETE_USER_AUCTION".equals(auction().path("status").asText())));
    }
}
