/*
 * On confirm, asks the activity's presenter to delete the item by its id, reading the id when OK
 * is pressed.
 */
package com.fw.ssoldot.view.item

import app.common.ConfirmDialog
import app.model2.ItemData

internal class ItemFailDeleteListener(
    private val activity: ItemAuctionDetailActivity,
    private val item: ItemData
) : ConfirmDialog.OkClickListener {

    override fun onClick() {
        activity.presenter.deleteItem(activity, item.id)
    }
}
