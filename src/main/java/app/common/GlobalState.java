package app.common;

/**
 * All fields are static, so every reference shares the same values as INSTANCE.
 */
public final class GlobalState {

    public static final GlobalState INSTANCE = new GlobalState();

    /**
     * Starts as an empty string, not null.
     */
    private static String totalPrice = "";

    private static boolean tertiaryEnabled;

    private static boolean primaryEnabled;

    private static boolean secondaryEnabled;

    /**
     * Has a setter but no getter in this class.
     */
    private static boolean quaternaryEnabled;

    private static boolean quinaryEnabled;

    private static boolean senaryEnabled;

    private GlobalState() {
    }

    public final String getTotalPrice() {
        return totalPrice;
    }

    public final boolean isTertiaryEnabled() {
        return tertiaryEnabled;
    }

    public final boolean isPrimaryEnabled() {
        return primaryEnabled;
    }

    public final boolean isSecondaryEnabled() {
        return secondaryEnabled;
    }

    public final boolean isQuinaryEnabled() {
        return quinaryEnabled;
    }

    public final boolean isSenaryEnabled() {
        return senaryEnabled;
    }

    public final void setTertiaryEnabled(boolean enabled) {
        GlobalState.tertiaryEnabled = enabled;
    }

    public final void setQuaternaryEnabled(boolean enabled) {
        GlobalState.quaternaryEnabled = enabled;
    }

    public final void setQuinaryEnabled(boolean enabled) {
        GlobalState.quinaryEnabled = enabled;
    }

    public final void setSenaryEnabled(boolean enabled) {
        GlobalState.senaryEnabled = enabled;
    }

    public final void setPrimaryEnabled(boolean enabled) {
        GlobalState.primaryEnabled = enabled;
    }

    public final void setSecondaryEnabled(boolean enabled) {
        GlobalState.secondaryEnabled = enabled;
    }

    public final void setTotalPrice(String myTotalPrice) {
        GlobalState.totalPrice = myTotalPrice;
    }
}
