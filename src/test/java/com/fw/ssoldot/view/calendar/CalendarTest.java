/*
 * Drives the release calendar with news whose publish dates are moved onto chosen days of the real
 * current month. A helper finds a day's cell by scrolling the month pager as a person would, until
 * that month's releases are drawn on the cell. The tests cover the tap that opens a single release
 * and the day list for several releases, the guest prompt, range edges in the neighbouring months,
 * and paging of a long day list during a simulated fling. Opened screens must also be opaque so
 * the tabs below are hidden.
 */
package com.fw.ssoldot.view.calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.view.UICalendar;
import com.fw.ssoldot.view.detail.UICalendarDetail;
import com.fw.ssoldot.view.news.NewsDetailActivity;

import app.calendar.MonthAdapter;
import app.databinding.UiCalendarDetailBinding;

import java.time.LocalDate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

/** The release calendar (the news tab's bell): a month's days with their releases, and the releases of one day. */
@RunWith(RobolectricTestRunner.class)
public class CalendarTest {

    private BackendServer backend;
    /**
     * The real current date, so days 20 and 21 always exist and the calendar opens on this month.
     */
    private final LocalDate today = LocalDate.now();

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    private void release(int newsId, LocalDate day) {
        // Moves that news to 10:00 UTC on the given day by overwriting its stored publishDate.
        backend.store().find("news", newsId).put("publishDate", day + "T10:00:00.000Z");
    }

    private UICalendar openCalendar(MainActivity main) {
        Screens.tap(main.findViewById(R.id.new_tab));
        // The bell appears only once the news tab's view exists, so the test waits for it before
        // tapping.
        assertTrue(AppHost.idleUntil(() -> main.findViewById(R.id.btn_alarm) != null));
        Screens.tap(main.findViewById(R.id.btn_alarm));
        UICalendar calendar = Screens.fragment(main, UICalendar.class);
        assertNotNull(calendar);
        assertOpaque(calendar.getView());
        return calendar;
    }

    /** A screen opened over the tabs hides them: its background is an opaque colour. */
    private static void assertOpaque(View screen) {
        // Requires a ColorDrawable background with alpha 255; a gradient or a translucent colour
        // would fail.
        assertTrue(screen.getBackground() instanceof ColorDrawable && ((ColorDrawable) screen.getBackground()).getAlpha() == 255);
    }

