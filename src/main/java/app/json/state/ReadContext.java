/*
 * Tracks a reader's position while parsing nested JSON. Each context stores the type code from its
 * factory (createRoot 0, array 1, object 2) in the inherited a, starts the counter b at -1, and
 * keeps the pending field name and a current value. Contexts form a parent chain, and each level
 * caches one child that is reused through reset, so entering a sibling container wipes the earlier
 * one's state. An optional FieldNameTracker per level rejects repeated names.
 */
package app.json.state;

import com.fasterxml.jackson.core.e_2;
import com.fasterxml.jackson.core.j_2;

public class ReadContext extends j_2 {
    protected final ReadContext parent;
    protected FieldNameTracker dupDetector;

    protected ReadContext child;

    protected String currentName;
    protected Object currentValue;

    protected boolean expectMore;

    protected ReadContext(int type, ReadContext parent, FieldNameTracker dupDetector) {
        this.a = type;
        this.parent = parent;
        this.dupDetector = dupDetector;
        b = -1;
    }

    /**
     * Throws a d_2 naming the duplicate and attaches the tracker's source only when it is an e_2.
     * The catch rethrows it unchanged through sneakyThrow, so no throws clause is needed.
     */
    private final void checkDuplicate(FieldNameTracker tracker, String name) {
        try {
            if (tracker.checkAndAdd(name)) {
                Object source = tracker.getSource();
                throw new com.fasterxml.jackson.core.d_2("Duplicate field '" + name + "'",
                        (source instanceof e_2) ? (e_2) source : null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static ReadContext createRoot(FieldNameTracker dups) {
        return new ReadContext(0, null, dups);
    }

    @Override
    public final String b() {
        return currentName;
    }

    @Override
    public Object c() {
        return currentValue;
    }

    @Override
    public void h(Object v) {
        currentValue = v;
    }

    /**
     * Reuses the cached child if there is one; a new child gets a fresh tracker from
     * dupDetector.child(), while reset clears the tracker of a reused one.
     */
    public ReadContext createChildArrayContext() {
        ReadContext ctxt = child;
        if (ctxt == null) {
            return child = new ReadContext(1, this, (dupDetector == null) ? null : dupDetector.child());
        }
        return ctxt.reset(1);
    }

    public ReadContext createChildObjectContext() {
        ReadContext ctxt = child;
        if (ctxt == null) {
            return child = new ReadContext(2, this, (dupDetector == null) ? null : dupDetector.child());
        }
        return ctxt.reset(2);
    }

    @Override
    public final ReadContext d() {
        return parent;
    }

    /**
     * Clears all per-level state but keeps parent and the cached child; that child is reset only
     * when it is reached again.
     */
    protected ReadContext reset(int type) {
        a = type;
        b = -1;
        currentName = null;
        expectMore = false;
        currentValue = null;
        if (dupDetector != null) {
            dupDetector.reset();
        }
        return this;
    }

    /**
     * Trace in a fresh object: setFieldName(x) returns 0 because b is -1, nextTokenType then makes
     * b 0, and setFieldName(y) returns 1. Calling it twice without nextTokenType in between, or
     * outside an object, returns 4. The duplicate check may throw after the name is already
     * stored.
     */
    public int setFieldName(String name) {
        if (a != 2 || expectMore) {
            return 4;
        }
        expectMore = true;
        currentName = name;
        if (dupDetector != null) {
            checkDuplicate(dupDetector, name);
        }
        return b < 0 ? 0 : 1;
    }

    /**
     * Array: the first call returns 0 and later calls return 1, with b counting up each time.
     * Root: the first call returns 0 as b becomes 0, later calls return 3. Object: returns 5 when
     * no name is pending; otherwise it clears the pending flag, counts the entry and returns 2.
     */
    public int nextTokenType() {
        if (a == 2) {
            if (!expectMore) return 5;
            expectMore = false;
            b++;
            return 2;
        }
        if (a == 1) {
            return b++ >= 0 ? 1 : 0;
        }
        return ++b != 0 ? 3 : 0;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
