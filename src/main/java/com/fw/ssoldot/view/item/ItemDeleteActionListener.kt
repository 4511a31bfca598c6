/*
 * On confirm, asks the activity's presenter to delete this comment from the item given by the
 * activity's current itemId.
 */
package com.fw.ssoldot.view.item

import app.common.ConfirmDialog
import app.model2.Comment

internal class ItemDeleteActionListener(
    private val activity: ItemAuctionDetailActivity,
    private val comment: Comment
) : ConfirmDialog.OkClickListener {

    override fun onClick() {
        activity.presenter.deleteComment(activity, activity.itemId, comment)
    }
}
