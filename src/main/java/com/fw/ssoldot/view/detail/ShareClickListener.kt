/*
 * On a throttled click, shares the content's share URL from the detail screen, tagged with the
 * fixed event name share_event.
 */
package com.fw.ssoldot.view.detail

import android.view.View
import app.common.ThrottledClickListener
import app.model2.Content
import com.fw.ssoldot.utils.Utils

internal class ShareClickListener(
    private val content: Content,
    private val detail: UINewSyvevioDetail
) : ThrottledClickListener() {

    override fun onThrottledClick(v: View) {
        Utils.shareText(detail, content.shareUrl, "share_event")
    }
}
