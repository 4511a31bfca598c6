/*
 * Keeps a brand detail container directly below the Actionbar and accepts vertical nested scrolls.
 * It looks up moved_layout and fragment_tab inside the child and records the tab's top padding and
 * the moved layout's height through initOffsets. Those measurements are taken on dependency
 * changes, and again whenever a nested scroll finds a view missing or the padding still zero.
 */
package com.fw.ssoldot.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.FragmentTab;

public class BrandDetailBehavior extends ViewOffsetBehavior {

    private Context context;

    private ConstraintLayout movedLayout;

    private FragmentTab fragmentTab;

    /**
     * Zero means "not measured yet", so a fragment_tab with zero top padding is measured again on
     * every dependency change and nested scroll.
     */
    private float paddingTop = 0, layoutHeight = 0;

    public BrandDetailBehavior(Context context, AttributeSet attrs) {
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

        // The views are looked up again on every dependency change, while measurement repeats only
        // until paddingTop becomes non-zero.
        movedLayout = child.findViewById(R.id.moved_layout);
        fragmentTab = child.findViewById(R.id.fragment_tab);

        if(paddingTop == 0) {
            initOffsets(movedLayout, fragmentTab);
        }

        // Translation plus height is the Actionbar's bottom edge, so the child follows the bar as
        // it moves.
        float offset = dependency.getTranslationY() + dependency.getHeight();
        child.setY(offset);

        return true;
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                               @NonNull View child, @NonNull View target,
                               int dxConsumed, int dyConsumed,
                               int dxUnconsumed, int dyUnconsumed,
                               int type, int[] consumed) {

        // Covers nested scrolls that arrive before a dependency change has found the views, or
        // while they are still unmeasured.
        if(movedLayout == null || fragmentTab == null || paddingTop == 0) {

            movedLayout = child.findViewById(R.id.moved_layout);
            fragmentTab = child.findViewById(R.id.fragment_tab);
            initOffsets(movedLayout, fragmentTab);
        }
    }


    private void initOffsets(ConstraintLayout movedLayout, FragmentTab fragmentTab) {
        paddingTop = fragmentTab.getPaddingTop();
        layoutHeight = movedLayout.getHeight();
    }

}
