/*
 * Pending action at priority 5 whose run ignores its argument and calls onResume on the delegate
 * that LifecycleDelegate.delegateOf returns for the wrapped delegate.
 */
package dynamic.delegate;

/**
 * Priority 5: trimmed by onPause when still pending.
 */
final class ResumeAction implements PendingAction {
    final LifecycleDelegate lifecycleDelegate;

    ResumeAction(LifecycleDelegate delegate) {
        lifecycleDelegate = delegate;
    }

    @Override
    public final int getPriority() {
        return 5;
    }

    @Override
    public final void run(DelegateLifecycle delegateLifecycle) {
        LifecycleDelegate.delegateOf(lifecycleDelegate).onResume();
    }
}
