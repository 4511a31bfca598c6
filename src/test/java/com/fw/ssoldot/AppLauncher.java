/*
 * Runs one Robolectric test as a command-line program. main hands the class to JUnit, and its
 * launch test starts a BackendServer, builds SplashActivity and follows it into MainActivity. It
 * then selects each bottom tab in turn and prints the texts AppHost reports as visible. The
 * backend is stopped in a finally block, so it goes down even when a step throws.
 */
package com.fw.ssoldot;

import android.app.Activity;

import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.activity.SplashActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

/**
 * Starts the app as its launcher does, with Robolectric as the host: the backend stand-in on this
 * machine, then SplashActivity under App, followed to MainActivity; prints what each screen shows.
 * Run: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.fw.ssoldot.AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {

    public static void main(String[] args) {
        // Set before JUnitCore runs the class, so the Robolectric runner finds the property when
        // it sets up its environment.
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // The exit code is 0 only when every test in the class passed and 1 otherwise, so a shell
        // or build step can check the run.
        System.exit(JUnitCore.runClasses(AppLauncher.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        BackendServer backend = AppHost.startBackend();
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            print("SplashActivity", splash);
            MainActivity main = AppHost.follow(splash, MainActivity.class);
            BottomNavigationView tabs = main.findViewById(R.id.bottom_navigation);
            int[] tabIds = {R.id.home_tab, R.id.syvevio_tab, R.id.new_tab, R.id.community_tab, R.id.mypage_tab};
            for (int id : tabIds) {
                tabs.setSelectedItemId(id);
                // Each selection gets 2_000 of idle time so the tab's content can load before its
                // texts are printed.
                AppHost.idleFor(2_000);
                // The label comes from the menu item with the same id, so the printed name follows
                // the menu's own title.
                print("MainActivity, tab " + tabs.getMenu().findItem(id).getTitle(), main);
            }
        } finally {
            backend.stop();
        }
    }

    private static void print(String title, Activity activity) {
        System.out.println("== " + title);
        for (String text : AppHost.visibleTexts(activity)) System.out.println("   " + text);
    }
}
