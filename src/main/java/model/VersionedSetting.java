/*
 * Pairs a preference key with the version string stored under it and an updatedAt value, and
 * compares the two as three-part dotted numbers. It can also move updatedAt forward to a later
 * date and write it back to PrefStore under the same key.
 */
package model;

import com.fw.ssoldot.utils.Utils;

import java.util.Date;
import java.util.Optional;

import app.constants.PreferenceKey;
import app.core.PrefStore;

public class VersionedSetting {
    private PreferenceKey key;
    private String version;
    private String updatedAt;

    public VersionedSetting(PreferenceKey key, String updatedAt) {
        this.key = key;
        this.version = PrefStore.getInstance().getStringOr(key, "");
        this.updatedAt = updatedAt;
    }

    public PreferenceKey getKey() {
        return this.key;
    }

    public String getVersion() {
        return this.version;
    }

    public boolean isOutdated() {
        String[] updatedVersions = this.updatedAt.split("\\.");
        String[] appVersion = this.version.split("\\.");

        // Equal strings, or either side not having exactly three parts, count as not outdated.
        if (updatedAt.equals(version) || updatedVersions.length != 3 || appVersion.length != 3) return false;

        for (int i = 0; i < updatedVersions.length; i++) {
            if (Integer.parseInt(updatedVersions[i]) == Integer.parseInt(appVersion[i])) {
                continue;
            }
            // The first differing part decides the result: it is true when updatedAt's part is the
            // lower one. For example, 1.2.3 against a stored 1.3.0 gives true, while 1.4.0 against
            // 1.3.0 gives false. Non-numeric parts throw NumberFormatException.
            return Integer.parseInt(updatedVersions[i]) < Integer.parseInt(appVersion[i]);
        }
        return false;
    }

    public void setUpdatedAtFromText(String dateText, String outFormat) {
        this.setUpdatedAt(Utils.parseDateWithFallback(dateText, Optional.of(outFormat)));
    }

    public void setUpdatedAt(Date newUpdatedAt) {
        Date updatedAt = Utils.parseDateWithFallback(this.updatedAt, Optional.of("yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
        // If the current updatedAt parses to a time later than the new one, it is kept unchanged;
        // otherwise it is overwritten.
        if (updatedAt != null && updatedAt.getTime() > newUpdatedAt.getTime()) return;
        this.updatedAt = Utils.formatDate(newUpdatedAt, Optional.of("yyyy-MM-dd'T'HH:mm:ss.SSSZ"));
        // Writes under this setting's key, the same preference the constructor read into version.
        PrefStore.getInstance().setString(this.key, this.updatedAt);
    }
}
