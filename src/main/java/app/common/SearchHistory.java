/*
 * Process-wide singleton whose static fields hold screen flags, an index and a list of open
 * activities. It also has helpers for the saved search-word list under SEARCH_WORD_LIST. The
 * instance methods and the static methods touch the same fields, so calls through INSTANCE and
 * static calls share state. Each word helper loads the list, changes it, saves it back and then
 * invokes its callback with true. addActivity builds the list that LinkRouter's store route
 * finishes and clears all at once.
 */
package app.common;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import app.constants.PreferenceKey;
import app.core.UserSession;

import com.fw.ssoldot.utils.Utils;

import java.util.ArrayList;
import java.util.function.Predicate;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SearchHistory {
    public static final SearchHistory INSTANCE = new SearchHistory();
    private static boolean paused;
    private static boolean active;
    /**
     * -1 until setIndex is called.
     */
    private static int index = -1;
    /**
     * Public and mutable: LinkRouter finishes each entry and then clears the list.
     */
    public static ArrayList<AppCompatActivity> activities = new ArrayList<>();
    private static boolean dirty;
    private static boolean loggedOut;
    private static boolean searching;
    private static boolean waiting;
    private static boolean loading;
    private static boolean pending;
    private static boolean hasNotified;
    /**
     * Set when the main screen is asked to open the shop page, which it shows on the my-page tab.
     */
    private static boolean shopRequested;


    private SearchHistory() {
    }


    public final void setShopRequested(boolean flag) {
        this.shopRequested = flag;
    }


    public final void setPaused(boolean flag) {
        this.paused = flag;
    }


    public final void setSearching(boolean flag) {
        this.searching = flag;
    }


    public final void setLoggedOut(boolean flag) {
        this.loggedOut = flag;
    }


    public final void setDirty(boolean flag) {
        this.dirty = flag;
    }


    public final void setActive(boolean flag) {
        this.active = flag;
    }


    public static void setIndex(int value) {
        index = value;
    }


    /**
     * The callback runs only when blocking succeeds and a current user exists; it receives the
     * result of reloading that user's blocks. In the other cases it is never invoked, so callers
     * must not wait on it. The block-add broadcast is sent only after a successful reload.
     */
    public static void checkBlockUser(final Context context, int userId, final Function1<? super Boolean, Unit> callback) {
        // After blocking the user, reload the block list and report the result
        app.core.UserSession.getInstance().blockUser(context, userId, done -> {
            if (done) {
                if (app.core.UserSession.getInstance().getCurrentUser() == null) {
                    return;
                }

                app.core.UserSession.getInstance().fetchBlocks(context,
                        app.core.UserSession.getInstance().getCurrentUser().getId(),
                        ok -> {
                            callback.invoke(ok);

                            if (ok) {
                                Utils.sendBlockUserAdd(context);
                            }
                        });
            }
        });
    }


    /**
     * An absent word is inserted at the front. A present word loses its first copy and is re-added
     * at the front if no other copy remains, so [a, b, c] with c becomes [c, a, b]. [c, a, c] with
     * c becomes [a, c].
     */
    public static void toggleSearchWord(Context context, String value, Function1<? super Boolean, Unit> callback) {
        ArrayList<String> list = com.fw.ssoldot.utils.Utils.loadStringList(context, PreferenceKey.SEARCH_WORD_LIST.key);

        if (!list.contains(value)) {
            list.add(0, value);
        } else {
            list.remove(value);

            if (!list.contains(value)) {
                list.add(0, value);
            }
        }

        com.fw.ssoldot.utils.Utils.saveStringList(context, PreferenceKey.SEARCH_WORD_LIST.key, list);
        callback.invoke(true);
    }


    /**
     * A present word loses its first copy and is re-added at the front when no other copy remains,
     * so [a, b, c] with b becomes [b, a, c]. An absent word leaves the list unchanged, but it is
     * still saved.
     */
    public static void removeSearchWord(Context context, String value, Function1<? super Boolean, Unit> callback) {
        ArrayList<String> list = com.fw.ssoldot.utils.Utils.loadStringList(context, PreferenceKey.SEARCH_WORD_LIST.key);

        if (list.contains(value)) {
            list.remove(value);

            if (!list.contains(value)) {
                list.add(0, value);
            }
        }

        com.fw.ssoldot.utils.Utils.saveStringList(context, PreferenceKey.SEARCH_WORD_LIST.key, list);
        callback.invoke(true);
    }


    /**
     * Saves an empty list rather than deleting the stored key.
     */
    public static void clearSearchWords(Context context, Function1<? super Boolean, Unit> callback) {
        ArrayList<String> list = com.fw.ssoldot.utils.Utils.loadStringList(context, PreferenceKey.SEARCH_WORD_LIST.key);
        list.clear();
        com.fw.ssoldot.utils.Utils.saveStringList(context, PreferenceKey.SEARCH_WORD_LIST.key, list);
        callback.invoke(true);
    }


    /**
     * Removes every entry equal to value, not only the first; Intrinsics.areEqual also matches
     * null entries.
     */
    public static void deleteSearchWord(Context context, final String value, Function1<? super Boolean, Unit> callback) {
        ArrayList list = com.fw.ssoldot.utils.Utils.loadStringList(context, PreferenceKey.SEARCH_WORD_LIST.key);
        list.removeIf((Predicate<String>) it -> Intrinsics.areEqual(it, value));
        com.fw.ssoldot.utils.Utils.saveStringList(context, PreferenceKey.SEARCH_WORD_LIST.key, list);
        callback.invoke(true);
    }


    /**
     * @return The tracked activities [activities].
     */
    public static ArrayList<AppCompatActivity> getActivities() {
        return activities;
    }




    /**
     * Loaded fresh on each call, so changes to the returned list are not saved.
     */
    public static ArrayList<String> getSearchWords(Context context) {
        return com.fw.ssoldot.utils.Utils.loadStringList(context, PreferenceKey.SEARCH_WORD_LIST.key);
    }


    public final int getIndex() {
        return index;
    }


    public final boolean isLoading() {
        return loading;
    }


    public final boolean isWaiting() {
        return waiting;
    }


    public final boolean isDirty() {
        return dirty;
    }


    public final boolean hasNotifiedValue() {
        return hasNotified;
    }


    public final boolean isPaused() {
        return paused;
    }


    public final boolean isLoggedOut() {
        return loggedOut;
    }


    /**
     * Adding the same activity twice is not checked. Finished activities stay in the list until
     * LinkRouter's store route clears it.
     */
    public static void addActivity(AppCompatActivity activity) {
        activities.add(activity);
        // An activity destroyed without finish (recreated after a rotation or another configuration
        // change) leaves the list here, as its finish never runs; the new instance adds itself.
        activity.getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
            if (event == Lifecycle.Event.ON_DESTROY && !activity.isFinishing()) {
                activities.remove(activity);
            }
        });
    }


    public final void setWaiting(boolean enter) {
        waiting = enter;
    }


    // Clears the waiting flag once nothing is searching or pending
    public final void resetWaiting() {
        // Waiting stays set while either searching or pending is true.
        if (!searching && !pending) {
            setWaiting(false);
        }
    }


    public final void setPending(boolean active) {
        pending = active;
    }


    /**
     * Static setter for the same field that the instance method setDirty writes.
     */
    public static void setDirtyFlag(boolean enter) {
        dirty = enter;
    }


    public final void setHasNotified(boolean flag) {
        hasNotified = flag;
    }
}
