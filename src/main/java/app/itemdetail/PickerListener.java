package app.itemdetail;

import androidx.fragment.app.FragmentActivity;

/**
 * Loads the user's items; loadMoreIfPending requests the next page when one is pending.
 */
public interface PickerListener {
    void loadMoreIfPending();

    /**
     * lastId is boxed and may be null.
     */
    void loadItems(FragmentActivity activity, Integer lastId);
}
