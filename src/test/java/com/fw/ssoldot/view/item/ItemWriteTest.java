/*
 * Covers creating and editing items against an in-process backend. The write-type picker is
 * checked for three users in turn, each signed in before a fresh picker is built: a guest, jun
 * without a phone, and mina after her store row is marked restricted. The two form tests reach
 * UIItemWrite and fill it through its data binding. They hand the photo and brand picker results
 * back by hand, upload, and check the stored item, including the order of its brands.
 */
package com.fw.ssoldot.view.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.comp.ListFollowing;
import com.fw.ssoldot.view.post.UINewEditPostBrand;
import com.fw.ssoldot.view.common.UINewSelectImages;
import com.fw.ssoldot.view.mypage.MyPageTabsTest;
import com.fw.ssoldot.view.sign.UINewSignInPopup;
import com.fw.ssoldot.view.sign.UIPhoneAuthenticationPopup;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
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

import app.databinding.WriteItemBinding;
import app.home.HomeFragment;
import app.model2.ImageFile;
import stub.backend.BackendServer;

/** The write-type picker with its sign-in, phone and restriction checks, writing a sale item through the form, and editing one with two brands. */
@RunWith(RobolectricTestRunner.class)
public class ItemWriteTest {

    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stop() {
        AppHost.stop(backend);
    }

