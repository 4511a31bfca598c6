package com.fw.ssoldot.view.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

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

    private ObjectNode commentWith(String text) {
        for (ObjectNode c : backend.store().table("comments")) {
            if (c.path("text").asText().equals(text)) return c;
        }
        return null;
    }

    private void write(NewsDetailActivity detail, String text) {
        EditText editor = detail.findViewById(R.id.et_text);
        editor.requestFocus();
        editor.setText(text);
        Screens.tap(detail.findViewById(R.id.ib_post));
    }

    @Test
    public void aRowOfTheNewsTabOpensTheDetailOfThatNews() {
        MainActivity main = Screens.startMain(backend, null);
        Screens.tap(main.findViewById(R.id.new_tab));
        RecyclerView list = main.findViewById(R.id.rv_news);
        Screens.tap(Screens.row(list, "Samba OG 재입고").findViewById(R.id.ll_news));
        Intent started = Screens.started(main, NewsDetailActivity.class);
        assertEquals(2, started.getIntExtra("id", 0));
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, started).setup().get();
        assertTrue(Screens.newsLoaded(detail));
    }

    @Test
    public void aCommentWrittenOnTheNewsShowsInItsListAndIsStored() {
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        main.getSharedPreferences("checkFirstComment", Context.MODE_PRIVATE).edit().putBoolean("checkFirstComment", true).commit();
        NewsDetailActivity detail = Screens.openNews(main, 2);
        RecyclerView list = detail.findViewById(R.id.rv_news_detail);

        write(detail, "정사이즈로 가면 될까요?");
        assertTrue(AppHost.idleUntil(() -> commentWith("정사이즈로 가면 될까요?") != null));
        ObjectNode stored = commentWith("정사이즈로 가면 될까요?");
        assertEquals("news", stored.path("table").asText());
        assertEquals(2, stored.path("targetId").asInt());
        assertEquals(1, stored.path("user").path("id").asInt());
        assertEquals(1, backend.store().find("news", 2).path("commentCount").asInt());
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        assertNotNull(Screens.row(list, "정사이즈로 가면 될까요?"));
    }

    @Test
    public void aCommentNeedsASignedInUserAndTextAndTheFirstOneOnlySetsTheNoticeFlag() {
        MainActivity guest = Screens.startMain(backend, null);
        NewsDetailActivity guestDetail = Screens.openNews(guest, 1);
        write(guestDetail, "로그인 없이 쓴 댓글");
        assertNotNull(Screens.started(guestDetail, UINewSignInPopup.class));

        MainActivity main = Screens.startMain(backend, "mina@example.com");
        NewsDetailActivity detail = Screens.openNews(main, 1);
        write(detail, "");
        write(detail, "첫 댓글입니다");
        AppHost.idleFor(1_000);
        assertEquals(1, backend.store().table("comments").size());
        assertTrue(main.getSharedPreferences("checkFirstComment", Context.MODE_PRIVATE).getBoolean("checkFirstComment", false));

        write(detail, "첫 댓글입니다");
        assertTrue(AppHost.idleUntil(() -> commentWith("첫 댓글입니다") != null));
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
        assertTrue(list.isShown() && alarmOff.isShown() && !alarmOn.isShown());

        Screens.tap(alarmOff);
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("newsAlarm", 2, mina)));
        assertTrue(AppHost.idleUntil(() -> alarmOn.isShown() && !alarmOff.isShown()));
        assertTrue(list.isShown());

        Screens.tap(alarmOn);
        assertTrue(AppHost.idleUntil(() -> !backend.store().marked("newsAlarm", 2, mina)));
        assertTrue(AppHost.idleUntil(() -> alarmOff.isShown() && !alarmOn.isShown() && list.isShown()));
    }

    @Test
    public void aMemberBookmarksTheNewsFollowsItsBrandAndSharesItsLink() {
        ObjectNode brand = backend.store().find("brands", 3).deepCopy().put("isFollowed", false);
        ((ObjectNode) backend.store().find("news", 2)).putArray("collabo").add(brand);
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        NewsDetailActivity detail = Screens.openNews(main, 2);
        android.view.View bookmark = detail.findViewById(R.id.iv_news_bookmark_nor);
        assertTrue(AppHost.idleUntil(() -> bookmark.isShown() && bookmark.hasOnClickListeners()));

        Screens.tap(bookmark);
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("bookmark-news", 2, mina) && bookmark.isSelected()));
        Screens.tap(bookmark);
        assertTrue(AppHost.idleUntil(() -> !backend.store().marked("bookmark-news", 2, mina) && !bookmark.isSelected()));

        RecyclerView list = detail.findViewById(R.id.rv_news_detail);
        list.scrollToPosition(0);
        Screens.layout(list);
        Screens.tap(list.findViewById(R.id.footer_layout));
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("brandFollow", 3, mina)));

        Screens.tap(detail.findViewById(R.id.iv_alarm));
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("https://shopapp.example/news/2", ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void anErrorReplyShowsTheRetryDialogWhoseButtonClosesTheScreen() {
        MainActivity main = Screens.startMain(backend, null);
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class, new Intent(main, NewsDetailActivity.class).putExtra("id", 99)).setup().get();
        assertTrue(AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(detail.getString(R.string.error_retry_title), ((TextView) dialog.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(detail.getString(R.string.error_retry_message), ((TextView) dialog.findViewById(R.id.tvDetail)).getText().toString());
        Screens.tap(dialog.findViewById(R.id.tvCheck));
        assertTrue(detail.isFinishing());
        assertFalse(dialog.isShowing());
    }
}
