/*
 * Drives the sale-item detail activity under Robolectric against a stub backend and checks both
 * the screen and the backend's store. Each test seeds the store first (comments, replies, a media
 * file), then signs in and opens the item, because openItem waits only for the first load to show.
 * Actions go through Screens taps and dialog choices. AppHost.idleUntil then waits for the request
 * round-trip to change the view or the store, so no assertion reads a half-finished request.
 */
package com.fw.ssoldot.view.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;

/** A sale item's detail (item 1, sold by jun) as another user sees it, with its bookmark button and its comments. */
@RunWith(RobolectricTestRunner.class)
public class SaleItemDetailTest {

    /**
     * The store of this backend holds the seed data and is where the tests read what each tap
     * changed on the server side.
     */
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // The backend is started anew before every test, so a comment or bookmark inserted in one
        // test is not seen by the next.
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        // JUnit runs @After even when the test fails, so the backend is always stopped.
        AppHost.stop(backend);
    }

    /**
     * setup() runs the activity through its whole start lifecycle. The method then waits for the
     * loaded header and title, so callers always begin from a fully loaded screen, and a failed
     * load fails here.
     */
    private ItemSaleDetailActivity openItem(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemSaleDetailActivity.class).putExtra("id", id);
        ItemSaleDetailActivity detail = Robolectric.buildActivity(ItemSaleDetailActivity.class, intent).setup().get();
        // containsAll needs both the price and the seller's name, so a header that is only half
        // filled keeps the wait going.
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(detail).containsAll(List.of("189,000원", "jun"))));
        // The title is a row of the recycler list rather than a fixed view, so it is found by its
        // text.
        assertNotNull(Screens.row(detail.findViewById(R.id.recycler_view), "Air Max 1 270mm"));
        return detail;
    }

    @Test
    public void theDetailShowsTheItemAndTheBookmarkTogglesOnTheBackend() {
        // Signing in before opening lets the detail load with this user's bookmark state. The
        // returned profile node then names the user in the store's marked() lookups.
        ObjectNode mina = AccountHost.signInFetchingProfile(backend, backend.store().userByEmail("mina@example.com"));
        ItemSaleDetailActivity detail = openItem(1);
        View bookmark = detail.findViewById(R.id.bookmark_button);
        assertEquals(View.VISIBLE, bookmark.getVisibility());
        // The seed data holds no bookmark of item 1 by this user, so the button starts unselected.
        assertFalse(bookmark.isSelected());

        Screens.tap(bookmark);
        // The selected state flips only once the request is answered, so the store is read only
        // after this wait.
        assertTrue(AppHost.idleUntil(bookmark::isSelected));
        assertTrue(backend.store().marked("bookmark-items", 1, mina));
        // The creation toast is checked only for the add; the removal below checks the button and
        // the store alone.
        assertEquals(detail.getString(R.string.bookmark_create), ShadowToast.getTextOfLatestToast());

        Screens.tap(bookmark);
        assertTrue(AppHost.idleUntil(() -> !bookmark.isSelected()));
        assertFalse(backend.store().marked("bookmark-items", 1, mina));
    }

    /** A comment by mina on item 1. */
    private ObjectNode comment(String text) throws Exception {
        // Each call stores a top-level comment (parentId 0) on row 1 of the items table, written
        // by user id 1. The text is pasted into the JSON as it is, so callers pass text with no
        // quote or backslash. The stored node is returned so tests can read its id.
        return backend.store().insert("comments", (ObjectNode) new ObjectMapper().readTree("{\"table\":\"items\",\"targetId\":1,\"parentId\":0,"
                + "\"text\":\"" + text + "\",\"img\":\"\",\"likeCount\":0,\"commentCount\":0,\"status\":\"NORMAL\",\"createdAt\":\"2026-12-12T08:00:00.000Z\","
                + "\"user\":{\"id\":1,\"name\":\"mina\",\"img\":\"\",\"grade\":\"1\"}}"));
    }

    @Test
    public void aCommentsPhotoTappedLeavesTheDetailOpen() throws Exception {
        ObjectNode shot = comment("이 사진 보세요");
        // putMedia stores the PNG bytes under a name and returns the reference written into the
        // comment's img field.
        shot.put("img", backend.store().putMedia("shot.png", java.util.Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")));
        AccountHost.signInFetchingProfile(backend, backend.store().userByEmail("mina@example.com"));
        ItemSaleDetailActivity detail = openItem(1);
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        // The row is moved to the middle first, so the tap lands on the photo and not on the top
        // bar lying over the list.
        View row = rowInTheMiddle(list, "이 사진 보세요");
        Screens.tap(row.findViewById(R.id.riv_comment));
        // Tapping the photo must neither finish the detail nor drop the comment from the list.
        assertFalse(detail.isFinishing());
        assertNotNull(Screens.row(list, "이 사진 보세요"));
    }

    /** The row that shows the text, dragged to the list's middle as a person drags it out from under the top bar, which lies over the list. */
    private static View rowInTheMiddle(RecyclerView list, String text) {
        View row = Screens.row(list, text);
        // Scrolling by the row's top minus half the list height brings the row's top to the
        // middle. For example, a row at 1500 in a list 1000 high scrolls by 1000 and ends at 500.
        // The same row view is returned, now moved.
        list.scrollBy(0, row.getTop() - list.getHeight() / 2);
        return row;
    }

    private static void choose(String option) {
        // Waits until the option appears in some dialog, then clicks it in the latest dialog. Two
        // calls in a row (delete, then confirm) each wait for their own dialog.
        assertTrue(AppHost.idleUntil(() -> AccountHost.dialogTexts().contains(option)));
        AccountHost.clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), option);
    }

    @Test
    public void oneDeletesOnesOwnCommentAndTheRestOpenFromMore() throws Exception {
        // Five comments by the same user are inserted oldest first; the fourth is the one that is
        // deleted.
        comment("실측 알려주세요");
        comment("박스 있나요?");
        comment("직거래 되나요?");
        ObjectNode mine = comment("정품 맞나요?"); // the detail shows the newest two, with 더보기 for the rest (ids 5, 6 at rows 4, 5)
        comment("네고 되나요?");
        AccountHost.signInFetchingProfile(backend, backend.store().userByEmail("mina@example.com"));
        ItemSaleDetailActivity detail = openItem(1);
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        assertNotNull(Screens.row(list, "네고 되나요?")); // the newest shows
        View mineRow = rowInTheMiddle(list, "정품 맞나요?");
        Screens.tap(mineRow.findViewById(R.id.iv_more));
        choose(detail.getString(R.string.option_delete));
        choose(detail.getString(R.string.dialog_confirm));
        // This comment has no reply, so the record leaves the store entirely. Compare the next
        // test, where a reply keeps it.
        assertTrue(AppHost.idleUntil(() -> backend.store().find("comments", mine.path("id").asLong()) == null));
        // The deleted text must also leave the list, not just the store.
        assertTrue(AppHost.idleUntil(() -> !AppHost.texts(list).contains("정품 맞나요?")));

        // The more label is clicked by its text inside its own row, and it must start the full
        // comment screen.
        AccountHost.clickText(Screens.row(list, detail.getString(R.string.label_more)), detail.getString(R.string.label_more));
        assertNotNull(Screens.started(detail, UIItemCommentDetail.class));
    }

    @Test
    public void onesOwnCommentWithAReplyReadsDeletedInItsPlace() throws Exception {
        ObjectNode mine = comment("정품 맞나요?");
        // A reply by another user, whose parentId is the comment's id, is what makes deletion keep
        // the comment's record.
        backend.store().insert("comments", (ObjectNode) new ObjectMapper().readTree("{\"table\":\"items\",\"targetId\":1,\"parentId\":" + mine.path("id").asLong() + ","
                + "\"text\":\"네 정품입니다\",\"img\":\"\",\"likeCount\":0,\"commentCount\":0,\"status\":\"NORMAL\",\"createdAt\":\"2026-12-12T09:00:00.000Z\","
                + "\"user\":{\"id\":2,\"name\":\"jun\",\"img\":\"\",\"grade\":\"1\"}}"));
        AccountHost.signInFetchingProfile(backend, backend.store().userByEmail("mina@example.com"));
        ItemSaleDetailActivity detail = openItem(1);
        RecyclerView list = detail.findViewById(R.id.recycler_view);
        View mineRow = rowInTheMiddle(list, "정품 맞나요?");
        Screens.tap(mineRow.findViewById(R.id.iv_more));
        choose(detail.getString(R.string.option_delete));
        choose(detail.getString(R.string.dialog_confirm));
        // With a reply present, deletion only changes the status to REMOVED_BY_USER, so find()
        // still returns the record.
        assertTrue(AppHost.idleUntil(() -> "REMOVED_BY_USER".equals(backend.store().find("comments", mine.path("id").asLong()).path("status").asText())));
        // the row stays, under its writer's name, and reads as removed with the info mark and no ⋮
        View deleted = Screens.row(list, detail.getString(R.string.commentDelete_text));
        assertNotNull(deleted);
        assertTrue(AppHost.texts(deleted).contains("mina"));
        assertTrue(deleted.findViewById(R.id.iv_info).isShown() && ((ImageView) deleted.findViewById(R.id.iv_info)).getDrawable() != null);
        assertFalse(deleted.findViewById(R.id.iv_more).isShown());
        // The reply stays listed under the removed comment.
        assertNotNull(Screens.row(list, "네 정품입니다"));
    }
}
