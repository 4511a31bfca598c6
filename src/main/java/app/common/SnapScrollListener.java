/*
 * Tracks which adapter position a SnapHelper currently snaps to in a RecyclerView and reports
 * changes to a listener. In snapMode 0 the position is recomputed on every scroll callback. In
 * snapMode 1 it is recomputed when scrolling comes to rest, and also on scroll callbacks while no
 * position is known yet. The stored position starts at -1, meaning none found. The first position
 * found is reported only when reportAll is true; later changes are reported either way.
 */
package app.common;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

public final class SnapScrollListener extends RecyclerView.OnScrollListener {

    public static final Companion companion = new Companion();

    private final SnapHelper snapHelper;
    private final int snapMode;
    private final boolean reportAll;
    private final SnapPositionListener listener;
    private int position;

    public interface SnapPositionListener {
        void onSnapPositionChanged(int position);
    }

    public SnapScrollListener(SnapHelper snapHelper, int snapMode, boolean reportAll, SnapPositionListener snapPositionListener) {
        this.snapHelper = snapHelper;
        this.snapMode = snapMode;
        this.reportAll = reportAll;
        this.listener = snapPositionListener;
        this.position = -1;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (this.snapMode == 1 && newState == RecyclerView.SCROLL_STATE_IDLE) {
            updatePosition(findSnapPosition(recyclerView));
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Mode 1 still updates here while no position is known, so an initial position is found
        // without waiting for an idle state.
        if (this.snapMode == 0 || !hasSnapPosition()) {
            updatePosition(findSnapPosition(recyclerView));
        }
    }

    /**
     * Returns -1 when there is no layout manager or when the snap helper finds no snap view.
     */
    private final int findSnapPosition(RecyclerView recyclerView) {
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager == null) {
            return -1;
        }
        View snapView = this.snapHelper.findSnapView(layoutManager);
        if (snapView == null) {
            return -1;
        }
        return layoutManager.getPosition(snapView);
    }

    private final boolean hasSnapPosition() {
        return this.position != -1;
    }

    // The first position is reported only when reportAll is set; later changes always are.
    private final void updatePosition(int newPosition) {
        if (this.position != newPosition) {
            if (this.reportAll && !hasSnapPosition()) {
                this.listener.onSnapPositionChanged(newPosition);
            } else if (hasSnapPosition()) {
                this.listener.onSnapPositionChanged(newPosition);
            }
            // The new position is stored even when it isn't reported, so a first unreported
            // position still counts as known.
            this.position = newPosition;
        }
    }

    public static final class Companion {
        private Companion() {
        }
    }
}
