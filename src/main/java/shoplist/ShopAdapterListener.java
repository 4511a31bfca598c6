package shoplist;

import java.util.ArrayList;

import app.model2.ZenmeLix;

/**
 * The model side of an offline store list: the stores it shows.
 */
public interface ShopAdapterListener {
    /**
     * Replaces the stores shown with the given list.
     */
    void setOfflineShops(ArrayList<ZenmeLix> offlineShops);

    void clearOfflineShops();
}
