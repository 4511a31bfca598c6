/*
 * Shows today's raffles in a two-column grid and reacts to taps on items and on their alarm
 * buttons. onCreate inflates the layout, registers one broadcast receiver for sign-in, sign-out
 * and blocked-user events, builds the adapter, creates a RaffleListPresenter over it and starts
 * the first load. The receiver only sets flags, and onResume reloads through the presenter when
 * one of them is set. onStop remembers the first visible row and detaches the adapter, and onStart
 * reattaches it and scrolls back to that row.
 */
package com.fw.ssoldot.view.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.base.BaseKeyboardActivity;

import app.analytics.FirebaseTracker;
import app.raffle.TodayRaffleAdapter;
import app.common.LinkRouter;
import app.common.ThrottledClickListener;
import app.constants.ItemAction;
import app.databinding.TodayRaffleBinding;
import app.home2.RafflePresenter;
import app.home2.RaffleListPresenter;
import app.home2.RaffleView;
import app.model2.News;
import app.model2.RaffleEntry;
import app.core.UserSession;

import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.common.shop.UIShop;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import java.lang.ref.WeakReference;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class TodayRaffleActivity extends BaseKeyboardActivity implements RaffleView {
    private TodayRaffleBinding binding;
    /**
     * Set by statusReceiver and read in onResume, so events that arrive while the screen is in the
     * background cause one reload when it returns.
     */
    private boolean signInChanged;
    private boolean blockUserAdded;
    private boolean signOutChanged;
    private TodayRaffleAdapter raffleAdapter;
    /**
     * First visible row saved in onStop and restored in onStart; 0 until the first stop.
     */
    private int scrollPosition;
    private RafflePresenter presenter;
    /**
     * Only records which event came; the reload waits for onResume.
     */
    private final BroadcastReceiver statusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            String action = intent.getAction();
            if (Intrinsics.areEqual(action, ItemAction.SIGN_IN.name())) {
                TodayRaffleActivity.this.signInChanged = true;
            } else if (Intrinsics.areEqual(action, ItemAction.SIGN_OUT.name())) {
                TodayRaffleActivity.this.signOutChanged = true;
            } else if (Intrinsics.areEqual(action, ItemAction.BLOCK_USER_ADD.name())) {
                TodayRaffleActivity.this.blockUserAdded = true;
            }
        }
    };

    /**
     * Throws if called before onCreate has inflated the binding.
     */
    private final TodayRaffleBinding getBinding() {
        TodayRaffleBinding it = this.binding;
        Intrinsics.checkNotNull(it);
        return it;
    }

    /**
     * Throws if the presenter has not been created yet, so this must not run before onCreate
     * assigns it.
     */
    private final void loadRaffles() {
        RafflePresenter rafflePresenter = this.presenter;
        if (rafflePresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            rafflePresenter = null;
        }
        rafflePresenter.loadRaffles(this);
    }

    private final void setupRecyclerView() {
        this.raffleAdapter = new TodayRaffleAdapter();
        RecyclerView recyclerView = getBinding().recyclerView;
        // Two columns, vertical orientation, not reversed.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2, 1, false));
        TodayRaffleAdapter todayRaffleAdapter = this.raffleAdapter;
        if (todayRaffleAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("todayRaffleRvAdapter");
            todayRaffleAdapter = null;
        }
        // setupListeners and onCreate both read this adapter field, so this method has to run
        // before them.
        recyclerView.setAdapter(todayRaffleAdapter);
    }

    private final void registerReceivers() {
        // The same receiver is registered once per action; the single unregister in onDestroy
        // removes all three registrations.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.statusReceiver, new IntentFilter(ItemAction.SIGN_IN.name()));
        LocalBroadcastManager.getInstance(this).registerReceiver(this.statusReceiver, new IntentFilter(ItemAction.SIGN_OUT.name()));
        LocalBroadcastManager.getInstance(this).registerReceiver(this.statusReceiver, new IntentFilter(ItemAction.BLOCK_USER_ADD.name()));
    }

    private final void setupListeners() {
        final TodayRaffleBinding binding = getBinding();
        final TodayRaffleActivity activity = this;
        binding.actionbar.backButton.setOnClickListener(new ThrottledClickListener() {

            public void onThrottledClick(View v) {
                Intrinsics.checkNotNullParameter(v, "v");
                finish();
            }
        });
        binding.actionbar.label.setText(Utils.getStringById(this, com.fw.ssoldot.R.string.today_raffle));
        // Pull-to-refresh starts a reload and clears the spinner at once, without waiting for the
        // load to finish.
        binding.refreshLayout.setOnRefreshListener(() -> onRefresh(activity, binding));
        TodayRaffleAdapter todayRaffleAdapter = this.raffleAdapter;
        if (todayRaffleAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("todayRaffleRvAdapter");
            todayRaffleAdapter = null;
        }
        todayRaffleAdapter.setOnItemClickListener(new TodayRaffleAdapter.OnItemClickListener() {

            public void onItemClick(RaffleEntry item) {
                Intrinsics.checkNotNullParameter(item, "item");
                // Entries with news open the shop screen for that news id; entries without news
                // are logged with an empty id and open nothing.
                if (item.getNews() != null) {
                    FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_TODATDRAW_LIST, String.valueOf(item.getNews().getId()));
                    LinkRouter.getInstance().startActivityWithId(activity, new UIShop(), item.getNews().getId());
                    return;
                }
                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_TODATDRAW_LIST, "");
            }
        });
        todayRaffleAdapter.setOnAlarmClickListener(new TodayRaffleAdapter.OnAlarmClickListener() {

            public void onAlarmClick(News item) {
                Intrinsics.checkNotNullParameter(item, "item");
                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_TODATDRAW_LIST_ALARM, String.valueOf(item.getId()));
                // Only a signed-in user can toggle an alarm; otherwise the sign-in popup opens and
                // nothing is toggled.
                if (UserSession.getInstance().getCurrentUser() != null) {
                    RafflePresenter rafflePresenter = TodayRaffleActivity.this.presenter;
                    if (rafflePresenter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("presenter");
                        rafflePresenter = null;
                    }
                    rafflePresenter.toggleAlarm(item);
                } else {
                    LinkRouter.getInstance().startActivityOf(activity, new UINewSignInPopup());
                }
            }
        });
    }

    private static final void onRefresh(TodayRaffleActivity activity, TodayRaffleBinding binding) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        activity.loadRaffles();
        binding.refreshLayout.setRefreshing(false);
    }

    @Override
    public void showRaffles(List<RaffleEntry> items) {
        Intrinsics.checkNotNullParameter(items, "items");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = TodayRaffleBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        registerReceivers();
        setupRecyclerView();
        TodayRaffleAdapter todayRaffleAdapter = this.raffleAdapter;
        RafflePresenter rafflePresenter = null;
        if (todayRaffleAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("todayRaffleRvAdapter");
            todayRaffleAdapter = null;
        }
        // The adapter gets a weak reference, so it does not keep this activity from being
        // collected.
        todayRaffleAdapter.setTodayRaffleAct(new WeakReference(this));
        TodayRaffleAdapter adapterView = this.raffleAdapter;
        if (adapterView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("todayRaffleRvAdapter");
            adapterView = null;
        }
        TodayRaffleAdapter adapterModel = this.raffleAdapter;
        if (adapterModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("todayRaffleRvAdapter");
            adapterModel = null;
        }
        // The same adapter is passed in both adapter roles of the presenter.
        this.presenter = new RaffleListPresenter(this, adapterView, adapterModel);
        RafflePresenter currentPresenter = this.presenter;
        if (currentPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
        } else {
            rafflePresenter = currentPresenter;
        }
        rafflePresenter.loadRaffles(this);
        // Runs last; the adapter it wires already exists from setupRecyclerView.
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Needed because the receiver is registered in onCreate; without it the
        // LocalBroadcastManager would keep a reference to this activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.statusReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseTracker.getInstance().logScreenView(this, FirebaseTracker.Screen.SC_TODATDRAW_LIST);
        // A sign-in event takes priority over the others; the sign-in and sign-out flags are
        // cleared when they trigger a reload.
        if (this.signInChanged) {
            this.signInChanged = false;
        } else if (this.signOutChanged) {
            this.signOutChanged = false;
        } else if (!this.blockUserAdded) {
            // With no flag set, resuming only logs the screen view.
            return;
        }
        loadRaffles();
    }

    @Override
    protected void onStart() {
        super.onStart();
        RecyclerView recyclerView = getBinding().recyclerView;
        TodayRaffleAdapter todayRaffleAdapter = this.raffleAdapter;
        if (todayRaffleAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("todayRaffleRvAdapter");
            todayRaffleAdapter = null;
        }
        recyclerView.setAdapter(todayRaffleAdapter);
        recyclerView.scrollToPosition(this.scrollPosition);
    }

    @Override
    protected void onStop() {
        super.onStop();
        RecyclerView.LayoutManager layoutManager = getBinding().recyclerView.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so the grid set up in setupRecyclerView
        // passes this check.
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        this.scrollPosition = linearLayoutManager == null ? 0 : linearLayoutManager.findFirstVisibleItemPosition();
        // The adapter stays detached while stopped, and onStart attaches it again.
        getBinding().recyclerView.setAdapter(null);
    }

    @Override
    public void removeItem(News item) {
        Intrinsics.checkNotNullParameter(item, "item");
        TodayRaffleAdapter todayRaffleAdapter = this.raffleAdapter;
        if (todayRaffleAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("todayRaffleRvAdapter");
            todayRaffleAdapter = null;
        }
        // Part of RaffleView; forwards the item to the adapter's refreshItem.
        todayRaffleAdapter.refreshItem(item);
    }
}
