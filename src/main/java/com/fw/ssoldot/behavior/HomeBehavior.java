/*
 * Swaps the app bar for a compact LinearLayout once the AppBarLayout has scrolled up far enough,
 * and records that state in SearchHistory. The child and the app bar are always made visible
 * opposite to each other.
 */
package com.fw.ssoldot.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.fw.ssoldot.utils.Utils;
import com.google.android.material.appbar.AppBarLayout;

import org.jetbrains.annotations.NotNull;

import app.common.SearchHistory;

public final class HomeBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

    private final Context context;

    private int scrollThreshold;

    public HomeBehavior(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Computed once per behavior, with integer division first: a 1080px width gives 1080/3*2 =
        // 720, minus 50dp.
        this.scrollThreshold = Utils.getScreenWidth() / 3 * 2 - Utils.dpToPx(context, 50);
    }

    @Override
    public boolean layoutDependsOn(@NotNull CoordinatorLayout parent,
                                   @NotNull LinearLayout child, @NotNull View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NotNull CoordinatorLayout parent,
                                          @NotNull LinearLayout child, @NotNull View dependency) {

        // The app bar's Y turns negative as it scrolls up, so the check uses the negated
        // threshold.
        if (dependency.getY() <= scrollThreshold * - 1) {
            SearchHistory.INSTANCE.setActive(true);
            child.setVisibility(View.VISIBLE);
            dependency.setVisibility(View.INVISIBLE);
        } else {
            SearchHistory.INSTANCE.setActive(false);
            child.setVisibility(View.GONE);
            dependency.setVisibility(View.VISIBLE);
        }
        // Only visibility changes, so CoordinatorLayout is told the child was not moved.
        return false;
    }

}
