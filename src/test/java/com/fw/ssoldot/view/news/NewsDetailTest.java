/*
 * Tests the news detail screen against a stub backend started for each test. The cases are opening
 * it from the news tab, writing, deleting, liking and paging comments, the alarm, bookmark,
 * brand-follow and share actions, swiping the image pager, and the error dialog. Most tests start
 * the main activity as a member or a guest, open a news item with Screens.openNews and act on rows
 * of the single rv_news_detail list, where five header rows come before the comments. Results are
 * checked both in the stub store, through helpers such as commentWith, and on screen. Replies
 * arrive asynchronously, so checks poll with AppHost.idleUntil.
 */
package com.fw.ssoldot.view.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.view.brand.BrandDetailActivity;
import com.fw.ssoldot.view.comment.CommentDetailTest;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import dialogs.BrandListFragment;

import stub.backend.BackendServer;

/** The news detail: opened from the news tab, comments written on it, and an error reply. */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailTest {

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
     * Scans the stored comments for exact text and returns the first match, or null when none has
     * it. Tests use the null to detect a deletion or a comment that was never stored.
     */
    private ObjectNode commentWith(String text) {
        for (ObjectNode c : backend.store().table("comments")) {
            if (c.path("text").asText().equals(text)) return c;
        }
        return null;
    }

    /**
     * Only types and taps send. It does not wait, so callers poll for the result.
     */
    private void write(NewsDetailActivity detail, String text) {
        Screens.type(detail.findViewById(R.id.et_text), text);
        Screens.tap(detail.findViewById(R.id.ib_post));
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void aRowOfTheNewsTabOpensTheDetailOfThatNews() {
        MainActivity main = Screens.startMain(backend, null);
        Screens.tap(main.findViewById(R.id.new_tab));
        RecyclerView list = main.findViewById(R.id.rv_news);
        Screens.tap(Screens.row(list, "Samba OG 재입고").findViewById(R.id.ll_news));
        Intent started = Screens.started(main, NewsDetailActivity.class);
        // The tapped row belongs to news 2, so the started intent carries id 2, and that intent is
        // reused to build the detail.
        assertEquals(2, started.getIntExtra("id", 0));
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, started).setup().get();
        assertTrue(Screens.newsLoaded(detail));
        // the header shows the title, subtitle, price and release date, and nothing dims the loaded detail
        android.view.View header = Screens.row(detail.findViewById(R.id.rv_news_detail), "Samba OG 재입고");
        assertTrue(AppHost.texts(header).containsAll(Arrays.asList("아디다스 온라인 스토어", "139,000원")));
        assertTrue(AppHost.texts(header).stream().anyMatch(t -> t.contains("12.13")));
        // v_4 not shown means nothing dims the loaded detail.
        assertFalse(detail.findViewById(R.id.v_4).isShown());
    }

    @Test
    public void aCommentWrittenOnTheNewsShowsInItsListAndIsStored() {
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        // With checkFirstComment already true, the first write is stored at once instead of only
        // setting the flag, as the guest-and-flag test below shows.
        main.getSharedPreferences("checkFirstComment", Context.MODE_PRIVATE).edit().putBoolean("checkFirstComment", true).commit();
        NewsDetailActivity detail = Screens.openNews(main, 2);
        RecyclerView list = detail.findViewById(R.id.rv_news_detail);

        write(detail, "정사이즈로 가면 될까요?");
        assertTrue(AppHost.idleUntil(() -> commentWith("정사이즈로 가면 될까요?") != null));
        ObjectNode stored = commentWith("정사이즈로 가면 될까요?");
        // The stored comment points at table news and target 2 and is written by user 1, the
        // signed-in member, and news 2's commentCount becomes 1.
        assertEquals("news", stored.path("table").asText());
        assertEquals(2, stored.path("targetId").asInt());
        assertEquals(1, stored.path("user").path("id").asInt());
        assertEquals(1, backend.store().find("news", 2).path("commentCount").asInt());
        assertNotNull(Screens.row(list, "정사이즈로 가면 될까요?"));
    }

    @Test
    public void anOwnCommentDeletedOnTheNewsLeavesItsList() {
        CommentDetailTest.comment(backend, "news", 2, 0, "mina@example.com", "삭제할 댓글");
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        NewsDetailActivity detail = Screens.openNews(main, 2);
        RecyclerView list = detail.findViewById(R.id.rv_news_detail);
        // On the signed-in member's own comment, the more icon opens the options that include
        // 삭제하기.
        Screens.tap(Screens.row(list, "삭제할 댓글").findViewById(R.id.iv_more));
        CommentDetailTest.choose("삭제하기");
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(AppHost.idleUntil(() -> commentWith("삭제할 댓글") == null));
        assertTrue(AppHost.idleUntil(() -> !AppHost.texts(list).contains("삭제할 댓글")));
    }

    @Test
    public void ofThirtyFourCommentsTheNewestThirtyShowAndTheHeaderLoadsTheOlderFour() {
        for (int i = 1; i <= 34; i++) CommentDetailTest.comment(backend, "news", 2, 0, "jun@example.com", "댓글 " + i);
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        NewsDetailActivity detail = Screens.openNews(main, 2);
        RecyclerView list = detail.findViewById(R.id.rv_news_detail);
        // 5 header rows plus the newest 30 of 34 comments gives 35. The other 4 wait behind the
        // more button, and after the tap the count is 5 + 34 = 39 and the button is hidden.
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 5 + 30));
        android.view.View more = Screens.row(list, detail.getString(R.string.comment_moreComment)).findViewById(R.id.more_button);
        Screens.tap(more);
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() == 5 + 34 && !more.isShown()));
        // Both the oldest and the newest comment are present after the older four have loaded.
        assertNotNull(Screens.row(list, "댓글 1"));
        assertNotNull(Screens.row(list, "댓글 34"));
    }

    @Test
    public void aWebAddressInANewsCommentIsALinkThatOpensItsPage() {
        CommentDetailTest.comment(backend, "news", 1, 0, "jun@example.com", "https://shopapp.example/news/2");
        MainActivity main = Screens.startMain(backend, null);
        NewsDetailActivity detail = Screens.openNews(main, 1);
        // Tapping the comment's text follows its link. A news address opens in the app as
        // NewsDetailActivity, with the id taken from the address.
        Screens.tap(Screens.row(detail.findViewById(R.id.rv_news_detail), "https://shopapp.example/news/2").findViewById(R.id.tv_comment_text));
        Intent started = Screens.started(detail, NewsDetailActivity.class);
        assertNotNull(started);
        assertEquals(2, started.getIntExtra("id", 0));
    }

    @Test
    public void aCommentNeedsASignedInUserAndTextAndTheFirstOneOnlySetsTheNoticeFlag() {
        MainActivity guest = Screens.startMain(backend, null);
        NewsDetailActivity guestDetail = Screens.openNews(guest, 1);
        write(guestDetail, "로그인 없이 쓴 댓글");
        // A guest's send starts the sign-in popup instead of storing anything.
        assertNotNull(Screens.started(guestDetail, UINewSignInPopup.class));

        MainActivity main = Screens.startMain(backend, "mina@example.com");
        NewsDetailActivity detail = Screens.openNews(main, 1);
        // The empty write stores nothing.
        write(detail, "");
        write(detail, "첫 댓글입니다");
        // After a second, only the seeded comment remains, so the table size stays 1: the first
        // real write only set the flag.
        AppHost.idleFor(1_000);
        assertEquals(1, backend.store().table("comments").size());
        assertTrue(main.getSharedPreferences("checkFirstComment", Context.MODE_PRIVATE).getBoolean("checkFirstComment", false));

        write(detail, "첫 댓글입니다");
        assertTrue(AppHost.idleUntil(() -> commentWith("첫 댓글입니다") != null));
        // The seeded comment plus this one gives news 1 a commentCount of 2.
        assertEquals(2, backend.store().find("news", 1).path("commentCount").asInt());
        assertFalse(commentWith("로그인 없이 쓴 댓글") != null);
    }

    @Test
    public void theAlarmButtonTurnsTheNewsAlarmOnAndOffWhileTheDetailStaysShown() {
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        NewsDetailActivity detail = Screens.openNews(main, 2);
        android.view.View list = detail.findViewById(R.id.rv_news_detail);
        android.view.View alarmOff = detail.findViewById(R.id.cover_container);
        android.view.View alarmOn = detail.findViewById(R.id.cl_news_detail_loading);
        // Before any tap, the off view shows a count of 0, the on view is hidden, and the list is
        // shown.
        assertTrue(list.isShown() && alarmOff.isShown() && !alarmOn.isShown());
        assertEquals("0", text(alarmOff, R.id.tv_alarm_add_count));

        Screens.tap(alarmOff);
        // The tap stores a newsAlarm mark, the views swap, and the count goes from 0 to 1, while
        // the list stays shown throughout.
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("newsAlarm", 2, mina)));
        assertTrue(AppHost.idleUntil(() -> alarmOn.isShown() && !alarmOff.isShown()));
        assertTrue(list.isShown());
        assertEquals("1", text(alarmOn, R.id.tv_alarm_count));

        Screens.tap(alarmOn);
        // The second tap removes the mark and swaps back, and the count returns from 1 to 0.
        assertTrue(AppHost.idleUntil(() -> !backend.store().marked("newsAlarm", 2, mina)));
        assertTrue(AppHost.idleUntil(() -> alarmOff.isShown() && !alarmOn.isShown() && list.isShown()));
        assertEquals("0", text(alarmOff, R.id.tv_alarm_add_count));
    }

    @Test
    public void aMemberBookmarksTheNewsFollowsItsBrandAndSharesItsLink() {
        // News 2 gets a collabo array with one unfollowed copy of brand 3, which the footer tap
        // below follows.
        ObjectNode brand = backend.store().find("brands", 3).deepCopy().put("isFollowed", false);
        ((ObjectNode) backend.store().find("news", 2)).putArray("collabo").add(brand);
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        NewsDetailActivity detail = Screens.openNews(main, 2);
        android.view.View bookmark = detail.findViewById(R.id.iv_news_bookmark_nor);
        // The test waits until the bookmark is both shown and has a click listener before tapping
        // it.
        assertTrue(AppHost.idleUntil(() -> bookmark.isShown() && bookmark.hasOnClickListeners()));

        Screens.tap(bookmark);
        // Each tap toggles both the stored bookmark-news mark and the view's selected state.
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("bookmark-news", 2, mina) && bookmark.isSelected()));
        Screens.tap(bookmark);
        assertTrue(AppHost.idleUntil(() -> !backend.store().marked("bookmark-news", 2, mina) && !bookmark.isSelected()));

        RecyclerView list = detail.findViewById(R.id.rv_news_detail);
        Screens.tap(list.findViewById(R.id.footer_layout));
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("brandFollow", 3, mina)));

        // the share button shows once the article's page has loaded
        WebView page = list.findViewById(R.id.wv_content);
        // Robolectric's WebView loads no page, so the test calls onPageFinished itself to reveal
        // the share button.
        shadowOf(page).getWebViewClient().onPageFinished(page, null);
        Screens.tap(detail.findViewById(R.id.iv_alarm));
        // Tapping iv_alarm starts a chooser wrapping an intent whose text is the news link.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://shopapp.example/news/2", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void inTheBrandDialogOfANewsWithTwoBrandsTheStarFollowsABrandAndTheNameOpensIt() {
        ((ObjectNode) backend.store().find("news", 2)).putArray("collabo")
                .add(backend.store().find("brands", 3).deepCopy().put("isFollowed", false))
                .add(backend.store().find("brands", 2).deepCopy().put("isFollowed", true));
        // News 2 now has two collabo brands, brand 3 unfollowed and brand 2 followed. Tapping the
        // top divider opens BrandListFragment, which lists both.
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        NewsDetailActivity detail = Screens.openNews(main, 2);
        Screens.tap(detail.<RecyclerView>findViewById(R.id.rv_news_detail).findViewById(R.id.top_divider));
        RecyclerView brands = Screens.fragment(detail, BrandListFragment.class).requireView().findViewById(R.id.rv_brand);

        android.view.View star = Screens.row(brands, "New Balance").findViewById(R.id.favorite_icon);
        Screens.tap(star);
        // The star in brand 3's row stores a brandFollow mark and becomes selected, and the name
        // in brand 2's row starts BrandDetailActivity with id 2.
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("brandFollow", 3, mina) && star.isSelected()));
        Screens.tap(Screens.row(brands, "Adidas").findViewById(R.id.name_text));
        assertEquals(2, Screens.started(detail, BrandDetailActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void aLikeOnTheFirstCommentRaisesItsCountWhileTheHeaderOffersOlderComments() {
        // Of 31 comments only the newest 30 show, so comment 1 sits behind the more button, and 댓글
        // 2 is the oldest one shown, at position 5 just after the five header rows.
        for (int i = 1; i <= 31; i++) CommentDetailTest.comment(backend, "news", 2, 0, "jun@example.com", "댓글 " + i);
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        NewsDetailActivity detail = Screens.openNews(main, 2);
        RecyclerView list = detail.findViewById(R.id.rv_news_detail);
        assertTrue(Screens.row(list, detail.getString(R.string.comment_moreComment)).findViewById(R.id.more_button).isShown());
        android.view.View first = Screens.row(list, "댓글 2");
        assertEquals(5, list.getChildAdapterPosition(first));
        assertEquals("0", text(first, R.id.tv_like_count));
        Screens.tap(first.findViewById(R.id.like_check_box));
        // The like raises the stored likeCount of 댓글 2 from 0 to 1, and the row then shows 1.
        assertTrue(AppHost.idleUntil(() -> commentWith("댓글 2").path("likeCount").asInt() == 1));
        assertTrue(AppHost.idleUntil(() -> "1".equals(text(first, R.id.tv_like_count))));
    }

    @Test
    public void swipingTheImagesOfTheNewsToTheSecondShowsItsNumberInTheCounter() {
        ((ObjectNode) backend.store().find("news", 2)).putArray("backgroundImage").add("news2.png").add("news1.png").add("news3.png");
        MainActivity main = Screens.startMain(backend, null);
        NewsDetailActivity detail = Screens.openNews(main, 2);
        android.view.View pager = detail.<RecyclerView>findViewById(R.id.rv_news_detail).findViewById(R.id.vp_item_image);
        TextView counter = detail.findViewById(R.id.tv_page_count);
        assertTrue(pager.isShown() && counter.isShown());
        assertEquals("1 / 3", counter.getText().toString());
        // a person's drag from the right of the picture to its left, then the frames in which the pager slides to its page
        int[] at = new int[2];
        pager.getLocationInWindow(at);
        // The drag is held at the pager's vertical middle.
        int y = at[1] + pager.getHeight() / 2, w = pager.getWidth();
        long t = SystemClock.uptimeMillis();
        for (int step = 0; step <= 12; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 12 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Thirteen events 16 ms apart, with x starting at 90% of the width and moving back 6%
            // each step. The up event at step 12 lands at 90 - 72 = 18%, a leftward drag of 72% of
            // the pager.
            MotionEvent e = MotionEvent.obtain(t, t + step * 16, action, at[0] + w * 9 / 10 - step * w * 6 / 100, y, 0);
            pager.getRootView().dispatchTouchEvent(e);
            e.recycle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // Thirty-eight rounds of 16 ms, about 608 ms, let the pager's scroll finish, because
        // Robolectric draws no frames itself.
        for (int frame = 0; frame < 38; frame++) {
            pager.computeScroll(); // what drawing a frame does for the sliding pager
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        // The counter shows the second of three images once the pager has settled.
        assertEquals("2 / 3", counter.getText().toString());
    }

    @Test
    public void anErrorReplyShowsTheRetryDialogWhoseButtonClosesTheScreen() {
        MainActivity main = Screens.startMain(backend, null);
        // Opening with id 99 draws an error reply from the backend, which brings up the retry
        // dialog.
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, new Intent(main, NewsDetailActivity.class).putExtra("id", 99)).setup().get();
        assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.error_retry_title), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(detail.getString(R.string.error_retry_message), ((TextView) dialog.findViewById(R.id.tvDetail)).getText().toString());
        Screens.tap(dialog.findViewById(R.id.tvCheck));
        // The dialog's check button finishes the screen and also dismisses the dialog.
        assertTrue(detail.isFinishing());
        assertFalse(dialog.isShowing());
    }
}
