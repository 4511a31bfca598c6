/*
 * Receives a shop flow's events: a start signal, loaded item and size lists, refresh, a time value
 * for an index, and an order result with a success flag.
 */
package app.callback3;

import app.model2.ZenmeLix;
import app.model2.OnlineShop;

import java.util.ArrayList;

public interface ShopDataListener {
    void onStart();
    
    void onItemsLoaded(ArrayList<ZenmeLix> zenmeLixDatas);
    
    void onRefresh();
    
    void onTimeUpdated(int flashedSizeIndex, Long leftTime);
    
    void onResult(int orderId, String result, boolean success);

    void onSizesLoaded(ArrayList<OnlineShop> datas);
}
