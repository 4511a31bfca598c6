/*
 * Drives the article detail screen under Robolectric against a fresh stub backend that is started
 * before each test and stopped after it. Each test seeds the store with comments, picks or copied
 * articles, signs in through Screens.startMain, and opens the article by tapping its row in the
 * syvevio tab. It then taps views and waits with AppHost.idleUntil until the store and the shown
 * rows agree. The row and readThrough helpers swipe the list because RecyclerView binds only rows
 * near the viewport, so anything further down exists only after scrolling. Some tests finish the
 * detail screen and hand its result back to the main activity to check what the tab's row shows
 * afterward.
 */
package com.fw.ssoldot.view.syvevio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.view.comment.CommentDetailTest;
import com.fw.ssoldot.view.detail.UINewSyvevioDetail;
import com.fw.ssoldot.view.item.UIItemCommentDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.databinding.ItemCommentBinding;
import app.databinding.ItemCommentPickBinding;
import app.databinding.ListSyvevioDetailEditorContentBinding;
import app.databinding.ListSyvevioDetailFloatingBarBinding;
import app.databinding.UiNewSyvevioDetailBinding;
import app.ui.limited.SyvevioFragment;
import stub.backend.BackendServer;

import static com.fw.ssoldot.Screens.find;

/** An article opened from the syvevio tab: its rows, the like and share of the bar, the editor's follow, a comment's like and reply thread. */
@RunWith(RobolectricTestRunner.class)
public class SyvevioDetailTest {

