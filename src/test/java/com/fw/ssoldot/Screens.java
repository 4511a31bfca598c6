/*
 * Drives the app under Robolectric as a user would: it starts the app through its launcher screen,
 * waits for replies and frames, taps views where they show, and finds fragments, list rows and
 * views. Waiting relies on AppHost.idleUntil, which the finders and the row search use to poll
 * until their condition holds or time runs out. Before tap dispatches a down and an up event to
 * the root, it checks that the view is shown, has a size, draws something, and is reached by a hit
 * test through the window, so a covered or hidden control fails with the view's name. taker, holds
 * and name are package-visible and also serve StartWalkTest's screen checks.
 */
package com.fw.ssoldot;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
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
import java.util.function.Supplier;

import org.robolectric.Robolectric;

import app.core.UserSession;
import stub.backend.BackendServer;

/** What the content tests do as a person does it: start the app, tap, find a tab's fragment and a list's row. */
public final class Screens {

    /**
     * No instances; every member is static.
     */
    private Screens() {
    }

    /** Starts the app from its launcher screen, signed in as the user with that e-mail (null: signed out), once its home has loaded. */
    public static MainActivity startMain(BackendServer backend, String email) {
        // The token is set before the splash screen is built, so the app starts already signed in.
        if (email != null) {
            UserSession.getInstance().setAuthToken(backend.store().issueToken(backend.store().userByEmail(email)));
        }
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = AppHost.follow(splash, MainActivity.class);
        // When signed in, the home must also have loaded the current user before the wait for
        // requests below means anything.
        if (email != null) AppHost.idleUntil(() -> UserSession.getInstance().getCurrentUser() != null);
        // as a person waits for the home to load before tapping it: its replies, then their redraw
        AppHost.idleUntil(() -> AppHost.requestsInFlight() == 0);
        // 38 frames of 16 ms make 608 ms, which is past the 500 ms tap guard, so the first tap
        // after startup is not swallowed.
        for (int frame = 0; frame < 38; frame++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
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
        // Loading counts as done when the list has at least five rows (one per part the detail
        // shows) and the cover container has listeners.
        return AppHost.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 5
                && detail.findViewById(R.id.cover_container).hasOnClickListeners());
    }

    /**
     * A tap as a person makes it, after the app's 500 ms guard against double taps has passed (frames in
     * which what slides settles, as drawing would move it): the view is
     * scrolled into sight as a person scrolls, must be shown, have a size after the window's own layout and
     * lie inside the window, and the touch at its centre goes through the window to whatever takes it there
     * (the view, a row that holds it, or a part of it), never to a view that covers it.
     */
    public static void tap(View view) {
        tap(view, null);
    }

    /** Taps a word of a shown text, as a person taps a link in it: at the first point the text lays out inside the word. */
    public static void tap(TextView text, String word) {
        tap(text, () -> {
            // indexOf gives the word's first character; the word must be in the text, because a
            // missing word gives -1.
            int from = text.getText().toString().indexOf(word), origin[] = new int[2];
            Layout layout = text.getLayout();
            // The loop moves one pixel at a time until the offset nearest dx passes the word's
            // first character. For example, if the word starts at offset 4, dx stops at the first
            // pixel where offset 5 comes back, about the middle of that character and so inside
            // the word.
            int line = layout.getLineForOffset(from), dx = 0;
            while (dx < layout.getWidth() && layout.getOffsetForHorizontal(line, dx) <= from) dx++;
            text.getLocationInWindow(origin);
            // Layout coordinates start inside the padding, so the window origin and both total
            // paddings are added; y is the vertical middle of the line.
            return new Point(origin[0] + text.getTotalPaddingLeft() + dx,
                    origin[1] + text.getTotalPaddingTop() + (layout.getLineTop(line) + layout.getLineBottom(line)) / 2);
        });
    }

