/*
 * Checks the society-grade description screen reached from a comment writer's badge in news 1,
 * against a fresh stub backend in each test. Both tests set the grade to society, tap the badge on
 * the row of comment 1, and build the started description activity from the intent the tap
 * produced, since Robolectric does not launch started activities on its own. The second test
 * recreates the description in landscape and then checks the activity list kept by SearchHistory
 * after it closes.
 */
package com.fw.ssoldot.view.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.view.common.UISocietyDescription;
import com.fw.ssoldot.view.news.NewsDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

import app.common.SearchHistory;
import stub.backend.BackendServer;

/** The society grade's description: opened from the society badge of a comment's writer, closed by a tap. */
@RunWith(RobolectricTestRunner.class)
public class SocietyDescriptionTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    @Test
    public void theSocietyBadgeOfACommentOpensTheDescriptionWhichATapCloses() {
        backend.store().userByEmail("jun@example.com").put("grade", "society");
        // The grade is set in both places the writer appears, the user record and the user object
        // nested inside comment 1.
        backend.store().find("comments", 1).with("user").put("grade", "society");
        MainActivity main = Screens.startMain(backend, null);
        NewsDetailActivity detail = Screens.openNews(main, 1);
        RecyclerView list = detail.findViewById(R.id.rv_news_detail);
        View comment = Screens.row(list, "알람 맞춰뒀어요!");
        assertNotNull(comment);
        View badge = comment.findViewById(R.id.tv_society);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The badge must be visible and show the grade_society string before it is tapped.
        assertEquals(main.getString(R.string.grade_society), ((android.widget.TextView) badge).getText().toString());

        Screens.tap(badge);
        // Screens.started returns the intent the tap asked to start, and setup then runs the
        // activity through create, start and resume.
        Intent started = Screens.started(detail, UISocietyDescription.class);
        assertNotNull(started);
        UISocietyDescription description = Robolectric.buildActivity(UISocietyDescription.class, started).setup().get();
        assertTrue(AppHost.visibleTexts(description).containsAll(java.util.Arrays.asList(
                main.getString(R.string.society), main.getString(R.string.society_description)))); // the description shows
        Screens.tap(description.findViewById(R.id.view_transparent));
        // A tap on the transparent backdrop is enough to finish the description.
        assertTrue(description.isFinishing());
    }

    @Test
    public void theDescriptionTurnedSidewaysAndClosedLeavesTheNewsOnTopOfTheHistory() {
        backend.store().userByEmail("jun@example.com").put("grade", "society");
        backend.store().find("comments", 1).with("user").put("grade", "society");
        MainActivity main = Screens.startMain(backend, null);
        NewsDetailActivity detail = Screens.openNews(main, 1);
        Screens.tap(Screens.row(detail.findViewById(R.id.rv_news_detail), "알람 맞춰뒀어요!").findViewById(R.id.tv_society));
        ActivityController<UISocietyDescription> description = Robolectric.buildActivity(UISocietyDescription.class,
                Screens.started(detail, UISocietyDescription.class)).setup();
        UISocietyDescription upright = description.get();
        // Adding the land qualifier changes the configuration, so the change below recreates the
        // activity rather than keeping it.
        RuntimeEnvironment.setQualifiers("+land");
        description.configurationChange().visible(); // recreated: the upright instance is destroyed without finish
        assertTrue(description.get() != upright);
        Screens.tap(description.get().findViewById(R.id.view_transparent));
        // After the recreated instance closes, the history must no longer hold the destroyed
        // upright instance, and its last entry must be the news detail, so closing after rotation
        // returns to the news.
        List<?> history = SearchHistory.getActivities();
        assertFalse(history.contains(upright));
        assertEquals(detail, history.get(history.size() - 1));
    }
}
