/*
 * Shows a list of News rows in a RecyclerView and keeps each row's live parts up to date without a
 * full rebind. setItems replaces the list and rebinds every row. Binding the row ten places from
 * the end asks the fragment held in searchNewsFrag for the next page. Stable ids equal to the news
 * id let updateCommentCount, updateLikeStateAt and refreshItem find the visible holder through the
 * attached RecyclerView and patch it in place. Each holder runs a CountDownTimer for its D-Day
 * text while attached to the window, and the click listeners and searchNewsFrag must be set before
 * rows are bound or clicked.
 */
package news

import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.common.ThrottledClickListener
import app.constants.DateDisplayFormat
import app.constants.EventStatus
import app.databinding.NewsItemBinding
import app.model2.News
import app.search.NewsListFragment
import com.bumptech.glide.Glide
import com.fw.ssoldot.utils.FwGlide
import com.fw.ssoldot.utils.Utils
import contract.NewsListTarget
import contract.NewsPageHost
import model.EventDate
import java.lang.ref.WeakReference
import java.util.Date
import java.util.Optional

class NewsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), NewsListTarget, NewsPageHost {
    /**
     * The adapter's own list: setItems copies the given entries into it with addAll rather than
     * keeping the caller's list.
     */
    private var items = mutableListOf<News>()
    private var totalCount = 0
    private lateinit var onItemClickListener: OnItemClickListener
    private lateinit var onCommentClickListener: OnCommentClickListener
    private lateinit var onAlarmClickListener: OnAlarmClickListener

    private lateinit var sortOrder: String
    private var viewTypes = arrayListOf(ViewType.HEADER_VIEW, ViewType.NEWS_VIEW)
    lateinit var searchNewsFrag: WeakReference<NewsListFragment>
    private lateinit var onLoadListener: NewsAdapter.OnLoadListener
    private lateinit var context: Context
    private var recyclerView: RecyclerView? = null

    companion object {}


    init {
        this.sortOrder = "recently"
        // Stable ids let findViewHolderForItemId locate a row by news id, and getItemId supplies
        // that id.
        this.setHasStableIds(true)
    }

    override fun updateCommentCount(newsId: Long, commentCount: Int) {
        // Only a holder that is currently laid out is found; for an off-screen row or a detached
        // adapter nothing happens. Only the visible row's binding is written, and items is left
        // unchanged.
        val viewHolder = recyclerView?.findViewHolderForItemId(newsId) ?: return
        if (viewHolder is NewsViewHolder) {
            viewHolder.showCommentCount(commentCount)
        }
    }

    /**
     * The holder writes the new values into its bound News, which is the same object stored in
     * items, so a later rebind shows them too.
     */
    override fun updateLikeStateAt(newsId: Long,alarmCount: Int, isMyAlarm: Boolean) {
        val viewHolder = recyclerView?.findViewHolderForItemId(newsId) ?: return
        if (viewHolder is NewsViewHolder) {
            viewHolder.updateLikeState(alarmCount, isMyAlarm)
        }
    }

    /**
     * Passes the given News to the visible holder, which toggles that object's alarm state and
     * displays it.
     */
    override fun refreshItem(newsId: Long, item: News) {
        val viewHolder = recyclerView?.findViewHolderForItemId(newsId) ?: return
        if (viewHolder is NewsViewHolder) {
            viewHolder.refreshItem(item)
        }
    }

    fun setOnAlarmClickListener(l: NewsAdapter.OnAlarmClickListener) {
        this.onAlarmClickListener = l
    }

    fun setOnCommentClickListener(l: NewsAdapter.OnCommentClickListener) {
        this.onCommentClickListener = l
    }

    fun setOnItemClickListener(l: NewsAdapter.OnItemClickListener) {
        this.onItemClickListener = l
    }

    fun setOnLoadListener(l: NewsAdapter.OnLoadListener) {
        this.onLoadListener = l
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        // Every position reports NEWS_VIEW, so onCreateViewHolder can ignore viewType and always
        // builds a NewsViewHolder.
        return ViewType.NEWS_VIEW.ordinal
    }

    override fun getItemId(position: Int): Long {
        // Ids must be unique across items for stable ids and the id lookups above to hold.
        return items[position].id.toLong()
    }

