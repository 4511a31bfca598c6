package com.fw.ssoldot.view.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.view.item.ItemWriteSelectActivity;
import com.fw.ssoldot.view.item.ItemWriteTest;
import com.fw.ssoldot.view.item.UIItemWrite;
import com.fw.ssoldot.view.post.UINewEditPostBrand;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.NewEditPostBrandBinding;
import app.databinding.WriteItemBinding;
import stub.backend.BackendServer;

/** The brand picker as the item write form opens it, with seven brands in its two lists (three followed, four not). */
@RunWith(RobolectricTestRunner.class)
public class BrandPickerTest {

    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stop() {
        AppHost.stop(backend);
    }

    @Test
    public void aPickFromSevenBrandsIsConfirmedFromTheBarAndAFourthIsRefused() throws Exception {
        for (String name : List.of("Puma", "Reebok", "Converse", "Vans")) {
            ObjectNode brand = backend.store().find("brands", 1).deepCopy();
            brand.remove("id");
            backend.store().insert("brands", brand.put("name", name).put("krName", name));
        }
        backend.store().mark("brandFollow", 3, 1, true); // mina follows New Balance too
        AccountHost.signIn(backend, "mina@example.com");
        ItemWriteSelectActivity select = ItemWriteTest.picker();
        AccountHost.clickText(select, select.getString(R.string.item_write_sell));
        UIItemWrite write = AppHost.follow(select, UIItemWrite.class);
        WriteItemBinding form = DataBindingUtil.getBinding(((ViewGroup) write.findViewById(android.R.id.content)).getChildAt(0));
        AccountHost.clickText(write, write.getString(R.string.editPostBrand));
        Intent pick = Screens.started(write, UINewEditPostBrand.class);
        UINewEditPostBrand picker = Robolectric.buildActivity(UINewEditPostBrand.class, pick).setup().get();
        NewEditPostBrandBinding lists = DataBindingUtil.getBinding(((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0));
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(lists.unfollowListView).contains("Vans")));

        // a ticked row shows its check; the chosen strip under the lists shows the brand
        View vans = Screens.row(lists.unfollowListView, "Vans");
        Screens.tap(vans);
        assertTrue(Screens.row(lists.unfollowListView, "Vans").findViewById(R.id.check).isShown());
        assertTrue(((ImageView) vans.findViewById(R.id.check)).getDrawable() != null);
        assertTrue(AppHost.texts(lists.selectedContainer).contains("Vans"));
        Screens.tap(Screens.row(lists.followingList, "Nike"));
        Screens.tap(Screens.row(lists.followingList, "New Balance"));
        // a fourth brand is refused with the three-brand cap
        Screens.tap(Screens.row(lists.followingList, "Adidas"));
        assertEquals("브랜드는 최대 3개까지 선택할 수 있습니다.", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.row(lists.followingList, "Adidas").findViewById(R.id.check).isShown());
        assertTrue(AppHost.texts(lists.selectedContainer).containsAll(List.of("Vans", "Nike", "New Balance")));

        AccountHost.clickText(picker, picker.getString(R.string.dialog_confirm));
        assertTrue(picker.isFinishing());
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(form.brandRecyclerView).containsAll(List.of("Vans", "Nike", "New Balance"))));
        assertFalse(AppHost.texts(form.brandRecyclerView).contains("Adidas"));
    }

    @Test
    public void aBrandNotInTheListsIsRequestedFromThePicker() throws Exception {
        AccountHost.signIn(backend, "mina@example.com");
        ItemWriteSelectActivity select = ItemWriteTest.picker();
        AccountHost.clickText(select, select.getString(R.string.item_write_sell));
        UIItemWrite write = AppHost.follow(select, UIItemWrite.class);
        AccountHost.clickText(write, write.getString(R.string.editPostBrand));
        UINewEditPostBrand picker = Robolectric.buildActivity(UINewEditPostBrand.class, Screens.started(write, UINewEditPostBrand.class)).setup().get();
        NewEditPostBrandBinding lists = DataBindingUtil.getBinding(((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0));
        Screens.type(Screens.find(lists.searchInput, EditText.class), "Stussy");

        AccountHost.clickText(picker, "브랜드 요청");
        AccountHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "요청하기");
        assertTrue(AppHost.idleUntil(() -> !backend.store().table("brandRequests").isEmpty()));
        assertEquals("Stussy", backend.store().table("brandRequests").get(0).path("name").asText());
        assertEquals("브랜드 요청이 접수되었습니다.", ShadowToast.getTextOfLatestToast());
    }
}
