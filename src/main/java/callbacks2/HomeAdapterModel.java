/*
 * Declares a callback with one method per home-screen section list; the raffle method also carries
 * a boolean flag passed along with its list.
 */
package callbacks2;

import java.util.List;

import app.model2.Brand;
import app.model2.CollectibleItem;
import app.model2.Content;
import app.model2.News;
import app.model2.RaffleEntry;
import app.model2.TalkItem;

public interface HomeAdapterModel {
    void onRafflesLoaded(List<RaffleEntry> list, boolean show);
    void onArticlesLoaded(List<Content> list);
    void onNewsLoaded(List<News> list);
    void onTalksLoaded(List<TalkItem> list);
    void onCollectiblesLoaded(List<CollectibleItem> list);
    void onBrandsLoaded(List<Brand> list);
}
