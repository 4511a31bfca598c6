/*
 * Checks another user's profile reached through my page's follower and following lists: header
 * counts, following the user, the item tabs, liking and opening items, the grade description and
 * blocking. openProfile is the shared route: it opens my page as one account, taps the follower or
 * following count, finds the named user's row in the chosen tab's fragment and builds
 * UIOtherUserProfile from the intent that tap started. Header, tabs and items are all found in the
 * profile's single RecyclerView. Store writes caused by taps are awaited before the screen's
 * change is checked.
 */
package com.fw.ssoldot.view.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.view.common.UISocietyDescription;
import com.fw.ssoldot.view.item.ItemSaleDetailActivity;
import com.fw.ssoldot.view.item.UIItemDetail;
import com.fw.ssoldot.view.mypage.MyPageTabsTest;
import com.fw.ssoldot.view.userFollow.UIUserFollowList;
import com.fw.ssoldot.view.userProfile.UIOtherUserProfile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.follow3.FollowerFragment;
import app.follow3.FollowingFragment;
import stub.backend.BackendServer;
import stub.backend.Store;

/** Another user's profile, opened from my follow lists: header and counts, follow, the item tabs, like, open, block. */
@RunWith(RobolectricTestRunner.class)
public class OtherUserTest {

    private BackendServer backend;
    private Store store;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
        store = backend.store();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    /** Opens my page's follower or following list and taps the user's row there. */
    private UIOtherUserProfile openProfile(String email, int countRow, Class<? extends androidx.fragment.app.Fragment> tab, String name) throws Exception {
        MainActivity main = AccountHost.openMyPage(backend, email);
        // Waits until the follower count shows text, so the count row is tapped after my page has
        // its data; a timeout here is not asserted and the later row lookup fails instead.
        AppHost.idleUntil(() -> !AccountHost.text(main, R.id.tv_follower_count).isEmpty());
        AccountHost.click(main, countRow);
        UIUserFollowList list = AppHost.follow(main, UIUserFollowList.class);
        // The follow list holds its tabs in a pager, so frames are drawn to let it settle before
        // the tab's fragment is looked up.
        MyPageTabsTest.drawFrames(list);
        View row = Screens.row(MyPageTabsTest.listIn(Screens.fragment(list, tab).getView()), name);
        assertNotNull(row);
        MyPageTabsTest.tapText(row, name);
        Intent open = Screens.started(list, UIOtherUserProfile.class);
        assertNotNull(open);
        UIOtherUserProfile profile = Robolectric.buildActivity(UIOtherUserProfile.class, open).setup().get();
        // The user's name appears once the profile has loaded from the backend, which every test
        // relies on before it reads the list.
        assertTrue(AppHost.idleUntil(() -> texts(profile).contains(name)));
        return profile;
    }

    private static RecyclerView list(UIOtherUserProfile profile) {
        // Every profile lookup goes through this list, so a text that has scrolled out of its rows
        // is not found.
        return profile.findViewById(R.id.rv_other_user_profile);
    }

    private static java.util.List<String> texts(UIOtherUserProfile profile) {
        return AppHost.texts(list(profile));
    }

