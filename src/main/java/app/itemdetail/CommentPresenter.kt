/*
 * Drives a comment thread screen. It fetches pages of comments, or one comment with its replies,
 * and flattens each parent and its replies into one list. Blocked entries are dropped through
 * Utils.filterBlockedItems, the result is handed to adapterModel, and adapterView is refreshed. It
 * also posts comments with @-mentions, deletes comments, toggles likes and uploads a comment
 * image, each as a NetworkManager request whose listeners route into the private handlers below.
 * The handlers share itemId, parentId, hasMore, the dialog and the accumulated comments list, and
 * they post list updates and dialogs through runOnUiThread. loadThread sets the itemId and
 * parentId that later post, delete and like calls send.
 */
package app.itemdetail

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import app.api.ApiCallback
import app.api.ApiEndpoint
import app.api.NetworkManager
import app.api.NetworkResult
import app.common.ConfirmDialog
import app.common.GlobalState
import app.core.UserSession
import app.model2.Comment
import app.model2.ImageFile
import callbacks.CommentListView
import callbacks.ItemEventListener
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fw.ssoldot.R
import com.fw.ssoldot.network.ResponseModel
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.report.UIReportDetail
import java.io.File
import java.io.IOException
import java.util.regex.Matcher
import java.util.regex.Pattern

/**
 * Implements ItemShareActions. view gets the post and image-upload callbacks, adapterModel
 * receives every list change, and adapterView is only asked to refresh.
 */
