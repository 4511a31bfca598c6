/*
 * Closes the activity's shared confirm dialog when OK is pressed and does nothing else.
 */
package com.fw.ssoldot.view.item

import app.common.ConfirmDialog

internal class DialogDismissListener(
    private val activity: ItemAuctionDetailActivity
) : ConfirmDialog.OkClickListener {

    override fun onClick() {
        activity.dialog.dismiss()
    }
}
