/*
 * Shows one limited brand. On creation it reads brandId from the launching intent and requests
 * that brand's item list, then fills in the brand name, detail and open date and puts each item's
 * first title image into a card slider. The network callbacks hand the activity to companion
 * functions, which fill two index-aligned lists on the activity and post UI changes with
 * runOnUiThread. Tapping a slider card opens the item detail for the id at the same position, and
 * the list button replaces this screen with the product list of the same brand.
 */
package com.fw.ssoldot.view.limited.list

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.SystemClock
import android.util.Log
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.fasterxml.jackson.databind.ObjectMapper
import com.fw.ssoldot.R
import com.fw.ssoldot.network.ResponseModel
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.limited.UILimitedDetail
import com.github.islamkhsh.CardSliderViewPager

import adapter.CardSliderAdapter

import com.fasterxml.jackson.core.type.TypeReference

import app.model2.LimitedBrandItem

import app.api.ApiCallback
import app.api.ApiEndpoint
import app.api.NetworkManager
import app.api.NetworkResult

import app.common.ConfirmDialog
import app.common.JsonHelper

import app.analytics.FirebaseTracker

/**
 * 1. 특정 limited_brand_id 리스트 조회
 * 2. 선택된 limited 보여주기
 * 3. 나머지 리스트 이미지슬라이드로 보여주기
 * 4. 슬라이드 클릭시 limited item detail로 이동
 * 5. 리스트보기 클릭시 제품리스트(UILimitedProductList) 로 이동
 */


class UILimitedList : AppCompatActivity() {
    /**
     * Brand whose items are loaded; 0 when the intent carries no brandId, and forwarded unchanged
     * to the detail and product-list screens.
     */
    private var brandId = 0
    /**
     * Time of the last slider tap on the elapsedRealtime clock, used to drop taps that come within
     * a second of the previous one.
     */
    private var lastClickTime: Long = 0
    /**
     * Created in onCreate before loadBrandItems runs, so the error paths can show it; reading it
     * before then throws an uninitialized-property exception.
     */
    lateinit var dialog: ConfirmDialog
    /**
     * Item ids in slider order; entry i belongs to the card whose image is imageUrls[i].
     */
    private var itemIds = mutableListOf<Int>()

    /**
     * Slider image per item, with an empty string for an item without title images so that indexes
     * stay matched with itemIds.
     */
    private var imageUrls = ArrayList<String>()

    @SuppressLint("SetTextI18n")
    private fun loadBrandItems() {
        // The loading layout stays up until bindBrandItem hides it; every failure path leaves it
        // visible and shows the retry dialog.
        findViewById<LinearLayout>(R.id.loadingLayout).visibility = View.VISIBLE
        // Successful bodies go to onBrandItemsLoaded and transport results go to onLoadError; both
        // receive this activity.
        NetworkManager.getInstance().enqueueFull(
            this,
            ApiEndpoint.LIMITED_BRAND_ITEM_LIST,
            Utils.mapOfStrings("brandId" ,brandId),
            null,
            ApiCallback()
                .setResponseListener { responseModel: ResponseModel ->
                    onBrandItemsLoaded(
                        this,
                        responseModel
                    )
                }
                .setResultListener { resultModel: NetworkResult ->
                    onLoadError(
                        this,
                        resultModel
                    )
                }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ui_limited_list)

        // Intent에서 값 전달받기
        val intent = intent
        brandId  = intent.getIntExtra("brandId", 0)

        // 뒤로가기 버튼 동작
        findViewById<ImageButton>(R.id.backButton).setOnClickListener { view ->
            onBackClicked(this, view)
        }


        // 리스트 더보기 버튼 동작
        findViewById<ImageButton>(R.id.allListButton).setOnClickListener { view ->
            onAllListClicked(this, view)
        }

        //다이얼로그 생성
        dialog = ConfirmDialog(this)

        // 브랜드정보 요청
        loadBrandItems()
    }

