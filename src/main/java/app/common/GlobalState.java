/*
 * Holds process-wide UI flags and a total price string that callers read and write through the
 * single INSTANCE. Every field is static, so all callers share one copy for the life of the
 * process. Nothing synchronizes access to these fields.
 */
package app.common;

public final class GlobalState {

    public static final GlobalState INSTANCE = new GlobalState();

    /**
     * setTotalPrice stores its argument as given, so after a null is set, getTotalPrice returns
     * null.
     */
    private static String totalPrice = "";

    /**
     * Like the other boolean flags, this stays false until its setter is called.
     */
    private static boolean imagesUploaded;

    private static boolean primaryEnabled;

    private static boolean commentsChanged;

    private static boolean lastPageEmpty;

    private static boolean priceOpen;

    private static boolean priceOpenChanged;

    /**
     * The constructor is private so that INSTANCE is the only object; its methods still act on the
     * static fields.
     */
    private GlobalState() {
    }

    public final String getTotalPrice() {
        return totalPrice;
    }

    public final boolean isImagesUploaded() {
        return imagesUploaded;
    }

    public final boolean isPrimaryEnabled() {
        return primaryEnabled;
    }

    public final boolean isCommentsChanged() {
        return commentsChanged;
    }

    public final boolean isPriceOpen() {
        return priceOpen;
    }

    public final boolean isPriceOpenChanged() {
        return priceOpenChanged;
    }

    public final void setImagesUploaded(boolean enabled) {
        GlobalState.imagesUploaded = enabled;
    }

    public final void setLastPageEmpty(boolean enabled) {
        GlobalState.lastPageEmpty = enabled;
    }

    public final void setPriceOpen(boolean enabled) {
        GlobalState.priceOpen = enabled;
    }

    public final void setPriceOpenChanged(boolean enabled) {
        GlobalState.priceOpenChanged = enabled;
    }

    public final void setPrimaryEnabled(boolean enabled) {
        GlobalState.primaryEnabled = enabled;
    }

    public final void setCommentsChanged(boolean enabled) {
        GlobalState.commentsChanged = enabled;
    }

    public final void setTotalPrice(String myTotalPrice) {
        GlobalState.totalPrice = myTotalPrice;
    }
}
