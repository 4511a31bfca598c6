package com.fw.ssoldot;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.activity.SplashActivity;
import com.fw.ssoldot.view.news.NewsDetailActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.robolectric.Robolectric;

import app.core.UserSession;
import stub.backend.BackendServer;

/** What the content tests do as a person does it: start the app, tap, find a tab's fragment and a list's row. */
public final class Screens {

    private Screens() {
    }

    /** Starts the app from its launcher screen, signed in as the user with that e-mail (null: signed out). */
    public static MainActivity startMain(BackendServer backend, String email) {
        if (email != null) {
            UserSession.getInstance().setAuthToken(backend.store().issueToken(backend.store().userByEmail(email)));
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = AppHost.follow(splash, MainActivity.class);
        if (email != null) AppHost.idleUntil(() -> UserSession.getInstance().getCurrentUser() != null);
        return main;
    }

    /** The news detail as the news tab opens it (NewsDetailActivity with the news id), once it has loaded. */
    public static NewsDetailActivity openNews(Activity from, int id) {
        NewsDetailActivity detail = Robolectric.buildActivity(NewsDetailActivity.class,
                new Intent(from, NewsDetailActivity.class).putExtra("id", id)).setup().get();
        assertTrue(newsLoaded(detail));
        return detail;
    }

    /** The detail's rows (header, images, content, floating bar, comments) and the detail itself (its alarm buttons get their listeners) have come from the backend. */
    public static boolean newsLoaded(NewsDetailActivity detail) {
        RecyclerView list = detail.findViewById(R.id.rv_news_detail);
        return AppHost.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 5
                && detail.findViewById(R.id.cover_container).hasOnClickListeners());
    }

    /** A tap as a person makes it: after the app's 500 ms guard against double taps has passed. */
    public static void tap(View view) {
        assertNotNull("no view to tap", view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent the activity started for that screen class, once it has; null after 10 s (other starts are passed over). */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        AppHost.idleUntil(() -> {
            for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && screen.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** The fragment of that class the activity shows (at any depth), once it is there; null after 10 s. */
    public static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        AppHost.idleUntil(() -> {
            collect(activity.getSupportFragmentManager().getFragments(), type, found);
            return !found.isEmpty();
        });
        return found.isEmpty() ? null : found.get(0);
    }

    private static <T extends Fragment> void collect(List<Fragment> fragments, Class<T> type, List<T> out) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isAdded()) out.add(type.cast(f));
            if (f.isAdded()) collect(f.getChildFragmentManager().getFragments(), type, out);
        }
    }

    /** The laid-out row of the list that shows the text, once it is there; null after 10 s. */
    public static View row(RecyclerView list, String text) {
        View[] row = new View[1];
        AppHost.idleUntil(() -> {
            layout(list);
            for (int i = 0; i < list.getChildCount(); i++) {
                if (AppHost.texts(list.getChildAt(i)).contains(text)) row[0] = list.getChildAt(i);
            }
            return row[0] != null;
        });
        return row[0];
    }

    /** Lays the list out on a phone-sized screen, so that its rows are bound as a person would see them. */
    public static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The first view of the type under root (root included, depth first), or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        return find(root, type, view -> true);
    }

    /** The first view of the type under root (root included, depth first) that passes which, or null. */
    public static <T extends View> T find(View root, Class<T> type, Predicate<T> which) {
        if (type.isInstance(root) && which.test(type.cast(root))) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, which);
                if (found != null) return found;
            }
        }
        return null;
    }
}
