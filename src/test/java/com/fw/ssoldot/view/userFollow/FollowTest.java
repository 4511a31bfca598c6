/*
 * Exercises the follower, following and brand lists that open from a member's count rows on my
 * page, against a fresh stub backend for each test. openList opens my page, waits until the
 * follower count has loaded, taps the chosen count row and takes the activity that tap started.
 * The follows helper reads the store's userFollow mark directly. Tests tap the follow buttons or
 * toggles in a list and then check both the store and the shown labels. One test scrolls while a
 * page of results is still in flight to check that the page is kept.
 */
package com.fw.ssoldot.view.userFollow;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;

import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.view.mypage.MyPageTabsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.follow3.FollowBrandFragment;
import app.follow3.FollowingFragment;
import stub.backend.BackendServer;
import stub.backend.Store;

/** Follow a user: my page's follower or following count opens the lists, whose rows carry a follow button. */
@RunWith(RobolectricTestRunner.class)
public class FollowTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    private UIUserFollowList openList(String email, int countRow) throws Exception {
        MainActivity main = AccountHost.openMyPage(backend, email);
        // Waiting for the follower count to fill in means the tap lands after my page's data has
        // arrived.
        AppHost.idleUntil(() -> !AccountHost.text(main, R.id.tv_follower_count).isEmpty());
        AccountHost.click(main, countRow);
        UIUserFollowList list = AppHost.follow(main, UIUserFollowList.class);
        MyPageTabsTest.drawFrames(list);
        return list;
    }

    /**
     * Looks up the followed member's id and asks whether the follower holds a userFollow mark on
     * it.
     */
    private boolean follows(String who, String whom) {
        Store store = backend.store();
        return store.marked("userFollow", store.userByEmail(whom).path("id").asLong(), store.userByEmail(who));
    }

    @Test
    public void followingAFollowerBackFollowsThemAndTellsThem() throws Exception {
        UIUserFollowList list = openList("mina@example.com", R.id.ll_user_follower);
        String follow = list.getString(R.string.user_follow);
        // The follower's row shows their name and the follow button, because the member does not
        // follow them back yet.
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(list).contains("jun") && AppHost.visibleTexts(list).contains(follow)));
        AccountHost.clickText(list, follow);
        // After the tap, the button's label switches to the following text.
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(list).contains(list.getString(R.string.user_following))));
        assertTrue(follows("mina@example.com", "jun@example.com"));
        // The followed member has id 2, and they receive a FOLLOW alarm.
        assertTrue(backend.store().table("alarms").stream().anyMatch(a -> a.path("userId").asLong() == 2
                && a.path("alarmCategory").asText().equals("FOLLOW")));
    }

    @Test
    public void theFollowingListShowsWhoIsFollowedAndTappingAgainUnfollows() throws Exception {
        UIUserFollowList list = openList("jun@example.com", R.id.ll_user_following);
        String following = list.getString(R.string.user_following);
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(list).contains("mina") && AppHost.visibleTexts(list).contains(following)));
        AccountHost.clickText(list, following);
        // The result of the wait is ignored; the assertion after it turns a timeout into a
        // failure.
        AppHost.idleUntil(() -> !follows("jun@example.com", "mina@example.com"));
        assertFalse(follows("jun@example.com", "mina@example.com"));
    }

    @Test
    public void anEmptyOwnFollowingListKeepsItsMessageWhenLaidOutAgain() throws Exception {
        UIUserFollowList list = openList("mina@example.com", R.id.ll_user_following);
        String empty = list.getString(R.string.follow_following_empty);
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(list).contains(empty)));
        // Requesting a new layout on the following list must not drop the empty message.
        MyPageTabsTest.listIn(Screens.fragment(list, FollowingFragment.class).getView()).requestLayout(); // as a resized window does
        MyPageTabsTest.drawFrames(list);
        assertTrue(AppHost.visibleTexts(list).contains(empty));
    }

    @Test
    public void aPageOfFollowingsThatArrivesWhileTheListIsSwipedStaysInIt() throws Exception {
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        List<String> names = new ArrayList<>();
        // 65 follows split into three pages: 30, 30 and 5.
        for (int i = 1; i <= 65; i++) { // three pages of 30
            ObjectNode user = backend.store().insert("users", mina.deepCopy().put("email", "user" + i + "@example.com").put("name", "user " + i));
            // The marker is the list's owner and the target is the new user, so the owner follows
            // each of the 65.
            backend.store().mark("userFollow", user.path("id").asLong(), mina.path("id").asLong(), true);
            names.add("user " + i);
        }
        UIUserFollowList list = openList("mina@example.com", R.id.ll_user_following);
        RecyclerView rows = MyPageTabsTest.listIn(Screens.fragment(list, FollowingFragment.class).getView());
        // More than one child means the first page has been bound.
        assertTrue(AppHost.idleUntil(() -> rows.getChildCount() > 1));
        while (rows.canScrollVertically(1)) rows.scrollBy(0, rows.getHeight() / 2); // the second page is asked for
        // Polls in real time, capped at 10 seconds, because the page request completes off the
        // main looper.
        for (long end = System.currentTimeMillis() + 10_000; AppHost.requestsInFlight() > 0 && System.currentTimeMillis() < end; ) {
            Thread.sleep(20); // and has come back, not yet shown
        }
        while (rows.canScrollVertically(-1)) rows.scrollBy(0, -rows.getHeight() / 2); // swiped up and down again
        while (rows.canScrollVertically(1)) rows.scrollBy(0, rows.getHeight() / 2);
        // By now every request must have finished, so no page can arrive after the read below.
        assertTrue(AppHost.idleUntil(() -> AppHost.requestsInFlight() == 0));
        Screens.layout(rows);
        // Returns to the top before reading, then swipes down collecting texts.
        rows.scrollBy(0, -rows.computeVerticalScrollOffset());
        // A set drops texts that are seen again on overlapping swipes.
        Set<String> seen = new HashSet<>(AppHost.texts(rows));
        while (rows.canScrollVertically(1)) {
            Screens.swipe(rows);
            seen.addAll(AppHost.texts(rows));
        }
        // All 65 names must be present, so no page was lost while the list was being swiped.
        assertTrue(seen.containsAll(names));
    }

    @Test
    public void theBrandListNamesTheFollowedBrandsAndItsToggleUnfollowsOne() throws Exception {
        UIUserFollowList list = openList("mina@example.com", R.id.ll_user_brand);
        // mina follows Nike and Adidas.
        View row = Screens.row(MyPageTabsTest.listIn(Screens.fragment(list, FollowBrandFragment.class).getView()), "Adidas");
        assertNotNull(row);
        // The row's toggle is tapped for the second of the two followed brands.
        Screens.tap(row.findViewById(R.id.view));
        Store store = backend.store();
        // Brand 2 loses its follow mark.
        assertTrue(AppHost.idleUntil(() -> !store.marked("brandFollow", 2, store.userByEmail("mina@example.com"))));
        // Brand 1 keeps its mark, so the toggle changed only its own row's brand.
        assertTrue(store.marked("brandFollow", 1, store.userByEmail("mina@example.com")));
    }
}
