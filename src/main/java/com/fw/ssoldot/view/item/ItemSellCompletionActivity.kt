/*
 * Shows a summary of the ItemData passed under "item": the first image, the title, a price chosen
 * by sale type, and the brand names joined into one line. onCreate inflates the binding, registers
 * the activity with SearchHistory, then fills the views and attaches listeners. finish() undoes
 * that registration by removing this activity from the end of the SearchHistory list.
 */
package com.fw.ssoldot.view.item

import android.os.Bundle
import android.view.View
import app.common.SearchHistory
import app.common.ThrottledClickListener
import app.constants.ItemSaleType
import app.databinding.SellCompletionBinding
import app.model2.ItemData
import com.fw.ssoldot.utils.FwGlide
import com.fw.ssoldot.utils.Utils
import ui.base.BaseKeyboardActivity

class ItemSellCompletionActivity : BaseKeyboardActivity() {
    private var _binding: SellCompletionBinding? = null
    /**
     * Non-null accessor for the binding; reading it before onCreate assigns _binding throws.
     */
    private val binding: SellCompletionBinding get() = _binding!!

    private lateinit var item: ItemData

    companion object {

    }

    override fun finish() {
        super.finish()
        val activities = SearchHistory.getActivities()
        // Removes only the last entry, and only when it is this instance; an entry anywhere else
        // in the list stays.
        if (!activities.isNullOrEmpty() && activities[activities.size - 1] == this@ItemSellCompletionActivity) {
            activities.removeAt(activities.size - 1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        _binding = SellCompletionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        SearchHistory.addActivity(this)
        initData()
        initListener()
    }


    private fun initData() {
        with(intent) {
            // Requires the caller to put an ItemData under "item"; without it the cast throws
            // before any view is filled.
            item = getSerializableExtra("item") as ItemData
        }

        FwGlide.loadImage(
            this,
            item?.images!![0],
            binding.image,
            FwGlide.ImageType.imageItemCenterCrop
        )
        binding.text4.text = item?.title

        var price = 0L

        // SELL shows saleInfo.price. AUCTION shows startPrice unless directPrice is positive, in
        // which case directPrice wins: startPrice 10000 with directPrice 50000 shows 50000, and
        // with directPrice 0 shows 10000. A non-positive start price shows 0. Any other type shows
        // a literal zero amount.
        when {
            item.type == ItemSaleType.SELL.name -> {
                if (item?.saleInfo != null) {
                    price = item?.saleInfo!!.price
                }
                binding.text3.text = Utils.formatWon(price)
            }
            item?.type == ItemSaleType.AUCTION.name -> {
                if (item?.auction != null) {
                    price = if (item?.auction?.startPrice!! > 0) {
                        item?.auction?.startPrice!!
                    } else {
                        0L
                    }

                    if (item?.auction?.directPrice!! > 0) {
                        price = item?.auction?.directPrice!!
                    }
                }
                binding.text3.text = Utils.formatWon(price)
            }
            else -> binding.text3.text = "0원"
        }


        val brands = item.brands
        var brandStr = ""

        if (!brands.isNullOrEmpty()) {
            if (brands.size > 0) {
                if (brands.size == 1) brandStr = brands[0].name
                else if (brands.size > 1) {
                    val builder = StringBuilder()
                    var num = 0
                    // num++ compares before it increments, so every name but the last is followed
                    // by " X ". For names A, B and C the checks are 2>0, 2>1 and 2>2, giving "A X
                    // B X C".
                    brands.forEach {
                        if (brands.size - 1 > num++) builder.append(it.name)
                            .append(" X ")
                        else builder.append(it.name)
                    }
                    brandStr = builder.toString()
                }
            }
        }
        binding.text1.text = brandStr
    }

    private fun initListener() {
        binding.actionbar.backButton.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                finish()
            }
        })
        // text2 closes the screen the same way as the back button, so both paths run the
        // SearchHistory cleanup in finish().
        binding.text2.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                finish()
            }
        })
    }
}
