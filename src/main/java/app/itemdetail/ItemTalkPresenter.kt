/*
 * Runs a trade-chat screen: it loads a room's messages page by page, sends text or image messages,
 * creates rooms and changes a room's status. Each action queues a request on NetworkManager with
 * an ApiCallback. The success listener parses the JSON reply with Jackson and posts the UI updates
 * through runOnUiThread to the view, the list adapter and the adapter model. The failure listener
 * logs the error and may show a ConfirmDialog. The paging cursor, the more-pages flag and both
 * message lists are shared across calls, and loadTalkPage must run before loadMoreIfPending
 * because it stores the Activity that loadMoreIfPending reuses.
 */
package app.itemdetail

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.util.Log
import android.widget.Toast
import app.api.ApiCallback
import app.api.ApiEndpoint
import app.api.NetworkManager
import app.api.NetworkResult
import app.common.JsonHelper
import app.core.UserSession
import app.model2.BookItem
import app.model2.ImageFile
import app.model2.ItemData
import app.model2.TalkRoom
import app.callbacks.TalkListView
import callbacks.BookListener
import com.fasterxml.jackson.core.type.TypeReference
import com.fasterxml.jackson.databind.ObjectMapper
import com.fw.ssoldot.R
import com.fw.ssoldot.network.ResponseModel
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.report.UIReportDetail
import java.io.IOException
import java.io.Serializable

/**
 * 거래톡 상세 Presenter
 */
