package app.home2;

import android.app.Activity;

import app.model2.TalkItem;
import app.model2.News;

/**
 * Asks for each home-screen section, and switches a board item's like or a news item's alarm.
 */
public interface SignInCallback {

    void toggleBoardLike(TalkItem item);

    void loadBrands(Activity activity);

    void loadNews(Activity activity);

    void loadUserItems(Activity activity);

    void loadBanners(Activity activity);
    void toggleNewsAlarm(News item, String path);

    void loadBoards(Activity activity);

    void loadRaffles(Activity activity, boolean visible);

    void loadSyvevio(Activity activity);
}
