/*
 * Tests a comment's thread screens against the local backend: a board post's comment thread in
 * UICommentDetail, and a news comment's thread in UIItemCommentDetail. Each test seeds comments
 * into the backend store, starts the app signed in, and opens the thread by tapping as a user
 * would. It then checks both what the backend recorded (likes, new replies, deletions, blocks) and
 * what the list shows. comment and choose are public static helpers; the rest are private to these
 * tests.
 */
package com.fw.ssoldot.view.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.comp.ListComment;
import com.fw.ssoldot.view.detail.UICommentDetail;
import com.fw.ssoldot.view.item.UIItemCommentDetail;
import com.fw.ssoldot.view.news.NewsDetailActivity;
import com.fw.ssoldot.view.report.UIReport;
import com.fw.ssoldot.activity.WebActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;

import app.data.ListAction;
import app.data.WriteAction;
import app.databinding.CompListCommentItemNewBinding;
import app.databinding.DetailCommentItemBinding;
import app.databinding.ListItemCommentDetailBinding;
import app.databinding.PostDetailBinding;
import app.databinding.UiCommentDetailNewBinding;
import stub.backend.BackendServer;

import static com.fw.ssoldot.Screens.find;
import static com.fw.ssoldot.view.community.BoardDetailTest.open;
import static com.fw.ssoldot.view.community.BoardDetailTest.withTag;

