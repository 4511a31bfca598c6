/*
 * Robolectric tests that start the main screen against a local backend, open the syvevio tab and
 * find its rows by title. They tap a row's like and open controls, then check both the row's views
 * and the backend store. Each test starts its own MainActivity, signed out when the e-mail passed
 * is null. Results that depend on requests are awaited with AppHost.idleUntil rather than read
 * once.
 */
package app.ui.limited;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.view.detail.UINewSyvevioDetail;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stub.backend.BackendServer;

/** The syvevio tab: the article list from the backend, the like of a row, and a row opening its article. */
@RunWith(RobolectricTestRunner.class)
public class SyvevioTabTest {

    private BackendServer backend;

    /**
     * Starts a fresh backend before each test, so a like count or like mark changed in one test is
     * not seen by another.
     */
    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    /**
     * JUnit runs this after a failed test as well, so the backend started above is always stopped.
     */
    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    /**
     * Asserts the fragment is attached before returning its list, so callers never search rows in
     * a tab that did not open.
     */
    private RecyclerView openSyvevioTab(MainActivity main) {
        Screens.tap(main.findViewById(R.id.syvevio_tab));
        assertNotNull(Screens.fragment(main, SyvevioFragment.class));
        return main.findViewById(R.id.rv_syvevio);
    }

    @Test
    public void theSyvevioTabListsTheArticlesOfTheBackend() {
        RecyclerView list = openSyvevioTab(Screens.startMain(backend, null));
        assertNotNull(Screens.row(list, "겨울 러닝화 고르는 법"));
        assertNotNull(Screens.row(list, "삼바의 역사"));
        // The count pins the list to the two titles above, so a duplicated or extra row fails
        // here.
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void aRowShowsALikeCountOfAHundredThousandOrMoreInThousands() {
        // The count is set in the store before the activity starts, so the first load already
        // carries 150000, which the row shows as 150k+.
        backend.store().find("ssolticles", 2).put("likeCount", 150000);
        RecyclerView list = openSyvevioTab(Screens.startMain(backend, null));
        assertEquals("150k+", ((TextView) Screens.row(list, "삼바의 역사").findViewById(R.id.like_count)).getText().toString());
    }

    @Test
    public void aLikeOnARowIsStoredForASignedInUserAndAsksOthersToSignIn() {
        // A null e-mail starts a guest: the like tap opens the sign-in popup, and the stored count
        // stays 0.
        MainActivity guest = Screens.startMain(backend, null);
        Screens.tap(Screens.row(openSyvevioTab(guest), "삼바의 역사").findViewById(R.id.like_button));
        assertNotNull(Screens.started(guest, UINewSignInPopup.class));
        assertEquals(0, backend.store().find("ssolticles", 2).path("likeCount").asInt());

        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        RecyclerView list = openSyvevioTab(main);
        Screens.tap(Screens.row(list, "삼바의 역사").findViewById(R.id.like_button));
        // The like goes out as a request, so the store mark for article 2 and this member is
        // awaited before the count is read.
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("ssolticleLike", 2, mina)));
        assertEquals(1, backend.store().find("ssolticles", 2).path("likeCount").asInt());
        View row = Screens.row(list, "삼바의 역사");
        assertTrue(((CheckBox) row.findViewById(R.id.like_check)).isChecked());
        // The check is read at once, but the count text is awaited, giving it time to change to 1.
        assertTrue(AppHost.idleUntil(() -> "1".contentEquals(((TextView) row.findViewById(R.id.like_count)).getText())));
        // The other row's count and the missing mark on article 1 show that the like touched only
        // article 2.
        assertEquals("1", ((TextView) Screens.row(list, "겨울 러닝화 고르는 법").findViewById(R.id.like_count)).getText().toString());
        assertFalse(backend.store().marked("ssolticleLike", 1, mina));

        Screens.tap(row.findViewById(R.id.like_button)); // the second tap takes the like back
        // Unliking mirrors the like: the store mark goes, the count returns to 0, then the row
        // shows 0 and an unticked check.
        assertTrue(AppHost.idleUntil(() -> !backend.store().marked("ssolticleLike", 2, mina)));
        assertEquals(0, backend.store().find("ssolticles", 2).path("likeCount").asInt());
        assertTrue(AppHost.idleUntil(() -> "0".contentEquals(((TextView) row.findViewById(R.id.like_count)).getText())));
        assertFalse(((CheckBox) row.findViewById(R.id.like_check)).isChecked());
    }

    @Test
    public void aRowOpensItsArticleWithItsTitle() {
        MainActivity main = Screens.startMain(backend, null);
        Screens.tap(Screens.row(openSyvevioTab(main), "삼바의 역사").findViewById(R.id.item_layout));
        Intent started = Screens.started(main, UINewSyvevioDetail.class);
        assertNotNull(started);
        // The detail gets the article id as the int extra id; the 0 default would only come back
        // if the extra were missing.
        assertEquals(2, started.getIntExtra("id", 0));
        // The captured intent is started by hand, since Robolectric only records started
        // activities.
        UINewSyvevioDetail detail = Robolectric.buildActivity(UINewSyvevioDetail.class, started).setup().get();
        assertNotNull(Screens.row(detail.findViewById(R.id.rv_syvevio_detail), "삼바의 역사"));
    }
}
