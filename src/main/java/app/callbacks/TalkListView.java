package app.callbacks;

/**
 * Redraws a talk message list after its presenter changed the messages behind it.
 */
public interface TalkListView {
    /**
     * Redraws every row after the messages changed.
     */
    void refresh();
}
