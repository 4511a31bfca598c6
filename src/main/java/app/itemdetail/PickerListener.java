package app.itemdetail;

import androidx.fragment.app.FragmentActivity;

/**
 * Reports whether a picker was cancelled or a value was picked.
 */
public interface PickerListener {
    void onCancelled();

    /**
     * lastId is boxed and may be null.
     */
    void onPicked(FragmentActivity activity, Integer lastId);
}
