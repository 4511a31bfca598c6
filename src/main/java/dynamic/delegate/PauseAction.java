/*
 * Queued step, priority 5, that calls onDetach on the loaded delegate; onPause trims it while
 * still queued.
 */
package dynamic.delegate;

final class PauseAction implements PendingAction {
    final LifecycleDelegate lifecycleDelegate;

    PauseAction(LifecycleDelegate delegate) {
        lifecycleDelegate = delegate;
    }

    @Override
    public final int getPriority() {
        return 5;
    }

    @Override
    public final void run(DelegateLifecycle delegateLifecycle) {
        LifecycleDelegate.delegateOf(lifecycleDelegate).onDetach();
    }
}
