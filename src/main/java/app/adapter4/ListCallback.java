/*
 * Callback that receives a loaded list of CollectibleItem objects.
 */
package app.adapter4;

import java.util.List;

import app.model2.CollectibleItem;

public abstract interface ListCallback {
    public abstract void onListLoaded(List<CollectibleItem> result);
}
