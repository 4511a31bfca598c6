package app.presenter;

import androidx.fragment.app.FragmentActivity;

/**
 * Loads board pages and toggles likes on boards.
 */
public interface BoardPresenter2 {
    void loadBoards(FragmentActivity activity, int i, int i2, boolean z);

    void loadMore(int i, int i2, boolean z);

    void toggleLike(int i, boolean z);
}
