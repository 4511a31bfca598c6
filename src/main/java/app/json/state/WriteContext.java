/*
 * Tracks a writer's position while emitting nested JSON, in the same way ReadContext does for
 * reading. Each level holds a type code in a (createRoot 0, array 1, object 2), an entry counter b
 * starting at -1, the last field name, a current value and the start line and column. Each level
 * reuses one cached child, so opening a new container resets the previous sibling's state. The
 * counter drives needsValueSeparator, and an optional FieldNameTracker rejects a name repeated
 * within one object.
 */
package app.json.state;

import com.fasterxml.jackson.core.f_2;
import com.fasterxml.jackson.core.g_2;
import com.fasterxml.jackson.core.h_2;
import com.fasterxml.jackson.core.j_2;

public final class WriteContext extends j_2 {
    protected final WriteContext parent;
    protected FieldNameTracker dupDetector;

    protected WriteContext child;
    protected String currentName;
    protected Object currentValue;

    protected int lineNr;
    protected int colNr;

    public WriteContext(WriteContext parent, FieldNameTracker dupDetector, int type, int lineNr, int colNr) {
        this.parent = parent;
        this.dupDetector = dupDetector;
        a = type;
        this.lineNr = lineNr;
        this.colNr = colNr;
        b = -1;
    }

    /**
     * Throws a g_2 that carries the source only when it is an h_2; the catch passes every
     * throwable on unchanged.
     */
    private void checkDuplicate(FieldNameTracker holder, String name) {
        try {
            if (holder.checkAndAdd(name)) {
                Object source = holder.getSource();
                throw new g_2(source instanceof h_2 ? (h_2) source : null, "Duplicate field '" + name + "'");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static WriteContext createRoot(FieldNameTracker holder) {
        return new WriteContext(null, holder, 0, 1, 0);
    }

    @Override
    public String b() {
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
     * Drops this level's current value before handing back the parent, so the closed level holds
     * no reference to it.
     */
    public WriteContext clearAndGetParent() {
        currentValue = null;
        return parent;
    }

    /**
     * curLine and curCol become the child's start position; a reused child keeps its tracker
     * object, but reset clears it.
     */
    public WriteContext createChildArrayContext(int curLine, int curCol) {
        WriteContext ctxt = child;
        if (ctxt == null) {
            child = ctxt = new WriteContext(this, (dupDetector == null) ? null : dupDetector.child(), 1, curLine, curCol);
        } else {
            ctxt.reset(1, curLine, curCol);
        }
        return ctxt;
    }

    public WriteContext createChildObjectContext(int curLine, int curCol) {
        WriteContext ctxt = child;
        if (ctxt == null) {
            child = ctxt = new WriteContext(this, (dupDetector == null) ? null : dupDetector.child(), 2, curLine, curCol);
        } else {
            ctxt.reset(2, curLine, curCol);
        }
        return ctxt;
    }

    /**
     * Counts the value first, then answers. In an array or object the first value gives false (b
     * goes from -1 to 0) and each later one gives true. At root level the answer is always false,
     * though b still grows.
     */
    public boolean needsValueSeparator() {
        int index = ++b;
        return (a != 0) && (index > 0);
    }

    public FieldNameTracker getDupDetector() {
        return dupDetector;
    }

    @Override
    public WriteContext d() {
        return parent;
    }

    /**
     * Builds a location from srcRef and this level's stored start line and column.
     */
    public f_2 getStartLocation(Object srcRef) {
        return new f_2(srcRef, -1L, lineNr, colNr);
    }

    protected void reset(int type, int lineNr, int colNr) {
        a = type;
        b = -1;
        this.lineNr = lineNr;
        this.colNr = colNr;
        currentName = null;
        currentValue = null;
        if (dupDetector != null) {
            dupDetector.reset();
        }
    }

    /**
     * No check of the context type is made here. The name is recorded before the duplicate check,
     * so it stays set even when that check throws.
     */
    public void writeFieldName(String name) {
        currentName = name;
        if (dupDetector != null) {
            checkDuplicate(dupDetector, name);
        }
    }

    /**
     * Replaces the tracker for this level only; cached children keep their own trackers. Returns
     * this for chaining.
     */
    public WriteContext withDupDetector(FieldNameTracker h) {
        dupDetector = h;
        return this;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
