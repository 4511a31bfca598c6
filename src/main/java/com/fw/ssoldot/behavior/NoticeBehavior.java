/*
 * Keeps the child under the Actionbar and, during vertical nested scrolls, slides its pageTitle up
 * by at most its own height and back down to 0. The title height is read again on every dependency
 * change.
 */
package com.fw.ssoldot.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.Actionbar;

public class NoticeBehavior extends ViewOffsetBehavior {

    private float titleOffset = 0;
    private Context context;

    public NoticeBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull View child, @NonNull View directTargetChild,
                                       @NonNull View target, int axes, int type) {
        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent,
                                   @NonNull View child, @NonNull View dependency){
        return dependency instanceof Actionbar;
    }

    @Override
    public boolean onDependentViewChanged(@NonNull CoordinatorLayout parent,
                                   @NonNull View child, @NonNull View dependency) {

        TextView pageTitle = child.findViewById(R.id.pageTitle);
        // The negative title height is the highest position the title may take.
        titleOffset = -pageTitle.getHeight();

        float offset = dependency.getTranslationY() + dependency.getHeight();
        child.setY(offset);

        return true;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                               @NonNull View child, @NonNull View target,
                               int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed,
                               int type, @NonNull int[] consumed) {

        // The title is looked up on each scroll rather than cached.
        TextView pageTitle = child.findViewById(R.id.pageTitle);

        float offset = pageTitle.getY() - dyConsumed;
        // Example with a 60px title at Y 0: dyConsumed 25 moves it to -25, and a further 50 would
        // reach -75, which is clamped to -60.
        if (dyConsumed > 0) {
            pageTitle.setY(Math.max(titleOffset, offset));
        } else {
            pageTitle.setY(Math.min(0, offset));
        }
    }

}
