/*
 * Shows a brand's community board as a horizontal bar of menus above a vertical list of notices
 * and posts. onViewCreated builds both adapters, hands them to a BoardPresenter, then asks for the
 * menus and for page 0 of notices and posts. reload repeats that pair of requests with the current
 * menu and notice flag. Choosing a menu updates menuId and noticeOnly, broadcasts the user's level
 * with that menu to the enclosing screen, and reloads. A receiver also reloads whenever a post is
 * written, changed or deleted on its own screen.
 */
package app.brand2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.lang.ref.WeakReference;
import java.util.List;

import app.brand.level.LevelAdapter;
import app.brand.level.TalkAdapter;
import app.common.LinkRouter;
import app.constants.ItemAction;
import app.databinding.BrandDetailTalkBinding;
import app.model2.Item;
import app.model2.NewNotice;
import app.model2.TalkItem;
import app.presenter.BoardPresenter;
import app.presenter.BoardPresenterImpl;
import app.presenter.ItemListView;
import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;
import ui.binding.BindingFragment;

/**
 * Brand detail tab: the brand's community board. A menu bar of talk menus (some gated by the
 * user's level in the brand), the notices, and the posts, paged, with like and comment.
 */
public final class BrandTalkFragment extends BindingFragment<BrandDetailTalkBinding> implements ItemListView {
    public static final Companion Companion = new Companion();

    private int brandId = -1;
    /**
     * Stays -1 until the user taps a menu, so the first reload asks for menu -1.
     */
    private int menuId = -1;
    /**
     * Set by showMenus; a broadcast sent before that carries -1.
     */
    private int userLevel = -1;
    private boolean myPage;
    private boolean showTalk;
    /**
     * Mirrors the chosen menu's isNotice flag; reload passes it only to loadNotices.
     */
    private boolean noticeOnly;
    private BoardPresenter presenter;
    private TalkAdapter talkAdapter;
    private LevelAdapter levelAdapter;

