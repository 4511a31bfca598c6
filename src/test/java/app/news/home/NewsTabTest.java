/*
 * Drives MainActivity's news tab against a backend started fresh for each test, seeded with three
 * news items. openNewsTab taps the tab, checks that NewsHomeFragment is attached and returns its
 * list. The tests check what the list shows, how a row's alarm changes the store for a guest and
 * for a signed-in user, and how paging grows the adapter.
 */
package app.news.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

/** The news tab: the list of news from the backend, its paging and the alarm toggle of a row. */
@RunWith(RobolectricTestRunner.class)
public class NewsTabTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        // Also signs out any earlier session, so each test starts as a guest.
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        // Waits until the app's requests have been answered before stopping, so no late reply runs
        // in the next test.
        AppHost.stop(backend);
    }

    private RecyclerView openNewsTab(MainActivity main) {
        Screens.tap(main.findViewById(R.id.new_tab));
        assertNotNull(Screens.fragment(main, NewsHomeFragment.class));
        return main.findViewById(R.id.rv_news);
    }

    @Test
    public void theNewsTabListsTheNewsOfTheBackend() {
        MainActivity main = Screens.startMain(backend, null);
        RecyclerView list = openNewsTab(main);
        assertNotNull(Screens.row(list, "Air Max 1 발매"));
        assertNotNull(Screens.row(list, "Samba OG 재입고"));
        assertNotNull(Screens.row(list, "990v6 발매 루머"));
        // The seed holds exactly these three news items.
        assertEquals(3, list.getAdapter().getItemCount());
    }

    @Test
    public void theAlarmOfARowIsTurnedOnForASignedInUserAndAsksOthersToSignIn() {
        MainActivity guest = Screens.startMain(backend, null);
        RecyclerView guestList = openNewsTab(guest);
        // A row's title_text view works as its alarm toggle. For a guest, a tap opens the sign-in
        // popup and the stored alarmCount stays 0.
        Screens.tap(Screens.row(guestList, "Samba OG 재입고").findViewById(R.id.title_text));
        assertNotNull(Screens.started(guest, UINewSignInPopup.class));
        assertEquals(0, backend.store().find("news", 2).path("alarmCount").asInt());

        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        RecyclerView list = openNewsTab(main);
        Screens.tap(Screens.row(list, "Samba OG 재입고").findViewById(R.id.title_text));
        // The reply comes from a network thread, so idleUntil keeps running the main looper until
        // the store shows the mark.
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("newsAlarm", 2, mina)));
        assertEquals(1, backend.store().find("news", 2).path("alarmCount").asInt());
        // The row's view must end up selected and showing the new count "1".
        assertTrue(AppHost.idleUntil(() -> {
            TextView alarm = Screens.row(list, "Samba OG 재입고").findViewById(R.id.title_text);
            return alarm.isSelected() && "1".equals(alarm.getText().toString());
        }));

        // A second tap turns the alarm off: the mark is removed and alarmCount goes back to 0.
        Screens.tap(Screens.row(list, "Samba OG 재입고").findViewById(R.id.title_text));
        assertTrue(AppHost.idleUntil(() -> !backend.store().marked("newsAlarm", 2, mina)));
        assertEquals(0, backend.store().find("news", 2).path("alarmCount").asInt());
    }

    @Test
    public void theListShowsThirtyNewsAPageAndLoadsTheNextPageNearItsEnd() {
        // Copies news 3 without its id 37 times, so the store ends up with 3 + 37 = 40 news items.
        for (int i = 1; i <= 37; i++) {
            ObjectNode news = backend.store().find("news", 3).deepCopy();
            news.remove("id");
            news.put("title", "추가 뉴스 " + i);
            backend.store().insert("news", news);
        }
        MainActivity main = Screens.startMain(backend, null);
        RecyclerView list = openNewsTab(main);
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getItemCount() > 0));
        // The first page holds 30 items, and the seeded "Air Max 1 발매" is not among them.
        assertEquals(30, list.getAdapter().getItemCount());
        assertFalse(AppHost.texts(list).contains("Air Max 1 발매"));

        // After this row has been found, the adapter holds all 40 items: 30 from the first page
        // plus the remaining 10.
        assertNotNull(Screens.row(list, "Air Max 1 발매"));
        assertEquals(40, list.getAdapter().getItemCount());
    }
}
