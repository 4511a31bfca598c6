package com.fw.ssoldot.view.community;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.fw.ssoldot.AccountHost;
import com.fw.ssoldot.AppHost;
import com.fw.ssoldot.R;
import com.fw.ssoldot.Screens;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.view.detail.UIBoardDetail;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.brand2.BrandTalkFragment;
import app.databinding.BrandCardBindingBase;
import community.CommunityFragment;
import stub.backend.BackendServer;

/** The community tab: its collectible and talk pages, a post of the talk list liked and opened. */
@RunWith(RobolectricTestRunner.class)
public class CommunityTabTest {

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
    public void theTalkPageListsThePostsWhoseLikeIsStoredAndWhoseRowOpensThePost() {
        ObjectNode mina = backend.store().userByEmail("mina@example.com");
        MainActivity main = Screens.startMain(backend, "mina@example.com");
        Screens.tap(main.findViewById(R.id.community_tab));
        CommunityFragment community = Screens.fragment(main, CommunityFragment.class);
        assertNotNull(community);
        assertTrue(AppHost.texts(community.getView()).containsAll(Arrays.asList("컬렉터블", "톡")));

        AccountHost.clickText(community.getView(), "톡");
        BrandTalkFragment talk = Screens.fragment(main, BrandTalkFragment.class);
        RecyclerView posts = talk.getView().findViewById(R.id.talk_list);
        BrandCardBindingBase row = DataBindingUtil.findBinding(Screens.row(posts, "에어맥스 당첨됐어요"));
        assertTrue(AppHost.texts(row.getRoot()).contains("첫 래플 당첨!")); // the row shows the post's title too

        Screens.tap(row.text6);
        assertTrue(AppHost.idleUntil(() -> backend.store().marked("boardLike", 1, mina)));

        Screens.tap(row.container);
        UIBoardDetail detail = Screens.fragment(main, UIBoardDetail.class);
        assertNotNull(detail);
        assertTrue(AppHost.idleUntil(() -> AppHost.texts(detail.getView()).contains("첫 래플 당첨!")));
    }
}
