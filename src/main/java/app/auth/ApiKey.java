package app.auth;

import api.ServiceApi;
import common.ObjectHelper;

/**
 * 能夠辨別 {@link ServiceApi} 物件的指標屬性（物件），而且當物件相等時，一定要確保屬於同一個 {@link ServiceApi} 物件。
 *
 * @param <O> 指定客戶端選項物件 {@link ServiceApi.Options} 物件。
 */
public final class ApiKey<O extends ServiceApi.Options> {
    /**
     * Equality and the cached hash both use api, options and accountName, so these fields must
     * stay unchanged after construction.
     */
    private final ServiceApi<O> api;
    private final O options;
    private final String accountName;
    private final int hash;

    private ApiKey(ServiceApi<O> api, O options, String accountName) {
        this.api = api;
        this.options = options;
        this.accountName = accountName;
        // The hash is computed once here, because every field is final.
        this.hash = ObjectHelper.hashOf(this.api, this.options, this.accountName);
    }

    /**
     * 創建 {@link ApiKey} 的靜態方法。
     *
     * @param api         目標 {@link ServiceApi} 物件
     * @param options     目標 {@link ServiceApi} 的客戶端選項物件。
     * @param accountName 連接遠端服務時所使用的帳戶名稱。
     * @param <O> 指定客戶端選項物件 {@link ServiceApi.Options} 物件。
     * @return 適當的鍵值物件。
     */
    public static <O extends ServiceApi.Options> ApiKey<O> of(ServiceApi<O> api, O options, String accountName) {
        return new ApiKey<>(api, options, accountName);
    }

    /**
     * 取得 {@link #api} 屬性中目標 {@link ServiceApi} 物件的名稱。
     *
     * @return 目標 {@link ServiceApi} 物件的名稱。
     */
    public final String getApiName() {
        return this.api.getName();
    }

    /**
     * Two keys are equal only when api, options and accountName all compare equal through
     * ObjectHelper.
     */
    @Override
    public final boolean equals(Object other) {
        // 先檢查是否為 null
        if (other == null) return false;
        // 是否為同一個物件
        if (other == this) return true;
        // 物件型別不相同
        if (!(other instanceof ApiKey)) return false;

        ApiKey apiKey = (ApiKey) other;
        // 進行完整屬性檢查
        return ObjectHelper.areEqual(this.api, apiKey.api) &&
                ObjectHelper.areEqual(this.options, apiKey.options) &&
                ObjectHelper.areEqual(this.accountName, apiKey.accountName);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