    @Test
    public void followingTheUserAndOpeningTheirItemForSale() throws Exception {
        // Jun is among mina's followers; the follow mark checked below shows his id is 2.
        UIOtherUserProfile profile = openProfile("mina@example.com", R.id.ll_user_follower, FollowerFragment.class, "jun");
        String follow = profile.getString(R.string.user_follow);
        // jun follows one user and sells one item.
        View header = Screens.row(list(profile), follow);
        assertNotNull(header);
        // The header reads a following count of 1, and the for-sale tab label must be built from
        // the format string with 1.
        assertEquals("1", ((android.widget.TextView) header.findViewById(R.id.following_count_text)).getText().toString());
        assertTrue(AppHost.idleUntil(() -> texts(profile).contains(String.format(profile.getString(R.string.item_sell_count), 1))));

        // The follow writes a userFollow mark on user 2 for mina, after which the profile shows
        // the following label.
        Screens.tap(header.findViewById(R.id.follow_button));
        assertTrue(AppHost.idleUntil(() -> store.marked("userFollow", 2, store.userByEmail("mina@example.com"))));
        assertTrue(AppHost.idleUntil(() -> texts(profile).contains(profile.getString(R.string.user_following))));

        // Selecting the for-sale tab by its count label lists jun's sale item, which opens the
        // sale detail with id 1.
        MyPageTabsTest.tapText(list(profile), String.format(profile.getString(R.string.item_sell_count), 1));
        View sale = Screens.row(list(profile), "Air Max 1 270mm");
        assertNotNull(sale);
        MyPageTabsTest.tapText(sale, "Air Max 1 270mm");
        assertEquals(1, Screens.started(profile, ItemSaleDetailActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void likingAndOpeningAnItemOfTheCollection() throws Exception {
        // Jun follows mina, so mina's row is in jun's following tab.
        UIOtherUserProfile profile = openProfile("jun@example.com", R.id.ll_user_following, FollowingFragment.class, "mina");
        View summary = Screens.row(list(profile), profile.getString(R.string.user_collection_property));
        assertNotNull(summary);
        // Selecting the collection tab lists mina's collection piece, item 3.
        MyPageTabsTest.tapText(summary, profile.getString(R.string.user_collection_property));
        View item = Screens.row(list(profile), "990v5 그레이 컬렉션");
        assertNotNull(item);
        // Jun's like writes an itemLike mark on item 3 and raises the shown count to 1, so the
        // piece starts with no likes.
        Screens.tap(item.findViewById(R.id.like_area));
        assertTrue(AppHost.idleUntil(() -> store.marked("itemLike", 3, store.userByEmail("jun@example.com"))));
        android.widget.TextView likes = item.findViewById(R.id.like_count_text);
        assertTrue(AppHost.idleUntil(() -> "1".equals(likes.getText().toString())));

        MyPageTabsTest.tapText(item, "990v5 그레이 컬렉션");
        assertEquals(3, Screens.started(profile, UIItemDetail.class).getIntExtra("id", 0));
    }

    @Test
    public void theGradeLabelOpensItsDescriptionAtTheFirstTap() throws Exception {
        // grade society makes the profile show the society grade label, and a single tap on it
        // must start the description screen.
        store.userByEmail("mina@example.com").put("grade", "society");
        UIOtherUserProfile profile = openProfile("jun@example.com", R.id.ll_user_following, FollowingFragment.class, "mina");
        String grade = profile.getString(R.string.grade_society);
        MyPageTabsTest.tapText(Screens.row(list(profile), grade), grade);
        assertNotNull(Screens.started(profile, UISocietyDescription.class));
    }

    @Test
    public void blockingTheUserClosesTheirProfile() throws Exception {
        UIOtherUserProfile profile = openProfile("mina@example.com", R.id.ll_user_follower, FollowerFragment.class, "jun");
        // Blocking runs through the more menu, the block option, a confirm dialog with the block
        // title and its ok button.
        AccountHost.click(profile, R.id.iv_more);
        AccountHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), profile.getString(R.string.option_block));
        assertTrue(AccountHost.dialogTexts().contains(profile.getString(R.string.user_block_add_title)));
        AccountHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), profile.getString(R.string.ok));
        // The store must list 2 among user 1's blocked targets; 2L matches the Long ids that
        // targets returns, where a plain 2 would box to an Integer and never match.
        assertTrue(AppHost.idleUntil(() -> store.targets("block", 1).contains(2L)));
        assertTrue(AppHost.idleUntil(() -> AccountHost.dialogTexts().contains(profile.getString(R.string.block_user_text))));
        // The ok of the second dialog, which confirms the block, is what closes the profile.
        AccountHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), profile.getString(R.string.ok));
        assertTrue(profile.isFinishing());
    }
}
