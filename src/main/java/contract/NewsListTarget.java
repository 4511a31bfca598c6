package contract;

import app.model2.News;

/**
 * A news list whose rows are updated in place, each found by the news id.
 */
public interface NewsListTarget {
    /**
     * Each row is found by its news id, not by list position.
     */
    void updateCommentCount(long newsId, int commentCount);

    void updateLikeStateAt(long newsId, int alarmCount, boolean isMyAlarm);

    void refreshItem(long newsId, News item);
}
