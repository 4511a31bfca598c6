package app.home2;

import java.util.List;

import app.model2.RaffleEntry;
import app.model2.Brand;
import app.model2.News;
import app.model2.CollectibleItem;
import app.model2.TalkItem;

import model.Banner;

/**
 * Receives each loaded home data set, plus a news item whose alarm was switched.
 */
public interface DataCallback {
    void onItemsLoaded(List<CollectibleItem> items);

    void onNewsLoaded(List<News> news);

    void onRafflesLoaded(List<RaffleEntry> entries, boolean isVisible);

    void onBannersLoaded(List<Banner> banners);

    void onBoardLikeToggled(TalkItem item);

    void onNewsAlarmToggled(News item, String path);

    void onBrandsLoaded(List<Brand> brands);

}
