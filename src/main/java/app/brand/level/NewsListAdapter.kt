/*
 * Shows release news rows in a RecyclerView, each with a thumbnail, text fields, alarm and comment
 * counts, and a live date countdown. setItems only appends and clear only empties, so refresh()
 * must follow either to update the screen. The position-based update methods reach the on-screen
 * holder through the RecyclerView kept between attach and detach; rows that are off screen are
 * left alone. The three click listeners and the fragment reference are lateinit and must be set
 * before rows are clicked or the list is scrolled near its end.
 */
package app.brand.level

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.brand2.BrandNewsFragment
import app.common.ThrottledClickListener
import app.constants.DateDisplayFormat
import app.constants.EventStatus
import app.databinding.BrandNewsItemBinding
import app.model2.News
import com.bumptech.glide.Glide
import com.fw.ssoldot.utils.FwGlide
import com.fw.ssoldot.utils.Utils
import app.adapter.NewsAdapterModel
import app.adapter.NewsAdapterView
import model.EventDate
import java.lang.ref.WeakReference
import java.util.Date
import java.util.Optional

/**
 * 출시일 소식 전용 RecyclerView Adapter
 */
class NewsListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), NewsAdapterView, NewsAdapterModel {

    /**
     * Set in onAttachedToRecyclerView and cleared on detach; while null, the position-based
     * updates do nothing.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Held weakly: once the fragment is gone, get() returns null and loadMore is skipped.
     */
    lateinit var brandNewsTabFragment: WeakReference<BrandNewsFragment>
    private lateinit var onItemClickListener: OnItemClickListener
    private lateinit var onCommentClickListener: OnCommentClickListener
    private lateinit var onAlarmClickListener: OnAlarmClickListener
    private val items: MutableList<News> = ArrayList()

    /**
     * Assigned on the first onCreateViewHolder; holders read it in bind, so it is always set
     * before it is used.
     */
    private lateinit var context: Context

    init {
        // Ids equal positions (see getItemId), so a row's id changes if items before it are
        // removed or inserted.
        setHasStableIds(true)
    }

    /**
     * The holder writes the new state into the News object it was bound with, which is the same
     * object held in items.
     */
    fun updateAlarmState(position: Int, isAlarm: Boolean, count: Int) {
        recyclerView?.let { rv ->
            (rv.findViewHolderForAdapterPosition(position) as? ItemViewHolder)?.updateAlarm(isAlarm, count)
        }
    }

    fun updateCommentCount(position: Int, count: Int) {
        recyclerView?.let { rv ->
            (rv.findViewHolderForAdapterPosition(position) as? ItemViewHolder)?.updateCommentCount(count)
        }
    }

    fun setOnAlarmClickListener(listener: OnAlarmClickListener) {
        onAlarmClickListener = listener
    }

