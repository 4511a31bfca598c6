/*
 * Stores visibility, selection and enabled flags and reports changes to at most one listener of
 * each kind.
 */
package app.common;

import kotlin.jvm.internal.Intrinsics;

public final class StateNotifier {

    private boolean visible;
    private boolean selected;
    private boolean enabled;
    private CombinedListener combinedListener;
    private EnabledListener enabledListener;

    /**
     * Rejects null, so the listener can be replaced but not cleared.
     */
    public final void setCombinedListener(CombinedListener combinedListener) {
        Intrinsics.checkNotNullParameter(combinedListener, "listener");
        this.combinedListener = combinedListener;
    }

    /**
     * The listener receives visible AND selected, so (true, false) reports false. It is called on
     * every call, even when nothing changed, and skipped while no listener is set.
     */
    public final void setVisibleAndSelected(boolean visible, boolean selected) {
        this.visible = visible;
        this.selected = selected;
        boolean newState = visible && selected;

        CombinedListener listener = this.combinedListener;
        if (listener != null) {
            listener.onStateChanged(newState);
        }
    }

    /**
     * Notifies on every call, including repeats of the same value.
     */
    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        EnabledListener listener = this.enabledListener;
        if (listener != null) {
            listener.onEnabledChanged(enabled);
        }
    }

    /**
     * Rejects null, so this listener can also be replaced but not cleared.
     */
    public final void setEnabledListener(EnabledListener enabledListener) {
        Intrinsics.checkNotNullParameter(enabledListener, "listener");
        this.enabledListener = enabledListener;
    }

    public interface EnabledListener {
        void onEnabledChanged(boolean enabled);
    }

    public interface CombinedListener {
        void onStateChanged(boolean visibleAndSelected);
    }
}
