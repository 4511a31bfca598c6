/*
 * Walks the limited item's payment form for a member whose session is set up before each test.
 * openOrderForm drives the detail, the size confirm and then the form, and waits for the form's
 * eight-row list. answer plays through a screen the form started for a result and hands that
 * result back to the form, while pagePosts imitates the web page calling the app's JavaScript
 * bridge. Tests fill the form, tick the agreements, tap pay and then read the order the backend
 * stored.
 */
package com.fw.ssoldot.view.limited;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.view.common.UIWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.common.WebBridge;
import app.core.UserSession;
import stub.backend.BackendServer;

/** Paying for a limited item: the order form, the postal search page, the delivery message, agreements, the payment page. */
@RunWith(RobolectricTestRunner.class)
public class LimitedPayTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
        // The token is set first and the profile fetched with it, and the wait for the current
        // user makes sure the form is reached as a member.
        UserSession.getInstance().setAuthToken(backend.store().issueToken(backend.store().userByEmail("mina@example.com")));
        UserSession.getInstance().fetchProfile(RuntimeEnvironment.getApplication(), ok -> { });
        assertTrue(AppHost.idleUntil(() -> UserSession.getInstance().getCurrentUser() != null));
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true); // as on a phone: a field keeps its focus while the list is tapped
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    /** The detail's order button, the first open size confirmed: the order form. */
    private UILimitedPay openOrderForm() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UILimitedDetail.class)
                .putExtra("brandId", 1).putExtra("itemId", 1);
        UILimitedDetail detail = Robolectric.buildActivity(UILimitedDetail.class, intent).setup().get();
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(detail).contains("209,000원")));
        Screens.tap(detail.findViewById(R.id.tv_status));
        UILimitedOrderOption option = AppHost.follow(detail, UILimitedOrderOption.class);
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(option).contains("260")));
        Screens.tap(option.findViewById(R.id.confirmButton));
        UILimitedPay pay = AppHost.follow(option, UILimitedPay.class);
        RecyclerView form = pay.findViewById(R.id.rv_pay);
        // Once loaded, the form's adapter has eight rows; waiting for a laid-out child lets
        // findViewById reach the form's fields.
        assertTrue(AppHost.idleUntil(() -> form.getAdapter() != null && form.getAdapter().getItemCount() == 8 && form.getChildCount() > 0));
        return pay;
    }

    /** The order form of a person whose last order saved an address: it opens on that address (the 기본 배송지 tab). */
    private UILimitedPay savedAddressForm() {
        // An earlier order with this user's id and a full address makes the next form open on that
        // saved address.
        ObjectNode last = JsonNodeFactory.instance.objectNode().put("userId", backend.store().userByEmail("mina@example.com").path("id").asLong());
        backend.store().insert("orders", last.put("buyerName", "김미나").put("buyerTel", "01012345678").put("zipcode", "04524")
                .put("address", "서울 중구 세종대로 110").put("addressDetail", "3층"));
        return openOrderForm();
    }

    /** The three agreements ticked and 결제하기 tapped: the order the backend took. */
    private ObjectNode agreeAndOrder(UILimitedPay pay) {
        for (int box : new int[]{R.id.cbRefundAgree, R.id.cbPaymentAgree, R.id.cbPersonalInfoAgree}) Screens.tap(pay.findViewById(box));
        Screens.tap(pay.findViewById(R.id.tv_payment));
        // The wait ends when the table holds two orders, the earlier inserted one plus the one
        // just placed, and the first row is returned.
        assertTrue(AppHost.idleUntil(() -> backend.store().table("orders").size() == 2));
        return backend.store().table("orders").get(0);
    }

    /** Starts the screen the form opened for a result, lets it answer, and hands the answer back to the form. */
    private static <T extends Activity> void answer(UILimitedPay pay, Class<T> screen, java.util.function.Consumer<T> act) {
        // Takes the intent the form started for this screen, builds that screen from it, and lets
        // act drive it.
        Intent request = Screens.started(pay, screen);
        assertNotNull(request);
        T opened = Robolectric.buildActivity(screen, request).setup().get();
        act.accept(opened);
        // The screen has to finish first so that its result code and data are set before they are
        // read.
        AppHost.idleUntil(opened::isFinishing);
        // receiveResult passes the result to the form's onActivityResult, and idleFor(0) then runs
        // the work the form queued.
        shadowOf(pay).receiveResult(request, shadowOf(opened).getResultCode(), shadowOf(opened).getResultIntent());
        AppHost.idleFor(0);
    }

    /** What the web page's script posts through the app's bridge ("Android"). */
    private static void pagePosts(UIWebView page, String message) {
        // The page's web view has the bridge registered under the name Android, and the message is
        // a JSON string.
        WebView web = page.findViewById(R.id.web_view);
        ((WebBridge) shadowOf(web).getJavascriptInterface("Android")).postMessage(message);
    }

    @Test
    public void theFilledFormIsOrderedAndThePaidPageEndsInTheOrderCompleteDialog() {
        UILimitedPay pay = openOrderForm();
        // The email check answers with a dialog carrying the OK title.
        Screens.tap(pay.findViewById(R.id.btnEmailCheck));
        assertTrue(AccountHost.dialogTexts().contains(pay.getString(R.string.email_check_ok_title)));

        Screens.tap(pay.findViewById(R.id.btnAddressSearch));
        // The postal search page posts a zip code and an address, and the zip code lands in the
        // form's zip field.
        answer(pay, UIWebView.class, page -> pagePosts(page, "{\"zipcode\":\"04524\",\"address\":\"서울 중구 세종대로 110\"}"));
        assertEquals("04524", AccountHost.text(pay, R.id.tvZipcode));
        AccountHost.type(pay, R.id.etAddressDetail, "3층");
        AccountHost.type(pay, R.id.etName, "김미나");
        AccountHost.type(pay, R.id.etPhone1, "010");
        AccountHost.type(pay, R.id.etPhone2, "1234");
        AccountHost.type(pay, R.id.etPhone3, "5678");

        Screens.tap(pay.findViewById(R.id.deliveryRequestNew));
        answer(pay, UILimitedDeliveryRequest.class, list -> AccountHost.clickText(list, "배송 전에 미리 연락 바랍니다."));
        assertTrue(AppHost.visibleTexts(pay).contains("배송 전에 미리 연락 바랍니다."));

        // Paying before the agreements are ticked only shows the agree-first dialog.
        Screens.tap(pay.findViewById(R.id.tv_payment));
        assertTrue(AccountHost.dialogTexts().contains(pay.getString(R.string.payment_check_agree)));
        for (int box : new int[]{R.id.cbRefundAgree, R.id.cbPaymentAgree, R.id.cbPersonalInfoAgree}) Screens.tap(pay.findViewById(box));

        Screens.tap(pay.findViewById(R.id.tv_payment));
        // Only the new order exists in this test, so the first row is the order just placed.
        assertTrue(AppHost.idleUntil(() -> !backend.store().table("orders").isEmpty()));
        ObjectNode order = backend.store().table("orders").get(0);
        assertEquals("김미나", order.path("buyerName").asText());
        assertEquals("01012345678", order.path("buyerTel").asText());
        // 11 is the size preselected on the options screen.
        assertEquals(11, order.path("optionId").asInt());
        assertEquals("배송 전에 미리 연락 바랍니다.", order.path("msg").asText());
        // The payment page posts the order's id as code, and the form then shows the
        // order-complete dialog.
        answer(pay, UIWebView.class, page -> pagePosts(page, "{\"code\":\"" + order.path("id").asLong() + "\",\"address\":\"200\",\"detailAddress\":\"true\"}"));
        assertTrue(AccountHost.dialogTexts().contains(pay.getString(R.string.status_order_complete)));
    }

    @Test
    public void aPaymentMethodOtherThanCardIsChosenAndOrdered() {
        UILimitedPay pay = savedAddressForm();
        Screens.tap(pay.findViewById(R.id.btnEmailCheck));
        // Choosing the bank method stores payMethod BANK on the order.
        Screens.tap(pay.findViewById(R.id.llPaymentBank));
        assertEquals("BANK", agreeAndOrder(pay).path("payMethod").asText());
    }

    @Test
    public void theCheckedEmailStaysCheckedWhenADeliveryRequestIsPicked() {
        UILimitedPay pay = savedAddressForm();
        // The email field is tapped first so that, in touch mode, it keeps focus while the
        // delivery request is picked.
        Screens.tap(pay.findViewById(R.id.etEmail));
        Screens.tap(pay.findViewById(R.id.btnEmailCheck));
        Screens.tap(pay.findViewById(R.id.deliveryRequestBasic));
        answer(pay, UILimitedDeliveryRequest.class, list -> AccountHost.clickText(list, "부재 시 문 앞에 놓아주세요."));
        assertEquals("부재 시 문 앞에 놓아주세요.", agreeAndOrder(pay).path("msg").asText());
    }
}
