/*
 * Contract for loading boards page by page by brand and category, and for toggling a board's like.
 */
package app.presenter;

import androidx.fragment.app.FragmentActivity;

public interface BoardPresenter2 {
    void loadBoards(FragmentActivity activity, int brandId, int category, boolean reset);

    void loadMore(int brandId, int category, boolean reset);

    void toggleLike(int boardId, boolean isLiked);
}
