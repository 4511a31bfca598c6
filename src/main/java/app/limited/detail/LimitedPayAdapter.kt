/*
 * Drives a fixed eight-row checkout list: product summary, buyer email, delivery tab, basic or new
 * address form, delivery request, amounts, payment method and agreement checkboxes. All rows share
 * one PaymentItem held by the UILimitedPay behind uiLimitedPay. A holder reads limitedPayItem,
 * makes a copy with some fields changed and passes it to submitPayItem, and it reads the item
 * afresh before every change. Positions, view types and ItemType ordinals are the same numbers.
 * The address and request rows pick their holder class from isBasic, isSelectedBasic and
 * isSelectedNew when they are created, and refreshItemsFrom rebuilds them after a tab tap. The
 * host must set uiLimitedPay, resources, the RecyclerView, product and option before rows are
 * created or bound, and the four listeners before the user taps.
 */
package app.limited.detail

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.os.SystemClock
import android.text.SpannableStringBuilder
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fw.ssoldot.R
import com.fw.ssoldot.utils.FwGlide
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.limited.UILimitedPay
import kotlin.jvm.internal.Ref
import app.model2.LimitedBrandItem
import app.model2.LimitedBrandValid
import app.model2.LimitedOptionInfo
import app.model2.PaymentItem
import app.core.UserSession
import java.lang.ref.WeakReference

