/*
 * Keeps a view shifted vertically by a set offset from its laid-out top. onLayout records the top
 * that layout leaves as the base and reapplies the offset, so it should run after each layout.
 */
package view;

import android.view.View;

import androidx.core.view.ViewCompat;

public class ViewOffsetHelper {

    private final View view;
    private int layoutTop;
    private int offset;

    public ViewOffsetHelper(View view) {
        this.view = view;
    }

    public void onLayout() {
        layoutTop = view.getTop();
        applyOffset();
    }

    public boolean setOffset(int offset) {
        if (this.offset != offset) {
            this.offset = offset;
            applyOffset();
            return true;
        }
        return false;
    }

    private void applyOffset() {
        // Moves by the gap between the wanted and current shift: layoutTop 100, top 110 and offset
        // 25 give a move of 15.
        ViewCompat.offsetTopAndBottom(view, offset - (view.getTop() - layoutTop));
    }
}
