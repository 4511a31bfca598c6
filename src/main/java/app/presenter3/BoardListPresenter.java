/*
 * Operations a board screen calls to load and page boards, load followed brands and like or unlike
 * a board.
 */
package app.presenter3;

import android.app.Activity;

import app.model2.TalkItem;

public interface BoardListPresenter {
    void likeBoard(TalkItem item, int position);

    void loadMoreBoards();

    void loadFollows(Activity activity, int offset);

    void loadBoards(Activity activity, int offset);

}
