package callbacks;

/**
 * Redraws a comment list after its presenter changed the comments behind it.
 */
public interface CommentListView {
    /**
     * Called once the comments have changed, to redraw the list.
     */
    void refresh();
}
