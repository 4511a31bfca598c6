package app.itemdetail;

import androidx.fragment.app.FragmentActivity;

/**
 * Loads the user's items; onCancelled requests the next page when one is pending.
 */
public interface PickerListener {
    void onCancelled();

    /**
     * lastId is boxed and may be null.
     */
    void loadItems(FragmentActivity activity, Integer lastId);
}
