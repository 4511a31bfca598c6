/*
 * Hosts the syvevio list. onViewCreated builds the adapter and wires its click and like listeners.
 * It then creates the presenter with the adapter as both its list side and model side, registers
 * the broadcast receiver and asks for the first page. The presenter reports back through
 * onListLoaded, and the adapter asks for more pages through loadNextPage. Detail screens started
 * through detailResultLauncher return like, count and position extras that are written into the
 * adapter. Sign-in and sign-out broadcasts only set flags; the reload itself happens in onResume.
 */
package app.ui.limited;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.fw.ssoldot.model.NotificationModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.detail.UINewSyvevioDetail;

import java.lang.ref.WeakReference;
import java.util.EnumSet;

import app.analytics.FirebaseTracker;
import app.constants.ItemAction;
import app.constants.NotificationType;
import app.core.UserSession;
import app.databinding.SyvevioFragmentBinding;
import app.model2.Content;
import app.syvevio.ui.SyvevioAdapter;
import presenters.SyvevioPresenter;
import presenters.SyvevioPresenterImpl;
import presenters.SyvevioView;
import ui.binding.BindingFragment;

/**
 * The syvevio tab (route "syvevio"): the paged ssolticle list with like toggles. The adapter asks
 * for the next page through loadNextPage, and a detail screen writes its counts back on return.
 */
public final class SyvevioFragment extends BindingFragment<SyvevioFragmentBinding> implements SyvevioView {

    private SyvevioPresenter presenter;
    private SyvevioAdapter syvevioAdapter;
    /**
     * Registered in onCreate, before the fragment starts. Both list taps and pending pushes launch
     * through it.
     */
    private ActivityResultLauncher<Intent> detailResultLauncher;

    /**
     * Set by broadcasts and cleared by reload, so several session changes while the tab is hidden
     * cause a single reload.
     */
    private boolean signedIn = false;
    private boolean signedOut = false;

