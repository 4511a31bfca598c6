package contract;

import java.util.List;

import app.model2.Item;

/**
 * Model side of the brand talk menu bar: the menus and the user's level in the brand.
 */
public interface LevelListView {
    /**
     * The user's level within the brand, beside the menu items.
     */
    void setLevel(int level);

    void setItems(List<Item> items);
}
