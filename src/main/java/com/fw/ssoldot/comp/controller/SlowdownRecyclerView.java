/*
 * Makes smoothScrollBy(dx, dy) use its own interpolator. That interpolator works out to a straight
 * line, so the scroll moves at constant speed.
 */
package com.fw.ssoldot.comp.controller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.recyclerview.widget.RecyclerView;

public class SlowdownRecyclerView extends RecyclerView {
    private Interpolator interpolator;

    public SlowdownRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void createInterpolator() {
        interpolator = input -> easeOut(input);
    }

    private void init() {
        createInterpolator();
    }

    private static float easeOut(float input) {
        final double power = 1.0f;
        double x = Math.abs(input - 1.0f);
        // With power 1 this is 1 - |t - 1|, which equals t for t from 0 to 1; for example, t =
        // 0.25 gives 0.25.
        return (float)(1.0f - Math.pow(x, power));
    }

    @Override
    public void smoothScrollBy(int dx, int dy) {
        super.smoothScrollBy(dx, dy, interpolator);
    }
}