class ItemTalkPresenter(
    private val view: ItemActions,
    private val adapterView: TalkListView,
    private val adapterModel: BookListener
) : ItemSaleDetailCallback {

    /**
     * Passes the message straight to the adapter model without any network request or change to
     * the paging lists.
     */
    override fun addTalk(talk: BookItem) {
        adapterModel.addTalk(talk)
    }

    /**
     * Set only by loadTalkPage; loadMoreIfPending reads it, so calling that first would throw an
     * uninitialized-property exception.
     */
    private lateinit var activity: Activity

    /**
     * Paging cursor: the id of the first kept row of the last full page, sent as lastId for the
     * next page.
     */
    private var lastTalkId = 0
    /**
     * Index of the last entry in loadedTalks before the newest page was added, or 0 when the list
     * was empty; passed to view.onTalksLoaded.
     */
    private var lastIndex = 0
    /**
     * True only after a full page has been shown, and cleared again by loadMoreIfPending.
     */
    private var pendingLoadMore = false

    /**
     * Created by createDialog, by sendTalk before its request, or by the room-error path, so each
     * error handler that shows it has an instance.
     */
    private lateinit var dialog: app.common.ConfirmDialog
    /**
     * A reply with at least this many rows counts as a full page and allows another page to be
     * requested.
     */
    private var pageSize = 20

    private var currentIndex = -1

    /**
     * Receives rows only from full pages, so its size, and therefore lastIndex, does not grow for
     * a final short page.
     */
    private val loadedTalks = ArrayList<BookItem>()
    /**
     * Every message shown on screen, oldest page first; it is cleared when the first page (lastId
     * 0) arrives.
     */
    private val displayedTalks = ArrayList<BookItem>()


    /**
     * Sends the item, guest and host ids. On success onRoomCreated passes the new room id to the
     * view, and on failure onRoomError handles the error.
     */
    override fun createTalkRoom(activity: Activity, itemId: Int, guestId: Int, hostId: Int) {
        NetworkManager.getInstance().enqueueWithParams(
            activity,
            ApiEndpoint.ITEM_TALK_ROOM_POST,
            Utils.mapOfValues(
                "itemId", itemId,
                "guestId", guestId,
                "hostId", hostId
            ),
            app.api.ApiCallback()
                .setResponseListener { responseModel -> onRoomCreated(activity, responseModel) }
                .setResultListener { resultModel -> onRoomError(resultModel, activity) }
        )
    }

    /**
     * Nothing is sent when there is neither text nor an image. The dialog is created here so that
     * onChatError can show it.
     */
    override fun sendTalk(activity: Activity, text: String, imageFile: ImageFile?, roomId: Int, userId: Int) {
        if (TextUtils.isEmpty(text) && imageFile == null) {
            return
        }

        dialog = app.common.ConfirmDialog(activity)

        // An image with a null or empty url still gives type "text".
        val type = if (!imageFile?.url.isNullOrEmpty()) "image" else "text"
        val path = if (imageFile == null) "" else imageFile.url

        NetworkManager.getInstance().enqueueWithParams(
            activity,
            ApiEndpoint.ITEM_TALK_CHAT_POST,
            Utils.mapOfValues(
                "type", type,
                "text", text,
                "url", path,
                "roomId", roomId,
                "userId", userId
            ),
            ApiCallback()
                .setResponseListener { responseModel -> onChatSent(activity, text, type, responseModel) }
                .setResultListener { resultModel -> onChatError(resultModel, activity) }
        )
    }

    /**
     * The local TalkRoom is not changed here; onStatusUpdated sets the status only after the
     * server accepts it.
     */
    override fun updateRoomStatus(activity: Activity, id: Int, status: String, talkRoom: TalkRoom) {

        NetworkManager.getInstance().enqueueWithParams(
            activity,
            ApiEndpoint.ITEM_TALK_CHAT_STATUS_PUT,
            Utils.mapOfValues("id", id, "status", status),
            ApiCallback()
                .setResponseListener { responseModel -> onStatusUpdated(activity, talkRoom, status, responseModel) }
                .setResultListener { resultModel -> onStatusError(resultModel, activity) }
        )
    }

    /**
     * The roomId argument is passed to loadTalkPage as the room id, with lastTalkId as the
     * cursor. The flag is cleared first, so repeated calls trigger at most one request per loaded
     * page.
     */
    override fun loadMoreIfPending(roomId: Int) {
        if (pendingLoadMore) {
            pendingLoadMore = false
            loadTalkPage(activity, roomId, lastTalkId)
        }
    }

    /**
     * Keeps the Activity for loadMoreIfPending and builds the dialog on the UI thread. A lastId of
     * 0 asks for the first page with only a limit, and any other value adds it as the lastId
     * cursor.
     */
    override fun loadTalkPage(activity: Activity, roomId: Int, lastId: Int) {
        this.activity = activity
        activity.runOnUiThread { createDialog(activity) }

        val pageParams = if (lastId != 0) {
            Utils.mapOfValues("lastId", lastId, "limit", pageSize)
        } else {
            Utils.mapOfValues("limit", pageSize)
        }
        NetworkManager.getInstance().enqueueFull(
            activity,
            ApiEndpoint.ITEM_TALK_ROOM_DETAIL,
            Utils.mapOfStrings("roomId", roomId),
            pageParams,
            ApiCallback()
                .setResponseListener { responseModel -> onDetailLoaded(lastId, activity, responseModel) }
                .setResultListener { resultModel -> logLoadError(resultModel) }
        )
    }

    private fun createDialog(activity: Activity) {
        dialog = app.common.ConfirmDialog(activity)
    }

    /**
     * The lastId of the request is carried through the callback, so this handler can tell a first
     * page (0) from an older page.
     */
    private fun onDetailLoaded(lastId: Int, activity: Activity, responseModel: ResponseModel) {
        if (!responseModel.isError) {
            val data = responseModel.data
            val mapper = ObjectMapper()
            val itemNode = data.get("item")
            val roomNode = data.get("room")
            val rows = data.get("rows")
            // A reply without rows is ignored silently; missing item or room nodes are not checked
            // before they are parsed.
            if (rows != null) {
                try {
                    // Taken before the new rows are added, so it points at the end of the
                    // previously loaded list.
                    lastIndex = if (loadedTalks.size - 1 >= 0) {
                        loadedTalks.size - 1
                    } else {
                        0
                    }
                    val talks = mapper.readValue<MutableList<BookItem>>(
                        rows.toString(),
                        object : TypeReference<MutableList<BookItem>>() { }
                    )
                    val item = mapper.readValue<ItemData>(
                        itemNode.toString(),
                        object : TypeReference<ItemData>() { }
                    )
                    val room = mapper.readValue<TalkRoom>(
                        roomNode.toString(),
                        object : TypeReference<TalkRoom>() { }
                    )
                    val hasMore: Boolean
                    // With pageSize 20, a reply of 20 rows drops its first row, keeps 19, takes
                    // the id of the original second row as the next cursor and appends the 19 rows
                    // to loadedTalks. A reply of 5 rows keeps all 5, leaves the cursor unchanged
                    // and sets no further page.
                    if (talks.isNotEmpty() && talks.size >= pageSize) {
                        talks.removeAt(0)
                        lastTalkId = talks[0].id
                        loadedTalks.addAll(talks)
                        hasMore = true
                    } else {
                        hasMore = false
                    }
                    if (lastId == 0) {
                        displayedTalks.clear()
                    }
                    // Inserting each row at index 0 while walking the page backwards places the
                    // page, in its own order, ahead of the rows already shown. For example,
                    // [a,b,c] added before [d] gives [a,b,c,d].
                    for (talk in talks.asReversed()) {
                        displayedTalks.add(0, talk)
                    }

                    activity.runOnUiThread {
                        // The last argument is the page's last index after any trimming, for
                        // example 18 for a full page of 20.
                        adapterModel.updateTalks(displayedTalks, lastId == 0, talks.size - 1)
                        adapterView.refresh()
                        view.onTalksLoaded(item, room, lastId, lastIndex)
                        // pendingLoadMore is set on the UI thread after the adapter and view are
                        // updated. A loadMoreIfPending call therefore only asks for the next page once
                        // this one is displayed, and only if the page was full.
                        pendingLoadMore = hasMore
                    }
                } catch (e: IOException) {
                    // Parse failures are only printed, so the list and the paging state stay as
                    // they were before this reply.
                    e.printStackTrace()
                }
            }
        } else {
            Log.e("ERROR", "ItemTalkDetail_get_responseModel_error")
        }
    }

    private fun logLoadError(resultModel: NetworkResult) {
        // Logs the literal text "null" when the failure has no response body.
        val message = if (resultModel.responseModel != null) resultModel.responseModel.message else "null"
        Log.e(
            "ERROR",
            "[" + this.javaClass.name + "] loadItemTalkDetail : " + resultModel.statusCode + ", message: " + message
        )
    }

    private fun onChatSent(activity: Activity, text: String, type: String, responseModel: ResponseModel) {
        if (!responseModel.isError) {
            val data = responseModel.data
            val mapper = ObjectMapper()
            try {
                // The server reply gives the message id. The text, type and current user's id,
                // name and image are then filled in locally before the message is added to the
                // list.
                val talk = mapper.readValue<BookItem>(
                    data.toString(),
                    object : TypeReference<BookItem>() { }
                )
                activity.runOnUiThread {
                    val user = UserSession.getInstance().currentUser
                    talk.update(
                        talk.id, text,
                        user.id,
                        user.name,
                        user.img,
                        type
                    )

                    adapterModel.addTalk(talk)
                    // The view is told to refresh only after the new message is in the adapter
                    // model.
                    view.onRefresh()
                }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun onChatError(resultModel: NetworkResult, activity: Activity) {
        val message = if (resultModel.responseModel != null) resultModel.responseModel.message else "null"
        Log.e(
            "ERROR",
            "[" + this.javaClass.name + "] ItemTalkDetailPost : " + resultModel.statusCode + ", message: " + message
        )
        val responseModel = resultModel.responseModel
        // Only replies that carry an errorCode get a dialog; other failures are just logged.
        if (responseModel != null && responseModel.data != null && responseModel.data.has("errorCode")) {
            val errorCode = responseModel.data["errorCode"].asText("")
            activity.runOnUiThread {
                if (errorCode == "blocked-user") {
                    val period = responseModel.data["errorData"]["period"].asText()
                    // The date part before "T" is split on "-". Its first field is compared with
                    // "9999" to choose the permanent-restriction text; otherwise the date, with
                    // dots in place of dashes, is put into the restriction message.
                    val dates = period.split("T".toRegex()).toTypedArray()
                    val date = dates[0].split("-".toRegex()).toTypedArray()[0]
                    if (date == "9999") {
                        val noReport = Utils.getStringById(activity, R.string.blocked_user_restrict_permanent)
                        dialog.showWithReadMore("", noReport, false)
                    } else {
                        val dateString = String.format(
                            Utils.getStringById(activity, R.string.blocked_user_restrict),
                            dates[0].replace("-", ".")
                        )
                        dialog.showWithReadMore("", dateString, false)
                    }

                    dialog.setOnReadMoreClickListener(
                        object : app.common.ConfirmDialog.ReadMoreClickListener {
                            override fun onClick() {
                                // Falls back to an empty string when there is no current user, so
                                // the extra is always a Serializable.
                                val currentIdentifier: Serializable = UserSession.getInstance().currentUser?.id ?: ""
                                val intent = Intent(activity, UIReportDetail::class.java)
                                intent.putExtra("id", currentIdentifier)
                                intent.putExtra("type", "NO_RST_USER")
                                activity.startActivity(intent)
                            }
                        })
                } else if (errorCode == "none-exists-comments") {
                    // The server's own message text is shown for this error code, instead of the
                    // generic retry text.
                    val message = resultModel.responseModel.message
                    dialog.showMessage("", message, false)
                } else {
                    val title = Utils.getStringById(activity, R.string.error_retry_title)
                    val message = Utils.getStringById(activity, R.string.error_retry_message)
                    dialog.showMessage(title, message, false)
                }
            }
        }
    }

    private fun onRoomCreated(activity: Activity, responseModel: ResponseModel) {
        if (!responseModel.isError) {
            // Both tasks are posted in order, so the view gets the room id before the keyboard is
            // hidden.
            val roomID = JsonHelper.getInt(responseModel.data, "roomId")
            try {
                activity.runOnUiThread { openRoom(roomID) }
                activity.runOnUiThread { onRoomReady(activity) }
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun openRoom(roomID: Int) {
        view.onRoomCreated(roomID)
    }

    private fun onRoomReady(activity: Activity) {
        Utils.hideActivityKeyboard(activity)
    }

    private fun onRoomError(resultModel: NetworkResult, activity: Activity) {
        val message = if (resultModel.responseModel != null) resultModel.responseModel.message else "null"
        Log.e(
            "ERROR",
            "[" + this.javaClass.name + "] ItemTalkRoomPost : " + resultModel.statusCode + ", message: " + message
        )
        val responseModel = resultModel.responseModel
        // Failures without an errorCode in the reply are only logged and not shown to the user.
        if (responseModel != null && responseModel.data != null && responseModel.data.has("errorCode")) {
            val errorCode = responseModel.data["errorCode"].asText("")
            activity.runOnUiThread {
                if (errorCode == "illegal-status") {
                    // For "illegal-status" the server message is used as a string resource name,
                    // not shown as text.
                    activity.runOnUiThread { showToast(activity, message) }
                } else {
                    val title = Utils.getStringById(activity, R.string.error_retry_title)
                    val message = Utils.getStringById(activity, R.string.error_retry_message)

                    // createTalkRoom never creates a dialog, so one is made here before it is
                    // shown.
                    createDialog(activity)
                    dialog.showMessage(title, message, false)
                }
            }
        }
    }

    private fun showToast(activity: Activity, message: String) {
        Toast.makeText(
            activity,
            Utils.getStringByName(activity, message),
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun onStatusUpdated(
        activity: Activity,
        talkRoom: TalkRoom,
        status: String,
        responseModel: ResponseModel
    ) {
        if (!responseModel.isError) {
            activity.runOnUiThread {
                // The status is applied on the UI thread, just before the view gets the changed
                // room.
                talkRoom.setStatus(status)
                view.onRoomStatusChanged(talkRoom)
            }
        }
    }

    private fun onStatusError(resultModel: NetworkResult, activity: Activity) {
        // Logs the status code and the server message, or "null" when the failure has no response
        // body.
        val message = if (resultModel.responseModel != null) resultModel.responseModel.message else "null"
        Log.e(
            "ERROR",
            "[" + this.javaClass.name + "] item_talk_detail_put_type_status : " + resultModel.statusCode + ", message: " + message
        )
        val responseModel = resultModel.responseModel
        if (responseModel != null && responseModel.data != null && responseModel.data.has("errorCode")) {
            val errorCode = responseModel.data["errorCode"].asText("")
            activity.runOnUiThread {

            }
        }
    }
}
