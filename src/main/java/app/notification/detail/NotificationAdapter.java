package app.notification.detail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.myNotification.UIMyNotification;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import app.databinding.ListMyNotificationItemBinding;
import app.databinding.ListMyNotificationTodayTitleBinding;
import app.databinding.NotificationTitleBinding;

import app.model2.MyNotification;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

/**
 * Lays out one flat list as four sections: a "today" title, today rows, a "previous" title and
 * previous rows. An empty section still takes one row, which shows its empty view.
 */
public final class NotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Define a companion object equivalent
    public static final Companion Companion = new Companion();

    private Context context;
    private OnItemClickListener listener;
    private ArrayList<MyNotification> todayList = new ArrayList<>();
    private ArrayList<MyNotification> previousList = new ArrayList<>();
    private boolean isEnabled;
    private int selectedPosition = -1;
    private boolean showRead;
    private String lastCallDate = "";
    /**
     * onCreateViewHolder looks up this list by the int from getItemViewType, which is an enum
     * ordinal. The list order must therefore match the declaration order of ListType.
     */
    private final ArrayList<ListType> notificationViewTypes = CollectionsKt.arrayListOf(
            ListType.TODAY_TITLE,
            ListType.TODAY,
            ListType.PREVIOUS_TITLE,
            ListType.PREVIOUS
    );

    public enum ListType {
        TODAY_TITLE(0), TODAY(1), PREVIOUS_TITLE(2), PREVIOUS(3);

        /**
         * The int argument is not stored. View types come from ordinal(), so reordering the
         * constants changes the view type numbers.
         */
        ListType(int type) {}
    }

    public interface OnItemClickListener {
        void onItemClick(MyNotification notification, ConstraintLayout notificationLayout, boolean isNew, int position);
    }

    /**
     * Copies the given lists into the adapter's own lists, so later changes to the caller's lists
     * are not seen. Then it redraws every row.
     */
    public void updateData(ArrayList<MyNotification> todayList,
                           ArrayList<MyNotification> previousList,
                           String lastCallDate) {

        this.todayList.clear();
        this.previousList.clear();

        this.todayList.addAll(todayList);
        this.previousList.addAll(previousList);

        this.lastCallDate = lastCallDate;
        this.isEnabled = isEnabled;

        this.notifyDataSetChanged();
    }

    /**
     * Stores the selection and read-display flag that every holder receives on bind, then redraws
     * all rows so they use the new values.
     */
    public void setSelection(int position, boolean showReadStatus) {
        this.selectedPosition = position;
        this.showRead = showReadStatus;
        this.notifyDataSetChanged();
    }

    /**
     * Count = max(previous, 1) + max(today, 1) + 2 title rows. For example, 3 today and 5 previous
     * give 10 rows; with both empty there are 4 rows.
     */
    @Override
    public int getItemCount() {
        // A previous list holding a single entry with id 0 is treated as the empty marker. It is
        // emptied here so the count falls back to the one empty row.
        if (previousList.size() == 1 && previousList.get(0).getId() == 0) {
            previousList.removeAll(previousList);
        }

        int previousListCount = (previousList.size() == 0) ? 1 : previousList.size();
        int todayListCount = (todayList.size() == 0) ? 1 : todayList.size();
        return previousListCount + todayListCount + 2;
    }

    /**
     * Positions: 0 is the today title, 1..max(today,1) are today rows, and the next position is
     * the previous title. Everything after that is previous rows. For example, with 3 today items,
     * 4 is the previous title and 5 onward are previous rows.
     */
    @Override
    public int getItemViewType(int position) {
        int todayListCount = (todayList.size() == 0) ? 1 : todayList.size();
        // This is the position of the previous title. It equals todayListCount + 1 in both
        // branches, so it is 2 when today is empty.
        int todayListStartPosition = (todayList.size() == 0) ? 2 : todayList.size() + 1;

        if (position == 0) {
            return ListType.TODAY_TITLE.ordinal();
        } else if (position >= 1 && position <= todayListCount) {
            return ListType.TODAY.ordinal();
        } else if (position == todayListStartPosition) {
            return ListType.PREVIOUS_TITLE.ordinal();
        }
        return ListType.PREVIOUS.ordinal();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindHolder(viewHolder, position);
    }

    /**
     * Dispatches on the holder class rather than the view type. Each class was created for one
     * ListType in onCreateViewHolder.
     */
    private void bindHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof NotificationAdapter.TodayTitleHolder) {
            ((NotificationAdapter.TodayTitleHolder) viewHolder).bind();
        } else if (viewHolder instanceof NotificationAdapter.TodayHolder) {
            // An empty today section still has one row. A blank entry is added so get(0) below has
            // something to bind, and TodayHolder.bind treats an id of 0 as the empty marker and
            // clears the list again.
            if (todayList.size() == 0) {
                todayList.add(new MyNotification());
            }
            // Today row at position p shows todayList[p - 1], because position 0 is the title row.
            int getPosition = (position == 0 || todayList.size() == 0) ? 0 : position - 1;

            ((NotificationAdapter.TodayHolder) viewHolder)
                    .bind(todayList.get(getPosition), position, todayList, lastCallDate, selectedPosition, showRead);

            // This works out to todayList.size() - 4 (or 0 when today is empty). Once a full page
            // (30) has loaded, reaching that adapter position asks for more data. For example, 30
            // today items trigger at position 26.
            int totalListCount = todayList.size() + previousList.size();
            int countToFindPositionForGettingMoreDate =
                    (totalListCount - previousList.size()) != 0
                            ? totalListCount - previousList.size() - 4
                            : 0;

            // When reaching at nth position ask to get more data
            if (totalListCount >= 30) {
                if (countToFindPositionForGettingMoreDate == position) {
                    // The reference is weak, so the target may already be gone.
                    // getUiMyNotification itself throws if no reference was ever set.
                    if (getUiMyNotification().get() != null) {
                        getUiMyNotification().get().requestData();
                    }
                }
            }

        } else if (viewHolder instanceof NotificationAdapter.PreviousTitleHolder) {
            ((NotificationAdapter.PreviousTitleHolder) viewHolder).bind();
        } else if (viewHolder instanceof NotificationAdapter.PreviousHolder) {
            // The same blank-entry rule applies as for the today section, so the single empty
            // previous row can bind get(0).
            if (previousList.size() == 0) {
                previousList.add(new MyNotification());
            }
            int todayListCount = (todayList.size() != 0) ? todayList.size() : 1;
            // Previous rows start after the today title, max(today,1) today rows and the previous
            // title. For example, with 3 today items, position 5 maps to previousList[0].
            int getPosition = (position == 0) ? 0 : position - (todayListCount + 2);

            ((NotificationAdapter.PreviousHolder) viewHolder)
                    .bind(previousList.get(getPosition), position, previousList, lastCallDate, selectedPosition, showRead);

            // This works out to the adapter position of previousList[size - 4], offset by the
            // today title, max(today,1) today rows and the previous title. For example, 30 today
            // and 20 previous items trigger a request at position 48.
            // There is no 30-item minimum here, unlike the today section.
            int totalListCount = todayList.size() + previousList.size();
            int countToFindPositionForGettingMoreDate =
                    (totalListCount - todayList.size()) != 0
                            ? totalListCount - todayList.size() - 4 + todayListCount + 2
                            : 0;

            // When reaching at nth position ask to get more data
            if (countToFindPositionForGettingMoreDate == position) {
                if (getUiMyNotification().get() != null) {
                    getUiMyNotification().get().requestData();
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListType viewTypeItem = notificationViewTypes.get(viewType);
        // Holders read this outer-class context when binding. It is set here, which always runs
        // before any bind of the created holder.
        this.context = parent.getContext();

        switch (viewTypeItem) {
            case TODAY_TITLE:
                return new NotificationAdapter.TodayTitleHolder(ListMyNotificationTodayTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case TODAY:
                return new NotificationAdapter.TodayHolder(ListMyNotificationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case PREVIOUS_TITLE:
                return new NotificationAdapter.PreviousTitleHolder(NotificationTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case PREVIOUS:
                return new NotificationAdapter.PreviousHolder(ListMyNotificationItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            default:
                // This is only reachable if the ListType list gains a value with no case above.
                throw new NoWhenBranchMatchedException();
        }
    }

    public final class TodayTitleHolder extends RecyclerView.ViewHolder {

        private final ListMyNotificationTodayTitleBinding binding;

        public TodayTitleHolder(ListMyNotificationTodayTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind() {
            binding.titleText.setText(Utils.getStringById(context, R.string.today));
        }
    }

    public final class TodayHolder extends RecyclerView.ViewHolder {

        private final ListMyNotificationItemBinding binding;

        public TodayHolder(ListMyNotificationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("UseCompatLoadingForDrawables")
        public void bind(MyNotification today, int position, ArrayList<MyNotification> todayList, String lastCallDate, int selectedPosition, boolean showRead) {
            if (today.getId() == 0) {
                todayList.clear();
                todayList.removeAll(todayList);
            } else {
                binding.linkText.setText(today.getTitle());

                // Only these two categories from an "editor" sender get the header layout with
                // avatar and formatted text. Every other notification uses bindDefault.
                if ("SS_CLIKE".equals(today.getAlarmCategory()) || "SS_CPICK".equals(today.getAlarmCategory())) {
                    today.getExtraData();
                    if ("editor".equals(today.getSenderGrade())) {
                        binding.middleDivider.setVisibility(View.GONE);
                        binding.bottomDivider.setVisibility(View.VISIBLE);

                        // If senderImageUrl is not empty then show this, otherwise show this default image
                        if (today.getSenderImageUrl().length() > 0) {
                            binding.avatarImage.setVisibility(View.VISIBLE);
                            binding.thumbnailImage.setVisibility(View.GONE);

                            FwGlide.loadImage(context, today.getSenderImageUrl(), binding.avatarImage, FwGlide.ImageType.profileImage);
                        } else {
                            binding.avatarImage.setVisibility(View.GONE);
                            binding.thumbnailImage.setVisibility(View.VISIBLE);
                        }

                        // The content is split at each occurrence of the separator (limit 0 means
                        // no limit), and only the text after the first one is kept. If the
                        // separator is missing, an empty string is used.
                        List<String> splitText = today.getContent() == null ? null : StringsKt.split(today.getContent(), new String[]{"님이 "}, false, 0);
                        String contentValue = splitText != null && splitText.size() >= 2 ? splitText.get(1) : "";
                        // The resource string takes two format arguments, the sender name and the
                        // trimmed content, in that order.
                        String stringToDisplay = String.format(Utils.getStringById(context, R.string.my_notification_content_editor), today.getSenderName(), contentValue);

                        binding.headerLayout.setVisibility(View.VISIBLE);
                        binding.titleText.setVisibility(View.GONE);
                        binding.timeText.setText(stringToDisplay);
                    } else {
                        bindDefault(today);
                    }
                } else {
                    bindDefault(today);
                }

                Date date = Utils.parseDateWithFallback(today.getModified(), Optional.empty());
                binding.actionText.setText(Utils.getTimeAgo(context, date).toString());
            }
            binding.footerLayout.setVisibility(View.GONE);
            binding.bodyLayout.setVisibility(View.GONE);
            // This is a one-element array so the click lambda below can read the "newer than last
            // call" result. That result is passed as isNew.
            final boolean[] dateCompare = {false};
            // A row is highlighted only when both dates are present and it was modified after
            // lastCallDate. It is also skipped when showRead is set or isEnabled is true.
            // Otherwise the background is always reset to white, because holders are reused.
            if (lastCallDate.length() > 0 && today.getModified().length() > 0 && !isEnabled) {
                Calendar lastCall = Utils.toCalendar(Utils.parseDateWithFallback(lastCallDate, Optional.empty()));
                Calendar modifiedDate = Utils.toCalendar(Utils.parseDateWithFallback(today.getModified(), Optional.empty()));
                dateCompare[0] = modifiedDate.after(lastCall);
                if (dateCompare[0] && !showRead) {
                    binding.notificationLayout.setBackgroundResource(R.color.light_red);
                } else {
                    binding.notificationLayout.setBackgroundResource(R.color.white);
                }
            } else {
                binding.notificationLayout.setBackgroundResource(R.color.white);
            }

            binding.notificationLayout.setOnClickListener(view -> handleItemClick(NotificationAdapter.this, today, binding, dateCompare, position, view));

            // The top divider is drawn on the last today row, which is position max(today,1).
            int topDividerPosition = (todayList.size() == 0) ? 1 : todayList.size();
            if (position == topDividerPosition) {
                binding.topDivider.setVisibility(View.VISIBLE);
            } else {
                binding.topDivider.setVisibility(View.GONE);
            }

            // After the placeholder cleared the list, this shows the empty view in place of the
            // notification layout.
            if (todayList.isEmpty() || todayList.size() == 0) {
                // Show the empty view
                binding.notificationLayout.setVisibility(View.GONE);
                binding.actionLayout.setVisibility(View.VISIBLE);
            } else {
                binding.notificationLayout.setVisibility(View.VISIBLE);
                binding.actionLayout.setVisibility(View.GONE);
                // Sets the icon and label by alarm group. Unknown groups keep whatever text a
                // reused holder had before.
                switch (today.getAlarmGroup()) {
                    case "NOTICE":
                        binding.typeText.setText("\uD83D\uDCE2");
                        binding.statusText.setText(Utils.getStringById(context, R.string.ssoldot));
                        break;
                    case "SYVEVIO":
                        binding.typeText.setText("\uD83D\uDCF0");
                        if ("SS_CREPLY".equals(today.getAlarmCategory()) || "SS_CPICK".equals(today.getAlarmCategory()) || "SS_CLIKE".equals(today.getAlarmCategory())) {
                            binding.statusText.setText(Utils.getStringById(context, R.string.syvevio_comment));
                        } else {
                            binding.statusText.setText(Utils.getStringById(context, R.string.gnb_syvevio));
                        }
                        break;
                    case "NEWS":
                        binding.typeText.setText("\uD83D\uDC40");
                        if ("NE_CREPLY".equals(today.getAlarmCategory())) {
                            binding.statusText.setText(Utils.getStringById(context, R.string.news_comment));
                        } else {
                            binding.statusText.setText(Utils.getStringById(context, R.string.gnb_news));
                        }
                        break;
                    case "ITEMS":
                        binding.typeText.setText("\uD83D\uDDC4\uFE0F");
                        if ("ITEM_CREPLY".equals(today.getAlarmCategory())) {
                            binding.statusText.setText(Utils.getStringById(context, R.string.item_comment));
                        } else {
                            binding.statusText.setText(Utils.getStringById(context, R.string.item));
                        }
                        break;
                    case "SOCIETY":
                        binding.typeText.setText("\uD83D\uDC8E");
                        binding.statusText.setText(Utils.getStringById(context, R.string.society));
                        break;
                    case "BOARD":
                        if ("BO_NOTICE".equals(today.getAlarmCategory())) {
                            binding.typeText.setText("\uD83D\uDCE2");
                            binding.statusText.setText(Utils.getStringById(context, R.string.brand_notice));
                        } else {
                            binding.typeText.setText("\uD83D\uDCAC");
                            if ("BO_REPLY".equals(today.getAlarmCategory()) || "BO_CREPLY".equals(today.getAlarmCategory()) || "BO_CLIKE".equals(today.getAlarmCategory())) {
                                binding.statusText.setText(Utils.getStringById(context, R.string.community_comment));
                            } else {
                                binding.statusText.setText(Utils.getStringById(context, R.string.gnb_board));

                            }
                        }
                        break;
                    case "LIMITED":
                        binding.typeText.setText("\u23F3");
                        binding.statusText.setText(Utils.getStringById(context, R.string.gnb_limited));
                        break;
                    default:
                        break;
                }
            }
        }

        /**
         * Throws if setListener was never called, so a listener must be set before rows can be
         * clicked.
         */
        private void handleItemClick(NotificationAdapter adapter, MyNotification today, ListMyNotificationItemBinding itemBinding, boolean[] dateCompare, int position, View view) {
            OnItemClickListener onnItemClickListener = adapter.listener;
            if (onnItemClickListener == null) {
                throw new IllegalStateException("onnItemClickListener");
            }

            ConstraintLayout clNotification = itemBinding.notificationLayout;

            onnItemClickListener.onItemClick(today, clNotification, dateCompare[0], position);
        }

        /**
         * Resets the views that the editor branch changes. Without this, a reused holder could
         * keep the avatar or header from a previous bind.
         */
        public void bindDefault(MyNotification today) {
            ListMyNotificationItemBinding itemBinding = binding;
            itemBinding.middleDivider.setVisibility(View.VISIBLE);
            itemBinding.bottomDivider.setVisibility(View.GONE);
            itemBinding.headerLayout.setVisibility(View.GONE);
            TextView contentText = itemBinding.titleText;
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(today.getContent());
            itemBinding.avatarImage.setVisibility(View.GONE);
            itemBinding.thumbnailImage.setVisibility(View.GONE);
        }
    }

    public final class PreviousTitleHolder extends RecyclerView.ViewHolder {

        private final NotificationTitleBinding binding;

        public PreviousTitleHolder(NotificationTitleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @SuppressLint("SetTextI18n")
        public void bind() {
            binding.titleText.setText(Utils.getStringById(context, R.string.previous));
        }
    }

    /**
     * Throws when setUiMyNotification was never called. Callers must still null-check get(), since
     * the referent may have been collected.
     */
    public final WeakReference<UIMyNotification> getUiMyNotification() {
        WeakReference<UIMyNotification> weakReference = uiMyNotification;
        if (weakReference != null) {
            return weakReference;
        }
        throw new IllegalStateException("uiMyNotification");
    }

    public final void setUiMyNotification(WeakReference<UIMyNotification> uiMyNotification) {
        this.uiMyNotification = uiMyNotification;
    }

    /**
     * WeakReference for UIMyNotification
     */
    public WeakReference<UIMyNotification> uiMyNotification;

    public final class PreviousHolder extends RecyclerView.ViewHolder {

        private final ListMyNotificationItemBinding binding;
        /**
         * This is the adapter position of the final row, which is the only one that shows the
         * footer.
         */
        private int lastItemPosition;

        public PreviousHolder(ListMyNotificationItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public final int getLastItemPosition() {
            return this.lastItemPosition;
        }

        @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
        public void bind(MyNotification previous, int position, ArrayList<MyNotification> previousList, String lastCallDate, int selectedPosition, boolean showRead) {
            if (previous.getId() == 0) {
                previousList.removeAll(previousList);
            } else {
                binding.linkText.setText(previous.getTitle());
                binding.titleText.setText(previous.getContent());

                if ("SS_CLIKE".equals(previous.getAlarmCategory()) || "SS_CPICK".equals(previous.getAlarmCategory())) {
                    if ("editor".equals(previous.getSenderGrade())) {
                        binding.middleDivider.setVisibility(View.GONE);
                        binding.bottomDivider.setVisibility(View.VISIBLE);

                        // If senderImageUrl is not empty then show this, otherwise show this default image
                        if (previous.getSenderImageUrl().length() > 0) {
                            binding.avatarImage.setVisibility(View.VISIBLE);
                            binding.thumbnailImage.setVisibility(View.GONE);

                            FwGlide.loadImage(context, previous.getSenderImageUrl(), binding.avatarImage, FwGlide.ImageType.profileImage);
                        } else {
                            binding.avatarImage.setVisibility(View.GONE);
                            binding.thumbnailImage.setVisibility(View.VISIBLE);
                        }

                        List<String> splitText = previous.getContent() == null ? null : StringsKt.split(previous.getContent(), new String[]{"님이 "}, false, 0);
                        String contentValue = splitText != null && splitText.size() >= 2 ? splitText.get(1) : "";
                        String stringToDisplay = String.format(Utils.getStringById(context, R.string.my_notification_content_editor), previous.getSenderName(), contentValue);

                        binding.headerLayout.setVisibility(View.VISIBLE);
                        binding.titleText.setVisibility(View.GONE);
                        binding.timeText.setText(stringToDisplay);
                    } else {
                        bindDefault(previous);
                    }
                } else {
                    bindDefault(previous);
                }

                Date date = Utils.parseDateWithFallback(previous.getModified(), Optional.empty());
                binding.actionText.setText(Utils.getTimeAgo(context, date).toString());
            }
            binding.actionLayout.setVisibility(View.GONE);
            binding.topDivider.setVisibility(View.GONE);

            // This works like the today holder, but without the isEnabled condition. A new row
            // gets the highlight unless showRead is set.
            final boolean[] dateCompare = {false};
            int color = R.color.white;
            if (lastCallDate.length() > 0 && previous.getModified().length() > 0) {
                Calendar lastCall = Utils.toCalendar(Utils.parseDateWithFallback(lastCallDate, Optional.empty()));
                Calendar modifiedDate = Utils.toCalendar(Utils.parseDateWithFallback(previous.getModified(), Optional.empty()));
                dateCompare[0] = modifiedDate.after(lastCall);
                if (dateCompare[0] && !showRead) {
                    color = R.color.light_red;
                }
                ConstraintLayout constraintLayout = binding.notificationLayout;
                constraintLayout.setBackgroundResource(color);
            } else {
                ConstraintLayout constraintLayout = binding.notificationLayout;
                constraintLayout.setBackgroundResource(color);
            }

            binding.notificationLayout.setOnClickListener(view -> handleItemClick(NotificationAdapter.this, previous, binding, dateCompare, position, view));

            // Both lists non-empty: last position = today + previous + 2 - 1. For example, 3 today
            // and 5 previous give 9, the last of 10 rows.
            if (NotificationAdapter.this.todayList.size() != 0 && previousList.size() != 0) {
                setLastItemPosition(NotificationAdapter.this.todayList.size() + previousList.size() + 2 - 1);
            } else if (NotificationAdapter.this.todayList.size() != 0 || previousList.size() == 0) {
                if (NotificationAdapter.this.todayList.size() != 0 && previousList.size() == 0) {
                    // With previous empty, this is today + 2, the single empty previous row. For
                    // example, 3 today items give position 5.
                    setLastItemPosition(NotificationAdapter.this.todayList.size() + 2);
                }
            } else {
                // With today empty, its placeholder row counts as 1. For example, 5 previous items
                // give 5 + 1 + 2 - 1 = 7.
                setLastItemPosition((previousList.size() + 1) + 2 - 1);
            }

            if (position == getLastItemPosition()) {
                binding.footerLayout.setVisibility(View.VISIBLE);
            } else {
                binding.footerLayout.setVisibility(View.GONE);
            }

            // After the placeholder cleared the list, this shows the empty body in place of the
            // notification layout.
            if (previousList.isEmpty() || previousList.size() == 0) {
                // Show the empty view
                binding.notificationLayout.setVisibility(View.GONE);
                binding.bodyLayout.setVisibility(View.VISIBLE);
            } else {
                binding.notificationLayout.setVisibility(View.VISIBLE);
                binding.bodyLayout.setVisibility(View.GONE);

                switch (previous.getAlarmGroup()) {
                    case "NOTICE":
                        binding.typeText.setText("\uD83D\uDCE2");
                        binding.statusText.setText(Utils.getStringById(context, R.string.ssoldot));
                        break;
                    case "SYVEVIO":
                        binding.typeText.setText("\uD83D\uDCF0");
                        if ("SS_CREPLY".equals(previous.getAlarmCategory()) || "SS_CPICK".equals(previous.getAlarmCategory()) || "SS_CLIKE".equals(previous.getAlarmCategory())) {
                            binding.statusText.setText(Utils.getStringById(context, R.string.syvevio_comment));
                        } else {
                            binding.statusText.setText(Utils.getStringById(context, R.string.gnb_syvevio));
                        }
                        break;
                    case "NEWS":
                        binding.typeText.setText("\uD83D\uDC40");
                        if ("NE_CREPLY".equals(previous.getAlarmCategory())) {
                            binding.statusText.setText(Utils.getStringById(context, R.string.news_comment));
                        } else {
                            binding.statusText.setText(Utils.getStringById(context, R.string.gnb_news));
                        }
                        break;
                    case "ITEMS":
                        binding.typeText.setText("\uD83D\uDDC4\uFE0F");
                        if ("ITEM_CREPLY".equals(previous.getAlarmCategory())) {
                            binding.statusText.setText(Utils.getStringById(context, R.string.item_comment));
                        } else {
                            binding.statusText.setText(Utils.getStringById(context, R.string.item));
                        }
                        break;
                    case "SOCIETY":
                        binding.typeText.setText("\uD83D\uDC8E");
                        binding.statusText.setText(Utils.getStringById(context, R.string.society));
                        break;
                    case "BOARD":
                        if ("BO_NOTICE".equals(previous.getAlarmCategory())) {
                            binding.typeText.setText("\uD83D\uDCE2");
                            binding.statusText.setText(Utils.getStringById(context, R.string.brand_notice));
                        } else {
                            binding.typeText.setText("\uD83D\uDCAC");
                            if ("BO_REPLY".equals(previous.getAlarmCategory()) || "BO_CREPLY".equals(previous.getAlarmCategory()) || "BO_CLIKE".equals(previous.getAlarmCategory())) {
                                binding.statusText.setText(Utils.getStringById(context, R.string.community_comment));
                            } else {
                                binding.statusText.setText(Utils.getStringById(context, R.string.gnb_board));
                            }
                        }
                        break;
                    case "LIMITED":
                        binding.typeText.setText("\u23F3");
                        binding.statusText.setText(Utils.getStringById(context, R.string.gnb_limited));
                        break;
                    default:
                        break;
                }
            }
        }

        private void handleItemClick(NotificationAdapter adapter, MyNotification previous, ListMyNotificationItemBinding itemBinding, boolean[] dateCompare, int position, View view) {
            OnItemClickListener onnItemClickListener = adapter.listener;
            if (onnItemClickListener == null) {
                throw new IllegalStateException("onnItemClickListener");
            }

            ConstraintLayout clNotification = itemBinding.notificationLayout;

            onnItemClickListener.onItemClick(previous, clNotification, dateCompare[0], position);
        }

        public void bindDefault(MyNotification previous) {
            ListMyNotificationItemBinding itemBinding = binding;
            itemBinding.middleDivider.setVisibility(View.VISIBLE);
            itemBinding.bottomDivider.setVisibility(View.GONE);
            itemBinding.headerLayout.setVisibility(View.GONE);
            TextView contentText = itemBinding.titleText;
            contentText.setVisibility(View.VISIBLE);
            contentText.setText(previous.getContent());
            itemBinding.avatarImage.setVisibility(View.GONE);
            itemBinding.thumbnailImage.setVisibility(View.GONE);
        }

        public final void setLastItemPosition(int lastItemPosition) {
            this.lastItemPosition = lastItemPosition;
        }
    }

    /**
     * This must be called before any row is clicked, or the click handlers throw.
     */
    public final void setListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;
    }

    public static final class Companion {
        private Companion() {}
    }

}
