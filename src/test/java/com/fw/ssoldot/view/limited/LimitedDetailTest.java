/*
 * Opens a limited item's detail screen in Robolectric for brand 1 and a chosen item, with a
 * backend started per test. It checks how the status view, share, inquiry, order and alarm actions
 * behave for each item state and each kind of user. The open helper waits until the item's price
 * text is visible, which shows the backend reply has been drawn. The status helper reads the
 * status view's text only while that view is visible and returns null when it is hidden, which is
 * how the ready state is recognized.
 */
package com.fw.ssoldot.view.limited;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.view.sign.UINewSignInPopup;
import com.fw.ssoldot.view.sign.UIPhoneAuthenticationPopup;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stub.backend.BackendServer;

/** A limited item's detail: its status (open, ready, sold out, ordered), share, the inquiry mail, the size chart, the phone check and a guest's alarm tap. */
@RunWith(RobolectricTestRunner.class)
public class LimitedDetailTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    /**
     * In the backend's data item 1 shows 209,000원 and item 2 shows 129,000원, so callers pass the
     * price that matches the item they open.
     */
    private static UILimitedDetail open(int itemId, String price) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UILimitedDetail.class)
                .putExtra("brandId", 1).putExtra("itemId", itemId);
        UILimitedDetail detail = Robolectric.buildActivity(UILimitedDetail.class, intent).setup().get();
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(detail).contains(price)));
        return detail;
    }

    private static String status(UILimitedDetail detail) {
        View status = detail.findViewById(R.id.tv_status);
        return status.getVisibility() == View.VISIBLE ? AccountHost.text(detail, R.id.tv_status) : null;
    }

    @Test
    public void anOpenItemSharesItsLinkMailsAnInquiryAndShowsItsSizeChart() {
        // Signs in and loads the profile before the detail opens, so the detail is built for a
        // member.
        AccountHost.signInFetchingProfile(backend, backend.store().userByEmail("mina@example.com"));
        UILimitedDetail detail = open(1, "209,000원");
        assertEquals(detail.getString(R.string.status_open), status(detail));

        // Share starts a chooser whose wrapped intent carries the item's link as its text extra.
        Screens.tap(detail.findViewById(R.id.iv_share));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://shopapp.example/limited/1", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));

        RecyclerView rows = detail.findViewById(R.id.rv_limited_detail);
        // The detail's rows include the item's description and an inquiry row.
        assertNotNull(Screens.row(rows, "시카고 컬러웨이"));
        // The inquiry row starts a send intent to the help address, with the subject built as
        // [상품문의] followed by brand/item name.
        Screens.tap(Screens.row(rows, detail.getString(R.string.contact_us)).findViewById(R.id.layout_inquire));
        Intent mail = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertArrayEquals(new String[]{"help@ssoldot.com"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertEquals("[상품문의]Nike/Air Jordan 1 High OG", mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // On an open item the status view acts as the order button and leads to the size options.
        Screens.tap(detail.findViewById(R.id.tv_status));
        UILimitedOrderOption option = AppHost.follow(detail, UILimitedOrderOption.class);
        Screens.tap(option.findViewById(R.id.sizeInfoButton));
        UILimitedOptionSizeInfo chart = AppHost.follow(option, UILimitedOptionSizeInfo.class);
        // The chart lists the KR sizes 260 to 280 alongside the US sizes 8 to 10.
        assertTrue(AppHost.visibleTexts(chart).containsAll(List.of("KR", "260", "270", "280", "US", "8", "9", "10")));
    }

    @Test
    public void readySoldOutAndOrderedItemsShowTheirStateAndOfferNoOrder() {
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        AccountHost.signInFetchingProfile(backend, mina);
        // Set before the detail opens, so item 1 loads in the ready state.
        backend.store().find("limitedItems", 1).put("itemStatus", "itemReady");
        UILimitedDetail ready = open(1, "209,000원");
        // A ready item hides its status view and shows its opening month, day and time instead.
        assertEquals(null, status(ready));
        assertEquals("12", AccountHost.text(ready, R.id.tv_month));
        assertEquals("10", AccountHost.text(ready, R.id.tv_day));
        assertEquals("10:00", AccountHost.text(ready, R.id.tv_time));

        // Item 2 is sold out in the backend's data: its status view reads sold out, is not
        // clickable, and nothing is started.
        UILimitedDetail soldOut = open(2, "129,000원");
        assertEquals(soldOut.getString(R.string.status_soldout), status(soldOut));
        assertFalse(soldOut.findViewById(R.id.tv_status).isClickable());
        assertEquals(null, shadowOf(soldOut).getNextStartedActivity());

        // Item 1 is put back to open and marked as ordered by this user, so the third detail shows
        // order complete and a tap on it starts nothing.
        backend.store().find("limitedItems", 1).put("itemStatus", "itemOpen");
        backend.store().mark("limitedOrder", 1, mina.get("id").asLong(), true);
        UILimitedDetail ordered = open(1, "209,000원");
        assertEquals(ordered.getString(R.string.status_order_complete), status(ordered));
        Screens.tap(ordered.findViewById(R.id.tv_status));
        assertEquals(null, shadowOf(ordered).getNextStartedActivity());
    }

    @Test
    public void theOrderButtonSendsAUserWithoutAVerifiedPhoneToThePhoneCheck() {
        // This user has no verified phone in the backend's data, so the order tap leads to the
        // phone check instead of the sizes.
        AccountHost.signInFetchingProfile(backend, backend.store().userByEmail("jun@example.com"));
        UILimitedDetail detail = open(1, "209,000원");
        Screens.tap(detail.findViewById(R.id.tv_status));
        AppHost.follow(detail, UIPhoneAuthenticationPopup.class);
    }

    @Test
    public void aGuestsAlarmTapAsksToSignIn() {
        // No session is set up, so the detail opens as a guest.
        UILimitedDetail detail = open(1, "209,000원");
        Screens.tap(detail.findViewById(R.id.iv_alarm));
        assertNotNull(Screens.started(detail, UINewSignInPopup.class));
    }
}
