/*
 * Refreshes the auction item screen when the callback receives true; false leaves it as is.
 */
package com.fw.ssoldot.view.item

internal class BlockUserCallback(
    private val activity: ItemAuctionDetailActivity
) : ((Boolean) -> Unit) {

    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            activity.refreshItem()
        }
    }
}
