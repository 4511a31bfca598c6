/*
 * Supplies an EventConfig taken from ApiClient.provideEventConfig and passed through d_2.c. The
 * class holds no state, so create returns one shared instance.
 */
package app.persistence;

import h7.b_2;
import h7.d_2;

public final class EventProvider implements b_2<EventConfig> {
    public static EventProvider create() {
        return Holder.INSTANCE;
    }
    
    public static EventConfig provideEvent() {
        return (d_2.c(ApiClient.provideEventConfig(), "Cannot return null from a non-@Nullable @Provides method"));
    }
    
    /**
     * INSTANCE is built when Holder is first loaded, which happens on the first create call.
     */
    private static final class Holder {
        private static final EventProvider INSTANCE = new EventProvider();
    
        private Holder() {
        }
    }
    
    @Override
    public EventConfig get() {
        return provideEvent();
    }
}
