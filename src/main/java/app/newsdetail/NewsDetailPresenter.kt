/*
 * Backs a news detail screen by sending one request through NetworkManager per user action and
 * handing each reply to a private handler in the companion object. The handlers parse replies with
 * Jackson where needed, then update the view, the two comment adapter interfaces and GlobalState,
 * mostly inside runOnUiThread. loadNewsDetail must succeed before setLiked is used, because the
 * alarm handler reads the NewsDetailData that the detail handler stores. Comment paging lives in
 * hasNextPage and lastCommentId: onCommentListResponse writes them, and loadComments and
 * loadCommentPage read them. Each action whose error handler shows a dialog creates the
 * ConfirmDialog before it sends the request.
 */
package app.newsdetail

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import app.adapter.ItemDetailAdapter
import app.analytics.FirebaseTracker
import app.api.ApiCallback
import app.api.ApiEndpoint
import app.api.NetworkManager
import app.api.NetworkResult
import app.comment.CommentAdapterModel
import app.comment.CommentAdapterView
import app.common.ConfirmDialog
import app.common.GlobalState
import app.core.UserSession
import app.model2.Brand
import app.model2.Comment
import app.model2.ImageFile
import app.model2.NewsDetailData
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fw.ssoldot.R
import com.fw.ssoldot.network.ResponseModel
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.report.UIReportDetail
import java.io.File
import java.io.IOException
import java.io.Serializable

/**
 * Implements NewsActions. view gets screen-level callbacks, while adapterModel receives comment
 * and detail data and adapterView receives refresh and item-change calls.
 */
