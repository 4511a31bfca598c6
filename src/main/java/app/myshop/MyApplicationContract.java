package app.myshop;

import androidx.fragment.app.FragmentActivity;

import app.model2.Shop;

/**
 * Operations the apply list screen asks of its presenter.
 */
public interface MyApplicationContract {
    void postApplication(FragmentActivity activity, Shop myApplication);
    /**
     * position is the index handed to removeItem when a single apply is deleted; it may be null.
     */
    void deleteApplication(FragmentActivity activity, Shop myApplication, boolean isSingleApply, Integer position);
    /**
     * A null lastId loads the first page and replaces the shown list.
     */
    void loadApplications(FragmentActivity activity, Integer lastId);
    void loadMore();
}
