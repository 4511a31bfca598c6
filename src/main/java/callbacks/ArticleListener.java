/*
 * Callback for a loaded page of TalkRoom entries, flagged when it is the last page, and for loaded
 * UserInfo.
 */
package callbacks;

import app.model2.TalkRoom;
import app.model2.UserInfo;

import java.util.List;

public interface ArticleListener {
    void onRoomsLoaded(List<TalkRoom> rooms, boolean isLastPage);
    void onUserLoaded(UserInfo userInfo);
}
