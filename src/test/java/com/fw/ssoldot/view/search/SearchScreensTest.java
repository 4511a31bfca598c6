package com.fw.ssoldot.view.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.comp.Actionbar;
import com.fw.ssoldot.comp.ListBrand;
import com.fw.ssoldot.comp.ListFollowing;
import com.fw.ssoldot.comp.ListNews;
import com.fw.ssoldot.comp.ListSyvevio;
import com.fw.ssoldot.view.UICalendar;
import com.fw.ssoldot.view.filter.UIFilter;
import com.fw.ssoldot.view.filter.UIFilterBrand;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.constants.PreferenceKey;
import app.core.PrefStore;
import app.navigation.MainNavigator;
import com.fw.fw_module.RouteAction;
import stub.backend.BackendServer;

/**
 * The brand search screens. The tab screens that opened them (UIBoard, UINewsMain, UISyvevio) are no longer in
 * the app, so each is opened by the navigator's own method from a cover screen of the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchScreensTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    /** The view model of a cover screen of the main screen, for the navigator to open further screens from. */
    static FwViewModel cover(MainActivity main) {
        Screens.tap(main.findViewById(R.id.new_tab));
        Screens.tap(main.findViewById(R.id.btn_alarm));
        return Screens.fragment(main, UICalendar.class).getViewModel2();
    }

    /** The row showing the text in one of the lists under the view, once drawn; null after a while. */
    static View row(View root, String text) {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            View found = find(root, text);
            if (found != null) return found;
            AppHost.idleFor(20);
        }
        return null;
    }

    private static View find(View view, String text) {
        if (view instanceof RecyclerView) {
            RecyclerView list = (RecyclerView) view;
            if (list.getVisibility() != View.VISIBLE) return null;
            Screens.layout(list);
            for (int c = 0; c < list.getChildCount(); c++) {
                if (AppHost.texts(list.getChildAt(c)).contains(text)) return list.getChildAt(c);
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, java.util.List<ListFollowing> out) {
        if (view instanceof ListFollowing) out.add((ListFollowing) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    @Test
    public void theFollowScreenListsFollowedAndOtherBrandsAndMovesThemOnFollowAndUnfollow() {
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        MainNavigator.getInstance().openSearchFollow(cover(main), null);
        UISearchFollow follow = Screens.fragment(main, UISearchFollow.class);
        java.util.List<ListFollowing> lists = new java.util.ArrayList<>();
        collect(follow.requireView(), lists);
        ListFollowing followed = lists.get(0);
        ListFollowing others = lists.get(1);
        assertNotNull(row(followed, "Nike"));
        assertNotNull(row(followed, "Adidas"));
        assertNotNull(row(others, "New Balance"));

        Screens.tap(row(others, "New Balance").findViewById(R.id.icon));
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("brandFollow", 3, mina)));
        assertNotNull(row(followed, "New Balance"));

        Screens.tap(row(followed, "Nike").findViewById(R.id.icon));
        assertTrue(AppHost.idleUntil(() -> !backend.store().marked("brandFollow", 1, mina)));
        assertNotNull(row(others, "Nike"));
    }

    @Test
    public void theBrandEventSearchListsAPickedBrandsEventsWithSortPagingAndAlarm() {
        ObjectNode airMax = backend.store().find("news", 1);
        backend.store().insert("news", news(airMax, "Air Force 1 발매", 9, "2026-12-30T10:00:00.000Z"));
        long latest = 0;
        for (int i = 1; i <= 31; i++) latest = backend.store().insert("news", news(airMax, "나이키 소식 " + i, 0, "2027-01-01T10:00:00.000Z")).path("id").asLong();
        long newest = latest;
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        MainNavigator.getInstance().openSearchBrand(cover(main), null);
        UISearchBrand search = Screens.fragment(main, UISearchBrand.class);
        editText(search.requireView()).setText("Nik");
        assertTrue(AppHost.idleUntil(() -> find(search.requireView(), "Adidas") == null));
        View nike = row(search.requireView(), "Nike");
        assertNotNull(nike);

        // newest first; a page holds 30 events, the next page loads near the end of the list
        Screens.tap(nike);
        View event = row(search.requireView(), "나이키 소식 31");
        assertNotNull(event);
        ListNews events = (ListNews) event.getParent();
        assertEquals(30, events.getItemSize());
        events.scrollToPosition(29);
        assertTrue(AppHost.idleUntil(() -> {
            Screens.layout(events);
            return events.getItemSize() == 33;
        }));

        // alarm on for an event
        events.scrollToPosition(0);
        Screens.tap(row(events, "나이키 소식 31").findViewWithTag("alarm"));
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("newsAlarm", newest, mina)));

        // the popular sort puts the event with most alarms first
        Screens.tap(viewWithText(search.requireView(), "인기순"));
        assertTrue(AppHost.idleUntil(() -> {
            Screens.layout(events);
            return AppHost.texts(events.getChildAt(events.getChildCount() > 1 && AppHost.texts(events.getChildAt(0)).size() < 2 ? 1 : 0)).contains("Air Force 1 발매");
        }));
    }

    private static <T extends View> T first(View view, Class<T> type) {
        return Screens.find(view, type);
    }

    private static ObjectNode news(ObjectNode like, String title, int alarms, String released) {
        ObjectNode copy = like.deepCopy();
        copy.remove("id");
        return copy.put("title", title).put("alarmCount", alarms).put("publishDate", released);
    }

    private static View viewWithText(View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = viewWithText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static android.widget.EditText editText(View view) {
        if (view instanceof android.widget.EditText) return (android.widget.EditText) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.EditText found = editText(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theNewsFilterTakesABrandFromThePickerAndSavesItOnConfirm() {
        MainActivity main = Screens.startMain(backend, null);
        // (nothing opens the filter any more; its route is shown as the navigator shows covers)
        cover(main).route(RouteAction.cover, R.id.cover_container, "filter").withParams(null).go("filter");
        UIFilter filter = Screens.fragment(main, UIFilter.class);
        ViewGroup rows = (ViewGroup) ((ViewGroup) filter.requireView()).getChildAt(0);
        Screens.tap(rows.getChildAt(5));

        UIFilterBrand picker = Screens.fragment(main, UIFilterBrand.class);
        editText(picker.requireView()).setText("Adi");
        assertTrue(AppHost.idleUntil(() -> find(picker.requireView(), "Nike") == null));
        Screens.tap(row(picker.requireView(), "Adidas"));
        assertTrue(AppHost.idleUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return AppHost.texts(filter.requireView()).contains("Adidas");
        }));

        Actionbar bar = (Actionbar) rows.getChildAt(8);
        ViewGroup icons = (ViewGroup) ((ViewGroup) bar.getChildAt(0)).getChildAt(0);
        Screens.tap(icons.getChildAt(3));
        assertEquals("2", PrefStore.getInstance().getStringOr(PreferenceKey.FILTER_BRAND_ID, ""));
        assertEquals("Adidas", PrefStore.getInstance().getStringOr(PreferenceKey.FILTER_BRAND_NAME, ""));
    }

    @Test
    public void theArticleSearchListsBrandsWithArticlesAndAPickedBrandsArticlesWithLike() {
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        MainNavigator.getInstance().openSearchEditor(cover(main), null);
        UISearchEditor search = Screens.fragment(main, UISearchEditor.class);
        ListBrand brands = first(search.requireView(), ListBrand.class);
        ListSyvevio articles = first(search.requireView(), ListSyvevio.class);
        assertNotNull(row(brands, "Adidas"));
        assertTrue(find(brands, "New Balance") == null);

        editText(search.requireView()).setText("Ni");
        assertTrue(AppHost.idleUntil(() -> find(brands, "Adidas") == null));
        Screens.tap(row(brands, "Nike"));
        View article = row(articles, "겨울 러닝화 고르는 법");
        assertNotNull(article);
        assertTrue(find(articles, "삼바의 역사") == null);

        Screens.tap(article.findViewWithTag("like"));
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("ssolticleLike", 1, mina)));
    }
}
