/*
 * Holds two fixed integer resource identifiers as public compile-time constants.
 */
package res.ids;

public final class PairResIds {

    public static final int resId1 = 2131952828;

    public static final int resId2 = 2131952829;

}
