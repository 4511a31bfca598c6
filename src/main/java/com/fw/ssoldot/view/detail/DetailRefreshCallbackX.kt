/*
 * Reloads the detail screen's comments when the callback receives true; false does nothing.
 */
package com.fw.ssoldot.view.detail

internal class DetailRefreshCallbackX(
    private val detail: UINewSyvevioDetail
) : ((Boolean) -> Unit) {

    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            detail.reloadComments()
        }
    }
}
