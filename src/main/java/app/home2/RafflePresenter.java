/*
 * Actions a raffle screen asks of its presenter: loading raffles, toggling alarms.
 */
package app.home2;

import android.app.Activity;

import app.model2.News;

public interface RafflePresenter {

    void loadRaffles(Activity activity);
    void toggleAlarm(News item);
}
