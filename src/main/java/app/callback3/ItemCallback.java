/*
 * Receives loaded item lists, refresh requests and a time value for a list position.
 */
package app.callback3;

import app.model2.ZenmeLix;

import java.util.ArrayList;

public interface ItemCallback {
    void onItemsLoaded(ArrayList<ZenmeLix> datas);
    
    void onRefresh();
    
    void onTimeUpdated(int position, Long time);
}
