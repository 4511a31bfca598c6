/*
 * Shows the signed-in user's own comment history as a paged list with pull-to-refresh. Each
 * request sends a limit and a lastTime cursor. The response handler trims the page, updates
 * lastTime and needsReload, turns records into FeedNode items, marks the user's own comments and
 * posts them to the list on the UI thread. loadPendingPage reads that shared state and requests
 * the next page only after a full page. Taps open a detail screen, while reload actions and
 * refresh start over from an empty cursor.
 */
package app.myitem

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.analytics.FirebaseTracker
import app.api.ApiCallback
import app.api.ApiEndpoint
import app.api.NetworkManager
import app.api.NetworkResult
import app.common.JsonHelper
import app.constants.NodeType
import app.constants.PreferenceKey
import app.core.UserSession
import app.data.ListAction
import app.data.ListEvent
import app.databinding.CommentListBinding
import com.fw.ssoldot.R
import com.fw.ssoldot.network.ResponseModel
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.detail.UINewSyvevioDetail
import com.fw.ssoldot.view.news.NewsDetailActivity
import model.FeedNode
import java.lang.ref.WeakReference

class MyWroteFragment: Fragment() {

    companion object {
        fun newInstance(): MyWroteFragment {
            return MyWroteFragment().also {
                it.arguments = Bundle()
            }
        }
    }

    private lateinit var binding: CommentListBinding
    /**
     * This is one more than the rows shown per page: a reply of 31 records shows 30, and the extra
     * record only signals that more exist.
     */
    private val pageSize = 31
    /**
     * This is the cursor for the next page, taken from the last shown record. It changes only on a
     * full page, and fresh loads pass an empty string instead of it.
     */
    private var lastTime: String = ""
    /**
     * Every non-empty response sets this flag, and it ends up true only when that page was full.
     */
    private var needsReload = false


    private fun loadHistory(cursorTime: String, isNewLoad: Boolean) {
        val fragment = this@MyWroteFragment
        NetworkManager.getInstance().enqueueFull(
            requireContext(),
            ApiEndpoint.USER_HISTORY_EVENT,
            Utils.mapOfStrings("type", 0),
            Utils.mapOfValues("limit", pageSize, "lastTime", cursorTime),
            ApiCallback()
                .setResponseListener { response ->
                    handleHistoryResponse(fragment, isNewLoad, response)
                }
                .setResultListener { errorResult ->
                    handleHistoryError(fragment, errorResult)
                }
        )
    }

    private fun handleHistoryResponse(
        fragment: MyWroteFragment,
        isNewLoad: Boolean,
        response: ResponseModel
    ) {
        // Error responses stop here without posting anything, so the list, cursor and needsReload
        // all keep their current values.
        if (response.isError) {
            return
        }

        val recordList = JsonHelper.toList(response.getData())
        // An empty reply posts null with the same isNewLoad flag, and needsReload is not touched
        // on this path.
        if (recordList.size() == 0) {
            fragment.postItems(null, isNewLoad)
            return
        }

        // A full page means more records remain: the extra record is dropped and the new tail becomes the cursor
        if (recordList.size() >= fragment.pageSize) {
            fragment.setNeedsReload(true)
            // For example, 31 records arrive, index 30 is removed, and index 29 (the 30th record)
            // supplies the new lastTime.
            recordList.remove(recordList.size() - 1)

            val tailRecord = recordList[recordList.size() - 1]
            val formatValue = tailRecord.get("lastTime")
            fragment.lastTime = formatValue.asText()
        } else {
            fragment.setNeedsReload(false)
        }

        val events = recordList.map { record ->
            FeedNode(record)
        }

        // Only the first event's first comment updates the stored LAST_EVENT_COMMENT time, taken
        // from the comment's modified time.
        if (events.isNotEmpty()) {
            val firstEvent = events[0]
            if (firstEvent.comments.isNotEmpty()) {
                val comment = firstEvent.comments[0]
                val preferenceNode = UserSession.getInstance()
                    .versionRegistry
                    .getEntry(PreferenceKey.LAST_EVENT_COMMENT)
                comment.modifiedDate.ifPresent { preferenceNode?.setUpdatedAt(it) }
            }
        }

        // Each comment is selected when its userKey belongs to the current user and deselected
        // otherwise, which overwrites any earlier selection state.
        events.forEach { event ->
            event.comments.forEach { comment ->
                val commentUserKey = comment.userKey
                val isMine = UserSession.getInstance().isCurrentUserNodeId(commentUserKey)
                comment.setSelected(isMine)
            }
        }
        fragment.postItems(events, isNewLoad)
    }

