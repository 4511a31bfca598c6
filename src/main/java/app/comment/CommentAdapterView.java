package app.comment;

/**
 * The view side of the news detail list: redraws all rows or one row.
 */
public interface CommentAdapterView {
    void refresh();

    /**
     * Redraws only the row at position, while refresh redraws every row.
     */
    void onItemChanged(int position);
}
