/*
 * Exercises the post form, CommunityWriteActivity, reached three ways: from the write chooser,
 * from a brand's talk tab, and from an own post's edit menu. Each test runs against a fresh stub
 * backend. Robolectric records the activities a screen starts rather than launching them, so each
 * step reads the started Intent, builds the next activity from it with Robolectric.buildActivity,
 * and hands results back with receiveResult. The outcome is checked in the backend's boards table,
 * looked up by title through boardWith. binding, writeFromBrandPage and boardWith are public
 * static so other tests can share them.
 */
package com.fw.ssoldot.view.community;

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

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.ListFollowing;
import com.fw.ssoldot.view.brand.BrandDetailActivity;
import com.fw.ssoldot.view.common.UINewSelectImages;
import com.fw.ssoldot.view.item.ItemWriteSelectActivity;
import com.fw.ssoldot.view.mypage.MyPageTabsTest;
import com.fw.ssoldot.view.post.UINewEditPostBrand;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.brand2.BrandTalkFragment;
import app.databinding.ActivityItemWriteSelectBinding;
import app.databinding.CommunityWriteBinding;
import app.databinding.PostDetailBinding;
import app.home.HomeFragment;
import app.model2.ImageFile;
import stub.backend.BackendServer;

import static com.fw.ssoldot.view.community.BoardDetailTest.choose;
import static com.fw.ssoldot.view.community.BoardDetailTest.open;

/** A community post written from the write chooser (brand and image picked), one written from a brand's talk tab, and an own post edited from its menu. */
@RunWith(RobolectricTestRunner.class)
public class CommunityWriteTest {

    /**
     * A new server for each test, started and stopped around it.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    public static <T extends androidx.databinding.ViewDataBinding> T binding(Activity activity) {
        // The first child of the content frame is the layout root DataBindingUtil bound. The
        // generic return type lets callers assign the binding without a cast, and the result is
        // null if that view has no binding.
        return DataBindingUtil.findBinding(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0));
    }

    /** The talk write form as a brand's page opens it: the brand tapped in the home's popular brands, its talk tab, its write button. */
    public static CommunityWriteActivity writeFromBrandPage(MainActivity main, String brand) {
        // The brand is found among the home list's rows by its display name, and the tap lands on
        // that text.
        RecyclerView home = Screens.fragment(main, HomeFragment.class).requireView().findViewById(R.id.rv_home);
        MyPageTabsTest.tapText(Screens.row(home, brand), brand);
        // follow hands back the BrandDetailActivity that main started.
        BrandDetailActivity page = AppHost.follow(main, BrandDetailActivity.class);
        TabLayout tabs = page.findViewById(R.id.tl_brand_contents);
        // The page fills its tabs after loading; only once all four are there does index 3, the
        // talk tab, exist to tap.
        assertTrue(AppHost.idleUntil(() -> tabs.getTabCount() == 4));
        Screens.tap(tabs.getTabAt(3).view);
        // the write button opens the editor once the talk tab shows its menus
        BrandTalkFragment talk = Screens.fragment(page, BrandTalkFragment.class);
        assertTrue(AppHost.idleUntil(() -> !AppHost.texts(talk.requireView().findViewById(R.id.rv_talk_menu)).isEmpty()));
        // Frames are drawn before the write button, image5, is tapped.
        MyPageTabsTest.drawFrames(page);
        Screens.tap(page.findViewById(R.id.image5));
        return AppHost.follow(page, CommunityWriteActivity.class);
    }

    /**
     * Pre-order walk that collects every visible view with a click listener, the root included.
     * Visibility is checked on each view alone, not on its parents. The tests take the last view
     * collected in the picker's action bar as its confirm button.
     */
    private static void clickable(View view, List<View> out) {
        if (view.hasOnClickListeners() && view.getVisibility() == View.VISIBLE) out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) clickable(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /**
     * Returns the first stored board whose title matches exactly, or null, so it can serve as the
     * "post was saved" condition inside idleUntil.
     */
    public static ObjectNode boardWith(BackendServer backend, String title) {
        for (ObjectNode b : backend.store().table("boards")) {
            if (b.path("title").asText().equals(title)) return b;
        }
        return null;
    }

    @Test
    public void aPostWrittenWithABrandAndAnImageIsStored() throws Exception {
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        // The chooser is built directly from an explicit Intent, with main as its context.
        ItemWriteSelectActivity select = Robolectric.buildActivity(ItemWriteSelectActivity.class, new Intent(main, ItemWriteSelectActivity.class)).setup().get();
        Screens.tap(((ActivityItemWriteSelectBinding) binding(select)).communityButton);
        CommunityWriteActivity write = Robolectric.buildActivity(CommunityWriteActivity.class, Screens.started(select, CommunityWriteActivity.class)).setup().get();
        CommunityWriteBinding form = binding(write);

        // The first tag chip appears once the form has loaded, and tapping it opens the brand
        // picker.
        AppHost.idleUntil(() -> form.tagList.getChildCount() > 0);
        Screens.tap(form.tagList.getChildAt(0));
        Intent pick = Screens.started(write, UINewEditPostBrand.class);
        UINewEditPostBrand picker = Robolectric.buildActivity(UINewEditPostBrand.class, pick).setup().get();
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(picker).contains("Nike")));
        Screens.tap(Screens.row(Screens.find(picker.getWindow().getDecorView(), ListFollowing.class), "Nike"));
        List<View> buttons = new ArrayList<>();
        clickable(Screens.find(picker.getWindow().getDecorView(), Actionbar.class), buttons);
        // The last clickable view in the action bar confirms the picked brands.
        Screens.tap(buttons.get(buttons.size() - 1));
        // receiveResult delivers the picker's result to the form as the answer to the pick Intent,
        // which runs the form's result handling.
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertNotNull(Screens.row(form.tagList, "Nike"));

