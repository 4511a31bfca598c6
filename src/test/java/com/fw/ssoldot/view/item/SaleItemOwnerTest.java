/*
 * Exercises the sale detail of item 1, as its owner jun and as mina for the notices, over an
 * in-process backend. open gives jun a phone, signs the given user in, builds the detail, and
 * waits for a text that may appear on the screen or in a dialog. That lets the same helper serve
 * both normal loads and notice popups. The tests drive the status and more menus with choose, hand
 * write-form results back to the still-open detail by hand, and check the store's item row. They
 * also check the screen's texts, a layout overlap and a colour contrast.
 */
package com.fw.ssoldot.view.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.core.graphics.ColorUtils;
import androidx.databinding.DataBindingUtil;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.comp.ListFollowing;
import com.fw.ssoldot.view.post.UINewEditPostBrand;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.databinding.WriteItemBinding;
import stub.backend.BackendServer;

/** jun's own sale item (item 1, 189,000원): the status menu, the more menu, and the notices of locked, private and removed items. */
@RunWith(RobolectricTestRunner.class)
public class SaleItemOwnerTest {

    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stop() {
        AppHost.stop(backend);
    }

    private ItemSaleDetailActivity open(String email, String shown) throws Exception {
        // Set on every open, so jun has a phone whenever the detail is built, whichever user signs
        // in.
        backend.store().userByEmail("jun@example.com").put("phone", "01055556666");
        AccountHost.signIn(backend, email);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemSaleDetailActivity.class).putExtra("id", 1);
        ItemSaleDetailActivity detail = Robolectric.buildActivity(ItemSaleDetailActivity.class, intent).setup().get();
        // The expected text counts on the screen or in a dialog, because locked, private and
        // removed items answer with a notice dialog instead of their content.
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(detail).contains(shown)
                || AccountHost.dialogTexts().contains(shown)));
        return detail;
    }

    private static void choose(String option) {
        // Waits for the option to appear in a dialog, then clicks it in the latest dialog.
        assertTrue(AppHost.idleUntil(() -> AccountHost.dialogTexts().contains(option)));
        AccountHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option);
    }

    private String saleStatus() {
        // Reads the sale status straight from the store row, so the checks see what the backend
        // saved.
        return backend.store().find("items", 1).path("sell").path("status").asText();
    }

    @Test
    public void theSellerReservesThenSellsAndSeesTheCompletionScreen() throws Exception {
        ItemSaleDetailActivity detail = open("jun@example.com", "189,000원");
        // Tapping the 판매중 label opens the status choices; picking 예약중 saves RESERVED, and the
        // label then updates to match.
        AccountHost.clickText(detail, "판매중");
        choose("예약중");
        assertTrue(AppHost.idleUntil(() -> "RESERVED".equals(saleStatus())));
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(detail).contains("예약중")));

        // The second change goes through the status layout. Choosing 거래완료 opens the completion
        // screen with the title and price, and saves AFTER_SELL.
        Screens.tap(detail.findViewById(R.id.sale_status_layout));
        choose("거래완료");
        ItemSellCompletionActivity done = AppHost.follow(detail, ItemSellCompletionActivity.class);
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(done).containsAll(List.of("Air Max 1 270mm", "189,000원"))));
        assertTrue(AppHost.idleUntil(() -> "AFTER_SELL".equals(saleStatus())));
    }

    @Test
    public void changingToNormalGoesThroughTheWriteFormAndClosesTheSaleDetail() throws Exception {
        ItemSaleDetailActivity detail = open("jun@example.com", "189,000원");
        Screens.tap(detail.findViewById(R.id.more_button));
        choose("일반 아이템으로 변경");
        choose(detail.getString(R.string.item_auction_item_type_change_ok_text));
        UIItemWrite write = AppHost.follow(detail, UIItemWrite.class);
        // The write form opens with the item's title filled in, so uploading it unchanged keeps
        // the title while the type becomes NORMAL.
        assertEquals("Air Max 1 270mm", AccountHost.text(write, R.id.et_title));
        AccountHost.click(write, R.id.tv_item_upload);
        assertTrue(AppHost.idleUntil(write::isFinishing));
        assertEquals("NORMAL", backend.store().find("items", 1).path("type").asText());
        // Once the type change is saved, the sale detail closes as well.
        assertTrue(AppHost.idleUntil(detail::isFinishing));
    }

    @Test
    public void anEditedItemShowsItsNewTitleAndPriceOnTheOpenDetail() throws Exception {
        ItemSaleDetailActivity detail = open("jun@example.com", "189,000원");
        Screens.tap(detail.findViewById(R.id.more_button));
        choose("수정하기");
        Intent edit = Screens.started(detail, UIItemWrite.class);
        // The edit form is built from the intent the detail started, and its result is handed back
        // to the detail further down.
        UIItemWrite write = Robolectric.buildActivity(UIItemWrite.class, edit).setup().get();
        AccountHost.type(write, R.id.et_title, "Air Max 1 275mm");
        AccountHost.type(write, R.id.et_input, "179000");
        AccountHost.click(write, R.id.tv_item_upload);
        assertTrue(AppHost.idleUntil(write::isFinishing));
        // Once the form's result is delivered, the detail lists the new title and shows 179000
        // formatted as 179,000원.
        shadowOf(detail).receiveResult(edit, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());
        assertNotNull(Screens.row(detail.findViewById(R.id.recycler_view), "Air Max 1 275mm"));
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(detail).contains("179,000원")));
    }

    @Test
    public void anItemEditedFromThreeBrandsToTwoShowsTheTwoOnTheOpenDetail() throws Exception {
        ArrayNode brands = (ArrayNode) backend.store().find("items", 1).path("brandList");
        // Deep copies of brands 2 and 3 are appended, giving the item three brands; the detail is
        // opened on New Balance, which shows they have loaded.
        brands.add(backend.store().find("brands", 2).deepCopy());
        brands.add(backend.store().find("brands", 3).deepCopy());
        ItemSaleDetailActivity detail = open("jun@example.com", "New Balance");
        Screens.tap(detail.findViewById(R.id.more_button));
        choose("수정하기");
        Intent edit = Screens.started(detail, UIItemWrite.class);
        UIItemWrite write = Robolectric.buildActivity(UIItemWrite.class, edit).setup().get();
        WriteItemBinding form = DataBindingUtil.getBinding(((ViewGroup) write.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(form.brandRecyclerView).containsAll(List.of("Nike", "Adidas", "New Balance"))));
        // Adidas unticked in the brand picker, then its confirm
        Screens.tap(Screens.row(form.brandRecyclerView, "Adidas"));
        // The Adidas row tap above started the brand picker, which is built here from that intent.
        Intent pick = Screens.started(write, UINewEditPostBrand.class);
        UINewEditPostBrand picker = Robolectric.buildActivity(UINewEditPostBrand.class, pick).setup().get();
        ListFollowing[] shows = new ListFollowing[1];
        // The one-slot array carries the list found inside the lambda; tapping Adidas there
        // unticks it before the confirm.
        assertTrue(AppHost.idleUntil(() -> (shows[0] = Screens.find(picker.getWindow().getDecorView(), ListFollowing.class, l -> AppHost.texts(l).contains("Adidas"))) != null));
        Screens.tap(Screens.row(shows[0], "Adidas"));
        AccountHost.clickText(picker, picker.getString(R.string.dialog_confirm));
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Screens.tap(form.uploadButton);
        assertTrue(AppHost.idleUntil(write::isFinishing));
        shadowOf(detail).receiveResult(edit, shadowOf(write).getResultCode(), shadowOf(write).getResultIntent());

        // the detail shows the two brands left, each once, with a logo for each and none for the dropped third
        View content = Screens.row(detail.findViewById(R.id.recycler_view), "Air Max 1 270mm");
        List<String> names = List.of("Nike", "Adidas", "New Balance");
        // Texts are filtered down to the three brand names, so other labels are ignored, and a
        // name shown twice would make the list longer than two.
        AppHost.idleUntil(() -> List.of("Nike", "New Balance").equals(AppHost.texts(content).stream().filter(names::contains).toList()));
        assertEquals(List.of("Nike", "New Balance"), AppHost.texts(content).stream().filter(names::contains).toList());
        // Exactly two logo images are visible, so no logo remains for the dropped brand.
        assertEquals(2, logos(content));
    }

    /** The 40 dp brand logos that show inside a view. */
    private static int logos(View view) {
        // A hidden or zero-sized view counts nothing, and neither does anything inside it.
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) return 0;
        // An image counts only when its id is one of the four brand image slots; every other
        // image, such as the photo, is skipped.
        if (view instanceof ImageView) return List.of(R.id.iv_brand_image1, R.id.iv_brand_image2, R.id.iv_brand_image3, R.id.iv_brand_image4).contains(view.getId()) ? 1 : 0;
        int n = 0;
        // A group adds up its children: for example, two shown brand slots and a third with zero
        // width give 2.
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) n += logos(((ViewGroup) view).getChildAt(i));
        return n;
    }

    @Test
    public void theMoreMenuDeletesTheItem() throws Exception {
        ItemSaleDetailActivity detail = open("jun@example.com", "189,000원");
        Screens.tap(detail.findViewById(R.id.more_button));
        // The owner's menu for a sale item has exactly these four options, in this order.
        assertEquals(List.of("공유하기", "일반 아이템으로 변경", "수정하기", "삭제하기"), AccountHost.dialogTexts());
        choose("삭제하기");
        choose(detail.getString(R.string.dialog_confirm));
        assertTrue(AppHost.idleUntil(detail::isFinishing));
        assertNull(backend.store().find("items", 1));
    }

    @Test
    public void theMoreButtonSitsOverThePhotoAndItsOptionsReadDarkOnLight() throws Exception {
        ItemSaleDetailActivity detail = open("jun@example.com", "189,000원");
        View more = detail.findViewById(R.id.more_button), photo = detail.findViewById(R.id.image_pager);
        Rect button = new Rect(), under = new Rect();
        // The single & makes both getGlobalVisibleRect calls run, so both rects are filled before
        // contains compares them; the button's rect must lie wholly inside the photo's.
        assertTrue("⋮ lies over the photo", AppHost.idleUntil(() -> photo != null && more.getGlobalVisibleRect(button) & photo.getGlobalVisibleRect(under) && under.contains(button)));
        Screens.tap(more);
        assertTrue(AppHost.idleUntil(() -> AccountHost.dialogTexts().contains("수정하기")));
        Button option = Screens.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, b -> "수정하기".contentEquals(b.getText()));
        // What fills the option: its tint (a themed button's), else its own colour.
        ColorStateList tint = option.getBackgroundTintList();
        // The fill is the tint colour for the button's current state when a tint is set; otherwise
        // the background is read as a plain ColorDrawable.
        int fill = tint != null ? tint.getColorForState(option.getDrawableState(), 0) : ((ColorDrawable) option.getBackground()).getColor();
        // The text colour and the fill must reach a contrast ratio of at least 4.5; for example,
        // black on white gives 21.
        assertTrue("option text reads on its fill", ColorUtils.calculateContrast(option.getCurrentTextColor(), fill) >= 4.5);
    }

    @Test
    public void lockedPrivateAndRemovedItemsShowTheirNoticeAndCloseOnOk() throws Exception {
        ObjectNode item = backend.store().find("items", 1);
        // The same store node is changed between opens, so each open sees the next status.
        item.put("status", "LOCKED_BY_ADMIN");
        ItemSaleDetailActivity locked = open("mina@example.com", text(R.string.report_admin_locked));
        choose(text(R.string.check));
        assertTrue(locked.isFinishing());

        item.put("status", "PRIVATE");
        ItemSaleDetailActivity hidden = open("mina@example.com", text(R.string.private_text));
        choose(text(R.string.check));
        assertTrue(hidden.isFinishing());
        // The owner opens the private item normally, with no private notice.
        open("jun@example.com", "189,000원");
        assertFalse(AccountHost.dialogTexts().contains(text(R.string.private_text)));

        // With the row gone from the store, the detail shows the removed notice instead.
        backend.store().remove("items", 1);
        ItemSaleDetailActivity removed = open("mina@example.com", text(R.string.item_remove));
        choose(text(R.string.check));
        assertTrue(removed.isFinishing());
    }

    private static String text(int id) {
        // Resolves a string resource through the application, so it works before any detail
        // exists.
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
