/*
 * Queued step that forwards an onInflate call, with the activity, attributes bundle and saved
 * state it captured, to the loaded delegate. Its priority 0 is the lowest, so trimming the queue
 * removes it last.
 */
package dynamic.delegate;

import android.app.Activity;
import android.os.Bundle;

final class ActivityResumeAction implements PendingAction {
    final Activity activity;
    final Bundle bundle;
    final LifecycleDelegate lifecycleDelegate;
    final Bundle savedState;

    ActivityResumeAction(LifecycleDelegate delegate, Activity activity, Bundle bundle, Bundle savedState) {
        lifecycleDelegate = delegate;
        this.activity = activity;
        this.bundle = bundle;
        this.savedState = savedState;
    }

    @Override
    public final int getPriority() {
        return 0;
    }

    @Override
    public final void run(DelegateLifecycle delegateLifecycle) {
        // Reads the delegate through its owner; each call site shown passes that same object as
        // the argument.
        LifecycleDelegate.delegateOf(lifecycleDelegate).onInflate(activity, bundle, savedState);
    }
}
