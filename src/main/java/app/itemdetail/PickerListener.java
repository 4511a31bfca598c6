package app.itemdetail;

import androidx.fragment.app.FragmentActivity;

/**
 * Reports whether a picker was cancelled or a value was picked.
 */
public interface PickerListener {
    void onCancelled();

    /**
     * The picked value is boxed and may be null.
     */
    void onPicked(FragmentActivity fragmentManager, Integer num);
}
