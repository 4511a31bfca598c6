/*
 * Checks that PrefStore keeps strings, ints, booleans and the set of notice popups across a second
 * init on the same application. It also checks that a second setNoticePopups replaces the stored
 * set instead of adding to it.
 */
package app.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.constants.PreferenceKey;

@RunWith(RobolectricTestRunner.class)
public class PrefStoreTest {

    @Test
    public void settingsSurviveInTheDefaultFileAndNoticePopupsReplaceTheirFile() {
        PrefStore store = PrefStore.getInstance();
        store.init(RuntimeEnvironment.getApplication());
        // A store with no token yet returns the empty string, not null.
        assertEquals("", store.getString(PreferenceKey.AUTH_TOKEN));
        store.setString(PreferenceKey.AUTH_TOKEN, "token-1");
        // Zero is stored so that, read back later with a default of 1, it proves the stored value
        // is returned rather than the default.
        store.setInt(PreferenceKey.COMPILE_MODE, 0);
        store.setBoolean(PreferenceKey.SET_NOTIFICATION, true);
        store.setNoticePopups(new HashSet<>(Collections.singletonList("notice-7")));
        // The second set must replace the first: afterwards only "notice-8" remains.
        store.setNoticePopups(new HashSet<>(Collections.singletonList("notice-8")));

        // A second init re-reads what was stored, standing in for a restart of the app.
        store.init(RuntimeEnvironment.getApplication());
        assertEquals("token-1", store.getString(PreferenceKey.AUTH_TOKEN));
        assertEquals(0, store.getInt(PreferenceKey.COMPILE_MODE, 1));
        assertTrue(store.getBoolean(PreferenceKey.SET_NOTIFICATION, false));
        assertEquals(Collections.singleton("notice-8"), store.getNoticePopups());
        assertFalse(store.getNoticePopups().contains("notice-7"));
    }
}
