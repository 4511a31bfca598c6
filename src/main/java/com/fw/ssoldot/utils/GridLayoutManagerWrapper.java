/*
 * A GridLayoutManager whose layout pass catches any exception thrown by the base layout and logs
 * it, instead of letting it crash the RecyclerView; the children may be left partly laid out for
 * that pass.
 */
package com.fw.ssoldot.utils;

import android.content.Context;
import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class GridLayoutManagerWrapper extends GridLayoutManager
{
    public GridLayoutManagerWrapper(Context context, int spanCount)
    {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state)
    {
        try
        {
            super.onLayoutChildren(recycler, state);
        }
        catch (Exception e)
        {
            Log.e("RecyclerView # ", "GridLayoutManagerWrapper " + e.getMessage());
            Log.e("probe", "meet a IOOBE in RecyclerView");
        }
    }
}