class CommentPresenter(
    private val view:ItemCallback,
    private val adapterView: CommentListView,
    private val adapterModel: ItemEventListener) : ItemShareActions {
    /**
     * Set by loadThread; posting, deleting and liking all send this id, so they use -1 until a
     * thread has been opened.
     */
    private var itemId = -1
    /**
     * Sent as parentId when posting. loadThread sets it to the opened comment id, and a full page
     * load replaces it with the first kept row's id.
     */
    private var parentId = -1
    /**
     * Copied from isAnswering in postComment and set back to false once an answered comment has
     * been added to the list.
     */
    private var isReplying:Boolean = false
    /**
     * Sent as the limit of each page request. onCommentsLoaded treats a reply with at least this
     * many rows as a full page, drops its first row and sets hasMore. For example, 31 returned
     * rows leave 30 shown with hasMore true, while 12 rows keep all 12 with hasMore false.
     */
    private var pageSize:Int = 31
    /**
     * Accumulated flat rows, each parent followed by its replies, handed whole to
     * adapterModel.addComments. The load methods clear it on a fresh start and their callbacks
     * append to it.
     */
    private val comments: MutableList<Comment> = ArrayList()
    /**
     * True only after a full page; loadComments also needs a positive commentId before it sends
     * lastId.
     */
    private var hasMore:Boolean = false
    /**
     * Created in initDialog on the first loadThread and recreated in postComment; the error
     * and blocked dialogs need one of these to have run first.
     */
    private lateinit var dialog: ConfirmDialog
    /**
     * Makes loadThread build the dialog only on its first call.
     */
    private var firstLoad = true

    /**
     * Run on the UI thread from the first loadThread call.
     */
    private fun initDialog(presenter: CommentPresenter, activity: Activity) {
        presenter.dialog = ConfirmDialog(activity)
    }

    /**
     * Fetches one page of the thread for item id. Any commentId of -1 or more empties the list
     * first. commentId serves as the paging cursor sent as lastId, and in the callback it decides
     * whether the adapter is flagged for a first-page load (-1) or not.
     */
    override fun loadComments(activity: Activity, id: Int, commentId: Int) {
        // clear comments when start
        if (commentId>-1) comments.clear()
        // A commentId of -1 also resets hasMore, so the request below starts without lastId.
        if (commentId==-1 && comments.size>-1) {
            comments.clear()
            hasMore = false
        }
        // prepare based on has more records on server
        val lastIdNum = if (hasMore && commentId>-1) commentId else -1

        // prepare parameters
        val params:HashMap<String, Any?>
        // lastId is only sent for a positive cursor while more pages exist. For example, hasMore
        // true with commentId 57 sends limit 31 and lastId 57, while commentId 0 gives lastIdNum 0
        // and sends only the limit.
        if (hasMore && lastIdNum>0) {
            params = Utils.mapOfValues("limit", pageSize, "lastId", lastIdNum)
        }else{
            params = Utils.mapOfValues("limit", pageSize)
        }

        // sending request
        NetworkManager.getInstance().enqueueFull(
            activity, ApiEndpoint.ITEM_COMMENT,
            Utils.mapOfStrings("id", id),
            params,
            ApiCallback()
                .setResponseListener { onCommentsLoaded(this, activity, commentId, it) }
                .setResultListener { onLoadError(this, it) })
    }

    /**
     * Parses the rows array into Comment objects and flattens them into presenter.comments. An
     * error response, a missing or empty rows array, or a parse IOException only logs, so the list
     * emptied by loadComments stays empty and the adapter is not told.
     */
    private fun onCommentsLoaded(presenter: CommentPresenter, activity: Activity, commentId: Int, responseModel: ResponseModel) {
        if (!responseModel.isError) {
            val jsonResult = responseModel.data
            val objectMapper = ObjectMapper()
            if (!jsonResult.has("rows") || jsonResult.get("rows").size()<=0) {
                Log.i("ERROR", "itemCommentDetail_comment_get_rows_null")
                return
            }
            // parse rows
            val jsonCommentList = jsonResult.get("rows")
            try {
                // parsing
                val comments: MutableList<Comment> = objectMapper.readValue(jsonCommentList.toString(), object : TypeReference<MutableList<Comment>>() {})
                // checking for has more
                if (comments.isNotEmpty() && comments.size!!>0 && comments.size>= pageSize) {
                    // On a full page the first row is dropped and the new first row's id becomes
                    // parentId, which buildCommentParams later sends. With 31 rows, row 0 is
                    // removed and parentId takes the id of what was row 1.
                    comments.removeAt(0)
                    presenter.parentId = comments[0].id
                    presenter.hasMore = true
                } else {
                    presenter.hasMore = false
                }

                // get comments from all levels
                val commentShorter = ArrayList<Comment>()
                // depth is a running counter. It stays 0 until a parent with replies has been
                // seen, then grows by one for each later parent and by the reply count of each
                // parent that has replies. Example: parents A (2 replies), B (none) and C (1
                // reply) end with depths A 2, B 3 and C 5, and the list becomes A, A's two
                // replies, B, C, C's reply.
                var depth = 0
                for (i in comments.indices) {
                    val parentComment = comments[i]
                    commentShorter.add(parentComment)
                    parentComment.commentType = "parent"
                    parentComment.setSortOrder(parentComment.commentCount)
                    val orderId = parentComment.id
                    if (depth != 0) depth++
                    parentComment.setDepth(depth)
                    if (parentComment.comments.size > 0) {
                        for (ii in parentComment.comments.indices) {
                            // Each reply is marked child, pointed at its parent's id and given the
                            // parent's commentCount as sort order, then placed right after the
                            // parent in the flat list.
                            parentComment.comments[ii].commentType = "child"
                            parentComment.comments[ii].parentId = orderId
                            parentComment.comments[ii].setSortOrder(parentComment.commentCount)
                            if (ii == comments.size - 1) {
                                parentComment.comments[ii].setDepth(i)
                            }
                            commentShorter.add(parentComment.comments[ii])
                        }
                        depth += comments[i].comments.size
                        // Overwrites the depth set above with the counter as it stands after this
                        // parent's replies were counted.
                        comments[i].setDepth(depth)
                    } else {
                        parentComment.commentType = "parent"
                        parentComment.setDepth(depth)
                        parentComment.setSortOrder(parentComment.commentCount)
                    }
                }
                // filter blocked
                val commentList = Utils.filterBlockedItems(commentShorter)!!
                // adding to items
                presenter.comments.addAll(commentList)
                // mark the last item
                if (presenter.comments.isNotEmpty()) presenter.comments.lastOrNull()?.setHidden(true)
                // notify UI
                activity.runOnUiThread {
                    // The flag is true only when commentId is -1, so only a first-page load passes
                    // true and paged loads pass false. The whole accumulated list is passed each
                    // time.
                    presenter.adapterModel.addComments(presenter.comments, commentId == -1)
                    presenter.adapterView.refresh()
                }
            } catch (e: IOException) {
                // Only IOException is caught; a parse failure is printed and the UI is not
                // updated.
                e.printStackTrace()
            }
        } else {
            Log.e("ERROR", "itemCommentDetail_comment_get_responseModel_error")
        }
    }

    private fun onLoadError(presenter: CommentPresenter, resultModel: NetworkResult) {
        // The literal text "null" is logged when the result carries no response model.
        val msg: String = if (resultModel.responseModel!=null) resultModel.responseModel!!.message else "null"
        Log.e("ERROR", "[" + presenter.javaClass.name + "] loadItemComment : " + resultModel.statusCode + ", error: " + msg)
    }

    /**
     * Sends a new comment or reply to the endpoint chosen by type, with the text, the uploaded
     * image URL, parentId and the mentioned user ids. The two target lists belong to the caller
     * and are treated as parallel by index. They are pruned here in place and cleared after a
     * successful post.
     */
    override fun postComment(activity: Activity, type: String, text: String, imgFile: ImageFile?,
                                 isAnswering:Boolean, targetUserIdList:ArrayList<Int>, targetUserIdNameList: ArrayList<String>) {
        // no valid data
        if (TextUtils.isEmpty(text) && imgFile == null) return

        // prepare dialog
        dialog = ConfirmDialog(activity)
        isReplying = isAnswering

        // check mentions
        val mentionTagList: MutableList<String> = ArrayList()
        if (text.isNotEmpty()){
            // Captures the text between an @ and the next space. Example: "hi @abc and @xy ok"
            // yields abc and xy. A mention at the very end with no trailing space is not captured,
            // so its user is dropped from the targets below.
            val mentionRegexPattern = Pattern.compile("[@](.*?)[ ]")
            var mentionMatcher: Matcher = mentionRegexPattern.matcher(text)
            while (mentionMatcher.find()) {
                mentionTagList.add(mentionMatcher.group(1))
                if (mentionMatcher.group(1) == null) {
                    break
                }
            }
        }

        // clean mention param
        if (targetUserIdList.isNotEmpty() && targetUserIdNameList.isNotEmpty()) {
            // Walks backwards so removeAt does not shift entries still to be checked. It removes
            // the same index from both lists so names and ids stay paired, dropping any target
            // whose name is no longer among the captured mentions.
            var c = targetUserIdNameList.size-1
            while (c>=0){
                // removing mentions which deleted from text
                if (!mentionTagList.contains(targetUserIdNameList[c])){
                    targetUserIdNameList.removeAt(c)
                    targetUserIdList.removeAt(c)
                }
                c--
            }
            // exclude current user
            val sessionUserId = UserSession.getInstance().currentUser?.id ?: 0
            if (targetUserIdList.contains(sessionUserId)) {
                targetUserIdList.remove(sessionUserId)
            }
        }

        // prepare url
        // UINewSyvevioDetail opens this thread with type "ssolticles" for article comments.
        val apiEndpoint = if (type == "news") ApiEndpoint.NEWS_COMMENT_CREATE else if (type == "ssolticles") ApiEndpoint.SSOLTICLES_COMMENT_CREATE else ApiEndpoint.ITEM_COMMENT_POST

        // sending request
        NetworkManager.getInstance().enqueueFull(
            activity, apiEndpoint,
            Utils.mapOfStrings("id", itemId),
            buildCommentParams(text, imgFile, targetUserIdList),
            ApiCallback()
                // success
                .setResponseListener { onAddCommentSuccess(activity, targetUserIdList, targetUserIdNameList, mentionTagList, this, isAnswering, it) }
                // error
                .setResultListener { onAddCommentError(this, activity, it) })
    }

    /**
     * Logs every failure, but only a response whose data holds errorCode leads to a dialog, shown
     * on the UI thread.
     */
    private fun onAddCommentError(presenter: CommentPresenter, activity: Activity, resultModel: NetworkResult) {
        val responseModel = if (resultModel.responseModel!=null) resultModel.responseModel else null
        val msg: String = if (responseModel!=null) responseModel.message else "null"
        Log.e("ERROR", "[" + presenter.javaClass.name + "] addComment_comment_detail : " + resultModel.statusCode + ", message: " + msg)

        // showing error
        if (responseModel!=null && responseModel.data!=null && responseModel.data.has("errorCode")) {
            // asText("") turns a null errorCode into an empty string, which falls through to the
            // generic retry message.
            val errorCode = responseModel.data.get("errorCode").asText("")
            activity.runOnUiThread { showAddCommentError(errorCode, responseModel, presenter, activity, resultModel) }
        }
    }

    /**
     * The posted comment is parsed from data and added on the UI thread. The caller's target and
     * mention lists are cleared only on success, so they keep their contents when the post fails.
     */
    private fun onAddCommentSuccess(activity: Activity, targetUserIdList:ArrayList<Int>, targetUserIdNameList:ArrayList<String>, mentionTagList:MutableList<String>, presenter: CommentPresenter, isAnswering:Boolean, responseModel: ResponseModel) {
        if (!responseModel.isError) {
            // parsing received comment
            val objectMapper = ObjectMapper()
            try {
                val comment: Comment = objectMapper.readValue(responseModel.data.toString(), object : TypeReference<Comment>() {})

                // add new item to existing list
                activity.runOnUiThread { addCommentToList(comment, presenter, isAnswering) }
                activity.runOnUiThread {hideKeyboard(activity)}

                // clear values of targets
                targetUserIdList.clear()
                targetUserIdNameList.clear()
                mentionTagList.clear()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Forces the new row to child, appends it to the field list, raises the commentsChanged flag
     * in GlobalState and hands just this comment to the adapter instead of the whole list.
     */
    private fun addCommentToList(comment:Comment, presenter:CommentPresenter, isAnswering: Boolean) {
        comment.commentType = "child"
        presenter.comments.add(comment)
        GlobalState.INSTANCE.setCommentsChanged(true)
        presenter.adapterModel.addComment(comment)
        presenter.view.onCommentAdded()
        if (isAnswering) presenter.isReplying = false
    }

    private fun hideKeyboard(activity: Activity) {
        Utils.hideActivityKeyboard(activity)
    }

    /**
     * Requests removal of a comment of the current itemId. The ids go in the first map and no body
     * map is sent. On success the adapter's updateComment gets the comment and its id, while the
     * presenter's own comments list is not changed.
     */
    override fun deleteComment(activity: Activity, type: String, comment: Comment, commentId: Int) {
        // prepare values and url
        val apiEndpoint:ApiEndpoint
        val params:HashMap<String, String>
        if (type == "news") {
            apiEndpoint = ApiEndpoint.NEWS_COMMENT_DELETE
            // The news endpoint spells the key "commentid" in lowercase while the item endpoint
            // uses "commentId"; the value sent is the commentId argument.
            params = Utils.mapOfStrings("id", itemId, "commentid", commentId)
        }else if (type == "ssolticles") {
            apiEndpoint = ApiEndpoint.SSOLTICLES_COMMENT_DELETE
            params = Utils.mapOfStrings("id", itemId, "commentid", commentId)
        }else{
            apiEndpoint = ApiEndpoint.ITEM_COMMENT_DELETE
            params = Utils.mapOfStrings("id", itemId, "commentId", commentId)
        }

        // sending request
        NetworkManager.getInstance().enqueueFull(
            activity, apiEndpoint,
            params,
            null,
            ApiCallback()
                // success
                .setResponseListener { onDeleteResponse(activity, this, comment, commentId, it) }
                // error
                .setResultListener { onDeleteError(this, it) })
    }

    private fun onDeleteResponse(activity:Activity, presenter: CommentPresenter, comment:Comment, commentId:Int, responseModel: ResponseModel) {
        if (!responseModel.isError) {
            activity.runOnUiThread { removeCommentFromList(presenter, comment, commentId) }
        } else {
            Log.e("[ItemCommentDetail]", " responseModel error")
        }
    }

    private fun removeCommentFromList(presenter:CommentPresenter, comment:Comment, commentId:Int) {
        presenter.adapterModel.updateComment(comment, commentId)
        GlobalState.INSTANCE.setCommentsChanged(true)
    }

    private fun onDeleteError(presenter: CommentPresenter, resultModel: NetworkResult) {
        Log.e("ERROR", "[" + presenter.javaClass.name + "] ItemCommentDetailDeleteComment : " + resultModel.statusCode)
    }

    /**
     * Chooses the dialog for a failed post. For blocked-user, the date part before "T" in
     * errorData.period decides the text: a year part equal to 9999 selects the
     * blocked_user_restrict_permanent text, and otherwise the date is shown with dots, so
     * "YYYY-MM-DDThh:mm" becomes "YYYY.MM.DD". Any other code except none-exists-comments shows
     * the generic retry message.
     */
    private fun showAddCommentError(errorCode: String, responseModel: ResponseModel, presenter: CommentPresenter, activity: Activity, resultModel: NetworkResult) {
        val isAccessRestrictBlocked = errorCode == "blocked-user"
        if (isAccessRestrictBlocked) {
            val period: String = responseModel.data.get("errorData").get("period").asText()
            val userBlockDate: String = period.split("T".toRegex()).toTypedArray()[0]
            if (userBlockDate.split("-".toRegex()).toTypedArray()[0] == "9999") {
                presenter.dialog.showWithReadMore("", Utils.getStringById(activity, R.string.blocked_user_restrict_permanent), false)
            } else {
                val datePeriod: String = userBlockDate.replace("-", ".")
                presenter.dialog.showWithReadMore("", String.format(Utils.getStringById(activity, R.string.blocked_user_restrict), datePeriod), false)
            }
            // Read more opens UIReportDetail with the current user's id, or an empty string when
            // nobody is logged in, and the type NO_RST_USER.
            presenter.dialog.setOnReadMoreClickListener(object : ConfirmDialog.ReadMoreClickListener {
                override fun onClick() {
                    val userId = if (UserSession.getInstance().currentUser!= null) UserSession.getInstance().currentUser!!.id else ""
                    val intent = Intent(activity, UIReportDetail::class.java)
                    intent.putExtra("id", userId)
                    intent.putExtra("type", "NO_RST_USER")
                    activity.startActivity(intent)
                }
            })
        } else {
            if (errorCode == "none-exists-comments") {
                // Shows the server's own message text with an empty title.
                presenter.dialog.showMessage("", resultModel.responseModel!!.message, false)
            } else {
                presenter.dialog.showMessage(Utils.getStringById(activity, R.string.error_retry_title), Utils.getStringById(activity, R.string.error_retry_message), false)
            }
        }
    }

    /**
     * Uploads the file as the "upload" part with type comment. onImageUploaded stores the returned
     * filename in imgFile.url, which postComment later sends as img, so the upload has to finish
     * before posting for the image to go along.
     */
    override fun uploadImage(activity: Activity, imgFile: ImageFile) {
        NetworkManager.getInstance().enqueueFull(
            activity, ApiEndpoint.FILE_UPLOAD,
            Utils.mapOfStrings("type", "comment"),
            Utils.mapOfValues("upload", File(imgFile.path)),
            ApiCallback()
                // success
                .setResponseListener { onImageUploaded(imgFile, this, it) }
                // Error
                .setResultListener{ onImageUploadError(this, it) })
    }

    private fun onImageUploaded(imgFile: ImageFile, presenter: CommentPresenter, responseModel:ResponseModel) {
        if (!responseModel.isError) {
            // Jackson's path returns a missing node instead of null, so an absent filename yields
            // an empty url. The view is then called without runOnUiThread.
            imgFile.url = responseModel.data.path("filename").asText("")
            presenter.view?.onImageUploaded(imgFile)
        }
    }

    private fun onImageUploadError(presenter: CommentPresenter, resultModel: NetworkResult) {
        val msg: String = if (resultModel.responseModel!=null) resultModel.responseModel!!.message else "null"
        Log.e("ERROR", "[" + presenter.javaClass.name + "] imageUpload : " + resultModel.statusCode + ", message: " + msg)
    }

    /**
     * Builds the post body from the current parentId field. img is an empty string without an
     * image, and targetUserIdList is only included when it has entries.
     */
    fun buildCommentParams(text: String, imgFile: ImageFile?, targetUserIdList:ArrayList<Int>): HashMap<String, Any?> {
        return if (targetUserIdList.size>0) {
            Utils.mapOfValues("text", text, "img", if (imgFile != null) imgFile.url else "", "parentId", parentId, "targetUserIdList", targetUserIdList)
        }else{
            Utils.mapOfValues("text", text, "img", if (imgFile != null) imgFile.url else "", "parentId", parentId)
        }
    }

    /**
     * Opens one comment with its replies. It records itemId and parentId for later calls, picks
     * the endpoint and the id-key spelling by type, and sends the ids in the first map with no
     * body.
     */
    override fun loadThread(activity: Activity, type: String, id: Int, commentId: Int, isFresh:Boolean) {
        if (firstLoad) {
            firstLoad = false
            activity.runOnUiThread { initDialog(this, activity) }
        }
        itemId = id
        parentId = commentId
        // 0, -1 or isFresh mean a fresh thread, so the list is cleared and later shown as a
        // replacement.
        if (commentId == 0 || commentId == -1 || isFresh ) comments.clear()

        // prepare url and parameters
        val apiEndpoint:ApiEndpoint
        val params: HashMap<String, String>
        if (type == "news") {
            apiEndpoint = ApiEndpoint.NEWS_COMMENT_DETAIL
            params = Utils.mapOfStrings("id", id, "commentid", commentId)
        }else if (type == "ssolticles") {
            apiEndpoint = ApiEndpoint.SSOLTICLES_COMMENT_DETAIL_LIST
            params = Utils.mapOfStrings("id", id, "commentid", commentId)
        }else{
            apiEndpoint = ApiEndpoint.ITEM_COMMENT_DETAIL
            params = Utils.mapOfStrings("id", id, "commentId", commentId)
        }

        // load all comments
        NetworkManager.getInstance().enqueueFull(
            activity, apiEndpoint, params, null,
            ApiCallback()
                // success
                .setResponseListener { onCommentDetailLoaded(activity, commentId, this, isFresh, it) }
                // error
                .setResultListener { onDetailError(this, it) }
        )
    }

    /**
     * Parses the single comment, warns if its author is blocked, then appends it and its replies
     * to presenter.comments. Unlike onCommentsLoaded it sets no depth or sort order, and each
     * reply's parentId is the requested commentId rather than the parsed comment's id.
     */
    private fun onCommentDetailLoaded(activity: Activity, commentId: Int, presenter: CommentPresenter, isFresh: Boolean, responseModel: ResponseModel) {
        if (!responseModel.isError) {
            val jsonResult = responseModel.data
            val commentShorter: MutableList<Comment>

            // parsing comments
            val objectMapper = ObjectMapper()
            try {
                val comment: Comment = objectMapper.readValue(jsonResult.toString(), object: TypeReference<Comment>() {})
                // The blocked dialog is only shown while the activity is not finishing, and the
                // comment is added to the list either way.
                if (!activity.isFinishing) {
                    if (Utils.isBlockedUser(comment.user.id)) {
                        activity.runOnUiThread { showBlockedDialog(presenter, activity) }
                    }
                }
                commentShorter = ArrayList<Comment>()
                comment.commentType = "parent"
                commentShorter.add(comment)
                if (comment.comments.size>0) {
                    for (i in comment.comments.indices) {
                        comment.comments[i].commentType = "child"
                        comment.comments[i].parentId = commentId
                        commentShorter.add(comment.comments[i])
                    }
                }else{
                    comment.commentType = "parent"
                }
                // filter comments based on blocked items
                val commentList: MutableList<Comment>? = Utils.filterBlockedItems(commentShorter)
                // adding to items
                presenter.comments.addAll(commentList as Collection<Comment>)
                // mark the last item
                if (presenter.comments.isNotEmpty()) presenter.comments.lastOrNull()?.setHidden(true)
                // notify UI
                activity.runOnUiThread { notifyDetailLoaded(presenter, commentId, isFresh) }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Pressing OK finishes the activity.
     */
    private fun showBlockedDialog(presenter: CommentPresenter, activity: Activity) {
        presenter.dialog.showMessage("", Utils.getStringById(activity, R.string.block_user_text), true)
        presenter.dialog.setOkClickListener(object : ConfirmDialog.OkClickListener {
            override fun onClick() {
                activity.finish()
            }
        })
    }

    /**
     * Follows the same rule as the clear in loadThread: commentId 0, -1 or isFresh passes true,
     * otherwise false, with the whole list each time.
     */
    private fun notifyDetailLoaded(presenter: CommentPresenter, commentId: Int, isFresh: Boolean) {
        presenter.adapterModel.addComments(
            presenter.comments,
            if (commentId == 0 || commentId == -1 || isFresh) true else false)
        presenter.adapterView.refresh()
    }

    private fun onDetailError(presenter: CommentPresenter, resultModel: NetworkResult) {
        val msg: String = if (resultModel.responseModel!=null) resultModel.responseModel!!.message else "null"
        Log.e("ERROR", "[" + presenter.javaClass.name + "] DetailCommentDetail : " + resultModel.statusCode + ", message: " + msg)
    }

    /**
     * Likes or unlikes a comment of the current itemId. The id key spelling differs by case: the
     * news like uses commentId but the news unlike uses commentid, ssolticles always uses
     * commentid, and items use commentId. ssolticles goes to the SYVEVIO endpoints.
     */
    override fun setCommentLike(activity: Activity, type: String, item: Comment, isLiked: Boolean) {
        // prepare parameters
        val isNews = type == "news"
        val apiEndpoint: ApiEndpoint
        val params: HashMap<String, String>
        if (isNews) {
            if (isLiked) {
                apiEndpoint = ApiEndpoint.NEWS_COMMENT_LIKE_POST
                params = Utils.mapOfStrings("id", itemId, "commentId", item.id)
            }else {
                apiEndpoint = ApiEndpoint.NEWS_COMMENT_LIKE_DELETE
                params = Utils.mapOfStrings("id", itemId, "commentid", item.id)
            }
        }else if (type == "ssolticles") {
            apiEndpoint = if (isLiked) ApiEndpoint.SYVEVIO_COMMENT_LIKE_POST else ApiEndpoint.SYVEVIO_COMMENT_LIKE_DELETE
            params = Utils.mapOfStrings("id", itemId, "commentid", item.id)
        }else {
            apiEndpoint = if (isLiked) ApiEndpoint.ITEM_COMMENT_LIKE_POST else ApiEndpoint.ITEM_COMMENT_LIKE_DELETE
            params = Utils.mapOfStrings("id", itemId, "commentId", item.id)
        }

        // sending request
        NetworkManager.getInstance().enqueueFull(
            activity, apiEndpoint, params, null,
            ApiCallback()
                // success
                .setResponseListener { onLikeResponse(activity, this, item, it) }
                // error
                .setResultListener { onLikeError(this, it) })
    }

    private fun onLikeResponse(activity: Activity, presenter: CommentPresenter, item: Comment, responseModel: ResponseModel) {
        if (!responseModel.isError) {
            activity.runOnUiThread { updateLikeState(presenter, item) }
        }
    }

    private fun updateLikeState(presenter: CommentPresenter, item: Comment) {
        // Passes the comment's id widened to Long together with the comment object as given; the
        // presenter changes no like field itself.
        presenter.adapterModel.onLikeUpdated(item.id.toLong(), item)
    }

    private fun onLikeError(presenter: CommentPresenter, resultModel: NetworkResult) {
        val msg: String = if (resultModel.responseModel!=null) resultModel.responseModel!!.message else "null"
        Log.e("ERROR", "[" + presenter.javaClass.name + "] ItemCommentDetailLike : " + resultModel.statusCode + ", message: " + msg)
    }
}
