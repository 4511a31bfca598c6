package app.auth;

import android.os.Bundle;

/**
 * 在連線建立或中斷時收到通知的回呼介面。
 */
public interface ConnectionCallbacks {

    /**
     * 連線成功時呼叫此方法。
     */
    void onConnected(Bundle bundle);

    /**
     * 連線中斷時呼叫此方法。
     *
     * @param cause 中斷原因的代碼。
     */
    void onConnectionSuspended(int cause);
}
