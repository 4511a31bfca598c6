package adapter;

import java.util.List;

import app.model2.Brand;

/**
 * A brand list whose items its presenter replaces.
 */
public interface ItemListUpdatable {
    /**
     * Replaces all current brand items with the given list.
     */
    void setItems(List<Brand> items);
}
