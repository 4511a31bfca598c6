/*
 * Opens the report screen when the read-more link in the restriction dialog is clicked, passing
 * the signed-in user's id from the owning detail screen and a fixed report type.
 */
package com.fw.ssoldot.view.limited;

import android.content.Intent;

import app.common.ConfirmDialog;

import com.fw.ssoldot.view.report.UIReportDetail;

public final class ReportNavigationListener implements ConfirmDialog.ReadMoreClickListener {
    final UILimitedDetail detail;

    ReportNavigationListener(UILimitedDetail detail) {
        this.detail = detail;
    }

    @Override
    public void onClick() {
        Intent intent = new Intent(detail, UIReportDetail.class);
        intent.putExtra("id", UILimitedDetail.getUserId(detail));
        intent.putExtra("type", "NO_RST_USER");
        detail.startActivity(intent);
    }
}
