/*
 * Holds one fixed integer resource identifier as a public compile-time constant.
 */
package res.ids;

public final class SingleResIds {

    public static final int resId1 = 2131231017;

}
