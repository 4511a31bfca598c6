/*
 * Forwards map operations to a v8.b_2 delegate given at construction. Each method makes one
 * delegate call and rethrows any RemoteException wrapped in w8.d_2, so callers handle no checked
 * exception. CameraUpdate arguments are unwrapped to their delegates before forwarding, and
 * addMarker wraps the returned marker in w8.c_2.
 */
package maps;

import android.os.RemoteException;

import b8.h_2;

import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

import q8.l_2;

public class GoogleMap {
    private final v8.b_2 delegate;

    public GoogleMap(v8.b_2 delegate) {
        this.delegate = h_2.j(delegate);
    }

    public final w8.c_2 addMarker(MarkerOptions markerOptions) {
        try {
            h_2.k(markerOptions, "MarkerOptions must not be null.");
            l_2 marker = this.delegate.t0(markerOptions);
            // A null marker from the delegate yields null instead of a wrapper.
            if (marker != null) {
                return new w8.c_2(marker);
            }
            return null;
        } catch (RemoteException e) {
            throw new w8.d_2(e);
        }
    }

    public final void animateCamera(CameraUpdate cameraUpdate) {
        try {
            h_2.k(cameraUpdate, "CameraUpdate must not be null.");
            this.delegate.L(cameraUpdate.getDelegate());
        } catch (RemoteException e) {
            throw new w8.d_2(e);
        }
    }

    public final void clear() {
        try {
            this.delegate.clear();
        } catch (RemoteException e) {
            throw new w8.d_2(e);
        }
    }

    public final void moveCamera(CameraUpdate cameraUpdate) {
        try {
            h_2.k(cameraUpdate, "CameraUpdate must not be null.");
            this.delegate.v(cameraUpdate.getDelegate());
        } catch (RemoteException e) {
            throw new w8.d_2(e);
        }
    }

    public final boolean setIndoorEnabled(boolean enabled) {
        try {
            // The delegate's boolean result is returned unchanged.
            return this.delegate.J(enabled);
        } catch (RemoteException e) {
            throw new w8.d_2(e);
        }
    }

    public boolean setMapStyle(MapStyleOptions mapStyleOptions) {
        try {
            // The delegate's boolean result is returned unchanged, as in setIndoorEnabled.
            return this.delegate.f0(mapStyleOptions);
        } catch (RemoteException e) {
            throw new w8.d_2(e);
        }
    }
}
