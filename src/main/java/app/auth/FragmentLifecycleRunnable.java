/*
 * Brings the callback through the lifecycle steps the owner has already reached, reading the state
 * again through LifecycleActivity.getState before each step. When the state is above 0 it calls f
 * with the bundle stored under bundleKey, or with null when the owner has no bundle. After that,
 * j, h, k and g run in that order as the state reaches 2, 3, 4 and 5.
 */
package app.auth;

import com.google.android.gms.common.api.internal.LifecycleCallback;

final class FragmentLifecycleRunnable implements Runnable {
    final String bundleKey;
    final LifecycleCallback callback;
    final LifecycleActivity owner;

    FragmentLifecycleRunnable(LifecycleActivity owner, LifecycleCallback callback, String bundleKey) {
        this.owner = owner;
        this.callback = callback;
        this.bundleKey = bundleKey;
    }

    @Override
    public final void run() {
        if (LifecycleActivity.getState(this.owner) > 0) {
            this.callback.f(LifecycleActivity.getBundle(this.owner) != null ?
                    LifecycleActivity.getBundle(this.owner).getBundle(this.bundleKey) : null
            );
        }

        if (LifecycleActivity.getState(this.owner) >= 2) {
            this.callback.j();
        }

        if (LifecycleActivity.getState(this.owner) >= 3) {
            this.callback.h();
        }

        if (LifecycleActivity.getState(this.owner) >= 4) {
            this.callback.k();
        }

        if (LifecycleActivity.getState(this.owner) >= 5) {
            this.callback.g();
        }
    }
}
