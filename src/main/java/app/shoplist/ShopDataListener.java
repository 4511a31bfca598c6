package app.shoplist;

import java.util.ArrayList;

import app.model2.OnlineShop;
import app.model2.ZenmeLix;

/**
 * The model side of the shop list of a news item: the online and offline shops it shows.
 */
public interface ShopDataListener {
    void setOnlineShops(ArrayList<OnlineShop> onlineShops);

    void clearOnlineShops();

    /**
     * Offline shops arrive as ZenmeLix entries, online ones as OnlineShop.
     */
    void setOfflineShops(ArrayList<ZenmeLix> offlineShops);

    void clearOfflineShops();
}
