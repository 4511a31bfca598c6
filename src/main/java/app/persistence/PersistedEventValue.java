/*
 * Immutable PersistedEvent implementation with value equality over id, transport context and
 * event. The constructor refuses null references, which lets equals and hashCode call methods on
 * both objects without checks.
 */
package app.persistence;

import e7.i_2;
import e7.o_2;

final class PersistedEventValue extends PersistedEvent {
    private final long id;
    private final o_2 transportContext;
    private final i_2 event;
    
    /**
     * Checks the context before the event, so when both are null the message names
     * transportContext.
     */
    PersistedEventValue(
            long id,
            o_2 transportContext,
            i_2 event) {
        this.id = id;
        if (transportContext == null) {
            throw new NullPointerException("Null transportContext");
        } else {
            this.transportContext = transportContext;
            if (event == null) {
                throw new NullPointerException("Null event");
            } else {
                this.event = event;
            }
        }
    }
    
    @Override
    public i_2 getEvent() {
        return this.event;
    }
    
    @Override
    public long getId() {
        return this.id;
    }
    
    @Override
    public o_2 getTransportContext() {
        return this.transportContext;
    }
    
    /**
     * Matches any PersistedEvent, not just this class, comparing through the getters.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof PersistedEvent)) {
            return false;
        } else {
            PersistedEvent that = (PersistedEvent)o;
            return this.id == that.getId() && this.transportContext.equals(that.getTransportContext()) && this.event.equals(that.getEvent());
        }
    }
    
    @Override
    public int hashCode() {
        // Starts at 1, and for each field multiplies by 1000003, then xors in that field's hash.
        // The long id folds to 32 bits by xoring its halves: 4294967297 (high 1, low 1) folds to
        // 0.
        long h = this.id;
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (int)(h ^ h >>> 32);
        h$ *= 1000003;
        h$ ^= this.transportContext.hashCode();
        h$ *= 1000003;
        h$ ^= this.event.hashCode();
        return h$;
    }
    
    @Override
    public String toString() {
        return "PersistedEvent{id=" + this.id + ", transportContext=" + this.transportContext + ", event=" + this.event + "}";
    }
}
