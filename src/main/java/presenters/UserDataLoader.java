/*
 * Declares requests to load the user's profile and history count for an Activity.
 */
package presenters;

import android.app.Activity;

public interface UserDataLoader {
    void loadProfile(Activity activity);

    void loadHistoryCount(Activity activity);
}
