/*
 * Handles the bid button on the auction item screen. A signed-in user loads the auction's bid list
 * through the activity's presenter. Anyone not signed in is sent to the sign-in popup.
 */
package com.fw.ssoldot.view.item

import android.view.View
import app.common.LinkRouter
import app.common.ThrottledClickListener
import app.core.UserSession
import app.model2.ItemData
import com.fw.ssoldot.view.sign.UINewSignInPopup

internal class BidButtonClickListener(
    private val item: ItemData,
    private val activity: ItemAuctionDetailActivity
) : ThrottledClickListener() {

    override fun onThrottledClick(v: View) {
        if (UserSession.getInstance().getCurrentUser() != null) {
            // The list loads only for an open-bid auction, so a signed-in click on an item with no
            // auction or a closed bid does nothing.
            if (item.auction != null && item.auction!!.isOpenBid) {
                activity.presenter.loadAuctionBidList(activity, item.auction!!.id)
            }
        } else {
            LinkRouter.getInstance().startActivityOf(activity, UINewSignInPopup())
        }
    }
}
