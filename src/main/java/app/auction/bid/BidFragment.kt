/*
 * Shows a dialog where the user types an auction bid, checks it on the device, hands a valid bid
 * to the presenter and reports the outcome. onViewCreated reads the arguments packed by
 * newInstance into fields, prefills the price field and the bold price line, and wires the
 * listeners. The bid button runs the local checks and then either sends the bid through
 * presenter.placeBid or opens sign-in. The presenter answers through onBidPlaced or onBidError,
 * which move to the UI thread and then either dismiss the dialog with a broadcast and toast or
 * show an error message.
 */
package app.auction.bid

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.fasterxml.jackson.databind.JsonNode
import com.fw.ssoldot.R
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.sign.UINewSignInPopup
import app.common.ConfirmDialog
import app.common.JsonHelper
import app.common.LinkRouter
import app.common.PriceTextWatcher
import app.common.ThrottledClickListener
import app.constants.ItemAction
import app.core.UserSession
import app.databinding.FragmentItemAuctionBidBinding
import app.itemdetail.AuctionBidPresenter
import app.itemdetail.BidCallback
import app.itemdetail.BidResultCallback
import app.model2.ItemData
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Acts as the BidResultCallback for the presenter it creates in onViewCreated, so bid results come
 * back to this same instance.
 */
class BidFragment : DialogFragment(), BidResultCallback {
    private lateinit var callback: OnBackPressedCallback
    /**
     * presenter, bind and dialog are lateinit and assigned in onCreateView and onViewCreated, so
     * the listeners and result handlers must not run before the view exists.
     */
    private lateinit var presenter: BidCallback
    private lateinit var bind: FragmentItemAuctionBidBinding
    private var itemId: Int = -1
    /**
     * Highest bid so far: in normal mode a bid must reach it and exceed it by at least 100, and it
     * is the value prefilled into the field.
     */
    private var currentBidPrice: Long = 0
    /**
     * When true, the current-price and 100-step checks are skipped, and the field is prefilled
     * from the user's previous bid or the start price.
     */
    private var isBidEvent: Boolean = false
    private var item: ItemData = ItemData()
    private lateinit var dialog: ConfirmDialog

    companion object {
        /**
         * Packs the values into arguments under the keys onViewCreated reads back, so the keys
         * must match there; arguments survive fragment re-creation, unlike constructor parameters.
         */
        fun newInstance(id: Int, currentBidPrice: Long, itemData: ItemData, isBidEvent: Boolean): BidFragment {
            BidFragment()
            return BidFragment().apply {
                arguments = Bundle().apply {
                    putInt("id", id)
                    putLong("currentBidPrice", currentBidPrice)
                    putSerializable("item", itemData)
                    putBoolean("isBidEvent", isBidEvent)
                }
            }
        }
    }

