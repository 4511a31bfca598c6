/*
 * Builds CameraUpdate objects by asking a static v8.a_2 factory for a delegate and wrapping it.
 * initialize has to store the factory before any builder runs; getFactory hands the field to h_2.k
 * with a not-initialized message. Each builder catches RemoteException and rethrows it wrapped in
 * w8.d_2.
 */
package maps;

import android.os.RemoteException;

import b8.h_2;

import com.google.android.gms.maps.model.LatLng;

public final class CameraUpdateFactory {
    private static v8.a_2 factory;

    public static CameraUpdate newLatLng(LatLng latLng) {
        h_2.k(latLng, "latLng must not be null");
        try {
            v8.a_2 delegate = getFactory();
            return new CameraUpdate(delegate.Z(latLng));
        } catch (RemoteException e) {
            throw new w8.d_2(e);
        }
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        h_2.k(latLng, "latLng must not be null");
        try {
            v8.a_2 delegate = getFactory();
            return new CameraUpdate(delegate.l0(latLng, zoom));
        } catch (RemoteException e) {
            throw new w8.d_2(e);
        }
    }

    public static CameraUpdate zoomTo(float zoom) {
        try {
            v8.a_2 delegate = getFactory();
            return new CameraUpdate(delegate.g0(zoom));
        } catch (RemoteException e) {
            throw new w8.d_2(e);
        }
    }

    public static void initialize(v8.a_2 delegate) {
        // A later call replaces the factory stored by an earlier one.
        factory = h_2.j(delegate);
    }

    private static v8.a_2 getFactory() {
        return h_2.k(factory, "CameraUpdateFactory is not initialized");
    }
}
