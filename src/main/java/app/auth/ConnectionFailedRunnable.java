/*
 * When run, passes a new ConnectionResult with code 4 to reportFailure on the failure callback
 * that ConnectionClient.getFailureCallback returns for the owner.
 */
package app.auth;

import com.google.android.gms.common.ConnectionResult;

final class ConnectionFailedRunnable implements Runnable {
    final ConnectionClient owner;

    ConnectionFailedRunnable(ConnectionClient owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ConnectionClient.getFailureCallback(this.owner).reportFailure(new ConnectionResult(4));
    }
}