    private fun setupListeners() {
        bind.closeButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                Utils.hideActivityKeyboard(requireActivity())
                dismiss()
            }
        })

        // Formats the typed digits without the won suffix; the click handler strips commas before
        // parsing, so the two formats must agree.
        val watcher = PriceTextWatcher(bind.bidPriceInput)
        watcher.setShowWonSuffix(false)
        bind.bidPriceInput.addTextChangedListener(watcher)

        // A second watcher shows the hint only while the field is empty.
        bind.bidPriceInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val text = s.toString()
                val length = text.length
                if (length > 0) bind.inputHint.visibility = View.GONE
                else bind.inputHint.visibility = View.VISIBLE
            }
            override fun afterTextChanged(s: Editable) {}
        })

        bind.bidButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                val bidPriceText = bind.bidPriceInput.text
                // Empty input parses to 0 instead of calling toLong on an empty string.
                val textString = if(bidPriceText.isNotEmpty()) {
                    bidPriceText.toString().replace(",", "").toLong()
                } else 0L
                // How far the bid is above the current price, used for the 100 minimum raise in
                // normal mode.
                val calcInput = textString - currentBidPrice
                var inputLong = 0.toLong()
                val auction = item.auction
                auction?.let {
                    // The minimum is the start price when it is positive; otherwise it stays 0, so
                    // no start-price minimum applies.
                    inputLong = if(it.startPrice > 0) it.startPrice else inputLong
                }

                // The first matching rule wins: empty, below the start price, above
                // 10,000,000,000, below the current price (normal mode only), then normal mode
                // needs a raise of at least 100. With currentBidPrice 5000, typing 5,050 gives
                // calcInput 50 and the 100-won message, while 5,100 gives 100 and the bid is sent.
                // In event mode any value that passes the first three checks is sent.
                val message = if(bidPriceText.isEmpty()) R.string.item_auction_bid_price_empty
                else if(textString < inputLong) R.string.item_auction_bid_price_require_min_high
                else if(textString > 10000000000) R.string.item_auction_bid_price_max_price
                else if(!isBidEvent && textString < currentBidPrice) R.string.item_auction_bid_price_require_current_high //bidPrice < currentBidPrice
                else if(isBidEvent || calcInput >= 100) {
                    val user = UserSession.getInstance().currentUser
                    if(user != null) {
                        // This local item shadows the field and holds the auction; if it is null,
                        // nothing is sent and no message is shown.
                        val item = item.auction
                        if(item != null) {
                            presenter.placeBid(requireActivity(), item.id, textString, user.id, item.isOpenBid)
                        }
                        return
                    }

                    // Without a signed-in user, the sign-in popup opens instead of a toast.
                    LinkRouter.getInstance().startActivityOf(requireContext(), UINewSignInPopup())
                    return
                } else R.string.item_auction_bid_price_current_high_100_won

                // Reached only when one of the checks picked a message resource.
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
        })
    }

    /**
     * Posted to the UI thread because it touches views and shows toasts; when the fragment has no
     * activity, the result is dropped.
     */
    override fun onBidPlaced(bidPrice: Long) {
        activity?.runOnUiThread {
            showBidSuccess(bidPrice)
        }
    }

    override fun onBidError(errorMsg: String, errorJsonData: JsonNode) {
        // Same UI-thread hand-off as onBidPlaced; the error code and JSON are passed on in swapped
        // order.
        activity?.runOnUiThread {
            showBidError(errorJsonData, errorMsg)
        }
    }

    private fun showBidSuccess(bidPrice: Long) {
        // Notifies receivers registered in this process for the action ITEM_AUCTION_BID_POST.name
        // that a bid went through.
        val event = Intent(ItemAction.ITEM_AUCTION_BID_POST.name)
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(event)

        Utils.hideActivityKeyboard(requireActivity())
        dismiss()

        val message = String.format(Utils.getStringById(requireContext(), R.string.item_auction_bid_complete), Utils.formatLong(bidPrice))
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    private fun showBidError(json: JsonNode, errorMessage: String) {
        // Read from the error JSON and used only in the not-enough-price message.
        val currentPrice = JsonHelper.getLong(json,"currentPrice")
        val message = when (errorMessage) {
            "not-enough-price" -> {
                val msgId = R.string.item_auction_bid_price_require_current_high_server_error
                String.format(Utils.getStringById(requireContext(), msgId), Utils.formatWon(currentPrice))
            }
            "blocked-user" -> Utils.getStringById(requireContext(), R.string.item_auction_bid_price_block)
            "exceed-limit-bid" -> Utils.getStringById(requireContext(), R.string.item_auction_bid_price_max_count)
            "expired-auction" -> Utils.getStringById(requireContext(), R.string.item_auction_bid_price_end)

            else -> {
                // Unknown error codes show a generic retry dialog with a title, and the return
                // skips the untitled message below.
                dialog.showMessage(
                    Utils.getStringById(requireContext(), R.string.error_retry_title)
                    , Utils.getStringById(requireContext(), R.string.error_retry_message)
                    , false)
                return
            }
        }

        // Known codes are shown with an empty title.
        dialog.showMessage("", message, false)
    }

    /**
     * Bolds a fixed range starting at index 8, so it marks the price only when the price text
     * begins at character 8 of formatString; formatString must be at least 8 plus
     * inputString.length long, or setSpan throws.
     */
    private fun setPriceInfo(formatString: String, inputString: String) {
        val spannable = SpannableString(formatString)
        // 가격 부분을 굵게 표시
        spannable.setSpan(
            StyleSpan(Typeface.BOLD),
            8,
            8 + inputString.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        bind.priceInfoText.text = spannable
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Enabled from the start, so back always hides the keyboard and closes this dialog while
        // it is attached.
        callback = object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.runOnUiThread {
                    Utils.hideActivityKeyboard(requireActivity())
                    dismiss()
                }
            }
        }
        // Registered with this fragment as lifecycle owner and also removed explicitly in
        // onDetach.
        requireActivity().onBackPressedDispatcher.addCallback(this, callback)
    }

    override fun onDetach() {
        super.onDetach()
        callback.remove()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is assigned here; setupListeners and the prefill in onViewCreated depend on
        // it.
        bind = DataBindingUtil.inflate(inflater, R.layout.fragment_item_auction_bid, container, false)
        return bind.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dialog = ConfirmDialog(requireContext())

        // Each value falls back to a default when arguments are missing.
        itemId = arguments?.get("id") as Int? ?: -1;
        currentBidPrice = arguments?.get("currentBidPrice") as Long? ?: 0;
        item = arguments?.get("item") as ItemData? ?: ItemData();
        isBidEvent = arguments?.get("isBidEvent") as Boolean? ?: false

        // The presenter gets this fragment, so its results arrive at onBidPlaced and onBidError.
        presenter = AuctionBidPresenter(this)

        setupListeners()

        // Focuses the price field and toggles the keyboard so the user can type at once.
        bind.bidPriceInput.requestFocus()
        Utils.toggleKeyboard(requireContext(), bind.bidPriceInput)

        bind.inputHint.measure(0, 0)
        if(isBidEvent) {
            val auction = item.auction
            if (auction != null) {
                val previous = auction.userBidPrice
                val start = auction.startPrice
                // Uses the user's previous bid when there is one, otherwise the start price; the
                // string resource is chosen to match.
                val input = (if (previous != null) previous else start)
                val resourceId = if (previous != null) R.string.item_auction_bid_price_info_event_previous else R.string.item_auction_bid_price_info_event_start
                val basicText = Utils.getStringById(requireContext(), resourceId)
                val formatString = String.format(basicText, Utils.formatWon(input))
                val inputString = Utils.formatWon(input)
                setPriceInfo(formatString, inputString)
                // Strips 원 from the formatted value so the field holds only digits with
                // separators.
                bind.setInputText(Utils.formatWon(input).replace("원", ""))
            }
            else {
                // An event without auction data shows and prefills 0 won.
                val inputString = String.format(Utils.getStringById(requireContext(), R.string.item_auction_bid_price_info_exception), Utils.formatWon(0L))
                setPriceInfo(inputString, Utils.formatWon(0L))
                bind.setInputText(Utils.formatWon(0L).replace("원", ""))
            }
        } else {
            // Normal mode shows and prefills the current bid price.
            val inputString = String.format(Utils.getStringById(requireContext(), R.string.item_auction_bid_price_info), Utils.formatWon(currentBidPrice))
            setPriceInfo(inputString, Utils.formatWon(currentBidPrice))
            bind.setInputText(Utils.formatWon(currentBidPrice).replace("원", ""))
        }
    }
}
