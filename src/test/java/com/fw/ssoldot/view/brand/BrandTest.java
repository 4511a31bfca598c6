/*
 * Checks BrandListActivity and BrandDetailActivity against a per-test BackendServer: the list's
 * rows, paging past the first 30, and opening a brand by a tap. The follow test signs mina in
 * through UserSession directly, with a token the store issues and a profile fetch, without any
 * sign-in screen. It then taps the follow image twice, checking after each tap the selected state,
 * the store's brandFollow mark and the brand's followCount.
 */
package com.fw.ssoldot.view.brand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.UserSession;
import stub.backend.BackendServer;

/** The brand list (paged 30 a page) and a brand's detail with its follow button. */
@RunWith(RobolectricTestRunner.class)
public class BrandTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = AppHost.startBackend();
    }

    @After
    public void stopBackend() {
        AppHost.stop(backend);
    }

    @Test
    public void theBrandListShowsAllBrandsAndATapOpensTheBrand() {
        BrandListActivity brands = Robolectric.buildActivity(BrandListActivity.class).setup().get();
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(brands).contains("New Balance")));
        assertTrue(AppHost.visibleTexts(brands).containsAll(List.of("Nike", "Adidas")));

        RecyclerView list = brands.findViewById(R.id.rv_brand);
        View adidas = Screens.row(list, "Adidas");
        assertNotNull(adidas);
        Screens.tap(adidas);
        // Passes only if tapping the Adidas row starts BrandDetailActivity.
        BrandDetailActivity detail = AppHost.follow(brands, BrandDetailActivity.class);
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(detail).contains("Adidas")));
    }

    @Test
    public void theBrandListPagesThroughMoreThanOnePage() {
        for (int i = 1; i <= 35; i++) {
            // Thirty-five brands on top of the seed's three make 38 in all, more than one 30-row
            // page.
            backend.store().insert("brands", new ObjectMapper().createObjectNode().put("name", "Brand " + i).put("krName", "")
                    .put("logo", "").put("followCount", 0).put("type", 0));
        }
        BrandListActivity brands = Robolectric.buildActivity(BrandListActivity.class).setup().get();
        RecyclerView list = brands.findViewById(R.id.rv_brand);
        // Waits for the adapter and its first page; the next line then pins that page at exactly
        // 30 rows.
        assertTrue(AppHost.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 30));
        assertEquals(30, list.getAdapter().getItemCount());
        assertNotNull(Screens.row(list, "New Balance")); // swiped on to the second page, the last row
        // 38 is 3 seeded plus 35 inserted, so the second page brought the remaining 8.
        assertEquals(38, list.getAdapter().getItemCount());
    }

    @Test
    public void theFollowButtonFollowsAndUnfollowsTheBrand() {
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        // A token from the store goes straight into the session, and the fetch callback is
        // ignored. Sign-in is judged only by the current user turning non-null.
        UserSession.getInstance().setAuthToken(backend.store().issueToken(mina));
        UserSession.getInstance().fetchProfile(RuntimeEnvironment.getApplication(), ok -> { });
        assertTrue(AppHost.idleUntil(() -> UserSession.getInstance().getCurrentUser() != null));

        // Brand id 3 is the one named New Balance, as the next wait confirms.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BrandDetailActivity.class).putExtra("id", 3);
        BrandDetailActivity detail = Robolectric.buildActivity(BrandDetailActivity.class, intent).setup().get();
        assertTrue(AppHost.idleUntil(() -> AppHost.visibleTexts(detail).contains("New Balance")));
        View follow = detail.findViewById(R.id.iv_favorite);
        assertFalse(follow.isSelected());

        Screens.tap(follow);
        // The selected state changes only after the backend answers, so the test waits for it
        // rather than checking at once.
        assertTrue(AppHost.idleUntil(follow::isSelected));
        assertTrue(backend.store().marked("brandFollow", 3, mina));
        // followCount goes from 3 to 4 on follow and back to 3 on unfollow, one step per tap.
        assertEquals(4, backend.store().find("brands", 3).path("followCount").asInt());

        Screens.tap(follow);
        assertTrue(AppHost.idleUntil(() -> !follow.isSelected()));
        assertFalse(backend.store().marked("brandFollow", 3, mina));
        assertEquals(3, backend.store().find("brands", 3).path("followCount").asInt());
    }
}
