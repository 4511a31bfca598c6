/*
 * Wraps a CompoundButton check change into a CheckedCallback call that also carries the position
 * fixed at construction, so one callback can serve many rows and still tell which row changed.
 */
package app.callback2;

import android.widget.CompoundButton;

public final class CompoundCheckListener implements CompoundButton.OnCheckedChangeListener {

    public interface CheckedCallback {
        void onItemChecked(int position, CompoundButton view, boolean isChecked);
    }

    final CheckedCallback callback;
    final int position;

    public CompoundCheckListener(CheckedCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        callback.onItemChecked(position, buttonView, isChecked);
    }
}
