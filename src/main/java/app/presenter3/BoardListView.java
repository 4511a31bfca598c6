/*
 * Callbacks through which the board presenter shows loaded boards and like updates.
 */
package app.presenter3;

import java.util.List;

import app.model2.TalkItem;

public interface BoardListView {


    void showBoards(List<TalkItem> boards);

    void updateBoard(TalkItem item, int position);
}
