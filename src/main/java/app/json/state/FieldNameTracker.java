/*
 * Detects repeated field names within one JSON object level. The first two names sit in plain
 * fields, and a HashSet is built only when a third distinct name arrives, so small objects
 * allocate no set. child and reset give each nested level an empty tracker that shares the same
 * source.
 */
package app.json.state;

import com.fasterxml.jackson.core.h_2;

import java.util.HashSet;

public class FieldNameTracker {
    protected final Object source;

    protected String firstName;
    protected String secondName;
    protected HashSet<String> seenNames;

    private FieldNameTracker(Object src) {
        source = src;
    }

    public static FieldNameTracker of(h_2 source) {
        return new FieldNameTracker(source);
    }

    public FieldNameTracker child() {
        return new FieldNameTracker(source);
    }

    public Object getSource() {
        return source;
    }

    /**
     * Returns true when name was already seen. Trace: a, then b, return false, false; c builds the
     * set {a, b}, adds c and returns false; a again fails to add and returns true. name must be
     * non-null once firstName is set, because equals is called on it.
     */
    public boolean checkAndAdd(String name) {
        if (firstName == null) {
            firstName = name;
            return false;
        }

        if (name.equals(firstName)) {
            return true;
        }

        if (secondName == null) {
            secondName = name;
            return false;
        }

        if (name.equals(secondName)) {
            return true;
        }

        if (seenNames == null) {
            seenNames = new HashSet<>(16);

            seenNames.add(firstName);
            seenNames.add(secondName);
        }

        return !seenNames.add(name);
    }

    public void reset() {
        this.firstName = null;
        this.secondName = null;
        this.seenNames = null;
    }
}
