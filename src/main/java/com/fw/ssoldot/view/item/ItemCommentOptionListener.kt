/*
 * Handles taps in a comment's option dialog on the auction item screen. Only position 0 acts, and
 * any other position does nothing. When isOwner is true, it asks for confirmation to delete the
 * comment through ItemDeleteActionListener. Otherwise it opens the report screen for the comment.
 */
package com.fw.ssoldot.view.item

import com.fw.ssoldot.R
import com.fw.ssoldot.utils.Utils
import app.model2.Comment
import app.ui.limited.CommentViewBinder
import dialogs.OptionDialog

internal class ItemCommentOptionListener(
    private val isOwner: Boolean,
    private val optionDialog: OptionDialog,
    private val activity: ItemAuctionDetailActivity,
    private val comment: Comment
) : OptionDialog.OptionClickListener {

    override fun onOptionClicked(position: Int) {
        when (position) {
            0 ->
                if (isOwner) {
                    // The option dialog closes before the shared confirm dialog opens. The report
                    // branch leaves the option dialog open.
                    optionDialog.dismiss()
                    activity.dialog.showConfirmWithCancel(
                        "",
                        Utils.getStringById(activity, R.string.item_delete),
                        Utils.getStringById(activity, R.string.dialog_confirm),
                        Utils.getStringById(activity, R.string.dialog_cancel),
                        true
                    )
                    // The OK listener is attached after the dialog is shown, so pressing OK on
                    // this confirmation deletes this comment through the presenter.
                    activity.dialog.setOkClickListener(
                        ItemDeleteActionListener(activity, comment)
                    )
                } else {
                    CommentViewBinder.openReport(
                        activity,
                        comment.id,
                        comment.user.id,
                        comment.user.name,
                        "ITEM_COMMENT"
                    )
                }
        }
    }
}
