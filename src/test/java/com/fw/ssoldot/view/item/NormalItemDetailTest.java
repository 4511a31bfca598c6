/*
 * Tests the detail screen of collection item 3 as the other user sees it, against a stub backend
 * started before each test. Each test first seeds comments on item 3 through comment; open then
 * gives the viewer a phone number, signs him in and builds UIItemDetail. The tests cover the
 * list's like and sell-request bar, a comment's thread and reply, deleting one's own comment
 * through its menu, the camera permission path in a thread, and the more line past 30 comments.
 * Results are read back from the store's items and comments tables.
 */
package com.fw.ssoldot.view.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.view.common.UINewSelectImages;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.BackendServer;

/** mina's normal collection item (item 3) as jun sees it: like, sell request, comments. */
@RunWith(RobolectricTestRunner.class)
public class NormalItemDetailTest {

    private BackendServer backend;

    @Before
    public void start() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stop() {
        AppHost.stop(backend);
    }

    /** The list's bottom bar row (like toggle, counts, sell request); comment rows have a like toggle too. */
    private static View bar(RecyclerView list) {
        // Scans only the laid-out children for the one holding tv_floating_like_count. If none
        // matches, it returns the list itself, so a later findViewById searches the whole list and
        // may return null.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_floating_like_count) != null) return list.getChildAt(i);
        }
        return list;
    }

    /** A comment by jun on item 3. */
    private ObjectNode comment(String text) throws Exception {
        // The text goes into the JSON without escaping, so it must contain no quote or backslash.
        // parentId 0 makes it a top-level comment, and later checks compare against the id on the
        // returned node.
        return backend.store().insert("comments", (ObjectNode) new ObjectMapper().readTree("{\"table\":\"items\",\"targetId\":3,\"parentId\":0,"
                + "\"text\":\"" + text + "\",\"img\":\"\",\"likeCount\":0,\"commentCount\":0,\"status\":\"NORMAL\",\"createdAt\":\"2026-12-12T08:00:00.000Z\","
                + "\"user\":{\"id\":2,\"name\":\"jun\",\"img\":\"\",\"grade\":\"1\"}}"));
    }

    /** Item 3's detail as jun, with a certified phone (the app's condition for writing a comment), opens it. */
    private UIItemDetail open() throws Exception {
        backend.store().userByEmail("jun@example.com").put("phone", "01098765432");
        AccountHost.signIn(backend, "jun@example.com");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UIItemDetail.class).putExtra("id", 3);
        return Robolectric.buildActivity(UIItemDetail.class, intent).setup().get();
    }

    private static void choose(String option) {
        assertTrue(AppHost.idleUntil(() -> AccountHost.dialogTexts().contains(option)));
        AccountHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option);
    }

    @Test
    public void aVisitorLikesTheItemAsksToBuyItAndOpensItsComments() throws Exception {
        ObjectNode comment = comment("색감 좋네요");
        UIItemDetail detail = open();
        RecyclerView list = detail.findViewById(R.id.rv_item_detail);
        assertNotNull(Screens.row(list, "색감 좋네요"));
        assertNotNull(Screens.row(list, "990v5 그레이 컬렉션"));
        // The like box belongs to the bar row, which appears only once the list binds it; this
        // wait keeps the tap below from hitting a null view.
        assertTrue(AppHost.idleUntil(() -> bar(list).findViewById(R.id.like_check_box) != null));
        ObjectNode item = backend.store().find("items", 3);

        Screens.tap(bar(list).findViewById(R.id.like_check_box));
        // The like first reaches the store as likeCount 1; the bar's count text "1" and the
        // checked box must then follow.
        assertTrue(AppHost.idleUntil(() -> item.path("likeCount").asInt() == 1));
        assertTrue(AppHost.idleUntil(() -> "1".equals(((TextView) list.findViewById(R.id.tv_floating_like_count)).getText().toString())
                && ((CheckBox) bar(list).findViewById(R.id.like_check_box)).isChecked()));

        // A sell request raises sellRequestCount to 1, and the bar must show "판매 요청 1".
        Screens.tap(list.findViewById(R.id.ll_sell_request));
        assertTrue(AppHost.idleUntil(() -> item.path("sellRequestCount").asInt() == 1));
        assertNotNull(Screens.row(list, "판매 요청 1"));

        Screens.tap(Screens.row(list, "색감 좋네요").findViewById(R.id.ll_comment_layout));
        Intent comments = Screens.started(detail, UIItemCommentDetail.class);
        assertNotNull(comments);
        // The thread Intent carries the item id 3 under contentId.
        assertEquals(3, comments.getIntExtra("contentId", -1));
        // the thread of the tapped comment: shown, and a reply is stored under it
        UIItemCommentDetail thread = Robolectric.buildActivity(UIItemCommentDetail.class, comments).setup().get();
        RecyclerView replies = Screens.find(thread.getWindow().getDecorView(), RecyclerView.class);
        assertNotNull(Screens.row(replies, "색감 좋네요"));
        AccountHost.type(thread, R.id.et_text, "감사합니다");
        Screens.tap(thread.findViewById(R.id.ib_post));
        // The reply counts only if it is stored with parentId equal to the tapped comment's id,
        // that is, under that comment and not as a new top-level one.
        assertTrue(AppHost.idleUntil(() -> backend.store().table("comments").stream().anyMatch(c ->
                "감사합니다".equals(c.path("text").asText()) && c.path("parentId").asLong() == comment.path("id").asLong())));
    }

    @Test
    public void aCommentsReplyOpensItsThreadAndItsMenuDeletesOnesOwn() throws Exception {
        ObjectNode comment = comment("어디서 사셨어요?");
        UIItemDetail detail = open();
        RecyclerView list = detail.findViewById(R.id.rv_item_detail);
        AccountHost.clickText(Screens.row(list, "어디서 사셨어요?"), detail.getString(R.string.comment_reply));
        Intent thread = Screens.started(detail, UIItemCommentDetail.class);
        assertNotNull(thread);
        // The reply link starts the thread with commentId set to the comment's stored id.
        assertEquals(comment.path("id").asInt(), thread.getIntExtra("commentId", -1));

        // iv_more opens the comment's options. Choosing delete must ask comment_delete_text, and
        // confirming removes both the store row and the list text.
        Screens.tap(Screens.row(list, "어디서 사셨어요?").findViewById(R.id.iv_more));
        choose(detail.getString(R.string.option_delete));
        assertTrue(AppHost.idleUntil(() -> AccountHost.dialogTexts().contains(detail.getString(R.string.comment_delete_text))));
        choose(detail.getString(R.string.dialog_confirm));
        assertTrue(AppHost.idleUntil(() -> backend.store().find("comments", comment.path("id").asLong()) == null));
        assertTrue(AppHost.idleUntil(() -> !AppHost.texts(list).contains("어디서 사셨어요?")));
    }

    @Test
    public void aThreadsCameraButtonOpensThePhotoPickerOnceThePermissionsAskedForAreAllowed() throws Exception {
        comment("어디서 사셨어요?");
        UIItemDetail detail = open();
        RecyclerView list = detail.findViewById(R.id.rv_item_detail);
        AccountHost.clickText(Screens.row(list, "어디서 사셨어요?"), detail.getString(R.string.comment_reply));
        UIItemCommentDetail thread = Robolectric.buildActivity(UIItemCommentDetail.class, Screens.started(detail, UIItemCommentDetail.class)).setup().get();
        // Focuses the input before tapping the camera; the camera tap must then leave a permission
        // request behind.
        Screens.tap(thread.findViewById(R.id.et_text));
        Screens.tap(thread.findViewById(R.id.ib_camera));

        // the system asks for what the app requested, and the person allows all of it
        ShadowActivity.PermissionsRequest asked = shadowOf(thread).getLastRequestedPermission();
        assertNotNull(asked);
        // Grants every permission that was asked for, then reports the result by hand: a new int
        // array is all zeros, which is PERMISSION_GRANTED for each entry.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        thread.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        // Once everything is granted, the thread must have started the photo picker.
        assertNotNull(Screens.started(thread, UINewSelectImages.class));
    }

    @Test
    public void theOlderCommentsPastTheNewest30ShowFromTheMoreLine() throws Exception {
        // Seeds 33 comments. The newest 30, 댓글 33 among them, show at first; 댓글 1 through 댓글 3
        // show only after clicking the more line.
        for (int i = 1; i <= 33; i++) comment("댓글 " + i);
        UIItemDetail detail = open();
        RecyclerView list = detail.findViewById(R.id.rv_item_detail);
        assertNotNull(Screens.row(list, "댓글 33"));
        String more = detail.getString(R.string.comment_moreComment);
        View moreRow = Screens.row(list, more);
        assertNotNull(moreRow);
        AccountHost.clickText(moreRow, more);
        assertNotNull(Screens.row(list, "댓글 1"));
    }
}
