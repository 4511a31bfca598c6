package app.home2;

import java.util.List;

import app.model2.RaffleEntry;
import app.model2.Brand;
import app.model2.News;
import app.model2.CollectibleItem;
import app.model2.TalkItem;

import model.Banner;

/**
 * Receives each loaded home data set, plus an error result with its message.
 */
public interface DataCallback {
    void onItemsLoaded(List<CollectibleItem> items);

    void onAccountsLoaded(List<News> accounts);

    void onListUpdated(List<RaffleEntry> entries, boolean isSoldOut);

    void onHistoryLoaded(List<Banner> history);

    void onDetailLoaded(TalkItem details);

    void onError(News result, String message);

    void onSummaryLoaded(List<Brand> summary);

}
