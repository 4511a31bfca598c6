/*
 * Feeds a RecyclerView for a news detail screen. It shows five fixed rows (image slider, info, web
 * content, floating bar and comment header), then one row per comment, or a single placeholder row
 * when there are none. The host drives it through the CommentAdapterView and CommentAdapterModel
 * methods. setData and setLoginState only store state, while addComments, addComment and
 * updateComment change the shared comments list and send the matching notify calls. The inner view
 * holders read the adapter's newsData, comments, context and weak activity reference, and turn
 * taps into calls on listeners registered through the setters. Row count, view type and stable id
 * are all derived from newsDetailViewType and the comments list, so getItemCount, getItemViewType
 * and getItemId must stay in step.
 */
package app.news.list

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannedString
import android.text.TextUtils
import android.text.style.URLSpan
import android.text.util.Linkify
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.adapter.ImageSliderAdapter
import app.comment.CommentAdapterModel
import app.comment.CommentAdapterView
import app.common.LinkRouter
import app.common.LinkSpan
import app.common.SpanReplacer
import app.common.ThrottledClickListener
import app.common.UrlSpanConverter
import app.constants.DateDisplayFormat
import app.constants.EventStatus
import app.core.UserSession
import app.databinding.DetailCommentHeaderBinding
import app.databinding.DetailCommentItemBinding
import app.databinding.ItemNewsDetailFloatingBarBinding
import app.databinding.ItemNewsDetailInfoBinding
import app.databinding.NewsDetailContentBinding
import app.databinding.NewsDetailImageBinding
import app.model2.Comment
import app.model2.NewsDetailData
import app.ui.limited.CommentViewBinder
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.fw.ssoldot.R
import com.fw.ssoldot.utils.FwGlide
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.news.NewsDetailActivity
import com.fw.ssoldot.view.sign.UINewSignInPopup
import model.EventDate
import me.saket.bettermovementmethod.BetterLinkMovementMethod
import java.lang.ref.WeakReference
import java.util.Date
import java.util.Optional

class NewsDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), CommentAdapterView, CommentAdapterModel {

    /**
     * Set from the parent in onCreateViewHolder and then read by every holder's bind code. Holders
     * are always created before they are bound, so it is set before first use.
     */
    private lateinit var context: Context
    /**
     * Must be assigned by the host before the first bind or recycle, since it is lateinit. The web
     * row, comment links and onViewRecycled reach the activity only through get(), so they do
     * nothing once it is gone.
     */
    lateinit var newsDetailActivity : WeakReference<NewsDetailActivity>
    /**
     * Replaced with a new slider adapter each time the image row is bound.
     */
    private lateinit var imageAdapter: ImageSliderAdapter
    /**
     * Read by CommentHeaderViewHolder to decide whether the more button is shown. Only
     * setLoginState changes it.
     */
    private var loggedIn = false
    /**
     * Replaced wholesale by setData. The fixed rows skip most of their binding while its id is -1.
     */
    private var newsData = NewsDetailData()
    /**
     * Shared by bindItem, getItemId, getItemCount and the add and update methods. Comments added
     * by addComments go to the front, and those added by addComment go to the end. After a
     * placeholder row is bound, it may hold one empty Comment whose id is -1.
     */
    private val comments = ArrayList<Comment>()

    /**
     * Paging cursor handed to the header's more button. It starts at -1 until setLoginState
     * supplies a value.
     */
    private var selectedPosition = -1
    /**
     * Non-null only between onAttachedToRecyclerView and onDetachedFromRecyclerView. Holder
     * lookups and the floating bar scroll are skipped while it is null.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * getItemViewType returns the ordinal, and onCreateViewHolder indexes newsDetailViewType with
     * it. The constructor argument is not kept, so only the declaration order matters.
     */
    enum class ViewType(value: Int) {
        IMAGE_VIEW(0),
        NEWS_INFO_VIEW(1),
        NEWS_CONTENT_VIEW(2),
        FLOATING_VIEW(3),
        COMMENT_HEADER_VIEW(4),
        COMMENT_VIEW(5)
    }

    /**
     * These callbacks are how rows report taps to the host. Each is stored in a lateinit field
     * below by its setter, and a tap that reaches an unset one throws
     * UninitializedPropertyAccessException.
     */
    interface OnImageClickListener {
        fun onImageClick(position: Int, detail: ArrayList<String>?)
    }
    interface OnShopClickListener{
        fun onShopClick(isContent : Boolean)
    }
    interface OnBrandClickListener{
        fun onBrandClick(data : NewsDetailData, isFlag : Boolean)
    }

    interface OnBrandFavoriteClickListener{
        fun onBrandFavoriteClick(data : NewsDetailData, isFlag : Boolean)
    }
    interface OnCommentImageClickListener{
        fun onCommentImageClick(comment : Comment)
    }

    interface OnReplyClickListener{
        fun onReplyClick(comment : Comment)
    }
    interface OnMoreButtonClickListener{
        fun onMoreButtonClick(comment : Comment, isMore : Boolean)
    }

    interface OnCommentLikeCheckListener{
        fun onCommentLikeCheck(comment: Comment, isFlag : Boolean)
    }