        // A three-byte temp file gives the ImageFile a path that exists on disk.
        File photo = File.createTempFile("shoe", ".jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        Screens.tap(form.cameraButton);
        Intent images = Screens.started(write, UINewSelectImages.class);
        ArrayList<ImageFile> picked = new ArrayList<>();
        picked.add(new ImageFile(0, 1, photo.getPath()));
        // The picked images come back under "imageList", the key the form reads.
        shadowOf(write).receiveResult(images, Activity.RESULT_OK, new Intent().putExtra("imageList", picked));

        Screens.type(form.titleInput, "덩크 로우 후기");
        Screens.type(form.contentInput, "사이즈 반 업 추천");
        Screens.tap(form.completeButton);
        assertTrue(AppHost.idleUntil(() -> boardWith(backend, "덩크 로우 후기") != null));
        ObjectNode post = boardWith(backend, "덩크 로우 후기");
        assertEquals("사이즈 반 업 추천", post.path("content").asText());
        // Nike is brand id 1, there is one stored image, and the author is user 1, the signed-in
        // account.
        assertEquals(1, post.path("brandList").get(0).path("id").asInt());
        assertEquals(1, post.path("imgList").size());
        assertEquals(1, post.path("user").path("id").asInt());
        // After a successful save the form finishes itself.
        assertTrue(AppHost.idleUntil(write::isFinishing));
    }

    @Test
    public void theAuthorsEditFromThePostMenuChangesTheStoredPost() {
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        PostDetailBinding post = open(main, 2, "사이즈 질문");
        Screens.tap(post.avatar);
        choose("수정하기");
        // The Intent from the post menu builds the form in edit mode, filled from post 2.
        CommunityWriteActivity edit = Robolectric.buildActivity(CommunityWriteActivity.class, Screens.started(main, CommunityWriteActivity.class)).setup().get();
        CommunityWriteBinding form = binding(edit);
        assertEquals("사이즈 질문", form.titleInput.getText().toString());
        assertEquals("삼바 정사이즈인가요?", form.contentInput.getText().toString());
        Screens.type(form.titleInput, "사이즈 질문 (해결)");
        Screens.tap(form.completeButton);
        assertTrue(AppHost.idleUntil(() -> "사이즈 질문 (해결)".equals(backend.store().find("boards", 2).path("title").asText())));
        // The boards table still holds 2 rows, so the edit changed the post in place rather than
        // adding a new one.
        assertEquals(2, backend.store().table("boards").size());
        assertEquals(2, backend.store().find("boards", 2).path("categoryId").asInt()); // the edit keeps the post's category
    }

    @Test
    public void aTalkPostWrittenFromABrandsPageKeepsThatBrand() throws Exception {
        // mina opens Nike's page from the home's popular brands and writes in its talk tab
        CommunityWriteActivity write = writeFromBrandPage(Screens.startMain(backend, "mina@example.com"), "나이키");
        CommunityWriteBinding form = binding(write);
        assertNotNull(Screens.row(form.tagList, "Nike"));

        // the picker opens with Nike ticked, and a tap on it leaves it ticked; Adidas is added
        Screens.tap(form.tagList.getChildAt(0));
        Intent pick = Screens.started(write, UINewEditPostBrand.class);
        UINewEditPostBrand picker = Robolectric.buildActivity(UINewEditPostBrand.class, pick).setup().get();
        // A one-element array lets the lambda store the ListFollowing it finds, since a lambda can
        // only write into a variable that is effectively final.
        ListFollowing[] followed = new ListFollowing[1];
        // The picker can hold more than one list; the one listing Nike is taken once it has
        // loaded.
        assertTrue(AppHost.idleUntil(() -> (followed[0] = Screens.find(picker.getWindow().getDecorView(), ListFollowing.class, l -> AppHost.texts(l).contains("Nike"))) != null));
        View nike = Screens.row(followed[0], "Nike");
        assertEquals(View.VISIBLE, nike.findViewById(R.id.check).getVisibility());
        Screens.tap(nike);
        // A tap on an already ticked brand keeps it ticked instead of turning it off.
        assertEquals(View.VISIBLE, nike.findViewById(R.id.check).getVisibility());
        Screens.tap(Screens.row(followed[0], "Adidas"));
        List<View> buttons = new ArrayList<>();
        clickable(Screens.find(picker.getWindow().getDecorView(), Actionbar.class), buttons);
        Screens.tap(buttons.get(buttons.size() - 1));
        shadowOf(write).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());

        Screens.type(form.titleInput, "나이키 사이즈 팁");
        Screens.type(form.contentInput, "반 업이 편해요");
        Screens.tap(form.completeButton);
        assertTrue(AppHost.idleUntil(() -> boardWith(backend, "나이키 사이즈 팁") != null));
        ObjectNode post = boardWith(backend, "나이키 사이즈 팁");
        assertEquals(2, post.path("brandList").size());
        // The carried-over brand stays first (id 1, Nike), followed by the added one (id 2,
        // Adidas).
        assertEquals(1, post.path("brandList").get(0).path("id").asInt());
        assertEquals(2, post.path("brandList").get(1).path("id").asInt());
    }
}
