/*
 * Runs the checkout screen for a limited item: it reads the brand item, option and validity data
 * from the launching intent, builds a PaymentItem with the total price, and hands it to a
 * LimitedPayPresenter and a LimitedPayAdapter that draws the form. Form edits come back through
 * adapter listeners and updateLimitedPayItem, and each one replaces limitedPayItem with a copy and
 * pushes it to the presenter. The order button runs validateInput, which either scrolls to the
 * first failing section and shows a dialog, or posts the payment request. A good response opens
 * the payment web view (request code 102); address search uses request code 100 and delivery
 * requests use 103, and onActivityResult folds each result back into the item.
 */
package com.fw.ssoldot.view.limited

import app.analytics.FirebaseTracker
import app.limited.detail.LimitedPayAdapter
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.ApiCallback
import app.api.ApiEndpoint
import app.api.NetworkManager
import app.api.NetworkResult
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fw.ssoldot.R
import app.model2.LimitedBrandItem
import app.model2.LimitedBrandValid
import app.model2.LimitedOptionInfo
import app.model2.PaymentStatus
import app.model2.PaymentItem
import com.fw.ssoldot.network.ResponseModel
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.common.UIWebView
import app.common.ConfirmDialog
import app.core.ApiConfig
import pay.LimitedPayPresenter
import pay.LimitedPayPresenterImpl
import pay.PaymentView
import java.lang.ref.WeakReference
import java.util.regex.Pattern

/**
 * Serves as the PaymentView for the presenter; bindPayItem is where the order button gets wired.
 */
class UILimitedPay : AppCompatActivity(), PaymentView {
    override lateinit var presenter: LimitedPayPresenter
    /**
     * The current form state, replaced rather than mutated: every change makes a copy() and then
     * calls presenter.updateItem, so the presenter always sees the latest copy.
     */
    lateinit var limitedPayItem: PaymentItem
        private set
    private lateinit var limitedPayRvAdapter: LimitedPayAdapter
    private var brandId = 0
    private var itemId  = 0
    private lateinit var brandItemData:LimitedBrandItem
    private lateinit var itemOptionInfo:LimitedOptionInfo
    private lateinit var itemValidData:LimitedBrandValid
    private lateinit var paymentForm: PaymentStatus
    private var isPayment = false
    private var isBasic   = false
    private var zipCode = ""
    private var address = ""
    /**
     * Index and list of delivery requests returned from the request screen (code 103);
     * deliveryRequests stays uninitialized until that screen returns OK with data.
     */
    private var deliveryRequestPosition = 0
    private lateinit var deliveryRequests: Array<String>
    lateinit var dialog: ConfirmDialog

