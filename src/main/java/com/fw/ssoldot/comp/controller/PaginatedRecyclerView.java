/*
 * Base list that turns scrolling into ListEvent messages for one listener. SCROLL carries the
 * distance moved and the visible range, SCROLL_STATE is sent when motion settles, and RELOAD is
 * sent when the list is pulled past its edge fast enough. Layout attributes pick the span count
 * and whether an overscroll decorator is used. With the decorator, SCROLL comes from the
 * onScrolled override and settling from the decorator's idle state; without it, both come from an
 * added scroll listener. The layout manager and the items list are built once, in the constructor.
 */
package com.fw.ssoldot.comp.controller;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.ResultCallback;
import com.fw.ssoldot.R;
import app.data.ListAction;
import app.data.ListEvent;

import me.everything.android.ui.overscroll.IOverScrollDecor;
import me.everything.android.ui.overscroll.IOverScrollState;
import me.everything.android.ui.overscroll.IOverScrollStateListener;
import me.everything.android.ui.overscroll.IOverScrollUpdateListener;
import me.everything.android.ui.overscroll.OverScrollDecoratorHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class PaginatedRecyclerView<T> extends RecyclerView 
        implements IOverScrollUpdateListener, IOverScrollStateListener {
    /**
     * The minimum overscroll speed that can trigger a reload; larger views raise the bar to 15% of
     * their size.
     */
    protected final int threshold = 160;

    protected Context context;
    protected LinearLayoutManager layoutManager;
    protected boolean syvevioMode, fixCommentShown, clipEnabled, useScrollHelper;
    private IOverScrollDecor scrollHelper;

    protected List<T> items;
    /**
     * The layout manager and overscroll direction use the value seen at construction, while the
     * scroll reports read it each time.
     */
    protected int orientation = LinearLayoutManager.VERTICAL;
    protected int spanCount = 1;
    protected ResultCallback<ListEvent> listener;

    public PaginatedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This runs in the base constructor, before any subclass field initializers, so an
        // override here sees subclass fields at their defaults.
        initAttributes(attrs);
    }

    protected void setListener(ResultCallback<ListEvent> listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // The guard keeps the two report paths from both firing: without the helper, the listener
        // added in initAttributes reports instead.
        if (useScrollHelper) {
            reportScroll((orientation == LinearLayoutManager.VERTICAL) ? dy : dx);
        }
    }

    private void reportScroll(int d) {
        if (listener == null) {
            return;
        }
        ListEvent e = new ListEvent(ListAction.SCROLL);
        e.putExtra("d", d);
        // GridLayoutManager extends LinearLayoutManager, so these visible-position queries work
        // for any span count. They give RecyclerView.NO_POSITION when nothing is laid out.
        e.putExtra("count", layoutManager.getItemCount());
        e.putExtra("firstPosition", layoutManager.findFirstVisibleItemPosition());
        e.putExtra("lastPosition", layoutManager.findLastVisibleItemPosition());
        listener.onResult(e);
    }

    @Override
    public void onOverScrollUpdate(IOverScrollDecor scroller, int delta, float speed) {
        // The size along the scroll axis, minus only the leading padding.
        int measure = (orientation == LinearLayoutManager.VERTICAL) ? getHeight() - getPaddingTop() :
                getWidth() - getPaddingStart();
        // Pulled far enough past the edge: ask for a reload.
        boolean enabled = !(speed < Math.max(threshold, measure * 0.15));
        // A height of 1200 with no top padding gives 180, so speeds of 180 or more send RELOAD. A
        // height of 800 gives 120, below the floor, so 160 applies.
        if (!(listener == null || enabled == false)) {
            ListEvent e = new ListEvent(ListAction.RELOAD);
            listener.onResult(e);
        }
    }

    @Override
    public void onOverScrollStateChange(IOverScrollDecor scroller, int oldState, int newState) {
        // Only the move back to idle is reported, so each overscroll gesture ends with one
        // SCROLL_STATE.
        if (newState == IOverScrollState.STATE_IDLE && listener != null) {
            reportScrollState();
        }
    }

    private void reportScrollState() {
        if (listener == null) {
            return;
        }
        ListEvent e = new ListEvent(ListAction.SCROLL_STATE);
        e.putExtra("count", layoutManager.getItemCount());
        e.putExtra("firstPosition", layoutManager.findFirstVisibleItemPosition());
        e.putExtra("lastPosition", layoutManager.findLastVisibleItemPosition());
        listener.onResult(e);
    }

    protected void initAttributes(AttributeSet attrs) {
        context = getContext();

        // Without attributes the flags keep their Java defaults, so useScrollHelper stays false
        // and the plain listener is used. With attributes, it defaults to true.
        if (attrs != null) {
            final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ListAttrs);
            try {
                clipEnabled = a.getBoolean(R.styleable.ListAttrs_listClipEnabled, false);
                useScrollHelper = a.getBoolean(R.styleable.ListAttrs_listOverScroll, true);
                spanCount = a.getInteger(R.styleable.ListAttrs_listSpanCount, 1);
            } finally {
                // The finally block releases the TypedArray even if a read throws.
                a.recycle();
            }
        }

        // A GridLayoutManager is used even for a single span; it is stored as LinearLayoutManager,
        // its base class.
        layoutManager = new GridLayoutManager(context, spanCount,
                orientation, false);
        setLayoutManager(layoutManager);
        if (useScrollHelper) {
            // The decorator adds the elastic pull at the list edges and reports back through the
            // two listener methods above.
            scrollHelper = OverScrollDecoratorHelper.setUpOverScroll(this,
                    (orientation == LinearLayoutManager.VERTICAL) ? OverScrollDecoratorHelper.ORIENTATION_VERTICAL : OverScrollDecoratorHelper.ORIENTATION_HORIZONTAL);
            scrollHelper.setOverScrollUpdateListener(this);
            scrollHelper.setOverScrollStateListener(this);
        } else {
            addOnScrollListener(new OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    // Mirrors the decorator's idle report for lists without overscroll.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && listener != null) {
                        reportScrollState();
                    }
                }

                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    reportScroll((orientation == LinearLayoutManager.VERTICAL)
                            ? dy : dx);
                }
            });
        }

        // Starts empty; nothing here fills it.
        items = new ArrayList<>();
    }
}
