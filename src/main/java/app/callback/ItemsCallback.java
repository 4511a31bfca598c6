/*
 * Single-method listener notified with a loaded list of Brand objects.
 */
package app.callback;

import java.util.List;

import app.model2.Brand;

public interface ItemsCallback {
    void onItemsLoaded(List<Brand> brands);
}
