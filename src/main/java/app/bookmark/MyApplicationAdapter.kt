/*
 * A RecyclerView adapter that shows one title row at adapter position 0, followed by one row per
 * Shop in applicationList, so list index i appears at adapter position i + 1. Data comes in
 * through addApplications, clearApplications and removeItem, and refresh redraws the rows.
 * ItemViewHolder binds each shop and sends row clicks to the five listener fields. The title
 * holder stores its measured text height in titleHeight, which showLoading reads to size the
 * empty-list placeholder. Binding a row near the end of the list asks the fragment for the next
 * page through a weak reference.
 */
package app.bookmark;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import app.myapps.list.AdapterControl;
import app.myapps.list.ApplicationListUpdater;
import app.common.ThrottledClickListener;
import app.databinding.ApplicationListItemBinding;
import app.databinding.ApplicationTitleBinding;
import app.model2.Shop;
import app.myitem.MyApplicationFragment;

class MyApplicationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>(), AdapterControl, ApplicationListUpdater {

    /**
     * getItemViewType returns the ordinals, not the constructor values, and onCreateViewHolder
     * maps them back through viewTypes.
     */
    enum class ViewType(value: Int) {
        TITLE_VIEW(0),
        ITEM_VIEW(1)
    }

    /**
     * The constants are kept in ordinal order, so viewTypes[ordinal] gives back the matching
     * constant.
     */
    private val viewTypes = arrayListOf(ViewType.TITLE_VIEW, ViewType.ITEM_VIEW)
    /**
     * Taken from the parent in onCreateViewHolder, so it is set before any holder exists to read
     * it for image loading, dp conversion or strings.
     */
    private lateinit var context: Context
    /**
     * Holds the fragment without keeping it reachable. It must be assigned before any item row is
     * bound, because bindItem reads it.
     */
    lateinit var uiMyApplication: WeakReference<MyApplicationFragment>
    /**
     * The entry at index i is drawn at adapter position i + 1.
     */
    private var applicationList: ArrayList<Shop> = ArrayList()
    private lateinit var onApplicationClickListener: OnApplicationClickListener
    private lateinit var onApplyCheckListener: OnApplyCheckListener
    private lateinit var onDeleteClickListener: OnDeleteClickListener
    /**
     * Non-null only between attach and detach, so setCheckVisible does nothing while the adapter
     * is detached.
     */
    private var recyclerView: RecyclerView? = null
    private lateinit var onLinkClickListener: OnLinkClickListener
    private lateinit var onZenmeLixClickListener: OnZenmeLixClickListener
    /**
     * Pixel height of the title text, measured in bindTitle. It stays 0 until the title row has
     * been bound.
     */
    private var titleHeight = 0

    companion object {}

    init {
        // Stable ids let setCheckVisible find a holder by item id. They also require getItemId to
        // give each row a fixed id that no other row shares.
        setHasStableIds(true)
    }

    fun interface OnApplicationClickListener {
        fun onApplicationClick(shop: Shop)
    }

    fun interface OnApplyCheckListener {
        fun onApplyCheck(shop: Shop)
    }

    fun interface OnDeleteClickListener {
        fun onDeleteClick(shop: Shop, position: Int)
    }

    fun interface OnLinkClickListener {
        fun onLinkClick(link: String, shop: Shop)
    }

    fun interface OnZenmeLixClickListener {
        fun onZenmeLixClick(shop: Shop)
    }

    /**
     * The extra row is the title, so an empty list still yields a count of 1.
     */
    override fun getItemCount(): Int {
        return applicationList.size + 1
    }

    /**
     * The title uses Long.MIN_VALUE as its id. Other rows use their shop's id, e.g. position 3
     * gives the id of applicationList[2]. An empty list means the count is 1, so only position 0
     * is asked for.
     */
    override fun getItemId(position: Int): Long {
        return if (position == 0) Long.MIN_VALUE
        else
            if (applicationList.size > 0) applicationList[getPosition(position)].id.toLong()
            else -1
    }

    /**
     * Converts an adapter position to a list index, e.g. 1 gives 0 and 5 gives 4. Position 0, the
     * title, is clamped to 0 instead of -1.
     */
    private fun getPosition(position: Int): Int {
        val count = position - 1
        return if (count < 0) 0 else count
    }

