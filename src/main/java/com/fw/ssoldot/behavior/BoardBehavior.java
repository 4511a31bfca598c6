/*
 * Keeps a board detail container directly under the Actionbar and, during vertical nested scrolls,
 * slides its inner moved_layout up or down. The slide range is measured once: moved_layout's
 * height minus the height of any child tagged "fixed", so that fixed part stays on screen after
 * the rest has slid away. Sliding back down happens only while the list is near its top.
 */
package com.fw.ssoldot.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.Actionbar;

/**
 *  게시판상세
 *  - 화면 스크롤시 div 를 스크롤시킨다
 */
public class BoardBehavior extends CoordinatorLayout.Behavior<ViewGroup> {
    /**
     * How far moved_layout may rise, used as a negative bound; set by computeMaxOffset the first
     * time the layout is found.
     */
    private float maxOffset = 0;
    private LinearLayout movedLayout;
    private Context context;

    public BoardBehavior(Context context, AttributeSet attrs){
        super(context, attrs);
        this.context = context;
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent,
                                   @NonNull ViewGroup child, @NonNull View dependency){
        return dependency instanceof Actionbar;
    }

    @Override
    public boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout,
                                       @NonNull ViewGroup child, @NonNull View directTargetChild,
                                       @NonNull View target, int axes, int type) {

        return axes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, @NonNull ViewGroup child,
                                                   @NonNull View dependency) {

        if (movedLayout == null) {
            movedLayout = child.findViewById(R.id.moved_layout);
            computeMaxOffset(movedLayout);
        }

        // Translation plus height is the Actionbar's bottom edge, so the child's top follows the
        // bar as it moves.
        float offset = dependency.getTranslationY() + dependency.getHeight();
        child.setY(offset);

        return true;
    }

    @Override
    public void onNestedScroll(final CoordinatorLayout coordinatorLayout,
                               final ViewGroup child, final View target,
                               final int dxConsumed, final int dyConsumed,
                               final int dxUnconsumed, final int dyUnconsumed,
                               final int type, final int[] consumed) {

        if(movedLayout == null){
            movedLayout = child.findViewById(R.id.moved_layout);
            computeMaxOffset(movedLayout);
        }
        // The scroll target must be a RecyclerView; any other nested scrolling view fails this
        // cast.
        RecyclerView recyclerView = (RecyclerView) target;

        // Example with maxOffset 150: at Y -100, a consumed scroll of 80 gives -180, which is
        // clamped to -150.
        float offset = movedLayout.getY() - dyConsumed;
        if (dyConsumed > 0) {
            movedLayout.setY(Math.max(-maxOffset, offset));
        } else if (dyConsumed < 0 && recyclerView.computeVerticalScrollOffset() < recyclerView.getPaddingTop() + maxOffset) {
            movedLayout.setY(Math.min(0, offset));
        }
    }

    private void computeMaxOffset(LinearLayout view) {
        View fixedView = view.findViewWithTag("fixed");
        float fixedHeight = fixedView == null ? 0 : fixedView.getMeasuredHeight();
        // Example: a 200px layout with a 50px "fixed" child gives 150; without such a child the
        // whole height may slide away.
        maxOffset = view.getHeight() - fixedHeight;
    }
}
