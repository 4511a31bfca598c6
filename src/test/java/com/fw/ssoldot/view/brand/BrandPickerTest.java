package com.fw.ssoldot.view.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.view.community.CommunityWriteActivity;
import com.fw.ssoldot.view.community.CommunityWriteTest;
import com.fw.ssoldot.view.item.ItemWriteSelectActivity;
import com.fw.ssoldot.view.item.ItemWriteTest;
import com.fw.ssoldot.view.item.UIItemWrite;
import com.fw.ssoldot.view.mypage.MyPageTabsTest;
import com.fw.ssoldot.view.post.UINewEditPostBrand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.databinding.CommunityWriteBinding;
import app.databinding.NewEditPostBrandBinding;
import app.databinding.WriteItemBinding;
import stub.backend.BackendServer;

/** The brand picker as the item write form opens it, with seven brands in its two lists (three followed, four not), and as a talk post from a brand's page opens it. */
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
        sevenBrands();
        AccountHost.signIn(backend, "mina@example.com");
        UIItemWrite write = sellForm();
        WriteItemBinding form = CommunityWriteTest.binding(write);
        AccountHost.clickText(write, write.getString(R.string.editPostBrand));
        Intent pick = Screens.started(write, UINewEditPostBrand.class);
        UINewEditPostBrand picker = Robolectric.buildActivity(UINewEditPostBrand.class, pick).setup().get();
        NewEditPostBrandBinding lists = CommunityWriteTest.binding(picker);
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
        UINewEditPostBrand picker = salePicker();
        NewEditPostBrandBinding lists = CommunityWriteTest.binding(picker);
        Screens.type(Screens.find(lists.searchInput, EditText.class), "Stussy");

        AccountHost.clickText(picker, "브랜드 요청");
        // the dialog is a card of its own over the picker, its field across it
        View field = ShadowDialog.getLatestDialog().findViewById(R.id.et_brand_name);
        assertNotNull(((View) field.getParent()).getBackground());
        assertTrue(field.getWidth() > 200 * field.getResources().getDisplayMetrics().density);
        AccountHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "요청하기");
        assertTrue(AppHost.idleUntil(() -> !backend.store().table("brandRequests").isEmpty()));
        assertEquals("Stussy", backend.store().table("brandRequests").get(0).path("name").asText());
        assertTrue(AppHost.idleUntil(() -> "브랜드 요청이 접수되었습니다.".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void thePagesBrandTappedInTheChosenStripAndThenInItsRowIsSavedOnce() throws Exception {
        // mina writes in New Balance's talk tab, so New Balance is the post's brand and can't be dropped
        CommunityWriteActivity write = CommunityWriteTest.writeFromBrandPage(Screens.startMain(backend, "mina@example.com"), "뉴발란스");
        CommunityWriteBinding form = CommunityWriteTest.binding(write);
        assertNotNull(Screens.row(form.tagList, "New Balance"));
        Screens.tap(form.tagList.getChildAt(0));
        Intent pick = Screens.started(write, UINewEditPostBrand.class);
        UINewEditPostBrand picker = Robolectric.buildActivity(UINewEditPostBrand.class, pick).setup().get();
        NewEditPostBrandBinding lists = CommunityWriteTest.binding(picker);
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(lists.unfollowListView).contains("New Balance")));

        // a tap on it in the chosen strip keeps it chosen and ticked, so a tap on its row can't add it again
        MyPageTabsTest.tapText(lists.selectedContainer, "New Balance");
        Screens.tap(Screens.row(lists.unfollowListView, "New Balance"));
        Screens.tap(Screens.row(lists.followingList, "Nike"));
        AccountHost.clickText(picker, picker.getString(R.string.dialog_confirm));
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        Screens.type(form.titleInput, "뉴발란스 후기");
        Screens.type(form.contentInput, "발볼이 넓어요");
        Screens.tap(form.completeButton);
        ObjectNode[] post = new ObjectNode[1];
        assertTrue(AppHost.idleUntil(() -> (post[0] = CommunityWriteTest.boardWith(backend, "뉴발란스 후기")) != null));
        assertEquals(List.of("3", "1"), post[0].path("brandList").findValuesAsText("id"));
    }

    /** The picker scrolled to its end the given number of times, a page of brands loading after each. */
    private static void scrollToTheEnd(NewEditPostBrandBinding lists, int times) {
        for (int end = 0; end < times; end++) {
            lists.scrollView.scrollTo(0, lists.scrollView.getChildAt(0).getHeight());
            AppHost.idleFor(500);
        }
    }

    @Test
    public void theSevenBrandPickerScrolledToItsEndTwiceListsEachBrandOnce() throws Exception {
        sevenBrands();
        NewEditPostBrandBinding lists = CommunityWriteTest.binding(salePicker());
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(lists.unfollowListView).contains("Vans")));

        scrollToTheEnd(lists, 2);
        List<String> shown = AppHost.texts(lists.scrollView);
        for (String name : List.of("Nike", "Adidas", "New Balance", "Puma", "Reebok", "Converse", "Vans")) assertEquals(name, 1, Collections.frequency(shown, name));
    }

    @Test
    public void aMemberFollowingThirtyFiveBrandsFindsEachOfThemInThePickerScrolledToItsEnd() throws Exception {
        // mina follows the seed's Nike and Adidas and 33 more brands, more than one page of the follow list
        long mina = backend.store().userByEmail("mina@example.com").path("id").asLong();
        List<String> followed = new ArrayList<>(List.of("Nike", "Adidas"));
        for (int n = 1; n <= 33; n++) {
            String name = String.format("Brand %02d", n);
            ObjectNode brand = backend.store().find("brands", 1).deepCopy();
            brand.remove("id");
            brand = backend.store().insert("brands", brand.put("name", name).put("krName", name));
            backend.store().mark("brandFollow", brand.path("id").asLong(), mina, true);
            followed.add(name);
        }
        NewEditPostBrandBinding lists = CommunityWriteTest.binding(salePicker());
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(lists.followingList).contains("Brand 33")));

        scrollToTheEnd(lists, 3);
        List<String> shown = AppHost.texts(lists.followingList);
        for (String name : followed) assertEquals(name, 1, Collections.frequency(shown, name));
        assertTrue(AppHost.texts(lists.unfollowListView).contains("New Balance"));
    }

    @Test
    public void aWordInTheSearchFieldListsOnlyTheBrandsWhoseNameHoldsIt() throws Exception {
        sevenBrands();
        NewEditPostBrandBinding lists = CommunityWriteTest.binding(salePicker());
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(lists.unfollowListView).contains("Vans")));

        // the field searches as it is typed in: "an" is in New Balance, which mina follows, and in Vans, which she doesn't
        Screens.type(Screens.find(lists.searchInput, EditText.class), "an");
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(lists.followingList).equals(List.of("New Balance")) && AppHost.texts(lists.unfollowListView).equals(List.of("Vans"))));
        // no brand's name holds "Palace": neither list shows a row
        Screens.type(Screens.find(lists.searchInput, EditText.class), "Palace");
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(lists.scrollView).isEmpty()));
    }

    @Test
    public void aWordInTheSearchFieldListsABrandWhoseNameHoldsItAfterHangul() throws Exception {
        ObjectNode brand = backend.store().find("brands", 1).deepCopy();
        brand.remove("id");
        backend.store().insert("brands", brand.put("name", "뉴발란스 NB").put("krName", "뉴발란스"));
        NewEditPostBrandBinding lists = CommunityWriteTest.binding(salePicker());
        Screens.type(Screens.find(lists.searchInput, EditText.class), "nb");
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(lists.unfollowListView).equals(List.of("뉴발란스 NB"))));
    }

    /** Four more brands beside the seed's Nike, Adidas and New Balance; mina follows three of the seven. */
    private void sevenBrands() {
        for (String name : List.of("Puma", "Reebok", "Converse", "Vans")) {
            ObjectNode brand = backend.store().find("brands", 1).deepCopy();
            brand.remove("id");
            backend.store().insert("brands", brand.put("name", name).put("krName", name));
        }
        backend.store().mark("brandFollow", 3, 1, true); // mina follows New Balance too
    }

    /** The brand picker mina opens from the sale form's 브랜드 선택. */
    private UINewEditPostBrand salePicker() throws Exception {
        AccountHost.signIn(backend, "mina@example.com");
        UIItemWrite write = sellForm();
        AccountHost.clickText(write, write.getString(R.string.editPostBrand));
        return Robolectric.buildActivity(UINewEditPostBrand.class, Screens.started(write, UINewEditPostBrand.class)).setup().get();
    }

    /** The item write form for a sale, as the write chooser opens it. */
    private static UIItemWrite sellForm() {
        ItemWriteSelectActivity select = ItemWriteTest.picker();
        AccountHost.clickText(select, select.getString(R.string.item_write_sell));
        return AppHost.follow(select, UIItemWrite.class);
    }
}
