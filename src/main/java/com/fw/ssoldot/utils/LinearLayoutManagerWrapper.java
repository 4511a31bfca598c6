/*
 * A LinearLayoutManager whose layout pass catches an IndexOutOfBoundsException from the base
 * layout and logs it, instead of letting it crash the RecyclerView.
 */
package com.fw.ssoldot.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class LinearLayoutManagerWrapper extends LinearLayoutManager
{
    public LinearLayoutManagerWrapper(Context context, int orientation, boolean reverseLayout)
    {
        super(context, orientation, reverseLayout);
    }

    public LinearLayoutManagerWrapper(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state)
    {
        try
        {
            super.onLayoutChildren(recycler, state);
        }
        catch(IndexOutOfBoundsException e)
        {
            // Only IndexOutOfBoundsException is caught here; any other exception from the base
            // layout still propagates.
            Log.e("probe", "meet a IOOBE in RecyclerView");
        }
    }
}
