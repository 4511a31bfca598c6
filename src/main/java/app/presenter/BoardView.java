/*
 * Screen callbacks for a page of boards, an empty result, and a changed like.
 */
package app.presenter;

import app.model2.BoardItem;

import java.util.ArrayList;

public interface BoardView {
    void showBoards(ArrayList<BoardItem> boards, boolean reset, int offset);

    void showEmpty();

    void showLikeUpdated(int boardId);
}
