/*
 * Wraps two Android shared-preference files behind one lazily created shared instance: a default
 * file for typed settings, and a notice file that holds a single string set under "popup". init
 * must run with a Context before reads or writes take effect. Until then every getter returns the
 * default it is given (or an empty set), and every setter returns without storing anything. The
 * stored key string comes from the key field of each PreferenceKey.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import app.constants.PreferenceKey;

public class PrefStore {

    private final String defaultPrefsName = "SSOLDOT_PREF_DEFAULT";
    private final String noticePrefsName = "SSOLDOT_PREF_NOTICE";
    private static PrefStore instance;

    /**
     * Filled by init with one entry per file name; a missing entry is how each accessor tells that
     * init has not run yet.
     */
    private Map<String, SharedPreferences> prefsByName = new HashMap<>();

    private PrefStore() {
    }

    public static PrefStore getInstance() {
        if (instance == null) {
            instance = new PrefStore();
        }
        return instance;
    }

    private void openPrefs(Context context, String _name) {
        SharedPreferences prefs = context.getSharedPreferences(_name, Context.MODE_PRIVATE);
        prefsByName.put(_name, prefs);
    }

    /**
     * Calling init again opens both files under the same names and replaces the existing map
     * entries.
     */
    public void init(Context context) {
        openPrefs(context, defaultPrefsName);
        openPrefs(context, noticePrefsName);
    }

    /**
     * Until init has opened the default file, the caller's default comes back unchanged; after
     * that, a stored int takes precedence over it.
     */
    public int getInt(PreferenceKey _key, int _default) {
        if (prefsByName.get(defaultPrefsName) != null) {
            _default = Objects.requireNonNull(prefsByName.get(defaultPrefsName)).getInt(_key.key, _default);
        }
        return _default;
    }

    /**
     * A key with no stored value reads as the empty string, not null.
     */
    public String getString(PreferenceKey _key) {
        return getStringOr(_key, "");
    }

    public String getStringOr(PreferenceKey _key, String _default) {
        if (prefsByName.get(defaultPrefsName) != null) {
            _default = Objects.requireNonNull(prefsByName.get(defaultPrefsName)).getString(_key.key, _default);
        }
        return _default;
    }

    public boolean getBoolean(PreferenceKey _key, boolean _default) {
        if (prefsByName.get(defaultPrefsName) != null) {
            _default = Objects.requireNonNull(prefsByName.get(defaultPrefsName)).getBoolean(_key.key, _default);
        }
        return _default;
    }

    public Set<String> getNoticePopups() {
        Set<String> set = new HashSet<>();
        if (prefsByName.get(noticePrefsName) != null) {
            set = Objects.requireNonNull(prefsByName.get(noticePrefsName)).getStringSet("popup", new HashSet<>());
        }
        return set;
    }

    /**
     * Clears the whole notice file before writing, so the given set replaces every earlier entry
     * instead of merging with it. apply updates memory at once and writes to disk in the
     * background.
     */
    public void setNoticePopups(Set<String> _set) {
        if (prefsByName.get(noticePrefsName) == null) return;
        SharedPreferences.Editor editor = Objects.requireNonNull(prefsByName.get(noticePrefsName)).edit();
        editor.clear();
        editor.putStringSet("popup", _set);
        editor.apply();
    }

    public void setInt(PreferenceKey _key, int _value) {
        if (prefsByName.get(defaultPrefsName) == null) return;
        SharedPreferences.Editor editor = Objects.requireNonNull(prefsByName.get(defaultPrefsName)).edit();
        editor.putInt(_key.key, _value);
        editor.apply();
    }

    public void setString(PreferenceKey _key, String _value) {
        if (prefsByName.get(defaultPrefsName) == null) return;
        SharedPreferences.Editor editor = Objects.requireNonNull(prefsByName.get(defaultPrefsName)).edit();
        editor.putString(_key.key, _value);
        editor.apply();
    }

    public void setBoolean(PreferenceKey _key, boolean _value) {
        if (prefsByName.get(defaultPrefsName) == null) return;
        SharedPreferences.Editor editor = Objects.requireNonNull(prefsByName.get(defaultPrefsName)).edit();
        editor.putBoolean(_key.key, _value);
        editor.apply();
    }
}
