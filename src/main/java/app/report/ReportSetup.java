/*
 * Registers listeners for the crash report and error report types with ReportSdk, and each
 * listener turns on its handler when the SDK answers true. Registration is skipped entirely when
 * h_2.i() returns false, and a false answer leaves the handler as it is.
 */
package app.report;

import com.facebook.h_2;

import app.crash.CrashHandler;
import app.error.ErrorReporter;
import app.sdk.ReportSdk;

public class ReportSetup {

    public static void registerReportListeners() {
        if (!h_2.i()) {
            return;
        }
        ReportSdk.register(ReportSdk.ReportType.CrashReport, new ReportSdk.ResultListener() {
            @Override
            public void onResult(boolean enable) {
                if (enable) {
                    CrashHandler.enable();
                }
            }
        });
        ReportSdk.register(ReportSdk.ReportType.ErrorReport, new ReportSdk.ResultListener() {
            @Override
            public void onResult(boolean enable) {
                if (enable) {
                    ErrorReporter.enable();
                }
            }
        });
    }
}
