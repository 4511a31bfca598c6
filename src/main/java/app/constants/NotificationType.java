/*
 * Enumerates notification kinds, each holding a public key string identical to the constant name,
 * so key and name() give the same text for every constant.
 */
package app.constants;

public enum NotificationType {
    /**
     * SS_, BO_, NE_ and ITEM_ prefixes group related kinds, such as BO_REPLY, BO_LIKE and
     * BO_NOTICE.
     */
    NEWS("NEWS"),
    SYVEVIO("SYVEVIO"),
    BOARD("BOARD"),
    LIMITED("LIMITED"),
    LI_BRAND("LI_BRAND"),
    LI_ITEM("LI_ITEM"),
    NO_DIRECT("NO_DIRECT"),
    SO_NOTICE("SO_NOTICE"),
    NO_RST_BOARD("NO_RST_BOARD"),
    NO_RST_BOARD_COMMENT("NO_RST_BOARD_COMMENT"),
    NO_RST_SYVEVIO_COMMENT("NO_RST_SYVEVIO_COMMENT"),
    SS_PUBLISH("SS_PUBLISH"),
    SS_CREPLY("SS_CREPLY"),
    SS_CPICK("SS_CPICK"),
    SS_CLIKE("SS_CLIKE"),
    BO_REPLY("BO_REPLY"),
    BO_CREPLY("BO_CREPLY"),
    BO_LIKE("BO_LIKE"),
    BO_CLIKE("BO_CLIKE"),
    BO_NOTICE("BO_NOTICE"),
    NO_RST_NEWS_COMMENT("NO_RST_NEWS_COMMENT"),
    NE_PUBLISH("NE_PUBLISH"),
    NE_NOTICE("NE_NOTICE"),
    NE_CREPLY("NE_CREPLY"),
    NE_CLIKE("NE_CLIKE"),
    NE_SHOP("NE_SHOP"),
    NEWS_SHOP("NEWS_SHOP"),
    NO_RST_USER("NO_RST_USER"),
    MY_WROTE("MY_WROTE"),
    BOOKMARK("BOOKMARK"),
    MY_APPLICATION("MY_APPLICATION"),
    NO_PUBLISH("NO_PUBLISH"),
    ITEM_CREPLY("ITEM_CREPLY"),
    ITEM_PUBLISH("ITEM_PUBLISH"),
    ITEM_SELL("ITEM_SELL"),
    ITEM_AUCTION("ITEM_AUCTION"),
    ITEM_TALK("ITEM_TALK"),
    DEFAULT("DEFAULT");

    /**
     * Because each key equals name(), valueOf(key) returns the same constant, and unknown text
     * such as "ITEM" throws IllegalArgumentException.
     */
    public final String key;

    NotificationType(String key) {
        this.key = key;
    }
}
