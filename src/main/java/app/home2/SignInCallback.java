package app.home2;

import android.app.Activity;

import app.model2.TalkItem;
import app.model2.News;

/**
 * Receives loaded talk info, result messages and activity lifecycle and visibility events for the
 * sign-in flow.
 */
public interface SignInCallback {

    void onInfoLoaded(TalkItem item);

    void onActivityCreated(Activity activity);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);
    void onResultMessage(News item, String path);

    void onActivityStopped(Activity activity);

    void onVisibilityChanged(Activity activity, boolean visible);

    void onActivityDestroyed(Activity activity);
}
