/*
 * Handles the talk-to-seller button. Each click is first logged with the item id, even when the
 * user is not signed in. A user who is not signed in is sent to the sign-in popup. A signed-in
 * user opens the item's talk room only when the activity's isOwner is true, passing the item id
 * and its isNewTalkRoom flag.
 */
package com.fw.ssoldot.view.item

import android.content.Intent
import android.view.View
import app.analytics.FirebaseTracker
import app.common.LinkRouter
import app.common.ThrottledClickListener
import app.core.UserSession
import app.model2.ItemData
import com.fw.ssoldot.view.sign.UINewSignInPopup

internal class TalkToSellerClickListener(
    private val item: ItemData,
    private val activity: ItemAuctionDetailActivity
) : ThrottledClickListener() {

    override fun onThrottledClick(v: View) {
        FirebaseTracker.getInstance().logContentEvent(
            FirebaseTracker.Event.CLK_SELLITEM_DETAIL_TALKTOSELLER,
            item.id.toString() + ""
        )
        if (UserSession.getInstance().getCurrentUser() != null) {
            // Signed-in users for whom isOwner is false get no action beyond the logged event.
            if (activity.isOwner) {
                val isNew = item.isNewTalkRoom
                val intent = Intent(activity, ItemTalkRoomActivity::class.java)
                intent.putExtra("itemId", item.id)
                intent.putExtra("isNew", isNew)
                activity.startActivity(intent)
            }
        } else {
            LinkRouter.getInstance().startActivityOf(activity, UINewSignInPopup())
        }
    }
}
