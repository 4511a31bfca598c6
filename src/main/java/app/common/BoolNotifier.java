/*
 * Holds two flags and reports their conjunction: updateState stores both and then calls the
 * registered listener, if one is set, with true only when both flags are true.
 */
package app.common;

public final class BoolNotifier {
    private Listener listener;
    private boolean enabled;
    private boolean visible;


    public interface Listener {
        void onChanged(boolean active);
    }

    public final void setListener(Listener value) {
        listener = value;
    }







    // Notifies the listener whether both flags are set
    public final void updateState(boolean canScroll, boolean scrolling) {
        enabled = canScroll;
        visible = scrolling;
        boolean current = enabled && visible;
        // Every call notifies, even when the combined value has not changed since the last call.
        Listener callback = listener;
        if (callback != null) {
            callback.onChanged(current);
        }
    }
}
