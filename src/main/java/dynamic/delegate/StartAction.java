/*
 * Queued step, priority 4, that calls onStart on the delegate; onStop removes it while it is still
 * queued.
 */
package dynamic.delegate;

final class StartAction implements PendingAction {
    final LifecycleDelegate lifecycleDelegate;

    StartAction(LifecycleDelegate delegate) {
        lifecycleDelegate = delegate;
    }

    @Override
    public final int getPriority() {
        return 4;
    }

    @Override
    public final void run(DelegateLifecycle delegateLifecycle) {
        LifecycleDelegate.delegateOf(lifecycleDelegate).onStart();
    }
}
