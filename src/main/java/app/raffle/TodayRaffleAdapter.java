/*
 * Shows today's raffle entries in a RecyclerView, one row per entry, binding each entry's news
 * (thumbnail, title, subtitle, alarm icon) and schedule (time label, badge image, start time or
 * countdown). The host passes data through onListReceived and must then call refresh, because the
 * list is replaced without any change notification. refreshItem updates the alarm icon of rows
 * that are already on screen, using the RecyclerView reference kept between attach and detach.
 * When a row is recycled, its Glide loads are cleared through the weakly held activity and its
 * countdown is cancelled. Row and alarm clicks go to listeners the host sets.
 */
package app.raffle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.home.TodayRaffleActivity;

import app.adapter.ItemListHost;
import callbacks2.RaffleAdapterModel;
import app.common.ThrottledClickListener;
import app.databinding.ItemTodayRaffleBinding;
import app.model2.News;
import app.model2.RaffleEntry;

import kotlin.text.StringsKt;

import java.lang.ref.WeakReference;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public final class TodayRaffleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemListHost, RaffleAdapterModel {
    private Context context;
    private RecyclerView recyclerView;
    /**
     * Owned by the adapter: onListReceived copies entries into it, so later edits to the caller's
     * list do not reach it, and bind reads it by position.
     */
    private List<RaffleEntry> items = new ArrayList<>();

    public WeakReference<TodayRaffleActivity> getTodayRaffleAct() {
        return todayRaffleAct;
    }

    public void setTodayRaffleAct(WeakReference<TodayRaffleActivity> todayRaffleAct) {
        this.todayRaffleAct = todayRaffleAct;
    }

    /**
     * Held weakly so the adapter does not keep the activity alive; onViewRecycled calls get() on
     * it directly, so it must be set before any row is recycled.
     */
    public WeakReference<TodayRaffleActivity> todayRaffleAct;

    public TodayRaffleAdapter() {
        // Stable ids come from getItemId, which uses the position itself as the id.
        setHasStableIds(true);
    }

    // 클릭 리스너 인터페이스 정의
    public interface OnItemClickListener {
        void onItemClick(RaffleEntry item);
    }

    private OnItemClickListener onItemClickListener;

    // 알람 클릭 리스너 인터페이스 정의
    public interface OnAlarmClickListener {
        void onAlarmClick(News item);
    }

    private OnAlarmClickListener onAlarmClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnAlarmClickListener(OnAlarmClickListener onAlarmClickListener) {
        this.onAlarmClickListener = onAlarmClickListener;
    }


    @Override
    public void onListReceived(List<RaffleEntry> items) {
        // Only swaps the contents; the host must call refresh() afterwards or the RecyclerView
        // keeps showing the old rows.
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public void refresh() {
        notifyDataSetChanged();
    }

    /**
     * Finds every entry whose news id matches and updates only rows that currently have a laid-out
     * holder; entries without one are left for their next bind.
     */
    public void refreshItem(News item) {
        if (recyclerView != null) {
            for (int i = 0; i < items.size(); i++) {
                News news = items.get(i).getNews();
                if (news != null && item.getId() == news.getId()) {
                    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(i);
                    if (viewHolder instanceof RaffleViewHolder) {
                        ((RaffleViewHolder) viewHolder).updateItem(item);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewRecycled(holder);
        // null이 아닌 경우에만 실행
        if (todayRaffleAct.get() != null) {
            if (!todayRaffleAct.get().isDestroyed() && !todayRaffleAct.get().isFinishing()) {
                RequestManager requestManager = Glide.with(todayRaffleAct.get());

                if (holder instanceof RaffleViewHolder) {
                    ((RaffleViewHolder) holder).clearImages(requestManager);
                    ((RaffleViewHolder) holder).startCountdown();
                }
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so the same id stands for whatever entry is at that index.
        return (items == null || items.isEmpty()) ? Long.MIN_VALUE : position;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        // Kept so refreshItem can find visible holders; clearing it on detach turns refreshItem
        // into a no-op.
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem(holder, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Cached for image loads and dp conversion in bind, which runs only after at least one
        // holder has been created.
        context = parent.getContext();

        ItemTodayRaffleBinding binding = ItemTodayRaffleBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new RaffleViewHolder(binding);
    }

    public void bindItem(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RaffleViewHolder) {
            ((RaffleViewHolder) holder).bind(items.get(position));
        }
    }

    public final class RaffleViewHolder extends RecyclerView.ViewHolder {
        private final ItemTodayRaffleBinding binding;
        private RaffleEntry item;

        public RaffleViewHolder(ItemTodayRaffleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(RaffleEntry item) {
            this.item = item;
            binding.infoLayout.setVisibility(View.VISIBLE);

            // News 데이터 바인딩
            if (item.getNews() != null) {
                if (item.getNews().getBackgroundImage() != null && !item.getNews().getBackgroundImage().isEmpty()) {
                    // Only the first image is loaded.
                    FwGlide.loadImage(context,
                            item.getNews().getBackgroundImage().get(0),
                            binding.thumbnail,
                            FwGlide.ImageType.imageItemCenterCrop);
                } else {
                    // A recycled row could still show the previous entry's image, so the drawable
                    // is cleared and a gray outline is shown instead.
                    binding.thumbnail.setImageDrawable(null);
                    binding.thumbnail.setBackgroundResource(R.drawable.bg_round_4_line_gray_0_5);
                }

                // Selected state mirrors the news alarm flag; updateItem later flips the same
                // state without a full rebind.
                binding.icon.setSelected(item.getNews().isMyAlarm());
                binding.setTitle(item.getNews().getTitle());
                binding.setSubtitle(item.getNews().getSubtitle());
            }

            // RaffleSchedule 데이터 바인딩
            if (item.getSchedule() != null) {
                binding.setTime(item.getSchedule().getTitle());

                if (item.getSchedule().getImageUrl() != null) {
                    FwGlide.loadImage(context,
                            item.getSchedule().getImageUrl(),
                            binding.badge,
                            FwGlide.ImageType.imageItemCenterCrop);
                } else {
                    binding.badge.setImageDrawable(null);
                    binding.badge.setBackgroundResource(R.drawable.bg_round_4_line_gray_0_5);
                }
                // The countdown is set up only when a schedule exists; rows without one keep
                // whatever the timer view already held.
                bindCountdown(item);
            }

            // 마진 설정
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            // Each bind builds new params with 5dp side margins and no vertical margin.
            params.setMargins(
                    Utils.dpToPx(context, 5),
                    0,
                    Utils.dpToPx(context, 5),
                    0
            );
            binding.container.setLayoutParams(params);

            // 클릭 이벤트 설정
            binding.container.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(@NonNull View v) {
                    // The listener is called with no null check, so setOnItemClickListener must be
                    // called before rows can be tapped.
                    onItemClickListener.onItemClick(item);
                }
            });

            binding.actionLayout.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(@NonNull View v) {
                    // Entries without news ignore alarm taps; otherwise the alarm listener must
                    // already be set.
                    if (item.getNews() != null) {
                        onAlarmClickListener.onAlarmClick(item.getNews());
                    }
                }
            });
        }

        public void clearImages(RequestManager requestManager) {
            requestManager.clear(this.binding.container);
            requestManager.clear(this.binding.timeCounter);
            requestManager.clear(this.binding.badge);
            requestManager.clear(this.binding.badge);

        }

        public void startCountdown() {
            binding.timeCounter.cancelCountdown();
        }

        /**
         * Writes into the entry object held by bind, which is the same object stored in items, so
         * a later rebind shows the new news.
         */
        public void updateItem(News item) {
            this.item.setNews(item);
            this.binding.icon.setSelected(item.isMyAlarm());
        }

        /**
         * Chooses between a start-time label and a live countdown by comparing the current time
         * with the schedule's start.
         */
        private void bindCountdown(RaffleEntry item) {
            ItemTodayRaffleBinding binding = this.binding;
            Calendar today = Calendar.getInstance();
            today.setTime(new Date());
            Calendar startTime = Calendar.getInstance();
            Calendar endTime = Calendar.getInstance();
            // A missing start or end date falls back to the current time before the shift below.
            startTime.setTime((item.getSchedule().getStartDate() != null) ? item.getSchedule().getStartDate() : new Date());
            // Both start and end are moved back nine hours before any comparison, so every branch
            // works on the shifted times.
            startTime.add(Calendar.HOUR, -9);
            endTime.setTime((item.getSchedule().getEndDate() != null) ? item.getSchedule().getEndDate() : new Date());
            endTime.add(Calendar.HOUR, -9);


            // 현재 시간과 endTime 간의 차이를 밀리초 단위로 계산
            long timeDiff = endTime.getTime().getTime() - today.getTime().getTime();
            // compareTo is negative only when now is strictly before the shifted start, so a start
            // equal to now falls to the countdown.
            if (today.getTime().compareTo(startTime.getTime()) <= -1) {
                String dateFormat = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).format(startTime.getTime());
                // A shifted start formatted as "... 14:30:00" is split on the space and then on
                // colons, giving "14" and "30", so the label receives "14:30".
                List<String> dateSplit = StringsKt.split(
                        StringsKt.split(dateFormat, new String[]{" "}, false, 0).get(1),
                        new String[]{":"}, false, 0);
                String hours = dateSplit.get(0);

                String startFormat = Utils.getStringById(context, R.string.today_raffle_start);
                String startText = String.format(startFormat, Arrays.copyOf(new Object[]{hours + ":" + dateSplit.get(1)}, 1));
                binding.timeCounter.setText(startText);

            } else {
                // timeDiff is the milliseconds from now to the shifted end, and it is passed to
                // the timer unchanged.
                binding.timeCounter.startCountdown(timeDiff);
            }
        }

    }
}
