package app.view.ext;

import carbon.widget.q0_2;

/**
 * Interface for views that keep a list of listeners.
 */
public interface ShapeListenerRegistry {

    /**
     * Adds a listener.
     *
     * @param information the listener to add
     */
    void addShapeListener(q0_2 information);

    /**
     * Removes a listener.
     *
     * @param information the listener to remove
     */
    void removeShapeListener(q0_2 information);
}
