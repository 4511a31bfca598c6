package app.auth;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

/**
 * A host that stores lifecycle callbacks by key and can start activities that return a result.
 */
public interface LifecycleHost {
    /**
     * 為目前宿主附加一個生命週期回呼物件。
     *
     * @param key 生命週期回呼物件的唯一識別碼。
     * @param callback 需要附加的生命週期回呼物件。
     */
    void addCallback(String key, LifecycleCallback callback);

    /**
     * 從目前宿主取得生命週期回呼物件。
     *
     * @param key 生命週期回呼物件的唯一識別碼。
     * @param clazz 生命週期回呼物件的類別執行個體。
     * @param <T> 繼承 {@link LifecycleCallback} 的生命週期回呼物件。
     *
     * @return 繼承 {@link LifecycleCallback} 的生命週期回呼物件。
     */
    <T extends LifecycleCallback> T getCallback(String key, Class<T> clazz);

    /**
     * 取得目前宿主 {@link Activity} 物件。
     *
     * @return 目前宿主 {@link Activity} 物件。
     */
    Activity getHostActivity();

    /**
     * 目前宿主啟動一個等待回覆結果的意圖。
     *
     * @param intent 要啟動的  {@link Intent} 物件。
     * @param requestCode 請求代碼。
     */
    void startActivityForResult(Intent intent, int requestCode);
}
