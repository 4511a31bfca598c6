/*
 * Queued view creation, priority 2, that puts the delegate's view inside the container already
 * returned to the caller.
 */
package dynamic.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

final class ViewCreateAction implements PendingAction {
    final LayoutInflater inflater;
    final ViewGroup group;
    final FrameLayout layout;
    final Bundle bundle;
    final LifecycleDelegate lifecycleDelegate;

    ViewCreateAction(LifecycleDelegate delegate, FrameLayout layout, LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        lifecycleDelegate = delegate;
        this.layout = layout;
        this.inflater = inflater;
        this.group = group;
        this.bundle = bundle;
    }

    @Override
    public final int getPriority() {
        return 2;
    }

    @Override
    public final void run(DelegateLifecycle delegateLifecycle) {
        // Clears the container first, so the error view or an earlier view is replaced rather than
        // stacked.
        layout.removeAllViews();
        layout.addView(LifecycleDelegate.delegateOf(lifecycleDelegate).onCreateView(inflater, group, bundle));
    }
}
