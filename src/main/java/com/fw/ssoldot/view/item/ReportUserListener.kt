/*
 * Handles a confirm dialog's read-more tap by opening the report detail screen with type
 * NO_RST_USER and the signed-in user's id.
 */
package com.fw.ssoldot.view.item

import android.content.Intent
import app.common.ConfirmDialog
import app.core.UserSession
import com.fw.ssoldot.view.report.UIReportDetail
import java.io.Serializable

internal class ReportUserListener(
    private val activity: ItemAuctionDetailActivity
) : ConfirmDialog.ReadMoreClickListener {

    override fun onClick() {
        val user = UserSession.getInstance().getCurrentUser()
        // Empty id when nobody is signed in
        val id: Serializable = if (user != null) user.id else ""
        val intent = Intent(activity, UIReportDetail::class.java)
        // The extra is typed Serializable so it can carry either the user's id or the empty
        // string.
        intent.putExtra("id", id)
        intent.putExtra("type", "NO_RST_USER")
        activity.startActivity(intent)
    }
}
