package com.fw.ssoldot;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.activity.SplashActivity;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import app.constants.PreferenceKey;
import app.common.SearchHistory;
import app.core.PrefStore;
import app.core.UserSession;
import app.model2.UserProfile;
import stub.backend.BackendServer;

/** What the account tests share: a signed-in user, typing and clicking by view id, the dialog's texts. */
public final class AccountHost {

    private AccountHost() {
    }

    /**
     * Forgets any earlier login, saved email, alarms, blocks and the sign-in flag (the session, the
     * preferences and SearchHistory live across tests).
     */
    public static void signOutLocally() {
        // The session, the preferences and SearchHistory outlive a test, so each piece a test can
        // leave behind is reset here, one by one.
        UserSession.getInstance().clearAuthToken();
        UserSession.getInstance().setCurrentUser(null);
        UserSession.getInstance().setNotificationModel(null);
        UserSession.getInstance().getBlockedUserIds().clear();
        SearchHistory.INSTANCE.setHasNotified(false);
        SearchHistory.INSTANCE.setWaiting(false); // a follow's reload flag, set by an earlier test
        PrefStore.getInstance().setString(PreferenceKey.AUTH_EMAIL, "");
    }

    /** Signs a seeded user in as a stored login would: a token from the stand-in and the user's profile. */
    public static void signIn(BackendServer backend, String email) throws Exception {
        // The same token goes into both the stored preference and the session. A start through
        // Splash then finds a login, and code that reads the session directly sees it too.
        String token = backend.store().issueToken(backend.store().userByEmail(email));
        PrefStore.getInstance().setString(PreferenceKey.AUTH_TOKEN, token);
        UserSession.getInstance().setAuthToken(token);
        // The profile is parsed from the backend's public view of the user, so the session holds
        // the fields the app would parse itself.
        String json = backend.store().publicUser(backend.store().userByEmail(email)).toString();
        UserSession.getInstance().setCurrentUser(new ObjectMapper().readValue(json, UserProfile.class));
    }

    /** Signs the user in as the app does after a login: the token is stored and the app fetches the profile. */
    public static ObjectNode signInFetchingProfile(BackendServer backend, ObjectNode user) {
        UserSession.getInstance().setAuthToken(backend.store().issueToken(user));
        // The callback is ignored. Completion is detected by polling for the current user, and the
        // assert fails the test if no profile arrives within idleUntil's 10 s.
        UserSession.getInstance().fetchProfile(RuntimeEnvironment.getApplication(), ok -> { });
        assertTrue(AppHost.idleUntil(() -> UserSession.getInstance().getCurrentUser() != null));
        return user;
    }

    /** Types into the shown field with that id, as a person does: a tap on the field, then the text. */
    public static void type(Activity activity, int id, String text) {
        // Only shown views are searched, because a hidden tab's screen may hold a view with the
        // same id, and findViewById could return that one.
        View field = shownView(activity.getWindow().getDecorView(), id);
        if (field == null) throw new AssertionError("no shown field " + activity.getResources().getResourceEntryName(id));
        Screens.type((TextView) field, text);
    }

    /** Taps the shown view with that id as a person does (Screens.tap). */
    public static void click(Activity activity, int id) {
        // Idling first lets pending work lay its views out. Idling after the tap lets what the tap
        // starts run before the caller checks.
        AppHost.idleFor(0);
        View view = shownView(activity.getWindow().getDecorView(), id);
        if (view == null) throw new AssertionError("no shown view " + activity.getResources().getResourceEntryName(id));
        Screens.tap(view);
        AppHost.idleFor(0);
    }

