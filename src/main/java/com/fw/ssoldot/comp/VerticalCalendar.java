/*
 * Shows a vertically scrolling, page-snapping list of months, with a header for the first visible
 * month and a row of weekday labels. Setup builds twenty months around the month when the widget
 * was created and jumps to that month. The adapter is created during construction, so events,
 * click listeners and scrolling all work through it from then on. Each change of the first visible
 * position refreshes the header and hands the adapter's unloaded date range to the "more"
 * callback. Near either end of the list, the same change starts a background loader that prepends
 * or appends months.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

import app.analytics.ResultCallback;
import app.calendar.MonthAdapter;
import app.calendar2.MonthGroup;
import app.common.CalendarUtils;
import app.common.MonthListLoader;
import app.databinding.SlowdownListBinding;
import app.model.CalendarMonth;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class VerticalCalendar extends RelativeLayout {

    private Context context;

    /**
     * Captured once in init. The initial jump and the today button both target this month, so
     * "today" means the month when the widget was built, not when the button is pressed.
     */
    private Calendar calendar;
    private LinearLayout.LayoutParams itemLayoutParams;
    private MonthAdapter adapter;
    private SlowdownListBinding binding;
    /**
     * Adapter position of the first visible month, as last seen by the scroll listener. It is
     * compared on every scroll, so the work there runs only when the value changes.
     */
    private int currentPosition = 0;
    private PagerSnapHelper snapHelper;
    /**
     * The latest month loader, kept so that a second load does not start while this one is still
     * pending or running.
     */
    private MonthListLoader loadTask;
    private ResultCallback<Date[]> moreCallback;

    /**
     * Forwards to the private setter, which hands the handler to the adapter that the constructor
     * has already built.
     */
    public static void bindClickListener(VerticalCalendar widget, ResultCallback<Map<String, Object>> clickHandler) {
        widget.setClick(clickHandler);
    }

    public static void bindMoreListener(VerticalCalendar widget, ResultCallback<Date[]> listener) {
         widget.setMore(listener);
    }

    public void setEvents(List<CalendarMonth> events) {
        adapter.setMonthData(events);
    }

    private void setClick(ResultCallback<Map<String, Object>> clickHandler) {
        adapter.setListener(clickHandler);
    }

    /**
     * Stored for the scroll listener, which calls it with a two-element date range whenever the
     * adapter reports unloaded dates for a new first visible month.
     */
    private void setMore(ResultCallback<Date[]> listener) {
        this.moreCallback = listener;
    }

    public VerticalCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        context = getContext();
        calendar = Calendar.getInstance();
        itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        itemLayoutParams.weight = 1;

        binding = DataBindingUtil.inflate(Utils.getLayoutInflater(this), R.layout.comp_calendar, this, false);
        // This runs before setupRecycler creates the adapter, so it returns at its null check; the
        // scroll listener fills the header later.
        updateHeader();
        setupWeekdayHeader();
        setupRecycler();
        binding.todayButton.setOnClickListener(this::onTodayClick);
        binding.executePendingBindings();
        // The binding was inflated with attachToRoot false, so its root has to be added here.
        addView(binding.getRoot());
    }

    private void setupSnapHelper() {
        // SnapHelper.attachToRecyclerView throws if the list already has a fling listener, so any
        // existing one is cleared first. The null check stops a second helper from being attached.
        binding.monthList.setOnFlingListener(null);
        if (snapHelper == null) {
            snapHelper = new PagerSnapHelper();
            snapHelper.attachToRecyclerView(binding.monthList);
        }
    }

    private int getFirstVisiblePosition(RecyclerView.LayoutManager layoutManager) {
        // GridLayoutManager extends LinearLayoutManager, so the one-column grid set in
        // setupRecycler passes this check.
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager)layoutManager).findFirstVisibleItemPosition();
        } else {
            throw new IllegalArgumentException("Unsupported Layout Manager");
        }
    }

    private void setupRecycler() {
        ((SimpleItemAnimator)binding.monthList.getItemAnimator()).setSupportsChangeAnimations(false);
        // One span in vertical orientation makes the grid act as a plain vertical list of months.
        binding.monthList.setLayoutManager(new GridLayoutManager(context, 1, GridLayoutManager.VERTICAL,
                false));
        binding.monthList.addOnScrollListener(scrollListener);
        setupSnapHelper();

        // Start ten months back and build twenty months around today.
        List<MonthGroup> months = new ArrayList<>();
        // A clone keeps calendar on today. If the current month is June, ten steps back reach
        // August of the previous year, and the list runs from that August to the following March,
        // with June at index 10.
        Calendar displayMonth = (Calendar)calendar.clone();
        for(int i = 0; i < 10; i++) {
            displayMonth.add(Calendar.MONTH, -1);
        }
        for(int i = 0; i < 20; i++) {
            // Each entry gets its own clone because displayMonth keeps advancing after the call.
            months.add(CalendarUtils.createMonthInfo((Calendar)displayMonth.clone()));
            CalendarUtils.addMonth(displayMonth);
        }
        adapter = new MonthAdapter(context, months);
        binding.monthList.setAdapter(adapter);

        // An instant jump, so the list opens on the current month rather than the oldest one.
        scrollToDate(calendar, false);
    }

    private void setupWeekdayHeader() {
        binding.weekdayBar.removeAllViews();
        for(String name : CalendarUtils.getWeekdayNames(Calendar.SUNDAY)) {
            AppCompatTextView tv = new AppCompatTextView(getContext());
            tv.setText(name);
            // Every label shares one params object with weight 1, so each day gets an equal share
            // of the bar.
            tv.setLayoutParams(itemLayoutParams);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
            tv.setTextColor(Utils.getColorResId(context, "cool_gray"));
            binding.weekdayBar.addView(tv);
        }
    }

    private void onTodayClick(View v) {
        scrollToDate(calendar, true);
    }

    /**
     * When months are prepended, the months already shown move down by the number inserted, so any
     * stored position then refers to a different month. Both branches notify a count of 20, the
     * block size that setupRecycler builds.
     */
    private void addMonths(boolean append, List months) {
        if (append == false) {
            adapter.getMonths().addAll(0, months);
            adapter.notifyItemRangeInserted(0, 20);
        } else {
            // The size is read before addAll, so the notified range starts at the first new month.
            final int size = adapter.getMonths().size();
            adapter.getMonths().addAll(months);
            adapter.notifyItemRangeInserted(size, 20);
        }
    }

    private void loadMore(boolean append) {
        // A load that is still pending or running blocks a new one, so repeated scroll events near
        // an edge start at most one loader at a time.
        if (loadTask != null && (loadTask.getStatus() == AsyncTask.Status.PENDING ||
                loadTask.getStatus() == AsyncTask.Status.RUNNING)) {
            return;
        }
        loadTask = new MonthListLoader();
        List<MonthGroup> months = adapter.getMonths();
        // When appending, the loader extends forward from the last month; when prepending, it
        // extends backward from the first.
        MonthGroup pivotMonth = (append ? months.get(adapter.getMonths().size() - 1)
                : months.get(0));
        loadTask.execute(new MonthListLoader.MonthListParams(append, pivotMonth, (newMonths) -> {
            addMonths(append, newMonths);
        }));        
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            int totalItemCount = layoutManager.getItemCount();
            int firstVisiblePosition = getFirstVisiblePosition(layoutManager);
            // onScrolled fires for every small movement, and this early return limits the work
            // below to actual changes of the first visible month.
            if (currentPosition == firstVisiblePosition) {
                return;
            }

            currentPosition = firstVisiblePosition;
            Date[] range = adapter.getUnloadedDateRange(currentPosition);
            // A null range, or one of any other length, is not passed on.
            if (range != null && range.length == 2) {
                moreCallback.onResult(range);
            }
            updateHeader();

            // Load more months when nearing either end of the list.
            if (currentPosition < 2) {
                // Positions 0 and 1 prepend earlier months. With 20 items, positions 18 and 19
                // append later ones instead.
                loadMore(false);
            } else if (currentPosition >= totalItemCount - 2) {
                loadMore(true);
            }
        }
    };

    private void updateHeader() {
        if (adapter == null) {
            return;
        }
        
        MonthGroup monthGroup = adapter.getMonths()
                .get(currentPosition);
        if (monthGroup == null) {
            return;
        }

        // The year goes into the header's count and the month name into its label.
        binding.setCount(monthGroup.getYear());
        binding.setLabel(monthGroup.getMonthName());
    }

    private void scrollToDate(Calendar date, boolean smooth) {
        // If no month in the list matches the key, the method does nothing.
        int position = adapter.indexOfMonth(CalendarUtils.getYearMonthKey(date));
        if (position == -1) {
            return;
        }
        // The scroll is smooth for the today button and instant during setup.
        if (smooth) {
            binding.monthList
                    .smoothScrollToPosition(position);
        } else {
            binding.monthList.scrollToPosition(position);
        }
    }
}
