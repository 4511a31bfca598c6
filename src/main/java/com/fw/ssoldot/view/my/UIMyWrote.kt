/*
 * Lists the events the current user wrote, fetched page by page and shown through the binding's
 * comment list. loadEvents sends the request. onEventsLoaded trims each page, stores the paging
 * cursor, converts rows to FeedNode, marks the current user's comments as selected and records the
 * newest comment time in the session's version registry, then passes the items to the list on the
 * main thread. List events come back through handleAction: clicking an article opens its detail
 * screen, while clicking any other node ends this activity with RESULT_OK and leaves a
 * NotificationModel in UserSession for the caller.
 */
package com.fw.ssoldot.view.my

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fw.ssoldot.model.NotificationModel
import com.fw.ssoldot.network.ResponseModel
import com.fw.ssoldot.utils.Utils
import com.fw.ssoldot.view.detail.UINewSyvevioDetail

import app.constants.NodeType
import app.constants.NotificationType
import app.constants.PreferenceKey

import app.databinding.UiMyWroteBinding

import app.api.ApiCallback
import app.api.ApiEndpoint
import app.api.NetworkManager
import app.api.NetworkResult

import app.core.UserSession

import app.common.JsonHelper
import app.common.ThrottledClickListener

import model.FeedNode

import ui.base.BaseKeyboardActivity

import app.analytics.FirebaseTracker

import app.data.ListAction
import app.data.ListEvent

class UIMyWrote : BaseKeyboardActivity() {
    // options
    var hasMoreData = false
    /**
     * Number of rows requested per page; a full page means more may follow, and its last row is
     * dropped before display.
     */
    private val pageSize = 31
    /**
     * Cursor taken from the last displayed row of a full page; it stays unchanged when a page
     * comes back short.
     */
    private var lastTime = ""

    // referred
    private lateinit var binding: UiMyWroteBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        FirebaseTracker.getInstance().logScreenView(this, FirebaseTracker.Screen.SC_MYPAGE_WHATIWROTE)
        binding = UiMyWroteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.icon.setOnClickListener(object : ThrottledClickListener() {
            override fun onThrottledClick(v: View) {
                finish()
            }
        })

        // The first page is requested with an empty cursor and init set to true.
        this@UIMyWrote.loadEvents("", true)
        binding.setComments { action: ListEvent ->
            handleAction(this, action)
        }

