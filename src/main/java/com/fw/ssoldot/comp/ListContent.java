/*
 * Shows content cards with a background image, a title that can wrap to two lines, a subtitle,
 * detail text, a comment count, an alarm count, and a label that shows either a status or a live
 * countdown. Each tap on a tagged view goes through handleAction, which turns the view's tag into
 * a ListEvent for the listener. The adapter takes the dDay entry for each position from dDayInfo
 * and passes it to the holder. updateDDay turns that entry into a status and, for countdowns, a
 * one-second CountDownTimer that runs while the row is attached and is cancelled when it detaches.
 * The update methods let callers change a visible row's like or comment state without rebinding
 * it.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ScrollableRecyclerView;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;

import java.util.Date;
import java.util.List;
import java.util.Optional;

import app.analytics.ResultCallback;
import app.constants.DateDisplayFormat;
import app.constants.EventStatus;
import app.data.Event;
import app.data.ListAction;
import app.data.ListEvent;
import app.databinding.CompSideListNewsBinding;
import app.model2.Content;
import model.EventDate;

public class ListContent extends ScrollableRecyclerView<Content> {
	private ContentAdapter adapter;
	/**
	 * Indexed by adapter position. It must be set through setDDayInfo before the first bind,
	 * because onBindViewHolder reads it for every row.
	 */
	private JsonNode dDayInfo;
	/**
	 * Shared by all holders: each updateDDay call overwrites this field and lastDate with the
	 * values of the row it is evaluating.
	 */
	private DateDisplayFormat dateMode = DateDisplayFormat.withoutDate;
	private Date lastDate;

	public ListContent(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	private void handleAction(String action, Content item, int position) {
		ListEvent event = null;

		// Tags other than these five leave event null, so the tap is dropped.
		switch (action) {
			case "alarm":
				event = new ListEvent(ListAction.ALARM);
				event.putExtra("id", item.getId());
				event.putExtra("type", item.getType());
				event.putExtra("myAlarm", item.isMyAlarm());
				event.putExtra("position", position);
				break;
			case "like":
				event = new ListEvent(ListAction.LIKE);
				event.putExtra("id", item.getId());
				event.putExtra("type", item.getType());
				event.putExtra("myLike", item.isMyAlarm());
				event.putExtra("position", position);
				break;
			case "share":
				event = new ListEvent(ListAction.SHARE);
				event.putExtra("url", item.getShareUrl());
				// The share label joins the title and subtitle with " - ", for example "Title -
				// Subtitle".
				event.putExtra("label", item.getTitle() + " - " + item.getSubtitle());
				break;
			case "item":
				event = new ListEvent(ListAction.CLICK);
				event.putExtra("id", item.getId());
				event.putExtra("position", position);
				event.putExtra("type", item.getType());
				break;
			case "comment":
				event = new ListEvent(ListAction.COMMENT);
				event.putExtra("id", item.getId());
				event.putExtra("type", item.getType());
				event.putExtra("position", position);
				event.putExtra("scroll", true);
				break;
		}

		if (listener == null || event == null) return;
		listener.onResult(event);
	}

	/**
	 * Returns true when the text, measured at 18sp, is wider than the screen minus 16dp on each
	 * side. Example: on a 1080px screen where 16dp is 48px, 984px remain, so a title that measures
	 * 1000px counts as too long.
	 */
	private boolean isTextTooLong(String text) {
		int[] screenSize = Utils.getScreenSize(context);
		int screenWidth = screenSize[0];

		int margin = Utils.dpToPx(context, 16);
		int availableSpace = screenWidth - 2 * margin;

		// Paint 객체 생성 및 텍스트 크기 설정
		Paint textPaint = new Paint();
		textPaint.setTextSize(Utils.spToPx(context, 18));

		// 텍스트 bounding box 계산
		Rect bounds = new Rect();
		textPaint.getTextBounds(text, 0, text.length(), bounds);

		int textWidth = bounds.width();

		return availableSpace < textWidth;
	}

	public static void bindListener(ListContent list, ResultCallback<ListEvent> callback) {
		list.setListener(callback);
	}

	@Override
	protected void initAttributes(AttributeSet attrs) {
		super.initAttributes(attrs);
		adapter = new ContentAdapter();
		adapter.setHasStableIds(true);

		setAdapter(adapter);

		Utils.dpToPx(context, 60);
	}

	public void appendContents(List<Content> contents, boolean clearFirst) {
		if (contents == null) {
			return;
		}

		if (clearFirst) {
			clearContents();
		}

		// Example: with 10 cards, appending 4 notifies positions 10 to 13. After clearFirst, the
		// range starts at 0.
		int startPosition = items.size();
		items.addAll(contents);

		adapter.notifyItemRangeInserted(startPosition, contents.size());
	}

	public void setDDayInfo(JsonNode dDayInfo) {
		this.dDayInfo = dDayInfo;
	}

	public void clearContents() {
		if (items != null && adapter != null) {
			items.clear();
			adapter.notifyDataSetChanged();
		}
	}

	public void updateLikeState(int position, boolean liked, int count) {
		// Returns null when no laid-out holder exists at that position. The instanceof check then
		// skips the update.
		ContentHolder holder = (ContentHolder) findViewHolderForAdapterPosition(position);

		if (holder instanceof ContentHolder) {
			holder.updateLike(liked, count);
		}
	}

	public void updateCommentCount(int position, int count) {
		ContentHolder holder = (ContentHolder) findViewHolderForAdapterPosition(position);

		if (holder instanceof ContentHolder) {
			holder.updateCommentCount(count);
		}
	}

	public void refreshItem(int position) {
		if (items == null || items.size() == 0) {
			// A null or empty list returns early, before any holder lookup.
			return;
		}

		RecyclerView.ViewHolder holder = findViewHolderForLayoutPosition(position);

		// Toggles the alarm on the Content object itself, so the new count and state are still
		// there when the row is rebound.
		if (holder instanceof ContentHolder) {
			((ContentHolder) holder).refreshLike();
		}
	}

	public void peekHolder(int position) {
		if (items == null || items.size() == 0) {
			return;
		}

		RecyclerView.ViewHolder holder = findViewHolderForLayoutPosition(position);
	}

	private class ContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		@Override
		public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
			super.onViewDetachedFromWindow(holder);

			// Cancelling on detach stops ticks from writing to a row that is off screen.
			// onViewAttachedToWindow starts the timer again through updateDDay.
			if (holder instanceof ContentHolder) {
				if (((ContentHolder) holder).timer != null) {
					((ContentHolder) holder).timer.cancel();
				}
			}
		}

		@Override
		public int getItemCount() {
			return items.size();
		}

		@Override
		public long getItemId(int position) {
			return items.get(position).getId();
		}

		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
			// Passes only the "dDay" child of the position's entry. A missing entry passes null.
			JsonNode eventDate = dDayInfo.get(position) != null ? dDayInfo.get(position).get("dDay") : null;
			if (holder instanceof ContentHolder) {
				((ContentHolder) holder).bind(items.get(position), eventDate, position);
			}
		}

		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new ContentHolder(DataBindingUtil.inflate(Utils.getLayoutInflater(parent), R.layout.comp_side_list_news, parent, false));
		}

		@Override
		public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
			super.onViewAttachedToWindow(holder);

			if (holder instanceof ContentHolder) {
				((ContentHolder) holder).updateDDay();
			}
		}
	}

	protected class ContentHolder extends RecyclerView.ViewHolder {
		private final CompSideListNewsBinding binding;
		private Content content;
		private CountDownTimer timer;
		private JsonNode dDayInfo;

		private ContentHolder(CompSideListNewsBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}

		private void onActionClick(Content content, int position, View v) {
			String tag = v.getTag().toString();
			handleAction(tag, content, position);
		}

		private void startCountdown(Date endDate) {
			startTimer(endDate, dateMode);
		}

		/**
		 * Cancels and clears any running timer before re-evaluating the status.
		 */
		private void updateDDay() {
			// Cancelling first keeps a rebound or reattached holder from running two timers on the
			// same dateView.
			if (timer != null) {
				timer.cancel();
				timer = null;
			}

			EventDate eventDate = new EventDate(dDayInfo);
			lastDate = eventDate.toDate();
			Optional<Date> endDate = Optional.ofNullable(lastDate);
			dateMode = eventDate.getDateType();

			// endDate is empty when EventDate yields no date, and getReleaseStatus then receives
			// null.
			EventStatus eventStatus = Utils.getReleaseStatus(content.isRumor(), endDate.orElse(null), dateMode);

			// Set color and text based on status
			binding.dateView.setTextColor(Utils.getColorResId(context, eventStatus.color));

			if (eventStatus != EventStatus.COUNTDOWN) {
				binding.dateView.setText(eventStatus.text);
			}
			else {
				// When there is no end date, a COUNTDOWN status starts no timer, and the label
				// keeps its earlier text.
				endDate.ifPresent(this::startCountdown);
			}
		}

		private void startTimer(Date endDate, DateDisplayFormat mode) {
			// In withoutTime mode the target moves 86,399,000 ms (23h59m59s) later, so an end date
			// at 00:00 counts down to 23:59:59 of that day.
			long offset = (DateDisplayFormat.withoutTime == mode) ? 86399_000 : 0;
			long duration = endDate.getTime() + offset - System.currentTimeMillis();

			timer = new CountDownTimer(duration, 1000) {
				// Cached per timer, so the view is rewritten only when the formatted text changes,
				// not on every one-second tick.
				String lastDday = "";
				@Override
				public void onTick(long millisUntilFinished) {
					String nextDday = Utils.formatDday(millisUntilFinished, mode);
					if (!lastDday.equals(nextDday)) {
						binding.dateView.setText(nextDday);
						lastDday = nextDday;
					}
				}

				@Override
				public void onFinish() {
					// Clears the field before updateDDay, so that call does not try to cancel the
					// timer that just finished. It then re-evaluates the status for the label.
					timer = null;
					updateDDay();
				}
			}.start();
		}

		public void bind(Content item, JsonNode dDay, int position) {
			content = item;
			dDayInfo = dDay;

			binding.setClickListener(v -> onActionClick(item, position, v));

			String imgUrl = "";
			if(item.getBackgroundImage().size() > 0) {
				imgUrl = item.getBackgroundImage().get(0);
			}

			// Only a non-empty URL gets the type parameter.
			if (!imgUrl.equals("")) {
				imgUrl += "?type=L";
			}

			if (!imgUrl.equals("")) {
				binding.infoLayout.setVisibility(View.GONE);
				binding.releaseContainer.setVisibility(View.VISIBLE);
				FwGlide.loadImage(context, imgUrl, binding.backgroundImage, FwGlide.ImageType.eventBg);
				// In bind, the status label is set up only for rows with a background image. Every
				// row also runs updateDDay when it is attached to the window.
				updateDDay();
			}
			else {
				binding.infoLayout.setVisibility(View.GONE);
				binding.releaseContainer.setVisibility(View.VISIBLE);
				binding.backgroundImage.setBackgroundColor(Utils.getColorResId(context, "limited_dark_gray"));
			}

			// Process data
			String parsedTitle = Utils.replaceXWithMultiply(item.getTitle());
			int count = 1;
			// Splits after " × ". For "A × B", indexOf returns 1, so the newline goes in at index
			// 4, giving "A × " and then "B". count becomes 2 whenever the title is too long, even
			// without a ×.
			if(isTextTooLong(parsedTitle)) {
				if(parsedTitle.contains(" × ")) {
					StringBuilder sb = new StringBuilder(parsedTitle);
					sb.insert(parsedTitle.indexOf(" × ") + 3, "\n");
					parsedTitle = sb.substring(0);
				}
				count = 2;
			}

			// Bind data
			binding.setCount(count);
			binding.setPlace(parsedTitle);
			binding.setPrice(item.getSubtitle());
			binding.setDate(item.getDetailTitle());
			binding.setTitle(item.getCommentCountText());    // 댓글용

			// Set up like button
			int likeCount = item.getAlarmCount();
			binding.titleView.setText(Utils.formatCountShort(likeCount));
			binding.titleView.setSelected(item.isMyAlarm());
			binding.setPlace(item.getTitle());

			binding.executePendingBindings();
		}

		void updateLike(boolean like, int count) {
			binding.titleView.setText(Utils.formatCountShort(count));
			binding.titleView.setSelected(like);
			binding.executePendingBindings();
		}

		void updateCommentCount(int count) {
			// Shows the plain number, whereas bind uses the content's comment-count text.
			binding.setTitle(String.valueOf(count));
			binding.executePendingBindings();
		}

		void refreshLike() {
			content.toggleAlarm();

			int likeCount = content.getAlarmCount();
			binding.titleView.setText(Utils.formatCountShort(likeCount));
			binding.titleView.setSelected(content.isMyAlarm());

			binding.executePendingBindings();
		}
	}
}
