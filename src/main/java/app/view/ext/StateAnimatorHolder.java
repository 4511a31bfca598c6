package app.view.ext;

import app.animation.StateListAnimator;

/**
 * Interface to indicate that a view can have a custom state list animation.
 */
public interface StateAnimatorHolder {
    /**
     * Returns the current state list animator
     *
     * @return the view's state list animator
     */
    StateListAnimator getStateAnimator();
}
