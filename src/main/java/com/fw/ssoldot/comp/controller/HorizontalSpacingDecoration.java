/*
 * Puts spacing on both sides of each item in a horizontal list, leaving the first item's left side
 * bare unless includeEdge is set.
 */
package com.fw.ssoldot.comp.controller;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class HorizontalSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private boolean includeEdge;

    public HorizontalSpacingDecoration(int spacing, boolean includeEdge) {
        this.spacing = spacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view,
                               RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // With spacing 8 and includeEdge false, item 0 gets left 0 and right 8, while item 1 gets
        // 8 and 8, so neighbours sit 16 apart.
        if (includeEdge || position > 0) {
            outRect.left = spacing;
        }
        outRect.right = spacing;
    }
}