    /**
     * Item price plus option extra price, fixed in onCreate; it goes into the payment label and
     * into PaymentItem.
     */
    private var totalPrice = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ui_limited_pay)
        brandId    =  intent.getIntExtra("brandId",0)
        itemId     = intent.getIntExtra("itemId",0)
        // These casts throw if an extra is missing or has another type, so the launching screen
        // must always supply itemData, optionSizeInfo and itemValid.
        brandItemData = intent.getSerializableExtra("itemData") as LimitedBrandItem
        itemOptionInfo = intent.getSerializableExtra("optionSizeInfo") as LimitedOptionInfo
        isBasic        = intent.getBooleanExtra("isBasic",false)
        itemValidData  = intent.getSerializableExtra("itemValid") as LimitedBrandValid

        findViewById<ImageButton>(R.id.btn_back).setOnClickListener { closeScreen(it) }
        dialog = ConfirmDialog(this)
        limitedPayRvAdapter = LimitedPayAdapter()
        setupRecyclerView()
        // The adapter holds the activity only through a WeakReference, so it does not keep a
        // finished screen alive.
        limitedPayRvAdapter.uiLimitedPay = WeakReference(this)
        limitedPayRvAdapter.setProductBrandAndOption(brandItemData, itemOptionInfo)
        limitedPayRvAdapter.setResourcesAndRecyclerView(resources,findViewById<RecyclerView>(R.id.rv_pay))
        limitedPayRvAdapter.setValidItem(itemValidData)


        // Example: itemPrice 10000 and extraPrice 2000 give 12000; with extraPrice 0 the total is
        // 10000.
        totalPrice = if (itemOptionInfo.extraPrice != 0){
            brandItemData.itemPrice + itemOptionInfo.extraPrice
        }else{
            brandItemData.itemPrice
        }
        findViewById<TextView>(R.id.tv_payment).text = String.format(resources.getString(R.string.price_unit_payment),Utils.formatInt(totalPrice))

        // Positional constructor; totalPrice is passed twice, once as text and once as an Int, and
        // the pay method starts as "CARD".
        limitedPayItem = PaymentItem(brandItemData.brandName,
            brandItemData.itemName,
            itemOptionInfo.optionId ,
            itemOptionInfo.optionName,
            totalPrice.toString(),
            "",
            false,
            isBasic,
            false,
            false,
            false, "", "", "", "", "", "", "", "", totalPrice,"","CARD",
            false,
            false,
            false,
            false
        )

        // The presenter is built with the initial item and then also receives it through
        // updateItem.
        presenter = LimitedPayPresenterImpl(limitedPayItem, this)
        presenter.updateItem(limitedPayItem)

        limitedPayRvAdapter.setNewShippingListener(object: LimitedPayAdapter.NewShippingListener {
            override fun onNewShippingChanged(isSelected: Boolean) {
                // Toggling the new-shipping option is stored as isRegistrationBasic and pushed to
                // the presenter.
                limitedPayItem = limitedPayItem.copy(isRegistrationBasic = isSelected)
                presenter.updateItem(limitedPayItem)
            }
        })
        limitedPayRvAdapter.setAddressListener(object: LimitedPayAdapter.AddressSearchListener {
            override fun onAddressSearch() {
                // Index 1 or 2 selects the first address-search host and any other index selects
                // the dev host; both open the web view with request code 100.
                val environmentIndex = ApiConfig.getEnvironmentIndex()
                if(environmentIndex == 1 || environmentIndex == 2) {
                    openWebView("addressWebUrl", "https://postal.shop.example/v2/post/view")
                }else{
                    openWebView("addressWebUrl", "https://postal-dev.shop.example/v2/post/view")
                }
            }
        })

        limitedPayRvAdapter.setDeliveryRequestListener(object : LimitedPayAdapter.DeliveryRequestListener {
            override fun onDeliveryRequestClick() {
                val deliveryRequestIntent = Intent(this@UILimitedPay, UILimitedDeliveryRequest::class.java)
                // Request code 103 is matched in onActivityResult to read the chosen delivery
                // request.
                startActivityForResult(deliveryRequestIntent, 103)
            }
        })

        limitedPayRvAdapter.setEmailCheckListener(object: LimitedPayAdapter.EmailCheckListener{
            override fun onEmailChecked(emailEditText: EditText) {
                // Validates the buyerEmail already stored in limitedPayItem, not the EditText's
                // current text, so only what was written into the item is checked.
                validateEmail(limitedPayItem.buyerEmail)
                // Read after validateEmail because that call sets isCheckedEmail; on success the
                // check button is hidden and the field gets a confirm icon with a 20dp end margin.
                if(limitedPayItem.isCheckedEmail){
                    findViewById<Button>(R.id.btnEmailCheck).visibility = View.GONE
                    limitedPayRvAdapter.attachKeyboardDismiss(emailEditText)
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    params.marginEnd = Utils.dpToPx(this@UILimitedPay,20)
                    findViewById<EditText>(R.id.etEmail).layoutParams = params
                    findViewById<EditText>(R.id.etEmail).setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.ic_confirm,0)
                }
            }
        })
    }

    // region About PaymentView
    override fun bindPayItem(item: PaymentItem) {
        // The payment label becomes the order button only when the presenter calls this; until
        // then tapping it does nothing.
        findViewById<TextView>(R.id.tv_payment).setOnClickListener { onOrderClicked(it) }
    }
    // endregion

    // region About UI
    private fun setupRecyclerView() {
        val recyclerView = findViewById<RecyclerView>(R.id.rv_pay)
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = limitedPayRvAdapter
    }

    // endregion

    private fun requestLimitedPayment(payItem: PaymentItem) {
        val activity = this
        // Sends one unit (amount 1) of the chosen option with buyer and shipping fields; a parsed
        // response goes to handlePaymentResponse and a failed request to onPaymentRequestError.
        NetworkManager.getInstance().enqueueFull(
            this,
            ApiEndpoint.LIMITED_PAYMENT_REQUEST,
            null,
            Utils.mapOfValues(
                "isBasic", payItem.isRegistrationBasic,
                "optionId", payItem.itemOptionId,
                "amount", 1,
                "msg", payItem.message,
                "payMethod", payItem.payMethod,
                "buyerName", payItem.buyerName,
                "buyerEmail", payItem.buyerEmail,
                "buyerTel", payItem.buyerTel,
                "zipcode", payItem.zipcode,
                "address", payItem.address,
                "addressDetail", payItem.addressDetail
            ),
            ApiCallback()
                .setResponseListener { responseModel -> handlePaymentResponse(activity, responseModel) }
                .setResultListener {resultModel -> onPaymentRequestError(activity,resultModel) }
        )
    }



    /**
     * Checks rules in a fixed order and stops at the first failure, scrolling the list to the
     * position the adapter returns for that section's ordinal and showing a "required input"
     * dialog; it reaches requestLimitedPayment only when every check passes.
     */
    private fun validateInput(d: PaymentItem) {
        with(d) {
            when {
                // The email must have passed validateEmail before anything else is checked.
                !isCheckedEmail -> {
                    findViewById<RecyclerView>(R.id.rv_pay).scrollToPosition(limitedPayRvAdapter.getItemViewType(FormSection.EMAIL.ordinal))
                    dialog.showMessage(resources.getString(R.string.required_input), Utils.getStringById(this@UILimitedPay,R.string.payment_check_email),false)
                }
                // The condition reduces to !isBasic || isSelectedNew. For example, isBasic true
                // with isSelectedNew false skips the delivery checks and goes straight to the
                // agreement check, while isBasic false or isSelectedNew true requires name,
                // address, detail, phone and pay method.
                !(isBasic && !isSelectedNew && !(isBasic && isSelectedNew)) -> {
                    when {
                        buyerName == "" -> {
                            findViewById<RecyclerView>(R.id.rv_pay).scrollToPosition(limitedPayRvAdapter.getItemViewType(FormSection.DELIVERY_TAB_INFO.ordinal))
                            dialog.showMessage(resources.getString(R.string.required_input), Utils.getStringById(this@UILimitedPay,R.string.payment_check_receiver),false)
                        }
                        // Fails only when zipcode and address are both empty; one filled field is
                        // enough to pass.
                        zipcode == "" && address == "" -> {
                            findViewById<RecyclerView>(R.id.rv_pay).scrollToPosition(limitedPayRvAdapter.getItemViewType(FormSection.DELIVERY_TAB_INFO.ordinal))
                            dialog.showMessage(resources.getString(R.string.required_input), Utils.getStringById(this@UILimitedPay,R.string.payment_check_shipping_address),false)
                        }
                        addressDetail == "" -> {
                            findViewById<RecyclerView>(R.id.rv_pay).scrollToPosition(limitedPayRvAdapter.getItemViewType(FormSection.DELIVERY_TAB_INFO.ordinal))
                            dialog.showMessage(resources.getString(R.string.required_input), Utils.getStringById(this@UILimitedPay,R.string.payment_check_address_detail),false)
                        }
                        buyerTel == "" -> {
                            findViewById<RecyclerView>(R.id.rv_pay).scrollToPosition(limitedPayRvAdapter.getItemViewType(FormSection.DELIVERY_TAB_INFO.ordinal))
                            dialog.showMessage(resources.getString(R.string.required_input), Utils.getStringById(this@UILimitedPay,R.string.payment_check_phone),false)
                        }
                        payMethod == "" -> {
                            findViewById<RecyclerView>(R.id.rv_pay).scrollToPosition(limitedPayRvAdapter.getItemViewType(FormSection.PAYMENT_METHOD.ordinal))
                            dialog.showMessage(resources.getString(R.string.required_input), Utils.getStringById(this@UILimitedPay,R.string.payment_check_pay_method),false)
                        }
                        // Agreement is the last gate in both branches; without it the list scrolls
                        // to AGREE and a dialog is shown.
                        agree -> requestLimitedPayment(this)

                        else -> {
                            findViewById<RecyclerView>(R.id.rv_pay).scrollToPosition(limitedPayRvAdapter.getItemViewType(FormSection.AGREE.ordinal))
                            dialog.showMessage(resources.getString(R.string.required_input), Utils.getStringById(this@UILimitedPay,R.string.payment_check_agree),false)
                        }
                    }
                }
                agree -> requestLimitedPayment(this)
                else -> {
                    findViewById<RecyclerView>(R.id.rv_pay).scrollToPosition(limitedPayRvAdapter.getItemViewType(FormSection.AGREE.ordinal))
                    dialog.showMessage(resources.getString(R.string.required_input), Utils.getStringById(this@UILimitedPay,R.string.payment_check_agree),false)
                }
            }
        }
    }


    /**
     * Every web view opened here uses request code 100, which onActivityResult treats as an
     * address-search result.
     */
    private fun openWebView(key: String?, value: String?) {
        val payementWebIntent = Intent(this@UILimitedPay, UIWebView::class.java)
        payementWebIntent.putExtra(key, value)
        startActivityForResult(payementWebIntent, 100)
    }

    fun validateEmail(email: String){
        val regex = "^[\\w-.]+@[\\w-]+[.][a-z]{2,8}([.][a-z]{2,3})?$"
        val isValidEmail = Pattern.matches(regex, email)
        // Both outcomes show a dialog and store isCheckedEmail, so a later invalid check clears an
        // earlier success.
        if (!isValidEmail) {
            dialog.showMessage(Utils.getStringById(this,R.string.email_type_error_title),Utils.getStringById(this,R.string.email_type_error_detail),false)
            limitedPayItem = limitedPayItem.copy(isCheckedEmail = false)
            presenter.updateItem(limitedPayItem)
        } else {
            dialog.showMessage(Utils.getStringById(this,R.string.email_check_ok_title),Utils.getStringById(this,R.string.email_check_ok_detail),false)
            limitedPayItem = limitedPayItem.copy(isCheckedEmail = true)
            presenter.updateItem(limitedPayItem)
        }
    }

    /**
     * Entry point for the adapter to replace the whole item; it returns the stored item so the
     * caller can keep working on the same copy.
     */
    fun updateLimitedPayItem(item:PaymentItem):PaymentItem{
        this.limitedPayItem = item
        presenter.updateItem(limitedPayItem)
        return limitedPayItem
    }

    /**
     * After the activity finishes, re-enables the adapter and clears isSelectedNew and
     * isRefundAgree in the presenter's item.
     */
    override fun finish() {
        super.finish()
        limitedPayRvAdapter.enabled = true
        limitedPayItem = limitedPayItem.copy(isSelectedNew = false,isRefundAgree = false)
        presenter.updateItem(limitedPayItem)
    }

    private fun closeScreen(view: View) {
        finish()
    }

    private fun onOrderClicked(view: View){
        this.validateInput(limitedPayItem)
        // The click is logged with itemId whether or not validation passes.
        FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_LIMITED_PAYMENT_ORDER_BUTTON,itemId.toString())
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) { /* Payment Address Search */
            if (resultCode == RESULT_OK) {
                // A missing or empty extra resets the field to "", so an OK result without data
                // clears any earlier zip code and address.
                if(data?.getStringExtra("zipCode") != null && data.getStringExtra("zipCode")!!.isNotEmpty()) {
                    zipCode = data.getStringExtra("zipCode")!!
                }else{
                    zipCode = ""
                }
                if(data?.getStringExtra("address") !=null && data.getStringExtra("address")!!.isNotEmpty()){
                    address = data.getStringExtra("address")!!
                }else{
                    address = ""
                }
                findViewById<TextView>(R.id.tvZipcode).text = zipCode
                findViewById<TextView>(R.id.tvAddress).text  = address
                // The view text and the item are both updated, and updateLimitedPayItem then
                // pushes the item to the presenter.
                limitedPayItem = limitedPayItem.copy(zipcode = zipCode,address = address)
                updateLimitedPayItem(limitedPayItem)

            }
        }
       else if (requestCode == 102) { /* Payment */
            if (resultCode == RESULT_OK) {

                if (data != null) {
                    // Nothing happens unless the result is OK and carries data; isPayment defaults
                    // to false, which shows the failure title.
                    isPayment = data.getBooleanExtra("isPayment", false)
                    if (isPayment) {
                        // Example: brand "A" and item "B" give "[A] B" in the success message.
                        val itemName = "[${limitedPayItem.brandName}] ${limitedPayItem.itemName}"
                        val message = String.format(resources.getString(R.string.order_success_detail), itemName)
                        dialog.showMessage(resources.getString(R.string.status_order_complete), message, true)

                        // OK on the success dialog opens the detail screen for the same brandId
                        // and itemId with FLAG_ACTIVITY_CLEAR_TOP.
                        dialog.setOkClickListener(object: ConfirmDialog.OkClickListener {
                            override fun onClick() {
                                val moveDetailScreen = Intent(this@UILimitedPay, UILimitedDetail::class.java)
                                moveDetailScreen.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                moveDetailScreen.putExtra("brandId", brandId)
                                moveDetailScreen.putExtra("itemId",itemId)
                                startActivity(moveDetailScreen)
                            }
                        })

                    } else {
                        dialog.showMessage(
                            resources.getString(
                                R.string.order_failed_title
                            ), "", false
                        )
                    }
                }
            }
        } else if(requestCode == 103){
            if(resultCode == RESULT_OK){
                if(data != null){
                    deliveryRequestPosition = data.getIntExtra("deliveryRequestPosition",0)
                    val tempDeliveryRequests = data.getStringArrayExtra("deliveryRequestArray")

                    // A missing or empty array becomes an empty array, so the adapter always
                    // receives a non-null list; the position defaults to 0.
                    deliveryRequests = if (tempDeliveryRequests != null && tempDeliveryRequests.isNotEmpty()) {
                        tempDeliveryRequests
                    } else {
                        arrayOf()
                    }
                    limitedPayRvAdapter.setDeliveryRequestIndexAndItems(deliveryRequestPosition,deliveryRequests)
                }
            }
        }
    }

    companion object{
        /**
         * The response runs through the activity passed in, because the companion has no instance
         * of its own; dialogs are posted with runOnUiThread so they reach the UI thread whichever
         * thread calls back.
         */
        private fun handlePaymentResponse(activity: UILimitedPay, responseModel: ResponseModel) {
            if(!responseModel.isError) {
                val runnable: Runnable?
                if(responseModel.data != null) {
                    // The data is turned into a string and parsed as PaymentStatus with Jackson; a
                    // payload that cannot be mapped makes readValue throw, and nothing here
                    // catches it.
                    val jsonData = responseModel.data.toString()
                    val objectMapper = ObjectMapper()
                    val goodsInfo: PaymentStatus = objectMapper.readValue(jsonData, object : TypeReference<PaymentStatus>() {})
                    activity.paymentForm = goodsInfo
                    // Only an open item that is neither sold out nor already bought opens the
                    // payment web view, with request code 102 handled in onActivityResult; no
                    // dialog runnable is set in that case.
                    if (goodsInfo.itemStatus == "itemOpen" && !goodsInfo.isSoldOut && !goodsInfo.isItemBuyed) {
                        val payementWebIntent = Intent(activity, UIWebView::class.java)
                        payementWebIntent.putExtra("payment", 101)
                        payementWebIntent.putExtra("paymentWebUrl", goodsInfo.url)
                        activity.startActivityForResult(payementWebIntent, 102)
                        runnable = null
                    } else if (goodsInfo.isSoldOut) {
                        runnable = Runnable { showOutOfStock(activity) }
                    } else if (goodsInfo.isItemBuyed) {
                        runnable = Runnable { showAlreadyBought(activity) }
                    } else {
                        runnable = Runnable { showNoSale(activity) }
                    }
                } else {
                    // A successful response without data shows the generic retry error.
                    runnable = Runnable { showDefaultError(activity) }
                }
                runnable?.let { activity.runOnUiThread(it) }
            } else {
                activity.runOnUiThread { showErrorRetry(activity) }
                println("error ")
            }
        }

        private fun showOutOfStock(activity: UILimitedPay) {
            val message = activity.resources.getString(R.string.product_out_of_stock)
            activity.dialog.showMessage("", message, false)
        }

        private fun showAlreadyBought(activity: UILimitedPay) {
            val message = activity.resources.getString(R.string.item_buyed_true)
            activity.dialog.showMessage("", message, false)
        }

        private fun showNoSale(activity: UILimitedPay) {
            val message = activity.resources.getString(R.string.no_sale)
            activity.dialog.showMessage("", message, false)
        }

        private fun showDefaultError(activity: UILimitedPay) {
            val title = activity.resources.getString(R.string.error_retry_title)
            val message = activity.resources.getString(R.string.error_retry_message)
            activity.dialog.showMessage(title, message, false)
        }

        private fun showErrorRetry(activity: UILimitedPay) {
            val title = activity.resources.getString(R.string.error_retry_title)
            val message = activity.resources.getString(R.string.error_retry_message)
            activity.dialog.showMessage(title, message, false)
        }
        /**
         * Called when the network layer reports a failed request; it shows the retry dialog on the
         * UI thread and logs the status code.
         */
        private fun onPaymentRequestError(activity: UILimitedPay,resultModel: NetworkResult){
            activity.runOnUiThread {
                showRetryDialog(activity)
            }
            Log.e(
                "ERROR",
                "[" + UILimitedPay::class.java.name + "] postPaymentRequest : " + resultModel.statusCode
            )
        }

        private fun showRetryDialog(activity: UILimitedPay) {
            val title: String = activity.resources.getString(R.string.error_retry_title)
            val message: String = activity.resources.getString(R.string.error_retry_message)
            activity.dialog.showMessage(title, message, false)
        }
    }

    /**
     * Applies the same reset as finish: the adapter is re-enabled and isSelectedNew and
     * isRefundAgree are cleared.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        limitedPayRvAdapter.enabled = true
        limitedPayItem = limitedPayItem.copy(isSelectedNew = false,isRefundAgree = false)
        presenter.updateItem(limitedPayItem)
    }

    /**
     * validateInput uses each section's ordinal, which runs 0 to 7 in declaration order and equals
     * the number written beside it, so reordering entries changes which section is scrolled to.
     */
    enum class FormSection(position: Int) {
        PRODUCT_INFO(0),
        EMAIL(1),
        DELIVERY_INFO(2),
        DELIVERY_TAB_INFO(3),
        DELIVERY_REQUEST(4),
        PAYMENT_AMOUNT(5),
        PAYMENT_METHOD(6),
        AGREE(7)
    }
}
