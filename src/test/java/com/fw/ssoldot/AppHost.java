package com.fw.ssoldot;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import stub.backend.BackendServer;
import stub.backend.Store;

/** The host's part shared by the launcher and the tests: the backend stand-in, the main looper, the screen's texts. */
public final class AppHost {

    private AppHost() {
    }

    /**
     * Starts the backend stand-in on a free port of this machine and points the app at it. The host also
     * gives the device the ANDROID_ID every real device has (the app derives its device id from it), and
     * marks the app as run before (its first run opens the onboarding; OnBoardingTest clears the mark).
     * Each test starts signed out, with none of an earlier test's session left.
     */
    public static BackendServer startBackend() throws IOException {
        // A fixed ANDROID_ID makes the derived device id the same in every run.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c0a7e9b2d4c31");
        // commit writes synchronously, so the mark is in place before the first activity reads it.
        RuntimeEnvironment.getApplication().getSharedPreferences("checkFirst", 0).edit().putBoolean("checkFirst", true).commit();
        // Port 0 lets the system pick a free port; the URL used is read back from the server.
        BackendServer server = BackendServer.start(0, Store.DEFAULT_SEED);
        // Set before any activity is built, so the app's first request already goes to this
        // server.
        System.setProperty("ssoldot.backend", server.baseUrl());
        AccountHost.signOutLocally();
        return server;
    }

    /**
     * Stops the backend once the app's requests have come back and their replies have run on this test's
     * main looper; a reply arriving later would run in the next test, before its app is set up.
     */
    public static void stop(BackendServer backend) {
        // Five quiet rounds in a row, about 20 ms apart, are needed, so a request started by a
        // reply that just ran keeps the loop going. The 5 s cap ends the loop even if calls never
        // finish.
        long end = System.currentTimeMillis() + 5_000;
        for (int quiet = 0; quiet < 5 && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = requestsInFlight() == 0 ? quiet + 1 : 0;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
        backend.stop();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The app's network calls not yet answered. */
    public static int requestsInFlight() {
        try {
            // client is private in NetworkManager, so it is read by reflection. Running plus
            // queued calls count every call the dispatcher has not finished.
            java.lang.reflect.Field field = app.api.NetworkManager.class.getDeclaredField("client");
            field.setAccessible(true);
            okhttp3.Dispatcher dispatcher = ((okhttp3.OkHttpClient) field.get(app.api.NetworkManager.getInstance())).dispatcher();
            return dispatcher.runningCallsCount() + dispatcher.queuedCallsCount();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (network replies arrive from other threads), at most 10 s. */
    public static boolean idleUntil(BooleanSupplier condition) {
        return idleUntil(condition, 10_000);
    }

    /** Runs the main looper for the given time, so that what the screen loads arrives. */
    public static void idleFor(long millis) {
        // The condition is never true, so idleUntil runs for the full time.
        idleUntil(() -> false, millis);
    }

    private static boolean idleUntil(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        // Because this is a do-while, the looper is idled and the condition checked at least once
        // even for zero time. idleFor(0) relies on this to drain the looper once.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            // The condition is checked after idling, so replies that other threads queued have
            // already run.
            if (condition.getAsBoolean()) return true;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        } while (System.currentTimeMillis() < end);
        return false;
    }

    /** Waits for the activity to start another one and starts that one as the system would. */
    public static <T extends Activity> T follow(Activity from, Class<T> next) {
        Intent[] started = new Intent[1];
        // The lambda stores each polled intent. The first started activity is taken, and if it is
        // of another class the test fails.
        idleUntil(() -> (started[0] = shadowOf(from).getNextStartedActivity()) != null);
        if (started[0] == null || !next.getName().equals(started[0].getComponent().getClassName())) {
            throw new AssertionError(from.getClass().getSimpleName() + " started " + started[0] + ", not " + next.getSimpleName());
        }
        // setup takes the activity through create, start, resume and visible, as a real start
        // would.
        ActivityController<T> controller = Robolectric.buildActivity(next, started[0]).setup();
        return controller.get();
    }

    /** The texts a person sees in the activity's window, in layout order. */
    public static List<String> visibleTexts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    /** The texts of the visible views with a size inside a view, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // Views without a size are skipped as well, so only what layout actually placed is
        // reported. AccountHost's find checks isShown alone.
        if (view.getVisibility() != View.VISIBLE || view.getWidth() == 0 || view.getHeight() == 0) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) out.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
