/*
 * Closeable store of events grouped by o_2 transport contexts. persist wraps an i_2 event as a
 * PersistedEvent, batches load per context, and each context keeps a next call time. Events are
 * marked failed or deleted in bulk.
 */
package app.persistence;

import e7.i_2;
import e7.o_2;

import java.io.Closeable;

public interface EventStore extends Closeable {
    PersistedEvent persist(o_2 transportContext, i_2 event);
    
    Iterable<o_2> loadTransportContexts();
    
    Iterable<PersistedEvent> loadBatch(o_2 transportContext);
    
    long getNextCallTime(o_2 transportContext);
    
    void recordNextCallTime(o_2 transportContext, long nextCallTime);
    
    void recordFailures(Iterable<PersistedEvent> events);

    void deleteEvents(Iterable<PersistedEvent> events);
    
    boolean contains(o_2 transportContext);
    
    int getEventCount();
}
