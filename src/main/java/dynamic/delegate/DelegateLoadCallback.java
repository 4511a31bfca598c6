/*
 * Runs when the delegate finishes loading: it stores the delegate, replays the queued actions,
 * then resets the queue and saved state.
 */
package dynamic.delegate;

import java.util.LinkedList;

final class DelegateLoadCallback implements DelegateCallback {
    final LifecycleDelegate delegate;

    DelegateLoadCallback(LifecycleDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onDelegateLoaded(DelegateLifecycle delegateLifecycle) {
        LifecycleDelegate.setDelegate(delegate, delegateLifecycle);
        // Replays actions in the order they were queued, so creation runs before view creation and
        // start.
        for (PendingAction pendingAction : (LinkedList<PendingAction>) LifecycleDelegate.pendingActionsOf(delegate)) {
            pendingAction.run(LifecycleDelegate.delegateOf(delegate));
        }
        LifecycleDelegate.pendingActionsOf(delegate).clear();
        // The merged saved state is dropped here because the delegate now holds that state itself.
        LifecycleDelegate.clearSavedState(delegate, null);
    }
}
