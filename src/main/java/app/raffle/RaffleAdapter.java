/*
 * Shows raffle entries as fixed-width cards in a RecyclerView, each with a thumbnail, title,
 * subtitle, alarm icon, schedule badge and either a start time or a running countdown. The caller
 * fills the list with setItems and registers the two click listeners, which the card's click
 * handlers call directly, so both are set before cards can be tapped. updateItem later finds
 * on-screen cards by News id and flips their alarm icon without a full rebind. Countdowns run
 * inside each holder and are cancelled when the holder is recycled.
 */
package app.raffle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import app.common.ThrottledClickListener;
import app.databinding.ItemTodayRaffleBinding;
import app.model2.News;
import app.model2.RaffleEntry;

import kotlin.text.StringsKt;

public final class RaffleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private List<RaffleEntry> items = new ArrayList<>();
    private RecyclerView recyclerView;

    private OnAlarmClickListener onAlarmClickListener;
    private OnItemClickListener onItemClickListener;
    
    public RaffleAdapter() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the positions themselves, so the same index keeps the same id across rebinds.
        return items == null || items.isEmpty() ? Long.MIN_VALUE : position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Kept because bind uses it for image loading, dp conversion and string lookup; a holder
        // always exists before it is bound, so this is set by then.
        this.context = parent.getContext();
        ItemTodayRaffleBinding binding = ItemTodayRaffleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new RaffleViewHolder(binding);
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        if (holder instanceof RaffleViewHolder) {
            ((RaffleViewHolder) holder).releaseTimer();
        }
    }

    public void setOnAlarmClickListener(OnAlarmClickListener listener) {
        onAlarmClickListener = listener;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public void bindItem(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RaffleViewHolder) {
            ((RaffleViewHolder) holder).bind(items.get(position), position);
        }
    }

    public void updateItem(News item) {
        // While the adapter is detached there are no holders to look up, so nothing is refreshed.
        if (recyclerView == null) {
            return;
        }
        int idx = 0;
        for (RaffleEntry e : items) {
            News news = e.getNews();
            if (news != null && item.getId() == news.getId()) {
                // Only holders currently laid out are found; a matching entry without one keeps
                // its old News, and every entry with the same id is checked.
                RecyclerView.ViewHolder holder = recyclerView.findViewHolderForAdapterPosition(idx);
                if (holder instanceof RaffleAdapter.RaffleViewHolder) {
                    ((RaffleAdapter.RaffleViewHolder) holder).refreshItem(item);
                }
            }
            idx++;
        }

    }

    /**
     * No change notification is sent here, so the caller notifies the adapter after replacing the
     * list.
     */
    public void setItems(@NonNull List<RaffleEntry> list) {
        items.clear();
        items.addAll(list);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public final class RaffleViewHolder extends RecyclerView.ViewHolder {
        private final ItemTodayRaffleBinding binding;
        private RaffleEntry item;

        public RaffleViewHolder(@NonNull ItemTodayRaffleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Picks between a static start label and a countdown by comparing the current time with
         * the schedule start, both start and end first moved back nine hours; a missing date
         * counts as now.
         */
        private void bindSchedule(RaffleEntry item) {
            ItemTodayRaffleBinding binding = this.binding;
            Calendar currentCal = Calendar.getInstance();
            currentCal.setTime(new Date());
            Calendar startCal = Calendar.getInstance();
            startCal.setTime(item.getSchedule().getStartDate() != null ? item.getSchedule().getStartDate() : new Date());
            startCal.add(Calendar.HOUR, -9);
            Calendar endCal = Calendar.getInstance();
            endCal.setTime(item.getSchedule().getEndDate() != null ? item.getSchedule().getEndDate() : new Date());
            endCal.add(Calendar.HOUR, -9);

            // Milliseconds left until the shifted end, handed to the countdown; this is negative
            // once the end has passed.
            long time = endCal.getTime().getTime() - currentCal.getTime().getTime();
            // True only when now is strictly before the shifted start.
            if (currentCal.getTime().compareTo(startCal.getTime()) <= -1) {
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The formatted start is split on the space and then on colons so only hours and
                // minutes remain, e.g. a time part of 14:30:05 gives 14:30.
                List<String> sDateList = StringsKt.split(dateFormat.format(startCal.getTime()), new String[]{" "}, false, 0);
                List<String> s2DateList = StringsKt.split(sDateList.get(1), new String[]{":"}, false, 0);
                String startText = String.format(Utils.getStringById(context, R.string.today_raffle_start), s2DateList.get(0) + ":" + s2DateList.get(1));
                binding.timeCounter.setText(startText);
            } else {
                binding.timeCounter.startCountdown(time);
            }
        }

        /**
         * Fills every view from the entry; when News is absent the thumbnail, icon, title and
         * subtitle are left as the reused view had them, and the same holds for the badge and time
         * when the schedule is absent.
         */
        public void bind(@NonNull RaffleEntry item, int position) {
            // Stored so refreshItem can replace the News on this same list entry later.
            this.item = item;

            ItemTodayRaffleBinding binding = this.binding;

            binding.infoLayout.setVisibility(View.VISIBLE);

            if (item.getNews() != null && item.getNews().getBackgroundImage() != null && !item.getNews().getBackgroundImage().isEmpty()) {
                FwGlide.loadImage(context, item.getNews().getBackgroundImage().get(0), binding.thumbnail, FwGlide.ImageType.imageItemCenterCrop);
            } else if (item.getNews() != null) {
                binding.thumbnail.setImageDrawable(null);
                binding.thumbnail.setBackgroundResource(R.drawable.bg_round_4_line_gray_0_5);
            }

            if (item.getNews() != null) {
                binding.icon.setSelected(item.getNews().isMyAlarm());
            }

            if (item.getNews() != null) {
                binding.setTitle(item.getNews().getTitle());
            }
            if (item.getNews() != null) {
                binding.setSubtitle(item.getNews().getSubtitle());
            }

            if (item.getSchedule() != null) {
                binding.setTime(item.getSchedule().getTitle());
            }
            if (item.getSchedule() != null && item.getSchedule().getImageUrl() != null) {
                FwGlide.loadImage(context, item.getSchedule().getImageUrl(), binding.badge, FwGlide.ImageType.imageItemCenterCrop);
            } else if (item.getSchedule() != null) {
                binding.badge.setImageDrawable(null);
                binding.badge.setBackgroundResource(R.drawable.bg_round_4_line_gray_0_5);
            }

            // set schedule
            if (item.getSchedule() != null) {
                bindSchedule(item);
            }

            binding.container.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    onItemClickListener.onItemClick(item);
                }
            });

            // click handler
            binding.actionLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    if (item.getNews() != null) {
                        onAlarmClickListener.onAlarmClick(item.getNews());
                    }
                }
            });

            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            param.width = Utils.dpToPx(context, 148);
            int firstIdx = 0;
            // With three items lastIdx is 2; with one item lastIdx is 0, so the first-item branch
            // wins and the single card gets only the 20dp left margin.
            int lastIdx = items.size() - 1 > 0 ? items.size() -1 : firstIdx;
            lastIdx = items.size() > 0 ? lastIdx : firstIdx;
            // The first card gets a 20dp leading edge, the last adds a 20dp trailing edge, and the
            // rest keep 10dp gaps between cards.
            if (position == firstIdx) {
                param.setMargins(
                    Utils.dpToPx(context, 20),
                    0,
                    0,
                    0
                );
            } else if (position == lastIdx) {
                param.setMargins(
                    Utils.dpToPx(context, 10),
                    0,
                    Utils.dpToPx(context, 20),
                    0
                );
            } else {
                param.setMargins(
                    Utils.dpToPx(context, 10),
                    0,
                    0,
                    0
                );
            }

            binding.container.setLayoutParams(param);

        }

        /**
         * Called from onViewRecycled so a countdown does not keep updating a view that is about to
         * show another entry.
         */
        public void releaseTimer() {
            binding.timeCounter.cancelCountdown();
        }


        public void refreshItem(News item) {
            // The held entry is the same object as the one in the adapter's list, so this change
            // persists for later binds at that position.
            this.item.setNews(item);
            binding.icon.setSelected(item.isMyAlarm());
        }

    }

    /**
     * Receives the News of a card whose action area was tapped; it is not called when the entry
     * has no News.
     */
    public interface OnAlarmClickListener {
        void onAlarmClick(News news);
    }

    /**
     * Receives the whole entry when the card body is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(RaffleEntry item);
    }

}
