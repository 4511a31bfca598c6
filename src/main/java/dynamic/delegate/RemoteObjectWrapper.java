/*
 * Client-side proxy returned by asInterface when the binder is not a local object.
 */
package dynamic.delegate;

import android.os.IBinder;

import ipc.BaseProxy;

public final class RemoteObjectWrapper extends BaseProxy implements ObjectWrapper {
    RemoteObjectWrapper(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.dynamic.IObjectWrapper");
    }
}