@Suppress("DEPRECATION")
class LimitedPayAdapter:
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read by the product, amount and agree rows, so setProductBrandAndOption must run before the
     * first bind; reading a lateinit before assignment throws.
     */
    private lateinit var productBrandItem: LimitedBrandItem
    /**
     * Only the product row reads it, for the option name after the size label.
     */
    private lateinit var optionItem: LimitedOptionInfo
    /**
     * Assigned from parent.context in onCreateViewHolder rather than by a setter, so hideKeyboard
     * and the colour lookups work only after at least one holder has been created.
     */
    private lateinit var context: Context
    /**
     * Set by setResourcesAndRecyclerView; the product and amount rows use it for the price_unit
     * format string.
     */
    private lateinit var resources: Resources
    /**
     * The four listeners are lateinit: a tap on email check, address search, the new-shipping
     * checkbox or the request picker before its setter ran throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var emailCheckListener: EmailCheckListener
    private lateinit var addressSearchListener: AddressSearchListener
    private lateinit var newShippingListener: NewShippingListener
    private lateinit var deliveryRequestListener: DeliveryRequestListener
    /**
     * Scratch slot for the latest copy built by any holder; every writer overwrites it and passes
     * it straight to submitPayItem, so it carries no state from one handler to the next.
     */
    private lateinit var payItem: PaymentItem
    /**
     * Saved basic address from setValidItem; while null the basic info row leaves its text views
     * as inflated and copies nothing into the pay item.
     */
    private var validItem: LimitedBrandValid? = null
    /**
     * Weak reference to the object that owns the shared PaymentItem. Most paths call get()!!, so
     * its referent must be alive whenever rows are created, bound or tapped; only the delivery
     * tab, basic info, basic request and payment method binds test for null first.
     */
    lateinit var uiLimitedPay: WeakReference<UILimitedPay>
    /**
     * Null until setDeliveryRequestIndexAndItems runs; while null both request holders skip the
     * label and the message logic.
     */
    private var deliveryRequests: Array<String>? = null
    private lateinit var payRecyclerView: RecyclerView
    var enabled = true
    /**
     * Last tab tapped, set only by the two click handlers and reapplied by
     * DeliveryInfoViewHolder.bind. Both start false, so before any tap that bind only logs.
     * newAddressSelected is set by onNewAddressClick, which selects the basic address.
     */
    private var newAddressSelected = false
    private var defaultAddressSelected = false
    /**
     * Index into deliveryRequests; the last index means free text, any other index a preset
     * message.
     */
    private var deliveryRequestIndex = 0
    /**
     * Debounce timestamps in elapsedRealtime milliseconds, one per tab handler. Starting at 0 lets
     * the first tap through, because elapsedRealtime counts from boot.
     */
    private var lastClickTime: Long = 0
    private var lastOptionClickTime: Long = 0
    /**
     * Written by onCreateViewHolder and read only there, by its when.
     */
    private lateinit var getType: ItemType

    /**
     * Fixed row order. Index equals ItemType ordinal, so position, view type and ordinal are the
     * same number for every row, and onCreateViewHolder turns a view type back into a type by
     * indexing this list. Reordering it breaks that mapping and the hard-coded positions used with
     * refreshItemsFrom and ItemType.DELIVERY_REQUEST.ordinal.
     */
    private val payViewType = arrayListOf(
        ItemType.PRODUCT_INFO,
        ItemType.EMAIL,
        ItemType.DELIVERY_INFO,
        ItemType.DELIVERY_TAB_INFO,
        ItemType.DELIVERY_REQUEST,
        ItemType.PAYMENT_AMOUNT,
        ItemType.PAYMENT_METHOD,
        ItemType.AGREE
    )

    /**
     * Callbacks the host supplies; the rows only forward taps to them and leave the pay item
     * untouched.
     */
    interface AddressSearchListener {
        fun onAddressSearch()
    }

    interface EmailCheckListener {
        /**
         * Gets the email field itself, so the host reads the text at tap time rather than the
         * value captured at bind.
         */
        fun onEmailChecked(editText: EditText)
    }

    interface NewShippingListener {
        /**
         * Receives the checkbox's state after the click has toggled it.
         */
        fun onNewShippingChanged(isChecked: Boolean)
    }

    interface DeliveryRequestListener {
        fun onDeliveryRequestClick()
    }

    /**
     * Each setter only stores its listener and none rebinds. The click lambdas read these fields
     * at tap time, so setting one after the rows bind still takes effect.
     */
    fun setAddressListener(addressListener: AddressSearchListener) {
        addressSearchListener = addressListener
    }

    fun setDeliveryRequestListener(deliveryRequest: DeliveryRequestListener) {
        deliveryRequestListener = deliveryRequest
    }

    fun setEmailCheckListener(emailCheck: EmailCheckListener) {
        emailCheckListener = emailCheck
    }

    fun setNewShippingListener(listener: NewShippingListener) {
        newShippingListener = listener
    }

    fun attachKeyboardDismiss(editText: EditText) {
        // The list keeps a single touch listener, so each call replaces the last: only the most
        // recently attached field is unfocused and has its keyboard hidden when the list is
        // touched. Needs payRecyclerView from setResourcesAndRecyclerView.
        payRecyclerView.setOnTouchListener { _, _ ->
            editText.clearFocus()
            hideKeyboard(editText)
            // Returning false leaves the touch unconsumed, so the list still scrolls and its
            // children still get taps.
            false
        }
    }

    fun attachKeyListener(editText: EditText) {
        // setOnKeyListener holds one listener per view, so binding the same field again swaps in a
        // fresh KeyDownListener instead of adding a second one.
        val keyListener = KeyDownListener()
        editText.setOnKeyListener(keyListener)
    }

    fun hideKeyboard(editText: EditText) {
        // Uses the context captured in onCreateViewHolder, and closes the keyboard through the
        // field's window token.
        val inputMethodManager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(editText.windowToken, 0)
    }

    /**
     * Every holder's write goes through here. Handlers that check a flag right after submitting
     * read limitedPayItem back, so they see the new value only when updateLimitedPayItem stores
     * the item it is given.
     */
    fun submitPayItem(addPayItem: PaymentItem) {
        uiLimitedPay.get()!!.updateLimitedPayItem(addPayItem)
    }

    /**
     * Rebinds the delivery tab row and the two rows after it. Called with position 2, that is
     * DELIVERY_INFO, DELIVERY_TAB_INFO and DELIVERY_REQUEST. With the list's default item animator
     * a changed row gets a fresh holder, so onCreateViewHolder picks the class for the new tab.
     */
    fun refreshItemsFrom(position: Int) {
        notifyItemChanged(position)
        notifyItemChanged(position + 1)
        notifyItemChanged(position + 2)
    }

    fun refreshItem(position: Int) {
        // Used by the payment method row to rebind itself, so its highlight follows the stored
        // payMethod.
        notifyItemChanged(position)
    }

    /**
     * deliveryRequests must be non-empty once set, because the request holders read items[0] and
     * items[index] without bounds checks. Only the request row is rebound: rebuilding every row
     * lost the focused field's place, and the list handed focus to the email field, whose focus
     * handler clears the email check.
     */
    fun setDeliveryRequestIndexAndItems(index: Int, deliveryRequests: Array<String>) {
        deliveryRequestIndex = index
        this.deliveryRequests = deliveryRequests
        // ItemType.DELIVERY_REQUEST.ordinal is 4, which is also the request row's position because
        // payViewType lists the types in ordinal order.
        notifyItemChanged(ItemType.DELIVERY_REQUEST.ordinal)
    }

    fun setValidItem(validItem: LimitedBrandValid) {
        // Rebinds every row, so the basic info row shows the new address and, when the basic tab
        // is active, copies it into the pay item; the email row and all the others bind again too.
        this.validItem = validItem
        notifyDataSetChanged()
    }

    fun setResourcesAndRecyclerView(resource: Resources, recyclerView: RecyclerView) {
        // Both must be set before the first bind: the product and amount rows format prices with
        // resources, and the email and new-address rows hand their fields to
        // attachKeyboardDismiss, which uses payRecyclerView.
        resources = resource
        payRecyclerView = recyclerView
        notifyDataSetChanged()
    }

    fun setProductBrandAndOption(productBrandItem: LimitedBrandItem, optionItem: LimitedOptionInfo) {
        // Sends no change notification. Call this before the list first binds, or follow it with a
        // rebind, because the product, amount and agree rows read these lateinit fields.
        this.productBrandItem = productBrandItem
        this.optionItem = optionItem
    }

    override fun getItemCount(): Int {
        // Always 8, one row per ItemType; rows never come and go, and the delivery rows only
        // change holder class.
        return payViewType.size
    }

    override fun getItemViewType(position: Int): Int {
        // Returns the ordinal, which onCreateViewHolder maps back through payViewType[viewType];
        // the tab and request rows keep one view type whatever class they get.
        val itemType = payViewType[position]
        return itemType.ordinal
    }

    /**
     * The constructor's value is not declared as a property, so the numbers only mirror the order;
     * all code here uses ordinal.
     */
    enum class ItemType(value: Int) {
        PRODUCT_INFO(0),
        EMAIL(1),
        DELIVERY_INFO(2),
        DELIVERY_TAB_INFO(3),
        DELIVERY_REQUEST(4),
        PAYMENT_AMOUNT(5),
        PAYMENT_METHOD(6),
        AGREE(7),
    }

    /**
     * Product summary row: brand, item name, option label and price, with the first title image or
     * a gray fill.
     */
    inner class ProductInfoViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        @SuppressLint("SetTextI18n")
        fun bind(productBrandItem: LimitedBrandItem, optionItem: LimitedOptionInfo) {
            // A null or empty list falls back to the gray background.
            val imageUrl = productBrandItem.itemTitleImg?.firstOrNull() ?: ""
            itemView.apply {
                findViewById<TextView>(R.id.tvBrandName).text = productBrandItem.brandName
                findViewById<TextView>(R.id.tvItemName).text = productBrandItem.itemName
                // The size label is the pay_option_size string, a spaced colon, then the option
                // name.
                findViewById<TextView>(R.id.tvOptionSize).text = Utils.getStringById(context, R.string.pay_option_size) + " : " + optionItem.optionName
                // The price comes from the shared pay item's itemPrice, not from productBrandItem.
                // It is converted with toInt and run through Utils.formatInt before filling the
                // price_unit pattern.
                findViewById<TextView>(R.id.tvItemPrice).text = String.format(resources.getString(R.string.price_unit), Utils.formatInt(uiLimitedPay.get()!!.limitedPayItem.itemPrice.toInt()))
                if (imageUrl.isNotEmpty()) {
                    FwGlide.loadImage(context, imageUrl, findViewById<ImageView>(R.id.ivItemImage), FwGlide.ImageType.imageItemCenterCrop)
                } else {
                    // Uses the same limited_option_gray colour as the unselected delivery tab.
                    findViewById<ImageView>(R.id.ivItemImage).setBackgroundColor(Utils.getColorResId(context, "limited_option_gray"))
                }
            }
        }
    }

    /**
     * Buyer email row; email is the value chosen at the last bind and written into the pay item as
     * buyerEmail.
     */
    inner class EmailViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        var email = ""
            private set

        @SuppressLint("ClickableViewAccessibility")
        fun bind() {
            // Keeps the buyerEmail already on the pay item, else takes the email from the
            // signed-in user.
            val currentEmail = uiLimitedPay.get()!!.limitedPayItem.buyerEmail
            email = if (!currentEmail.isNullOrEmpty()) {
                currentEmail
            } else if (UserSession.getInstance().currentUser != null) {
                UserSession.getInstance().currentUser!!.email
            } else {
                ""
            }
            itemView.apply {
                val spannableString = SpannableStringBuilder(email)
                findViewById<EditText>(R.id.etEmail).text = spannableString
                attachKeyboardDismiss(findViewById<EditText>(R.id.etEmail))
                attachKeyListener(findViewById<EditText>(R.id.etEmail))
                // Focusing the email field clears isCheckedEmail on the pay item and reveals the
                // check button. The end margin and drawables are dropped to make room for the button.
                findViewById<EditText>(R.id.etEmail).setOnFocusChangeListener { _, hasFocus ->
                    if (hasFocus) {
                        findViewById<Button>(R.id.btnEmailCheck).visibility = View.VISIBLE
                        // isCheckedEmail goes false on every focus gain, even when the text is
                        // unchanged, so an earlier check no longer shows on the pay item until the
                        // host sets it again.
                        payItem = uiLimitedPay.get()!!.limitedPayItem.copy(isCheckedEmail = false)
                        submitPayItem(payItem)
                        // Fresh LinearLayout params replace the inflated ones.
                        val updatedLayoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT).apply {
                            marginEnd = 0
                            // Weight 1 with a wrap_content width lets the field take the space
                            // left beside the now-visible button.
                            weight = 1f
                        }
                        findViewById<EditText>(R.id.etEmail).layoutParams = updatedLayoutParams
                        findViewById<EditText>(R.id.etEmail).setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                    }
                }
                findViewById<EditText>(R.id.etEmail).addTextChangedListener(EmailTextWatcher(this@LimitedPayAdapter))
                findViewById<Button>(R.id.btnEmailCheck).setOnClickListener {
                    emailCheckListener.onEmailChecked(findViewById(R.id.etEmail))
                }
            }
            // Runs on every bind. Example: with buyerEmail empty and a user signed in, that user's
            // email is written; with buyerEmail already set, it is written back unchanged; with no
            // user and no stored email, an empty string is written.
            payItem = uiLimitedPay.get()!!.limitedPayItem.copy(buyerEmail = email)
            submitPayItem(payItem)
        }
    }

    /**
     * Tab row choosing between the saved basic address and a new one. Its bind settles the two
     * selection flags, and its clicks flip them and rebuild rows 2 to 4.
     */
    inner class DeliveryInfoViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        fun bind(position: Int) {
            itemView.apply {
                if (uiLimitedPay.get() != null) {
                    // First pass: when neither flag is set, it defaults to the basic address if
                    // one exists (isBasic), else to a new address. Once either flag is set this
                    // block does nothing.
                    if (uiLimitedPay.get()!!.limitedPayItem.isBasic && !uiLimitedPay.get()!!.limitedPayItem.isSelectedBasic && !uiLimitedPay.get()!!.limitedPayItem.isSelectedNew) {
                        payItem = uiLimitedPay.get()!!.limitedPayItem.copy(isSelectedBasic = true, isSelectedNew = false)
                        submitPayItem(payItem)
                    } else if (!uiLimitedPay.get()!!.limitedPayItem.isBasic && !uiLimitedPay.get()!!.limitedPayItem.isSelectedBasic && !uiLimitedPay.get()!!.limitedPayItem.isSelectedNew) {
                        payItem = uiLimitedPay.get()!!.limitedPayItem.copy(isSelectedBasic = false, isSelectedNew = true)
                        submitPayItem(payItem)
                    }

                    // Then it reapplies the last tap recorded on the adapter. The mapping follows
                    // the click handlers: newAddressSelected pairs with isSelectedBasic = true and
                    // defaultAddressSelected with isSelectedNew = true, so a rebind after a tap
                    // restores what that tap chose.
                    if (newAddressSelected && !defaultAddressSelected) {
                        payItem = uiLimitedPay.get()!!.limitedPayItem.copy(isSelectedBasic = true, isSelectedNew = false)
                        submitPayItem(payItem)
                    } else if (!newAddressSelected && defaultAddressSelected) {
                        payItem = uiLimitedPay.get()!!.limitedPayItem.copy(isSelectedBasic = false, isSelectedNew = true)
                        submitPayItem(payItem)
                    } else {
                        Log.i("isSet_ ", uiLimitedPay.get()!!.limitedPayItem.toString())
                    }

                    // Only the tab that is not highlighted gets a listener. With isSelectedBasic
                    // true, or both flags false, defaultAddress is highlighted and tapping
                    // newAddress runs onDefaultAddressClick, which selects new. Otherwise tapping
                    // defaultAddress runs onNewAddressClick, which selects basic.
                    if (uiLimitedPay.get()!!.limitedPayItem.isSelectedBasic || !uiLimitedPay.get()!!.limitedPayItem.isSelectedNew) {
                        findViewById<TextView>(R.id.newAddress).setOnClickListener {
                            onDefaultAddressClick(this@LimitedPayAdapter, this@DeliveryInfoViewHolder, position)
                        }
                        highlightTab(findViewById(R.id.defaultAddress), findViewById(R.id.newAddress))
                    } else {
                        findViewById<TextView>(R.id.defaultAddress).setOnClickListener {
                            onNewAddressClick(this@LimitedPayAdapter, this@DeliveryInfoViewHolder, position)
                        }
                        highlightTab(findViewById(R.id.newAddress), findViewById(R.id.defaultAddress))
                    }
                }
            }
        }

        /**
         * Switches the pay item to the basic address, at most once per 1000 ms. lastClickTime is
         * updated even for ignored taps, so rapid tapping keeps extending the window. Example:
         * last tap at 10 000, a tap at 10 600 is ignored and resets the mark, and a tap at 11 700
         * passes because 1 100 > 1 000.
         */
        private fun onNewAddressClick(adapter: LimitedPayAdapter, viewHolder: DeliveryInfoViewHolder, position: Int) {
            val currentClickTime = SystemClock.elapsedRealtime()
            if (currentClickTime - adapter.lastClickTime > 1000) {
                adapter.payItem = adapter.uiLimitedPay.get()!!.limitedPayItem.copy(isSelectedBasic = true, isSelectedNew = false)
                adapter.submitPayItem(adapter.payItem)
                // Reads the stored item back after submitting. Rows 2 to 4 are rebuilt only if it
                // now says isSelectedBasic, which makes the tab and request rows get their basic
                // holders.
                if (adapter.uiLimitedPay.get()!!.limitedPayItem.isSelectedBasic) {
                    viewHolder.refreshItemPositions(position)
                }
                // Recorded so the next DeliveryInfoViewHolder.bind repeats this choice.
                adapter.newAddressSelected = true
                adapter.defaultAddressSelected = false
            }
            adapter.lastClickTime = SystemClock.elapsedRealtime()
        }

        /**
         * Counterpart of onNewAddressClick that selects the new address, with its own 500 ms
         * window and timestamp, so a recent tap handled by the other handler never throttles this
         * one.
         */
        private fun onDefaultAddressClick(adapter: LimitedPayAdapter, viewHolder: DeliveryInfoViewHolder, position: Int) {
            val currentClickTime = SystemClock.elapsedRealtime()
            if (currentClickTime - adapter.lastOptionClickTime > 500) {
                adapter.payItem = adapter.uiLimitedPay.get()!!.limitedPayItem.copy(isSelectedBasic = false, isSelectedNew = true)
                adapter.submitPayItem(adapter.payItem)
                // Rebuilding rows 2 to 4 here lets onCreateViewHolder pick
                // DeliveryNewInfoViewHolder and NewRequestViewHolder for the new flags.
                if (adapter.uiLimitedPay.get()!!.limitedPayItem.isSelectedNew) {
                    viewHolder.refreshItemPositions(position)
                }
                adapter.newAddressSelected = false
                adapter.defaultAddressSelected = true
            }
            adapter.lastOptionClickTime = SystemClock.elapsedRealtime()
        }

        private fun refreshItemPositions(position: Int) {
            // position is this row's own, 2, so refreshItemsFrom covers the tab, address and
            // request rows.
            this@LimitedPayAdapter.refreshItemsFrom(position)
        }

        private fun highlightTab(selectedTab: TextView, unselectedTab: TextView) {
            // The selected tab gets the bordered drawable and dark text; the other gets a flat
            // gray fill and dark gray text.
            selectedTab.setBackgroundResource(R.drawable.border_limited_delivery_tab_selected)
            selectedTab.setTextColor(Utils.getColorResId(context, "limited_dark"))
            unselectedTab.setBackgroundColor(Utils.getColorResId(context, "limited_option_gray"))
            unselectedTab.setTextColor(Utils.getColorResId(context, "limited_dark_gray"))
        }

    }

    /**
     * Shows the saved basic address from validItem and, while the basic tab is active, copies it
     * into the pay item as buyer and address fields.
     */
    inner class DeliveryBasicInfoViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        /**
         * Shows the first layout and removes the second from layout.
         */
        private fun toggleLayouts(firstLayout: LinearLayout, secondLayout: LinearLayout) {
            firstLayout.visibility = View.VISIBLE
            secondLayout.visibility = View.GONE
        }

        fun bind() {
            itemView.apply {
                if (uiLimitedPay.get() != null) {
                    if (validItem != null) {
                        findViewById<TextView>(R.id.tvBasicName).text = validItem!!.recipient
                        // The phone is shown with dashes, but the raw validItem.phone is what goes
                        // into buyerTel.
                        findViewById<TextView>(R.id.tvBasicPhone).text = Utils.formatPhoneWithDashes(validItem!!.phone)
                        findViewById<TextView>(R.id.tvBasicAddress).text = validItem!!.address
                        findViewById<TextView>(R.id.tvBasicAddressDetail).text = validItem!!.addressDetail
                        findViewById<TextView>(R.id.tvBasicZipcode).text = validItem!!.zipcode
                        // All five saved fields must be non-null, and both isBasic and
                        // isSelectedBasic must be set. Otherwise the text views are filled but the
                        // pay item keeps its own address fields.
                        if (uiLimitedPay.get()!!.limitedPayItem.isBasic && uiLimitedPay.get()!!.limitedPayItem.isSelectedBasic && validItem!!.recipient != null && validItem!!.phone != null && validItem!!.address != null && validItem!!.addressDetail != null && validItem!!.zipcode != null) {
                                payItem = uiLimitedPay.get()!!.limitedPayItem.copy(
                                    buyerName = validItem!!.recipient!!,
                                    buyerTel = validItem!!.phone!!,
                                    zipcode = validItem!!.zipcode!!,
                                    address = validItem!!.address!!,
                                    addressDetail = validItem!!.addressDetail!!
                                )
                                submitPayItem(payItem)
                        }
                    }
                    val firstLayout = findViewById<LinearLayout>(R.id.llShippingAddress)
                    val secondLayout = findViewById<LinearLayout>(R.id.llShippingAddressEmpt)
                    toggleLayouts(firstLayout, secondLayout)
                    // The unconditional toggle above shows the address block; isBasic then
                    // decides: true keeps it, false swaps to the empty block.
                    if (uiLimitedPay.get()!!.limitedPayItem.isBasic) {
                        toggleLayouts(findViewById<LinearLayout>(R.id.llShippingAddress), findViewById<LinearLayout>(R.id.llShippingAddressEmpt))
                    } else {
                        toggleLayouts(findViewById<LinearLayout>(R.id.llShippingAddressEmpt), findViewById<LinearLayout>(R.id.llShippingAddress))
                    }
                }
            }
        }

    }

    /**
     * New-address form. Each field pushes its text into the pay item at bind and hands a watcher
     * the key that applyAddressField uses for it.
     */
    inner class DeliveryNewInfoViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        private fun watchTextField(editText: EditText, key: String) {
            // The field's current text goes into a shared holder that the watcher also receives,
            // and it is applied right away so the pay item matches the field before any typing.
            val ref = Ref.ObjectRef<String>()
            ref.element = editText.text.toString()
            applyAddressField(ref.element, key)
            val textWatcher = AddressTextWatcher(ref, editText, this, key)
            editText.addTextChangedListener(textWatcher)
            attachKeyListener(editText)
            attachKeyboardDismiss(editText)
        }

        fun applyAddressField(value: String, key: String) {
            // Dispatches on exact key strings, including the camel-case zipCode. Zip, address and
            // detail fall through to the single submit at the end; recipient and the three phone
            // parts submit inside their branch and return; any other key changes nothing.
            when (key) {
                "zipCode" -> payItem = uiLimitedPay.get()!!.limitedPayItem.copy(zipcode = value)
                "address" -> payItem = uiLimitedPay.get()!!.limitedPayItem.copy(address = value)
                "addressDetail" -> payItem = uiLimitedPay.get()!!.limitedPayItem.copy(addressDetail = value)
                "recipient" -> {
                    payItem = uiLimitedPay.get()!!.limitedPayItem.copy(buyerName = value)
                    submitPayItem(payItem)
                    return
                }
                "phoneFirst" -> {
                    payItem = uiLimitedPay.get()!!.limitedPayItem.copy(phoneFirst = value)
                    submitPayItem(payItem)
                    // After a phone part is stored, saveAddressField rebuilds buyerTel from all
                    // three parts.
                    saveAddressField("phoneFirst", value)
                    return
                }
                "phoneMiddle" -> {
                    payItem = uiLimitedPay.get()!!.limitedPayItem.copy(phoneMiddle = value)
                    submitPayItem(payItem)
                    saveAddressField("phoneMiddle", value)
                    return
                }
                "phoneLast" -> {
                    payItem = uiLimitedPay.get()!!.limitedPayItem.copy(phoneLast = value)
                    submitPayItem(payItem)
                    saveAddressField("phoneLast", value)
                    return
                }
                else -> return
            }
            submitPayItem(payItem)
        }

        /**
         * Reads the three parts back from the stored item, so it sees the part just submitted.
         * Only when all three are non-empty is buyerTel set to their plain concatenation: 12, 345
         * and 6789 give 123456789. While any part is empty, buyerTel keeps its previous value.
         */
        fun saveAddressField(key: String, value: String) {
            val item = uiLimitedPay.get()!!.limitedPayItem
            if (item.phoneFirst != "" && item.phoneMiddle != "" && item.phoneLast != "") {
                val addressField = item.phoneFirst + item.phoneMiddle + item.phoneLast
                payItem = item.copy(buyerTel = addressField)
                submitPayItem(payItem)
            }
        }

        fun bind(position: Int) {
            itemView.apply {
                // Nothing binds unless the new tab is active, so no watchers or click listeners
                // are attached while the basic address is selected.
                if (uiLimitedPay.get()!!.limitedPayItem.isSelectedNew) {
                    val limitedPayItemInfo: PaymentItem = uiLimitedPay.get()!!.limitedPayItem
                    // When isBasic is set and all five buyer and address fields are non-empty,
                    // they are blanked first; the watchTextField calls below then write back
                    // whatever the form fields hold.
                    if (limitedPayItemInfo.isBasic && limitedPayItemInfo.buyerName != ""
                        && limitedPayItemInfo.buyerTel != "" && limitedPayItemInfo.zipcode != ""
                        && limitedPayItemInfo.address != "" && limitedPayItemInfo.addressDetail != "") {
                        payItem = uiLimitedPay.get()!!.limitedPayItem.copy(
                            buyerName = "",
                            buyerTel = "",
                            zipcode = "",
                            address = "",
                            addressDetail = "",
                        )
                        submitPayItem(payItem)
                    }
                    watchTextField(findViewById(R.id.etName), "recipient")
                    watchTextField(findViewById(R.id.etPhone1), "phoneFirst")
                    watchTextField(findViewById(R.id.etPhone2), "phoneMiddle")
                    watchTextField(findViewById(R.id.etPhone3), "phoneLast")
                    watchTextField(findViewById(R.id.etAddressDetail), "addressDetail")
                    // Zip and address are text views, not typed fields. They are applied only when
                    // both are non-blank, so a half-filled pair leaves the pay item's values
                    // alone.
                    val zipcode = findViewById<TextView>(R.id.tvZipcode).text.toString()
                    val address = findViewById<TextView>(R.id.tvAddress).text.toString()
                    if (!zipcode.isBlank() && !address.isBlank()) {
                        applyAddressField(zipcode, "zipCode")
                        applyAddressField(address, "address")
                    }
                    findViewById<Button>(R.id.btnAddressSearch).setOnClickListener {
                        addressSearchListener.onAddressSearch()
                    }
                    // The click only tells newShippingListener the new state; isRegistrationBasic
                    // on the pay item is set from the box below, once per bind.
                    findViewById<CheckBox>(R.id.cbRegistrationBasic).setOnClickListener {
                        newShippingListener.onNewShippingChanged(findViewById<CheckBox>(R.id.cbRegistrationBasic).isChecked)
                    }
                    payItem = uiLimitedPay.get()!!.limitedPayItem.copy(
                        isRegistrationBasic = findViewById<CheckBox>(R.id.cbRegistrationBasic).isChecked
                    )
                    submitPayItem(payItem)
                }
            }
        }

    }

    /**
     * Delivery request row for the basic address: picker label, optional free-text field, and the
     * message written into the pay item.
     */
    inner class BasicRequestViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        @SuppressLint("ClickableViewAccessibility")
        fun bind() {
            itemView.apply {
                if (uiLimitedPay.get() != null) {
                    // Without a saved basic address, both the picker and the free-text layout are
                    // hidden, but the list logic below still runs and may write message.
                    if (uiLimitedPay.get()!!.limitedPayItem.isBasic) {
                        findViewById<LinearLayout>(R.id.deliveryRequestBasic).visibility = View.VISIBLE
                        findViewById<LinearLayout>(R.id.deliveryRequestBasic).setOnClickListener {
                            deliveryRequestListener.onDeliveryRequestClick()
                        }
                    } else {
                        findViewById<LinearLayout>(R.id.deliveryRequestBasic).visibility = View.GONE
                        findViewById<LinearLayout>(R.id.basicRequestLayout).visibility = View.GONE
                    }
                    // While the field is touched, the parent is asked not to intercept, so
                    // dragging scrolls the field's text rather than the list; ACTION_UP hands
                    // interception back. Returning false lets the field handle the touch as usual.
                    findViewById<EditText>(R.id.etDeliveryRequestBasic).setOnTouchListener { view, event ->
                        if (view.id == R.id.etDeliveryRequestBasic) {
                            view.parent.requestDisallowInterceptTouchEvent(true)
                            when (event.action and MotionEvent.ACTION_MASK) {
                                MotionEvent.ACTION_UP -> view.parent.requestDisallowInterceptTouchEvent(
                                    false
                                )
                            }
                        }
                        false
                    }
                    // The label starts as items[0], and the index must lie in 0 until size.
                    // Example with three items: index 2 equals size - 1, so the free-text layout
                    // opens and this branch submits nothing; index 1 shows items[1] and writes it
                    // as message; index 0, or any index whose text equals items[0], clears
                    // message. With one item, index 0 is the last index and opens free text.
                    deliveryRequests?.let { items ->
                        findViewById<TextView>(R.id.tvDeliveryRequestItemBasic).text =
                            items[0]
                        when (items.size - 1) {
                            deliveryRequestIndex -> {
                                findViewById<LinearLayout>(R.id.basicRequestLayout).visibility =
                                    View.VISIBLE
                                findViewById<View>(R.id.basicRequestTvLayout).visibility =
                                    View.GONE
                                findViewById<TextView>(R.id.tvDeliveryRequestItemBasic).text =
                                    items[deliveryRequestIndex]
                                findViewById<EditText>(R.id.etDeliveryRequestBasic).addTextChangedListener(
                                    BasicRequestTextWatcher(this@LimitedPayAdapter)
                                )
                            }
                            else -> {
                                if (items[0] == items[deliveryRequestIndex]) {
                                    findViewById<LinearLayout>(R.id.basicRequestLayout).visibility =
                                        View.GONE
                                    findViewById<View>(R.id.basicRequestTvLayout).visibility =
                                        View.VISIBLE
                                    payItem = uiLimitedPay.get()!!.limitedPayItem.copy(
                                        message = ""
                                    )
                                } else {
                                    findViewById<LinearLayout>(R.id.basicRequestLayout).visibility =
                                        View.GONE
                                    findViewById<View>(R.id.basicRequestTvLayout).visibility =
                                        View.VISIBLE
                                    findViewById<TextView>(R.id.tvDeliveryRequestItemBasic).text =
                                        items[deliveryRequestIndex]
                                    payItem = uiLimitedPay.get()!!.limitedPayItem.copy(
                                        message = items[deliveryRequestIndex]
                                    )
                                }
                                // Both preset branches submit; the free-text branch above does
                                // not.
                                submitPayItem(payItem)
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Same request logic as BasicRequestViewHolder for the new address, but the picker is always
     * shown and uiLimitedPay is not checked for null.
     */
    inner class NewRequestViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        @SuppressLint("ClickableViewAccessibility")
        fun bind() {
            itemView.apply {
                findViewById<LinearLayout>(R.id.deliveryRequestNew).setOnClickListener {
                    deliveryRequestListener.onDeliveryRequestClick()
                }
                // Same touch hand-off as the basic row's field.
                findViewById<EditText>(R.id.etDeliveryRequestNew).setOnTouchListener { view, event ->
                    if (view.id == R.id.etDeliveryRequestNew) {
                        view.parent.requestDisallowInterceptTouchEvent(true)
                        when (event.action and MotionEvent.ACTION_MASK) {
                            MotionEvent.ACTION_UP -> view.parent.requestDisallowInterceptTouchEvent(
                                false
                            )
                        }
                    }
                    false
                }
                // Same index rules as the basic row, with NewRequestTextWatcher on the free-text
                // field.
                deliveryRequests?.let { items ->
                    findViewById<TextView>(R.id.tvDeliveryRequestItemNew).text =
                        items[0]
                    when (items.size - 1) {
                        deliveryRequestIndex -> {
                            findViewById<LinearLayout>(R.id.newRequestLayout).visibility =
                                View.VISIBLE
                            findViewById<View>(R.id.newRequestTvLayout).visibility =
                                View.GONE
                            findViewById<TextView>(R.id.tvDeliveryRequestItemNew).text =
                                items[deliveryRequestIndex]
                            findViewById<EditText>(R.id.etDeliveryRequestNew).addTextChangedListener(
                                NewRequestTextWatcher(this@LimitedPayAdapter)
                            )
                        }
                        else -> {
                            if (items[0] == items[deliveryRequestIndex]) {
                                findViewById<LinearLayout>(R.id.newRequestLayout).visibility =
                                    View.GONE
                                findViewById<View>(R.id.newRequestTvLayout).visibility =
                                    View.VISIBLE
                                payItem = uiLimitedPay.get()!!.limitedPayItem.copy(
                                    message = ""
                                )
                            } else {
                                findViewById<LinearLayout>(R.id.newRequestLayout).visibility =
                                    View.GONE
                                findViewById<View>(R.id.newRequestTvLayout).visibility =
                                    View.VISIBLE
                                findViewById<TextView>(R.id.tvDeliveryRequestItemNew).text =
                                    items[deliveryRequestIndex]
                                payItem = uiLimitedPay.get()!!.limitedPayItem.copy(
                                    message = items[deliveryRequestIndex]
                                )
                            }
                            submitPayItem(payItem)
                        }
                    }
                }
            }
        }

    }

    /**
     * Amount summary: product price, a fixed additional amount of 0 and their sum, all from the
     * pay item's itemPrice.
     */
    inner class PaymentAmountViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        fun bind(productBrandItem: LimitedBrandItem) {
            itemView.apply {
                findViewById<TextView>(R.id.tvProductAmount).text = String.format(resources.getString(R.string.price_unit), Utils.formatInt(uiLimitedPay.get()!!.limitedPayItem.itemPrice.toInt()))
                // The additional amount is the literal 0 passed straight to the pattern, not run
                // through Utils.formatInt.
                findViewById<TextView>(R.id.tvAdditionalAmount).text = String.format(resources.getString(R.string.price_unit), 0)
                // The total is itemPrice + 0, so it always shows the same figure as the product
                // amount.
                findViewById<TextView>(R.id.tvTotalAmount).text = String.format(resources.getString(R.string.price_unit), Utils.formatInt(uiLimitedPay.get()!!.limitedPayItem.itemPrice.toInt() + 0))
            }
        }
    }

    /**
     * Payment method row with four options, stored in payMethod as the strings CARD, BANK, NAVER
     * and KAKAO.
     */
    inner class PaymentMethodViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        /**
         * Stores the choice, then rebinds this row, so bind recomputes the highlight from the
         * stored payMethod rather than from the tapped view.
         */
        private fun selectPayment(method: String, position: Int) {
            payItem = uiLimitedPay.get()!!.limitedPayItem.copy(payMethod = method)
            submitPayItem(payItem)
            refreshItem(position)
        }

        /**
         * The selected option gets a red border and neon_red text; the three others get a gray
         * border and dark text.
         */
        private fun highlightPaymentOption(
            selectedLayout: LinearLayout, selectedTextView: TextView,
            otherLayout1: LinearLayout, otherTextView1: TextView,
            otherLayout2: LinearLayout, otherTextView2: TextView,
            otherLayout3: LinearLayout, otherTextView3: TextView
        ) {
            selectedLayout.setBackgroundResource(R.drawable.border_limited_select_red)
            selectedTextView.setTextColor(Utils.getColorResId(context, "neon_red"))

            otherLayout1.setBackgroundResource(R.drawable.border_limited_gray)
            otherTextView1.setTextColor(Utils.getColorResId(context, "limited_dark"))

            otherLayout2.setBackgroundResource(R.drawable.border_limited_gray)
            otherTextView2.setTextColor(Utils.getColorResId(context, "limited_dark"))

            otherLayout3.setBackgroundResource(R.drawable.border_limited_gray)
            otherTextView3.setTextColor(Utils.getColorResId(context, "limited_dark"))
        }

        fun bind(position: Int) {
            if (uiLimitedPay.get() != null) {
                val payMethod = uiLimitedPay.get()!!.limitedPayItem.payMethod
                itemView.apply {
                    // The lambdas capture the bound position, so each pick refreshes this row
                    // wherever it was bound.
                    findViewById<LinearLayout>(R.id.llPaymentCard).setOnClickListener { selectPayment("CARD", position) }
                    findViewById<LinearLayout>(R.id.llPaymentBank).setOnClickListener { selectPayment("BANK", position) }
                    findViewById<LinearLayout>(R.id.llPaymentNaver).setOnClickListener { selectPayment("NAVER", position) }
                    findViewById<LinearLayout>(R.id.llPaymentKakao).setOnClickListener { selectPayment("KAKAO", position) }

                    // Any payMethod other than CARD, BANK or NAVER, including an empty one,
                    // highlights the KAKAO option.
                    val (selectedLayout, selectedTextView) = when (payMethod) {
                        "CARD" -> findViewById<LinearLayout>(R.id.llPaymentCard) to findViewById<TextView>(R.id.tvPaymentCard)
                        "BANK" -> findViewById<LinearLayout>(R.id.llPaymentBank) to findViewById<TextView>(R.id.tvPaymentBank)
                        "NAVER" -> findViewById<LinearLayout>(R.id.llPaymentNaver) to findViewById<TextView>(R.id.tvPaymentNaver)
                        else -> findViewById<LinearLayout>(R.id.llPaymentKakao) to findViewById<TextView>(R.id.tvPaymentKakao)
                    }

                    // Always the three options not selected, in fixed order, so indices 0 to 2
                    // below exist in every case.
                    val otherViews = when (payMethod) {
                        "CARD" -> listOf(
                            findViewById<LinearLayout>(R.id.llPaymentBank) to findViewById<TextView>(R.id.tvPaymentBank),
                            findViewById<LinearLayout>(R.id.llPaymentNaver) to findViewById<TextView>(R.id.tvPaymentNaver),
                            findViewById<LinearLayout>(R.id.llPaymentKakao) to findViewById<TextView>(R.id.tvPaymentKakao)
                        )
                        "BANK" -> listOf(
                            findViewById<LinearLayout>(R.id.llPaymentCard) to findViewById<TextView>(R.id.tvPaymentCard),
                            findViewById<LinearLayout>(R.id.llPaymentNaver) to findViewById<TextView>(R.id.tvPaymentNaver),
                            findViewById<LinearLayout>(R.id.llPaymentKakao) to findViewById<TextView>(R.id.tvPaymentKakao)
                        )
                        "NAVER" -> listOf(
                            findViewById<LinearLayout>(R.id.llPaymentCard) to findViewById<TextView>(R.id.tvPaymentCard),
                            findViewById<LinearLayout>(R.id.llPaymentBank) to findViewById<TextView>(R.id.tvPaymentBank),
                            findViewById<LinearLayout>(R.id.llPaymentKakao) to findViewById<TextView>(R.id.tvPaymentKakao)
                        )
                        else -> listOf(
                            findViewById<LinearLayout>(R.id.llPaymentCard) to findViewById<TextView>(R.id.tvPaymentCard),
                            findViewById<LinearLayout>(R.id.llPaymentBank) to findViewById<TextView>(R.id.tvPaymentBank),
                            findViewById<LinearLayout>(R.id.llPaymentNaver) to findViewById<TextView>(R.id.tvPaymentNaver)
                        )
                    }

                    highlightPaymentOption(
                        selectedLayout, selectedTextView,
                        otherViews[0].first, otherViews[0].second,
                        otherViews[1].first, otherViews[1].second,
                        otherViews[2].first, otherViews[2].second
                    )
                }
            }
        }
    }

    /**
     * Agreement checkboxes. Normal items need payment and personal-info consent, every other type
     * also needs refund consent, and agree sums them up.
     */
    inner class AgreeViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        /**
         * Reads the stored item after the box's flag was submitted. agree becomes true only from
         * false with every required flag set; from true, any call sets it false. Example for
         * normal: agree false with payment and personal info both set gives true; unchecking
         * payment then gives false because isPaymentAgree is false.
         */
        private fun updateAgreeState(productInfoItem: LimitedBrandItem) {
            if (productInfoItem.type == "normal") {
                payItem = if (!uiLimitedPay.get()!!.limitedPayItem.agree &&
                    uiLimitedPay.get()!!.limitedPayItem.isPaymentAgree &&
                    uiLimitedPay.get()!!.limitedPayItem.isPersonalInfoAgree) {
                    uiLimitedPay.get()!!.limitedPayItem.copy(agree = true)
                } else {
                    uiLimitedPay.get()!!.limitedPayItem.copy(agree = false)
                }
                submitPayItem(payItem)
            } else {
                payItem = if (!uiLimitedPay.get()!!.limitedPayItem.agree &&
                    uiLimitedPay.get()!!.limitedPayItem.isPaymentAgree &&
                    uiLimitedPay.get()!!.limitedPayItem.isPersonalInfoAgree &&
                    uiLimitedPay.get()!!.limitedPayItem.isRefundAgree) {
                    uiLimitedPay.get()!!.limitedPayItem.copy(agree = true)
                } else {
                    uiLimitedPay.get()!!.limitedPayItem.copy(agree = false)
                }
                submitPayItem(payItem)
            }
        }

        fun bind(brandItem: LimitedBrandItem) {
            var paymentAgree = false
            var personalInfoAgree = false
            var refundAgree = false
            itemView.apply {
                // Type "normal" hides the refund box and uses the normal consent text; any other
                // type shows the refund box and wires its click.
                if (brandItem.type == "normal") {
                    findViewById<CheckBox>(R.id.cbRefundAgree).visibility = View.GONE
                    findViewById<CheckBox>(R.id.cbPaymentAgree).text = Utils.getStringByName(context, "limited_agree_normal")
                } else {
                    findViewById<CheckBox>(R.id.cbPaymentAgree).text = Utils.getStringByName(context, "limited_agree_limited")
                    findViewById<CheckBox>(R.id.cbRefundAgree).visibility = View.VISIBLE
                    findViewById<CheckBox>(R.id.cbRefundAgree).setOnClickListener {
                        refundAgree = findViewById<CheckBox>(R.id.cbRefundAgree).isChecked
                        payItem = uiLimitedPay.get()!!.limitedPayItem.copy(isRefundAgree = refundAgree)
                        submitPayItem(payItem)
                        updateAgreeState(brandItem)
                    }
                }
                // Each click stores the box's new checked state first, so updateAgreeState sees it
                // when it reads the item back.
                findViewById<CheckBox>(R.id.cbPaymentAgree).setOnClickListener {
                    paymentAgree = findViewById<CheckBox>(R.id.cbPaymentAgree).isChecked
                    payItem = uiLimitedPay.get()!!.limitedPayItem.copy(isPaymentAgree = paymentAgree)
                    submitPayItem(payItem)
                    updateAgreeState(brandItem)
                }
                findViewById<CheckBox>(R.id.cbPersonalInfoAgree).setOnClickListener {
                    personalInfoAgree = findViewById<CheckBox>(R.id.cbPersonalInfoAgree).isChecked
                    payItem = uiLimitedPay.get()!!.limitedPayItem.copy(isPersonalInfoAgree = personalInfoAgree)
                    submitPayItem(payItem)
                    updateAgreeState(brandItem)
                }
            }
        }

    }

    companion object {}

    /**
     * Dispatches on holder class, not position: positions 3 and 4 can hold either of two classes,
     * depending on the flags when the holder was made. Rows that refresh themselves get their
     * position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ProductInfoViewHolder -> holder.bind(productBrandItem, optionItem)
            is EmailViewHolder -> holder.bind()
            is DeliveryInfoViewHolder -> holder.bind(position)
            is DeliveryBasicInfoViewHolder -> holder.bind()
            is DeliveryNewInfoViewHolder -> holder.bind(position)
            is BasicRequestViewHolder -> holder.bind()
            is NewRequestViewHolder -> holder.bind()
            is PaymentAmountViewHolder -> holder.bind(productBrandItem)
            is PaymentMethodViewHolder -> holder.bind(position)
            is AgreeViewHolder -> holder.bind(productBrandItem)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // viewType is an ordinal, and indexing payViewType with it returns the same ItemType
        // because the list is in ordinal order.
        getType = payViewType[viewType]
        // Refreshed on every creation; hideKeyboard and the colour lookups use this value.
        context = parent.context
        return when (getType) {
            ItemType.PRODUCT_INFO -> ProductInfoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_limited_pay_product_info, parent, false))
            ItemType.EMAIL -> EmailViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_limited_pay_email, parent, false))
            ItemType.DELIVERY_INFO -> DeliveryInfoViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_limited_pay_delivery_info, parent, false))
            // The tab and request rows choose their holder class from the selection flags at
            // creation time; a change of tab gets fresh holders through refreshItemsFrom.
            ItemType.DELIVERY_TAB_INFO -> createDeliveryTabInfoViewHolder(parent)
            ItemType.DELIVERY_REQUEST -> createDeliveryRequestViewHolder(parent)
            ItemType.PAYMENT_AMOUNT -> PaymentAmountViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_limited_pay_payment_amount, parent, false))
            ItemType.PAYMENT_METHOD -> PaymentMethodViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_limited_pay_payment_method, parent, false))
            else -> AgreeViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_limited_pay_agree, parent, false))
        }
    }

    // Basic delivery info when the basic address is selected, or when a basic address exists and nothing is selected yet
    private fun createDeliveryTabInfoViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Example: isBasic true with nothing selected gives the basic holder; isBasic false with
        // nothing selected, or isSelectedNew alone, gives DeliveryNewInfoViewHolder.
        return if (uiLimitedPay.get()!!.limitedPayItem.isSelectedBasic || (uiLimitedPay.get()!!.limitedPayItem.isSelectedBasic && uiLimitedPay.get()!!.limitedPayItem.isBasic) || (uiLimitedPay.get()!!.limitedPayItem.isBasic && !uiLimitedPay.get()!!.limitedPayItem.isSelectedBasic && !uiLimitedPay.get()!!.limitedPayItem.isSelectedNew)) {
            createBasicDeliveryInfoViewHolder(parent)
        } else {
            DeliveryNewInfoViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_limited_pay_delivery_new_info, parent, false
                )
            )
        }
    }

    /**
     * Plain inflate of the basic address layout, used by the tab choice above.
     */
    private fun createBasicDeliveryInfoViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return DeliveryBasicInfoViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.list_limited_pay_delivery_basic_info,
                parent,
                false
            )
        )
    }

    private fun createDeliveryRequestViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Gives the basic request holder only when isSelectedBasic is set. Unlike the tab row,
        // isBasic with nothing selected gets NewRequestViewHolder here.
        return if (uiLimitedPay.get()!!.limitedPayItem.isSelectedBasic || (uiLimitedPay.get()!!.limitedPayItem.isSelectedBasic && uiLimitedPay.get()!!.limitedPayItem.isBasic)) {
            BasicRequestViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_limited_pay_delivery_basic_request,
                    parent,
                    false
                )
            )
        } else {
            NewRequestViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_limited_pay_delivery_new_request,
                    parent,
                    false
                )
            )
        }
    }

}
