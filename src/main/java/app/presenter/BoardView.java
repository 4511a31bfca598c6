package app.presenter;

import app.model2.BoardItem;

import java.util.ArrayList;

/**
 * Renders board pages, the empty state and like updates.
 */
public interface BoardView {
    void showBoards(ArrayList<BoardItem> arrayList, boolean z, int i);

    void showEmpty();

    void showLikeUpdated(int i);
}
