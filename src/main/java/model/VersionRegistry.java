/*
 * Keeps VersionedSetting entries keyed by their PreferenceKey's key string. It answers whether a
 * single key, the event group or the notice group is outdated. A key without an entry counts as
 * not outdated. Putting a second entry with the same key replaces the first.
 */
package model;

import java.util.HashMap;
import java.util.Map;

import app.constants.PreferenceKey;

public class VersionRegistry {
    /**
     * The event group checks LAST_EVENT_COMMENT only; the notice group checks LAST_NOTICE and
     * LAST_VERSION.
     */
    private final PreferenceKey[] eventKeys = new PreferenceKey[]{PreferenceKey.LAST_EVENT_COMMENT};
    private final PreferenceKey[] noticeKeys = new PreferenceKey[]{PreferenceKey.LAST_NOTICE, PreferenceKey.LAST_VERSION};
    private Map<String, VersionedSetting> entries;

    public VersionRegistry() {
        this.entries = new HashMap<>();
    }

    public VersionedSetting getEntry(PreferenceKey key) {
        return this.entries.get(key.key);
    }

    public void putEntry(VersionedSetting entry) {
        this.entries.put(entry.getKey().key, entry);
    }

    public boolean isOutdated(PreferenceKey key) {
        VersionedSetting setting = entries.get(key.key);

        if (setting != null) {
            return setting.isOutdated();
        }
        return false;
    }

    public boolean hasEventUpdate() {
        boolean flag = false;
        for (PreferenceKey key : eventKeys) {
            VersionedSetting entry = entries.get(key.key);
            if (entry != null) {
                // Once one entry is outdated, the short-circuit skips isOutdated for the remaining
                // entries, though they are still looked up.
                flag = flag || entry.isOutdated();
            }
        }
        return flag;
    }


    public boolean hasNoticeUpdate() {
        boolean flag = false;
        for (PreferenceKey key : noticeKeys) {
            VersionedSetting entry = entries.get(key.key);
            if (entry != null) {
                flag = flag || entry.isOutdated();
            }
        }
        return flag;
    }
}