    /**
     * Builds a fresh picker on each call, so it reflects whoever is signed in at that moment.
     */
    public static ItemWriteSelectActivity picker() {
        return Robolectric.buildActivity(ItemWriteSelectActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ItemWriteSelectActivity.class)).setup().get();
    }

    @Test
    public void thePickerSendsGuestsToSignInUnverifiedUsersToThePhoneCheckAndShowsARestriction() throws Exception {
        ItemWriteSelectActivity guest = picker();
        AccountHost.clickText(guest, guest.getString(R.string.item_write_sell));
        // A guest is sent to the sign-in popup, and the picker closes itself.
        assertNotNull(Screens.started(guest, UINewSignInPopup.class));
        assertTrue(guest.isFinishing());

        AccountHost.signIn(backend, "jun@example.com");
        ItemWriteSelectActivity unverified = picker();
        AccountHost.clickText(unverified, unverified.getString(R.string.item_write_normal));
        // jun has no phone in this test, so choosing a write type sends him to the phone check
        // instead of the form.
        assertNotNull(Screens.started(unverified, UIPhoneAuthenticationPopup.class));

        // statusId 3 with a block date marks mina restricted. The dialog must show that date
        // written with dots through blocked_user_restrict, and the picker stays open.
        backend.store().userByEmail("mina@example.com").put("statusId", 3).put("blockDate", "2027-01-31T00:00:00.000Z");
        AccountHost.signIn(backend, "mina@example.com");
        ItemWriteSelectActivity restricted = picker();
        AccountHost.clickText(restricted, restricted.getString(R.string.item_write_sell));
        assertTrue(AccountHost.dialogTexts().contains(restricted.getString(R.string.blocked_user_restrict, "2027.01.31")));
        assertTrue(!restricted.isFinishing());
    }

    @Test
    public void aSaleItemIsWrittenWithAPhotoABrandAndAPrice() throws Exception {
        AccountHost.signIn(backend, "mina@example.com");
        ItemWriteSelectActivity select = picker();
        AccountHost.clickText(select, select.getString(R.string.item_write_sell));
        UIItemWrite write = AppHost.follow(select, UIItemWrite.class);
        // The form's binding is read from the first child of the content view, which gives direct
        // access to its price bar, buttons and lists.
        WriteItemBinding form = DataBindingUtil.getBinding(((ViewGroup) write.findViewById(android.R.id.content)).getChildAt(0));
        AccountHost.type(write, R.id.et_title, "Dunk Low 280mm");
        Screens.type(form.sellPriceBar.input, "210000");

        // no photo and no brand yet: the form refuses
        Screens.tap(form.uploadButton);
        assertEquals(write.getString(R.string.required_input), ShadowToast.getTextOfLatestToast());

        File photo = File.createTempFile("dunk", ".jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3});
        ArrayList<ImageFile> photos = new ArrayList<>(List.of(new ImageFile(1, 1, photo.getPath())));
        // The image list lays out after the form does, so the test waits for the plus button;
        // tapping it starts the image picker that the result below is matched to.
        assertTrue(AppHost.idleUntil(() -> form.imageRecyclerView.findViewById(R.id.plus_button) != null));
        Screens.tap(form.imageRecyclerView.findViewById(R.id.plus_button));
        // The image picker itself is never run; its result is delivered straight to the form with
        // the one-photo list.
        shadowOf(write).receiveResult(Screens.started(write, UINewSelectImages.class), Activity.RESULT_OK,
                new Intent().putExtra("imageList", photos));
        // the brand picker as the form opens it: Nike and Adidas ticked, then its confirm
        AccountHost.clickText(write, write.getString(R.string.editPostBrand));
        Intent pick = Screens.started(write, UINewEditPostBrand.class);
        // The brand picker is built from the intent the form started, so it receives whatever the
        // form passed in.
        UINewEditPostBrand picker = Robolectric.buildActivity(UINewEditPostBrand.class, pick).setup().get();
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(picker).contains("Nike")));
        Screens.tap(Screens.row(Screens.find(picker.getWindow().getDecorView(), ListFollowing.class), "Nike"));
        Screens.tap(Screens.row(Screens.find(picker.getWindow().getDecorView(), ListFollowing.class), "Adidas"));
        AccountHost.clickText(picker, picker.getString(R.string.dialog_confirm));
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        // both brand rows show side by side with their names, inside the screen's width
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(form.brandRecyclerView).containsAll(List.of("Nike", "Adidas"))));
        // Each of the two rows must start at or right of the left edge and end within the decor
        // view's width.
        for (int i = 0; i < 2; i++) {
            int[] at = new int[2];
            form.brandRecyclerView.getChildAt(i).getLocationOnScreen(at);
            assertTrue(at[0] >= 0 && at[0] + form.brandRecyclerView.getChildAt(i).getWidth() <= write.getWindow().getDecorView().getWidth());
        }
        // with a gap between the two rows, so a name as wide as its row does not run into the next
        assertTrue("the rows touch", form.brandRecyclerView.getChildAt(0).getRight() < form.brandRecyclerView.getChildAt(1).getLeft());

        Screens.tap(form.uploadButton);
        assertTrue(AppHost.idleUntil(write::isFinishing));
        // The new item is looked up by its title, since the store assigns its id.
        ObjectNode item = backend.store().table("items").stream()
                .filter(i -> "Dunk Low 280mm".equals(i.path("title").asText())).findFirst().orElseThrow();
        assertEquals("SELL", item.path("type").asText());
        assertEquals(210000, item.path("sell").path("price").asLong());
        // The stored order matches the ticking order here: Nike, then Adidas.
        assertEquals("Nike", item.path("brandList").path(0).path("name").asText());
        assertEquals("Adidas", item.path("brandList").path(1).path("name").asText());
        // The first image entry names a media record the store holds, so the photo was uploaded.
        assertTrue(backend.store().media(item.path("imageList").path(0).asText()) != null);
    }

    @Test
    public void anEditedItemKeepsBothOfItsBrandsTickedInThePicker() throws Exception {
        // The item also gets a second brand, appended as a deep copy of brand 2 so the item's list
        // does not share a node with the brands table.
        backend.store().userByEmail("jun@example.com").put("phone", "01055556666"); // the ⋮ menu needs a certified phone
        ((ArrayNode) backend.store().find("items", 1).path("brandList")).add(backend.store().find("brands", 2).deepCopy());
        // jun opens his Air Max (판매중) from the home's collectible cards, then ⋮ 수정하기
        MainActivity main = Screens.startMain(backend, "jun@example.com");
        // The detail is reached through the home list's collectible cards rather than built
        // directly: the test finds jun's card and taps its 판매중 label.
        RecyclerView home = Screens.fragment(main, HomeFragment.class).requireView().findViewById(R.id.rv_home);
        RecyclerView cards = Screens.row(home, main.getString(R.string.home_collectible)).findViewById(R.id.collectible_list);
        MyPageTabsTest.tapText(Screens.row(cards, "jun"), "판매중");
        ItemSaleDetailActivity detail = AppHost.follow(main, ItemSaleDetailActivity.class);
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(detail).contains("189,000원")));
        Screens.tap(detail.findViewById(R.id.more_button));
        assertTrue(AppHost.idleUntil(() -> AccountHost.dialogTexts().contains("수정하기")));
        AccountHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "수정하기");
        UIItemWrite write = AppHost.follow(detail, UIItemWrite.class);
        WriteItemBinding form = DataBindingUtil.getBinding(((ViewGroup) write.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(form.brandRecyclerView).containsAll(List.of("Nike", "Adidas"))));

        // the picker opens with both of the item's brands ticked
        Screens.tap(Screens.row(form.brandRecyclerView, "Adidas"));
        // The Adidas row tap above started the brand picker, which is built here from that intent.
        Intent pick = Screens.started(write, UINewEditPostBrand.class);
        UINewEditPostBrand picker = Robolectric.buildActivity(UINewEditPostBrand.class, pick).setup().get();
        for (String name : List.of("Nike", "Adidas")) {
            ListFollowing[] list = new ListFollowing[1]; // the list that shows it (jun follows neither)
            // A one-slot array holds the found list, since the lambda can only assign through an
            // effectively final reference. The wait finds whichever ListFollowing contains the
            // name.
            assertTrue(AppHost.idleUntil(() -> (list[0] = Screens.find(picker.getWindow().getDecorView(), ListFollowing.class, l -> AppHost.texts(l).contains(name))) != null));
            // In a picker row, ticked means the check icon is VISIBLE.
            assertEquals(name + " is ticked", View.VISIBLE, Screens.row(list[0], name).findViewById(R.id.check).getVisibility());
        }
        AccountHost.clickText(picker, picker.getString(R.string.dialog_confirm));
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        Screens.tap(form.uploadButton);
        assertTrue(AppHost.idleUntil(write::isFinishing));
        ObjectNode item = backend.store().find("items", 1);
        // Confirming without changes keeps both brands, in their original order, through the
        // upload.
        assertEquals(2, item.path("brandList").size());
        assertEquals("Nike", item.path("brandList").path(0).path("name").asText());
        assertEquals("Adidas", item.path("brandList").path(1).path("name").asText());
    }
}