/** A comment's thread: opened from a post's comment (board) and from a news comment, with like, reply, delete, report and block. */
@RunWith(RobolectricTestRunner.class)
public class CommentDetailTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // A fresh backend for each test, so seeded comments do not carry over between tests.
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    /** A comment (parent 0) or reply stored on the backend as the user with that e-mail wrote it. */
    public static ObjectNode comment(BackendServer backend, String table, int target, long parent, String email, String text) {
        // Every counter starts at 0 and every flag at false, with an empty image, so a seeded
        // comment looks new and untouched; parentId decides whether it is top-level (0) or a
        // reply.
        ObjectNode c = new ObjectMapper().createObjectNode().put("table", table).put("targetId", target).put("parentId", parent)
                .put("text", text).put("img", "").put("likeCount", 0).put("commentCount", 0).put("isEdited", false)
                .put("isRemoved", false).put("status", "NORMAL").put("isEditorPick", false).put("isEditorLike", false);
        c.set("user", backend.store().publicUser(backend.store().userByEmail(email)));
        // The stored node is returned, and tests read its id from it.
        return backend.store().insert("comments", c);
    }

    /**
     * Finds a comment by exact text and returns the first match, or null; tests poll on it to see
     * a reply appear or a deleted comment disappear.
     */
    private ObjectNode commentWith(String text) {
        synchronized (backend.store()) { // as the stand-in's handlers hold it while they change the table
            for (ObjectNode c : backend.store().table("comments")) {
                if (c.path("text").asText().equals(text)) return c;
            }
        }
        return null;
    }

    /** Taps the item of the list dialog shown last, as a person taps it. */
    public static void choose(String item) {
        AccountHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
        // Half a second of main-looper time lets the dialog close and lets what the choice started
        // run before the next step.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** Types into the comment editor and taps its send button. */
    private static void write(View editor, String text) {
        Screens.type(find(editor, EditText.class), text);
        // The send button is the view inside the editor tagged WriteAction.POST.
        Screens.tap(withTag(editor, WriteAction.POST));
    }

    /** Board post 2 ("사이즈 질문") opened from the app, and 답글 tapped under the comment that shows the text: its thread. */
    private static UICommentDetail openThread(MainActivity main, String text) {
        PostDetailBinding post = open(main, 2, "사이즈 질문");
        // The comment's row is found by its text, swiping as needed, and its binding gives the
        // reply button.
        CompListCommentItemNewBinding row = DataBindingUtil.findBinding(Screens.row(post.commentList, text));
        Screens.tap(row.replyButton);
        // The thread opens as a fragment inside the main activity and is found once it is added.
        return Screens.fragment(main, UICommentDetail.class);
    }

    private static void confirmDelete() {
        // The alert's positive button confirms the delete.
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
    }

    @Test
    public void aPostsCommentOpensItsThreadWhereItIsLikedRepliedToAndTheOwnReplyDeleted() {
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        // The parent is written by another user, so its menu offers report and block; the reply is
        // the signed-in user's own.
        ObjectNode parent = comment(backend, "boards", 2, 0, "jun@example.com", "저도 궁금해요");
        comment(backend, "boards", 2, parent.path("id").asLong(), "mina@example.com", "정사이즈예요");
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        UICommentDetail detail = openThread(main, "저도 궁금해요");
        assertNotNull(detail);
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(detail.getView()).containsAll(Arrays.asList("jun", "저도 궁금해요", "정사이즈예요"))));
        UiCommentDetailNewBinding thread = DataBindingUtil.findBinding(find(detail.getView(), ListComment.class));

        Screens.tap(thread.imageView3);
        // Tapping imageView3 likes the parent, and the backend must record that like under the
        // board comment mark for the signed-in user.
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("commentLike-boards", parent.path("id").asLong(), mina)));

        Screens.tap(thread.imageView);
        // A comment written by someone else shows three menu items; choosing the second starts the
        // report screen.
        assertEquals(Arrays.asList("답글 달기", "신고하기", "차단하기"), AccountHost.dialogTexts());
        choose("신고하기");
        Intent report = Screens.started(main, UIReport.class);
        // The report screen is given the comment kind and the parent's id.
        assertEquals("BOARD_COMMENT", report.getStringExtra("type"));
        assertEquals(parent.path("id").asInt(), report.getIntExtra("id", 0));

        write(thread.commentEditor, "고마워요");
        assertTrue(AppHost.idleUntil(() -> commentWith("고마워요") != null));
        // The new reply is stored under the thread's parent, not as a new top-level comment.
        assertEquals(parent.path("id").asLong(), commentWith("고마워요").path("parentId").asLong());
        assertNotNull(Screens.row(thread.commentList, "고마워요"));

        // The own reply's menu opens from its view tagged ListAction.EDIT.
        Screens.tap(withTag(Screens.row(thread.commentList, "정사이즈예요"), ListAction.EDIT));
        // An own comment shows two menu items, and delete takes the place of report and block.
        assertEquals(Arrays.asList("답글 달기", "삭제하기"), AccountHost.dialogTexts());
        choose("삭제하기");
        confirmDelete();
        assertTrue(AppHost.idleUntil(() -> commentWith("정사이즈예요") == null));
        // Deleting the reply leaves its parent in place.
        assertNotNull(commentWith("저도 궁금해요"));
        assertTrue(AppHost.idleUntil(() -> !AppHost.texts(thread.commentList).contains("정사이즈예요")));
    }

    @Test
    public void aRepliersWriterBlockedFromTheReplysMenuInAThreadIsTheOneBlocked() {
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        // Here the signed-in user writes the parent and the other user writes the reply.
        ObjectNode parent = comment(backend, "boards", 2, 0, "mina@example.com", "사이즈 어떤가요?");
        comment(backend, "boards", 2, parent.path("id").asLong(), "jun@example.com", "반 치수 크게 가세요");
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        UICommentDetail detail = openThread(main, "사이즈 어떤가요?");
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(detail.getView()).contains("반 치수 크게 가세요")));
        UiCommentDetailNewBinding thread = DataBindingUtil.findBinding(find(detail.getView(), ListComment.class));

        // jun's reply in mina's thread: its ⋮ blocks jun, not the thread's writer
        Screens.tap(withTag(Screens.row(thread.commentList, "반 치수 크게 가세요"), ListAction.EDIT));
        assertEquals(Arrays.asList("답글 달기", "신고하기", "차단하기"), AccountHost.dialogTexts());
        choose("차단하기");
        // tvOk confirms the block dialog.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk));
        // User 2 must be blocked and user 1 must not, so the block goes to the reply's writer and
        // not to the parent's.
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("block", 2, mina)));
        assertFalse(backend.store().marked("block", 1, mina));
    }

    @Test
    public void aNewsCommentsReplyButtonOpensItsThreadWhereItIsLikedRepliedToTheOwnReplyDeletedAndItsWriterBlocked() {
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        // A reply by the signed-in user to news comment 1, which the backend already holds with
        // the text looked for below.
        comment(backend, "news", 1, 1, "mina@example.com", "저도요");
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        NewsDetailActivity news = Robolectric.buildActivity(NewsDetailActivity.class, new Intent(main, NewsDetailActivity.class).putExtra("id", 1)).setup().get();
        DetailCommentItemBinding seeded = DataBindingUtil.findBinding(Screens.row(news.findViewById(R.id.rv_news_detail), "알람 맞춰뒀어요!"));
        // The reply button on the news detail starts the thread screen, which is then built from
        // that same intent.
        Screens.tap(seeded.tvReply);
        Intent started = Screens.started(news, UIItemCommentDetail.class);
        assertEquals("news", started.getStringExtra("type"));
        UIItemCommentDetail detail = Robolectric.buildActivity(UIItemCommentDetail.class, started).setup().get();
        // The editor opens with a mention of the parent's writer followed by a space.
        assertEquals("@jun ", ((EditText) detail.findViewById(R.id.et_text)).getText().toString());
        RecyclerView thread = find(detail.getWindow().getDecorView(), RecyclerView.class);
        ListItemCommentDetailBinding parent = DataBindingUtil.findBinding(Screens.row(thread, "알람 맞춰뒀어요!"));
        assertNotNull(Screens.row(thread, "저도요"));

        Screens.tap(parent.cbDetailLike);
        // The like on the news comment is recorded for comment 1.
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("commentLike-news", 1, mina)));

        Screens.type(detail.findViewById(R.id.et_text), "알림 고마워요");
        Screens.tap(detail.findViewById(R.id.ib_post));
        assertTrue(AppHost.idleUntil(() -> commentWith("알림 고마워요") != null));
        // The new reply's parentId is 1, the seeded comment.
        assertEquals(1, commentWith("알림 고마워요").path("parentId").asInt());
        assertNotNull(Screens.row(thread, "알림 고마워요"));

        ListItemCommentDetailBinding own = DataBindingUtil.findBinding(Screens.row(thread, "저도요"));
        Screens.tap(own.ivDetailMore);
        assertEquals(Arrays.asList("답글 달기", "삭제하기"), AccountHost.dialogTexts());
        choose("삭제하기");
        confirmDelete();
        assertTrue(AppHost.idleUntil(() -> commentWith("저도요") == null));
        assertTrue(AppHost.idleUntil(() -> !AppHost.texts(thread).contains("저도요")));
        // The parent stays after its reply is deleted.
        assertTrue(AppHost.texts(thread).contains("알람 맞춰뒀어요!"));

        Screens.tap(parent.ivDetailMore);
        assertEquals(Arrays.asList("답글 달기", "신고하기", "차단하기"), AccountHost.dialogTexts());
        choose("차단하기");
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk));
        // Blocking from the parent's menu blocks the parent's writer, user 2.
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("block", 2, mina)));
    }

    @Test
    public void theThreadsParentCommentOpensItsWebLink() {
        // The parent comment's text holds a web address after a leading word.
        comment(backend, "boards", 2, 0, "jun@example.com", "참고 https://example.com/guide");
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        UICommentDetail detail = openThread(main, "참고 https://example.com/guide");
        UiCommentDetailNewBinding thread = DataBindingUtil.findBinding(find(detail.getView(), ListComment.class));
        // Waits until the content text shows exactly the seeded text before tapping inside it.
        assertTrue(AppHost.idleUntil(() -> "참고 https://example.com/guide".contentEquals(thread.contentText.getText())));

        // Taps a word inside the address instead of the leading word, so the touch lands on the
        // link.
        Screens.tap(thread.contentText, "example.com");
        // The web screen gets the whole address as its "url" extra, not only the tapped word.
        assertEquals("https://example.com/guide", Screens.started(main, WebActivity.class).getStringExtra("url"));
    }
}