    interface OnUserProfileClickListener{
        fun onUserProfileClick(userId : Int)
    }
    interface OnCommentMoreClickListener{
        fun onCommentMoreClick(position : Int, isMore : Boolean)
    }
    interface OnCommentDetailMoveListener{
        fun onCommentDetailMove(comment: Comment)
    }
    interface OnReleasedLinkClickListener{
        fun onReleasedLinkClick(link : String)
    }
    /**
     * Assigned only through the matching set…Listener methods. None has a default, so the host has
     * to register every listener whose row can be tapped.
     */
    private lateinit var imageClickListener : OnImageClickListener
    private lateinit var shopClickListener : OnShopClickListener
    private lateinit var onBrandClickListener : OnBrandClickListener
    private lateinit var onBrandFavoriteClickListener : OnBrandFavoriteClickListener
    private lateinit var onCommentImageClickListener : OnCommentImageClickListener
    private lateinit var onReplyClickListener : OnReplyClickListener
    private lateinit var onMoreButtonClickListener : OnMoreButtonClickListener
    private lateinit var onCommentLikeCheckListener : OnCommentLikeCheckListener
    private lateinit var onCommentMoreClickListener : OnCommentMoreClickListener
    private lateinit var onCommentDetailMoveListener : OnCommentDetailMoveListener
    private lateinit var onUserProfileClickListener : OnUserProfileClickListener
    private lateinit var onReleasedLinkClickListener : OnReleasedLinkClickListener
    /**
     * Kept in ordinal order so that an ordinal indexes it directly. Its size minus one (5) is the
     * number of fixed rows, because its last entry stands for every comment row.
     */
    private val newsDetailViewType: ArrayList<ViewType> = arrayListOf(
        ViewType.IMAGE_VIEW,
        ViewType.NEWS_INFO_VIEW,
        ViewType.NEWS_CONTENT_VIEW,
        ViewType.FLOATING_VIEW,
        ViewType.COMMENT_HEADER_VIEW,
        ViewType.COMMENT_VIEW
    )

    init {
        // Stable ids let updateCommentById find a comment's holder with findViewHolderForItemId,
        // using the ids from getItemId.
        setHasStableIds(true)
    }

    fun setImageClickListener(listener: OnImageClickListener){
        imageClickListener = listener
    }

    fun setShopClickListener(listener: OnShopClickListener){
        shopClickListener = listener
    }

    fun setBrandClickListener(listener : OnBrandClickListener){
        onBrandClickListener = listener
    }
    fun setBrandFavoriteClickListener(listener : OnBrandFavoriteClickListener){
        onBrandFavoriteClickListener = listener
    }

    fun setCommentImageClickListener(listener: OnCommentImageClickListener){
        onCommentImageClickListener = listener
    }

    fun setReplyClickListener(listener : OnReplyClickListener){
        onReplyClickListener = listener
    }

    fun setMoreButtonClickListener(listener: OnMoreButtonClickListener){
        onMoreButtonClickListener = listener
    }

    fun setCommentLikeCheckListener(listener: OnCommentLikeCheckListener){
        onCommentLikeCheckListener = listener
    }
    fun setUserProfileClickListener(listener : OnUserProfileClickListener){
        onUserProfileClickListener = listener
    }
    fun setCommentMoreClickListener(listener : OnCommentMoreClickListener){
        onCommentMoreClickListener = listener
    }
    fun setCommentDetailMoveListener(listener: OnCommentDetailMoveListener){
        onCommentDetailMoveListener = listener
    }
    fun setReleasedLinkClickListener(listener: OnReleasedLinkClickListener){
        onReleasedLinkClickListener = listener
    }

