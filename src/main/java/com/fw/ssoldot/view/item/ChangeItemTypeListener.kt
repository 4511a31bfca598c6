/*
 * On confirm-dialog OK, opens the item writer in change mode for this item, asking to change its
 * type to NORMAL.
 */
package com.fw.ssoldot.view.item

import android.content.Intent
import app.common.ConfirmDialog
import app.model2.ItemData

internal class ChangeItemTypeListener(
    private val activity: ItemAuctionDetailActivity,
    private val item: ItemData
) : ConfirmDialog.OkClickListener {

    override fun onClick() {
        val intent = Intent(activity, UIItemWrite::class.java)
        intent.putExtra("item", item)
        intent.putExtra("writeType", "change")
        intent.putExtra("itemType", item.type)
        intent.putExtra("itemChangeType", "NORMAL")
        // The writer's result comes back to the activity under request code 100.
        activity.startActivityForResult(intent, 100)
    }
}