    private final BroadcastReceiver actionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ItemAction.SIGN_IN.name().equals(action)) {
                signedIn = true;
            } else if (ItemAction.SIGN_OUT.name().equals(action)) {
                signedOut = true;
            } else if (ItemAction.MAIN_SYVEVIO_TAB_RESELECTED.name().equals(action)) {
                // Skipped once the fragment is detached and has no activity to post to.
                if (getActivity() != null && isAdded()) {
                    getActivity().runOnUiThread(() -> getBinding().articleList.scrollToPosition(0));
                }
            }
        }
    };

    @Override
    public SyvevioFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return SyvevioFragmentBinding.inflate(inflater, container, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        detailResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
            if (result.getResultCode() == Activity.RESULT_OK && result.getData() != null) {
                Intent data = result.getData();
                // Position defaults to 0 when absent. A detail opened from a push sends -1, and
                // that value reaches the adapter unchanged.
                int position = data.getIntExtra("position", 0);
                // Missing extras reset the row to not liked with 0 likes and 0 views.
                syvevioAdapter.setLikeState(data.getBooleanExtra("isLike", false), data.getIntExtra("likeCount", 0), position);
                syvevioAdapter.setReadCount(data.getIntExtra("viewCount", 0), position);
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        SyvevioFragmentBinding binding = getBinding();

        syvevioAdapter = new SyvevioAdapter();
        syvevioAdapter.setType("syvevio");
        syvevioAdapter.setUiSyvevio(new WeakReference<>(this));
        binding.articleList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.articleList.setAdapter(syvevioAdapter);
        // Item animations are off, so in-place like and count updates redraw without a change
        // animation.
        Utils.setItemAnimatorEnabled(binding.articleList, false);

        syvevioAdapter.setItemClickListener((item, position) -> openDetail(item, position, false));
        syvevioAdapter.setCommentClickListener((item, position) -> openDetail(item, position, true));
        syvevioAdapter.setLikeCheckListener((item, position, isChecked) -> {
            // The item's like state is flipped locally before the request, and isChecked tells the
            // presenter which direction to send.
            item.toggleLike();
            presenter.likeSyvevio(requireActivity(), item.getId(), isChecked, item);
        });

        binding.refreshLayout.setOnRefreshListener(() -> {
            reload();
            // The refresh spinner stops at once, without waiting for the reply; loadingLayout is
            // not shown for a pull refresh.
            binding.refreshLayout.setRefreshing(false);
        });

        // The adapter is passed twice, as the presenter's view side and its model side.
        presenter = new SyvevioPresenterImpl(this, syvevioAdapter, syvevioAdapter);

        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(requireContext());
        // One receiver is registered with three filters. The single unregister in onDestroyView
        // removes all of them.
        manager.registerReceiver(actionReceiver, new IntentFilter(ItemAction.SIGN_IN.name()));
        manager.registerReceiver(actionReceiver, new IntentFilter(ItemAction.SIGN_OUT.name()));
        manager.registerReceiver(actionReceiver, new IntentFilter(ItemAction.MAIN_SYVEVIO_TAB_RESELECTED.name()));

        // Stays visible until onListLoaded hides it.
        binding.loadingLayout.setVisibility(View.VISIBLE);
        presenter.loadList(requireActivity(), 0);

        // A pending syvevio push or link opens its article (no row of this list), as the older UISyvevio did.
        if (UserSession.getInstance().hasNotificationModel() && EnumSet.of(NotificationType.SYVEVIO, NotificationType.NO_RST_SYVEVIO_COMMENT, NotificationType.SS_PUBLISH,
                NotificationType.SS_CREPLY, NotificationType.SS_CPICK, NotificationType.SS_CLIKE).contains(UserSession.getInstance().getNotificationInfo())) {
            NotificationModel push = UserSession.getInstance().getNotificationModel();
            // A push with id 0 is consumed without opening anything. The isComment flag depends on
            // whether the push names a comment.
            if (push.getId() != 0) detailResultLauncher.launch(new Intent(requireContext(), UINewSyvevioDetail.class)
                    .putExtra("id", push.getId()).putExtra("position", -1).putExtra("isComment", push.getCommentId() != 0));
            // The pending notification is consumed so it opens at most once.
            UserSession.getInstance().setNotificationModel(null);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseTracker.getInstance().logScreenView(requireActivity(), FirebaseTracker.Screen.SC_SYVEVIO);
        // A sign-in or sign-out while the tab was hidden reloads the list, so like states follow
        // the session.
        if (signedIn || signedOut) {
            reload();
        }
    }

    @Override
    public void onDestroyView() {
        // Paired with the registration in onViewCreated, so the receiver does not outlive the
        // view.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(actionReceiver);
        super.onDestroyView();
    }

    @Override
    public void onListLoaded() {
        // The presenter may reply after the fragment has gone; then nothing is touched.
        if (getActivity() == null || !isAdded()) return;
        SyvevioFragmentBinding binding = getBinding();
        binding.loadingLayout.setVisibility(View.GONE);
        // The empty state shows only when the adapter holds no rows once loading is done.
        binding.emptyLayout.setVisibility(syvevioAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Called by the adapter when the row ten from the end is bound: loads the next page, if any.
     */
    public void loadNextPage() {
        if (getActivity() == null) return;
        // Posted to the UI thread, since the adapter calls this from inside a bind.
        getActivity().runOnUiThread(() -> presenter.loadMore());
    }

    private void reload() {
        // The flags are cleared before loading so onResume does not reload again for the same
        // change.
        signedIn = false;
        signedOut = false;
        presenter.loadList(requireActivity(), 0);
    }

    private void openDetail(Content item, int position, boolean isComment) {
        Intent intent = new Intent(requireContext(), UINewSyvevioDetail.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("type", item.getType());
        intent.putExtra("position", position);
        if (isComment) {
            intent.putExtra("isComment", true);
        }
        detailResultLauncher.launch(intent);
        FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_SYVEVIO_CONTENTS, String.valueOf(item.getId()));
    }
}
