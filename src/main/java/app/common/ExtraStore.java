/*
 * One static map shared by the whole process; the getter returns the live map, not a copy.
 */
package app.common;

import java.util.HashMap;

public class ExtraStore {

    private static HashMap<String, Object> sharedParams = new HashMap<>();

    public static synchronized HashMap<String, Object> getSharedParams() {
        return sharedParams;
    }

}
