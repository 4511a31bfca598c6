/*
 * Exposes three view IDs taken from the generated R class as static final ints, assigned once in
 * the static initializer when the class loads.
 */
package app.ids;

import com.fw.ssoldot.R;

/**
 * Resource ID constants, initialized in a static block.
 */
public final class ResourceIds {

    public static final int primaryViewId;

    public static final int secondaryViewId;

    public static final int listViewId;

    static {
        primaryViewId = R.id.fragment_home_container;
        secondaryViewId = R.id.fragment_trade_in_container;
        listViewId = R.id.fragment_sell_container;
    }
}
