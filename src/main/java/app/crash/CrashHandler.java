/*
 * Installs a process-wide uncaught-exception handler that saves reportable crashes as report files
 * and then passes each exception on to whichever default handler was installed before it. enable
 * is the entry point: it may first upload cached reports, then installs a single shared instance.
 * Uploading keeps the valid cached reports, sorts them, sends up to five in one request, and
 * clears the valid reports after a successful response.
 */
package app.crash;

import android.util.Log;

import com.facebook.GraphRequest;
import com.facebook.h_2;
import com.facebook.n_2;

import app.report.CrashReportFile;
import app.report.CrashReportManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.json.JSONArray;
import org.json.JSONException;

public class CrashHandler implements Thread.UncaughtExceptionHandler
{
    private static final String TAG = CrashHandler.class.getCanonicalName();

    private boolean killOnCrash;

    private final Thread.UncaughtExceptionHandler defaultHandler;
    private static CrashHandler instance;

    private CrashHandler(Thread.UncaughtExceptionHandler defaultHandler)
    {
        this.defaultHandler = defaultHandler;
        this.killOnCrash = false;
    }

    public static synchronized void enable()
    {
        // Send any cached crash reports first.
        if (h_2.i())
            sendCachedReports();

        // Repeated calls only log a warning and keep the first instance with its captured previous
        // handler; the cached-report upload above still runs on every call.
        if (CrashHandler.instance != null)
        {
            Log.w(CrashHandler.TAG, "Already enabled!");
            return;
        }
        // The previous default handler is captured before replacing it so uncaughtException can
        // chain to it; when none was set it is null and chaining is skipped.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        CrashHandler.instance = new CrashHandler(handler);
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.instance);
    }



    private static void killProcess()
    {
        try {
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(10);
        } catch (Throwable t) {
            // swallow
        }
    }

    /**
     * Files whose isValid check fails are dropped. Sorting follows CrashReportFile.compareTo, so
     * with eight valid reports only the first five in that order go into the JSON array.
     */
    private static void sendCachedReports() {
        File[] crashReports = CrashReportManager.listReportFiles();
        final ArrayList<CrashReportFile> validReports = new ArrayList<>();

        for (File file : crashReports) {
            CrashReportFile report = new CrashReportFile(file);
            if (report.isValid()) {
                validReports.add(report);
            }
        }

        Collections.sort(validReports, new Comparator<CrashReportFile>() {
            @Override
            public int compare(CrashReportFile first, CrashReportFile second) {
                return first.compareTo(second);
            }
        });

        // Upload at most five reports.
        int n = 0;
        JSONArray validReportsData = new JSONArray();
        while (n < validReports.size() && n < 5) {
            validReportsData.put(validReports.get(n));
            n++;
        }

        CrashReportManager.sendReports("crash_reports", validReportsData, new GraphRequest.e_2() {
            @Override
            public void a(n_2 response) {
                try {
                    // Reports are cleared only when the response has no error and its JSON body
                    // has success set to true; a missing success key or a false value leaves them
                    // cached for a later enable call.
                    if (response.g() == null && response.h().getBoolean("success")) {
                        for (int i = 0; validReports.size() > i; i++) {
                            validReports.get(i).clear();
                        }
                    }
                } catch (JSONException je) {
                }
            }
        });
    }

    @Override
    public void uncaughtException(Thread t, Throwable e)
    {
        // The report is saved before delegating, since the previous handler may end the process;
        // exceptions rejected by isReportable are passed on without a saved report.
        if (CrashReportManager.isReportable(e)) {
            new CrashReportFile(e, CrashReportFile.ReportType.CrashReport).save();
        }

        if (this.defaultHandler != null)
            this.defaultHandler.uncaughtException(t, e);
        if (this.killOnCrash)
            CrashHandler.killProcess();
    }
}