    private static void tap(View view, Supplier<Point> point) {
        assertNotNull("no view to tap", view);
        // Each frame runs computeScroll on the whole tree, as drawing would, and then moves the
        // clock 16 ms on; 38 frames cover the 500 ms guard.
        for (int frame = 0; frame < 38; frame++) {
            settle(view.getRootView());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(name(view) + " is not shown", view.isShown());
        assertTrue(name(view) + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        assertTrue(name(view) + " shows no text or image", AppHost.idleUntil(() -> showsSomething(view))); // a picture may still be loading
        // Passing true asks for an immediate scroll with no animation, so one idle is enough for
        // the view to arrive.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect seen = new Rect(); // taken after the last wait, so that what arrived meanwhile has moved it already
        assertTrue(name(view) + " lies outside the window", view.getGlobalVisibleRect(seen));
        View root = view.getRootView();
        // Without a given point, the tap lands at the centre of the visible part and not of the
        // whole view, so a view that is half off-screen is still hit where it shows.
        Point at = point == null ? new Point(seen.centerX(), seen.centerY()) : point.get();
        int x = at.x, y = at.y;
        assertTrue(name(view) + " does not show there", seen.contains(x, y));
        View taker = taker(root, x, y);
        assertNotNull("nothing takes a tap on " + name(view), taker);
        // A taker that is the view itself, a parent that holds it (such as a clickable row), or a
        // child inside it all count; any other taker means something is drawn over the view.
        assertTrue(name(view) + " is covered by " + name(taker), holds(taker, view) || holds(view, taker));
        long now = SystemClock.uptimeMillis();
        MotionEvent down = MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0);
        // The up event comes 50 ms after the down, well under the long-press timeout, so it reads
        // as a click; both events are recycled after dispatch.
        MotionEvent up = MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0);
        root.dispatchTouchEvent(down);
        root.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        // Runs whatever the click posted, such as started activities or dialogs.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into a field as a person does: a tap on it, then the text. */
    public static void type(TextView field, String text) {
        tap(field);
        // The text is set directly after the tap, so no key events or input method are involved.
        field.setText(text);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Whether the view, with its shown children, draws something a person can find: a text (or an empty
     * field's hint), a text's icon, a picture, a check box's box or a switch, or the picture an icon view
     * wears as its background (a layout's or a text's background alone is no word and no picture).
     */
    private static boolean showsSomething(View view) {
        // A hidden view or one with no size draws nothing, and its children are not searched.
        if (!view.isShown() || view.getWidth() <= 0 || view.getHeight() <= 0) return false;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // An EditText with no text falls back to its hint; any other TextView is judged on its
            // text alone, even when that text is empty.
            CharSequence shown = text.getText().length() > 0 || !(view instanceof EditText) ? text.getText() : text.getHint();
            if (shown != null && shown.toString().trim().length() > 0) return true;
            for (Drawable icon : text.getCompoundDrawables()) if (icon != null) return true;
            // A check box counts through its button drawable, and a switch always counts.
            if (view instanceof CompoundButton && (((CompoundButton) view).getButtonDrawable() != null
                    || view instanceof Switch || view instanceof SwitchCompat)) return true;
        } else if (view instanceof ImageView && picture(((ImageView) view).getDrawable())) {
            return true;
        }
        // Only a plain view, neither a text nor a group, counts through its background, as with an
        // icon drawn as a background.
        if (!(view instanceof TextView) && !(view instanceof ViewGroup) && picture(view.getBackground())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (showsSomething(((ViewGroup) view).getChildAt(i))) return true;
            }
        }
        return false;
    }

    /**
     * getCurrent picks the drawable shown for the present state, for example from a state list. A
     * fully transparent colour counts as nothing, and any other drawable counts as a picture.
     */
    private static boolean picture(Drawable drawable) {
        if (drawable == null) return false;
        Drawable current = drawable.getCurrent();
        return current != null && (!(current instanceof ColorDrawable) || Color.alpha(((ColorDrawable) current).getColor()) > 0);
    }

    /**
     * The view that a touch at that point of the window reaches first: the topmost (by elevation, then drawing
     * order) clickable one under it, or a toolbar, which takes every touch on it.
     */
    static View taker(View view, int x, int y) {
        // Views that are invisible or gone, and everything under them, take no touch.
        if (view.getVisibility() != View.VISIBLE) return null;
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Bounds are in window coordinates with the right and bottom edges excluded, so a point
        // exactly at x + width belongs to the next view.
        if (x < at[0] || y < at[1] || x >= at[0] + view.getWidth() || y >= at[1] + view.getHeight()) return null;
        if (view instanceof ViewGroup) {
            List<View> children = new ArrayList<>();
            // Children are listed last-drawn first, and the sort is stable. After sorting by z,
            // highest first, children with equal z keep that order; for example, A (z 0), B (z 0)
            // and C (z 4) in drawing order are tried C, B, A.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) children.add(((ViewGroup) view).getChildAt(i));
            children.sort((a, b) -> Float.compare(b.getZ(), a.getZ()));
            for (View child : children) {
                View found = taker(child, x, y);
                // The first child subtree that takes the touch wins, before the group itself is
                // considered.
                if (found != null) return found;
            }
        }
        // A group takes the touch itself only when none of its children does.
        return view.isClickable() || view.isLongClickable() || view instanceof androidx.appcompat.widget.Toolbar ? view : null;
    }

    /** What drawing a frame does for the parts that scroll by themselves (a pager sliding to its page). */
    private static void settle(View view) {
        // computeScroll moves running scroller animations, such as a pager sliding to its page, on
        // by one step.
        view.computeScroll();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) settle(((ViewGroup) view).getChildAt(i));
        }
    }

    static boolean holds(View outer, View inner) {
        // Walks up from inner through its parents; a view holds itself, and the walk ends at the
        // root, whose parent is not a View.
        for (View v = inner; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == outer) return true;
        }
        return false;
    }

    static String name(View view) {
        // A view with no id (0 or -1) is named without a resource entry.
        String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "";
        CharSequence text = view instanceof TextView ? ((TextView) view).getText() : null;
        // For example, a TextView with id tv_login and the text "Login" is named TextView tv_login
        // "Login".
        return view.getClass().getSimpleName() + (id.isEmpty() ? "" : " " + id) + (text == null ? "" : " \"" + text + "\"");
    }

    /** The intent the activity started for that screen class, once it has; null after 10 s (other starts are passed over). */
    public static Intent started(Activity from, Class<? extends Activity> screen) {
        Intent[] found = new Intent[1];
        AppHost.idleUntil(() -> {
            // Each poll drains every start recorded so far, matching or not, so later calls never
            // see the starts passed over; the last matching start is kept.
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
            // found keeps growing across polls, but the poll stops at the first non-empty result
            // and only the first entry is returned.
            collect(activity.getSupportFragmentManager().getFragments(), type, found);
            return !found.isEmpty();
        });
        return found.isEmpty() ? null : found.get(0);
    }

    private static <T extends Fragment> void collect(List<Fragment> fragments, Class<T> type, List<T> out) {
        for (Fragment f : fragments) {
            // Only added fragments count, and only their child managers are searched, depth first
            // in manager order.
            if (type.isInstance(f) && f.isAdded()) out.add(type.cast(f));
            if (f.isAdded()) collect(f.getChildFragmentManager().getFragments(), type, out);
        }
    }

    /** The row of the list that shows the text, once it is there, the list swiped on as a person does; null after 10 s. */
    public static View row(RecyclerView list, String text) {
        View[] row = new View[1];
        AppHost.idleUntil(() -> {
            for (int i = 0; i < list.getChildCount(); i++) {
                // All shown rows are scanned, so the last matching row on screen wins. When none
                // matches, each poll either jumps back to the top or swipes half a screen on,
                // until the row shows or time runs out.
                if (AppHost.texts(list.getChildAt(i)).contains(text)) row[0] = list.getChildAt(i);
            }
            // Swiped on to the end, a person swipes back up: rows that loaded late may sit above.
            if (row[0] == null && !list.canScrollVertically(1) && list.canScrollVertically(-1)) list.scrollBy(0, -list.computeVerticalScrollOffset());
            else if (row[0] == null) swipe(list);
            return row[0] != null;
        });
        return row[0];
    }

    /** A person's swipe on the list: half its height on (or half its width, for a list that runs sideways). */
    public static void swipe(RecyclerView list) {
        // Vertical scrolling is tried first; a list that can move neither way is left as it is.
        if (list.canScrollVertically(1)) list.scrollBy(0, list.getHeight() / 2);
        else if (list.canScrollHorizontally(1)) list.scrollBy(list.getWidth() / 2, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the window lay the list out on its own (a frame of the main looper), never by force. */
    public static void layout(RecyclerView list) {
        // 20 ms covers one frame, in which any pending layout runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The first view of the type under root (root included, depth first), or null. */
    public static <T extends View> T find(View root, Class<T> type) {
        return find(root, type, view -> true);
    }

    /** The first view of the type under root (root included, depth first) that passes which, or null. */
    public static <T extends View> T find(View root, Class<T> type, Predicate<T> which) {
        // Root is tested before its children, so the first match in pre-order wins; for example,
        // an outer RecyclerView is found before one nested inside it.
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
