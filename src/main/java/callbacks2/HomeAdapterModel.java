package callbacks2;

import java.util.List;

import app.model2.Brand;
import app.model2.CollectibleItem;
import app.model2.Content;
import app.model2.News;
import app.model2.RaffleEntry;
import app.model2.TalkItem;

/**
 * Each home section has its own callback, so the receiver can get sections separately and in any
 * order.
 */
public interface HomeAdapterModel {
    void onPageLoaded(List<RaffleEntry> objects, boolean flag);
    void onItemsLoaded(List<Content> items);
    void onHistoryLoaded(List<News> items);
    void onCategoriesLoaded(List<TalkItem> categories);
    void onUpdatesLoaded(List<CollectibleItem> updates);
    void onFavoritesLoaded(List<Brand> favorites);
}
