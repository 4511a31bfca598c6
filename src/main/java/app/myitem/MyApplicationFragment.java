/*
 * Shows the signed-in user's applications as a pull-to-refresh list and routes each row action to
 * another screen or to the presenter. onCreateView inflates the binding. onViewCreated then
 * registers a local broadcast receiver, creates the adapter and presenter, starts the first load
 * and wires the listeners, in that order. The receiver scrolls the list to the top when the "my"
 * tab is reselected. A successful return from the offline shop screen triggers a reload.
 */
package app.myitem;

import app.constants.ItemAction;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.common.UIWebView;
import com.fw.ssoldot.view.common.shop.UIZenmeLix;
import com.fw.ssoldot.view.news.NewsDetailActivity;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import java.lang.ref.WeakReference;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.databinding.RecyclerRefreshBinding;

import app.model2.Gps;
import app.model2.ZenmeLix;
import app.model2.Shop;

import app.common.LinkRouter;

import app.myshop.MyApplicationContract;
import app.myshop.MyApplicationPresenter;
import app.myshop.MyApplicationView;

import app.bookmark.MyApplicationAdapter;

import app.core.UserSession;


import app.analytics.FirebaseTracker;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class MyApplicationFragment extends Fragment implements MyApplicationView {

    /**
     * Static holder exposing newInstance, so callers create the fragment through
     * MyApplicationFragment.Companion.newInstance().
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Assigned in onCreateView; setupRecyclerView, the refresh listener and the broadcast receiver
     * all read it, so they must run after the view is inflated.
     */
    private RecyclerRefreshBinding binding;

    /**
     * Created in onViewCreated before setupListeners, because every listener and onActivityResult
     * call into it.
     */
    private MyApplicationContract presenter;

    /**
     * Created in onViewCreated just before setupRecyclerView attaches it and setupListeners
     * installs its callbacks.
     */
    private MyApplicationAdapter adapter;
    /**
     * Registered in onViewCreated and unregistered in onDestroy; it only reacts to the
     * tab-reselected action.
     */
    private final BroadcastReceiver applyReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(intent, "intent");
            if (!Intrinsics.areEqual(intent.getAction(), ItemAction.MAIN_MY_TAB_RESELECTED.name())) return;
            // Skips the scroll when the fragment is detached, since the scroll reaches into the
            // view binding.
            if (MyApplicationFragment.this.getActivity() == null || !MyApplicationFragment.this.isAdded()) return;
            FragmentActivity activity = MyApplicationFragment.this.getActivity();
            if (activity != null) {
                // Posts the scroll to the activity's main thread, where RecyclerView calls must
                // run.
                activity.runOnUiThread(() -> {
                    binding.recyclerView.scrollToPosition(0);
                });
            }
        }
    };



    public static final class Companion {
        private Companion() { }

        /**
         * The marker argument is ignored; the static Companion field passes null here and this
         * delegates to the private constructor.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Arguments are set to an empty Bundle; no values are put into it.
         */
        public final MyApplicationFragment newInstance() {
            MyApplicationFragment fragment = new MyApplicationFragment();
            Bundle args = new Bundle();
            Unit unit = Unit.INSTANCE;
            fragment.setArguments(args);
            return fragment;
        }
    }

    private final void setupRecyclerView() {
        RecyclerView recyclerView = binding.recyclerView;
        // Lays the rows out in a single vertical list using the fragment's context.
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        Utils.setItemAnimatorEnabled(recyclerView, false);
    }

    private final void registerReceiver() {
        // Filters on the same action name that onReceive compares against, so only tab-reselect
        // broadcasts arrive.
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(applyReceiver, new IntentFilter(
                ItemAction.MAIN_MY_TAB_RESELECTED.name()));
    }

    private final void setupListeners() {
        // Pull-to-refresh reloads from the presenter with a null second argument; the spinner is
        // cleared right away rather than when the load finishes.
        binding.refresh.setOnRefreshListener(() -> {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                presenter.loadApplications(activity, null);
            }

            binding.refresh.setRefreshing(false);
        });

        // Logs the click with the application id, then opens the URL in UIWebView with the
        // default-web flag set.
        adapter.setLinkClickListener(new MyApplicationAdapter.OnLinkClickListener() {
            @Override public void onLinkClick(String url, Shop myApplication) {
                Intrinsics.checkNotNullParameter(myApplication, "myApplication");
                FirebaseTracker.getInstance().logContentEvent(
                        FirebaseTracker.Event.CLK_MYPAGE_MYAPPLICATION_APPLYSITE,
                        String.valueOf(myApplication.getId()));
                Intent intent = new Intent(requireContext(), UIWebView.class);
                intent.putExtra("addressWebUrl", url);
                intent.putExtra("isDefaultWeb", true);
                startActivity(intent);
            }
        });

        // Rebuilds a ZenmeLix from the application's shop fields and opens the shop screen for it;
        // it logs the same event as the link click.
        adapter.setZenmeLixClickListener(new MyApplicationAdapter.OnZenmeLixClickListener() {
            @Override
            public void onZenmeLixClick(Shop myApplication) {
                Intrinsics.checkNotNullParameter(myApplication, "myApplication");
                FirebaseTracker.getInstance().logContentEvent(
                        FirebaseTracker.Event.CLK_MYPAGE_MYAPPLICATION_APPLYSITE,
                        String.valueOf(myApplication.getId()));
                ZenmeLix zenmeLix = new ZenmeLix();
                // The shop id is copied here, not the application's own id.
                zenmeLix.setId(myApplication.getShopId());
                zenmeLix.setName(myApplication.getShopTitle());
                zenmeLix.setImageUrl(myApplication.getShopImageUrl());
                zenmeLix.setApply(myApplication.isApply());

                String shopLinkType = myApplication.getShopLinkType();
                // The link type is copied only when present, leaving the ZenmeLix default in
                // place otherwise.
                if(shopLinkType != null) {
                    zenmeLix.setLinkTypeString(shopLinkType);
                }
                // Without a shop location the screen still gets values: a fresh Gps and an empty
                // address.
                zenmeLix.setGps(myApplication.getShopLocation() != null ?
                        myApplication.getShopLocation().getGps()
                        : new Gps());
                zenmeLix.setAddress(myApplication.getShopLocation() != null ?
                        myApplication.getShopLocation().getAddress()
                        : "");

                Intent intent = new Intent(requireContext(), UIZenmeLix.class);
                intent.putExtra("zenmeLix", zenmeLix);
                intent.putExtra("eventId", myApplication.getEventId());
                // Request code 100 is matched in onActivityResult; both must change together.
                startActivityForResult(intent, 100);
            }
        });

        adapter.setApplicationClickListener(new MyApplicationAdapter.OnApplicationClickListener() {
            @Override
            public void onApplicationClick(Shop myApplication) {
                Intrinsics.checkNotNullParameter(myApplication, "myApplication");
                FirebaseTracker.getInstance().logContentEvent(
                        FirebaseTracker.Event.CLK_MYPAGE_MYAPPLICATION_NEWSDETAIL,
                        String.valueOf(myApplication.getId()));
                // Opens the news detail screen keyed by the application's event id.
                LinkRouter.Companion.getInstance().startActivityWithId(
                        requireContext(),
                        new NewsDetailActivity(),
                        myApplication.getEventId()
                );
            }
        });

        adapter.setApplyCheckListener(new MyApplicationAdapter.OnApplyCheckListener() {
            @Override
            public void onApplyCheck(Shop myApplication) {
                Intrinsics.checkNotNullParameter(myApplication, "myApplication");
                FirebaseTracker.getInstance().logContentEvent(
                        FirebaseTracker.Event.CLK_MYPAGE_MYAPPLICATION_APPLY,
                        String.valueOf(myApplication.getId())
                );
                // Signed-out users are sent to the sign-in popup and no presenter call is made.
                if (UserSession.getInstance().getCurrentUser() != null) {
                    FragmentActivity activity = getActivity();
                    // Throws if the click arrives while the fragment has no activity.
                    Intrinsics.checkNotNull(activity);
                    // Acts as a toggle: an applied item is removed with false and null, and an
                    // unapplied one is posted.
                    if (myApplication.isApply()) {
                        presenter.deleteApplication(activity, myApplication, false, null);
                    } else {
                        presenter.postApplication(activity, myApplication);
                    }
                } else {
                    LinkRouter.Companion.getInstance().startActivityOf(
                            requireContext(),
                            new UINewSignInPopup()
                    );
                }
            }
        });

        adapter.setDeleteClickListener(new MyApplicationAdapter.OnDeleteClickListener() {
            @Override
            public void onDeleteClick(Shop myApplication, int position) {
                Intrinsics.checkNotNullParameter(myApplication, "myApplication");
                FragmentActivity activity = getActivity();
                // Throws if the fragment has no activity at click time.
                Intrinsics.checkNotNull(activity);
                // Deleting reuses deleteApplication with true and the adapter position, unlike the
                // apply toggle, which passes false and null.
                presenter.deleteApplication(activity, myApplication, true, position);
            }
        });
    }

    /**
     * Public hook for paging; it asks the presenter for the next page instead of reloading from
     * the start.
     */
    public final void loadApplications() {
        presenter.loadMore();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100 is handled; other codes fall through after super.
        switch (requestCode) {
            // Returning from the offline shop screen opened with request code 100.
            case 100:
                // Cancelled or failed returns leave the list as it is; RESULT_OK reloads it.
                if (resultCode == Activity.RESULT_OK) {
                    FragmentActivity activity = getActivity();
                    if(activity != null) {
                        presenter.loadApplications(activity, null);
                    }
                }
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Inflates without attaching to the container, as onCreateView requires, and keeps the
        // binding for later view access.
        binding = DataBindingUtil.inflate(
                inflater, R.layout.fragment_my_application, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onViewCreated so the receiver stops getting tab-reselect
        // broadcasts.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(applyReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view on every resume, including returns from the screens this fragment
        // opens.
        FirebaseTracker.getInstance().logScreenView(
                getActivity(),
                FirebaseTracker.Screen.SC_MYPAGE_NAVIGATIONBAR_MYAPPLICATION
        );
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Registered before the adapter and list are set up.
        registerReceiver();

        adapter = new MyApplicationAdapter();
        setupRecyclerView();

        // The adapter gets a weak reference, so it does not keep this fragment alive.
        adapter.setUiMyApplication(new WeakReference<>(this));
        // The adapter is passed as both the second and third constructor arguments.
        presenter = new MyApplicationPresenter(this, adapter, adapter);
        FragmentActivity activity = getActivity();
        if(activity != null) {
            // Initial load; it is skipped when no activity is attached.
            presenter.loadApplications(activity, null);
        }
        // Listeners are wired last because their callbacks use both the adapter and the presenter
        // created above.
        setupListeners();
    }
}
