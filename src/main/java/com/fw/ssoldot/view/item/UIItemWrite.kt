/*
 * A form for writing an item or editing an existing one. onCreate reads the extras, builds the two
 * adapters and then the presenter that uses them, sets the price rows, and fills the form when an
 * item was passed. On upload, submit checks the fields, raises isPosting and the loading layer,
 * and hands any images without a url to presenter.showUsers. Its callback showItems runs send,
 * which builds an ItemWrite and passes it to showDetail or showEdit. showError and showMessage
 * report the outcome by local broadcast, and setRefreshing and hideProgress clear isPosting. The
 * activity joins SearchHistory in onCreate and leaves it in finish.
 */
package com.fw.ssoldot.view.item

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BrandAdapter
import app.adapter.ImageAdapter
import app.common.GlobalState
import app.common.PriceTextWatcher
import app.common.SearchHistory
import app.common.ThrottledClickListener
import app.constants.ItemAction
import app.constants.ItemSaleType
import app.databinding.WriteItemBinding
import app.itemdetail.AuctionView
import app.itemdetail.ItemMenuActions
import app.itemdetail.ItemWritePresenter
import app.model2.Brand
import app.model2.ImageFile
import app.model2.ItemData
import app.model2.ItemWrite
import com.fw.ssoldot.R
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.common.UINewSelectImages
import com.fw.ssoldot.view.post.UINewEditPostBrand
import ui.base.BaseKeyboardActivity

/**
 * Item writing form: images, brands, title, contents and the price part of the item type (a
 * normal item's price, a sale price, or an auction's start price, direct price and period).
 * "writeType" is "create" for a new item (ITEM_POST) and "change" or "modify" for an existing one
 * passed as "item" (ITEM_PUT with "itemChangeType" as its new type). Images picked from the device
 * are uploaded first; the item is sent once every image has its uploaded name.
 */
class UIItemWrite : BaseKeyboardActivity(), AuctionView {
    private lateinit var binding: WriteItemBinding
    private lateinit var presenter: ItemMenuActions
    private lateinit var imageAdapter: ImageAdapter
    private lateinit var brandAdapter: BrandAdapter

    private var writeType = "create"
    private var itemType = ItemSaleType.NORMAL.name
    /**
     * Defaults to itemType (see onCreate), so an edit that names no new type keeps the current
     * one.
     */
    private var itemChangeType = ItemSaleType.NORMAL.name
    /**
     * Passed unchanged into ItemWrite as the previous total.
     */
    private var prevTotalPrice = "0"
    private var item: ItemData? = null

    /**
     * Images with a url are already uploaded; the others have none until the upload gives them
     * one.
     */
    private val images = ArrayList<ImageFile>()
    /**
     * The current brands; send passes both their ids and the Brand objects.
     */
    private val brands = ArrayList<Brand>()
    // The brand picker's last selection, kept to reopen it.
    private var pickedBrands = ArrayList<Brand>()

    // Set while a post or put is on its way, so a second tap does not send the item twice.
    private var isPosting = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = WriteItemBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Registers this screen in SearchHistory's activity list; finish takes it off only when it
        // is the last entry.
        SearchHistory.addActivity(this)

        writeType = intent.getStringExtra("writeType") ?: "create"
        itemType = intent.getStringExtra("itemType") ?: ItemSaleType.NORMAL.name
        itemChangeType = intent.getStringExtra("itemChangeType") ?: itemType
        // Null when creating, so bindItem is skipped and send uses -1 as the id.
        item = intent.getSerializableExtra("item") as ItemData?
        val totalPrice = intent.getStringExtra("totalPrice") ?: GlobalState.INSTANCE.totalPrice
        // For example, with no "totalPrice" extra and an empty GlobalState total, this gives "0".
        prevTotalPrice = if (totalPrice.isNullOrEmpty()) "0" else totalPrice

