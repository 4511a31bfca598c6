/*
 * Keeps a RecyclerView from intercepting a drag whose main direction its layout manager cannot
 * scroll, so such drags stay with the child views. It also lets a touch made during scrolling end
 * that scroll. A scroll listener added in the constructor keeps scrolling true whenever the state
 * is not idle. ACTION_DOWN records the start point, and each ACTION_MOVE compares the distance
 * travelled on each axis from it.
 */
package com.fw.ssoldot.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public final class OrientationAwareRecyclerView extends RecyclerView
{
    /**
     * Written only by the scroll listener and read on ACTION_DOWN.
     */
    private boolean scrolling;
    /**
     * Start point of the current gesture, set on ACTION_DOWN and measured against on each move.
     */
    private float downX;
    private float downY;

    public OrientationAwareRecyclerView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public OrientationAwareRecyclerView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        addOnScrollListener(new OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
                scrolling = (newState != SCROLL_STATE_IDLE);
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e)
    {
        RecyclerView.LayoutManager layoutManager = getLayoutManager();
        if (layoutManager == null)
        {
            // Without a layout manager the default interception applies unchanged.
            return super.onInterceptTouchEvent(e);
        }
        // Stays true for every action except MOVE, so down, up and cancel events always reach the
        // default interception.
        boolean canScroll = true;
        int action = e.getActionMasked();

        switch (action)
        {
            case MotionEvent.ACTION_DOWN:
                downX = e.getX();
                downY = e.getY();
                if (scrolling)
                {
                    // Pretend to stop the scroll the same way a normal scroll would.
                    MotionEvent cancelEvent = MotionEvent.obtain(e);
                    cancelEvent.setAction(MotionEvent.ACTION_UP);
                    return super.onInterceptTouchEvent(cancelEvent);
                }
                break;

            case MotionEvent.ACTION_MOVE:
                final float x = e.getX();
                final float y = e.getY();

                final float dx = Math.abs(x - downX);
                final float dy = Math.abs(y - downY);
                // For example, dx 30 and dy 10 make the drag horizontal, so canScrollHorizontally
                // decides; equal distances also count as horizontal.
                boolean vertical = dy > dx;
                canScroll = vertical ? layoutManager.canScrollVertically() : layoutManager.canScrollHorizontally();
                break;
            default:
                break;
        }
        //스크롤 불가능시
        return canScroll ? super.onInterceptTouchEvent(e) : false;
    }
}