    override fun getItemViewType(position: Int): Int = if (position == 0) viewTypes[0].ordinal else viewTypes[1].ordinal

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    /**
     * The viewType int is an ordinal from getItemViewType, used directly as an index into
     * viewTypes.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        context = parent.context

        val viewHolder: RecyclerView.ViewHolder
        when (viewTypes[viewType]) {
            ViewType.TITLE_VIEW -> {
                viewHolder = TitleViewHolder(ApplicationTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
            ViewType.ITEM_VIEW -> {
                viewHolder = ItemViewHolder(ApplicationListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            }
        }
        return viewHolder
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    private fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is TitleViewHolder -> {
                holder.bindTitle()
            }
            is ItemViewHolder -> {
                // With 25 shops the target is 25 - 10 = 15, so binding adapter position 15 (list
                // index 14) calls loadApplications. With fewer than 10 shops the target is
                // negative and no position matches.
                val getPosition = getPosition(position)
                holder.bind(applicationList[getPosition], getPosition)
                // load the next page when the item ten before the end is bound
                if ((if (applicationList.size == 0) 0 else applicationList.size - 10) == position) {
                    // Nothing is called once the fragment has been collected.
                    if (uiMyApplication.get() != null) {
                        uiMyApplication.get()?.loadApplications()
                    }
                }
            }
        }
    }

    /**
     * addApplications and clearApplications don't notify, so callers change the list and then call
     * this to redraw.
     */
    override fun refresh() {
        notifyDataSetChanged()
    }

    /**
     * The new shops are appended after any already held. If the list is still empty afterwards, a
     * single Shop flagged isEmpty is added, and bind draws it as the placeholder row.
     */
    override fun addApplications(applications: ArrayList<Shop>) {
        applicationList.addAll(applications)
        if (applicationList.size == 0) {
            //empty mypage shop
            applicationList.add(Shop())
            applicationList[0].isEmpty = true
        }
    }

    /**
     * Doesn't notify; refresh has to follow.
     */
    override fun clearApplications() {
        applicationList.clear()
    }

    override fun setCheckVisible(position: Int, check: Boolean) {
        // Only a holder currently laid out is updated. An off-screen row next gets its marks from
        // showContent(isApply) in bind.
        recyclerView?.let {
            // The presenter passes the shop's id, the row's stable id.
            val holder: RecyclerView.ViewHolder? = it.findViewHolderForItemId(position.toLong())
            if (holder is ItemViewHolder) {
                holder.showContent(check)
            }
        }
    }

    /**
     * index is a list index. The notified position is index + 1 because of the title row, e.g.
     * removing index 0 notifies position 1.
     */
    override fun removeItem(index: Int) {
        applicationList.removeAt(index)
        notifyItemRemoved(index + 1)
    }

    /**
     * The listener setters must all be called before rows are clicked, since the lateinit fields
     * throw if read before assignment.
     */
    fun setApplicationClickListener(listener: OnApplicationClickListener) {
        onApplicationClickListener = listener
    }

    fun setApplyCheckListener(listener: OnApplyCheckListener) {
        onApplyCheckListener = listener
    }

    fun setDeleteClickListener(listener: OnDeleteClickListener) {
        onDeleteClickListener = listener
    }

    fun setLinkClickListener(listener: OnLinkClickListener) {
        onLinkClickListener = listener
    }

    fun setZenmeLixClickListener(listener: OnZenmeLixClickListener) {
        onZenmeLixClickListener = listener
    }