    /** A post written, changed or deleted on its own screen reloads the list. */
    private final BroadcastReceiver talkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            reload();
        }
    };

    public static final class Companion {
        public final BrandTalkFragment newInstance(int brandId, boolean myPage, boolean showTalk) {
            BrandTalkFragment fragment = new BrandTalkFragment();
            Bundle args = new Bundle();
            args.putInt("id", brandId);
            args.putBoolean("myPage", myPage);
            args.putBoolean("showTalk", showTalk);
            fragment.setArguments(args);
            return fragment;
        }
    }

    @Override
    public BrandDetailTalkBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return BrandDetailTalkBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Missing values fall back to -1 and false; requireArguments itself throws when no bundle
        // was set.
        brandId = requireArguments().getInt("id", -1);
        myPage = requireArguments().getBoolean("myPage", false);
        showTalk = requireArguments().getBoolean("showTalk", false);

        levelAdapter = new LevelAdapter();
        levelAdapter.setOnItemClickListener((item, position) -> selectMenu(item));
        talkAdapter = new TalkAdapter();
        talkAdapter.setTalkFragment(new WeakReference<>(this));
        talkAdapter.setItemClickListener(this::openTalk);
        talkAdapter.setCommentClickListener((item, position) -> openTalk(item));
        talkAdapter.setLikeClickListener((item, position) -> presenter.toggleLike(item, position));
        // The listeners above read presenter only when tapped, so building it last still puts it
        // in place before any tap.
        presenter = new BoardPresenterImpl(this, talkAdapter, talkAdapter, levelAdapter, levelAdapter);

        BrandDetailTalkBinding binding = getBinding();
        // mReplyList holds the menu bar and scrolls sideways; mTalkList below holds the notices
        // and posts.
        binding.mReplyList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.mReplyList.setAdapter(levelAdapter);
        binding.mTalkList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.mTalkList.setAdapter(talkAdapter);
        binding.mRefresh.setOnRefreshListener(this::reload);

        // The menu request and the first reload run side by side, so the first lists are asked for
        // with menuId -1 and noticeOnly false.
        presenter.loadBrandMenu(requireActivity(), brandId, true);
        reload();
        // Registered on every view creation for three actions, each of which only triggers reload;
        // onDestroyView removes the receiver again.
        Utils.registerReceiver(requireContext(), talkReceiver, ItemAction.COMMUNITY_TALK_WRITE_POST.name());
        Utils.registerReceiver(requireContext(), talkReceiver, ItemAction.COMMUNITY_TALK_WRITE_MODIFY.name());
        Utils.registerReceiver(requireContext(), talkReceiver, ItemAction.COMMUNITY_TALK_DELETE.name());
    }

    @Override
    public void onDestroyView() {
        // One call removes every filter this receiver holds in LocalBroadcastManager. It runs
        // before super, while the fragment is still attached, so requireContext does not throw.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(talkReceiver);
        super.onDestroyView();
    }

    private void reload() {
        // Both lists restart at offset 0 with the same menuId.
        presenter.loadNotices(requireActivity(), brandId, menuId, noticeOnly, 0);
        presenter.loadBoards(requireActivity(), brandId, menuId, 0);
    }

    /**
     * Tells the brand screen the user's level and the chosen menu: its write button opens the editor
     * only for a menu the user's level reaches, and hides on the notice menu.
     */
    private void sendSelectedMenu(Item item) {
        // The action string is the enum constant's name, so a receiver must register for exactly
        // that name.
        Intent intent = new Intent(ItemAction.BRAND_TALK_SELECTED_MENU_INFO.name());
        intent.putExtra("userLevel", userLevel);
        intent.putExtra("selectedTalkMenu", item);
        LocalBroadcastManager.getInstance(requireContext()).sendBroadcast(intent);
    }

    private void selectMenu(Item item) {
        // Sent before menuId changes, but it carries the tapped item itself, so the order does not
        // change what is sent.
        sendSelectedMenu(item);
        menuId = item.getId();
        talkAdapter.setSelectedId(menuId);
        // The assignment inside the argument also stores the flag on the fragment, and reload
        // reads it next.
        talkAdapter.setNoticeOnly(noticeOnly = item.isNotice());
        reload();
    }

    private void openTalk(TalkItem item) {
        // Opens the post inside R.id.cover_container of the hosting activity, passing only the
        // post id.
        LinkRouter.getInstance().openBoardDetail(R.id.cover_container, requireActivity(),
                Utils.mapOfValues("id", item.getId()));
    }

    /**
     * Called by the adapter when the list nears its end: loads the next page of notices or posts.
     */
    public final void refreshTalks(boolean noticeOnly) {
        // The parameter shadows the field: the adapter's argument, not the current menu, picks the
        // list to page.
        if (noticeOnly) {
            presenter.loadMoreNotices();
        } else {
            presenter.loadMoreBoards();
        }
    }

    @Override
    public void showMenus(int level, List<Item> list) {
        // An empty menu list sets setFirst(false) and sends nothing to the brand screen.
        getBinding().setFirst(!list.isEmpty());
        // Stored before sendSelectedMenu runs, since that method reads userLevel. With level 3 and
        // menus [A, B], the brand screen receives userLevel 3 with menu A.
        userLevel = level;
        // Only the first menu is announced here; menuId and noticeOnly keep their values until a
        // tap.
        if (!list.isEmpty()) sendSelectedMenu(list.get(0));
    }

    @Override
    public void showNotices(List<NewNotice> list, int offset) {
        // An empty list hides the notice part but still replaces the adapter's notices with that
        // empty list.
        talkAdapter.setShowNotice(!list.isEmpty());
        talkAdapter.setNotices(list);
        talkAdapter.notifyDataSetChanged();
    }

    @Override
    public void showEmpty(int offset) {
        getBinding().mRefresh.setRefreshing(false);
        // Set the same way as in showBoards, so an empty answer shows the same area as a filled
        // one.
        getBinding().setSecond(true);
    }

    @Override
    public void showBoards(List<TalkItem> list, int offset) {
        getBinding().mRefresh.setRefreshing(false);
        getBinding().setSecond(true);
        // No rows are passed on here; this only redraws the adapter.
        talkAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateItem(TalkItem item, int position) {
        // Redraws one row in place without a reload.
        talkAdapter.refreshItem(item, position);
    }
}
