/*
 * Startup screen that, on each resume, logs a screen view, restores the API environment from
 * preferences and asks the server for version info. A successful reply stores the latest version
 * and compares this build's version "1.11.13" with the forced and suggested versions. A forced
 * update blocks with a store-or-exit dialog, a suggested one offers store-or-later, and otherwise
 * the login check runs. After the login check, routeIntent puts any notification or deep-link data
 * into UserSession, opens MainActivity and finishes.
 */
package com.fw.ssoldot.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.BadParcelableException;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.fasterxml.jackson.databind.JsonNode;
import com.fw.ssoldot.R;
import com.fw.ssoldot.model.NotificationModel;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import app.analytics.FirebaseTracker;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.common.AppDialogBuilder;
import app.constants.PreferenceKey;
import app.core.ApiConfig;
import app.core.PrefStore;
import app.core.UserSession;

public class SplashActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseTracker.getInstance().logScreenView(this, FirebaseTracker.Screen.Splash);

        // The environment index defaults to 1 when no COMPILE_MODE is stored, and it is set before
        // requestVersion makes its network call.
        ApiConfig.setEnvironmentIndex(PrefStore.getInstance().getInt(PreferenceKey.COMPILE_MODE, 1));

        // Runs on every resume, so coming back from the store page starts the version check again.
        requestVersion();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    private void requestVersion() {
        // Only the response listener continues the flow; a request that can't reach the server
        // offers the retry dialog (the activity is the request's context).
        NetworkManager.getInstance().enqueueFull(this, ApiEndpoint.VERSION,
                Utils.mapOfStrings("os", "and"),
                null,
                new ApiCallback()
                        .setResponseListener(this::handleVersionResponse)
                        .setResultListener(this::logVersionError));
    }

    /**
     * Logs only the status code of the network result; nothing here moves the startup flow
     * forward.
     */
    private void logVersionError(NetworkResult r) {
        String className = this.getClass().getName();

        Log.e("ERROR", "[" + className + "] loadVersion : " + r.getStatusCode());
    }

    /**
     * An error response ends at the log line, so the user stays on the splash layout.
     */
    private void handleVersionResponse(ResponseModel response) {
        if(!response.isError()) {
            final JsonNode data = response.getData().get("versionInfo");
            // JsonNode.toString() renders a text node as quoted JSON, so the quotes are stripped:
            // "\"2.0.1\"" becomes "2.0.1".
            String lastVersion = data.get("lastUpdate").toString().replace("\"", "");
            String forceVersion = data.get("forceUpdate").toString().replace("\"", "");
            String suggestVersion = data.get("suggestUpdate").toString().replace("\"", "");

            // An empty lastUpdate falls back to this build's own version string before it is
            // stored.
            if(TextUtils.isEmpty(lastVersion)) {
                lastVersion = "1.11.13";
            }

            PrefStore.getInstance().setString(PreferenceKey.LAST_VERSION, lastVersion);
            checkUpdate(forceVersion, suggestVersion);
        } else {
            String className = this.getClass().getName();
            Log.e("[" + className + "]", "api_get_common_version error ");
        }
    }

    /**
     * The force check runs first, so when both versions are ahead of "1.11.13" only the force
     * dialog shows; login is checked only when neither is.
     */
    private void checkUpdate(String forceVersion, String suggestVersion) {
        if (Utils.isVersionLower("1.11.13", forceVersion)) {
            showForceUpdateDialog();
        } else if (Utils.isVersionLower("1.11.13", suggestVersion)) {
            showSuggestUpdateDialog();
        } else {
            checkLogin();
        }
    }

    private void checkLogin() {
        // The Boolean result is ignored; any outcome of the login check leads to routing.
        UserSession.getInstance().checkLoginStatus(this, this::onCheckResult);
    }

    private void onCheckResult(Boolean aBoolean) {
        // MainActivity 로 이동한다
        routeIntent();
    }


    /**
     * Notification data is taken from one of three sources, in order: a parcelled "notification"
     * extra, other extras read into a NotificationModel, or, when the intent has no extras, a VIEW
     * action's URI query. Whatever is found is kept in UserSession, and MainActivity is started in
     * every case.
     */
    private void routeIntent() {
        Intent intent = getIntent();

        if(intent != null && intent.getExtras() != null) {

            Bundle extras = intent.getExtras();

            if (intent.hasExtra("notification")) {

                /* 푸시 알림 처리 */
                try {
                    NotificationModel nm = extras.getParcelable("notification");
                    UserSession.getInstance().setNotificationModel(nm);
                }
                catch (BadParcelableException err) {
                    err.printStackTrace();
                    // A payload that can't be unparcelled is logged to Crashlytics and dropped;
                    // startup still continues to MainActivity.
                    FirebaseCrashlytics.getInstance().log("[3] BadParcelableException " + this.getClass().getName() + ", " + err.getMessage());
                }
            }
            else {
                // notification data passed as plain extras
                NotificationModel nm = new NotificationModel(extras);
                // Only a model with a non-null notification type is stored, so unrelated extras
                // produce no notification.
                if(nm.getNotificationType() != null) {
                    UserSession.getInstance().setNotificationModel(nm);
                }
            }

        }
        else if(Intent.ACTION_VIEW.equals(intent.getAction())){
            Uri data = intent.getData();

            NotificationModel nm = new NotificationModel();
            // type is kept only when both parameters exist: "?type=news&id=12" gives "news", while
            // "?type=news" alone gives "".
            nm.setType(data.getQueryParameter("type") != null && data.getQueryParameter("id") != null ? data.getQueryParameter("type").isEmpty() ? "" : data.getQueryParameter("type") : "");
            // A non-numeric id falls back to 0, like an empty one.
            try {
                // The same presence rule applies: "?type=news&id=12" gives 12, and a missing or
                // empty id gives 0.
                nm.setId(data.getQueryParameter("type") != null && data.getQueryParameter("id") != null ? data.getQueryParameter("id").isEmpty() ? 0 :  Integer.parseInt(data.getQueryParameter("id")) : 0);
            } catch (NumberFormatException e) {
                nm.setId(0);
            }
            UserSession.getInstance().setNotificationModel(nm);
        }
        startActivity(new Intent(this, MainActivity.class));
        // stay_anim is used for both directions; finish() keeps the splash screen off the back
        // stack.
        overridePendingTransition(R.anim.stay_anim, R.anim.stay_anim);
        finish();
    }

    /**
     * Builds the dialog on the UI thread and skips it when the activity is already finishing. One
     * button opens the store and the other calls exitApp; neither one continues to checkLogin.
     */
    public void showForceUpdateDialog() {
        runOnUiThread(new Runnable() {

            private void onStoreClicked(Boolean aBoolean) {
                openStore();
            }

            private void onExitClicked(Boolean aBoolean) {
                exitApp();
            }

            @Override
            public void run() {
                AppDialogBuilder.createDialogWithMessage(SplashActivity.this,
                        Utils.getStringById(SplashActivity.this, R.string.update_title),
                        Utils.getStringById(SplashActivity.this, R.string.update_force_text))
                        .addCancelWithListener(Utils.getStringById(SplashActivity.this, R.string.update_go_store), this::onStoreClicked)
                        .addPositive(Utils.getStringById(SplashActivity.this, R.string.update_force_cancel), this::onExitClicked)
                        .showUnless(isFinishing());
            }
        });
    }

    /**
     * Same as the force dialog except for the neutral button, which resumes the normal path by
     * running the login check.
     */
    public void showSuggestUpdateDialog() {
        runOnUiThread(new Runnable() {

            private void onStoreClicked(Boolean aBoolean) {
                openStore();
            }

            private void onLaterClicked(Boolean aBoolean) {
                checkLogin();
            }

            @Override
            public void run() {
                AppDialogBuilder.createDialogWithMessage(SplashActivity.this,
                        Utils.getStringById(SplashActivity.this, R.string.update_title),
                        Utils.getStringById(SplashActivity.this, R.string.update_suggest_text))
                        .addCancelWithListener(Utils.getStringById(SplashActivity.this, R.string.update_go_store), this::onStoreClicked)
                        .addNeutral(Utils.getStringById(SplashActivity.this, R.string.update_suggest_cancel), this::onLaterClicked)
                        .showUnless(isFinishing());
            }
        });
    }

    /**
     * finishAffinity closes this activity and those below it in the task that share its affinity;
     * the process then exits with code 0.
     */
    private void exitApp() {
        ActivityCompat.finishAffinity(this);
        System.runFinalization();
        System.exit(0);
    }

    private void openStore() {
        String packageName = getApplicationContext().getPackageName();

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException ignored) {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

}
