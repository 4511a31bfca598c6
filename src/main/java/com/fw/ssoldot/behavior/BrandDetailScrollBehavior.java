/*
 * Shows a LinearLayout only after the AppBarLayout has moved up past a threshold tied to the
 * screen width, and hides it otherwise. The threshold is recomputed on each dependency change from
 * Utils.getScreenWidth and a 26dp margin.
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

public final class BrandDetailScrollBehavior extends CoordinatorLayout.Behavior<LinearLayout> {

    private final Context context;

    public BrandDetailScrollBehavior(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }


    @Override
    public boolean layoutDependsOn(@NotNull CoordinatorLayout parent,
                                   @NotNull LinearLayout child, @NotNull View dependency) {
        return dependency instanceof AppBarLayout;
    }

    @Override
    public boolean onDependentViewChanged(@NotNull CoordinatorLayout parent,
                                          @NotNull LinearLayout child, @NotNull View dependency) {

        // Multiplication happens first: a 1080px width gives 1080*167/375=480, minus
        // 26dp.
        int scrollThreshold = Utils.getScreenWidth() * 167 / 375 - Utils.dpToPx(context, 26);
        // Negated because the app bar's Y falls below zero as it scrolls up: with a threshold of
        // 400, the child shows once Y reaches -400 or less.
        scrollThreshold *= -1;
        if (dependency.getY() <= scrollThreshold) {
            child.setVisibility(View.VISIBLE);
        } else {
            child.setVisibility(View.GONE);
        }
        // False tells CoordinatorLayout that the child's size and position did not change; only
        // its visibility did.
        return false;
    }

}