    /**
     * Replaced in every test; tests seed it and read it back through store().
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

    /** The bound row of that binding class, once the list shows one, the list swiped on as a person does. */
    private static <T extends ViewDataBinding> T row(RecyclerView list, Class<T> type) {
        Object[] found = new Object[1];
        // On each poll, the currently bound children are checked. When none matches, the list is
        // swiped once and the next poll checks again, so the search walks down the list until a
        // match binds or idleUntil stops polling.
        AppHost.idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                ViewDataBinding b = DataBindingUtil.findBinding(list.getChildAt(i));
                // When several bound children match, the last one in child order is kept.
                if (type.isInstance(b)) found[0] = b;
            }
            if (found[0] == null) Screens.swipe(list);
            return found[0] != null;
        });
        // If idleUntil stops without a match, found[0] is still null and the cast returns null, so
        // the caller fails at its next dereference.
        return type.cast(found[0]);
    }

    /** A comment of Mina's on article 1, put in the backend. */
    private ObjectNode minasComment(String text) {
        // A top-level comment on article 1 (parentId 0) with zero like and reply counts, authored
        // by the public view of the commenting member.
        ObjectNode c = new ObjectMapper().createObjectNode().put("table", "ssolticles").put("targetId", 1).put("parentId", 0)
                .put("text", text).put("img", "").put("likeCount", 0).put("commentCount", 0).put("isRemoved", false).put("status", "NORMAL");
        c.set("user", backend.store().publicUser(backend.store().userByEmail("mina@example.com")));
        backend.store().insert("comments", c);
        return c;
    }

    /** mina's comment, marked as the editor's pick. */
    private void minasPick(String text) {
        // The pick flag and the editor are set on the node the helper has just inserted.
        minasComment(text).put("isEditorPick", true).set("editor", backend.store().publicUser(backend.store().userByEmail("mina@example.com")));
    }

    /** Every text the article shows, read from its top down to its end as a person swipes through it. */
    private static List<String> readThrough(RecyclerView list) {
        // Scrolling back by the current offset starts the read at the top, even when the test has
        // already swiped the list down.
        list.scrollBy(0, -list.computeVerticalScrollOffset());
        // Lays the list out after the jump so the top rows are bound before their texts are read.
        Screens.layout(list);
        // Texts can repeat across swipes; callers only test contains, so the duplicates do no
        // harm.
        List<String> seen = new ArrayList<>(AppHost.texts(list));
        // The loop ends when the list can no longer move down, so the last texts added are those
        // of the article's end.
        while (list.canScrollVertically(1)) {
            Screens.swipe(list);
            seen.addAll(AppHost.texts(list));
        }
        return seen;
    }

    /**
     * Robolectric records a started activity's intent instead of launching it, so the detail
     * screen is built from the intent the tap left on the main activity.
     */
    private static UINewSyvevioDetail openFromTab(MainActivity main, String title) {
        Screens.tap(main.findViewById(R.id.syvevio_tab));
        assertNotNull(Screens.fragment(main, SyvevioFragment.class));
        Screens.tap(Screens.row(main.findViewById(R.id.rv_syvevio), title).findViewById(R.id.item_layout));
        return Robolectric.buildActivity(UINewSyvevioDetail.class, Screens.started(main, UINewSyvevioDetail.class)).setup().get();
    }

    /**
     * One signed-in member walks the whole article: its rows, its WebView body, the bar's like,
     * share, the brand follow, a comment's like, and a reply posted from the thread screen.
     */
    @Test
    public void anArticleShowsItsRowsAndTakesTheLikeShareFollowAndCommentLikeOfAMember() {
        ObjectNode jun = backend.store().userByEmail("jun@example.com").put("phone", "01098765432"); // a reply needs a certified phone
        ObjectNode c = minasComment("좋은 글이네요");

        MainActivity main = Screens.startMain(backend, "jun@example.com");
        UINewSyvevioDetail detail = openFromTab(main, "겨울 러닝화 고르는 법");
        RecyclerView list = detail.findViewById(R.id.rv_syvevio_detail);

        // The title row also carries the editor brand's name.
        assertTrue(AppHost.texts(Screens.row(list, "겨울 러닝화 고르는 법")).contains("Nike"));
        WebView body = find(list, WebView.class);
        // Robolectric renders no page, so the body is checked through the HTML last passed to
        // loadDataWithBaseURL.
        assertTrue(shadowOf(body).getLastLoadDataWithBaseURL().data.contains("접지력이 좋은 아웃솔"));
        // Another of the editor's articles has its own row further down.
        assertNotNull(Screens.row(list, "삼바의 역사"));

        ListSyvevioDetailFloatingBarBinding bar = row(list, ListSyvevioDetailFloatingBarBinding.class);
        Screens.tap(bar.cbLike);
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("ssolticleLike", 1, jun)));
        // The seeded article starts with one like, so the member's like takes the count from 1 to
        // 2. The bar is looked up again on each poll because a rebind can replace its views.
        assertTrue(AppHost.idleUntil(() -> "2".contentEquals(row(list, ListSyvevioDetailFloatingBarBinding.class).tvLikeCount.getText())));

        // findBinding climbs from the list to the screen's root binding, which holds the share
        // icon.
        Screens.tap(((UiNewSyvevioDetailBinding) DataBindingUtil.findBinding(list)).shareIcon);
        Intent share = shadowOf(detail).getNextStartedActivity();
        // Sharing goes through a chooser intent, which the shadow records instead of opening.
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());

        Screens.tap(row(list, ListSyvevioDetailEditorContentBinding.class).rlFollow);
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("brandFollow", 1, jun)));

        ItemCommentBinding comment = DataBindingUtil.findBinding(Screens.row(list, "좋은 글이네요"));
        Screens.tap(comment.cbLike);
        // A comment like is marked under a key that names the article table, with the comment's
        // own id as the target.
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("commentLike-ssolticles", c.path("id").asLong(), jun)));
        assertTrue(AppHost.idleUntil(() -> "1".contentEquals(comment.tvLikeCount.getText())));

        Screens.tap(comment.tvReply);
        // The reply screen is built from the started intent, in the same way as the detail screen.
        UIItemCommentDetail thread = Robolectric.buildActivity(UIItemCommentDetail.class, Screens.started(detail, UIItemCommentDetail.class)).setup().get();
        assertNotNull(Screens.row(find(thread.getWindow().getDecorView(), RecyclerView.class), "좋은 글이네요"));
        Screens.type(thread.findViewById(R.id.et_text), "동의합니다");
        Screens.tap(thread.findViewById(R.id.ib_post));
        assertTrue(AppHost.idleUntil(() -> backend.store().table("comments").get(0).path("text").asText().equals("동의합니다")));
        // A parentId equal to the tapped comment's id marks the new comment as a reply, not a
        // top-level one with parentId 0 as minasComment writes.
        assertEquals(c.path("id").asLong(), backend.store().table("comments").get(0).path("parentId").asLong());
    }

    @Test
    public void theEditorsBrandFollowedInTheArticleIsUnfollowedByTheShownCheck() {
        // Twelve comments make the list long enough that swiping to its end takes the editor's row
        // out of view, so the row is bound again on the way back.
        for (int i = 1; i <= 12; i++) minasComment("댓글 " + i);
        ObjectNode jun = backend.store().userByEmail("jun@example.com");
        MainActivity main = Screens.startMain(backend, "jun@example.com");
        RecyclerView list = openFromTab(main, "겨울 러닝화 고르는 법").findViewById(R.id.rv_syvevio_detail);
        assertNotNull(Screens.row(list, "삼바의 역사")); // the editor's row has loaded
        Screens.tap(row(list, ListSyvevioDetailEditorContentBinding.class).rlFollow);
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("brandFollow", 1, jun)));
        // After the follow, the follow text gives way to the check.
        assertTrue(AppHost.idleUntil(() -> row(list, ListSyvevioDetailEditorContentBinding.class).ivFollowCheck.isShown()));
        // down through the comments and back up: the row is drawn anew, still following, as only its check
        while (list.canScrollVertically(1)) Screens.swipe(list);
        // Looking the row up again brings it back into view. The check is the part that must now
        // be tapped, not the follow text.
        assertNotNull(Screens.row(list, "삼바의 역사"));
        Screens.tap(row(list, ListSyvevioDetailEditorContentBinding.class).ivFollowCheck);
        assertTrue(AppHost.idleUntil(() -> !backend.store().marked("brandFollow", 1, jun)));
        // Unfollowing brings the follow text back in place of the check.
        assertTrue(AppHost.idleUntil(() -> row(list, ListSyvevioDetailEditorContentBinding.class).tvFollow.isShown()));
    }

    @Test
    public void aFollowerOfTheEditorsBrandSeesTheEditorsOtherArticlesInItsRow() {
        MainActivity main = Screens.startMain(backend, "mina@example.com"); // Mina follows Nike, the article's editor
        RecyclerView list = openFromTab(main, "겨울 러닝화 고르는 법").findViewById(R.id.rv_syvevio_detail);
        // No tap is needed: the check shows because of the member's existing follow of the brand.
        assertTrue(AppHost.idleUntil(() -> row(list, ListSyvevioDetailEditorContentBinding.class).ivFollowCheck.isShown()));
        // The editor's other articles are read from the nested list inside the editor's row.
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(row(list, ListSyvevioDetailEditorContentBinding.class).rvEditorItems).contains("삼바의 역사")));
    }

    @Test
    public void theEditorsArticlesFurtherAlongShowNoPictureOfTheArticlesBefore() {
        // The image is put in the backend's media store, and the returned reference is what each
        // picture article's backgroundImage holds.
        String picture = backend.store().putMedia("shot.png", java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        for (int i = 1; i <= 9; i++) { // newest first: 글 9 to 6 have a picture, 글 5 to 1 have none
            // Each copy starts from article 2 under a new title. Its id is dropped so the copy
            // does not carry article 2's id into the insert.
            ObjectNode article = backend.store().find("ssolticles", 2).deepCopy().put("title", "글 " + i);
            article.remove("id");
            // Articles without a picture still get a backgroundImage, but as an empty array.
            if (i > 5) article.putArray("backgroundImage").add(picture);
            else article.putArray("backgroundImage");
            backend.store().insert("ssolticles", article);
        }
        // With null, the app starts with no member signed in.
        MainActivity main = Screens.startMain(backend, null);
        RecyclerView list = openFromTab(main, "겨울 러닝화 고르는 법").findViewById(R.id.rv_syvevio_detail);
        RecyclerView items = row(list, ListSyvevioDetailEditorContentBinding.class).rvEditorItems;
        // the row is looked up anew: the comments arriving later redraw the editor's row with new views
        assertTrue(AppHost.idleUntil(() -> Screens.row(items, "글 9").<ImageView>findViewById(R.id.editorItemImage).getDrawable() != null));
        Screens.row(items, "글 1"); // swiped along to the end of the row
        // The wait lets late image loads settle. A recycled item view that still showed an earlier
        // article's picture would fail the check below.
        AppHost.idleFor(500);
        // Only children still bound after the swipe are checked. Each one whose texts name
        // articles 1 to 5 must have no drawable.
        for (int i = 0; i < items.getChildCount(); i++) {
            List<String> texts = AppHost.texts(items.getChildAt(i));
            for (int k = 1; k <= 5; k++) {
                if (texts.contains("글 " + k)) assertNull(texts.toString(), ((ImageView) items.getChildAt(i).findViewById(R.id.editorItemImage)).getDrawable());
            }
        }
    }

    @Test
    public void aLikeGivenInTheArticleShowsOnTheTabsRowWhoseTapTakesItBack() {
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        UINewSyvevioDetail detail = openFromTab(main, "겨울 러닝화 고르는 법");
        RecyclerView list = detail.findViewById(R.id.rv_syvevio_detail);
        assertNotNull(Screens.row(list, "겨울 러닝화 고르는 법")); // the article has loaded
        Screens.tap(row(list, ListSyvevioDetailFloatingBarBinding.class).cbLike);
        // The count goes from 1 to 2 after this member's like.
        assertTrue(AppHost.idleUntil(() -> "2".contentEquals(row(list, ListSyvevioDetailFloatingBarBinding.class).tvLikeCount.getText())));

        detail.finish(); // the system's back
        // Robolectric does not deliver a finished activity's result by itself, so the result
        // intent is handed to the main activity here.
        shadowOf(main).receiveResult(detail.getIntent(), Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        View row = Screens.row(main.findViewById(R.id.rv_syvevio), "겨울 러닝화 고르는 법");
        // The tab's row must show the count carried back in that result.
        assertEquals("2", ((TextView) row.findViewById(R.id.like_count)).getText().toString());
        Screens.tap(row.findViewById(R.id.like_button));
        assertTrue(AppHost.idleUntil(() -> !backend.store().marked("ssolticleLike", 1, mina)));
        // Tapping the like on the tab's row removes the mark and takes the count back from 2 to 1.
        assertTrue(AppHost.idleUntil(() -> "1".contentEquals(((TextView) row.findViewById(R.id.like_count)).getText())));
    }

    @Test
    public void anotherArticleOfTheEditorOpensInPlaceAndGoingBackLeavesTheTabsRowAsItWas() {
        MainActivity main = Screens.startMain(backend, null);
        UINewSyvevioDetail detail = openFromTab(main, "겨울 러닝화 고르는 법");
        RecyclerView list = detail.findViewById(R.id.rv_syvevio_detail);
        // The other article loads into the same list, with no new activity started.
        Screens.tap(Screens.row(list, "삼바의 역사").findViewById(R.id.editorItemLayout));
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(list).contains("아디다스 아카이브")));

        detail.finish(); // the system's back
        shadowOf(main).receiveResult(detail.getIntent(), Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        View row = Screens.row(main.findViewById(R.id.rv_syvevio), "겨울 러닝화 고르는 법");
        // The count stays 1: opening the other article in place must not change what the first
        // article's tab row shows.
        assertEquals("1", ((TextView) row.findViewById(R.id.like_count)).getText().toString());
    }

    @Test
    public void anOwnCommentsMoreOnTheArticleOpensItsMenuWhoseDeleteRemovesIt() {
        ObjectNode c = minasComment("지울 댓글");
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        RecyclerView list = openFromTab(main, "겨울 러닝화 고르는 법").findViewById(R.id.rv_syvevio_detail);
        Screens.tap(Screens.row(list, "지울 댓글").findViewById(R.id.iv_more));
        // On the member's own comment, the menu offers only reply and delete.
        assertEquals(Arrays.asList("답글 달기", "삭제하기"), AccountHost.dialogTexts());
        CommentDetailTest.choose("삭제하기");
        // Deleting asks for confirmation in an AlertDialog, and its positive button carries out
        // the delete.
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The comment is removed from the store, not only hidden from the list.
        assertTrue(AppHost.idleUntil(() -> backend.store().find("comments", c.path("id").asLong()) == null));
        assertTrue(AppHost.idleUntil(() -> !AppHost.texts(list).contains("지울 댓글")));
    }

    @Test
    public void anArticleWithoutAnEditorBrandOpenedInPlaceShowsNoEditorRow() {
        MainActivity main = Screens.startMain(backend, null);
        UINewSyvevioDetail detail = openFromTab(main, "겨울 러닝화 고르는 법");
        RecyclerView list = detail.findViewById(R.id.rv_syvevio_detail);
        Screens.tap(Screens.row(list, "삼바의 역사").findViewById(R.id.editorItemLayout)); // from Nike's row to an article with no editor
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(list).contains("아디다스 아카이브")));
        List<String> seen = readThrough(list); // the whole article, swiped down to its end
        // The follow label must appear nowhere in the article, read from its top to its end.
        assertFalse(seen.contains(detail.getString(R.string.syvevioDetail_editor_follow)));
        assertFalse(seen.contains("Nike"));
    }

    @Test
    public void theEditorsPickCommentsMoreOpensItsMenu() {
        minasPick("고정된 댓글");
        MainActivity main = Screens.startMain(backend, "jun@example.com");
        RecyclerView list = openFromTab(main, "겨울 러닝화 고르는 법").findViewById(R.id.rv_syvevio_detail);
        assertTrue(AppHost.idleUntil(() -> "고정된 댓글".contentEquals(row(list, ItemCommentPickBinding.class).tvPickText.getText())));
        Screens.tap(row(list, ItemCommentPickBinding.class).ivPickMore);
        // On another member's pick, the menu offers reply, report and block, with no delete.
        assertEquals(Arrays.asList("답글 달기", "신고하기", "차단하기"), AccountHost.dialogTexts());
    }

    @Test
    public void aMemberBlockedFromACommentsMoreLeavesTheArticleWithTheirCommentsAndPick() {
        ObjectNode jun = backend.store().userByEmail("jun@example.com");
        minasComment("첫 댓글");
        minasPick("고정된 댓글");
        // The third comment is reassigned to the signed-in member, so it must stay after the
        // block.
        minasComment("내 댓글").set("user", backend.store().publicUser(jun));
        MainActivity main = Screens.startMain(backend, "jun@example.com");
        UINewSyvevioDetail detail = openFromTab(main, "겨울 러닝화 고르는 법");
        RecyclerView list = detail.findViewById(R.id.rv_syvevio_detail);
        // The first comment's author, who also wrote the pick, is the member blocked here.
        Screens.tap(Screens.row(list, "첫 댓글").findViewById(R.id.iv_more));
        CommentDetailTest.choose("차단하기");
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // The block is marked against id 1, the author of the first comment.
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("block", 1, jun)));
        // Each poll reads the whole article again, so the check passes only once every row has
        // been redrawn without the blocked author's comment and pick.
        assertTrue(AppHost.idleUntil(() -> {
            List<String> seen = readThrough(list);
            return seen.contains("내 댓글") && !seen.contains("첫 댓글") && !seen.contains("고정된 댓글");
        }));

        detail.finish(); // the system's back, and the article opened again
        shadowOf(main).receiveResult(detail.getIntent(), Activity.RESULT_OK, shadowOf(detail).getResultIntent());
        // Reopening the article loads it again, and the blocked author's comment and pick must
        // stay hidden.
        RecyclerView again = openFromTab(main, "겨울 러닝화 고르는 법").findViewById(R.id.rv_syvevio_detail);
        assertNotNull(Screens.row(again, "내 댓글"));
        List<String> seen = readThrough(again);
        assertFalse(seen.contains("첫 댓글"));
        assertFalse(seen.contains("고정된 댓글"));
    }
}
