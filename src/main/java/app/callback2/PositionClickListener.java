/*
 * Wraps a View click into a ClickCallback call that also carries the position fixed at
 * construction, so one callback can tell rows apart.
 */
package app.callback2;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener{
    public interface ClickCallback{
        void onItemClick(int position, View view);
    }

    final ClickCallback callback;
    final int position;

    public PositionClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        callback.onItemClick(position, view);
    }
}
