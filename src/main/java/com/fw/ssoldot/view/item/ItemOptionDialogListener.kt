/*
 * Dispatches taps in the auction item screen's option dialog, with one menu for owners and another
 * for everyone else. Owners can share the item, change a failed auction to a normal item or delete
 * the item, and use a third slot that applies only to failed auctions. Others can share, report
 * the item or block its seller. Each confirm path shows the activity's shared dialog first and
 * then attaches the OK listener that carries out the action. The option dialog is dismissed after
 * the tap in each case.
 */
package com.fw.ssoldot.view.item

import android.util.Log
import com.fw.ssoldot.R
import com.fw.ssoldot.utils.Utils
import app.analytics.FirebaseTracker
import app.constants.ItemSaleStatus
import app.model2.ItemData
import app.ui.limited.CommentViewBinder
import dialogs.OptionDialog

internal class ItemOptionDialogListener(
    private val isOwner: Boolean,
    private val activity: ItemAuctionDetailActivity,
    private val item: ItemData,
    private val optionDialog: OptionDialog
) : OptionDialog.OptionClickListener {

    override fun onOptionClicked(position: Int) {
        if (isOwner) {
            when (position) {
                0 -> Utils.shareText(activity, item.shareUrl, "share_item")

                // Owner position 1 has two outcomes. A FAIL_AUCTION item gets the type-change
                // dialog. An item with no auction, or with any other status, gets a delete
                // confirmation instead.
                1 -> if (item.auction != null &&
                    item.auction!!.status == ItemSaleStatus.FAIL_AUCTION.name
                ) {
                    activity.dialog.showItemDialog(
                        Utils.getStringById(activity, R.string.item_auction_item_type_change_title),
                        Utils.getStringById(
                            activity,
                            R.string.item_auction_item_type_change_content
                        ),
                        Utils.getStringById(activity, R.string.item_auction_item_type_change_ok_text),
                        Utils.getStringById(activity, R.string.cancel),
                        true,
                        false
                    )

                    activity.dialog.setOkClickListener(
                        ChangeItemTypeListener(activity, item)
                    )
                } else {
                    // The delete click is logged with the item id, as a string, for its content id
                    // before the confirmation appears.
                    FirebaseTracker.getInstance().logContentEvent(
                        FirebaseTracker.Event.CLK_MYITEM_DETAIL_DELETE,
                        item.id.toString() + ""
                    )
                    activity.dialog.showConfirmWithCancel(
                        "",
                        Utils.getStringById(activity, R.string.item_delete),
                        Utils.getStringById(activity, R.string.dialog_confirm),
                        Utils.getStringById(activity, R.string.dialog_cancel),
                        true
                    )
                    activity.dialog.setOkClickListener(
                        ItemFailDeleteListener(activity, item)
                    )
                }

                // Owner position 2 acts only for a FAIL_AUCTION item. For a null auction or any
                // other status, the tap only closes the option dialog.
                2 -> if (item.auction != null) {
                    if (item.auction!!.status == ItemSaleStatus.FAIL_AUCTION.name) {
                        FirebaseTracker.getInstance().logContentEvent(
                            FirebaseTracker.Event.CLK_MYITEM_DETAIL_DELETE,
                            item.id.toString() + ""
                        )
                        activity.dialog.showConfirmWithCancel(
                            "",
                            Utils.getStringById(activity, R.string.item_delete),
                            Utils.getStringById(activity, R.string.dialog_confirm),
                            Utils.getStringById(activity, R.string.dialog_cancel),
                            true
                        )
                        // This confirmation shows the delete text and attaches ItemRelistListener,
                        // which makes the same presenter deleteItem call as
                        // ItemFailDeleteListener.
                        activity.dialog.setOkClickListener(
                            ItemRelistListener(activity, item)
                        )
                    }
                }
                else -> Log.e("ERROR", "ItemDetail item dialog error")
            }
        } else when (position) {
            0 -> Utils.shareText(activity, item.shareUrl, "share_item")
            // Non-owners report the item as a whole, passing the seller's id and name under the
            // ITEM type.
            1 -> CommentViewBinder.openReport(
                activity,
                item.id,
                item.user.id,
                item.user.name,
                "ITEM"
            )
            2 -> {
                activity.dialog.showConfirmWithCancel(
                    Utils.getStringById(activity, R.string.user_block_add_title),
                    Utils.getStringById(activity, R.string.user_block_add_content),
                    Utils.getStringById(activity, R.string.ok),
                    Utils.getStringById(activity, R.string.cancel),
                    true
                )
                // Confirming runs BlockUserListener, which checks the seller block and refreshes
                // the screen when the result is true.
                activity.dialog.setOkClickListener(
                    BlockUserListener(activity, item)
                )
            }
            else -> Log.e("ERROR", "ItemAuctionDetailActivity option dialog error")
        }
        // This runs after every branch, including the logged-error and no-op positions.
        optionDialog.dismiss()
    }
}