    /**
     * Failures are only logged, and the list, cursor and needsReload stay as they were. Without a
     * response model, the literal text null is logged.
     */
    private fun handleHistoryError(fragment: MyWroteFragment, errorResult: NetworkResult) {
        val message = if (errorResult.responseModel != null) {
            errorResult.responseModel.message
        } else {
            "null"
        }

        Log.e(
            "ERROR",
            "[ + " + fragment.javaClass.name + "] getMyActivitiesEvent : " +
                    errorResult.statusCode +
                    ",  " +
                    message
        )
    }

    /**
     * The flag is cleared before the request, so later calls do nothing until a full-page response
     * sets it again. The request appends from the stored cursor.
     */
    fun loadPendingPage() {
        if (needsReload) {
            needsReload = false
            loadHistory(lastTime, false)
        }
    }

    private fun refreshHistory(fragment: MyWroteFragment) {
        // The refresh indicator is turned off as soon as the request is queued, not when its
        // response arrives.
        fragment.loadHistory("", true)
        fragment.binding.refreshLayout.setRefreshing(false)
    }

    private fun handleAction(fragment: MyWroteFragment, event: ListEvent) {
        val data = event.extras
        when (event.payload) {
            ListAction.CLICK -> {
                if (data.containsKey("id") && data.containsKey("type")) {
                    data["scroll"] = true
                    val intentType = data["type"]
                    val articleType = NodeType.article
                    // The id is Base64-decoded, its EventNode: prefix is removed and the rest is
                    // parsed as an Int, so a decoded EventNode:42 becomes 42. A non-numeric
                    // remainder throws NumberFormatException.
                    val decodedId = Utils.decodeBase64(data["id"].toString())
                    val resolvedId = decodedId.replace("EventNode:", "").toInt()
                    // Article items open UINewSyvevioDetail with the ssolticles type and
                    // isComment. Every other type opens NewsDetailActivity with isMoveComment.
                    if (intentType == articleType) {
                        val detailIntent = Intent(fragment.requireContext(), UINewSyvevioDetail::class.java)
                        detailIntent.putExtra("id", resolvedId)
                        detailIntent.putExtra("type", "ssolticles")
                        detailIntent.putExtra("isComment", true)
                        fragment.startActivity(detailIntent)
                    } else {
                        val newsIntent = Intent(fragment.requireContext(), NewsDetailActivity::class.java)
                        newsIntent.putExtra("id", resolvedId)
                        newsIntent.putExtra("isMoveComment", true)
                        fragment.startActivity(newsIntent)
                    }
                }
            }

            ListAction.SCROLL -> {
                if (!data.containsKey("count") || !data.containsKey("lastPosition")) {
                    return
                }
                val count = data["count"] as Int
                val lastPosition = data["lastPosition"] as Int
            }

            ListAction.RELOAD -> {
                // A reload starts again from an empty cursor as a new load, like pull-to-refresh,
                // but it leaves the refresh indicator alone.
                fragment.loadHistory("", true)
            }

            else -> {}
        }
    }

    private fun postItems(values: List<FeedNode>?, isNewLoad: Boolean) {
        val fragment = this@MyWroteFragment
        // The update is posted to the activity's UI thread. If the fragment is detached, activity
        // is null and the items are dropped.
        fragment.activity?.runOnUiThread {
            applyItems(fragment, values, isNewLoad)
        }
    }

    private fun applyItems(
        fragment: MyWroteFragment,
        values: List<FeedNode>?,
        isNewLoad: Boolean
    ) {
        fragment.binding.commentList.addComments(values, isNewLoad)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onCreateView runs earlier in the fragment lifecycle, so the lateinit binding is already
        // set here. The list holds this fragment only through a weak reference.
        binding.commentList.loadMoreListener = WeakReference(this)
        loadHistory("", true)

        val fragment = this@MyWroteFragment
        binding.refreshLayout.setOnRefreshListener {
            refreshHistory(fragment)
        }

        binding.setComments { event ->
            handleAction(fragment, event)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<CommentListBinding>(inflater, R.layout.fragment_my_wrote, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        FirebaseTracker.getInstance().logScreenView(
            activity,
            FirebaseTracker.Screen.SC_MYPAGE_NAVIGATIONBAR_WHATIWROTE
        )
    }

    fun setNeedsReload(newValue: Boolean) {
        needsReload = newValue
    }

}
