// Stands in for com.google.firebase.messaging.RemoteMessage (firebase-messaging): a push message built from the
// extras of a MESSAGING_EVENT intent; getData() holds its string extras, as FCM's data payload does.
package com.google.firebase.messaging;

import android.os.Bundle;

import java.util.HashMap;
import java.util.Map;

public final class RemoteMessage {
    private final Bundle bundle;
    private Map<String, String> data;

    public RemoteMessage(Bundle bundle) {
        this.bundle = bundle;
    }

    public Map<String, String> getData() {
        if (data == null) {
            data = new HashMap<>();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Keeps every string extra; the real class drops reserved keys.
                if (value instanceof String) {
                    data.put(key, (String) value);
                }
            }
        }
        return data;
    }
}