    fun bindNewsHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NewsViewHolder) {
            holder.bind(items[position], position)
            // Paging fires only on an exact match: with 30 items, binding position 20 calls
            // loadNextPage. With fewer than 10 items the target is negative and never matches, and
            // the weak reference lets a cleared fragment be skipped.
            if (items.size - 10 == position) {
                if (this.searchNewsFrag.get() != null) {
                    this.searchNewsFrag.get()!!.loadNextPage()
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Captured here because holders, as inner classes, read this context for dp/sp conversion,
        // screen size and Glide.
        context = parent.context
        return NewsViewHolder(NewsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindNewsHolder(holder, position)
    }

    /**
     * isError is not used here, and totalCount is only stored. A full notifyDataSetChanged rebinds
     * every visible row, and stable ids let RecyclerView match existing holders by id.
     */
    override fun setItems(items: List<News>, totalCount: Int, isError: Boolean) {
        this.items.clear()
        this.items.addAll(items)
        this.totalCount = totalCount
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Held so the update methods above can look up holders, and cleared on detach so they
        // become no-ops.
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    interface OnLoadListener

    /**
     * The constructor argument is not kept as a property; getItemViewType uses the ordinal
     * instead.
     */
    enum class ViewType(viewType: Int) {
        HEADER_VIEW(0),
        NEWS_VIEW(1)
    }

    interface OnItemClickListener {
        fun onItemClick(news: News?)
    }

    interface OnCommentClickListener {
        fun onCommentClick(news: News?)
    }

    interface OnAlarmClickListener {
        fun onAlarmClick(news: News?)
    }

    inner class NewsViewHolder(private val binding: NewsItemBinding) :
        RecyclerView.ViewHolder(
            binding.getRoot()
        ) {
        private lateinit var item: News
        private var countdownTimer: CountDownTimer? = null
        /**
         * Read from the freshly inflated layout before any bind changes it, so a recycled holder
         * that was at position 0 can get its original padding back.
         */
        private val defaultPadding = Rect(
            binding.container.paddingLeft,
            binding.container.paddingTop,
            binding.container.paddingRight,
            binding.container.paddingBottom
        )

        init {
            // The countdown runs only while the row is on a window. Detaching cancels it, and
            // re-attaching restarts it if a real item (id not -1) is bound and no timer exists.
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    if (::item.isInitialized && item.id != -1 && countdownTimer == null) {
                        refreshDDay()
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    countdownTimer?.cancel()
                    countdownTimer = null
                }
            })
        }

        private fun isTitleTooWide(title: String): Boolean {
            val screenSize = Utils.getScreenSize(context)
            val maxWidth = screenSize[0] - Utils.dpToPx(context, 16) * 2

            val paint = Paint()
            paint.textSize = Utils.spToPx(context, 18).toFloat() // sp 단위를 px로 변환
            val bounds = Rect()
            paint.getTextBounds(title, 0, title.length, bounds)

            // Returns true when the title is wider than one line, i.e. when it does NOT fit,
            // and the bind step relies on this meaning to add a second line. Width
            // budget is screen width minus 16dp padding on each side, measured at 18sp.
            return maxWidth < bounds.width()
        }


        // ②내부에서만: D-Day 갱신 함수
        private fun refreshDDay() {
            // 기존 카운트다운 중지
            if (countdownTimer != null) {
                countdownTimer?.cancel()
                countdownTimer = null
            }
            var tempDateDisplayFormat = DateDisplayFormat.withoutDate

            // 1. 모델에서 dDay 가져오기
            val dDay = item.dDay

            // 2. EventDate → Optional<Date>
            val eventDate = EventDate(dDay)
            // toDate() may yield null; wrapping it keeps the null case explicit until the
            // COUNTDOWN branch checks isPresent().
            val optionalDDay = Optional.ofNullable(eventDate.toDate())

            // 3. 날짜 표시형식 알아오기
            val formatEnum = eventDate.dateType
            tempDateDisplayFormat = formatEnum

            // 4. 출시 상태(상태/색상) 구하기
            val finalStatus: EventStatus = item.rumor?.let {
                // The status comes from the rumor, the parsed date or null, and the display
                // format. When rumor is null the text is cleared and the method returns before
                // setting a color or starting a timer.
                Utils.getReleaseStatus(it, optionalDDay.orElse(null), formatEnum)
            } ?: run {
                binding.dDayText.text = ""
                return
            }

            // 5. 텍스트 색상 설정
            binding.dDayText.setTextColor(Utils.getColorResId(context, finalStatus.color))
            // 6. COUNTDOWN 경우만 optionalDDay가 있을 때에만 카운트다운 시작
            //    → optionalDDay.get() 호출 전 반드시 isPresent() 확인
            if (finalStatus != EventStatus.COUNTDOWN) {
                binding.dDayText.text = finalStatus.text
            } else {
                if (optionalDDay.isPresent()) {
                    // optionalDDay.get()을 호출해도 NoSuchElementException이 발생하지 않음
                    startCountdown(optionalDDay.get(), formatEnum)
                }
            }
        }

        // ③내부에서만: 카운트다운 시작
        private fun startCountdown(targetDate: Date, formatEnum: DateDisplayFormat) {
            // For date-only targets 86399000 ms (23:59:59) is added, so the countdown runs to the
            // last second of that day. Example: target day at midnight and now 10:00 the same day
            // gives 86399000 − 36000000 = 50399000 ms, about 14 hours.
            val millis =
                targetDate.time + (if (formatEnum == DateDisplayFormat.withoutTime) 86399000 else 0) - System.currentTimeMillis()
            countdownTimer = object : CountDownTimer(millis, 1000) {
                private var lastText: String = ""

                override fun onTick(millisUntilFinished: Long) {
                    val dDayText = Utils.formatDday(millisUntilFinished, formatEnum)
                    // A tick comes every second, but the view is written only when the formatted
                    // string changes, e.g. a day-level format stays the same over many ticks.
                    if (lastText == dDayText) {
                        return
                    }
                    // 카운트다운 틱마다 UI 업데이트
                    binding.dDayText.text = dDayText
                    lastText = dDayText
                }

                override fun onFinish() {
                    // 카운트다운 끝나면 다시 갱신 함수 호출 → 최종 상태로 반영
                    countdownTimer = null
                    refreshDDay()
                }
            }
            (countdownTimer as CountDownTimer).start()
        }

        fun bind(item: News, position: Int) {
            // Stored before the id check so the attach listener sees the current item. Id -1 marks
            // an entry that gets no content, and the listener skips it as well.
            this.item = item
            if (item.id == -1) {
                return
            }

            // The first row gets extra padding; other positions restore the layout's own padding.
            if (position == 0) {
                binding.container.setPadding(
                    Utils.dpToPx(context, 20),
                    Utils.dpToPx(context, 20),
                    Utils.dpToPx(context, 20),
                    Utils.dpToPx(context, 30)
                )
            } else {
                binding.container.setPadding(
                    defaultPadding.left,
                    defaultPadding.top,
                    defaultPadding.right,
                    defaultPadding.bottom
                )
            }

            // An empty URL clears any Glide load so a recycled row does not keep the previous
            // item's image.
            if (item.firstImageUrl.length > 0) {
                FwGlide.loadImage(
                    context,
                    item.firstImageUrl,
                    binding.image,
                    FwGlide.ImageType.imageItemCenterCrop
                )
            } else {
                Glide.with(context).clear(binding.image)
            }

            // refreshDDay first cancels a timer left over from the item this holder showed before.
            refreshDDay()

            // When the title does not fit on one line, lineCount becomes 2 and a newline is put
            // right after the first " × " (index + 3 skips the sign and both spaces). For example
            // "A × B" becomes "A × \nB", and later occurrences are left as they are.
            var brands: String = Utils.replaceXWithMultiply(item.title)
            var lineCount = 1
            if (isTitleTooWide(brands)) {
                lineCount++
                if (brands.contains(" × ")) {
                    val sb = StringBuilder(brands)
                    sb.insert(brands.indexOf(" × ") + 3, "\n")
                    brands = sb.substring(0)
                }
            }
            binding.setLineCount(lineCount)
            binding.setBrands(brands)
            binding.setTitle(item.title)

            binding.setSubtitle(item.subtitle)

            binding.setAlarmCount(item.alarmCount.toString())
            binding.setCommentCount(item.commentCount.toString())
            binding.alarmButton.setSelected(item.isMyAlarm)

            // The listeners are rebuilt on every bind so they report the item currently shown, not
            // one from an earlier binding.
            binding.container.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    onItemClickListener.onItemClick(item)
                }
            })
            binding.commentButton.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    onCommentClickListener.onCommentClick(item)
                }
            })
            binding.alarmButton.setOnClickListener(object : ThrottledClickListener() {
                override fun onThrottledClick(v: View) {
                    onAlarmClickListener.onAlarmClick(item)
                }
            })
        }

        fun showCommentCount(commentCount: Int) {
            // Only the displayed text changes; the bound News keeps its old commentCount.
            binding.setCommentCount(commentCount.toString())
        }


        fun updateLikeState(alarmCount: Int, isMyAlarm: Boolean) {
            this.item.alarmCount = alarmCount
            this.item.isMyAlarm = isMyAlarm
            binding.alarmButton.setSelected(isMyAlarm)
            binding.setAlarmCount(alarmCount.toString())
        }

        /**
         * The passed News is toggled and shown; the holder's own item reference is not replaced by
         * it.
         */
        fun refreshItem(item: News) {
            item.toggleAlarm()
            binding.alarmButton.isSelected = item.isMyAlarm
            binding.setAlarmCount(item.alarmCount.toString())
        }
    }
}
