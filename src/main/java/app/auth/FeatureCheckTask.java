/*
 * Abstract x_2 task that passes durationUnit straight to its superclass and leaves subclasses to
 * report, for a given m_2 client, whether it is supported and which Feature array it needs.
 */
package app.auth;

import com.google.android.gms.common.Feature;

public abstract class FeatureCheckTask extends com.google.android.gms.common.api.internal.x_2 {
    public FeatureCheckTask(int durationUnit) {
        super(durationUnit);
    }

    /**
     * 回報指定的客戶端是否滿足此任務需要的特性。
     *
     * @param connectionClient 客戶端物件。
     * @return 如果已滿足，則為 true，否則為 false。
     */
    public abstract boolean isSupported(com.google.android.gms.common.api.internal.m_2<?> connectionClient);

    /**
     * 取得此任務需要的特性陣列。
     *
     * @return 需要的特性陣列。
     */
    public abstract Feature[] getRequiredFeatures(com.google.android.gms.common.api.internal.m_2<?> connectionClient);
}
