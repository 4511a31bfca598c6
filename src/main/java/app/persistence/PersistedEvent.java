/*
 * Value type pairing a long id with an o_2 transport context and an i_2 event. create builds the
 * PersistedEventValue implementation.
 */
package app.persistence;

import com.google.auto.value.AutoValue;

import e7.i_2;
import e7.o_2;

@AutoValue
public abstract class PersistedEvent {
    public abstract long getId();

    public abstract o_2 getTransportContext();

    public abstract i_2 getEvent();

    public static PersistedEvent create(long id, o_2 transportContext, i_2 event) {
        return new PersistedEventValue(id, transportContext, event);
    }
}