    /**
     * An inner class, so it can read the adapter's context, titleHeight and listener fields.
     */
    inner class ItemViewHolder(private val binding: ApplicationListItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(myApplication: Shop, position: Int) {
            // The placeholder shop gets only the loading layout, and none of the click listeners
            // below are set for it.
            if (myApplication.isEmpty) {
                showLoading()
            } else {
                // Both visibilities are set on every bind because a recycled holder may last have
                // shown the placeholder.
                binding.contentLayout.visibility = View.VISIBLE
                binding.rootLayout.visibility = View.GONE
                FwGlide.loadImage(
                    context, myApplication.newsImageUrl, binding.logoImage,
                    FwGlide.ImageType.imageItemCenterCrop
                )

                binding.badgeImage.background = ShapeDrawable(OvalShape())
                binding.badgeImage.clipToOutline = true
                // Without a shop image, the status image replaces the sixth layout.
                if (myApplication.shopImageUrl.isNullOrEmpty()) {
                    binding.sixthItemLayout.visibility = View.GONE
                    binding.statusImage.visibility = View.VISIBLE
                } else {
                    binding.sixthItemLayout.visibility = View.VISIBLE
                    binding.statusImage.visibility = View.GONE
                    FwGlide.loadImage(
                        context, myApplication.shopImageUrl, binding.badgeImage,
                        FwGlide.ImageType.imageItemCenterCrop
                    )
                }

                binding.dateText.text = myApplication.brandTitle
                binding.descText.text = myApplication.newsTitle
                binding.categoryText.text = myApplication.shopTitle

                showContent(myApplication.isApply)

                // Removed shops show the first layout. Tapping the layout itself does nothing, and
                // only its arrow triggers the delete callback.
                if (myApplication.isRemoved) {
                    binding.firstItemLayout.visibility = View.VISIBLE
                    binding.firstItemLayout.setOnClickListener { onBlankClick() }
                    binding.arrowImage.setOnClickListener {
                        // The position is read at click time, so a row shifted by an earlier
                        // removeItem reports its current place. NO_POSITION, returned while the
                        // row has no current position, is ignored. getPosition then turns it into
                        // a list index.
                        val current = adapterPosition
                        if (current != RecyclerView.NO_POSITION) {
                            onDeleteClicked(
                                myApplication,
                                getPosition(current)
                            )
                        }
                    }
                } else {
                    binding.firstItemLayout.visibility = View.GONE
                }

                // Listeners are set again on every bind so that a recycled holder's clicks refer
                // to the shop now shown.
                binding.bottomRowLayout.setOnClickListener(object :
                    ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        // "ONLINE" goes to the link listener with shopUrl. Any other shopType,
                        // including null, goes to the other listener.
                        if (myApplication.shopType == "ONLINE") {
                            onLinkClickListener.onLinkClick(myApplication.shopUrl, myApplication)
                        } else {
                            onZenmeLixClickListener.onZenmeLixClick(myApplication)
                        }
                    }
                })

                binding.logoImage.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        onApplicationClickListener.onApplicationClick(myApplication)
                    }
                })

                binding.middleRowLayout.setOnClickListener(object : ThrottledClickListener() {
                    override fun onThrottledClick(v: View) {
                        onApplicationClickListener.onApplicationClick(myApplication)
                    }
                })

                binding.secondItemLayout.visibility = View.VISIBLE
                binding.secondItemLayout.setOnClickListener { onApplyClicked(myApplication) }

            }
        }

        private fun onBlankClick() {}

        private fun onDeleteClicked(myApplication: Shop, position: Int) {
            onDeleteClickListener.onDeleteClick(myApplication, position)

        }

        private fun onApplyClicked(myApplication: Shop) {
            onApplyCheckListener.onApplyCheck(myApplication)
        }

        /**
         * Sizes the placeholder to half the screen minus the 56dp and 50dp margins and the title
         * height. For example, a screen height of 2000, dpToPx results of 140 and 125, and
         * titleHeight 60 give 1000 - 140 - 60 - 125 = 675 px.
         */
        fun showLoading() {
            binding.contentLayout.visibility = View.GONE
            binding.rootLayout.visibility = View.VISIBLE

            val minBoundary = 56
            val extraBoundary = 50
            val tabHeight: Int = Utils.dpToPx(context, minBoundary)
            val topMinusHeight = Utils.getScreenHeight() / 2 - tabHeight - titleHeight
            val itemHeight: Int = topMinusHeight - Utils.dpToPx(context, extraBoundary)

            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                itemHeight
            )

            // Pins the placeholder to the parent's top, bottom and start.
            layoutParams.topToTop = ConstraintSet.PARENT_ID
            layoutParams.bottomToBottom = ConstraintSet.PARENT_ID
            layoutParams.startToStart = ConstraintSet.PARENT_ID

            binding.rootLayout.layoutParams = layoutParams
        }

        /**
         * true shows the applied mark (third layout) and false the apply button (fourth); the two are
         * always opposite.
         */
        fun showContent(bconfirmed: Boolean) {
            if (bconfirmed) {
                binding.thirdItemLayout.visibility = View.VISIBLE
                binding.fourthItemLayout.visibility = View.GONE
            } else {
                binding.thirdItemLayout.visibility = View.GONE
                binding.fourthItemLayout.visibility = View.VISIBLE
            }
        }
    }

    inner class TitleViewHolder(private val binding: ApplicationTitleBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Sets the title text and records its height for showLoading.
         */
        fun bindTitle() {
            binding.titleView.text = Utils.getStringById(context, R.string.mypage_my_application)

            // The text is measured with no size limits, so measuredHeight is available at bind
            // time before layout has run.
            binding.titleView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            titleHeight = binding.titleView.measuredHeight
        }
    }
}
