/*
 * Exposes one integer resource identifier, assigned in a static initializer.
 */
package resourceids;

public final class AttrResourceA {
    public static final int attrResId;

    static {
        attrResId = 2130969206;
    }
}
