package app.listener;

/**
 * The view side of a feed adapter: redraws the rows after the model has been replaced.
 */
public interface FeedListener {
    /**
     * Redraws the rows from whatever the model holds at the time of the call.
     */
    void notifyChanged();
}
