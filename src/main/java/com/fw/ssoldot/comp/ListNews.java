/*
 * Shows a scrolling list of EventNode rows, preceded by a header row showing a total count when
 * clipEnabled is set. Each row shows either a strip of tag images or a background image, a title
 * that may wrap to two lines, and a release status that can run a live countdown updated every
 * second. Taps become ListEvent objects, chosen by the tapped view's tag, and go to the listener.
 * Binding a row near the end asks the search or calendar screen, held through weak references, for
 * the next page, which the caller then appends with addItems.
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ScrollableRecyclerView;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.detail.UICalendarDetail;
import com.fw.ssoldot.view.search.UISearchBrand;
import com.makeramen.roundedimageview.RoundedImageView;

import app.analytics.ResultCallback;
import app.common.ImageUtils;
import app.constants.DateDisplayFormat;
import app.constants.EventStatus;
import app.data.ListAction;
import app.data.ListEvent;
import app.databinding.CountBinding;
import app.databinding.CompSideListNewsBinding;
import model.EventNode;

import java.lang.ref.WeakReference;
import java.util.Date;
import java.util.List;
import java.util.stream.IntStream;

public class ListNews extends ScrollableRecyclerView<EventNode> {
	
	/**
	 * onBindViewHolder checks searchBrand first and falls back to calendarDetail only when
	 * searchBrand is null, so the screen that owns the list sets one of the two.
	 */
	public WeakReference<UISearchBrand> searchBrand;
	public WeakReference<UICalendarDetail> calendarDetail;
	
	private NewsAdapter adapter;
	/**
	 * Kept here rather than only in the header binding, so a header bound later by the adapter
	 * still shows the latest value passed to setTotalCount.
	 */
	private int totalCount = 0;
	
	public boolean topLoadable = false;
	public boolean bottomLoadable = false;
	
	public ListNews(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	private class NewsViewHolder extends ViewHolder {
		private final CompSideListNewsBinding binding;
		
		/**
		 * Non-null while this row runs a countdown; updateStatus cancels any running timer before
		 * deciding again, so two timers never write to the same date view.
		 */
		private CountDownTimer countDownTimer;
		private EventNode node;
		
		private NewsViewHolder(CompSideListNewsBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
		
		private void onItemClick(EventNode eventNode, View view) {
			handleItemAction(view.getTag().toString(), eventNode);
		}
		
		/**
		 * Available width is the screen width minus 16dp on each side; the title is measured at
		 * 18sp, and a wider title makes bind use two lines.
		 */
		private boolean isTitleTooWide(String str) {
			final var screenWidth = Utils.getScreenSize(context)[0] - Utils.dpToPx(context, 16) * 2;
			
			final var paint = new Paint();
			paint.setTextSize(Utils.spToPx(context, 18));
			final var txtBounds = new Rect();
			paint.getTextBounds(str, 0, str.length(), txtBounds);
			
			return screenWidth < txtBounds.width();
		}
		
		/**
		 * Rebuilds infoLayout from scratch on every bind, because recycled rows still hold the
		 * previous item's image views.
		 */
		private void bindImages(List<String> tags) {
			binding.infoLayout.removeAllViews();
			final var screenWidth = context.getResources().getDisplayMetrics().widthPixels;
			final var margin = Utils.dpToPx(context, 8);
			final var visibleMargin = Utils.dpToPx(context, 16);
			final var imageHeight = Utils.dpToPx(context, 160);
			
			// Zero or one tag gives a single image spanning the width between the 16dp side
			// margins.
			if (tags.size() < 2) {
				final var imageWidth = screenWidth - visibleMargin * 2;
				
				final var params = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
				params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
				
				final var mImg = new RoundedImageView(context);
				mImg.setLayoutParams(params);
				mImg.setCornerRadius(Utils.dpToPx(context, 5));
				
				// An empty tag list still gets a pale gray bitmap of the same size, so rows keep
				// the same height with or without images.
				if (tags.size() == 0) {
					mImg.setImageBitmap(ImageUtils.createSolidBitmap(imageWidth, imageHeight
							, Utils.getColorResId(context, "pale_gray")));
				} else {
					FwGlide.loadImage(context, tags.get(0), mImg, FwGlide.ImageType.calendarEvent);
				}
				
				binding.infoLayout.addView(mImg);
			} else {
				// Two images share the width left after both side margins and one 8dp gap; if 8dp
				// is 24px on a 1080px screen, each is (1080 - 24 - 96) / 2 = 480px.
				final var imageWidth = (screenWidth - margin - visibleMargin * 2) / 2;
				
				for (var i = 0; i < tags.size(); i ++) {
					// An 8dp spacer goes before every image except the first, so n images get n -
					// 1 gaps.
					if (i != 0) {
						final var mArea = new View(context);
						mArea.setLayoutParams(new LinearLayout.LayoutParams(margin, LinearLayout.LayoutParams.MATCH_PARENT));
						binding.infoLayout.addView(mArea);
					}
					
					final var params = new RelativeLayout.LayoutParams(imageWidth, imageHeight);
					params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
					
					final var mImg = new RoundedImageView(context);
					mImg.setLayoutParams(params);
					mImg.setCornerRadius(Utils.dpToPx(context, 5));
					
					FwGlide.loadImage(context, tags.get(i), mImg, FwGlide.ImageType.calendarEvent);
					
					binding.infoLayout.addView(mImg);
				}
			}
		}
		
		private void updateStatus() {
			if (countDownTimer != null) {
				countDownTimer.cancel();
				countDownTimer = null;
			}
			
			// The status depends on rumor flag, release date and date style; its color is applied
			// in every case, and its text only when it is not a countdown.
			final var status = Utils.getReleaseStatus(node.isRumor(), node.getDDay().orElse(null), node.getDateStyle());
			binding.dateView.setTextColor(Utils.getColorResId(context, status.color));
			
			if (status != EventStatus.COUNTDOWN) {
				binding.dateView.setText(status.text);
			} else if (node.getDDay().isPresent()) {
				startCountdown(node.getDDay().get(), node.getDateStyle());
			}
		}
		
		private void startCountdown(Date dDay, DateDisplayFormat style) {
			// withoutTime format: 23 hours 59 minutes 59 seconds
			final var dDayCount = dDay.getTime() + (DateDisplayFormat.withoutTime == style ? 86399000 : 0);
			// Runs until the release instant, ticking each second; if that instant has already
			// passed, the framework timer goes straight to onFinish.
			countDownTimer = new CountDownTimer(dDayCount - System.currentTimeMillis(), 1000) {
				// Remembers the last text shown so setText is skipped on ticks where the formatted
				// value has not changed.
				String lastText = "";
				
				@Override
				public void onFinish() {
					// Clears the reference before updateStatus, which then shows the status that
					// applies once the countdown is over.
					countDownTimer = null;
					updateStatus();
				}
				
				@Override
				public void onTick(long millisUntilFinished) {
					final var text = Utils.formatDday(millisUntilFinished, style);
					if (! lastText.equals(text)) {
						binding.dateView.setText(text);
						lastText = text;
					}
				}
			}.start();
		}
		
		public void bind(EventNode eventNode) {
			node = eventNode;
			
			// The same listener serves every clickable view in the row; the view's tag decides the
			// action in handleItemAction.
			binding.setClickListener(view -> onItemClick(eventNode, view));
			
			// A non-null tag list, even an empty one, picks the image strip; only a null list
			// picks the background image.
			if (eventNode.getTags() != null) {
				binding.infoLayout.setVisibility(View.VISIBLE);
				binding.releaseContainer.setVisibility(View.GONE);
				bindImages(eventNode.getTags());
			} else {
				binding.infoLayout.setVisibility(View.GONE);
				binding.releaseContainer.setVisibility(View.VISIBLE);
				FwGlide.loadImage(context, eventNode.getImageUrl(), binding.backgroundImage, FwGlide.ImageType.eventBg);
			}
			
			var title = Utils.replaceXWithMultiply(eventNode.getTitle());
			int nLines;
			// For a too-wide title containing " × ", a newline goes after the trailing space, so
			// "A × B" becomes "A × " then "B" on the next line. Two lines are set even when there
			// is no such separator.
			if (isTitleTooWide(title)) {
				if (title.contains(" × "))
					title = new StringBuilder(title).insert
							(title.indexOf(" × ") + 3, "\n").substring(0);
				
				nLines = 2;
			} else {
				nLines = 1;
			}
			binding.setCount(nLines);
			binding.setPlace(title);
			binding.setPrice(eventNode.getSubtitle());
			binding.setDate(eventNode.getDetailTitle());
			binding.setTitle(eventNode.getCommentCountText());
			binding.titleView.setText(Utils.formatCountShort(eventNode.getAlarmCount()));
			binding.titleView.setSelected(eventNode.isMyAlarm());
			binding.executePendingBindings();
		}
		
		/**
		 * Flips the node's own alarm state before redrawing, so it has to run exactly once per
		 * alarm change.
		 */
		void refreshCount() {
			node.toggleMyAlarm();
			binding.titleView.setText(Utils.formatCountShort(node.getAlarmCount()));
			binding.titleView.setSelected(node.isMyAlarm());
			binding.executePendingBindings();
		}
	}
	
	protected class HeaderViewHolder extends ViewHolder {
		private final CountBinding binding;
		
		private HeaderViewHolder(CountBinding binding) {
			super(binding.getRoot());
			this.binding = binding;
		}
		
		public void bindHeader() {
			binding.setCount(totalCount);
			binding.executePendingBindings();
		}
	}
	
	private class NewsAdapter extends Adapter<ViewHolder> {
		@Override public int getItemCount() {
			// The header, when enabled, takes adapter position 0, so item i sits at position i +
			// 1.
			return items.size() + (clipEnabled ? 1 : 0);
		}
		
		@Override public int getItemViewType(int position) {
			return clipEnabled && position == 0 ? 0 : 1;
		}
		
		@Override public void onBindViewHolder(ViewHolder holder, int position) {
			// Adapter position converted to an index into items; only used for rows, since the
			// header has no item.
			final var pos = clipEnabled ? position - 1 : position;
			
			if (holder instanceof HeaderViewHolder) {
				((HeaderViewHolder) holder).bindHeader();
			} else if (holder instanceof NewsViewHolder) {
				((NewsViewHolder) holder).bind(items.get(pos));
				
				// The check compares the adapter position, not pos; with 30 items search paging
				// fires when position 20 is bound, and again each time that row is rebound.
				if (searchBrand != null) {
					// 검색 화면: 끝에서 10번째 위치에서 다음 페이지를 불러온다.
					if (items.size() - 10 == position && searchBrand.get() != null)
						searchBrand.get().loadMoreEvents();
				} else {
					// 캘린더 상세: 끝에서 3번째 위치에서 다음 페이지를 불러온다.
					if (items.size() - 3 == position && calendarDetail.get() != null)
						calendarDetail.get().loadPendingPage();
				}
			}
		}
		
		@NonNull @Override public ViewHolder
		onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
			// View type 0 is produced only for the header position, so every other value builds a
			// news row.
			return viewType != 0
					? new NewsViewHolder(DataBindingUtil.inflate(Utils.getLayoutInflater(parent),
					R.layout.comp_side_list_news, parent, false))
					: new HeaderViewHolder(DataBindingUtil.inflate(Utils.getLayoutInflater(parent),
					R.layout.comp_search_news_header, parent, false));
		}
		
		/**
		 * Stops the countdown so a recycled row does not keep writing into a view that is about to
		 * show another item.
		 */
		@Override public void onViewRecycled(@NonNull ViewHolder holder) {
			super.onViewRecycled(holder);
			if (holder instanceof NewsViewHolder) {
				final var newsHolder = (NewsViewHolder) holder;
				if (newsHolder.countDownTimer != null) {
					newsHolder.countDownTimer.cancel();
				}
			}
		}
		
		@Override
		public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
			super.onViewAttachedToWindow(holder);
			if (holder instanceof NewsViewHolder) {
				((NewsViewHolder) holder).updateStatus();
			}
		}
	}

	@Override
	protected void initAttributes(AttributeSet attrs) {
		super.initAttributes(attrs);
		// The adapter exists only after initAttributes runs; clearItems checks for null, while
		// addItems and refreshItem rely on it.
		adapter = new NewsAdapter();
		setAdapter(adapter);
	}
	
	public int getItemSize() { return items.size(); }
	
	/**
	 * A null list is ignored. Insert positions are shifted by one when the header row is present.
	 */
	public void addItems(List<EventNode> items,
								   boolean refresh) {
		if (items == null) return;
		if (refresh) clearItems();
		final var listSize = this.items.size();
		this.items.addAll(items);
		// Refresh clears first, so listSize is 0 and the new items start at item index 0.
		adapter.notifyItemRangeInserted(listSize + (clipEnabled ? 1 : 0), items.size());
	}

	public void clearItems() {
		if (this.items != null && adapter != null) {
			this.items.clear();
			adapter.notifyDataSetChanged();
		}
	}

	public void setLoadFlags(boolean topLoadable, boolean bottomLoadable) {
		this.topLoadable = topLoadable;
		this.bottomLoadable = bottomLoadable;
	}

	/**
	 * Only a row whose view holder is currently laid out is updated; if the matching item has no
	 * holder, the call changes nothing.
	 */
	public void refreshItem(String nodeKey) {
		if (items == null) return;
		final var pos = IntStream.range(0, items.size())
								 .filter(i -> isItemNamed(nodeKey, i)).findAny().orElse(-1);
		if (pos == - 1 || pos >= items.size()) return;
		// Item index converted back to adapter position by adding one when the header row is
		// present.
		final var holder = findViewHolderForAdapterPosition(clipEnabled ? pos + 1 : pos);
		if (holder instanceof NewsViewHolder) ((NewsViewHolder) holder).refreshCount();
	}
	
	private boolean isItemNamed(String nodeKey, int i) {
		return items.get(i).getNodeKey().equals(nodeKey);
	}
	
	/**
	 * Ignored without a header. A visible header is rebound at once; otherwise the stored value
	 * shows when the header is next bound.
	 */
	public void setTotalCount(int count) {
		if (! clipEnabled) return;
		totalCount = count;
		final var holder = findViewHolderForAdapterPosition(0);
		if (holder instanceof HeaderViewHolder) {
			((HeaderViewHolder) holder).bindHeader();
		}
	}
	
	/**
	 * Tags "item", "alarm", "share" and "comment" map to events; "comment" is a CLICK like "item"
	 * plus scroll set to true. Any other tag leaves e null, so nothing is sent.
	 */
	private void handleItemAction(String tag, EventNode node) {
		ListEvent e = null;
		switch (tag) {
			case "item": {
				e = new ListEvent(ListAction.CLICK);
				e.putExtra("id", node.getNodeKey());
				e.putExtra("type", node.getNodeType());
				break;
			}
			case "alarm": {
				e = new ListEvent(ListAction.ALARM);
				e.putExtra("id", node.getNodeKey());
				e.putExtra("alarm", node.isMyAlarm());
				break;
			}
			case "share": {
				e = new ListEvent(ListAction.SHARE);
				e.putExtra("url", node.getShareUrl());
				e.putExtra("label", node.getTitle() + " - " + node.getSubtitle());
				break;
			}
			case "comment": {
				e = new ListEvent(ListAction.CLICK);
				e.putExtra("id", node.getNodeKey());
				e.putExtra("type", node.getNodeType());
				e.putExtra("scroll", true);
				break;
			}
		}
		if (listener != null && e != null) {
			listener.onResult(e);
		}
	}

	public static void bindListener(ListNews list, ResultCallback<ListEvent> listener) {
		list.setListener(listener);
	}
}
