package app.news;

import java.util.ArrayList;

import app.model2.ContentItem;
import app.model2.ItemCount;
import app.model2.NewsDetail;

/**
 * Callbacks for loading news lists, single items, details, summary counts and the total price, plus
 * empty results.
 */
public interface NewsCallback {
    void setTotalPrice(String totalPrice);

    void onDetailLoaded(long id, NewsDetail newsDetail);

    void onListLoaded(ArrayList<ContentItem> items);

    void onEmpty();

    void onItemLoaded(long id, ContentItem newsDetail);

    void onDetailReady(NewsDetail items);

    void onSummaryReady(ItemCount summary);
}
