/*
 * Lists three sale types, each declared with its own name.
 */
package app.constants;

public enum ItemSaleType {
    NORMAL("NORMAL"),
    SELL("SELL"),
    AUCTION("AUCTION");

    ItemSaleType(String s) {}
}
