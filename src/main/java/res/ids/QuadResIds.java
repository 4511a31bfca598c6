/*
 * Holds four fixed integer resource identifiers as public compile-time constants.
 */
package res.ids;

public final class QuadResIds {

    public static final int resId1 = 2131558501;

    public static final int resId2 = 2131558502;

    public static final int resId3 = 2131558503;

    public static final int resId4 = 2131558504;

}
