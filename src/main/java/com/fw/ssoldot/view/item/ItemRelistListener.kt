/*
 * On confirm, asks the activity's presenter to delete the item by its id.
 */
package com.fw.ssoldot.view.item

import app.common.ConfirmDialog
import app.model2.ItemData

internal class ItemRelistListener(
    private val activity: ItemAuctionDetailActivity,
    private val item: ItemData
) : ConfirmDialog.OkClickListener {

    override fun onClick() {
        activity.presenter.deleteItem(activity, item.id)
    }
}