    /** The day cell of that date in its month's page of the calendar, once that month's releases are on it (null after 10 s). */
    private static View day(UICalendar calendar, LocalDate date) {
        // Asks MonthAdapter for the page of the date's month, keyed as year, hyphen, unpadded
        // month number.
        RecyclerView months = calendar.getView().findViewById(R.id.months);
        int page = ((MonthAdapter) months.getAdapter()).indexOfMonth(date.getYear() + "-" + date.getMonthValue());
        View[] found = new View[1];
        AppHost.idleUntil(() -> {
            // The month's page exists only while it is laid out, so until then each pass scrolls
            // toward it and reports not yet found.
            View month = months.getLayoutManager().findViewByPosition(page);
            if (month == null) { // a person's swipe toward that month
                // Scrolls back by half the view height when the target page is above the first
                // visible one, and swipes forward otherwise.
                if (page < ((LinearLayoutManager) months.getLayoutManager()).findFirstVisibleItemPosition()) months.scrollBy(0, -months.getHeight() / 2);
                else Screens.swipe(months);
                return false;
            }
            RecyclerView days = month.findViewById(R.id.days);
            for (int d = 0; d < days.getChildCount(); d++) {
                View cell = days.getChildAt(d);
                TextView number = cell.findViewById(R.id.title_view);
                // Cells with hidden numbers pad the grid with neighbouring-month days, so only a
                // visible matching number counts, and only once brand icons show the releases have
                // loaded.
                if (number.getVisibility() == View.VISIBLE && number.getText().toString().equals("" + date.getDayOfMonth())
                        && ((ViewGroup) cell.findViewById(R.id.brands)).getChildCount() > 0) {
                    // Keeps scanning, so when several cells match the last one is kept.
                    found[0] = cell;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void aDayWithOneReleaseOpensItAndADayWithTwoOpensTheDaysListWithItsAlarms() {
        LocalDate twoReleases = today.withDayOfMonth(20);
        // Day 20 gets news 1 and 3, and day 21 gets news 2 alone.
        release(1, twoReleases);
        release(3, twoReleases);
        release(2, today.withDayOfMonth(21));
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        UICalendar calendar = openCalendar(main);

        // A day with a single release opens that news directly, with its id as the extra.
        Screens.tap(day(calendar, today.withDayOfMonth(21)));
        Intent single = Screens.started(main, NewsDetailActivity.class);
        assertEquals(2, single.getIntExtra("id", 0));

        View twoDay = day(calendar, twoReleases);
        // With two releases one shows and the text counts the rest, so two gives "+1".
        assertEquals("+1", ((TextView) twoDay.findViewById(R.id.day_text)).getText().toString());
        Screens.tap(twoDay);
        UICalendarDetail dayList = Screens.fragment(main, UICalendarDetail.class);
        assertNotNull(dayList);
        assertOpaque(dayList.getView());
        // The binding is read from the fragment's root view to reach its news list.
        RecyclerView rows = ((UiCalendarDetailBinding) androidx.databinding.DataBindingUtil.getBinding(dayList.getView())).newsList;
        View rumor = Screens.row(rows, "990v6 발매 루머");
        assertNotNull(Screens.row(rows, "Air Max 1 발매"));
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        Screens.tap(rumor.findViewWithTag("alarm"));
        // Tapping a row's alarm on the day list sets the backend alarm for that news and member.
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("newsAlarm", 3, mina)));
        Screens.tap(Screens.row(rows, "990v6 발매 루머"));
        assertEquals(3, Screens.started(main, NewsDetailActivity.class).getIntExtra("id", 0));
    }

    @Test
    public void theCalendarAsksForTheWholeOfTheMonthsAroundTheShownOneAndAGuestIsAskedToSignIn() {
        // The first day of the previous month and the last day of the next month are the range
        // edges, so a fetch that missed either edge day would leave a cell without releases.
        LocalDate before = today.minusMonths(1).withDayOfMonth(1);
        LocalDate after = today.plusMonths(1);
        after = after.withDayOfMonth(after.lengthOfMonth());
        release(1, before);
        release(2, after);
        // A null e-mail starts the app as a guest.
        MainActivity main = Screens.startMain(backend, null);
        UICalendar calendar = openCalendar(main);
        assertNotNull(day(calendar, before));
        View last = day(calendar, after);
        assertNotNull(last);

        Screens.tap(last);
        // A guest's tap on a release asks them to sign in rather than opening it.
        assertTrue(AppHost.idleUntil(() -> com.fw.ssoldot.AccountHost.dialogTexts().contains(main.getString(R.string.nonmember_alarm_title))));
        assertEquals(null, Screens.started(main, NewsDetailActivity.class));
    }

    @Test
    public void aDayOfThirtyThreeReleasesFlungToItsEndShowsEachOnceAndItsTopBarLeadsBackToTheMonth() throws Exception {
        LocalDate day = today.withDayOfMonth(20);
        // The dates are set before copying, so each of the 30 copies of news 3 keeps day 20 and
        // the day has 33 releases.
        for (int id = 1; id <= 3; id++) release(id, day);
        for (int i = 1; i <= 30; i++) {
            ObjectNode copy = backend.store().find("news", 3).deepCopy();
            copy.remove("id");
            backend.store().insert("news", copy.put("title", "릴리즈 " + i));
        }
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        UICalendar calendar = openCalendar(main);
        Screens.tap(day(calendar, day));
        UICalendarDetail dayList = Screens.fragment(main, UICalendarDetail.class);
        UiCalendarDetailBinding binding = androidx.databinding.DataBindingUtil.getBinding(dayList.getView());
        RecyclerView rows = binding.newsList;
        // The first page of the day list holds 30 rows.
        assertTrue(AppHost.idleUntil(() -> rows.getAdapter().getItemCount() == 30));

        // A fling to the end: frame by frame the list moves on, slower near its end, and the main thread,
        // busy with it, adds the next page that comes in meanwhile once the list stops.
        for (int left; rows.canScrollVertically(1) && (left = rows.computeVerticalScrollRange() - rows.computeVerticalScrollOffset() - rows.computeVerticalScrollExtent()) > 0; Thread.sleep(5)) {
            // scrollBy runs on the main thread, so a page that arrives during the loop is only
            // added once the loop stops.
            rows.scrollBy(0, Math.max(2, left / 30));
        }
        // Waits until no request is pending and at least all 33 rows are present.
        assertTrue(AppHost.idleUntil(() -> AppHost.requestsInFlight() == 0 && rows.getAdapter().getItemCount() >= 33));
        // Idles a little longer so that a late duplicate page would have been added before the
        // exact count.
        AppHost.idleFor(300);
        assertEquals(33, rows.getAdapter().getItemCount());

        // The top bar's title contains the day number; tapping it should leave the day list.
        Screens.tap(Screens.find(binding.actionbar, TextView.class, title -> title.getText().toString().contains("" + day.getDayOfMonth())));
        assertTrue(AppHost.idleUntil(() -> !dayList.isAdded()));
    }
}
