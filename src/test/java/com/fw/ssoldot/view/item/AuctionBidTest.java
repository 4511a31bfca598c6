/*
 * Drives the auction bid form against an in-process backend whose store the tests read and change
 * directly. Setup signs jun in through the shared UserSession, clears the item's direct price,
 * opens the detail for item 2 and taps through to the bid field, so each test starts at the price
 * input. The tests type prices through bid, then check the store, toasts and dialogs. auction
 * re-reads the store on every check because the backend changes it while the screen waits.
 */
package com.fw.ssoldot.view.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.R;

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

import app.core.UserSession;
import stub.backend.BackendServer;

/** Bids on mina's auction (item 2: start 100,000, current 120,000, here with no direct price) by jun, through the bid screen. */
@RunWith(RobolectricTestRunner.class)
public class AuctionBidTest {

    private BackendServer backend;
    private ItemAuctionDetailActivity detail;

    @Before
    public void openAuctionAsJun() throws Exception {
        backend = AppHost.startBackend();
        // put returns the same user node, so the phone lands on the store's own row before the
        // token is issued from it.
        ObjectNode jun = backend.store().userByEmail("jun@example.com").put("phone", "01055556666");
        UserSession.getInstance().setAuthToken(backend.store().issueToken(jun));
        UserSession.getInstance().fetchProfile(RuntimeEnvironment.getApplication(), ok -> { });
        // The profile fetch runs asynchronously, so the detail is opened only after a current user
        // exists and the screen is built with jun already signed in.
        assertTrue(AppHost.idleUntil(() -> UserSession.getInstance().getCurrentUser() != null));
        // Set before the activity is built, since the detail loads the item during setup; the wait
        // below then looks for the no-direct-price label.
        auction().put("directPrice", 0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemAuctionDetailActivity.class).putExtra("id", 2);
        detail = Robolectric.buildActivity(ItemAuctionDetailActivity.class, intent).setup().get();
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(detail).containsAll(List.of("Samba OG 260mm", "즉시 구매가 없음"))));
        AccountHost.clickText(detail, "입찰하기");
        assertTrue(AppHost.idleUntil(() -> detail.findViewById(R.id.et_bid_price) != null));
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
        // UserSession is a singleton, so the token and user are cleared here or the next test
        // would start with jun still signed in.
        UserSession.getInstance().clearAuthToken();
        UserSession.getInstance().setCurrentUser(null);
    }

    /**
     * Types the price as a user would, with thousands separators, then taps the submit text; the
     * callers do the checking.
     */
    private void bid(String price) {
        Screens.type(detail.findViewById(R.id.et_bid_price), price);
        Screens.tap(detail.findViewById(R.id.tv_bid));
    }

    private ObjectNode auction() {
        return (ObjectNode) backend.store().find("items", 2).get("auction");
    }


    @Test
    public void anAcceptedBidRaisesTheAuctionPrice() {
        bid("125,000");
        // 125,000 is 5,000 above the current 120,000, so it clears both the start price and the
        // 100 won step and the store takes it; no winner is set because this is not a direct
        // purchase.
        assertTrue(AppHost.idleUntil(() -> auction().path("currentPrice").asLong() == 125_000));
        assertTrue(auction().path("winner").isMissingNode());
        assertTrue(AppHost.idleUntil(() -> "125,000원에 입찰했습니다.".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(AppHost.idleUntil(() -> AppHost.requestsInFlight() == 0)); // the detail has reloaded after the bid
        AccountHost.clickText(detail, detail.getString(R.string.item_sale_detail_talk)); // the bidder asks the seller
        assertNotNull(Screens.started(detail, ItemTalkDetailActivity.class));
    }

    @Test
    public void bidsTheRulesRefuseShowTheAppsErrorAndChangeNothing() {
        bid("");
        assertEquals(detail.getString(R.string.item_auction_bid_price_empty), ShadowToast.getTextOfLatestToast());
        bid("90,000");
        assertEquals(detail.getString(R.string.item_auction_bid_price_require_min_high), ShadowToast.getTextOfLatestToast());
        bid("10,000,000,001");
        assertEquals(detail.getString(R.string.item_auction_bid_price_max_price), ShadowToast.getTextOfLatestToast());

        // 120,050 is only 50 above the current 120,000, under the 100 won step the client checks.
        bid("120,050");
        assertEquals(detail.getString(R.string.item_auction_bid_price_current_high_100_won), ShadowToast.getTextOfLatestToast());

        auction().put("currentPrice", 125_000); // another bidder got there first
        // The screen still holds 120,000, so 120,150 passes the client's own 100 won check and
        // goes to the backend, which refuses it against 125,000 and answers with a dialog rather
        // than a toast.
        bid("120,150");
        String raceLost = detail.getString(R.string.item_auction_bid_price_require_current_high_server_error);
        assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(raceLost)));
        assertEquals(125_000, auction().path("currentPrice").asLong());
        // currentPrice stays at the 125,000 put above, and the bids table holds a single row after
        // all five refused attempts.
        assertEquals(1, backend.store().table("bids").size());
    }
}