        binding.commentList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // findFirstVisibleItemPosition is 0 at the top and -1 for an empty list, so the
                // scroll-top button shows only after the first row has scrolled out of view.
                if ((binding.commentList.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0) {
                    binding.scrollTopButton.visibility = View.VISIBLE
                } else {
                    binding.scrollTopButton.visibility = View.GONE
                }
            }
        })

        binding.executePendingBindings()
    }

    /**
     * The result carries an empty Intent; the caller gets the event through
     * UserSession.notificationModel, which is marked as a MY_WROTE notification with the given id,
     * archived and silent.
     */
    private fun returnWithEvent(id: Int, model: NotificationModel) {
        model.type = NotificationType.MY_WROTE.toString()
        model.id = id
        model.setArchived(true)
        model.setSilent(true)

        // returns.
        UserSession.getInstance().notificationModel = model
        setResult(RESULT_OK, Intent())
        finish()
    }

    private fun loadEvents(since: String, init: Boolean) {
        // Type 0 goes in the first parameter map, and limit plus the lastTime cursor go in the
        // second; init is passed unchanged to onEventsLoaded.
        NetworkManager.getInstance().enqueueFull(
            this,
            ApiEndpoint.USER_HISTORY_EVENT,
            Utils.mapOfStrings("type", 0),
            Utils.mapOfValues("limit", pageSize, "lastTime", since),
            ApiCallback()
                .setResponseListener { responseModel: ResponseModel ->
                    onEventsLoaded(
                        this,
                        init,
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

    companion object {
        private fun onLoadError(activity: UIMyWrote, resultModel: NetworkResult) {
            // Logs the server message when a response model exists, or the text "null" otherwise.
            val message = if (resultModel.responseModel != null) resultModel.responseModel!!.message else "null"
            Log.e(
                "ERROR",
                "[ + " + activity.javaClass.name + "] getMyActivitiesEvent : " +
                        resultModel.statusCode + ",  " +
                        message
            )
        }

        private fun onEventsLoaded(activity: UIMyWrote, init: Boolean, responseModel: ResponseModel) {
            // An error response is dropped without any UI change.
            if (!responseModel.isError) {
                val jsonNode = JsonHelper.toList(responseModel.data)
                if (jsonNode.size() == 0) {
                    activity.runOnUiThread { showEmptyView(activity) }
                } else {
                    // update paging.
                    if (jsonNode.size() >= activity.pageSize) {
                        activity.hasMoreData = true
                        // The cursor is read from the last element still present after remove is
                        // called.
                        jsonNode.remove(jsonNode.size() - 1)

                        val idx = jsonNode.size() - 1
                        activity.lastTime = jsonNode[idx].get("lastTime").asText()
                    } else activity.hasMoreData = false

                    val items = mutableListOf<FeedNode>()
                    for (item in jsonNode) items.add(FeedNode(item))

                    // remembers the first comment's timestamp.
                    if (items.size > 0 && items[0].comments.size > 0) {
                        val keyModel = UserSession.getInstance().versionRegistry.getEntry(PreferenceKey.LAST_EVENT_COMMENT)
                        if (keyModel != null) items[0].comments[0].modifiedDate.ifPresent { keyModel.setUpdatedAt(it) }
                    }

                    // checks for selections.
                    for (item in items) {
                        for (comment in item.comments) {
                            // A comment is selected when its userKey is the current user's node
                            // id.
                            comment.setSelected(UserSession.getInstance().isCurrentUserNodeId(comment.userKey))
                        }
                    }

                    // update items.
                    activity.runOnUiThread { showList(activity) }
                    // showList and the item update are posted separately, in that order, to the
                    // main thread.
                    activity.updateItems(items, init)
                }
            }
        }

        private fun handleAction(activity: UIMyWrote, action: ListEvent) {
            val params = action.extras
            when (action.payload) {
                ListAction.CLICK -> {
                    // A click without id or type is ignored; otherwise scroll=true is written into
                    // the event's extras map.
                    if (!params.containsKey("id") || !params.containsKey("type")) return
                    params["scroll"] = true

                    if (params["type"] === NodeType.article) {
                        // The id is Base64-decoded, its "EventNode:" prefix is removed and the
                        // rest is parsed, so a decoded "EventNode:42" gives 42; a non-numeric rest
                        // throws NumberFormatException.
                        val id = Utils.decodeBase64(params["id"].toString()).replace("EventNode:", "").toInt()

                        val intent = Intent(activity, UINewSyvevioDetail::class.java)
                        intent.putExtra("id", id)
                        intent.putExtra("type", "ssolticles")
                        activity.startActivity(intent)
                    } else {
                        val model = NotificationModel()

                        val id = Utils.decodeBase64(params["id"].toString()).replace("EventNode:", "").toInt()
                        activity.returnWithEvent(id, model)
                    }
                }

                ListAction.SCROLL -> {
                    // A scroll event without count or lastPosition returns early.
                    if (!params.containsKey("count") || !params.containsKey("lastPosition")) return

                    val count = params["count"] as Int
                    var lastPosition = params["lastPosition"] as Int
                }

                // A reload starts again from the first page with an empty cursor.
                ListAction.RELOAD -> activity.loadEvents("", true)
                else -> {}
            }
        }

        private fun showList(activity: UIMyWrote) {
            activity.binding.listLayout.visibility = View.VISIBLE
            activity.binding.footerLayout.visibility = View.GONE
        }

        private fun showEmptyView(activity: UIMyWrote) {
            activity.binding.listLayout.visibility = View.GONE
            activity.binding.footerLayout.visibility = View.VISIBLE
        }

        /**
         * init goes to addComments unchanged; setLoading gets true here, because onEventsLoaded
         * only calls this with a non-empty list.
         */
        private fun applyItems(activity: UIMyWrote, items: List<FeedNode>, init: Boolean) {
            activity.binding.commentList.addComments(items, init)
            activity.binding.setLoading(items.isNotEmpty())
        }
    }

    private fun updateItems(items: List<FeedNode>, init: Boolean) {
        runOnUiThread { applyItems(this, items, init) }
    }
}
