/*
 * Turns touches outside a dialog's content area into events the dialog handles as outside touches.
 * The content bounds are rebuilt on each touch from the stored screen offset plus the content
 * view's current position and size, and touches inside them are returned unconsumed.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class OutsideTouchListener implements View.OnTouchListener {
    private final Dialog dialog;
    private final int left;
    private final int top;
    private final int touchSlop;

    public OutsideTouchListener(Dialog dialog, Rect handledScreenRect) {
        this.dialog = dialog;
        this.left = handledScreenRect.left;
        this.top = handledScreenRect.top;
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View dialogView, MotionEvent event) {

        View contentView = dialogView.findViewById(android.R.id.content);

        int outsideAreaLeft = left + contentView.getLeft();
        int outsideAreaRight = outsideAreaLeft + contentView.getWidth();
        int outsideAreaTop = top + contentView.getTop();
        int outsideAreaBottom = outsideAreaTop + contentView.getHeight();

        RectF outsideArea = new RectF(outsideAreaLeft, outsideAreaTop, outsideAreaRight, outsideAreaBottom);
        if (outsideArea.contains(event.getX(), event.getY())) {
            return false;
        }

        MotionEvent cancelEvent = MotionEvent.obtain(event);
        // An UP becomes ACTION_OUTSIDE; other actions keep theirs unless rewritten below.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            cancelEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // Before Android P the event becomes a DOWN one pixel past the slop on both axes, so a
        // slop of 24 gives (-25, -25), which lies outside the window bounds.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            cancelEvent.setAction(MotionEvent.ACTION_DOWN);
            cancelEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
        }

        dialogView.performClick();
        return dialog.onTouchEvent(cancelEvent);
    }

}
