/*
 * Keeps the child under the Actionbar and, during vertical nested scrolls, slides its
 * profile_layout up until only the label and the bottom padding remain. Bounds come from
 * initLabelMetrics, which runs while labelHeight is still zero, and profileLayout is looked up
 * again on each dependency change.
 */
package com.fw.ssoldot.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.Actionbar;

public class MypageBehavior extends ViewOffsetBehavior {

    private ConstraintLayout profileLayout;
    /**
     * minOffset is the lowest Y profile_layout may reach; it is negative once measured.
     */
    private float labelHeight = 0, minOffset = 0;
    private Context context;

    public MypageBehavior(Context context, AttributeSet attrs) {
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

        profileLayout = child.findViewById(R.id.profile_layout);
        if(labelHeight == 0) {
            initLabelMetrics(profileLayout);
        }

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

        if(profileLayout == null || labelHeight == 0) {
            profileLayout = child.findViewById(R.id.profile_layout);
            initLabelMetrics(profileLayout);
        }
        // The target must be a RecyclerView, because its scroll offset and top padding gate the
        // reverse slide.
        RecyclerView recyclerView = (RecyclerView) target;

        float offset = profileLayout.getY() - dyConsumed;
        // Example with minOffset -240: a layout at -200 given dyConsumed 60 would reach -260 and
        // is clamped to -240.
        if (dyConsumed > 0) {
            profileLayout.setY(Math.max(minOffset, offset));
        } else if (dyConsumed < 0 && recyclerView.computeVerticalScrollOffset() < recyclerView.getPaddingTop() - labelHeight) {
            profileLayout.setY(Math.min(0, offset));
        }
    }

    private void initLabelMetrics(ConstraintLayout profileLayout) {
        labelHeight = profileLayout.findViewById(R.id.label).getHeight();
        // Example: a 300px layout with a 40px label and 20px bottom padding gives 40 + 20 - 300 =
        // -240.
        minOffset = labelHeight + profileLayout.getPaddingBottom() - profileLayout.getHeight();
    }
}
