/*
 * Replays the callback's lifecycle steps up to the owner's current state, reading that state again
 * through LifecycleFragment.getState before each step. When the state is above 0 it calls f with
 * the owner's bundle entry under bundleKey, or with null when the owner has no bundle. After that,
 * j, h, k and g run in that order once the state reaches 2, 3, 4 and 5.
 */
package app.auth;

import com.google.android.gms.common.api.internal.LifecycleCallback;

final class ActivityLifecycleRunnable implements Runnable {
    final String bundleKey;
    final LifecycleCallback callback;
    final LifecycleFragment owner;

    ActivityLifecycleRunnable(LifecycleFragment owner, LifecycleCallback callback, String bundleKey) {
        this.owner = owner;
        this.callback = callback;
        this.bundleKey = bundleKey;
    }

    @Override
    public final void run() {
        if (LifecycleFragment.getState(this.owner) > 0) {
            this.callback.f(LifecycleFragment.getBundle(this.owner) != null ?
                    LifecycleFragment.getBundle(this.owner).getBundle(this.bundleKey) : null
            );
        }

        if (LifecycleFragment.getState(this.owner) >= 2) {
            this.callback.j();
        }

        if (LifecycleFragment.getState(this.owner) >= 3) {
            this.callback.h();
        }

        if (LifecycleFragment.getState(this.owner) >= 4) {
            this.callback.k();
        }

        if (LifecycleFragment.getState(this.owner) >= 5) {
            this.callback.g();
        }
    }
}
