/*
 * On OK, sends the item-not-match action as a local broadcast carrying the item's type, then
 * closes the dialog and finishes the activity.
 */
package com.fw.ssoldot.view.item

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.common.ConfirmDialog
import app.constants.ItemAction
import app.model2.ItemData

internal class ItemNotMatchDismissListener(
    private val item: ItemData,
    private val activity: ItemAuctionDetailActivity,
    private val dialog: ConfirmDialog
) : ConfirmDialog.OkClickListener {

    override fun onClick() {
        // The action string is the enum constant's name, so receivers must register for exactly
        // that name.
        val intent = Intent(ItemAction.ITEM_NOT_MATCH.name)
        intent.putExtra("type", item.type)
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent)
        dialog.dismiss()
        activity.finish()
    }
}
