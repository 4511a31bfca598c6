package presenter;

import android.app.Activity;

/**
 * Loads what the search start screen shows before anything is typed.
 */
public interface SearchPresenter {
    /**
     * The activity's UI thread is where the results are drawn.
     */
    void load(Activity activity);
}
