/*
 * Shows a bookmark screen as a RecyclerView list with a title row at position 0, a three-tab bar
 * at position 1 and one row per bookmark after them. The host calls updateItems to load data,
 * choose a display mode (0, 1 or 2) and hand over the Glide RequestManager, and must register
 * every listener before the user taps anything. Each mode gives item rows their own layout, images
 * and click targets. The title and tab holders measure their heights into shared fields, which the
 * empty-state card then uses to size itself. Stable IDs let updateItemById find a visible row and
 * refresh its like count in place.
 */
package app.bookmark.ui

import android.content.Context
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.OvalShape
import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.common.LinkRouter
import app.common.ThrottledClickListener
import app.constants.DateDisplayFormat
import app.constants.EventStatus
import app.core.UserSession
import app.databinding.BookmarkItemBinding
import app.databinding.BookmarkTitleBinding
import app.databinding.ListBookmarkTabBinding
import app.model2.Bookmark
import com.bumptech.glide.RequestManager
import com.fw.ssoldot.R
import com.fw.ssoldot.utils.FwGlide
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.bookmark.UIBookmark
import com.fw.ssoldot.view.sign.UINewSignInPopup
import model.EventDate
import java.lang.ref.WeakReference
import java.util.Date
import java.util.Optional

class BookmarkAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    init {
        // Stable IDs are required for findViewHolderForItemId in updateItemById, so getItemId must
        // return a distinct value for every position.
        setHasStableIds(true)
    }

    /**
     * Chooses the item layout in ItemViewHolder.bind and the requests released in clearImages;
     * values other than 0, 1 and 2 leave item rows unbound.
     */
    private var mode: Int = 0
    /**
     * Set when the title and tab rows bind, and read by applyCardLayout; both stay 0 until those
     * rows have been bound.
     */
    private var titleHeight: Int = 0
    private var tabHeight: Int = 0

    lateinit var bookmarkRef: WeakReference<*>

    // 각 항목에 대한 리스너들
    private lateinit var context: Context
    /**
     * These lateinit listeners are read inside click handlers, so tapping a row before its setter
     * has been called throws UninitializedPropertyAccessException.
     */
    private lateinit var onTabClickListener: TabClickListener
    private lateinit var onContentClickListener: ContentClickListener
    private lateinit var onPopularClickListener: PopularClickListener
    private lateinit var onSyvevioCommentClickListener: SyvevioCommentClickListener
    private lateinit var onSyvevioLikeCheckListener: SyvevioLikeCheckListener

    /**
     * Held only while attached, so updateItemById does nothing when the adapter is not on screen.
     */
    private var currentRecyclerView: RecyclerView? = null
    private lateinit var requestManager: RequestManager
    private var bookmarkList = ArrayList<Bookmark>()

    /**
     * Index order must match ViewType ordinals, because onCreateViewHolder looks the type up by
     * the ordinal returned from getItemViewType.
     */
    private val viewTypes =
        arrayListOf(ViewType.TITLE_VIEW, ViewType.TAB_VIEW, ViewType.ITEM_VIEW)

    /**
     * With clear false the new items are appended to the current list. If the list ends up empty,
     * one placeholder flagged isEmpty is added so item rows render the empty card; for example,
     * clear true with no items gives one entry and an item count of 3.
     */
    fun updateItems(
        items: ArrayList<Bookmark>,
        clear: Boolean,
        mode: Int,
        requestManager: RequestManager
    ) {
        if (clear) {
            bookmarkList.clear()
        }
        bookmarkList.addAll(items)
        this.mode = mode
        // Stored here and used later by onViewRecycled and by ItemViewHolder.bind, so updateItems
        // must run before any item row is recycled or bound.
        this.requestManager = requestManager

        if (bookmarkList.size == 0) {
            bookmarkList.add(Bookmark()) // 빈 상태 표시용 아이템
            bookmarkList[0].isEmpty = true
        }
        // A full refresh; with stable IDs, RecyclerView can still match existing holders by ID.
        notifyDataSetChanged()
    }

    fun setOnContentClickListener(listener: ContentClickListener) {
        onContentClickListener = listener
    }

    fun setOnPopularClickListener(listener: PopularClickListener) {
        onPopularClickListener = listener
    }

    fun setOnSyvevioCommentClickListener(listener: SyvevioCommentClickListener) {
        onSyvevioCommentClickListener = listener
    }

    fun setOnSyvevioLikeCheckListener(listener: SyvevioLikeCheckListener) {
        onSyvevioLikeCheckListener = listener
    }

    fun setOnTabClickListener(listener: TabClickListener) {
        onTabClickListener = listener
    }

    /**
     * Only a holder that is currently laid out can be found; rows off screen keep their old count
     * until they are bound again.
     */
    fun updateItemById(id: Long, item: Bookmark) {
        currentRecyclerView?.findViewHolderForItemId(id)?.let {
            if (it is ItemViewHolder) {
                // updateLikeCount changes the passed item, so the caller's Bookmark object is the
                // one whose like state and count are flipped.
                it.updateLikeCount(item)
            }
        }
    }

    interface TabClickListener {
        fun onTabClick(tab: Int)
    }

    interface ContentClickListener {
        fun onContentClick(model: Bookmark)
    }

    interface PopularClickListener {
        fun onPopularClick(model: Bookmark, mode: Int)
    }

    interface SyvevioCommentClickListener {
        fun onSyvevioCommentClick(model: Bookmark)
    }

    interface SyvevioLikeCheckListener {
        fun onSyvevioLikeCheck(model: Bookmark, isChecked: Boolean)
    }

    override fun getItemCount(): Int {
        // The two header rows come first, so bookmark index = position - 2.
        return bookmarkList.size + 2 // 타이틀, 탭 외 북마크 목록 개수
    }

    override fun getItemId(position: Int): Long {
        return when (position) {
            // Negative IDs keep the header rows apart from bookmark IDs, assuming those IDs are
            // non-negative.
            0 -> -1L // 타이틀에 대해 고유한 ID 부여
            1 -> -2L // 탭에 대해 고유한 ID 부여
            else -> bookmarkList[position - 2].id.toLong()
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> ViewType.TITLE_VIEW.ordinal
            1 -> ViewType.TAB_VIEW.ordinal
            else -> ViewType.ITEM_VIEW.ordinal
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        currentRecyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 각 ViewHolder에 대한 바인딩 처리
        bindItem(holder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Stored for the inner holders, which read the adapter's context for strings, colors and
        // dp conversion.
        context = parent.context // Context 세팅
        val type = viewTypes[viewType]
        return when (type) {
            ViewType.TITLE_VIEW -> {
                TitleViewHolder(
                    BookmarkTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }

            ViewType.TAB_VIEW -> {
                TabViewHolder(
                    ListBookmarkTabBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            ViewType.ITEM_VIEW -> {
                ItemViewHolder(
                    BookmarkItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        currentRecyclerView = null
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is ItemViewHolder) {
            // Stops any running countdown and releases Glide targets so a reused holder does not
            // get an old image or timer text.
            holder.clearImages(requestManager)
        }
    }

    // 각 ViewHolder에 대한 바인딩 처리
    private fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is TitleViewHolder) {
            holder.bind()
        } else if (holder is TabViewHolder) {
            holder.bind()
        } else if (holder is ItemViewHolder) {
            // Converts the adapter position to a bookmarkList index, skipping the title and tab
            // rows.
            val getPosition = position - 2 // index 보정
            val item = bookmarkList[getPosition]
            holder.bind(item, mode)
            if (bookmarkList.size == position - 1) {
            } else if (bookmarkList.size == 0) {
            }
        }
    }

    // 뷰 타입
    enum class ViewType(viewType: Int) {
        TITLE_VIEW(0),
        TAB_VIEW(1),
        ITEM_VIEW(2)
    }

    // 타이틀을 보여주기 위한 ViewHolder
    inner class TitleViewHolder(private val bind: BookmarkTitleBinding) :
        RecyclerView.ViewHolder(bind.root) {
        fun bind() {
            // The title is measured with UNSPECIFIED specs so its natural height is known before
            // layout and can be used by applyCardLayout.
            bind.title.text = Utils.getStringById(context, R.string.bookmark)
            // 뷰의 크기(높이) 측정
            bind.wrapper.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            titleHeight = bind.wrapper.measuredHeight // 측정된 높이를 멤버 변수에 저장
        }
    }

    // 탭 아이템을 관리하는 ViewHolder
    inner class TabViewHolder(private val bind: ListBookmarkTabBinding) :
        RecyclerView.ViewHolder(bind.root) {

        // 첫 바인딩 여부
        private var isFirstBind = true

        /**
         * Marks one tab as selected and resets the others, by background drawable and by a color
         * looked up by resource name.
         */
        private fun updateTabStyles(selectedView: TextView, vararg unselectedViews: TextView) {
            selectedView.setBackgroundResource(R.drawable.bg_control_bar_select)
            selectedView.setTextColor(
                Utils.getColorResId(
                    context,
                    "white"
                )
            )

            for (view in unselectedViews) {
                view.setBackgroundResource(R.drawable.bg_control_bar)
                view.setTextColor(
                    Utils.getColorResId(
                        context,
                        "limited_dark"
                    )
                )
            }
        }

        fun bind() {
            // The default selection is applied only on the first bind; later rebinds keep
            // whichever tab was last tapped, since the holder keeps its views.
            if (isFirstBind) {
                updateTabStyles(bind.firstTab, bind.secondTab, bind.thirdTab)
                isFirstBind = false
            }

            // 뷰의 크기(높이) 측정
            bind.tabLayout.measure(
                View.MeasureSpec.UNSPECIFIED,
                View.MeasureSpec.UNSPECIFIED
            )
            // Read by applyCardLayout when it computes the empty card's height.
            tabHeight = bind.tabLayout.measuredHeight // 측정된 높이를 멤버 변수에 저장

            // Listeners are attached again on every bind; each tab reports its index (0, 1 or 2)
            // and then restyles itself as selected.
            bind.firstTab.setOnClickListener {
                onTabClickListener.onTabClick(0)
                updateTabStyles(bind.firstTab, bind.secondTab, bind.thirdTab)
            }

            bind.secondTab.setOnClickListener {
                onTabClickListener.onTabClick(1)
                updateTabStyles(bind.secondTab, bind.firstTab, bind.thirdTab)
            }

            bind.thirdTab.setOnClickListener {
                onTabClickListener.onTabClick(2)
                updateTabStyles(bind.thirdTab, bind.firstTab, bind.secondTab)
            }
        }
    }

    // 북마크 아이템을 표시할 ViewHolder
    inner class ItemViewHolder(private val bind: BookmarkItemBinding) :
        RecyclerView.ViewHolder(bind.root) {

        private lateinit var item: Bookmark
        /**
         * Only one countdown per holder; updateDDayText and clearImages cancel it before the
         * holder shows other data.
         */
        private var timer: CountDownTimer? = null

        /**
         * Hides every content layout, shows the info layout, and gives footerLayout a fixed height
         * anchored to the parent bottom. The height is half the screen minus 56dp, the title and
         * tab heights, plus 40dp; for example, screen 2000px at density 3 with title 150 and tab
         * 120 gives 1000 - 168 - 150 - 120 + 120 = 682px.
         */
        private fun applyCardLayout() {
            // 빈 상태 레이아웃 표시
            bind.thumbLayout.visibility = View.GONE
            bind.priceLayout.visibility = View.GONE
            bind.actionLayout.visibility = View.GONE
            bind.infoLayout.visibility = View.VISIBLE
            val buttonHeight = Utils.dpToPx(context, 56) // 버튼 높이와 여백
            val cardHeight =
                (Utils.getScreenHeight() / 2 - buttonHeight - titleHeight - tabHeight + Utils.dpToPx(
                    context,
                    40
                )) // 카드 높이 계산
            val topMargin = Utils.dpToPx(context, 40)
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                cardHeight
            ).apply {
                bottomMargin = topMargin
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            }
            bind.footerLayout.layoutParams = layoutParams
        }

        private fun updateDDayText() {
            // Cancelling first prevents an older timer from writing to descText after the holder
            // is rebound.
            timer?.let {
                it.cancel()
                timer = null
            }

            val v1DDay = EventDate(item.dDay)
            // toDate may give null; the Optional keeps the null date out of startCountdown, while
            // getReleaseStatus receives null.
            val optionalDDay = Optional.ofNullable(v1DDay.toDate())
            val timeType = v1DDay.getDateType()

            // EventStatus 계산
            val status = item.isRumor?.let { isRumor ->
                Utils.getReleaseStatus(isRumor, optionalDDay.orElse(null), timeType)
            }
            // A null isRumor yields no status, so the description is cleared rather than left
            // holding text from a previous item.
            if (status == null) {
                bind.descText.text = ""
                return
            }
            bind.descText.setTextColor(Utils.getColorResId(context, status.color))

            // Only COUNTDOWN starts a live timer; every other status shows its fixed text in the
            // status color set just above.
            when (status) {
                EventStatus.COUNTDOWN -> {
                    // 카운트다운 처리
                    optionalDDay.ifPresent { date ->
                        startCountdown(date, timeType)
                    }
                }

                else -> {
                    // 그 외 상태는 EventStatus의 text 사용
                    bind.descText.text = status.text
                }
            }
        }

        private fun startCountdown(date: Date, timeType: DateDisplayFormat) {
            // For date-only values the target is pushed 86,399,000 ms (one second less than 24
            // hours) past the stored time. For example, a midnight date with the clock at 10:00
            // the same day leaves 13h59m59s to count down.
            val durationInUTC =
                if (DateDisplayFormat.withoutTime == timeType) 86399000 else 0
            val timeDifferenceInMillis =
                (date.time + durationInUTC) - System.currentTimeMillis()

            // Ticks every second. A non-positive difference makes CountDownTimer finish at once
            // and go straight to onFinish.
            timer = object : CountDownTimer(timeDifferenceInMillis, 1000) {
                private var lastDDayText: String = ""

                override fun onTick(millisUntilFinished: Long) {
                    val dDayText = Utils.formatDday(millisUntilFinished, timeType)
                    // The text is rewritten only when the formatted value changes, so ticks that
                    // give the same string skip setText.
                    if (lastDDayText != dDayText) {
                        bind.descText.text = dDayText
                        lastDDayText = dDayText
                    }
                }

                override fun onFinish() {
                    timer = null
                    // Recomputes the status after the countdown ends, so the row moves on to
                    // whatever status applies once the target time has passed.
                    updateDDayText() // 타이머 종료 후 상태 업데이트
                }
            }.start()
        }

        fun clearImages(requestManager: RequestManager) {
            timer?.cancel()
            timer = null
            // Uses the adapter's current mode to choose which image views have Glide requests
            // released, matching the views that bind loads in that mode.
            when (mode) {
                0 -> {
                    requestManager.clear(bind.thumbnail)
                }

                1 -> {
                    requestManager.clear(bind.logo)
                    requestManager.clear(bind.descText)
                }

                2 -> {
                    requestManager.clear(bind.starIcon)
                }
            }
        }

        // 데이터 바인딩 처리를 담당하는 함수
        fun bind(item: Bookmark, mode: Int) {
            this.item = item
            // Each mode branch either fills its own layout for a real item or, for the isEmpty
            // placeholder, shows the empty card, whose countLayout reports the tap together with
            // the mode.
            if (0 == mode) {
                bind.thumbLayout.visibility = View.VISIBLE
                bind.priceLayout.visibility = View.GONE
                bind.actionLayout.visibility = View.GONE
                bind.infoLayout.visibility = View.GONE

                if (item.isEmpty == false) {
                    if (item.image.isNullOrEmpty()) {
                        // A missing image is shown as a plain color, so a recycled thumbnail never
                        // keeps the previous picture.
                        bind.thumbnail.setImageResource(R.color.limited_dark_gray)
                    } else {
                        FwGlide.loadImage(
                            context,
                            item.image,
                            bind.thumbnail,
                            FwGlide.ImageType.imageItemCenterCrop
                        )
                    }

                    // 상세 보기 Listener
                    bind.thumbLayout.setOnClickListener(object : ThrottledClickListener() {
                        override fun onThrottledClick(v: View) {
                            onContentClickListener.onContentClick(item)
                        }
                    })
                } else {
                    applyCardLayout()
                    bind.countLayout.setOnClickListener(object : ThrottledClickListener() {
                        override fun onThrottledClick(v: View) {
                            onPopularClickListener.onPopularClick(item, mode)
                        }
                    })
                }
            } else if (1 == mode) {
                if (item.isEmpty == false) {
                    bind.thumbLayout.visibility = View.GONE
                    bind.priceLayout.visibility = View.VISIBLE
                    bind.actionLayout.visibility = View.GONE
                    bind.infoLayout.visibility = View.GONE

                    if (item.image.isNullOrEmpty()) {
                        bind.logo.setImageResource(R.color.limited_dark_gray)
                    } else {
                        FwGlide.loadImage(
                            context,
                            item.image,
                            bind.logo,
                            FwGlide.ImageType.imageItemCenterCrop
                        )
                    }
                    // Starts or replaces the countdown in descText for this item.
                    updateDDayText()
                    bind.titleText.text = item.title
                    bind.priceText.text = item.subtitle

                    // 상세 보기 Listener
                    bind.priceLayout.setOnClickListener(object : ThrottledClickListener() {
                        override fun onThrottledClick(v: View) {
                            onContentClickListener.onContentClick(item)
                        }
                    })
                } else {
                    applyCardLayout()
                    bind.countLayout.setOnClickListener(object : ThrottledClickListener() {
                        override fun onThrottledClick(v: View) {
                            onPopularClickListener.onPopularClick(item, mode)
                        }
                    })
                }
            } else if (2 == mode) {
                if (item.isEmpty == false) {
                    bind.thumbLayout.visibility = View.GONE
                    bind.priceLayout.visibility = View.GONE
                    bind.actionLayout.visibility = View.VISIBLE
                    bind.infoLayout.visibility = View.GONE

                    // 이미지 처리
                    if (item.listImage.isNullOrEmpty()) {
                        bind.starIcon.setImageResource(R.color.limited_dark_gray)
                    } else {
                        FwGlide.loadImage(
                            context,
                            item.listImage,
                            bind.starIcon,
                            FwGlide.ImageType.imageItemCenterCrop
                        )
                    }

                    bind.shareText.text = item.title
                    bind.statusText.text = item.subtitle
                    // The read count is shortened by formatCountShort and placed into a format
                    // string taken from resources.
                    bind.likeText.text = String.format(
                        Utils.getStringById(context, R.string.syvevioDetail_read),
                        item.viewCount?.let { Utils.formatCountShort(it.toLong()) }
                    )
                    bind.countText.text = "${item.commentCount}"
                    bind.ratingText.text = "${item.likeCount}"

                    // 원형 Shape 생성
                    val circle = ShapeDrawable(OvalShape())

                    // 프로필 아이콘의 배경 설정
                    bind.deleteIcon.apply {
                        // The oval background and outline clipping make the brand logo appear
                        // circular.
                        background = circle
                        clipToOutline = true
                    }

                    // 브랜드 이미지 설정
                    item.getBrandList()?.takeIf { it.isNotEmpty() }?.first()?.let { brand ->
                        // 로고 URL이 있는 경우 이미지 로드
                        brand.logoUrl?.let {
                            FwGlide.loadImage(context, it, bind.deleteIcon, FwGlide.ImageType.imageItemCenterCrop)
                        } ?: run {
                            bind.deleteIcon.setImageResource(R.drawable.img_profile_noimage)
                        }

                        // 브랜드 이름을 tagText에 설정
                        bind.tagText.text = brand.name
                    } ?: run {
                        // With no brand, any Glide request still pending from a previous item is
                        // cleared first, so it cannot replace the placeholder set on the next
                        // line.
                        requestManager.clear(bind.deleteIcon)
                        bind.deleteIcon.setImageResource(R.drawable.img_profile_noimage)
                        bind.tagText.text = ""
                    }

                    // Logged-in users see a like checkbox; everyone else sees the share icon, and
                    // tapping the divider opens the sign-in popup.
                    if (UserSession.getInstance().hasCurrentUser()) {
                        bind.shareIcon.visibility = View.GONE
                        bind.checkBox.visibility = View.VISIBLE
                        item.isLike?.let {
                            bind.checkBox.isChecked = it
                        }

                        bind.divider.setOnClickListener {
                            // The checkbox is set to the opposite of item.isLike, not the current
                            // checkbox value, and item.isLike itself is left unchanged here. If
                            // isLike is null, the listener gets the checkbox state as it stands.
                            item.isLike?.let { bind.checkBox.isChecked = !it } // 체크박스 상태 반전

                            onSyvevioLikeCheckListener.onSyvevioLikeCheck(
                                item,
                                bind.checkBox.isChecked
                            )
                        }
                    } else {
                        bind.checkBox.visibility = View.GONE
                        bind.shareIcon.visibility = View.VISIBLE
                        bind.divider.setOnClickListener {
                            LinkRouter.getInstance().startActivityOf(context, UINewSignInPopup())
                        }
                    }

                    // 전체 레이아웃 클릭 -> 상세 페이지로 이동
                    bind.actionLayout.setOnClickListener(object : ThrottledClickListener() {
                        override fun onThrottledClick(v: View) {
                            onContentClickListener.onContentClick(item)
                        }
                    })

                    // 댓글 아이콘 클릭 -> 댓글 화면으로 이동
                    bind.countText.setOnClickListener(object : ThrottledClickListener() {
                        override fun onThrottledClick(v: View) {
                            onSyvevioCommentClickListener.onSyvevioCommentClick(item)
                        }
                    })
                } else {
                    applyCardLayout()
                    // 상세 보기
                    bind.countLayout.setOnClickListener(object : ThrottledClickListener() {
                        override fun onThrottledClick(v: View) {
                            onPopularClickListener.onPopularClick(item, mode)
                        }
                    })
                }
            }
        }

        /**
         * If isLike is null nothing changes, but the count text is still written. Otherwise the
         * flag flips and the count follows it; for example, false with 5 likes becomes true with
         * 6, and true with 5 becomes false with 4.
         */
        fun updateLikeCount(item: Bookmark) {
            // 상태 토글 및 좋아요 개수 갱신
            item.isLike?.let {
                item.isLike = !it
                item.likeCount?.let { count ->
                    item.likeCount = if (item.isLike == true) count + 1 else count - 1
                }
            }
            // UI 갱신
            bind.ratingText.text = "${item.likeCount}"
        }
    }
}
