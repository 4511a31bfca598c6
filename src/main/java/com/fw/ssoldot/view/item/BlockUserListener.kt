/*
 * On confirm-dialog OK, passes the seller's user id to SearchHistory.checkBlockUser with a
 * BlockUserCallback, so a true result refreshes the item screen.
 */
package com.fw.ssoldot.view.item

import app.common.ConfirmDialog
import app.common.SearchHistory
import app.model2.ItemData

internal class BlockUserListener(
    private val activity: ItemAuctionDetailActivity,
    private val item: ItemData
) : ConfirmDialog.OkClickListener {

    override fun onClick() {
        SearchHistory.checkBlockUser(activity, item.user.id, BlockUserCallback(activity))
    }
}
