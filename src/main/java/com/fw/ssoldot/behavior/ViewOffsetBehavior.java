/*
 * Base behavior whose layout step lets CoordinatorLayout place the child normally, then passes it
 * to a ViewOffsetHelper and applies any stored pending offset once.
 */
package com.fw.ssoldot.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import view.ViewOffsetHelper;

public class ViewOffsetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
    private ViewOffsetHelper viewOffsetHelper;
    private int pendingOffset = 0;

    /**
     * Package-private, so only behaviors in this package can extend it.
     */
    ViewOffsetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        if (viewOffsetHelper == null) {
            // The helper is created for the first child laid out and kept for later layouts.
            viewOffsetHelper = new ViewOffsetHelper(child);
        }
        viewOffsetHelper.onLayout();

        if (pendingOffset != 0) {
            viewOffsetHelper.setOffset(pendingOffset);
            pendingOffset = 0;
        }
        // True tells CoordinatorLayout that this behavior has laid out the child.
        return true;
    }
}
