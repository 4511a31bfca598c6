/*
 * Receives a loaded history count and user profile for display.
 */
package presenters;

import app.model2.HistoryCount;
import app.model2.UserProfile;

public interface UserDataView {
    void showHistoryCount(HistoryCount count);
    void showProfile(UserProfile profile);
}