    companion object {
        // 브랜드정보 응답
        private fun onBrandItemsLoaded(activity: UILimitedList, responseModel: ResponseModel) {
            // An error response shows the retry dialog; a success with null data does nothing, so
            // the loading layout stays on screen.
            if (!responseModel.isError) {
                if (responseModel.data != null) {
                    val jsonNode = responseModel.data
                    // Brand fields are read from the whole data object and the items from its
                    // items array; when that array cannot be read as a list, the retry dialog is
                    // shown instead.
                    val mapper = ObjectMapper()

                    //값이 있는지 체크
                    if (JsonHelper.toList(jsonNode.get("items")) != null) {
                        val items = JsonHelper.toList(jsonNode.get("items"))
                        val brandItem: LimitedBrandItem =
                            mapper.readValue(jsonNode.toString(), object : TypeReference<LimitedBrandItem>() {})
                        val list: List<LimitedBrandItem> = mapper.readValue(
                            items.toString(),
                            object : TypeReference<List<LimitedBrandItem>>() {})

                        for ((index, value) in list.withIndex()) {
                            // An item adds the first entry of itemTitleImg, or an empty string
                            // when that list is null or empty, and its itemId is appended in the
                            // same pass so that both lists stay aligned.
                            if (list[index].itemTitleImg.isNullOrEmpty().not()) {
                                list[index].itemTitleImg?.get(0) ?.let { activity.imageUrls.add(it) }
                            } else {
                                activity.imageUrls.add("")
                            }
                           activity.itemIds.add(list[index].itemId)
                       }

                        // Binding runs on the main thread after both lists are filled, because the
                        // adapter is built from imageUrls at that moment.
                        activity.runOnUiThread { bindBrandItem(activity, brandItem) }
                    } else {
                        activity.findViewById<LinearLayout>(R.id.loadingLayout).visibility = View.VISIBLE
                        activity.runOnUiThread { showRetryDialog(activity) }
                    }
                }

            } else {
                activity.runOnUiThread { showErrorAndRetry(activity) }
                println("error ")
            }

        }

        private fun bindBrandItem(activity: UILimitedList, brandItem: LimitedBrandItem) {
            activity.findViewById<TextView>(R.id.brandNameText).text = brandItem.brandName
            activity.findViewById<TextView>(R.id.brandDetailText).text = brandItem.brandDetail
            activity.findViewById<LinearLayout>(R.id.loadingLayout).visibility = View.GONE
            // Only the part before "T" is kept and dashes become dots, so a value shaped
            // "YYYY-MM-DDThh:mm" shows as "YYYY.MM.DD ~"; a null or empty date shows just " ~".
            val date: String =
                when {
                    brandItem.brandOpenDate.isNullOrEmpty().not() ->
                        brandItem.brandOpenDate!!.split("T")[0].replace("-", ".")
                    else -> ""
                }
            activity.findViewById<TextView>(R.id.openDateText).text = "$date ~"

            // Assign data to Adapter
            activity.findViewById<CardSliderViewPager>(R.id.cardSlider).adapter =
                CardSliderAdapter(activity.imageUrls)

            //CardSliderAdapter 호출 후 ClickListener 지정
            val adapter =
                activity.findViewById<CardSliderViewPager>(R.id.cardSlider).adapter as CardSliderAdapter
            adapter.setClickListener(object : CardSliderAdapter.ItemClickListener {
                // Item click 이벤트 받을 함수를 선언
                // Adapter에 던져놓음
                override fun onItemClick(position: Int) {
                    // A tap within 1000 ms of the previous tap is ignored, and the time is stored
                    // on every tap, ignored or not. Taps at 5000, 5600 and 6400 ms open only one
                    // detail, because each gap is under a second.
                    if (SystemClock.elapsedRealtime() - activity.lastClickTime > 1000) {
                        val intent = Intent(activity, UILimitedDetail::class.java)
                        intent.putExtra("brandId",activity.brandId)
                        // position indexes itemIds, which lines up with the adapter's images as
                        // built in onBrandItemsLoaded.
                        intent.putExtra("itemId",activity.itemIds[position])
                        activity.startActivity(intent)
                    }
                    activity.lastClickTime = SystemClock.elapsedRealtime()
                }
            })
        }

        /**
         * Used when the response has no readable items list; the caller has already made the
         * loading layout visible.
         */
        private fun showRetryDialog(activity: UILimitedList) {
            activity.dialog.showMessage(
                activity.resources.getString(R.string.error_retry_title),
                activity.resources.getString(R.string.error_retry_message),
                false
            )
        }

        private fun showErrorAndRetry(activity: UILimitedList) {
            activity.findViewById<LinearLayout>(R.id.loadingLayout).visibility = View.VISIBLE
            activity.dialog.showMessage(
                activity.resources.getString(R.string.error_retry_title),
                activity.resources.getString(R.string.error_retry_message),
                false
            )
        }

        /**
         * Handles a transport-level failure: it shows the retry dialog on the main thread and logs
         * the status code under the tag ERROR.
         */
        private fun onLoadError(activity: UILimitedList, resultModel: NetworkResult) {
            activity.runOnUiThread { showLoadFailure(activity) }
            Log.e(
                "ERROR",
                "[" + UILimitedList::class.java.name + "] loadLimitedList : " + resultModel.statusCode
            )
        }

        private fun showLoadFailure(activity: UILimitedList) {
            activity.findViewById<LinearLayout>(R.id.loadingLayout).visibility = View.VISIBLE
            activity.dialog.showMessage(
                activity.resources.getString(R.string.error_retry_title),
                activity.resources.getString(R.string.error_retry_message),
                false
            )
        }

        private fun onBackClicked(activity: UILimitedList, view: View) {
            activity.finish()
        }

        /**
         * startActivity is followed by finish, so the product list replaces this screen and
         * pressing back there skips it; the click is logged to analytics with brandId as text.
         */
        private fun onAllListClicked(activity: UILimitedList, view: View) {
            val intent = Intent(activity, UILimitedProductList::class.java)
            intent.putExtra("brandId",activity.brandId)
            activity.startActivity(intent)
            activity.finish()
            FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_LIMITED_ALLLIST, activity.brandId.toString())
        }
    }
}