    /**
     * Counts five fixed rows plus the comments, and at least one row for the placeholder. For
     * example, 0 comments gives 6 rows and 3 comments give 8.
     */
    override fun getItemCount(): Int {
        return newsDetailViewType.size - 1 + if (comments.size > 0) comments.size else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val type = newsDetailViewType[viewType]
        // The context is captured here for the holders, so any bind that runs before the first
        // create would find it uninitialized.
        context = parent.context
        return when (type) {
            ViewType.IMAGE_VIEW -> {
                ImageViewHolder(NewsDetailImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            ViewType.NEWS_INFO_VIEW -> {
                NewsInfoViewHolder(ItemNewsDetailInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            ViewType.NEWS_CONTENT_VIEW -> {
                ContentViewHolder(NewsDetailContentBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            ViewType.FLOATING_VIEW -> {
                FloatingViewHolder(ItemNewsDetailFloatingBarBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            ViewType.COMMENT_HEADER_VIEW -> {
                CommentHeaderViewHolder(DetailCommentHeaderBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            else -> {
                CommentViewHolder(DetailCommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
    }
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * Each holder type pulls its own data from the adapter. Only comment rows use the position,
     * turning it into a list index by subtracting the five fixed rows.
     */
    private fun bindItem(holder : RecyclerView.ViewHolder, position: Int) {
        val detailViewItemCount = newsDetailViewType.size - 1

        when (holder) {
            is ImageViewHolder -> holder.bindImages(newsData)
            is NewsInfoViewHolder -> holder.bind(newsData)
            is ContentViewHolder -> holder.bind(newsData)
            is FloatingViewHolder -> holder.bind(newsData, position)
            is CommentHeaderViewHolder -> holder.bind(selectedPosition)
            is CommentViewHolder -> {
                // Row 5 maps to comments[0] and row 7 to comments[2]. The clamp keeps a stray
                // position below 5 on the first comment.
                var commentPosition = position - detailViewItemCount
                if (commentPosition < 0) commentPosition = 0
                // The placeholder row is backed by an empty Comment added here. getItemCount
                // already counts one row for an empty list, so the row count stays the same.
                if (comments.size == 0){
                    comments.add(Comment())
                }
                holder.bind(comments[commentPosition], comments)
            }
        }
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        val activity = newsDetailActivity.get() ?: return  // 참조가 사라졌다면 종료

        if (!activity.isDestroyed) {  // 액티비티가 살아 있을 경우에만 실행
            val glide = Glide.with(activity)
            // Cancels any pending profile image request on a recycled comment row, so a late image
            // never lands on the row once it is reused.
            if (holder is CommentViewHolder) holder.clearImage(glide)
        }
    }
    inner class ImageViewHolder(private val bind: NewsDetailImageBinding) : RecyclerView.ViewHolder(bind.root) {
        @SuppressLint("SetTextI18n")
        fun bindImages(item: NewsDetailData) {
            // Nothing is set up while the id is -1, so the pager keeps whatever it had.
            if(item.id!=-1) {
                imageAdapter = ImageSliderAdapter(item.backgroundImage)
                imageAdapter.setRoundImage(false)
                bind.pager.run {
                    adapter = imageAdapter
                }
                bind.indicator.setupWithViewPager(bind.pager,true)
                // Shows the page as 1-based over the total count. For example, the first of 4
                // images reads "1 / 4".
                bind.title.text = "${bind.pager.currentItem + 1} / ${item.backgroundImage.size}"
                // The counter is refreshed on every scroll-state change, including when a swipe
                // settles. A listener is added on each bind.
                bind.pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

                    }

                    override fun onPageSelected(position: Int) {
                    }

                    override fun onPageScrollStateChanged(state: Int) {
                        bind.title.text = "${bind.pager.currentItem + 1} / ${item.backgroundImage.size}"
                    }
                })
                // A tap on a slide passes its index and the whole image list, so the host can open
                // that image within the full set.
                imageAdapter.setOnItemClickListener(object : ImageSliderAdapter.OnSlideItemClickListener {
                    override fun onItemClick(position: Int) {
                        imageClickListener.onImageClick(position,item.backgroundImage)
                    }
                })
            }
        }
    }

    inner class NewsInfoViewHolder(private val bind: ItemNewsDetailInfoBinding) : RecyclerView.ViewHolder(bind.root) {
        /**
         * One timer per holder. updateDDay cancels it before evaluating again, so two timers never
         * write to the same title.
         */
        private var countDownTimer : CountDownTimer?= null
        private lateinit var data: NewsDetailData

        /**
         * Sums two counts. For example, 2 and 3 give 5, which shows the body layout with "5" and
         * makes dateLayout open the shop list with isContent false. A sum of 0 shows the source
         * layout instead.
         */
        private fun bindCommentCount(n : NewsDetailData){
            val count = n.zenmeLixCount + n.onlineShopCount
            if (count > 0){
                bind.bodyLayout.visibility = View.VISIBLE
                bind.sourceLayout.visibility = View.GONE
                bind.sourceText.text = count.toString()
                bind.dateLayout.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        shopClickListener.onShopClick(false)
                    }
                })
            }else{
                bind.bodyLayout.visibility = View.GONE
                bind.sourceLayout.visibility = View.VISIBLE
            }
        }

        /**
         * Works out the release status from dDay and rumor. It either shows fixed status text, or
         * starts a live countdown when the status is COUNTDOWN and a date could be parsed.
         */
        private fun updateDDay() {
            // Stops any earlier timer before the status is evaluated again.
            countDownTimer?.let {
                it.cancel()
                countDownTimer = null
            }
            val v1DDay = EventDate(data.dDay)
            val optionalDDay = Optional.ofNullable(v1DDay.toDate())
            val dateType = v1DDay.getDateType()
            // With no rumor value there is no status, so the title is cleared and neither color
            // nor countdown is applied.
            val status = data.rumor?.let { Utils.getReleaseStatus(it, optionalDDay.orElse(null), dateType) } ?: run {
                bind.titleText.text = ""
                return
            }
            bind.titleText.setTextColor(Utils.getColorResId(context,status.color))
            // A COUNTDOWN status with no parsed date leaves the title text unchanged and only
            // changes its color.
            if (status != EventStatus.COUNTDOWN) {
                bind.titleText.text = status.text
            } else if (optionalDDay.isPresent) {
                startCountDown(optionalDDay.get(), dateType)
            }
        }
        private fun startCountDown(date: Date, format: DateDisplayFormat) {
            // For a date with no time, 86,399,000 ms (23 h 59 min 59 s) moves the target to the
            // last second of that day. For example, a midnight date seen at 20:00 that day leaves
            // about 4 hours.
            val offset = if (DateDisplayFormat.withoutTime == format) 86399000 else 0
            val duration: Long = date.time + offset - System.currentTimeMillis()
            // Ticks once a second. The title is written only when the formatted text differs from
            // the last one shown, so several ticks can pass without a redraw.
            countDownTimer = object : CountDownTimer(duration, 1000) {
                private var lastText = ""
                override fun onTick(millisUntilFinished: Long) {
                    val dDayText = Utils.formatDday(millisUntilFinished, format)
                    if (lastText != dDayText){
                        bind.titleText.text = dDayText
                        lastText = dDayText
                    }
                }
                // At zero the status is evaluated again, which lets the title move from the
                // countdown to whatever status now applies.
                override fun onFinish() {
                    countDownTimer = null
                    updateDDay()
                }
            }
            countDownTimer!!.start()
        }

        fun bind(data: NewsDetailData) {
            this.data = data
            // A data object with id -1 leaves every view in this row as it was.
            if (data.id != -1) {
                bind.body = Utils.replaceXWithMultiply(data.title)
                bind.source = data.subtitle
                // The date and title bindings are set only when rumor is known. A true value shows
                // "?" for both, and a false value shows the price and formatted date, or the
                // unknown string when either is empty.
                data.rumor?.let {
                    bind.date = if (it) "?"
                                else if (TextUtils.isEmpty(data.price)) Utils.getStringById(context,R.string.unknown)
                                else data.price

                    data.updateDDay()
                    bind.title = if (it) "?"
                                 else if (TextUtils.isEmpty(data.dDayString)) Utils.getStringById(context,R.string.unknown)
                                 else Utils.formatDateText(context, data.dDayDate, data.ddayTimeType)
                }
                // This runs after the binding variables are set, and it writes titleText directly
                // with the status or countdown.
                updateDDay()
                bindCommentCount(data)
                bindClickListeners(data)
                // The icon state comes from how many collaborating brands are followed. A null or
                // empty list leaves the icon untouched.
                data.collabo?.takeIf { it.isNotEmpty() }?.let {
                    val favoriteCount = it.sumOf { item -> if (item.isFollowed) 1 else 0 }
                    var favoriteType = ""

                    if (it.isNotEmpty()) {
                        // For example, with 3 brands: 3 followed gives "all", 0 gives "empty", and
                        // 1 or 2 give "exist". With a single brand the result is only "all" or
                        // "empty".
                        when {
                            it.size == 1 -> {
                                if (favoriteCount == 1) {
                                    favoriteType = "all"
                                } else {
                                    favoriteType = "empty"
                                }
                            }

                            it.size > 1 -> {
                                when {
                                    /**all*/
                                    favoriteCount == it.size -> {
                                        favoriteType = "all"
                                    }
                                    /**empty*/
                                    favoriteCount == 0 -> {
                                        favoriteType = "empty"
                                    }
                                    /**exist*/
                                    favoriteCount in 1..<it.size -> {
                                        favoriteType = "exist"
                                    }
                                }
                            }
                        }
                    }
                    updateFavoriteIcon(favoriteType)
                }
            }
        }

        /**
         * Shared with updateFavoriteStatus. Any string other than the three handled leaves the
         * current icon in place.
         */
        fun updateFavoriteIcon(brandFavoriteStatus: String) {
            when (brandFavoriteStatus) {
                "empty" -> {
                    bind.shareImage.setImageDrawable(Utils.getDrawableById(context, R.drawable.ic_favorite_nor))
                }
                "exist" -> {
                    bind.shareImage.setImageDrawable(Utils.getDrawableById(context, R.drawable.ic_favorite_nor_red))
                }
                "all" -> {
                    bind.shareImage.setImageDrawable(Utils.getDrawableById(context, R.drawable.ic_favorite_sel))
                }
                else -> {}
            }
        }
        /**
         * Shows the result of a follow change right away. true sets the selected icon with the
         * follow message, and false sets the plain icon with the cancel message.
         */
        fun showFavoriteToast(isFlag : Boolean){
            val message = if (isFlag) {
                bind.shareImage.setImageDrawable(Utils.getDrawableById(context, R.drawable.ic_favorite_sel))
                R.string.brand_favorite
            } else {
                bind.shareImage.setImageDrawable(Utils.getDrawableById(context, R.drawable.ic_favorite_nor))
                R.string.brand_favorite_cancel
            }
            Toast.makeText(context, Utils.getStringById(context,message), Toast.LENGTH_SHORT).show()
        }
        /**
         * With several brands, the flag passed is false, and the favorite tap on contentLayout
         * first checks for a signed-in user, opening the sign-in popup if there is none. With one
         * brand, the flag is true and footerLayout reports the tap with no sign-in check. A null
         * or empty list sets no listeners.
         */
        private fun bindClickListeners(d : NewsDetailData){
            if (!d.collabo.isNullOrEmpty()){
                if (d.collabo!!.size > 1) {
                    bind.topDivider.setOnClickListener(object : ThrottledClickListener() {
                        override fun onThrottledClick(v: View) {
                            if (!d.collabo.isNullOrEmpty()){
                                onBrandClickListener.onBrandClick(d, false)
                            }
                        }
                    })
                    bind.contentLayout.setOnClickListener(object : ThrottledClickListener() {
                        override fun onThrottledClick(v: View) {
                            if (UserSession.getInstance().hasCurrentUser()) {
                                if (!d.collabo.isNullOrEmpty()){
                                    onBrandFavoriteClickListener.onBrandFavoriteClick(d, false)
                                }
                            } else {
                                LinkRouter.getInstance().startActivityOf(context, UINewSignInPopup())
                            }
                        }
                    })
                }else{
                    bind.topDivider.setOnClickListener(object : ThrottledClickListener() {
                        override fun onThrottledClick(v: View) {
                            onBrandClickListener.onBrandClick(d, true)
                        }
                    })
                    bind.footerLayout.setOnClickListener(object : ThrottledClickListener() {
                        override fun onThrottledClick(v: View) {
                            onBrandFavoriteClickListener.onBrandFavoriteClick(d, true)
                        }
                    })
                }
            }
        }
    }

    inner class ContentViewHolder(private val bind: NewsDetailContentBinding) : RecyclerView.ViewHolder(bind.root) {
        /**
         * articleUrl feeds both the binding and the author tap. The tap listener is set only when
         * the URL is present, and it reports the URL or "".
         */
        fun bind(item: NewsDetailData) {
            bindCountLayout(item)
            bind.content = item.articleUrl
            if (!item.articleUrl.isNullOrEmpty()){
                bind.authorView.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        onReleasedLinkClickListener.onReleasedLinkClick(item.articleUrl?:"")
                    }
                })
            }
            bindWebView(item)
        }

        private fun bindCountLayout(d : NewsDetailData){
            // Uses the same sum as the info row. Here the layout is hidden when it is 0, and a tap
            // reports isContent true.
            val count = d.zenmeLixCount + d.onlineShopCount
            bind.dateView.text = count.toString()
            val infoLayout = bind.infoLayout
            if (count > 0){
                infoLayout.visibility = View.VISIBLE
                infoLayout.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        shopClickListener.onShopClick(true)
                    }
                })
            }else{
                infoLayout.visibility = View.GONE
            }
        }

        private fun bindWebView(d : NewsDetailData){
            val webView = bind.wvContent
            // Web settings come from the activity when it is still referenced. Otherwise the
            // WebView keeps its own.
            val activity = newsDetailActivity.get()
            activity?.setupWebView(webView)

            // The HTML is loaded with a null base URL as UTF-8. An empty or null detail loads
            // nothing, so the WebView keeps its earlier page.
            d.detail.takeIf { !it.isNullOrEmpty() }?.let {
                val wrappedHtml = Utils.wrapHtml(it)
                webView.loadDataWithBaseURL(null, wrappedHtml, "text/html; charset=utf-8", "UTF-8", null)
            }

            // urlLoading is cleared when a new load starts; ignoredFirst skips the next page-finished
            // callback when a link is followed while a page is still loading
            var urlLoading = true
            var ignoredFirst = false
            // A new client, with fresh flags, is installed on every bind and replaces the one from
            // the previous bind.
            webView.webViewClient = object : WebViewClient() {

                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    super.onPageStarted(view, url, favicon)
                    urlLoading = false
                }

                // Returning true tells the WebView the load was handled here. The link is then
                // loaded into this same WebView by loadUrl.
                override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest): Boolean {
                    if (!urlLoading){
                        ignoredFirst = true
                    }

                    urlLoading = false

                    // Load the URL manually
                    webView.loadUrl(request.url.toString())
                    return true  // Indicate that the URL loading was handled
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    if (!ignoredFirst){
                        urlLoading = true
                        // Measures with an exact width of 0 px and an unconstrained height, so the
                        // WebView runs a measure pass with its height left free after the page
                        // finishes.
                        val wrapContentWidthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY)
                        val wrapContentHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                        webView.measure(wrapContentWidthSpec, wrapContentHeightSpec)
                        // Reports the page as ready and lets the activity decide whether to scroll
                        // to the comments. This is skipped when the activity is gone.
                        if (newsDetailActivity.get() != null) {
                            newsDetailActivity.get()!!.setWebReady(true)
                            newsDetailActivity.get()!!.checkScrollToComments()
                        }
                    }else{
                        ignoredFirst = false
                    }
                }
            }
        }
    }

    inner class FloatingViewHolder(private val bind: ItemNewsDetailFloatingBarBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bind(item: NewsDetailData, position: Int) {
            bind.label.apply {
                text = item.commentCount.toString()
                setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        // Scrolls to position 5, the first row after the five fixed rows, which is
                        // the first comment or the placeholder.
                        recyclerView?.scrollToPosition(ViewType.COMMENT_VIEW.ordinal)
                    }
                })
            }
        }
    }


    inner class CommentHeaderViewHolder(private val bind: DetailCommentHeaderBinding) : RecyclerView.ViewHolder(bind.root) {
        fun bind(selectPosition : Int) {
            // The header's more button is shown, with its click handler, only while the presenter
            // reports older comments (setLoginState); the position passed is its paging cursor.
            if (loggedIn) {
                bind.moreButton.apply {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        onMoreClick(this@NewsDetailAdapter,selectPosition,it)
                    }
                }
            } else {
                bind.moreButton.visibility = View.GONE
            }
        }
        /**
         * Forwards the header's paging cursor with isMore false to the host.
         */
        private fun onMoreClick(adapter: NewsDetailAdapter, position: Int,view: View) {
            adapter.onCommentMoreClickListener.onCommentMoreClick(position, false)
        }
    }


    inner class CommentViewHolder(private val bind: DetailCommentItemBinding) : RecyclerView.ViewHolder(bind.root) {
        /**
         * The request manager must come from the same Glide host that loaded bind.image3 for the
         * clear to cancel that request.
         */
        fun clearImage(requestManager: RequestManager) {
            requestManager.clear(bind.image3)
        }
        fun bind(item: Comment, items : List<Comment>) {
            // Comments with an id above -1 show the content layout. The empty placeholder Comment
            // shows rootLayout instead.
            if (item.id > -1) {
                bind.contentLayout.visibility = View.VISIBLE
                bind.rootLayout.visibility = View.GONE

                applyLayoutParams(item)
                // The reply count link appears only on parent comments with more than three
                // replies, for example 4. Both it and likeLayout open the comment detail.
                if (item.commentType == "parent" && item.commentCount > 3) {
                    bind.replyCountText.apply {
                        visibility = View.VISIBLE
                        setOnClickListener(object : ThrottledClickListener() {
                            override fun onThrottledClick(v: View) {
                                onCommentDetailMoveListener.onCommentDetailMove(item)
                            }
                        })
                    }
                }else{
                    bind.replyCountText.visibility = View.GONE
                }

                bind.likeLayout.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        onCommentDetailMoveListener.onCommentDetailMove(item)
                    }
                })

                bind.ivMore.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        onMoreButtonClickListener.onMoreButtonClick(item, false)
                    }
                })
                bind.tvReply.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        onReplyClickListener.onReplyClick(item)
                    }
                })
                bind.rivComment.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        onCommentImageClickListener.onCommentImageClick(item)
                    }
                })
                bind.image3.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        onUserProfileClickListener.onUserProfileClick(item.user.id)
                    }
                })

                // With no profile URL, the no-image drawable is set as the view background, not as
                // its image.
                if(!item.user.img.isNullOrEmpty()){
                    FwGlide.loadImage(context, item.user.img, bind.image3, FwGlide.ImageType.profileImage)
                }else{
                    bind.image3.setBackgroundResource(R.drawable.img_profile_noimage)
                }
                bind.nicknameText.text = item.user.name
                val grade = item.user.grade
                CommentViewBinder.bindGrade(context,grade,bind.tvSociety,bind.tvStep,bind.ivCertification,bind.rivProfileBorderStep)
                CommentViewBinder.bindCommentContent(context,item, bind.tvCommentText, bind.ivMore, bind.imageWrapLayout, bind.rivComment,bind.ivInfo,bind.tvReply,bind.llCommentLike)
                CommentViewBinder.bindEditorLike(context,item,bind.rivEditorLike,bind.rivEditorLikeNone,bind.rlEditorLike)
                // The web addresses in the bound comment text become URLSpans, which are swapped for
                // LinkSpans, so that taps go through LinkRouter while the activity is still alive.
                BetterLinkMovementMethod.linkify(Linkify.WEB_URLS, bind.tvCommentText)
                val spanned: SpannedString = SpannedString.valueOf(bind.tvCommentText.text)
                val spannableString: Spannable = SpanReplacer.instance.replaceSpans(spanned, URLSpan::class.java, UrlSpanConverter(), object : LinkSpan.LinkListener {
                    override fun onLinkClick(url: String?) {
                        val activity = newsDetailActivity.get()
                        activity?.let {
                            url?.let { link -> LinkRouter.getInstance().openLink(it, link) }
                        }
                    }
                })
                bind.tvCommentText.text = spannableString
                bind.dateText.text = Utils.getShortTimeAgo(context, item.createdAt)
                bind.likeCountText.text = item.likeCountText

                // A signed-in user gets a checkbox set from isMyLike. A guest gets a plain icon
                // that opens the sign-in popup.
                if (UserSession.getInstance().hasCurrentUser()) {
                    bind.likeIcon.visibility = View.GONE
                    bind.likeCheckBox.visibility = View.VISIBLE
                    bind.likeCheckBox.isChecked = item.isMyLike
                    // CheckBox toggles before its click listener runs, so the state reported is
                    // the new one the user just picked.
                    bind.likeCheckBox.setOnClickListener {
                        onCommentLikeClicked(this@NewsDetailAdapter,item,this@CommentViewHolder,it)
                    }
                } else {
                    bind.likeCheckBox.visibility = View.GONE
                    bind.likeIcon.apply {
                        visibility = View.VISIBLE
                        setOnClickListener {
                            onSignInRequested(this,it)
                        }
                    }
                }
                updateDividerVisibility(item.id)

            } else {
                bind.contentLayout.visibility = View.GONE
                bind.rootLayout.visibility = View.VISIBLE
            }
        }

        /**
         * Called on the holder of the row that was last before the append. With comments a, b and
         * the new c, itemCount is 8 and row 6 (b) is rebound, so its bottom divider is hidden now
         * that c is last.
         */
        fun onCommentAdded(item: Comment, count: Int) {
            applyLayoutParams(item)

            if (comments.isNotEmpty()){
                if(comments[0].id != -1) {
                    if (comments.size >= 2 && itemCount - 1 > -1) {
                        notifyItemChanged(itemCount - 2)
                    }
                }
            }
        }
        /**
         * The bottom divider marks only the last comment in the list, compared by id.
         */
        private fun updateDividerVisibility(commentId: Int) {
            if (comments[comments.size - 1].id == commentId) {
                bind.bottomDivider.visibility = View.VISIBLE
            } else {
                bind.bottomDivider.visibility = View.GONE
            }
        }
        private fun onCommentLikeClicked(adapter: NewsDetailAdapter,comment: Comment,holder: CommentViewHolder,view: View) {
            adapter.onCommentLikeCheckListener.onCommentLikeCheck(comment, holder.bind.likeCheckBox.isChecked)
        }

        private fun onSignInRequested(imageView: ImageView,view: View) {
            LinkRouter.getInstance().startActivityOf(imageView.context, UINewSignInPopup())
        }

        /**
         * Builds new ConstraintLayout params for likeLayout, ivMore, ivCertification and
         * replyLayout, replacing whatever they had. A "parent" comment indents them by 20 and 41
         * dp, and a "child" by 60 and 81 dp. Any other type gets no left margin.
         */
        private fun applyLayoutParams(item : Comment) {
            val itemView : View = itemView

            val params = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT,ConstraintLayout.LayoutParams.WRAP_CONTENT)
            val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,ConstraintLayout.LayoutParams.WRAP_CONTENT)
            val imageParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT,ConstraintLayout.LayoutParams.WRAP_CONTENT)
            val dividerParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, Utils.dpToPx(itemView.context,10))
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            imageParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID
            imageParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            dividerParams.topToBottom = R.id.ll_comment_layout

            if (item.commentType == "parent") {
                params.leftMargin = Utils.dpToPx(itemView.context, 20)
                layoutParams.leftMargin = Utils.dpToPx(itemView.context, 41)
            } else if (item.commentType == "child") {
                params.leftMargin = Utils.dpToPx(itemView.context,60)
                layoutParams.leftMargin = Utils.dpToPx(itemView.context,81)
            }
            params.rightMargin = 0
            params.bottomMargin = 0
            params.topMargin = Utils.dpToPx(itemView.context, 10)
            imageParams.topMargin = Utils.dpToPx(itemView.context, 5)
            imageParams.rightMargin = Utils.dpToPx(itemView.context, 14)
            layoutParams.topMargin = Utils.dpToPx(itemView.context, 28)
            dividerParams.topMargin = Utils.dpToPx(itemView.context, 10)
            bind.likeLayout.layoutParams = params
            bind.ivMore.layoutParams = imageParams
            bind.ivCertification.layoutParams = layoutParams
            bind.replyLayout.layoutParams = dividerParams

        }

        /**
         * Collects this row's comment views and passes them to CommentViewBinder.bindInfo.
         */
        fun bindInfo(item: Comment) {
            val infoImage : ImageView = bind.ivInfo
            val textView : TextView = bind.tvCommentText
            val replyText : TextView = bind.tvReply
            val commentLikeLayout : LinearLayout = bind.llCommentLike
            val editorLikeLayout : RelativeLayout = bind.rlEditorLike
            val moreImage : ImageView = bind.ivMore
            val imageWrapLayout : FrameLayout = bind.imageWrapLayout

            CommentViewBinder.bindInfo(context, infoImage, textView, replyText, commentLikeLayout, editorLikeLayout, moreImage, imageWrapLayout)
        }

        /**
         * Same visibility switch as bind's content branch. addComment uses it to turn the
         * placeholder row into a comment row without rebinding it.
         */
        fun showContent() {
            bind.contentLayout.visibility =View.VISIBLE
            bind.rootLayout.visibility = View.GONE
        }

        /**
         * Toggles the like state on the given Comment itself, then shows its numeric likeCount and
         * not likeCountText.
         */
        fun updateLikeCount(item: Comment) {
            item.toggleMyLike()
            bind.likeCountText.text = item.likeCount.toString()
        }
    }

    /**
     * Counts the list as held, which includes the empty placeholder Comment once the placeholder
     * row has been bound.
     */
    fun getCommentCount() : Int = comments.size
    /**
     * Only stores the data. The host has to call refresh before the fixed rows show it.
     */
    override fun setData(data : NewsDetailData){
        newsData = data
    }
    /**
     * With isFlag false, 2 shown comments and 3 new ones, shownRows is 7 and itemCount becomes 10,
     * so 3 rows are inserted at row 5. With isFlag true over the placeholder, row 5 is removed and
     * 3 are inserted there.
     */
    override fun addComments(comments: List<Comment>,isFlag : Boolean) {
        val detailViewItemCount = newsDetailViewType.size - 1
        val shownRows = itemCount
        if (isFlag) this.comments.clear()
        // A replaced list's rows (its comments, or the one placeholder row) are reported removed,
        // and the rows the comments take beyond those still shown are reported inserted.
        if (isFlag) notifyItemRangeRemoved(detailViewItemCount, shownRows - detailViewItemCount)
        this.comments.addAll(0,comments)
        notifyItemRangeInserted(detailViewItemCount, itemCount - (if (isFlag) detailViewItemCount else shownRows))
    }
    override fun addComment(comment: Comment) {
        // A comment already in the list, by equals, is ignored with no notify.
        if (!comments.contains(comment)) {
            val detailViewItemCount = newsDetailViewType.size - 1
            if(comments.size > 0) {
                // Removes the placeholder Comment before appending, and switches row 5's holder to
                // content if that row is on screen.
                if (comments[0].id == -1) {
                    this.comments.removeAt(0)

                    val holder = recyclerView?.findViewHolderForLayoutPosition(detailViewItemCount)
                    if (holder is CommentViewHolder) {
                        holder.showContent()
                    }
                }
            }
            // The last row's holder is looked up before the append, so it belongs to the comment
            // that was last until now.
            val holder = recyclerView?.findViewHolderForLayoutPosition(itemCount - 1)
            comments.add(comment)
            if (holder is CommentViewHolder) {
                holder.onCommentAdded(comment, comments.size)
            }
            // A comment below others gets a row of its own; the first one takes the placeholder's row.
            if (comments.size > 1) notifyItemInserted(detailViewItemCount + comments.size - 1)
        }
    }

    /**
     * The whole list is rebound, so dividers and positions after the removed comment are
     * recomputed.
     */
    override fun updateComment(comment: Comment, position: Int) {
        // The deleted comment leaves the list.
        comments.remove(comment)
        notifyDataSetChanged()
    }

    /**update comment*/
    override fun updateCommentById(id: Long, item: Comment) {
        // Only a holder currently laid out is found. If the comment is off screen, nothing
        // changes, including the Comment's own like state.
        val holder = recyclerView?.findViewHolderForItemId(id)
        if (holder is CommentViewHolder) {
            holder.updateLikeCount(item)
        }
    }
    /**
     * Only stores state. Callers must refresh for the header to reflect it.
     */
    override fun setLoginState(loggedIn: Boolean, position: Int) {
        this.loggedIn = loggedIn
        selectedPosition = position
    }

    /**
     * Row 1 is the info row. If it has no holder, for example when scrolled away, the status is
     * dropped.
     */
    fun updateFavoriteStatus(brandFavoriteStatus: String) {
        val holder = recyclerView?.findViewHolderForLayoutPosition(ViewType.NEWS_INFO_VIEW.ordinal)
        if (holder is NewsInfoViewHolder) {
            holder.updateFavoriteIcon(brandFavoriteStatus)
        }
    }

    /**
     * Same row 1 lookup as updateFavoriteStatus. With no holder, neither the icon nor the toast is
     * shown.
     */
    override fun showBrandFavoriteResult(isFlag : Boolean) {
        val holder = recyclerView?.findViewHolderForLayoutPosition(ViewType.NEWS_INFO_VIEW.ordinal)
        if (holder is NewsInfoViewHolder) {
            holder.showFavoriteToast(isFlag)
        }
    }

    /**
     * A full rebind, which the host uses after setData or setLoginState.
     */
    override fun refresh() {
        notifyDataSetChanged()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    override fun getItemId(position: Int): Long {
        val detailViewCount = newsDetailViewType.size - 1

        return when {
            // Fixed rows take -1 through -4 for rows 0 to 3, and the header row takes -5.
            position < detailViewCount -> when (position) {
                0 -> -1L
                1 -> -2L
                2 -> -3L
                3 -> -4L
                else -> -5L
            }
            else -> {
                var commentPosition = position - detailViewCount
                if (commentPosition < 0) commentPosition = 0

                // Every comment row takes its comment id. The placeholder row (no comments, or the
                // empty Comment with id -1) takes Long.MIN_VALUE, which no fixed row has.
                if (comments.isNotEmpty() && comments[commentPosition].id != -1) {
                    comments[commentPosition].id.toLong()
                } else {
                    Long.MIN_VALUE
                }
            }
        }
    }

    /**
     * Rows 0 to 4 always map to the five fixed types, and every row after them is a comment row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> ViewType.IMAGE_VIEW
            1 -> ViewType.NEWS_INFO_VIEW
            2 -> ViewType.NEWS_CONTENT_VIEW
            3 -> ViewType.FLOATING_VIEW
            4 -> {
                if (loggedIn) ViewType.COMMENT_HEADER_VIEW else ViewType.COMMENT_HEADER_VIEW
            }

            else -> ViewType.COMMENT_VIEW
        }.ordinal
    }

    /**
     * Lets the host redraw a single row by its adapter position.
     */
    override fun onItemChanged(position: Int) {
        notifyItemChanged(position)
    }

    companion object {

    }
}