    fun setOnCommentClickListener(listener: OnCommentClickListener) {
        onCommentClickListener = listener
    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    /**
     * refreshItem toggles the News object passed in here, not the one the holder was bound with.
     */
    override fun updateItem(item: News, position: Int) {
        recyclerView?.let { rv ->
            (rv.findViewHolderForAdapterPosition(position) as? ItemViewHolder)?.refreshItem(item)
        }
    }

    override fun refresh() {
        notifyDataSetChanged()
    }

    /**
     * Appends rather than replaces; call clear first to swap the whole list.
     */
    override fun setItems(items: List<News>) {
        this.items.addAll(items)
    }

    override fun clear() {
        items.clear()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long = position.toLong()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            // Binding stores a reference to the list element, so later holder updates change items
            // too.
            holder.bind(items[position], position)

            // Ask the fragment for more items when the list nears its end
            if ((if (items.size == 0) 0 else items.size - 10) == position) {
                if (brandNewsTabFragment.get() != null) {
                    brandNewsTabFragment.get()!!.loadMore()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The context is overwritten on each creation, but every holder in one list shares the
        // same parent context.
        context = parent.context
        val binding: BrandNewsItemBinding =
            BrandNewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    inner class ItemViewHolder(private val binding: BrandNewsItemBinding) : RecyclerView.ViewHolder(binding.root) {
        private var countDownTimer: android.os.CountDownTimer? = null
        private lateinit var item: News

        /**
         * The timer stops when the row leaves the window and restarts on reattach, but only for a
         * bound row with no timer already running.
         */
        init {
            binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    if (::item.isInitialized && countDownTimer == null) updateDDayText()
                }

                override fun onViewDetachedFromWindow(v: View) {
                    countDownTimer?.cancel()
                    countDownTimer = null
                }
            })
        }

        /**
         * Cancels any running timer first, so each holder runs at most one. With no rumor the date
         * text is cleared. A COUNTDOWN status with no date only sets the colour and keeps the old
         * text.
         */
        private fun updateDDayText() {
            countDownTimer?.let {
                it.cancel()
                countDownTimer = null
            }

            val v1DDay = EventDate(item.dDay)
            val optionalDDay = Optional.ofNullable(v1DDay.toDate())
            val dateDisplayFormat = v1DDay.getDateType()

            val releaseStatus = item.rumor?.let {
                Utils.getReleaseStatus(it, optionalDDay.orElse(null), dateDisplayFormat)
            } ?: run {
                binding.dateText.text = ""
                return
            }

            binding.dateText.setTextColor(Utils.getColorResId(context, releaseStatus.color))

            if (releaseStatus != EventStatus.COUNTDOWN) {
                binding.dateText.text = releaseStatus.text
            } else if (optionalDDay.isPresent) {
                val dateX = optionalDDay.get()
                startCountdown(dateX, dateDisplayFormat)
            }
        }

        private fun startCountdown(dateDisplay: Date, format: DateDisplayFormat) {
            // Date-only targets count down to the last second of that day
            val diff = (dateDisplay.time +
                    if (DateDisplayFormat.withoutTime == format) 86399000 else 0) -
                    System.currentTimeMillis()

            countDownTimer = object : android.os.CountDownTimer(diff, 1000) {
                // Tracks the last text so the view is only written when the formatted text
                // changes, not on every one-second tick.
                private var lastText = ""

                override fun onTick(millisUntilFinished: Long) {
                    val dDayText = Utils.formatDday(millisUntilFinished, format)
                    if (lastText != dDayText) {
                        binding.dateText.text = dDayText
                        lastText = dDayText
                    }
                }
                // When the countdown ends, the status is worked out again so the row shows
                // whatever follows the countdown.
                override fun onFinish() {
                    countDownTimer = null
                    updateDDayText()
                }
            }.also { it.start() }
        }

        /**
         * position is captured at bind time and reused by the click handlers, so it goes stale if
         * items shift without a rebind.
         */
        fun bind(news: News, position: Int) {
            item = news

            // Clearing the Glide request stops a recycled view from showing the previous row's
            // image.
            if (news.backgroundImage.isNullOrEmpty()) {
                Glide.with(context).clear(binding.thumbnail)
                binding.thumbnail.setBackgroundColor(Utils.getColorResId(context, "pale_gray"))
            } else {
                FwGlide.loadImage(context, news.backgroundImage!![0], binding.thumbnail,
                    FwGlide.ImageType.imageItemCenterCrop)
            }

            binding.setSummary(news.title)
            binding.setSource(news.subtitle)
            binding.setDate(news.detailTitle)
            // The counts are shown as plain integers here, while updateAlarm uses the short count
            // format.
            binding.setSubtitle(news.commentCount.toString())
            binding.setTitle(news.alarmCount.toString())

            updateDDayText()

            binding.infoLayout.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    onItemClickListener.onItemClick(news.id, position)
                }
            })

            binding.titleText.apply {
                // The click sends the opposite of the current selection as the requested state.
                // The view itself only changes when updateAlarmState or updateItem is called.
                // Unlike the other two handlers, this one is not throttled.
                isSelected = news.isMyAlarm
                setOnClickListener {
                    onAlarmClickListener.onAlarmClick(
                        !binding.titleText.isSelected, news, position
                    )
                }
            }

            binding.subtitleText.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    onCommentClickListener.onCommentClick(news.id, position)
                }
            })
        }

        fun updateAlarm(isAlarm: Boolean, count: Int) {
            item.isMyAlarm = isAlarm
            item.alarmCount = count
            binding.titleText.text = Utils.formatCountShort(count.toLong())
            binding.titleText.isSelected = isAlarm
            binding.invalidateAll()
        }

        /**
         * Stores the count on the shared News object so a later rebind shows the same number.
         */
        fun updateCommentCount(count: Int) {
            item.commentCount = count
            binding.setSubtitle(count.toString())
            binding.invalidateAll()
        }

        /**
         * The parameter shadows the holder's own item field; the toggled object's count and state
         * are shown as they are.
         */
        fun refreshItem(item: News) {
            item.toggleAlarm()
            binding.titleText.text = item.alarmCount.toString()
            binding.titleText.isSelected = item.isMyAlarm
        }
    }

    interface OnItemClickListener { fun onItemClick(id: Int, position: Int) }
    interface OnCommentClickListener { fun onCommentClick(id: Int, position: Int) }
    interface OnAlarmClickListener { fun onAlarmClick(isAlarm: Boolean, item: News, position: Int) }
}
