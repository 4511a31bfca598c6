/*
 * Displays a list of months, each holding a nested seven-column grid of days driven by its own
 * DayAdapter. Month data is cached in a map keyed by a year-month string and handed to a holder
 * when its MonthGroup's label matches a key. getUnloadedDateRange marks the months around a
 * position as requested, by storing a null value, and returns the span to fetch; setMonthData
 * later replaces those entries and redraws. The click listener set here is passed down to every
 * day grid when its month is bound.
 */
package app.calendar;

import android.content.Context;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;

import app.analytics.ResultCallback;
import app.calendar2.MonthGroup;
import app.common.CalendarUtils;
import app.common.DateHelper;
import app.databinding.RecyclerLayoutBinding;
import app.model.CalendarMonth;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.IntStream;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> {

    private final Context context;
    private final List<MonthGroup> months;
    private ResultCallback<Map<String, Object>> listener;
    private Map<String, CalendarMonth> loadedMonths;

    public MonthAdapter(Context context, List<MonthGroup> months) {
        this.context = context;
        this.months = months;
        this.loadedMonths = new HashMap<>();
    }

    @Override
    public void onBindViewHolder(MonthViewHolder holder, int position) {
        MonthGroup monthGroup = months.get(position);
        holder.bindMonth(monthGroup);
        // Requested but not yet loaded months hold null, so they bind as no data, the same as
        // unknown months.
        if (loadedMonths.containsKey(monthGroup.getLabel())) {
            holder.bindMonthData(loadedMonths.get(monthGroup.getLabel()));
        } else {
            holder.bindMonthData(null);
        }
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MonthViewHolder(context, DataBindingUtil.inflate(Utils.getLayoutInflater(parent), R.layout.comp_calendar_month, parent, false));
    }

    @Override
    public int getItemCount() {
        return months.size();
    }

    /**
     * Entries are overwritten by key, so a repeated month keeps the last one in the list, and the
     * null placeholders left by getUnloadedDateRange are replaced.
     */
    public void setMonthData(List<CalendarMonth> monthData) {
        for (CalendarMonth month : monthData) {
            String monthKey = CalendarUtils.formatYearMonth(month.getYear(), month.getMonth());
            loadedMonths.put(monthKey, month);
        }
        notifyDataSetChanged();
    }

    /**
     * This returns the adapter's own list, not a copy.
     */
    public List<MonthGroup> getMonths() {
        return months;
    }

    /**
     * Returns an index whose label equals monthRef, found by a linear scan, or -1 when no label
     * matches.
     */
    public int indexOfMonth(String monthRef) {
        return IntStream.range(0, months.size())
                .filter(i -> months.get(i).getLabel().equals(monthRef))
                .findAny()
                .orElse(-1);
    }

    public Date[] getUnloadedDateRange(int position) {
        // The Calendar is cloned so that moving it month by month leaves the group's own Calendar
        // unchanged.
        Calendar cal = (Calendar) months.get(position).getMonth().clone();
        cal.add(Calendar.MONTH, -1);
        Date before = null, after = null;
        // Checks the previous, current and next month; marks unseen ones as requested
        for (int i = 0; i < 3; i++) {
            String monthRef = CalendarUtils.getYearMonthKey(cal);
            if (!loadedMonths.containsKey(monthRef)) {
                // Storing null marks the month as requested, so later calls do not ask for it
                // again even before its data arrives.
                loadedMonths.put(monthRef, null);
                Date start = DateHelper.getMonthStart(cal.getTime());
                Date end = DateHelper.getMonthEnd(cal.getTime());
                // before keeps the earliest unrequested month start among the three months
                // checked.
                if (before == null || before.compareTo(start) > 0) {
                    before = start;
                }
                // Months are visited in ascending order and each month end is later than before,
                // so after becomes the end of the last unrequested month. Example: for March with
                // February already requested, the range is the start of March to the end of April.
                // If only February and April are new, the range also covers March.
                if (after == null || before.compareTo(end) < 0) {
                    after = end;
                }
            }
            CalendarUtils.addMonth(cal);
        }
        if (before != null && after != null) {
            return new Date[]{before, after};
        }
        // null means all three months had already been requested.
        return null;
    }

    public void setListener(ResultCallback<Map<String, Object>> listener) {
        this.listener = listener;
        notifyDataSetChanged();
    }

    /**
     * Each holder owns one DayAdapter for its whole lifetime and rebinds it with whichever month
     * it is given.
     */
    protected class MonthViewHolder extends RecyclerView.ViewHolder {

        private final Context context;
        private final RecyclerLayoutBinding binding;

        private MonthGroup month;
        private CalendarMonth monthData;
        private DayAdapter dayAdapter;

        private MonthViewHolder(Context context, RecyclerLayoutBinding binding) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;

            // With nested scrolling turned off, the inner grid does not take scroll gestures, and
            // the outer month list handles scrolling.
            binding.recyclerView.setNestedScrollingEnabled(false);
            binding.recyclerView.setLayoutManager(new GridLayoutManager(context, 7));
            binding.recyclerView.setAdapter(dayAdapter = new DayAdapter(context));
        }

        private void bindMonthData(CalendarMonth md) {
            this.monthData = md;
            // Passing null clears all day events in the grid.
            dayAdapter.setEventsByDay(monthData != null ? monthData.getEvents() : null);
        }

        protected void bindMonth(MonthGroup monthGroup) {
            // Rebinding the same month keeps the current days; the listener is passed down on every
            // bind.
            if (listener != null) {
                dayAdapter.setListener(listener);
            }
            if (monthGroup != null && !monthGroup.equals(month)) {
                this.month = monthGroup;
                dayAdapter.setDays(monthGroup.getDays());
            }
        }
    }
}
