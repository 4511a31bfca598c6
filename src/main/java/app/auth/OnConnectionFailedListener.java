package app.auth;

import com.google.android.gms.common.ConnectionResult;

/**
 * 用來提供客戶端發生失敗時的回調介面。
 */
public interface OnConnectionFailedListener {

    /**
     * 在客戶端連線失敗時被呼叫。
     *
     * @param connectionResult 包含連線失敗的資訊。
     */
    public void onConnectionFailed(ConnectionResult connectionResult);

}
