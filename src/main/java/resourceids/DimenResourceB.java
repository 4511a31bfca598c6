/*
 * Exposes one integer resource identifier, assigned in a static initializer.
 */
package resourceids;

public final class DimenResourceB {
    public static final int dimenResId;

    static {
        dimenResId = 2131165410;
    }
}
