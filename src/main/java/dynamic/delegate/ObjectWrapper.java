/*
 * Binder interface for a wrapped object, identified by a fixed descriptor string. asInterface
 * returns the local object in the same process and a proxy otherwise.
 */
package dynamic.delegate;

import android.os.IBinder;
import android.os.IInterface;

import ipc.BaseStub;

public interface ObjectWrapper extends IInterface {
    public static abstract class Stub extends BaseStub implements ObjectWrapper {
        public Stub() {
            super("com.google.android.gms.dynamic.IObjectWrapper");
        }

        public static ObjectWrapper asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // The descriptor must match the one in the Stub constructor and in
            // RemoteObjectWrapper.
            IInterface queryLocalInterface = obj.queryLocalInterface("com.google.android.gms.dynamic.IObjectWrapper");
            if (queryLocalInterface instanceof ObjectWrapper) {
                return (ObjectWrapper) queryLocalInterface;
            }
            return new RemoteObjectWrapper(obj);
        }
    }
}
