/*
 * Pairs one payload value, set when the event is built, with a mutable map of named extras that
 * handlers read by key and cast to the type they expect.
 */
package app.data;

import java.util.HashMap;
import java.util.Map;

public class Event<T> {
    private Map<String, Object> extras = new HashMap<>();
    private T payload;

    public Event(T type) {
        payload = type;
    }

    public Event(T type, String key, Object value) {
        payload = type;
        extras.put(key, value);
    }

    public Map<String, Object> getExtras() {
        return extras;
    }

    public T getPayload() {
        return payload;
    }

    public void putExtra(String key, Object value) {
        extras.put(key, value);
    }
}