    /** The view with that id a person sees (a hidden tab's screen may hold one with the same id). */
    private static View shownView(View view, int id) {
        // isShown is false for a hidden view and for everything under a hidden parent, so the
        // search prunes the whole subtree here.
        if (!view.isShown()) return null;
        if (view.getId() == id) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = shownView(group.getChildAt(i), id);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps what a person taps to act on a text: the text itself (shown, with a size), or the switch on its row. */
    public static void clickText(View root, String text) {
        AppHost.idleFor(0);
        List<View> found = new ArrayList<>();
        findAll(root, text, found);
        if (found.isEmpty()) throw new AssertionError("no view shows " + text);
        View view = found.get(0);
        // Of several views showing the text, the last one with a click listener wins. With none,
        // the first one found is tapped.
        for (View v : found) if (v.hasOnClickListeners()) view = v;
        View target = view;
        // Climbs from the text until a view that handles clicks itself. On the way, the first
        // switch inside an ancestor takes the tap instead, as on a row whose label only labels its
        // switch. If neither is found, the text itself is tapped.
        for (View v = view; v != null && !v.hasOnClickListeners(); v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            CompoundButton toggle = toggleIn(v);
            if (toggle != null) {
                target = toggle;
                break;
            }
        }
        Screens.tap(target);
        AppHost.idleFor(0);
    }

    public static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** The switch on the row that shows the text. */
    public static CompoundButton toggleBeside(Activity activity, String text) {
        View view = find(activity.getWindow().getDecorView(), text);
        // Each ancestor's whole subtree is searched, so a switch in the nearest enclosing row is
        // found before one farther up.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            CompoundButton toggle = toggleIn(v);
            if (toggle != null) return toggle;
        }
        throw new AssertionError("no switch beside " + text);
    }

    private static View find(View view, String text) {
        if (!view.isShown()) return null;
        // The view's text is trimmed and must equal the text exactly, so a substring never
        // matches.
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) return view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void findAll(View view, String text, List<View> out) {
        if (!view.isShown()) return;
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()).trim())) out.add(view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) findAll(group.getChildAt(i), text, out);
        }
    }

    /**
     * Depth first with the view itself included; the first switch found is returned.
     */
    private static CompoundButton toggleIn(View view) {
        if (view instanceof CompoundButton && !(view instanceof CheckedTextView)) return (CompoundButton) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                CompoundButton found = toggleIn(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A signed-in user's my page: the stored login through Splash to MainActivity, then the my page tab. */
    public static MainActivity openMyPage(BackendServer backend, String email) throws Exception {
        signIn(backend, email);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        MainActivity main = AppHost.follow(splash, MainActivity.class);
        clickText(main, main.getString(R.string.tab_mypage));
        // The follower count shows only on a signed-in my page, so its appearance marks that the
        // page has loaded with the user.
        if (!AppHost.idleUntil(() -> isShown(main, R.id.tv_follower_count))) throw new AssertionError("no my page");
        return main;
    }

    /** A guest's my page from the launcher, whose 로그인 opens the sign-in popup; my page is paused under it. */
    public static UINewSignInPopup openSignInPopup(ActivityController<MainActivity> app) {
        MainActivity main = app.get();
        clickText(main, main.getString(R.string.tab_mypage));
        click(main, R.id.tv_login);
        UINewSignInPopup popup = AppHost.follow(main, UINewSignInPopup.class);
        // The popup was built on its own by follow, so the activity under it is paused here, as
        // the system would pause it.
        app.pause();
        return popup;
    }

    /** My page's settings icon opens the settings menu (a screen of MainActivity). */
    public static void openSettings(MainActivity main) {
        click(main, R.id.iv_setting);
        String signOut = main.getString(R.string.sign_out);
        // The settings menu is a screen inside MainActivity, not a new activity to follow, so the
        // wait is for its sign-out text.
        if (!AppHost.idleUntil(() -> AppHost.visibleTexts(main).contains(signOut))) throw new AssertionError("no settings");
    }

    public static boolean isShown(Activity activity, int id) {
        // Unlike type and click, this takes the first view with the id, even a hidden one, and
        // then reports whether that one is shown.
        View view = activity.findViewById(id);
        return view != null && view.isShown();
    }

    public static String text(Activity activity, int id) {
        // The id must name a TextView present in the activity; otherwise the cast or the call
        // fails.
        return String.valueOf(((TextView) activity.findViewById(id)).getText());
    }

    /** The texts of the dialog shown last, or none. */
    public static List<String> dialogTexts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A dialog that is no longer showing yields an empty list rather than its old texts.
        return dialog != null && dialog.isShowing() ? AppHost.texts(dialog.getWindow().getDecorView()) : new ArrayList<>();
    }
}
