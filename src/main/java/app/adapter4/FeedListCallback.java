/*
 * Callback that receives a loaded list of Brand objects.
 */
package app.adapter4;

import java.util.List;

import app.model2.Brand;

public abstract interface FeedListCallback {
    public abstract void onListLoaded(List<Brand> result);
}
