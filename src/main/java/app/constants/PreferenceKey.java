/*
 * Maps each preference constant to a public key string, which often differs from the constant
 * name; PUSH_TOKEN, for example, uses "notification_token".
 */
package app.constants;

public enum PreferenceKey {
    USER_BLOCK_LIST("userBlockList"),
    SEARCH_WORD_LIST("searchWordList"),
    COMPILE_MODE("complie_mode"),
    DEVICE_ID("device_id"),
    PUSH_TOKEN("notification_token"),
    AUTH_TOKEN("auth_token"),
    AUTH_EMAIL("email"),
    FILTER_CATEGORY_ID("filterCategoryId"),
    FILTER_CATEGORY_NAME("filterCategoryName"),
    FILTER_BRAND_ID("filterBrandId"),
    FILTER_BRAND_NAME("filterBrandName"),
    SET_NOTIFICATION("set_notification"),
    SKIP_ON_BOARDING("skip_on_boarding_15"),
    LAST_NOTICE("last_notice"),
    LAST_EVENT_COMMENT("last_event_comment"),
    LAST_VERSION("last_version");

    /**
     * Two constants sharing a key would address the same entry; every key here is distinct.
     */
    public final String key;
    PreferenceKey(String key) {
        this.key = key;
    }
}