class NewsDetailPresenter(
    private val view: NewsPreferenceListener,
    private val adapterView: CommentAdapterView,
    private val adapterModel: CommentAdapterModel
) : NewsActions {

    /**
     * Set only in onNewsDetailResponse. Reading it before that, as onAlarmResponse does, throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var newsDetailData: NewsDetailData
    /**
     * Recreated for the calling activity by the bookmark, comment-submit and detail-load actions.
     * The bookmark and add-comment error handlers use it, and the request that triggers each of
     * those handlers is sent only after this is assigned.
     */
    private lateinit var dialog: ConfirmDialog

    private var currentActivity: Activity? = null

    /**
     * Row count requested for each comment page. onCommentListResponse treats a reply of at least
     * this many rows as a sign that another page exists.
     */
    private var pageSize = 31

    /**
     * True after a page came back full. While it is false, loadCommentPage sends nothing and
     * loadComments ignores the cursor it is given.
     */
    private var hasNextPage = false
    /**
     * Stored by submitComment. It is reset to false after a successful post that was made with
     * reload set.
     */
    private var reloadAfterComment = false

    /**
     * Paging cursor that starts at -1. It is set from the first row kept out of a full page and is
     * passed to the adapter through setLoginState.
     */
    private var lastCommentId = -1
    /**
     * Holds the comments built from the latest page response. onCommentListResponse empties it
     * first for any lastCommentId of -1 or more.
     */
    private var comments: ArrayList<Comment> = arrayListOf()

    /**
     * Sends the local file at imageFile.path as a multipart "upload" part tagged with type
     * "comment". On success the returned filename becomes imageFile.url, which submitComment later
     * sends as "img".
     */
    override fun uploadImage(activity: Activity, imageFile: ImageFile) {
        val imageFilePath = File(imageFile.path)

        NetworkManager.getInstance().enqueueFull(activity,
            ApiEndpoint.FILE_UPLOAD,
            Utils.mapOfStrings("type", "comment"),
            Utils.mapOfValues("upload", imageFilePath),
            ApiCallback().setResponseListener { responseModel ->
                onImageUploadResponse(imageFile, this, responseModel)
            }.setResultListener {
                onImageUploadError(this, it)
            })
    }

    /**
     * Deletes the NEWS-type bookmark for id. The dialog is built first because
     * onBookmarkDeleteError may show a retry message on it.
     */
    override fun removeBookmark(activity: Activity, id: Int) {
        dialog = ConfirmDialog(activity)
        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.BOOKMARK_DELETE, Utils.mapOfValues("id", id, "ctype", "NEWS"), ApiCallback().setResponseListener { responseModel ->
            onBookmarkDeleteResponse(activity, this, responseModel)
        }.setResultListener {
            onBookmarkDeleteError(this, activity, it)
        })
    }

    /**
     * id selects the news item and comment.id the comment. On success the handler decrements the
     * comment count on the passed newsDetailData and notifies the view and the adapters.
     */
    override fun deleteComment(activity: Activity, id: Int, comment: Comment, newsDetailData: NewsDetailData) {
        NetworkManager.getInstance().enqueueFull(
            activity,
            ApiEndpoint.NEWS_COMMENT_DELETE,
            Utils.mapOfStrings("id", id, "commentid", comment.id),
            null,
            ApiCallback().setResponseListener { responseModel ->
                onCommentDeleteResponse(activity, this, comment, newsDetailData, responseModel)
            }.setResultListener {
                onCommentDeleteError(this, it)
            })
    }

    /**
     * alarm chooses between the add-alarm and remove-alarm endpoints. Only a response listener is
     * attached, so the state changes only when a non-error response arrives.
     */
    override fun setLiked(activity:Activity, id: Int, alarm: Boolean) {
        NetworkManager.getInstance().enqueueFull(
            activity,
            if (alarm) ApiEndpoint.NEWS_ALARM else ApiEndpoint.NEWS_REMOVE_ALARM,
            Utils.mapOfStrings("id", id),
            null,
            ApiCallback().setResponseListener { responseModel ->
                onAlarmResponse(activity, this, alarm, responseModel)
            })
    }

    override fun likeComment(activity: Activity, id: Int, comment: Comment, liked: Boolean) {
        // The query key is "commentId" when liking and "commentid" when unliking. On success the
        // adapter receives the same Comment object that was passed in here.
        val params =
            if ((liked)) Utils.mapOfStrings("id", id, "commentId", comment.id) else Utils.mapOfStrings(
                "id",
                id,
                "commentid",
                comment.id
            )

        NetworkManager.getInstance().enqueueFull(activity,
            if (liked) ApiEndpoint.NEWS_COMMENT_LIKE_POST else ApiEndpoint.NEWS_COMMENT_LIKE_DELETE,
            params,
            null,
            ApiCallback().setResponseListener { responseModel ->
                onCommentLikeResponse(activity, this, comment, responseModel)
            }.setResultListener {
                onCommentLikeError(this, it)
            })
    }

    /**
     * Creates a NEWS-type bookmark for id. The dialog is built first because onBookmarkCreateError
     * may show a retry message on it.
     */
    override fun addBookmark(activity: Activity, id: Int) {
        dialog = ConfirmDialog(activity)
        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.BOOKMARK_POST, Utils.mapOfValues("id", id, "ctype", "NEWS"), ApiCallback().setResponseListener { responseModel ->
            onBookmarkCreateResponse(activity, this, responseModel)
        }.setResultListener {
            onBookmarkCreateError(this,activity, it)
        })
    }

    /**
     * The stored hasNextPage decides whether the caller's cursor is used. Without a next page, or
     * with a cursor below -1, the local cursor falls back to -1.
     */
    override fun loadComments(activity: Activity, id: Int, lastCommentID: Int) {
        var lastCommentId = lastCommentID
        if (hasNextPage && lastCommentID > -1) {
            lastCommentId = lastCommentID
        } else {
            lastCommentId = -1
        }

        // commentId is sent only for a positive cursor. For example, with hasNextPage true and a
        // cursor of 57 the request sends limit 31 and commentId 57, while a cursor of 0 sends only
        // the limit.
        val params = if (hasNextPage && (lastCommentId > 0)) {
            Utils.mapOfValues("limit", pageSize, "commentId", lastCommentId)
        } else {
            Utils.mapOfValues("limit", pageSize)
        }

        // The handler receives the caller's lastCommentID, not the value normalised above. It uses
        // that value to decide whether to clear the list and what flag to give addComments.
        NetworkManager.getInstance().enqueueFull(activity, ApiEndpoint.NEWS_COMMENT_LIST, Utils.mapOfStrings("id", id), params, ApiCallback().setResponseListener { responseModel ->
            onCommentListResponse(lastCommentID, this, activity, responseModel)
        }.setResultListener {
            onCommentListError(this, it)
        })
    }

    override fun submitComment(activity: Activity, newsDetailData: NewsDetailData, id: Int, keyword: String, imageFile: ImageFile?, reload: Boolean) {
        // Nothing is sent when the text is empty and no image is attached.
        if (TextUtils.isEmpty(keyword) && imageFile == null) return

        reloadAfterComment = reload
        dialog = ConfirmDialog(activity)

        // When the "checkFirstComment" flag is false, which is also the default when it is absent,
        // the keyword goes to view.onPreferenceChanged and no request is sent. The comment is
        // posted only once the flag is true.
        val preferences = activity.getSharedPreferences("checkFirstComment", Activity.MODE_PRIVATE)
        val checkFirstComment = preferences.getBoolean("checkFirstComment", false)

        when (!checkFirstComment) {
            true -> this.view.onPreferenceChanged(preferences, keyword)
            else -> {
                // Posts the text and the uploaded image URL, or "" when there is no image, with
                // parentId null. The success handler then marks the returned comment as "parent".
                NetworkManager.getInstance().enqueueFull(
                    activity,
                    ApiEndpoint.NEWS_COMMENT_CREATE,
                    Utils.mapOfStrings("id", id),
                    Utils.mapOfValues("text", keyword, "img", imageFile?.url ?: "", "parentId", null),
                    ApiCallback().setResponseListener { responseModel ->
                    onAddCommentResponse(activity, this, newsDetailData, reload, responseModel)
                }.setResultListener {
                    onAddCommentError(this, activity, it)
                })
            }
        }
    }

    /**
     * Stores the activity and a fresh dialog before the request. The success handler caches the
     * parsed NewsDetailData on this presenter.
     */
    override fun loadNewsDetail(activity: Activity, id: Int) {
        currentActivity = activity
        dialog = ConfirmDialog(activity)
        NetworkManager.getInstance().enqueueFull(
            activity,
            ApiEndpoint.NEWS_DETAIL,
            Utils.mapOfStrings("id", id),
            null, ApiCallback().setResponseListener { responseModel ->
                onNewsDetailResponse(this, activity, responseModel)
            }.setResultListener {
                onNewsDetailError(this, it)
            })
    }

    /**
     * Requests another page only when the previous page came back full.
     */
    override fun loadCommentPage(activity:Activity, id: Int, lastCommentID: Int) {
        if ((hasNextPage)) {
            loadComments(activity, id, lastCommentID)
        }
    }

    /**
     * Sends unfollow when brand.isFollowed is already true. The flag itself flips only in
     * onBrandFollowResponse after the server accepts.
     */
    override fun followBrand(activity: Activity, newsDetailData: NewsDetailData, brand: Brand) {
        NetworkManager.getInstance().enqueueWithParams(
            activity,
            if (brand.isFollowed) ApiEndpoint.BRAND_UNFOLLOW else ApiEndpoint.BRAND_FOLLOW,
            Utils.mapOfValues("id", brand.id),
            ApiCallback().setResponseListener { responseModel ->
                onBrandFollowResponse(activity, brand, this, responseModel)
            })

        // The click event is logged right away, whatever the request's outcome. Brand ids below 0
        // are logged as an empty string.
        when (brand.id > -1) {
            true -> FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_DETAIL_FOLLOW, "" + brand.id)
            else -> FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_DETAIL_FOLLOW, "")
        }
    }

    /**
     * These handlers take the presenter as an explicit argument and are reached only through the
     * listener lambdas built in each action.
     */
    companion object {

        /**
         * On success stores alarm in the cached newsDetailData and passes both to the view on the
         * UI thread. Error responses change nothing.
         */
        private fun onAlarmResponse(activity: Activity, presenter: NewsDetailPresenter, alarm: Boolean, responseModel: ResponseModel) {
            if (!responseModel.isError) {
                activity.runOnUiThread(object : Runnable {
                    override fun run() {
                        presenter.newsDetailData.isMyAlarm = alarm
                        presenter.view.setNewsState(alarm, presenter.newsDetailData)
                    }
                })
            }
        }

        /**
         * Replaces the adapter entry that has the same id with the Comment object the caller
         * passed, converting the id to Long for the lookup.
         */
        private fun onCommentLikeResponse(activity: Activity, presenter: NewsDetailPresenter, comment: Comment, responseModel: ResponseModel) {
            if (!responseModel.isError) {
                activity.runOnUiThread(object : Runnable {
                    override fun run() {
                        presenter.adapterModel.updateCommentById(comment.id.toLong(), comment)
                    }
                })
            }
        }

        /**
         * Logs the status code and the server message, or the literal text "null" when the result
         * carries no response body.
         */
        private fun onCommentLikeError(presenter: NewsDetailPresenter, resultModel: NetworkResult) {
            val message = if(resultModel.responseModel != null) resultModel.responseModel.message else "null"
            Log.e(
                "ERROR",
                "[" + presenter.javaClass.getName() + "] NewsDetailCommentLike : " + resultModel.statusCode + ", message: " + message
            )
        }

        /**
         * Flips the local follow flag only after a non-error reply, then reports the new state to
         * the adapter.
         */
        private fun onBrandFollowResponse(activity: Activity, brand: Brand, presenter: NewsDetailPresenter, responseModel: ResponseModel) {
            if (!responseModel.isError) {
                activity.runOnUiThread(object : Runnable {
                    override fun run() {
                        brand.toggleFollowed()
                        presenter.adapterModel.showBrandFavoriteResult(brand.isFollowed)
                    }
                })
            }
        }

        /**
         * On success, on the UI thread: updates the adapter entry, lowers the comment count by
         * one, sets the shared changed flag, and hands the updated data to the view.
         */
        private fun onCommentDeleteResponse(activity: Activity, presenter: NewsDetailPresenter, comment: Comment, newsDetailData: NewsDetailData, responseModel: ResponseModel) {
            if (!responseModel.isError) {

                activity.runOnUiThread(object : Runnable {
                    override fun run() {
                        presenter.adapterModel.updateComment(comment, comment.id)
                        newsDetailData.decrementCommentCount(1)

                        GlobalState.INSTANCE.setCommentsChanged(true)
                        presenter.view.onNewsShared(newsDetailData)
                        // Passes the ordinal of FLOATING_VIEW as the changed item position.
                        presenter.adapterView.onItemChanged(ItemDetailAdapter.ViewType.FLOATING_VIEW.ordinal)
                    }
                })
            }
        }

        private fun onCommentDeleteError(presenter: NewsDetailPresenter, resultModel: NetworkResult) {
            val message = if(resultModel.responseModel != null) resultModel.responseModel.message else "null"
            Log.e(
                "ERROR",
                "[" + presenter.javaClass.getName() + "] NewsDetailCommentDelete : " + resultModel.statusCode + ", message: " + message
            )
        }

        /**
         * On success refreshes the view and shows the bookmark_delete toast. Error responses
         * reaching this listener are ignored.
         */
        private fun onBookmarkDeleteResponse(activity: Activity, presenter: NewsDetailPresenter, responseModel: ResponseModel) {
            if (!responseModel.isError) {
                activity.runOnUiThread(object : Runnable {
                    override fun run() {
                        presenter.view.onRefresh()
                        Toast.makeText(activity, R.string.bookmark_delete, Toast.LENGTH_SHORT).show()
                    }
                })
            }
        }

        /**
         * Always logs. A dialog is considered only when the body has an errorCode:
         * "exists-bookmark" shows nothing, and any other code shows the generic retry dialog.
         */
        private fun onBookmarkDeleteError(presenter: NewsDetailPresenter, activity: Activity, resultModel: NetworkResult) {
            val responseModel = resultModel.responseModel
            val message = if(responseModel != null) responseModel.message else "null"
            Log.e(
                "ERROR",
                "[" + presenter.javaClass.name + "] news_detail_delete_bookmark : " + resultModel.statusCode + ", message: " + message
            )
            if (responseModel != null && responseModel.data != null && responseModel.data.has("errorCode")) {
                val errorCode = responseModel.data.get("errorCode").asText("")
                activity.runOnUiThread(object : Runnable {
                    override fun run() {
                        if (errorCode != "exists-bookmark") {
                            val title = Utils.getStringById(activity, R.string.error_retry_title)
                            val message = Utils.getStringById(activity, R.string.error_retry_message)
                            presenter.dialog.showMessage(title, message, false)
                        }
                    }
                })
            }
        }

        /**
         * Parses the rows array into Comment objects, updates paging, flattens replies under their
         * parents and pushes the result to the adapter. An error response, missing or empty rows,
         * or a parse failure only end the loading state.
         */
        private fun onCommentListResponse(lastCommentId: Int, presenter: NewsDetailPresenter, activity: Activity, responseModel: ResponseModel) {
            if (!responseModel.isError) {
                val data = responseModel.data
                val m = ObjectMapper()
                if (data.has("rows") && data.get("rows")
                        .size() > 0
                ) {
                    val tmp = data.get("rows")
                    try {
                        val commentList: MutableList<Comment?> = m.readValue(
                            tmp.toString(),
                            object : TypeReference<MutableList<Comment?>>() {})
                        // Together with the check below, any lastCommentId of -1 or more empties
                        // the list. The value -1 also resets hasNextPage before it is worked out
                        // again.
                        if (lastCommentId > -1) presenter.comments.clear()
                        if (lastCommentId == -1) {
                            if (presenter.comments.size > -1) {
                                presenter.comments.clear()
                                presenter.hasNextPage = false
                            }
                        }

                        if (!commentList.isEmpty()) {
                            if (commentList.size > 0) {
                                // Example: 31 rows arrive. The first row is dropped, 30 remain,
                                // lastCommentId becomes the id of the row that was second, and
                                // hasNextPage becomes true. With 30 rows or fewer, every row is
                                // kept and hasNextPage becomes false.
                                if (commentList.size >= presenter.pageSize) {
                                    commentList.removeAt(0)
                                    presenter.lastCommentId = commentList.get(0)!!.id
                                    presenter.hasNextPage = true
                                } else {
                                    presenter.hasNextPage = false
                                }
                            }
                        } else {
                            presenter.hasNextPage = false
                        }

                        // Flatten each parent comment followed by its replies
                        val tmpComments: ArrayList<Comment?> = arrayListOf<Comment?>()
                        // Each parent is added and then its replies right after it. Each reply is
                        // tagged "child" and given parentId plus the parent's sortOrder, which is
                        // the parent's commentCount.
                        val size: Int = commentList.size
                        if (size > 0) {
                            var i: Int = 0
                            // depth stays 0 until a parent with replies is seen, then grows by
                            // each reply count and by one for each later parent. Example: parent A
                            // with 2 replies ends at depth 2, and a following parent B with no
                            // replies gets 3.
                            var depth: Int = 0
                            do {
                                tmpComments.add(commentList.get(i))
                                commentList.get(i)!!.commentType = "parent"
                                val sortOrder: Int = commentList.get(i)!!.commentCount
                                commentList.get(i)!!.setSortOrder(sortOrder)
                                val parentId: Int = commentList.get(i)!!.id
                                if (depth != 0) {
                                    depth += 1
                                }

                                commentList.get(i)!!.setDepth(depth)
                                if (commentList.get(i)!!.comments.size > 0) {
                                    val tmpSize: Int =
                                        commentList.get(i)!!.comments.size
                                    if (tmpSize > 0) {
                                        for (j in 0 until tmpSize) {
                                            commentList.get(i)!!.comments.get(j).commentType = "child"

                                            commentList.get(i)!!.comments.get(j).parentId = parentId
                                            commentList.get(i)!!.comments.get(j).setSortOrder(sortOrder)
                                            if (j == commentList.size - 1) commentList.get(i)!!.comments.get(
                                                j
                                            ).setDepth(i)

                                            tmpComments.add(
                                                commentList.get(i)!!.comments.get(j)
                                            )
                                        }
                                    }

                                    // After its replies are counted, the parent's depth is
                                    // overwritten with the running total.
                                    depth += commentList.get(i)!!.comments.size
                                    commentList.get(i)!!.setDepth(depth)
                                } else {
                                    commentList.get(i)!!.commentType = "parent"
                                    commentList.get(i)!!.setDepth(depth)
                                    commentList.get(i)!!.setSortOrder(sortOrder)
                                }

                                i += 1
                            } while (i < size)
                        }

                        // Only the entries returned by filterBlockedItems are appended to the
                        // presenter's list.
                        val addComments = Utils.filterBlockedItems(tmpComments as ArrayList<Comment>)

                        presenter.comments.addAll(addComments)

                        // The last entry of the assembled list is marked hidden.
                        if (presenter.comments.isNotEmpty()) {
                            val last =
                                if (presenter.comments.isNotEmpty()) presenter.comments.last() else null
                            if (last != null) {
                                last.setHidden(true)
                            }
                        }

                        // addComments receives the whole list, with the flag true only when the
                        // caller passed -1. setLoginState then receives the paging state worked
                        // out above.
                        activity.runOnUiThread {
                            presenter.adapterModel.addComments(presenter.comments, lastCommentId == -1)
                            presenter.adapterModel.setLoginState(presenter.hasNextPage, presenter.lastCommentId)
                            presenter.adapterView.refresh()
                            presenter.view.setLoading(true)
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                        presenter.view.setLoading(true)
                    }
                } else {
                    presenter.view.setLoading(true)
                    Log.i("ERROR", "newsDetail_comment_get_rows_null")
                }
            } else {
                presenter.view.setLoading(true)
                Log.e("ERROR", "newsDetail_comment_get_responseModel_error")
            }
        }

        /**
         * Ends the loading state before logging, so a failed page request also stops the loading
         * indicator.
         */
        private fun onCommentListError(presenter: NewsDetailPresenter, resultModel: NetworkResult) {
            presenter.view.setLoading(true)
            val responseModel = resultModel.responseModel
            val message = if(responseModel != null) responseModel.message else "null"
            Log.e(
                "ERROR",
                "[" + NewsDetailPresenter::class.java.name + "] loadNewsComment : " + resultModel.statusCode + ", error: " + message
            )
        }

        /**
         * Parses the whole data node into NewsDetailData and stores it on the presenter before the
         * UI update, which later alarm responses depend on.
         */
        private fun onNewsDetailResponse(presenter: NewsDetailPresenter, activity: Activity, responseModel: ResponseModel) {
            if (!responseModel.isError) {
                val data = responseModel.data
                val m = ObjectMapper()
                val newsDetailData: NewsDetailData = m.readValue(data.toString(), object : TypeReference<NewsDetailData>() {})
                presenter.newsDetailData = newsDetailData
                activity.runOnUiThread {
                    presenter.adapterModel.setData(newsDetailData)
                    presenter.adapterView.refresh()
                    presenter.view.onNewsClicked(newsDetailData)
                }
            } else {
                // An error response only prints to standard output; the view is not told.
                println("error ")
            }
        }

        /**
         * Tells the view through onScrollEnd and logs. No dialog is shown.
         */
        private fun onNewsDetailError(presenter: NewsDetailPresenter, resultModel: NetworkResult) {
            val responseModel = resultModel.responseModel
            val message = if(responseModel != null) responseModel.message else "null"
            presenter.view.onScrollEnd()
            Log.e(
                "ERROR",
                "[" + NewsDetailPresenter::class.java.name + "] loadNewsDetail : " + resultModel.statusCode + ", message : " + message
            )
        }

        /**
         * Always logs. Only a body carrying an errorCode leads to a dialog, chosen on the UI
         * thread by that code.
         */
        private fun onAddCommentError(presenter: NewsDetailPresenter, activity: Activity, resultModel: NetworkResult) {
            val responseModel = resultModel.responseModel
            val message = if(responseModel != null) responseModel.message else "null"
            Log.e(
                "ERROR",
                "[" + presenter.javaClass.getName() + "] news_addComment_news_detail : " + resultModel.statusCode + ", error : " + message
            )
            if (responseModel != null) {
                if ((responseModel.data != null)) {
                    if ((responseModel.data.has("errorCode"))) {
                        val errorCode = responseModel.data.get("errorCode").asText("")
                        activity.runOnUiThread(object : Runnable {
                            override fun run() {
                                val isBlockedUser = (errorCode == "blocked-user")
                                if (isBlockedUser) {
                                    // Takes errorData.period and keeps the part before "T" as the
                                    // date.
                                    val period = responseModel.data.get("errorData").get("period").asText()
                                    val periodDevice = Regex("T").split(period, 0)

                                    val date = periodDevice.toTypedArray()[0]
                                    // A year field equal to "9999" selects the
                                    // blocked_user_restrict_permanent text. Otherwise the date,
                                    // with dashes turned into dots, is formatted into
                                    // blocked_user_restrict.
                                    if ((Regex("-").split(date, 0).toTypedArray()[0] == "9999")) {
                                        val message =
                                            Utils.getStringById(activity, R.string.blocked_user_restrict_permanent)
                                        presenter.dialog.showWithReadMore("", message, false)
                                    } else {
                                        presenter.dialog.showWithReadMore("", String.format(
                                                Utils.getStringById(
                                                    activity,
                                                    R.string.blocked_user_restrict
                                                ),
                                                date.replace(
                                                    "-",
                                                    ".",
                                                    false
                                                )
                                            ), false)
                                    }

                                    // "Read more" opens UIReportDetail with type NO_RST_USER and
                                    // the signed-in user's id, or "" when no user is signed in.
                                    presenter.dialog.setOnReadMoreClickListener(object : ConfirmDialog.ReadMoreClickListener {
                                        public override fun onClick() {
                                            var serializable: Serializable
                                            if (UserSession.getInstance().currentUser != null) {
                                                serializable =
                                                    UserSession.getInstance().currentUser
                                                        .id
                                            } else {
                                                serializable = ""
                                            }

                                            val intent = Intent(
                                                activity,
                                                UIReportDetail::class.java
                                            )
                                            intent.putExtra("id", serializable)
                                            intent.putExtra("type", "NO_RST_USER")
                                            activity.startActivity(intent)
                                        }
                                    })
                                } else {
                                    // "none-exists-comments" shows the server message with no
                                    // title. Any other code shows the generic retry dialog.
                                    if (errorCode == "none-exists-comments") {
                                        val message = responseModel.message
                                        presenter.dialog.showMessage("", message, false)
                                    } else {
                                        val title =
                                            Utils.getStringById(activity, R.string.error_retry_title)
                                        val message = Utils.getStringById(
                                            activity,
                                            R.string.error_retry_message
                                        )
                                        presenter.dialog.showMessage(title, message, false)
                                    }
                                }
                            }
                        })
                    }
                }
            }
        }

        /**
         * On success parses the created Comment and, on the UI thread, marks it "parent", adds it
         * to the adapter, increments the count, sets the shared changed flag and calls
         * onNewsSelected. A parse failure is only printed.
         */
        private fun onAddCommentResponse(activity: Activity, presenter: NewsDetailPresenter, newsDetailData: NewsDetailData, reload: Boolean, responseModel: ResponseModel) {
            if (!responseModel.isError) {
                val data = responseModel.data
                val m = ObjectMapper()
                try {
                    val comment = m.readValue(data.toString(), object : TypeReference<Comment>() {})
                    activity.runOnUiThread {
                        comment.commentType = "parent"

                        presenter.adapterModel.addComment(comment)
                        newsDetailData.incrementCommentCount()
                        GlobalState.INSTANCE.setCommentsChanged(true)
                        presenter.view.onNewsSelected(newsDetailData)
                        // reloadAfterComment is cleared only for posts made with reload set to
                        // true.
                        if (reload) presenter.reloadAfterComment = false
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            } else {
                println("error ")
            }
        }

        /**
         * On success calls view.onRetry and shows the bookmark_create toast. Error responses
         * reaching this listener are ignored.
         */
        private fun onBookmarkCreateResponse(activity: Activity, presenter: NewsDetailPresenter, responseModel: ResponseModel) {
            if (!responseModel.isError) {
                activity.runOnUiThread(object : Runnable {
                    override fun run() {
                        presenter.view.onRetry()
                        Toast.makeText(activity, R.string.bookmark_create, Toast.LENGTH_SHORT).show()
                    }
                })
            }
        }

        /**
         * Uses the same rule as the delete error: only an errorCode other than "exists-bookmark"
         * shows the retry dialog.
         */
        private fun onBookmarkCreateError(presenter: NewsDetailPresenter, activity: Activity, resultModel: NetworkResult) {
            val responseModel = resultModel.responseModel
            val message = if(responseModel != null) responseModel.message else "null"
            Log.e(
                "ERROR",
                "[" + presenter.javaClass.getName() + "] news_detail_post_bookmark : " + resultModel.statusCode + ", message: " + message
            )
            if (responseModel != null && responseModel.data != null) {
                if ((responseModel.data.has("errorCode"))) {
                    val errorCode = responseModel.data.get("errorCode").asText("")
                    activity.runOnUiThread {
                        if (errorCode != "exists-bookmark") {
                            val title = Utils.getStringById(activity, R.string.error_retry_title)
                            val message =
                                Utils.getStringById(activity, R.string.error_retry_message)
                            presenter.dialog.showMessage(title, message, false)
                        }
                    }
                }
            }
        }

        private fun onImageUploadResponse(imageFile: ImageFile, presenter: NewsDetailPresenter, responseModel: ResponseModel) {
            if (!responseModel.isError) {
                // path returns a missing node instead of null, so a reply without "filename" sets
                // the URL to "". The view then receives the updated file.
                imageFile.url = responseModel.data.path("filename").asText("")
                presenter.view.onFilterChanged(imageFile)
            }
        }

        /**
         * Only logs. imageFile.url keeps whatever value it had before.
         */
        private fun onImageUploadError(presenter: NewsDetailPresenter, resultModel: NetworkResult) {
            val responseModel = resultModel.responseModel
            val message = if(responseModel != null) responseModel.message else "null"
            Log.e(
                "ERROR",
                "[" + presenter.javaClass.getName() + "] imageUpload : " + resultModel.statusCode + ", message: " + message
            )
        }
    }
}
