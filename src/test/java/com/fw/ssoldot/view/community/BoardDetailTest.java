/*
 * Robolectric tests of a community post's detail, opened through LinkRouter into the main
 * activity's cover container, against a local backend restarted for each test. Helpers open a post
 * and wait for its title, find views by tag, type and send comments, and tap items in list
 * dialogs. Tests then check the backend store for likes, comments, deletes and blocks, and the
 * started intents for edit, report and image screens. Tests with blocked members mark the block in
 * the store, then wait until UserSession lists the blocked id before opening the post.
 */
package com.fw.ssoldot.view.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.os.Looper;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.comp.ListComment;
import com.fw.ssoldot.view.common.UISelectImages;
import com.fw.ssoldot.view.common.image.UIImageSlider;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.detail.UIBoardDetail;
import com.fw.ssoldot.view.report.UIReport;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.common.LinkRouter;
import app.core.UserSession;
import app.data.ListAction;
import app.data.WriteAction;
import app.databinding.PostDetailBinding;
import stub.backend.BackendServer;

/** A community post as its author and as another member see it: body, like, comments, the author's and the others' menus. */
@RunWith(RobolectricTestRunner.class)
public class BoardDetailTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    /** Opens the post the way the talk list does, and waits for its body. */
    public static PostDetailBinding open(MainActivity main, int id, String title) {
        // The id travels in a map of values and the fragment is placed in R.id.cover_container.
        LinkRouter.getInstance().openBoardDetail(R.id.cover_container, main, Utils.mapOfValues("id", id));
        UIBoardDetail detail = Screens.fragment(main, UIBoardDetail.class);
        assertNotNull(detail);
        // The body comes from a request, so the title is awaited before any view is read.
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(detail.getView()).contains(title)));
        // The binding is found from the ListComment view inside the detail, which is how callers
        // reach the post's views.
        return DataBindingUtil.findBinding(Screens.find(detail.getView(), ListComment.class));
    }


    /**
     * Depth-first search returning the first view, root included, whose tag equals the given one,
     * or null; equals is called on the argument, so a null tag throws.
     */
    public static View withTag(View root, Object tag) {
        if (tag.equals(root.getTag())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withTag(((ViewGroup) root).getChildAt(i), tag);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Types into the comment editor (a tap on its field shows the send button) and taps send. */
    public static void write(View editor, String text) {
        Screens.type(Screens.find(editor, EditText.class), text);
        // The send button has no id to look up; it is found by its WriteAction.POST tag.
        Screens.tap(withTag(editor, WriteAction.POST));
    }

    /** Taps the item of the list dialog shown last; the list takes the tap once its pressed state has shown. */
    public static void choose(String item) {
        AccountHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
        // Idling the main looper 300 ms lets the delayed item click run before the caller checks
        // what it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /**
     * Scans the comments table in order and returns the first comment whose text matches exactly,
     * or null.
     */
    private ObjectNode commentWith(String text) {
        for (ObjectNode c : backend.store().table("comments")) {
            if (c.path("text").asText().equals(text)) return c;
        }
        return null;
    }

    @Test
    public void theAuthorSeesThePostLikesAndCommentsItAndEditsOrDeletesItFromTheMenu() {
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        PostDetailBinding post = open(main, 2, "사이즈 질문");
        assertTrue(AppHost.texts(post.getRoot()).contains("삼바 정사이즈인가요?"));

        // Tapping the like count sends the like; the store mark is awaited before the shown count
        // of 1.
        Screens.tap(post.likeCountText);
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("boardLike", 2, mina)));
        assertTrue(AppHost.idleUntil(() -> "1".contentEquals(post.likeCountText.getText())));

        write(post.commentEditor, "정사이즈 추천해요");
        assertTrue(AppHost.idleUntil(() -> commentWith("정사이즈 추천해요") != null));
        // The stored comment is filed under the boards table, which ties it to this kind of post.
        assertEquals("boards", commentWith("정사이즈 추천해요").path("table").asText());
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(post.commentList).contains("정사이즈 추천해요")));

        // For the post's author the avatar opens a menu of exactly edit and delete.
        Screens.tap(post.avatar);
        assertEquals(java.util.Arrays.asList("수정하기", "삭제하기"), AccountHost.dialogTexts());
        choose("수정하기");
        Intent edit = Screens.started(main, CommunityWriteActivity.class);
        // Edit starts the write screen in modify mode for post 2.
        assertEquals("modify", edit.getStringExtra("type"));
        assertEquals(2, edit.getIntExtra("id", 0));

        Screens.tap(post.avatar);
        choose("삭제하기");
        // Delete asks for confirmation; the post leaves the store only after the positive button's
        // request completes.
        Screens.tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(AppHost.idleUntil(() -> backend.store().find("boards", 2) == null));
    }

    @Test
    public void aPostWithAPhotoIsReadLikedAndAnsweredOnThePhoneScreen() {
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        PostDetailBinding post = open(main, 1, "첫 래플 당첨!");
        // The slider's ImageView that has a click listener is the one whose tap opens the
        // full-size viewer.
        ImageView photo = Screens.find(post.imageSlider, ImageView.class, View::hasOnClickListeners);
        Screens.tap(photo); // the photo opens full size
        // The photo's width equals its page's width, so it fills the page.
        assertEquals(((View) photo.getParent()).getWidth(), photo.getWidth()); // it filled its page's width
        // A post with one photo passes a list of one image to the viewer.
        assertEquals(1, Screens.started(main, UIImageSlider.class).getStringArrayListExtra("imageList").size());

        Screens.tap(post.likeCountText);
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("boardLike", 1, mina)));
        write(post.commentEditor, "축하해요");
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(post.commentList).contains("축하해요")));
    }

    @Test
    public void anotherMemberGetsReportAndBlockInTheMenu() {
        ObjectNode jun = backend.store().userByEmail("jun@example.com");
        ObjectNode comment = backend.store().insert("comments", backend.store().find("comments", 1).deepCopy()
                .put("table", "boards").put("targetId", 2).put("text", "정사이즈예요"));
        comment.put("id", 7).set("user", backend.store().publicUser(backend.store().userByEmail("mina@example.com"))); // an id apart from the post's
        MainActivity main = Screens.startMain(backend, "jun@example.com");
        PostDetailBinding post = open(main, 2, "사이즈 질문");

        Screens.tap(post.avatar);
        // A member who is not the author gets report and block instead of edit and delete.
        assertEquals(java.util.Arrays.asList("신고하기", "차단하기"), AccountHost.dialogTexts());
        choose("신고하기");
        Intent report = Screens.started(main, UIReport.class);
        // The post report carries type BOARD with the author's user id 1 and name.
        assertEquals("BOARD", report.getStringExtra("type"));
        assertEquals(1, report.getIntExtra("userId", 0));
        assertEquals("mina", report.getStringExtra("userName"));

        // Each comment row's menu button carries the ListAction.EDIT tag; its report uses type
        // BOARD_COMMENT and the comment's own id.
        Screens.tap(withTag(Screens.row(post.commentList, "정사이즈예요"), ListAction.EDIT));
        choose("신고하기");
        Intent commentReport = Screens.started(main, UIReport.class);
        assertEquals("BOARD_COMMENT", commentReport.getStringExtra("type"));
        assertEquals(comment.path("id").asInt(), commentReport.getIntExtra("id", 0));
        assertEquals("mina", commentReport.getStringExtra("userName"));

        Screens.tap(post.avatar);
        choose("차단하기");
        // The block is confirmed through the dialog's tvOk view, and the store mark is awaited.
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tvOk));
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("block", 1, jun)));
    }

    @Test
    public void aCommentWhoseRepliesAreMostlyFromABlockedMemberShowsTheOthersReply() {
        ObjectNode jun = backend.store().userByEmail("jun@example.com");
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        backend.store().mark("block", mina.path("id").asLong(), jun.path("id").asLong(), true); // jun has blocked mina
        // The parent declares four replies: the loop adds three by the blocked member, and the
        // fourth keeps the viewer copied from the parent.
        ObjectNode question = backend.store().insert("comments", backend.store().find("comments", 1).deepCopy()
                .put("table", "boards").put("targetId", 2).put("text", "저도 궁금해요").put("commentCount", 4));
        question.set("user", backend.store().publicUser(jun));
        for (String text : new String[]{"정사이즈예요", "반 업 하세요", "발볼 넓으면 업"}) {
            backend.store().insert("comments", question.deepCopy().put("parentId", question.path("id").asLong())
                    .put("text", text).put("commentCount", 0)).set("user", backend.store().publicUser(mina));
        }
        backend.store().insert("comments", question.deepCopy().put("parentId", question.path("id").asLong())
                .put("text", "매장에서 신어볼게요").put("commentCount", 0));
        MainActivity main = Screens.startMain(backend, "jun@example.com");
        // The post is opened only after the session lists the blocked id, so the replies are shown
        // with the block known.
        assertTrue(AppHost.idleUntil(() -> UserSession.getInstance().getBlockedUserIds().contains(mina.path("id").asInt())));
        PostDetailBinding post = open(main, 2, "사이즈 질문");

        // of the comment's four replies, only jun's own shows: mina's three are hidden from him
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(post.commentList).contains("매장에서 신어볼게요")));
        assertTrue(AppHost.texts(post.commentList).contains("저도 궁금해요"));
        assertFalse(AppHost.texts(post.commentList).contains("정사이즈예요"));
    }

    @Test
    public void aFullPageOfCommentsWithABlockedMembersCommentStillLeadsToTheOlderOnes() {
        ObjectNode jun = backend.store().userByEmail("jun@example.com");
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        backend.store().mark("block", mina.path("id").asLong(), jun.path("id").asLong(), true); // jun has blocked mina
        ObjectNode comment = backend.store().find("comments", 1).deepCopy().put("table", "boards").put("targetId", 2);
        // Thirty-two comments on post 2, with one of the newest by the blocked member, so the
        // first page shows one row fewer than it loaded; the more-comments row must still appear
        // and reach the first one inserted.
        for (int i = 1; i <= 32; i++) backend.store().insert("comments", comment.deepCopy().put("text", "댓글 " + i));
        backend.store().table("comments").get(12).set("user", backend.store().publicUser(mina)); // one of the newest 31
        MainActivity main = Screens.startMain(backend, "jun@example.com");
        assertTrue(AppHost.idleUntil(() -> UserSession.getInstance().getBlockedUserIds().contains(mina.path("id").asInt())));
        PostDetailBinding post = open(main, 2, "사이즈 질문");

        Screens.tap(Screens.row(post.commentList, main.getString(R.string.comment_moreComment)));
        assertNotNull(Screens.row(post.commentList, "댓글 1"));
    }

    @Test
    public void theCommentCameraOpensThePhotoPickerOnceThePermissionIsGiven() {
        // All four permissions are granted up front, so the camera tap goes straight to the picker
        // with no permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.ACCESS_MEDIA_LOCATION, Manifest.permission.CAMERA);
        MainActivity main = Screens.startMain(backend, "jun@example.com");
        PostDetailBinding post = open(main, 2, "사이즈 질문");
        // The field is tapped first, so the editor shows the camera button tapped next.
        Screens.tap(Screens.find(post.commentEditor, EditText.class));
        Screens.tap(withTag(post.commentEditor, WriteAction.CAMERA));
        assertNotNull(Screens.fragment(main, UISelectImages.class));
    }
}
