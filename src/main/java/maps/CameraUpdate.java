/*
 * Wraps one j8.b_2 delegate that GoogleMap's moveCamera and animateCamera pass on.
 */
package maps;

import b8.h_2;

public final class CameraUpdate {
    private final j8.b_2 delegate;

    CameraUpdate(j8.b_2 object) {
        this.delegate = h_2.j(object);
    }

    public final j8.b_2 getDelegate() {
        return this.delegate;
    }
}
