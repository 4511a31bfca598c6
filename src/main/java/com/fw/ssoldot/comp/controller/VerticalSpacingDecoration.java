/*
 * Adds spacing above and below each item in a vertical list, skipping the top of the first item
 * unless includeEdge is set.
 */
package com.fw.ssoldot.comp.controller;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private boolean includeEdge;

    public VerticalSpacingDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With spacing 10 and includeEdge false, item 0 gets top 0 and bottom 10, and later items
        // get 10 and 10, so rows sit 20 apart. A view with position -1 (not placed) also gets no
        // top spacing.
        if (includeEdge || position > 0) {
            outRect.top = spacing;
        }
        outRect.bottom = spacing;
    }
}
