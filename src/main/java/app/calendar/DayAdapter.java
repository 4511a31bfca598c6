/*
 * Displays the days of one month as a grid of cells, decorating each day that has events with
 * brand logos and a state derived from its event count. Each cell is bound in two steps: first the
 * CalendarDay, then the DayViewModel found by day of month in the SparseArray. The grid width and
 * height are read from the parent when view holders are created and are then shared by every
 * holder to size rows and logos. Each setter replaces its data and redraws every cell, and a click
 * on a day with events sends a map of that day's details to the listener.
 */
package app.calendar;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

import app.analytics.ResultCallback;
import app.calendar2.CalendarDay;
import app.databinding.RelativeTextBinding;
import app.model.DayViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayViewHolder> {

    private final Context context;
    private List<CalendarDay> days;
    private SparseArray<DayViewModel> eventsByDay;
    private ResultCallback<Map<String, Object>> listener;
    private int width;
    private int height;

    public DayAdapter(Context context) {
        this.context = context;
        this.days = new ArrayList<>();
        eventsByDay = new SparseArray<>();
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        ViewGroup.MarginLayoutParams params = (GridLayoutManager.LayoutParams) holder.itemView.getLayoutParams();
        // Each row takes an equal share of the grid height, one row per week
        int rowHeight = height / (days.size() / 7);
        // The params are reassigned only when the height differs, because each setLayoutParams
        // call requests a new layout pass.
        if (params.height != rowHeight) {
            params.height = rowHeight;
            holder.itemView.setLayoutParams(params);
        }
        CalendarDay day = days.get(position);
        holder.bindDay(day);
        // A null map, or a day with no entry, binds as a day without events.
        DayViewModel events = eventsByDay != null ? eventsByDay.get(day.getDayOfMonth()) : null;
        holder.bindEvents(events);
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The size is captured only while it is still 0, so if the parent has not been measured
        // yet the next holder creation tries again.
        if (width == 0) {
            width = parent.getWidth();
        }
        if (height == 0) {
            height = parent.getHeight();
        }
        return new DayViewHolder(context, DataBindingUtil.inflate(Utils.getLayoutInflater(parent), R.layout.comp_calendar_day, parent, false));
    }

    /**
     * The list reference is stored as given, so later changes to it by the caller show up here.
     */
    public void setDays(List<CalendarDay> days) {
        this.days = days;
        notifyDataSetChanged();
    }

    public void setListener(ResultCallback<Map<String, Object>> listener) {
        this.listener = listener;
        notifyDataSetChanged();
    }

    public void setEventsByDay(SparseArray<DayViewModel> eventsByDay) {
        this.eventsByDay = eventsByDay;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return days.size();
    }

    /**
     * Keeps the last bound day and events so that bindDay can skip unchanged days and the click
     * handler can read the current events.
     */
    protected class DayViewHolder extends RecyclerView.ViewHolder {

        private final Context context;
        private final RelativeTextBinding binding;

        private CalendarDay day;
        private DayViewModel dayEvents;

        private DayViewHolder(Context context, RelativeTextBinding binding) {
            super(binding.getRoot());
            this.context = context;
            this.binding = binding;
        }

        /**
         * Each logo is an oval image with a 1dp white border.
         */
        private RoundedImageView createRoundedImage() {
            RoundedImageView img = new RoundedImageView(context);
            img.setOval(true);
            img.setBorderWidth((float) Utils.dpToPx(context, 1));
            img.setBorderColor(Utils.getColorResId(context, "white"));
            return img;
        }

        /**
         * A null day, or one equal to the current day, leaves the click listener and the model as
         * they are; the lambda captures the day so that a click reports the date it was bound
         * with.
         */
        private void bindDay(CalendarDay day) {
            if (day != null && !day.equals(this.day)) {
                binding.setClickListener(v -> onDayClick(day, v));
                this.day = day;
                binding.setModel(day);
                binding.executePendingBindings();
            }
        }

        /**
         * Nothing is sent unless both a listener is set and the day has events; the map carries
         * the keys date, count, eventId, eventV2Id and eventType.
         */
        private void onDayClick(CalendarDay day, View v) {
            if (listener != null && dayEvents != null) {
                Map<String, Object> data = new HashMap<>();
                data.put("date", day.getCalendar().getTime());
                data.put("count", dayEvents.getCount());
                data.put("eventId", dayEvents.getEventId());
                data.put("eventV2Id", dayEvents.getTotal());
                data.put("eventType", dayEvents.getEventType());
                listener.onResult(data);
            }
        }

        /**
         * Example: with a width of 1080, 1080 / 7 = 154 (integer division), and 154 * 0.6122
         * truncates to 94px per side.
         */
        private void addLogos(List<String> logos) {
            // Logo size is a fixed fraction of one day column's width
            int size = (int) ((width / 7) * 0.6122);
            int count = logos.size();
            for (int i = 0; i < count; i++) {
                ImageView img = createRoundedImage();
                // A freshly created view has no layout params before it is added to a parent, so
                // this is null here and square params are built.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) img.getLayoutParams();
                if (params == null) {
                    params = new RelativeLayout.LayoutParams(size, size);
                }
                // First and last logos are aligned to the sides and centered vertically, others are centered
                int centerRule = RelativeLayout.CENTER_VERTICAL;
                // With two or more logos the first is aligned to the parent's end and the last to its
                // start, so they sit at opposite sides.
                if (count > 1 && i == 0) {
                    // One logo skips both side branches and ends up centered in the parent; with
                    // three logos, the middle one is centered between the two aligned to the
                    // sides.
                    params.addRule(RelativeLayout.ALIGN_PARENT_END, RelativeLayout.TRUE);
                } else if (count > 1 && i == count - 1) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_START, RelativeLayout.TRUE);
                } else {
                    centerRule = RelativeLayout.CENTER_IN_PARENT;
                }
                params.addRule(centerRule, RelativeLayout.TRUE);
                FwGlide.loadImage(context, logos.get(i), img, FwGlide.ImageType.brandLogo);
                img.setLayoutParams(params);
                // Logos pile up in the same layout, which bindEvents clears before each bind, so a
                // recycled holder does not keep the logos of its previous day.
                binding.layout.addView(img);
            }
        }

        private void bindEventCount(int count, boolean hasAlarm) {
            // A single event or none sets state 0; two events set state 1. Expansion is only
            // enabled when limit is positive.
            int limit = count - 1;
            // Example: a count of 3 gives limit 2, so the state is 2 and the cell is clickable
            // only if hasAlarm is set; a count of 0 gives limit -1, so the state is 0 and the cell
            // is not clickable.
            binding.setIsSelected(Math.max(limit, 0));
            binding.setIsClickable(limit > 0 && hasAlarm);
        }

        private void bindEvents(DayViewModel events) {
            // The events are stored before anything else so that later clicks read the events of
            // the current bind.
            this.dayEvents = events;
            binding.layout.removeAllViews();
            if (dayEvents != null) {
                if (dayEvents.getBrands() != null) {
                    addLogos(dayEvents.getBrands());
                }
                bindEventCount(dayEvents.getCount(), dayEvents.isAlarm());
            } else {
                bindEventCount(0, false);
            }
        }
    }
}
