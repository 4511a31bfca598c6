/*
 * Adds Actionbar styling to CommentEditorBehavior. On each nested scroll the bar is transparent
 * while the target's scroll position is within the top background height and red beyond it, and
 * then the inherited editor visibility logic runs.
 */
package com.fw.ssoldot.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.Actionbar;

import app.model.TabBarConfig;

import java.util.HashMap;
import java.util.Map;

public class SyvevioDetailBehavior extends CommentEditorBehavior {
    private Actionbar actionbar;

    public SyvevioDetailBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Looked up again on every dependency check; if the parent has no actionbar view,
        // onNestedScroll skips the styling.
        actionbar = parent.findViewById(R.id.actionbar);
        return super.layoutDependsOn(parent, child, dependency);
    }

    @Override
    public void onNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, @NonNull int[] consumed) {
        if (actionbar != null) {
            Map<String, Object> newActionbarState = new HashMap<>();

            int heightTopArea = context.getResources().getDimensionPixelSize(R.dimen.syvevioDetail_background_height);
            // Example: with a 300px background height, scrollY 300 still gives transparent and 301
            // gives red.
            boolean actionbarTransparent = target.getScrollY() <= heightTopArea;

            newActionbarState.put("style", actionbarTransparent ?
                    TabBarConfig.Style.TRANSPARENT :
                    TabBarConfig.Style.RED);

            // Only the "style" key is sent, as a map update.
            actionbar.applyMapUpdate(newActionbarState);
        }
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
    }
}
