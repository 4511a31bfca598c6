/*
 * Declares one callback, onListReceived, which receives a list of RaffleEntry items.
 */
package callbacks2;

import java.util.List;

import app.model2.RaffleEntry;

public interface RaffleAdapterModel {
    void onListReceived(List<RaffleEntry> raffles);
}
