/*
 * Callbacks a raffle screen implements: showing raffles and removing toggled items.
 */
package app.home2;

import java.util.List;

import app.model2.News;
import app.model2.RaffleEntry;

public interface RaffleView {

    void showRaffles(List<RaffleEntry> items);

    void removeItem(News item);
}
