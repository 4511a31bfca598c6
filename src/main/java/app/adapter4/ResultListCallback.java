/*
 * Callback that receives a loaded list of TalkItem objects.
 */
package app.adapter4;

import java.util.List;

import app.model2.TalkItem;

public abstract interface ResultListCallback {
    public abstract void onListLoaded(List<TalkItem> result);
}