        setupLists()
        // The adapters are lateinit, so setupLists must run first or this line would throw
        // UninitializedPropertyAccessException.
        presenter = ItemWritePresenter(this, imageAdapter, imageAdapter, brandAdapter, brandAdapter)
        presenter.setUsers(images)
        // The price listeners are set before bindItem, so when bindItem checks "no price", the
        // listener also clears and disables the price input.
        setupPriceViews()
        setupListeners()
        item?.let { bindItem(it) }
    }

    private fun setupLists() {
        imageAdapter = ImageAdapter()
        binding.imageRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.imageRecyclerView.adapter = imageAdapter
        imageAdapter.setOnImagePlusClickListener(object : ImageAdapter.OnImagePlusClickListener {
            override fun onImagePlusClick(images: ArrayList<ImageFile>) {
                val intent = Intent(this@UIItemWrite, UINewSelectImages::class.java)
                // For example, with 7 images the picker allows 3 more, since MAX_IMAGES is 10.
                intent.putExtra("maxCount", MAX_IMAGES - this@UIItemWrite.images.size)
                startActivityForResult(intent, REQUEST_IMAGES)
            }
        })
        imageAdapter.setOnImageDeleteListener(object : ImageAdapter.OnImageDeleteListener {
            override fun onImageDelete(images: ArrayList<ImageFile>, position: Int) {
                presenter.onItemRemoved(position)
            }
        })
        imageAdapter.setOnImageClickListener(object : ImageAdapter.OnImageClickListener {
            override fun onImageClick(images: ArrayList<ImageFile>, position: Int) {
            }
        })

        brandAdapter = BrandAdapter(ArrayList())
        binding.brandRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        binding.brandRecyclerView.adapter = brandAdapter
        brandAdapter.setOnBrandClickListener(object : BrandAdapter.OnBrandClickListener {
            override fun onBrandClick() {
                openBrandPicker()
            }
        })
    }

    /**
     * Shows the price rows of the type being written: the price with its "no price" check for a
     * normal item, the sale price for a sale, and the start price, direct price and period for an
     * auction.
     */
    private fun setupPriceViews() {
        // Only the row for itemChangeType, not itemType, is shown; any other value hides all
        // three.
        binding.normalPriceLayout.visibility = if (itemChangeType == ItemSaleType.NORMAL.name) View.VISIBLE else View.GONE
        binding.sellPriceLayout.visibility = if (itemChangeType == ItemSaleType.SELL.name) View.VISIBLE else View.GONE
        binding.auctionLayout.visibility = if (itemChangeType == ItemSaleType.AUCTION.name) View.VISIBLE else View.GONE

        binding.priceInput.addTextChangedListener(PriceTextWatcher(binding.priceInput))
        binding.sellPriceBar.input.addTextChangedListener(PriceTextWatcher(binding.sellPriceBar.input))
        binding.sellPriceBar.input.hint = getString(R.string.item_write_price_hint)
        binding.auctionStartPriceBar.input.addTextChangedListener(PriceTextWatcher(binding.auctionStartPriceBar.input))
        binding.auctionDirectPriceBar.input.addTextChangedListener(PriceTextWatcher(binding.auctionDirectPriceBar.input))

        // Unchecking only enables the input again; the cleared text is not restored.
        binding.priceEmptyCheckBox.setOnCheckedChangeListener { _, checked ->
            binding.priceInput.isEnabled = !checked
            if (checked) {
                binding.priceInput.setText("")
            }
        }
        // The switch starts on; send uses it both as the open flag and in the auction flag.
        binding.openSwitch.isChecked = true
    }

    private fun setupListeners() {
        binding.closeButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                finish()
            }
        })
        binding.brandLayout.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                openBrandPicker()
            }
        })
        binding.uploadButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                submit()
            }
        })
    }

    /**
     * Fills the form from the item being changed or modified; its images are already uploaded, so
     * they keep their urls.
     */
    private fun bindItem(item: ItemData) {
        binding.titleEditText.setText(item.title)
        binding.contentEditText.setText(item.content)
        // bindItem runs once from onCreate, so these are added to an empty list.
        item.images?.forEach { images.add(ImageFile(it)) }
        presenter.setUsers(images)
        brands.addAll(item.brands ?: ArrayList())
        // Seeds the picker's selection, so it reopens with the item's brands already chosen.
        pickedBrands.addAll(brands)
        // A new list is passed, not the brands field itself.
        presenter.setItems(ArrayList(brands))

        // SELL and AUCTION prices are filled only when the item is already of that type, so
        // changing the type starts with empty price fields.
        when (itemChangeType) {
            ItemSaleType.NORMAL.name -> {
                val price = item.price
                binding.priceEmptyCheckBox.isChecked = price == null
                if (price != null) binding.priceInput.setText(price)
            }
            ItemSaleType.SELL.name -> if (item.type == ItemSaleType.SELL.name) {
                binding.sellPriceBar.input.setText(item.saleInfo.price.toString())
            }
            ItemSaleType.AUCTION.name -> if (item.type == ItemSaleType.AUCTION.name) {
                binding.auctionStartPriceBar.input.setText(item.auction.startPrice.toString())
                // A direct price of 0 leaves the field empty, and send then turns it into null.
                if (item.auction.directPrice > 0) {
                    binding.auctionDirectPriceBar.input.setText(item.auction.directPrice.toString())
                }
            }
        }
    }

    private fun openBrandPicker() {
        val intent = Intent(this, UINewEditPostBrand::class.java)
        intent.putExtra("brands", pickedBrands)
        startActivityForResult(intent, REQUEST_BRANDS)
    }

    /**
     * Keeps only the digits: "1,200" gives "1200", and null or text with no digits gives "".
     */
    private fun digits(text: CharSequence?): String = text?.toString()?.replace(Regex("[^0-9]"), "") ?: ""

    /**
     * With no button checked this returns "", which submit treats as a missing field.
     */
    private fun auctionPeriod(): String = when (binding.auctionPeriodGroup.checkedRadioButtonId) {
        R.id.rb_period_3 -> "3"
        R.id.rb_period_5 -> "5"
        R.id.rb_period_7 -> "7"
        R.id.rb_period_10 -> "10"
        else -> ""
    }

    /**
     * Checks the form, then uploads the images not yet uploaded; send() runs when none are left.
     */
    private fun submit() {
        if (isPosting) return
        // Required fields are at least one image, a non-blank title and one brand, plus the price
        // of the chosen type. A NORMAL item with "no price" checked needs no price, and an auction
        // also needs a period.
        val missing = images.isEmpty() || binding.titleEditText.text.isNullOrBlank() || brands.isEmpty() ||
                (itemChangeType == ItemSaleType.NORMAL.name && !binding.priceEmptyCheckBox.isChecked
                        && digits(binding.priceInput.text).isEmpty()) ||
                (itemChangeType == ItemSaleType.SELL.name && digits(binding.sellPriceBar.input.text).isEmpty()) ||
                (itemChangeType == ItemSaleType.AUCTION.name &&
                        (digits(binding.auctionStartPriceBar.input.text).isEmpty() || auctionPeriod().isEmpty()))
        if (missing) {
            Toast.makeText(this, Utils.getStringById(this, R.string.required_input), Toast.LENGTH_SHORT).show()
            return
        }
        // Raised before the upload starts; only setRefreshing(false) or hideProgress lowers it
        // again.
        isPosting = true
        binding.loadingLayout.visibility = View.VISIBLE
        // For example, with two bound images that have urls and one picked from the device, only
        // that one is uploaded.
        val newImages = ArrayList(images.filter { it.url.isNullOrEmpty() })
        if (newImages.isEmpty()) {
            send()
        } else {
            presenter.showUsers(this, newImages)
        }
    }

    private fun send() {
        // A local copy of the field, so the null checks below all read the same value.
        val item = item
        val isPriceNull = itemChangeType == ItemSaleType.NORMAL.name && binding.priceEmptyCheckBox.isChecked
        // Every price field is read whatever the type. The hidden ones are empty, so they go as
        // "", except the direct price, which goes as null. The url list is built now, after the
        // upload has filled the urls.
        val data = ItemWrite(
            item?.id ?: -1,
            isPriceNull,
            item?.price == null,
            binding.titleEditText.text.toString(),
            images,
            ArrayList(images.map { it.url }),
            ArrayList(brands.map { it.id }),
            ArrayList(brands),
            if (isPriceNull) null else digits(binding.priceInput.text),
            digits(binding.sellPriceBar.input.text),
            digits(binding.auctionStartPriceBar.input.text),
            digits(binding.auctionDirectPriceBar.input.text).ifEmpty { null },
            auctionPeriod(),
            item?.saleInfo?.price,
            prevTotalPrice,
            item?.price,
            binding.contentEditText.text.toString(),
            binding.openSwitch.isChecked,
            itemType,
            itemChangeType,
            itemChangeType == ItemSaleType.AUCTION.name && binding.openSwitch.isChecked
        )
        // Any writeType other than "create", such as "change" or "modify", goes to showEdit.
        if (writeType == "create") {
            presenter.showDetail(this, data)
        } else {
            presenter.showEdit(this, data)
        }
    }

    /**
     * Called after the upload with every picked image holding its uploaded name, or with null when
     * there was nothing to upload.
     */
    override fun showItems(images: ArrayList<ImageFile>?) {
        // The images argument is ignored, because send reads the images field. send runs on the
        // main thread because it reads the views.
        runOnUiThread { send() }
    }

    /**
     * The item was posted: the lists that show the user's items reload. The presenter then returns
     * the new total price and finishes this screen.
     */
    override fun showError(message: String, code: Int) {
        // The broadcast goes through LocalBroadcastManager, so only receivers inside this app's
        // process get it. The message goes as "type" and the code as "itemId".
        val intent = Intent(ItemAction.ITEM_POST.name)
        intent.putExtra("type", message)
        intent.putExtra("itemId", code)
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
    }

    /**
     * The item was changed: a change of type also closes the detail screens of the old type.
     */
    override fun showMessage(title: String, message: String, action: String) {
        val modified = Intent(ItemAction.ITEM_MODIFY.name)
        modified.putExtra("type", title)
        LocalBroadcastManager.getInstance(this).sendBroadcast(modified)
        // The type-change broadcast is sent only for "change"; a "modify" sends only ITEM_MODIFY.
        if (writeType == "change") {
            val changed = Intent(ItemAction.ITEM_TYPE_CHANGE.name)
            changed.putExtra("itemChangeType", title)
            LocalBroadcastManager.getInstance(this).sendBroadcast(changed)
        }
        val result = Intent()
        // message is returned as "totalPrice" and action as "per".
        result.putExtra("totalPrice", message)
        result.putExtra("per", action)
        setResult(RESULT_OK, result)
        finish()
    }

    override fun setRefreshing(refreshing: Boolean) {
        // Touches only the guard; the loading layer stays as it is.
        isPosting = refreshing
    }

    override fun hideProgress() {
        isPosting = false
        binding.loadingLayout.visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker or a result with no data changes nothing.
        if (resultCode != RESULT_OK || data == null) return
        if (requestCode == REQUEST_IMAGES) {
            val picked = data.getSerializableExtra("imageList") as ArrayList<ImageFile>?
            if (picked != null) {
                // Picked images are appended; their number was capped by the maxCount sent to the
                // picker.
                images.addAll(picked)
                presenter.setUsers(images)
            }
        } else if (requestCode == REQUEST_BRANDS) {
            val picked = data.getSerializableExtra("selectBrands") as ArrayList<Brand>?
            if (picked != null) {
                // A brand result replaces the whole selection, for both the picker state and the
                // sent brands.
                pickedBrands = picked
                brands.clear()
                brands.addAll(picked)
                presenter.setItems(ArrayList(brands))
            }
        }
    }

    override fun finish() {
        super.finish()
        val activities = SearchHistory.getActivities()
        // Removes this screen only when it is the last entry; otherwise the list is left as it is.
        if (!activities.isNullOrEmpty() && activities[activities.size - 1] == this) {
            activities.removeAt(activities.size - 1)
        }
    }

    companion object {
        /**
         * These codes tell the two picker results apart in onActivityResult.
         */
        private const val REQUEST_IMAGES = 200
        private const val REQUEST_BRANDS = 201
        private const val MAX_IMAGES = 10
    }
}
