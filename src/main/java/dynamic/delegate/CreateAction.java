/*
 * Queued step that replays onCreate with its bundle once the delegate exists; priority 1.
 */
package dynamic.delegate;

import android.os.Bundle;

final class CreateAction implements PendingAction {
    final LifecycleDelegate lifecycleDelegate;
    final Bundle bundle;

    CreateAction(LifecycleDelegate delegate, Bundle bundle) {
        lifecycleDelegate = delegate;
        this.bundle = bundle;
    }

    @Override
    public final int getPriority() {
        return 1;
    }

    @Override
    public final void run(DelegateLifecycle delegateLifecycle) {
        LifecycleDelegate.delegateOf(lifecycleDelegate).onCreate(bundle);
    }
}
