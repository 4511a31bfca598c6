/*
 * Exercises the app's community tab in Robolectric against a stub backend that each test starts
 * fresh and stops afterwards, so store edits made before Screens.startMain shape what the screens
 * load. Tests open the main activity and tap the community tab. Talk-page tests go through
 * openTalkPage, which clicks the talk title and lets drawFrames run the pager's page change before
 * the talk fragment is looked up. Replies land asynchronously on the main looper, so assertions
 * poll the stub store and the views with AppHost.idleUntil rather than checking once.
 */
package com.fw.ssoldot.view.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.comp.ListComment;
import com.fw.ssoldot.view.detail.UIBoardDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import app.brand2.BrandTalkFragment;
import app.brand2.CollectibleFragment;
import app.databinding.BrandCardBindingBase;
import app.databinding.PostDetailBinding;
import community.CommunityFragment;
import stub.backend.BackendServer;

/** The community tab: its collectible and talk pages, a post of the talk list liked and opened. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTabTest {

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
     * The display draws the window's frames for a while, as a phone does: the pager's page change
     * (an animation that advances as frames are drawn) runs its course. The host draws no frames itself.
     */
    static void drawFrames(Activity activity) {
        View window = activity.getWindow().getDecorView();
        // An off-screen bitmap the size of the window gives draw a real target, so each loop round
        // draws the whole view tree just as a displayed frame would.
        Canvas screen = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        // Three rounds of 300 ms of looper time, 900 ms in all, each followed by a full draw, so
        // the page change advances frame by frame until it ends.
        for (int frame = 0; frame < 3; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            window.draw(screen);
        }
        // The final idle runs whatever tasks the last draw posted, so the caller sees the settled
        // state.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BrandTalkFragment openTalkPage(MainActivity main) {
        Screens.tap(main.findViewById(R.id.community_tab));
        CommunityFragment community = Screens.fragment(main, CommunityFragment.class);
        assertNotNull(community);
        // Both page titles must be present before the talk title can be found and clicked by its
        // text.
        assertTrue(AppHost.texts(community.getView()).containsAll(Arrays.asList("컬렉터블", "톡")));
        AccountHost.clickText(community.getView(), "톡");
        drawFrames(main);
        // The talk fragment is looked up only after the page change has been driven through
        // drawFrames.
        return Screens.fragment(main, BrandTalkFragment.class);
    }

    @Test
    public void theCollectiblePageListsTheItemsOfEveryBrand() {
        MainActivity main = Screens.startMain(backend, null);
        Screens.tap(main.findViewById(R.id.community_tab));
        CollectibleFragment collectibles = Screens.fragment(main, CollectibleFragment.class);
        RecyclerView list = collectibles.getView().findViewById(R.id.rv_collectible);
        // The page asks for brandId -1 (every brand) and gets the three seeded items. (Whether the page
        // then shows its list is the brand collectible tab's job: CollectibleFragment's setRefreshing.)
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 3));
    }

    @Test
    public void theTalkPageListsThePostsWhoseLikeIsStoredAndWhoseRowOpensThePost() {
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        // The post keeps appearing in the rows checked below even with an old creation date.
        backend.store().find("boards", 1).put("createdAt", "2020-01-01T00:00:00.000Z"); // older than 3 days
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        BrandTalkFragment talk = openTalkPage(main);
        RecyclerView posts = talk.getView().findViewById(R.id.talk_list);
        BrandCardBindingBase row = DataBindingUtil.findBinding(Screens.row(posts, "에어맥스 당첨됐어요"));
        assertTrue(AppHost.texts(row.getRoot()).contains("첫 래플 당첨!")); // the row shows the post's title too
        assertEquals("3", row.text6.getText().toString()); // the like view shows the post's likes

        Screens.tap(row.text6);
        // The tap must first reach the store as a boardLike mark for post 1 by the signed-in user,
        // and only then is the count checked: 3 seeded likes become 4, with the like view
        // selected.
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("boardLike", 1, mina)));
        assertTrue(AppHost.idleUntil(() -> "4".contentEquals(row.text6.getText())));
        assertTrue(row.text6.isSelected());
        Screens.tap(row.text6); // the second tap takes the like back
        // The second tap removes the stored mark, and the count falls from 4 back to 3.
        assertTrue(AppHost.idleUntil(() -> !backend.store().marked("boardLike", 1, mina)));
        assertTrue(AppHost.idleUntil(() -> "3".contentEquals(row.text6.getText())));

        // A tap on the row's container, unlike the like view, opens the post's detail fragment,
        // which shows the title once its data has loaded.
        Screens.tap(row.container);
        UIBoardDetail detail = Screens.fragment(main, UIBoardDetail.class);
        assertNotNull(detail);
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(detail.getView()).contains("첫 래플 당첨!")));
    }

    @Test
    public void aFullPageWithABlockedUsersPostStillLetsTheNextPageLoad() {
        // Thirty-one copies of post 2, with contents 질문 1 to 질문 31, plus one copy of post 1 are
        // all newer than the seeded posts, so the seeded post 2 is pushed off the newest page.
        for (int i = 1; i <= 31; i++) backend.store().insert("boards", backend.store().find("boards", 2).deepCopy().put("content", "질문 " + i));
        backend.store().insert("boards", backend.store().find("boards", 1).deepCopy()); // jun's, first of the newest 31
        backend.store().mark("block", 2, 1, true); // mina has blocked jun
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        RecyclerView posts = openTalkPage(main).getView().findViewById(R.id.talk_list);
        // The newest copy of post 2 must be on the first page that loads.
        assertNotNull(Screens.row(posts, "질문 31"));
        // The first page loses the blocked user's post once it is filtered out, so finding this
        // row shows the list still requested the next page.
        assertNotNull(Screens.row(posts, "삼바 정사이즈인가요?")); // the oldest post, on the second page
    }

    @Test
    public void aPostDeletedFromItsDetailLeavesTheTalkList() {
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        RecyclerView posts = openTalkPage(main).getView().findViewById(R.id.talk_list);
        // The seeded post 2 has the title 사이즈 질문, and its detail shows its content, which is
        // checked below.
        Screens.tap(((BrandCardBindingBase) DataBindingUtil.findBinding(Screens.row(posts, "사이즈 질문"))).container);
        UIBoardDetail detail = Screens.fragment(main, UIBoardDetail.class);
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(detail.getView()).contains("삼바 정사이즈인가요?")));
        // The post body is the detail's ListComment view. Tapping its avatar brings up the option
        // list, and after 삭제하기 the confirm dialog's positive button sends the delete.
        PostDetailBinding post = DataBindingUtil.findBinding(Screens.find(detail.getView(), ListComment.class));
        Screens.tap(post.avatar);
        BoardDetailTest.choose("삭제하기");
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The store must drop board 2 first. The list check then shows that the talk list removed
        // that row while the other post stayed.
        assertTrue(AppHost.idleUntil(() -> backend.store().find("boards", 2) == null));
        assertTrue(AppHost.idleUntil(() -> !AppHost.texts(posts).contains("사이즈 질문")));
        assertTrue(AppHost.texts(posts).contains("첫 래플 당첨!"));
    }

    @Test
    public void theNoticeMenuListsEveryNotice() {
        // A copy of notice 1 under brandId 2 with a new title, so the notice list must show
        // notices from more than one brand.
        backend.store().insert("brandNotices", backend.store().find("brandNotices", 1).deepCopy().put("brandId", 2).put("title", "12월 이벤트 안내"));
        MainActivity main = Screens.startMain(backend, null);
        BrandTalkFragment talk = openTalkPage(main);
        // The talk menu row is matched by the notice string. Choosing it fills talk_list with
        // notices, which the lookup below reads.
        Screens.tap(Screens.row(talk.getView().findViewById(R.id.rv_talk_menu), main.getString(R.string.notice)));
        RecyclerView notices = talk.getView().findViewById(R.id.talk_list);
        assertNotNull(Screens.row(notices, "게시판 이용 안내"));
        assertNotNull(Screens.row(notices, "12월 이벤트 안내"));
    }
}
