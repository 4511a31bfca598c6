/*
 * Shows an auction item's bid history in a dialog, along with the current or starting price, a
 * direct-purchase line, and a button that opens the bid screen. newInstance packs the item,
 * auction info, bid list and bid count into the fragment arguments. onViewCreated reads them back
 * with fallback values, fills the adapter, builds the presenter, and then sets the texts and
 * visibility. The bid button and status text appear only while the auction is in progress and the
 * viewer is not the seller. The close button and the bottom divider both dismiss the dialog.
 */
package app.auction.bid

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.ItemAdapter
import app.common.ThrottledClickListener
import app.constants.ItemSaleStatus
import app.constants.ItemSaleType
import app.core.UserSession
import app.databinding.ListScreenBinding
import app.itemdetail.AuctionListView
import app.itemdetail.ListPresenter
import app.itemdetail.ListPresenterImpl
import app.model2.AuctionInfo
import app.model2.ItemData
import app.model2.ListItem
import com.fw.ssoldot.R
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.item.ItemAuctionDetailActivity

class BidListFragment : DialogFragment(), AuctionListView {

    private lateinit var binding: ListScreenBinding
    private lateinit var presenter: ListPresenter
    private lateinit var bidAdapter: ItemAdapter

    /**
     * Falls back to -1 when the "id" argument is missing, and is passed on to the bid screen.
     */
    private var itemId = -1
    private var bidderId = -1
    private var bidCount: Int = 0

    private var itemData: ItemData = ItemData()
    private var auctionData: AuctionInfo = AuctionInfo()

    private var bidList: ArrayList<ListItem> = ArrayList()

    /**
     * True only for an AUCTION item whose seller id matches the signed-in user's id. It hides the
     * bid controls.
     */
    private var isOwnAuction =false
    companion object {
        /**
         * The keys written here must match the ones onViewCreated reads. If auctionInfo or bidList
         * is null, the reader substitutes an empty AuctionInfo or an empty list.
         */
        fun newInstance(auctionInfo: AuctionInfo?, bidList: ArrayList<ListItem>?, itemData: ItemData,bidCount: Int): BidListFragment {
            // "id" is taken from the item data
            val fragment = BidListFragment()
            return BidListFragment().apply {
                arguments = Bundle().apply {
                    putInt("id", itemData.id)
                    putSerializable("auctionData", auctionInfo)
                    putSerializable("bidList", bidList)
                    putSerializable("item", itemData)
                    putInt("bidCount", bidCount)
                }
            }
        }
    }


    private fun setupRecyclerView() {
        bidAdapter = ItemAdapter()
        binding.listView.layoutManager = LinearLayoutManager(requireContext())
        binding.listView.adapter = bidAdapter
    }

    private fun setupClickListeners() {

        // Both the close button and the bottom divider call dismiss(). The throttled listener limits
        // repeated taps.
        binding.closeButton.setOnClickListener (object :ThrottledClickListener(){
            override fun onThrottledClick(v: View) {
                dismiss()
            }})

        binding.bottomDivider.setOnClickListener(object :ThrottledClickListener(){
            override fun onThrottledClick(v: View) {
                dismiss()
            }
        })
    }

    /**
     * The bold span assumes text starts with boldPart. The underline covers five characters
     * starting two after boldPart. text must be at least boldPart.length + 7 characters long, or
     * setSpan throws.
     */
    private fun setDirectPriceText(text: String, boldPart: String) {

        val spannable = SpannableString(text)

        // 굵은 글씨
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            0,
            boldPart.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // 밑줄
        spannable.setSpan(
            UnderlineSpan(),
            boldPart.length + 2,
            boldPart.length + 2 + 5,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.statusText.setText(spannable)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_item_auction_bid_list,
            container,
            false
        )

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each argument is cast with a default, so a missing "bidCount" shows a title of 0.
        itemId =  arguments?.get("id") as Int? ?: -1
        itemData = arguments?.get("item") as ItemData? ?: ItemData()
        auctionData = arguments?.get("auctionData") as AuctionInfo? ?:  AuctionInfo()

        bidList = arguments?.get("bidList") as ArrayList<ListItem>? ?: ArrayList()
        bidCount = arguments?.get("bidCount") as Int? ?: 0

        isOwnAuction = ItemSaleType.AUCTION.name == itemData.type && itemData.user.id == UserSession.getInstance().currentUser?.id
        setupRecyclerView()
        bidAdapter.addItems(bidList)

        presenter = ListPresenterImpl(this, bidAdapter,bidAdapter)
        bidderId = itemData.auction?.highestBidderId ?: -1

        binding.setTitle("${bidCount}")
        // This first value comes from auctionData. It is overwritten below whenever the item
        // carries its own auction.
        binding.headerText.text = Utils.formatWon(auctionData.bidPrice)
        val directStr = Utils.getStringById(
            requireContext(),
            R.string.item_auction_direct_bid
        )

        // wonStr is the same formatted price placed into the string. It becomes the bold part, so
        // the resource must begin with that placeholder for the spans to line up.
        val text = String.format(directStr, Utils.formatWon(auctionData.directPrice))
        val wonStr = Utils.formatWon(
            auctionData.directPrice
        )

        setDirectPriceText(text, wonStr)

        binding.emptyText.setOnClickListener(object : ThrottledClickListener(){
            override fun onThrottledClick(v: View) {
                // The bid screen gets the item id and the auctionData bid price. It is swapped in
                // through the host activity's replaceFragment, and the ?. call skips this when no
                // activity is attached.
                val bidFragment = BidFragment.newInstance(
                    itemId,
                    auctionData.bidPrice,
                    itemData,
                    false
                )

                (activity as ItemAuctionDetailActivity?)?.replaceFragment(bidFragment)
            }
        })


        setupClickListeners()

        itemData.auction?.apply {
            binding.footerText.text = Utils.getStringById(
                requireContext(),
                when( bidPrice>startPrice){
                    true -> R.string.item_auction_bid_price
                    false -> R.string.item_auction_start_price
                }
            )

            // the current price wins over the start price once there is one
            var shownPrice = when{
                // A non-positive start price shows as 0. Any positive bid then replaces it: start
                // 10000 with bid 0 shows 10000, while bid 15000 shows 15000.
                startPrice<=0->0L
                else -> startPrice
            }
            if (bidPrice > 0) {
                shownPrice = bidPrice
            }
            binding.headerText.text = Utils.formatWon(shownPrice)
        }

        itemData.auction?.apply {

            // Hidden when the viewer owns the auction or the status is anything other than
            // ING_AUCTION.
            if(isOwnAuction || status !=ItemSaleStatus.ING_AUCTION.name)
            {
                binding.emptyText.visibility = View.GONE
                binding.statusText.visibility = View.GONE
            }
            else
            {
                binding.emptyText.visibility= View.VISIBLE
                binding.statusText.visibility = View.VISIBLE
                binding.topDivider.visibility = View.GONE
                // The return skips the final line, so the top divider stays hidden only in the
                // case where the bid controls are shown.
                return
            }
        }?:run{
            binding.emptyText.visibility = View.GONE
            binding.statusText.visibility = View.GONE
        }

        // Reached for the seller, for finished auctions, and for items without an auction.
        binding.topDivider.visibility= View.VISIBLE
    }
}
