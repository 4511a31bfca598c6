package com.fw.ssoldot.view.limited;

import androidx.recyclerview.widget.GridLayoutManager;

// The first two positions take the full row width
final class GridSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    GridSpanSizeLookup() {
    }

    @Override
    public int getSpanSize(int position) {
        switch (position) {
            case 0:
            case 1:
                return 2;
            default:
                return 1;
        }
    }
}
