package app.referrer;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of the install referrer service.
 */
public interface InstallReferrerService extends IInterface {
    Bundle getInstallReferrer(Bundle bundle) throws RemoteException;
    
    abstract class Stub extends Binder implements InstallReferrerService {
        /**
         * Returns the local implementation if the binder has one, otherwise wraps the binder in a proxy.
         *
         * @param binder The binder of the connected service
         * @return InstallReferrerService for the binder, or null if the binder is null
         */
        public static InstallReferrerService asInterface(final IBinder binder) {
            if (binder == null) {
                return null;
            }
            
            // This descriptor must match the token written in getInstallReferrer. A local object
            // is returned only when this process hosts the service.
            final IInterface iInterface = binder.queryLocalInterface("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
            
            if (iInterface != null && iInterface instanceof InstallReferrerService) {
                return (InstallReferrerService) iInterface;
            }
            
            return new Proxy(binder);
        }
        
        /**
         * Proxy that forwards calls to the remote service across processes.
         * Proxy class implements the {@link InstallReferrerService} interface.
         *
         * @see InstallReferrerService
         */
        private static class Proxy implements InstallReferrerService {
            /**
             * The remote binder the calls are sent to
             */
            private IBinder remote;
            
            /**
             * Constructor of the @{@link Proxy} class
             *
             * @param binder It is the variable to be used for initialising
             */
            Proxy(final IBinder binder) {
                remote = binder;
            }
            
            /**
             * Simply gives the current remote IBinder to the outsiders
             *
             * @return IBinder
             */
            public IBinder asBinder() {
                return remote;
            }
            
            /**
             * Sends the bundle to the remote service and reads the bundle it returns.
             *
             * @param bundle The bundle sent to the service, may be null
             * @return Bundle returned by the service, or null
             */
            public Bundle getInstallReferrer(final Bundle bundle) throws RemoteException {
                final Parcel _data = Parcel.obtain();
                final Parcel _reply = Parcel.obtain();
                Bundle _result;
                try {
                    _data.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
                    if (bundle != null) {
                        // A leading int flags whether a bundle follows: 1 followed by the bundle,
                        // or 0 for null. The reply uses the same layout.
                        _data.writeInt(1);
                        bundle.writeToParcel(_data, 0);
                    } else {
                        _data.writeInt(0);
                    }
                    // Code 1 is IBinder.FIRST_CALL_TRANSACTION. Flags 0 make the call synchronous,
                    // so this blocks until the reply arrives.
                    remote.transact(1, _data, _reply, 0);
                    // Rethrows any exception the service wrote into the reply before the result is
                    // read.
                    _reply.readException();
                    // A nonzero flag means a bundle follows; zero means the result is null.
                    if ((_reply.readInt()) != 0) {
                        _result = Bundle.CREATOR.createFromParcel(_reply);
                    } else {
                        _result = null;
                    }
                } finally {
                    // Both parcels go back to the pool even when transact or reading throws.
                    _reply.recycle();
                    _data.recycle();
                }
                return _result;
            }
        }
    }
}
