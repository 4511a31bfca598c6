/*
 * Puts a tab bar over a view pager whose pages come from TabPagerAdapter, and listens for the
 * COMMUNITY_TALK_MOVE broadcast from onViewCreated until onDestroyView. When the user session
 * holds a pending notification of a board type, onViewCreated opens that post through LinkRouter
 * and clears the notification so it is handled once. Each resume logs the community screen view.
 */
package community;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.fw.ssoldot.R;
import com.fw.ssoldot.model.NotificationModel;
import com.fw.ssoldot.utils.Utils;

import java.util.EnumSet;

import app.analytics.FirebaseTracker;
import app.common.LinkRouter;
import app.constants.ItemAction;
import app.constants.NotificationType;
import app.core.UserSession;
import app.databinding.CommunityFragmentBinding;
import app.ui.adapter.TabPagerAdapter;
import ui.binding.BindingFragment;

/**
 * The community tab (route "board"): a collectible page and a talk page under one tab bar.
 */
public final class CommunityFragment extends BindingFragment<CommunityFragmentBinding> {

    /** A post written in the editor brings the talk page up. */
    private final BroadcastReceiver moveReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Index 1 is the pager's second page.
            getBinding().viewPager.setCurrentItem(1);
        }
    };

    @Override
    public CommunityFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return CommunityFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CommunityFragmentBinding binding = getBinding();
        // The child fragment manager ties the page fragments to this fragment rather than to the
        // activity.
        binding.viewPager.setAdapter(new TabPagerAdapter(getChildFragmentManager(), requireContext()));
        // The tabs are taken from the pager's adapter and follow its page changes.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Registered under the action's name; onDestroyView unregisters the same receiver, so each
        // view creation pairs with one teardown.
        Utils.registerReceiver(requireContext(), moveReceiver, ItemAction.COMMUNITY_TALK_MOVE.name());

        // A pending board push or link opens its post, as the older UIBoard did.
        if (UserSession.getInstance().hasNotificationModel() && EnumSet.of(NotificationType.BOARD, NotificationType.NO_RST_BOARD, NotificationType.NO_RST_BOARD_COMMENT,
                NotificationType.BO_REPLY, NotificationType.BO_CREPLY, NotificationType.BO_LIKE, NotificationType.BO_CLIKE).contains(UserSession.getInstance().getNotificationInfo())) {
            NotificationModel push = UserSession.getInstance().getNotificationModel();
            // An id of 0 opens nothing. scroll is true only when the push names a comment:
            // commentId 42 gives true, 0 gives false.
            if (push.getId() != 0) LinkRouter.getInstance().openBoardDetail(R.id.cover_container, requireActivity(), Utils.mapOfValues("id", push.getId(),
                    "commentId", push.getCommentId(), "contentTitle", push.getContentTitle(), "scroll", push.getCommentId() != 0));
            // Cleared even when nothing was opened, so a later view creation does not handle the
            // same push again.
            UserSession.getInstance().setNotificationModel(null);
        }
    }

    @Override
    public void onDestroyView() {
        // This pairs with the registration in onViewCreated, so a recreated view does not leave an
        // earlier receiver registered.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(moveReceiver);
        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logged on every resume, not only when the fragment is first created.
        FirebaseTracker.getInstance().logScreenView(requireActivity(), FirebaseTracker.Screen.SC_COMMUNITY);
    }
}
