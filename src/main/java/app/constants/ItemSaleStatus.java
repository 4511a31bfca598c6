/*
 * Lists sale and auction states; each constant is declared with a string identical to its name.
 */
package app.constants;

public enum ItemSaleStatus {
    ING_SELL("ING_SELL"),
    RESERVED("RESERVED"),
    AFTER_SELL("AFTER_SELL"),
    ING_AUCTION("ING_AUCTION"),
    FAIL_AUCTION("FAIL_AUCTION"),
    EXPIRED_AUCTION("EXPIRED_AUCTION"),
    COMPLETE_USER_AUCTION("COMPLETE_USER_AUCTION"),
    COMPLETE_DIRECT_AUCTION("COMPLETE_DIRECT_AUCTION");

    ItemSaleStatus(String s) {}
}
