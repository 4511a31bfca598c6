/*
 * A ValueAnimator that keeps its target as a View and runs an optional start callback right before
 * each start.
 */
package app.animation;

import android.animation.ValueAnimator;
import android.view.View;

public class TargetValueAnimator extends ValueAnimator {
    private View target;

    private StartListener startListener;

    public View getTarget() {
        return target;
    }

    public void setStartListener(StartListener startListener) {
        this.startListener = startListener;
    }

    @Override
    public void setTarget(Object target) {
        super.setTarget(target);
        // A target that is not a View throws ClassCastException here, after the superclass has
        // already stored it.
        this.target = ((View) target);
    }

    @Override
    public void start() {
        if (startListener != null) {
            startListener.onStart();
        }
        super.start();
    }
}
