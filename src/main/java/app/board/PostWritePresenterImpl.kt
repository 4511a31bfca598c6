/*
 * Drives a post-writing screen: it uploads picked image files, passes image and brand lists to
 * their listeners, creates a new board post and updates an existing one through NetworkManager.
 * Each network method builds parameter maps from its input and queues the request with an
 * ApiCallback. Its response listener handles replies that are not errors. Its result listener logs
 * the status code and shows a message. View calls for network work happen in these callbacks,
 * after the request returns, not before the method itself returns. blockedPeriod is the only state
 * of its own, written when a post is refused for a blocked user.
 */
package app.board

import android.app.Activity
import android.util.Log
import app.api.ApiCallback
import app.api.ApiEndpoint
import app.api.NetworkManager
import app.common.JsonHelper
import app.model2.Brand
import app.model2.ImageFile
import app.model2.WriteData
import callbacks.ArticleListUpdateListener
import callbacks.CompletionListener
import callbacks.PageListener
import callbacks.SimpleCompletionListener
import com.fw.ssoldot.R
import com.fw.ssoldot.utils.Utils
import java.io.File

/**
 * The image pair of listeners is driven by setAdapterItems and removeItemAt, the brand pair by
 * addAdapterItems; all four are held as passed in.
 */
class PostWritePresenterImpl(
    private val view: PostWriteView,
    private var imageAdapterView: SimpleCompletionListener,
    private var imageAdapterModel: PageListener,
    private var brandAdapterView: CompletionListener,
    private var brandAdapterModel: ArticleListUpdateListener
) : PostWritePresenter {

    /**
     * Holds the date part of the last block period, with dots in place of dashes unless the year
     * is 9999; stays empty until a blocked-user error arrives.
     */
    private var blockedPeriod = ""

    /**
     * Uploads every file in imageFiles in one multi-file request of type feed_img, then writes
     * each returned filename back as the URL of the image at the same index and shows the whole
     * list.
     */
    override fun showAdapterItems(activity: Activity, imageFiles: ArrayList<ImageFile>) {
        val mapParamsType = Utils.mapOfStrings("type", "feed_img")
        // Only each image's local path is used to build the File, while the ImageFile objects
        // themselves are kept so they can receive their URLs later.
        val files = imageFiles.map { File(it.getPath()) }
        val mapParamsImg = Utils.mapOfValues("upload", files)
        NetworkManager.getInstance().enqueueFull(activity, ApiEndpoint.FILE_UPLOAD_MULTI,
            mapParamsType, mapParamsImg,
            ApiCallback()
                .setResponseListener {
                    if (!it.isError()) {
                        val list = JsonHelper.toList(it.getData())
                        // Pairing is by position: the i-th returned node updates imageFiles[i], so
                        // the reply must list files in upload order and no more of them than were
                        // sent; a missing filename gives an empty string.
                        list.forEachIndexed { index, jsonNode -> imageFiles[index].setUrl(jsonNode.path("filename").asText("")) }
                        view.showItems(imageFiles)
                    }
                }
                .setResultListener {
                    val resultModel = it.getResponseModel()
                    // A missing response model is logged as the text null instead of failing.
                    val errorMsg = resultModel?.getMessage() ?: "null"
                    Log.e("ERROR", "[${javaClass.name}] imageUploadMulti : ${it.getStatusCode()}, message: $errorMsg")
                }
        )
    }

    /**
     * The list, which may be null, reaches the image model listener before the image view listener
     * is signalled, so the signal comes after the data is handed over.
     */
    override fun setAdapterItems(list: ArrayList<ImageFile>?) {
        imageAdapterModel.onImagesLoaded(list)
        imageAdapterView.onComplete()
        view.showProgress()
    }

    /**
     * Only forwards the position to onPageChanged; nothing is removed from a list here.
     */
    override fun removeItemAt(position: Int) {
        imageAdapterModel.onPageChanged(position)
        view.showProgress()
    }

    /**
     * Shows the brands on the view first, then updates the brand model listener and notifies the
     * brand view listener.
     */
    override fun addAdapterItems(brandList: ArrayList<Brand>) {
        view.showApplies(brandList)
        brandAdapterModel.onListUpdated(brandList)
        brandAdapterView.onComplete()
    }

    /**
     * Creates a new post from item; on success the returned feedId goes to view.showCount, and on
     * a blocked-user error a block message is shown.
     */
    override fun openDetail(activity: Activity, item: WriteData) {
        val mapParamsForUpload = Utils.mapOfValues("imgs", item.getImageList(),
            "brandIds", item.getBrandIdList(),
            "title", item.getTitle(),
            "text", item.getContent())

        // menuId is sent only for a positive id, so zero or a negative id leaves the key out of
        // the request.
        if (item.getBrandTalkMenuId() > 0)
            mapParamsForUpload["menuId"] = item.getBrandTalkMenuId()

        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.BOARD_POST_V3,
            mapParamsForUpload,
            ApiCallback()
                .setResponseListener {
                    if (!it.isError()) {
                        val resInt = JsonHelper.getInt(it.getData(), "feedId")
                        view.showCount(resInt)
                    }
                }
                .setResultListener {
                    val resultModel = it.getResponseModel()
                    val errorMsg = resultModel?.getMessage() ?: "null"
                    Log.e("ERROR", "[${javaClass.name}] api_post_articles_board : ${it.getStatusCode()}" +
                            ", errorMsg : $errorMsg")
                    // The status code is shown for every result, before any blocked-user check.
                    view.showMessageRes(it.getStatusCode())
                    // The block message needs data holding an errorCode; a missing model, missing
                    // data or any other code ends after the status message.
                    if (resultModel != null && resultModel.getData() != null) {
                        if (resultModel.getData().has("errorCode")) {
                            val error = resultModel.getData().get("errorCode").asText("")
                            // Parsing the period and calling showStatus are posted to the UI
                            // thread through the activity.
                            activity.runOnUiThread {
                                if (error == "blocked-user") {
                                    // the date part of the period decides the message; year 9999 means a permanent block
                                    val period = resultModel.getData().get("errorData").get("period").asText()
                                    // Only the text before the first T is kept, so a value shaped
                                    // YYYY-MM-DDThh:mm:ss leaves YYYY-MM-DD, and splitting on
                                    // dashes puts the year in arrDay[0].
                                    val arrDate = period.split("T".toRegex())
                                    blockedPeriod = arrDate[0]
                                    val arrDay = blockedPeriod.split("-".toRegex())

                                    val content = if (arrDay[0] == "9999") {
                                        Utils.getStringById(activity, R.string.blocked_user_restrict_permanent)
                                    } else {
                                        // YYYY-MM-DD becomes YYYY.MM.DD before it fills the
                                        // blocked_user_restrict format string.
                                        blockedPeriod = blockedPeriod.replace("-", ".")
                                        String.format(
                                                Utils.getStringById(activity, R.string.blocked_user_restrict),
                                                blockedPeriod
                                        )
                                    }
                                    // Both the permanent and the dated message are passed with the
                                    // flag false.
                                    view.showStatus(content, false)
                                }
                            }
                        }
                    }
                }
        )
    }

    /**
     * Updates the post with item's id: the id goes in its own string map, while title, brands,
     * text and images go in the second map; success only hides progress.
     */
    override fun openEditor(activity: Activity, item: WriteData) {
        val mapParamsForUpload = Utils.mapOfValues("title", item.getTitle(),
            "brandIds", item.getBrandIdList(),
            "text", item.getContent(),
            "imgs", item.getImageList())

        NetworkManager.getInstance().enqueueFull(activity, ApiEndpoint.BOARD_UPDATE,
            Utils.mapOfStrings("id", item.getId()),
            mapParamsForUpload,
            ApiCallback()
                .setResponseListener { if (!it.isError()) view.hideProgress() }
                .setResultListener {
                    val resultModel = it.getResponseModel()
                    val errorMsg = resultModel?.getMessage() ?: "null"
                    view.showMessageRes(it.getStatusCode())
                    Log.e("ERROR", "[${PostWritePresenterImpl::class.java.name}] api_put_articles_board : ${it.getStatusCode()}" +
                            ", errorMsg : $errorMsg")
                }
        )
    }

    /**
     * Passes null to showItems, where showAdapterItems passes the uploaded list.
     */
    override fun refreshAdapter() {
        view.showItems(null)
    }

}
