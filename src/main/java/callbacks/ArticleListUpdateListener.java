/*
 * Callback that receives the current list of Brand entries after an update.
 */
package callbacks;

import app.model2.Brand;

import java.util.ArrayList;

public interface ArticleListUpdateListener {
    void onListUpdated(ArrayList<Brand> brandList);
}
