/*
 * Groups integer resource identifiers as constant arrays, all set once in the static initializer.
 * Three of the arrays are empty. attrCount is a separate count not derived from any array.
 */
package resourceids;

public final class StyleableResources {
    public static final int attrCount;
    public static final int[] styleableAttrs;
    public static final int[] emptyAttrsB;
    public static final int[] chipAttrs;
    public static final int[] emptyAttrsE;
    public static final int[] emptyAttrsF;
    public static final int[] touchAttrs;

    static {
        attrCount = 36;
        styleableAttrs = new int[]{16843173, 16843551, 16844359, 2130968621, 2130969418};
        emptyAttrsB = new int[]{};
        chipAttrs = new int[]{2130969306, 2130969307, 2130969308, 2130969309, 2130969310, 2130969311, 2130969312};
        emptyAttrsE = new int[]{};
        emptyAttrsF = new int[]{};
        touchAttrs = new int[]{16843173, 16844052};
    }
}
