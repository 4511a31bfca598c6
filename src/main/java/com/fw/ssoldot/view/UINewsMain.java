/*
 * Runs the news screen, where one list shows two tabs: a release-info feed of news events and an
 * item feed. The release-info feed can be sorted by recent, popular or release date. bindContent
 * wires the views, registers a local broadcast receiver, and sends the first news, banner and item
 * requests. Each response callback parses the JSON, updates the paging fields (newsOffset,
 * itemOffset, lastItemId, hasMoreNews, hasMoreItems) and hands rows to binding.list on the UI
 * thread. List events and click listeners open detail screens, and those screens report changes
 * back through onActivityResult under request codes 100 and 101. Sign-in, sign-out and block
 * broadcasts only set flags, which onResumeContent later turns into one item reload.
 */
package com.fw.ssoldot.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.comp.ControlRadiosBar;
import com.fw.ssoldot.model.NotificationModel;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;
import com.fw.ssoldot.view.common.UIWebView;
import com.fw.ssoldot.view.common.shop.UIShop;
import com.fw.ssoldot.view.detail.UINewSyvevioDetail;
import com.fw.ssoldot.view.item.ItemAuctionDetailActivity;
import com.fw.ssoldot.view.item.ItemSaleDetailActivity;
import com.fw.ssoldot.view.item.ItemWriteSelectActivity;
import com.fw.ssoldot.view.item.UIItemDetail;
import com.fw.ssoldot.view.news.NewsDetailActivity;
import com.fw.ssoldot.view.settings.UINewNoticeDetail;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import app.analytics.FirebaseTracker;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.common.AppDialogBuilder;
import app.common.ConfirmDialog;
import app.common.JsonHelper;
import app.common.SearchHistory;
import app.common.ThrottledClickListener;
import app.constants.LinkTarget;
import app.constants.NodeType;
import app.constants.NotificationType;
import app.constants.ScreenType;
import app.constants.SortOption;
import app.constants.ItemAction;
import app.core.UserSession;
import app.data.ListAction;
import app.data.ListEvent;
import app.databinding.NewsBannerBinding;
import app.databinding.NewsMainBinding;
import com.fasterxml.jackson.databind.node.ArrayNode;
import app.model2.CollectibleItem;
import app.model2.MyNotification;
import app.navigation.MainNavigator;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import model.Banner;
import model.EventNode;

/**
 * Plugs into UIController through the overridden layout, content, resume, pause and destroy hooks.
 * bindContent needs context and dialog already set by initContent, because it builds a
 * ConfirmDialog from context and may show dialog.
 */
public class UINewsMain extends UIController<NewsMainBinding> {
    /**
     * Copy of the binding handed to bindContent. Every helper and callback reaches the views
     * through this field, so it must be assigned before any load can touch binding.list.
     */
    private NewsMainBinding binding;
    public FwViewModel viewModel;
    /**
     * Preferences file "pref", which holds isItemFirstRun and newItemId. prefsEditor is created
     * once in bindContent and reused by onItemsLoaded.
     */
    private SharedPreferences prefs;
    private SharedPreferences.Editor prefsEditor;
    private ArrayList<Banner> banners;
    private AlertDialog dialog;
    private ConfirmDialog confirmDialog;
    private LayoutInflater inflater;
    private Context context;
    /**
     * Page size sent as the request limit. A response with 31 or more rows means another page
     * exists, so the last row is dropped. For example, 31 rows in gives 30 shown and hasMore true,
     * while 12 rows in gives 12 shown and hasMore false.
     */
    private final int pageSize = 31;
    /**
     * onActivityResult routes results by these codes: 100 for item detail screens, 101 for news
     * detail screens. bindContent passes the literal 101, which lands in the news branch.
     */
    private final int itemRequestCode = 100;
    private final int newsRequestCode = 101;
    /**
     * Current news order. loadNews sends ALARMS_REVERSE as "alarm", D_DAY as "dday" and anything
     * else as "modified". The value is also copied into binding.list.sortOrder.
     */
    private SortOption sortOption = SortOption.MODIFIED_REVERSE;
    private String dateFilter = null;
    private NewsBannerBinding bannerBinding;
    /**
     * Id of the last row kept from the newest full item page. reloadItemsIfPending sends it back
     * as the lastId cursor.
     */
    private int lastItemId = 0;
    /**
     * Offset of the latest news request: 0 after a refresh, otherwise the list's item count when
     * the request was made.
     */
    private int newsOffset = 0;
    /**
     * Count of item rows already paged in. A first-page load resets it to 0, and each full page
     * adds its kept rows.
     */
    private int itemOffset = 0;
    private RecyclerView recyclerView;
    /**
     * Vertical scroll in pixels, summed since the last jump to the top. The scroll listener
     * compares it with half the screen width to show or hide the sticky tab bar.
     */
    private int scrollY = 0;
    /**
     * Index of the chosen news sort: 0 recent, 1 popular, 2 released, matching the radio bar
     * positions.
     */
    private int selectedTab = 0;
    /**
     * elapsedRealtime in milliseconds of the last list CLICK that passed the extras checks, used
     * for a one-second debounce.
     */
    private Long lastClickTime = 0L;
    /**
     * Set true when a news request starts. Set false on every news or item response or error, and
     * when a sort tab is chosen.
     */
    public boolean loading = false;
    /**
     * Set by the first banner tap and cleared only in onResumeContent. Until then, further banner
     * taps and list clicks do not navigate.
     */
    public boolean navigating = false;
    /**
     * Set when the latest item or news page came back full. The reload...IfPending methods clear
     * the flag before requesting the next page.
     */
    private boolean hasMoreItems = false;
    private boolean hasMoreNews = false;
    /**
     * True while the newest item's id differs from the id stored in preferences. It drives icon1
     * and the list's new-item marker until the item tab is opened.
     */
    private boolean hasNewItem = false;
    /**
     * The receiver sets these flags while the screen may be hidden. onResumeContent consumes one
     * of them per resume and reloads the item feed.
     */
    private boolean signedIn = false;
    private boolean signedOut = false;
    private boolean blockUserAdded = false;
    /**
     * True until the first non-empty item batch has been compared against the stored newest id.
     */
    private boolean firstLoad = true;
    /**
     * When true, every item request carries a typeList of SELL and AUCTION.
     */
    private boolean sellFilterOn = false;
    /**
     * Read from the fragment arguments in bindContent. They stay 0 and false when no arguments are
     * given.
     */
    int argId;
    boolean isPush;

    /**
     * Reads the id from the result extras as a String. onActivityResult calls this only for
     * request code 1 when the change flag is true.
     */
    private void markItemCommented(Map extras) {
        String itemId = (String) extras.get("id");
        binding.list.markItemCommented(itemId);
    }

    /**
     * Marks the session as agreed only when the profile update returns no error; an error response
     * leaves the session unchanged.
     */
    private static void onAgreedUpdated(ResponseModel responseModel) {
        if (!responseModel.isError()) {
            UserSession.getInstance().setAgreed(true);
        }
    }

    private static void onAgreedUpdateError(NetworkResult result) {
    }

    /**
     * Called from onResumeContent after a sign-in, sign-out or block. Clears signedIn and
     * blockUserAdded, then reloads the item feed from its first page; onResumeContent clears
     * signedOut itself before calling here.
     */
    private void resetAndReload() {
        signedIn = false;
        blockUserAdded = false;
        loadItems(0);
    }

    /**
     * Any selectedTab other than 1 or 2 is reported as the recent sort.
     */
    private FirebaseTracker.Screen getScreenCodeForTab() {
        switch (selectedTab) {
            case 1:
                return FirebaseTracker.Screen.SC_NEWS_NAVIGATIONBAR_POPULAR;
            case 2:
                return FirebaseTracker.Screen.SC_NEWS_NAVIGATIONBAR_RELEASED;
            default:
                return FirebaseTracker.Screen.SC_NEWS_NAVIGATIONBAR_RECENT;
        }
    }

    /**
     * Sends isAgreed=true to the profile endpoint. The static callbacks handle the result without
     * touching any view.
     */
    private void updateProfileAgreement() {
        NetworkManager.getInstance().enqueueWithParams(
                getContext(),
                ApiEndpoint.UPDATE_PROFILE,
                Utils.mapOfValues("isAgreed", Boolean.TRUE),
                new ApiCallback()
                        .setResponseListener(UINewsMain::onAgreedUpdated)
                        .setResultListener(UINewsMain::onAgreedUpdateError));
    }

    /**
     * Registers one receiver for nine actions, one filter each. A single unregisterReceiver call
     * in _on_destroy removes every filter registered for it.
     */
    private void registerItemReceivers() {
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(updateReceiver, new IntentFilter(ItemAction.ITEM_POST.name()));
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(updateReceiver, new IntentFilter(ItemAction.ITEM_MODIFY.name()));
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(updateReceiver, new IntentFilter(ItemAction.ITEM_WHEN_DELETE.name()));
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(updateReceiver, new IntentFilter(ItemAction.ITEM_ALREADY_DELETED.name()));
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(updateReceiver, new IntentFilter(ItemAction.ITEM_NOT_MATCH.name()));
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(updateReceiver, new IntentFilter(ItemAction.ITEM_STATUS_CHANGE.name()));
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(updateReceiver, new IntentFilter(ItemAction.BLOCK_USER_ADD.name()));
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(updateReceiver, new IntentFilter(ItemAction.SIGN_IN.name()));
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(updateReceiver, new IntentFilter(ItemAction.SIGN_OUT.name()));
    }


    /**
     * The compose icon, icon2, shows only when it is requested and the list is on the item tab.
     * The first time both hold, the hint views appear. The pref is written at once, so every later
     * call hides the hint straight away.
     */
    private void updateFirstRunOverlay(boolean showComposeIcon) {
        if (!showComposeIcon || !binding.list.getSelectTabType().equals("item")) {
            binding.icon2.setVisibility(View.GONE);
            return;
        }

        boolean firstRun = prefs.getBoolean("isItemFirstRun", true);
        if (firstRun) {
            binding.divider.setVisibility(View.VISIBLE);
            binding.icon3.setVisibility(View.VISIBLE);
            binding.label2.setVisibility(View.VISIBLE);

            // Hides the hint after 2000 ms. Tapping the divider below hides it sooner.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.divider.setVisibility(View.GONE);
                    binding.icon3.setVisibility(View.GONE);
                    binding.label2.setVisibility(View.GONE);
                }
            }, 2000);

            binding.divider.setOnClickListener(new ThrottledClickListener() {
                @Override
                public void onThrottledClick(View v) {
                    binding.divider.setVisibility(View.GONE);
                    binding.icon3.setVisibility(View.GONE);
                    binding.label2.setVisibility(View.GONE);
                }
            });
            // Written before the hint is dismissed, so leaving the screen early still counts as
            // having seen it.
            prefs.edit().putBoolean("isItemFirstRun", false).apply();

        } else {
            binding.divider.setVisibility(View.GONE);
            binding.icon3.setVisibility(View.GONE);
            binding.label2.setVisibility(View.GONE);
        }

        binding.icon2.setVisibility(View.VISIBLE);
    }

    /**
     * Any tab name other than "releaseInfo" highlights the item row, row1. Jumping to the top and
     * zeroing scrollY keeps the sticky-bar threshold in step with the list position.
     */
    private void updateTabHighlight(String tabType) {
        binding.list.scrollToPosition(0);
        scrollY = 0;

        if (tabType.equals("releaseInfo")) {
            binding.row3.setBackgroundResource(R.drawable.bg_control_bar_select_line);
            binding.label3.setTextColor(Utils.getColorResId(context, "limited_dark"));
            binding.row1.setBackgroundColor(Utils.getColorResId(context, "white"));
            binding.label1.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
        } else {
            binding.row3.setBackgroundColor(Utils.getColorResId(context, "white"));
            binding.label3.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));
            binding.row1.setBackgroundResource(R.drawable.bg_control_bar_select_line);
            binding.label1.setTextColor(Utils.getColorResId(context, "limited_dark"));
        }
    }

    /**
     * Opens release info sorted by alarms. Applies the same state as onTabSelected(1) without its
     * analytics events, then reloads news from the top.
     */
    private void showAlarmTab() {
        binding.list.selectTab("releaseInfo", false, false);
        updateTabHighlight("releaseInfo");

        sortOption = SortOption.ALARMS_REVERSE;
        dateFilter = null;
        selectedTab = 1;
        binding.list.sortOrder = sortOption;

        binding.radioBar.setSelectedIndex(1);
        if (binding.list.getControlBar() != null) {
            binding.list.getControlBar().setSelectedIndex(1);
        }

        loadNews(true);
    }


    /**
     * eventId is Base64 text. After decoding, the "EventNode:" prefix is removed and the rest is
     * parsed, so a decoded "EventNode:42" sends id 42. isEnabled true calls NEWS_REMOVE_ALARM;
     * false calls NEWS_ALARM.
     */
    private void toggleEventAlarm(String eventId, boolean isEnabled) {
        int id = Integer.parseInt(Utils.decodeBase64(eventId).replace("EventNode:", ""));
        NetworkManager.getInstance().enqueueFull(
                context,
                isEnabled ? ApiEndpoint.NEWS_REMOVE_ALARM : ApiEndpoint.NEWS_ALARM,
                Utils.mapOfStrings("id", id),
                null,
                new ApiCallback()
                        .setResponseListener(model -> onAlarmToggled(eventId, model))
                        .setResultListener(this::onAlarmError));
    }

    /**
     * isLiked true posts a like, false deletes it. On success the row at position is redrawn from
     * the same item object.
     */
    private void toggleItemLike(boolean isLiked, CollectibleItem item, int position) {
        NetworkManager.getInstance().enqueueFull(
                context,
                isLiked ? ApiEndpoint.ITEM_LIKE_POST : ApiEndpoint.ITEM_LIKE_DELETE,
                Utils.mapOfStrings("id", item.getId()),
                null,
                new ApiCallback()
                        .setResponseListener(model -> onItemLikeResult(item, position, model))
                        .setResultListener(this::onItemLikeError));
    }

    @Override
    protected int getLayoutId(FwViewModel fwViewModel) {
        return R.layout.ui_news;
    }

    /**
     * Runs once the binding exists. It handles a pending notification, registers receivers, stores
     * the binding and preferences, starts the first loads, and wires every tab, list and scroll
     * listener.
     */
    @Override
    protected void bindContent(FwViewModel fwViewModel, NewsMainBinding binding) {
        NotificationType notiType;
        // An existing user who is not active is shown the agreement dialog, posted to the UI
        // thread.
        if (UserSession.getInstance().hasCurrentUser() && !UserSession.getInstance().isCurrentUserActive()) {
            runOnUiThread(() -> showAgreementDialog());
        }
        notiType = UserSession.getInstance().getNotificationInfo();
        // Only NEWS and NO_RST_NEWS_COMMENT also require hasNotificationModel. The NE_ types and
        // NEWS_SHOP enter on their type alone.
        if ((UserSession.getInstance().hasNotificationModel() && (notiType == NotificationType.NEWS || notiType == NotificationType.NO_RST_NEWS_COMMENT))
                || notiType == NotificationType.NE_PUBLISH || notiType == NotificationType.NE_NOTICE || notiType == NotificationType.NE_CREPLY || notiType == NotificationType.NE_CLIKE
                || notiType == NotificationType.NEWS_SHOP) {
            NotificationModel notiModel = UserSession.getInstance().getNotificationModel();
            // An id of 0 opens nothing, but the model is still cleared below so the notification
            // is not handled again.
            if (notiModel.getId() != 0) {
                MyNotification myNoti = notiModel.getMyNotification();
                boolean isNewsShop = notiType == NotificationType.NEWS_SHOP;

                if (isNewsShop) {
                    Intent notiIntent = new Intent(requireContext(), UIShop.class);
                    notiIntent.putExtra("id", notiModel.getId());
                    startActivity(notiIntent);
                } else {
                    Intent intent = new Intent(requireContext(), NewsDetailActivity.class);
                    intent.putExtra("id", notiModel.getId());
                    intent.putExtra("commentId", notiModel.getCommentId());
                    intent.putExtra("contentTitle", notiModel.getContentTitle());
                    intent.putExtra("type", NodeType.event);
                    // Asks the detail screen to scroll only when the notification points at a
                    // comment, meaning commentId is nonzero.
                    intent.putExtra("scroll", notiModel.getCommentId() != 0);
                    intent.putExtra("myNotification", myNoti);

                    startActivityForResult(intent, 101);
                }
            }
            UserSession.getInstance().setNotificationModel(null);
        }

        registerItemReceivers();

        viewModel = fwViewModel;

        Bundle bundle = getArguments();
        if (bundle != null) {
            argId = bundle.getInt("id");
            isPush = bundle.getBoolean("isPush");
        }

        // Preferences must be ready before loadItems is sent, because onItemsLoaded reads
        // newItemId from them.
        prefs = requireContext().getSharedPreferences("pref", Context.MODE_PRIVATE);
        prefsEditor = prefs.edit();
        binding.setLoading(false);
        binding.setRefreshing(true);
        binding.setSession(fwViewModel);
        // Assigned before the loads below, since they reach the list through this.binding, not the
        // parameter.
        this.binding = binding;
        binding.executePendingBindings();

        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        confirmDialog = new ConfirmDialog(context);

        // News, banners and items are all requested from their first page here. loadNews(true) and
        // loadItems(0) both start at offset 0.
        loadNews(true);
        loadBanners(true);
        loadItems(0);

        initContentHandlers(fwViewModel);
        initTabs();

        this.recyclerView = binding.list;
        ControlRadiosBar radioBar = binding.radioBar;

        // The list holds this controller only through a weak reference, so it does not keep it
        // reachable.
        binding.list.host = new WeakReference<>(this);
        binding.list.sortOrder = sortOption;

        if (binding.list.getSelectTabType().equals("item")) {
            FirebaseTracker.getInstance().logScreenView(getActivity(), FirebaseTracker.Screen.SC_NEWS_NAVIGATIONBAR_ITEM);
        }

        bannerBinding = NewsBannerBinding.inflate(inflater);

        // Returning true consumes every touch on the sticky bar, so none pass to the views behind
        // it.
        binding.row2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        //tab init
        binding.row3.setBackgroundResource(R.drawable.bg_control_bar_select_line);
        binding.label3.setTextColor(Utils.getColorResId(context, "limited_dark"));
        binding.row1.setBackgroundColor(Utils.getColorResId(context, "white"));
        binding.label1.setTextColor(Utils.getColorResId(context, "limited_dark_gray"));

        // Both the list's own tab header and the sticky rows switch tabs; row3 is release info and
        // row1 is the item feed.
        binding.list.setOnNewsTabClickListener(s -> onNewsTabClick(binding, s));
        binding.row3.setOnClickListener(v -> onReleaseInfoTabClick(binding, v));
        binding.row1.setOnClickListener(v -> onItemTabClick(binding, v));

        binding.list.setOnItemClick((item, id, position) -> onItemClick(item, id, position));
        binding.list.setOnCommentClickListener((item, position) -> onCommentClick(item, position));

        binding.list.setOnLikeCheckListener((item, position, checked) -> onItemLikeChecked(item, position, checked));
        binding.list.setOnItemSellFilterClickListener(checked -> onSellFilterChanged(checked));

        // Every list event goes through handleListEvent with the same binding.
        binding.setItems(event -> handleListEvent(binding, event));

        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrollY += dy;
                // The two 15 dp terms cancel when both conversions agree, so the sticky bar shows
                // once scrollY reaches half the screen width. For example, on a 1080 px wide
                // screen it appears after 540 px of scrolling and hides again below that.
                if (scrollY - Utils.dpToPx(getContext(), 15) >= (Utils.getScreenWidth() / 2) - Utils.dpToPx(context, 15)) {
                    binding.row2.setVisibility(View.VISIBLE);
                    binding.line1.setVisibility(View.VISIBLE);
                    binding.line2.setVisibility(View.VISIBLE);
                    // The sort radio bar belongs to the release-info tab only.
                    if (binding.list.getSelectTabType().equals("releaseInfo")) {
                        radioBar.setVisibility(View.VISIBLE);
                    } else  radioBar.setVisibility(View.GONE);
                } else {
                    binding.row2.setVisibility(View.GONE);
                    radioBar.setVisibility(View.GONE);
                    binding.line1.setVisibility(View.GONE);
                    binding.line2.setVisibility(View.GONE);
                }
            }
        });
    }



    /**
     * Handles tab taps from the list header. Opening the item tab while a new item is flagged logs
     * the new-item event and clears the marker in three places. Any other tab hides the compose
     * icon.
     */
    private void onNewsTabClick(NewsMainBinding binding, String tabName) {
        updateTabHighlight(tabName);

        if (tabName.equals("item")) {
            updateFirstRunOverlay(true);

            if (hasNewItem) {
                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_NAVIGATIONBAR_NEWITEM, "");
                binding.icon1.setVisibility(View.GONE);
                binding.list.setNewItem(false);
                hasNewItem = false;
            } else {
                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_NAVIGATIONBAR_ITEM, "");
            }
        } else {
            updateFirstRunOverlay(false);
            FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_NAVIGATIONBAR_NEWS, "");
        }
    }

    /**
     * Does what the list header does for release info, then redraws the whole adapter.
     */
    private void onReleaseInfoTabClick(NewsMainBinding binding, View v) {
        FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_NAVIGATIONBAR_NEWS, "");
        binding.list.selectTab("releaseInfo", false, false);

        updateTabHighlight("releaseInfo");
        updateFirstRunOverlay(false);
        binding.list.getAdapter().notifyDataSetChanged();
    }

    /**
     * The second selectTab argument is true only while a new item is flagged. The marker is then
     * cleared, so later taps log the plain item event.
     */
    private void onItemTabClick(NewsMainBinding binding, View v) {
        updateTabHighlight("item");

        if (hasNewItem) {
            FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_NAVIGATIONBAR_NEWITEM, "");
            binding.list.selectTab("item", true, false);
            binding.icon1.setVisibility(View.GONE);
            hasNewItem = false;
        } else {
            FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_NAVIGATIONBAR_ITEM, "");
            binding.list.selectTab("item", false, false);
        }

        binding.list.getAdapter().notifyDataSetChanged();
        updateFirstRunOverlay(true);
    }

    /**
     * SELL and AUCTION items open their own detail screens with startActivity, so no result comes
     * back. Every other type opens UIItemDetail for a result under itemRequestCode.
     */
    private void onItemClick(CollectibleItem item, int id, int position) {
        FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_NAVIGATIONBAR_ITEM_ITEMCONTENTS, String.valueOf(id));

        Intent intent;
        if (item.getType().equals("SELL")) {
            intent = new Intent(requireContext(), ItemSaleDetailActivity.class);
        } else if (item.getType().equals("AUCTION")) {
            intent = new Intent(requireContext(), ItemAuctionDetailActivity.class);
        } else {
            Intent normalItemIntent = new Intent(requireContext(), UIItemDetail.class);
            normalItemIntent.putExtra("id", id);
            normalItemIntent.putExtra("itemPosition", position);
            startActivityForResult(normalItemIntent, itemRequestCode);
            return;
        }

        intent.putExtra("id", id);
        intent.putExtra("itemPosition", position);
        startActivity(intent);
    }

    /**
     * Opens the item detail with isComment set. Its result returns under itemRequestCode like a
     * normal item tap.
     */
    private void onCommentClick(CollectibleItem item, int index) {
        FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_NAVIGATIONBAR_ITEM_ITEMCONTENTS_COMMENT, String.valueOf(item.getId()));
        Intent intent = new Intent(requireContext(), UIItemDetail.class);
        intent.putExtra("id", item.getId());
        intent.putExtra("isComment", true);
        intent.putExtra("itemPosition", index);
        startActivityForResult(intent, itemRequestCode);
    }

    /**
     * Guests get the sign-in popup and no like request is sent.
     */
    private void onItemLikeChecked(CollectibleItem item, int position, boolean isLiked) {
        FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_NAVIGATIONBAR_ITEM_ITEMCONTENTS_LKIE, String.valueOf(item.getId()));

        if (UserSession.getInstance().hasCurrentUser()) {
            toggleItemLike(isLiked, item, position);
        } else {
            startActivity(new Intent(context, UINewSignInPopup.class));
        }
    }

    /**
     * Changing the filter restarts the item feed from its first page.
     */
    private void onSellFilterChanged(boolean isChecked) {
        sellFilterOn = isChecked;
        loadItems(0);
    }

    /**
     * An error response changes nothing. On success, the list row for eventId is updated on the UI
     * thread.
     */
    private void onAlarmToggled(String eventId, ResponseModel model) {
        if (model.isError()) {
            return;
        }
        runOnUiThread(() -> markItemCommentedById(eventId));
    }

    private void onAlarmError(NetworkResult result) {
        Log.e("ERROR", "[" + this.getClass().getName() + "] toggle eventAlarm : " + result.getStatusCode());
    }

    /**
     * Dispatches list events by payload; payloads not listed do nothing. Several cases return
     * early when required extras are missing.
     */
    private void handleListEvent(NewsMainBinding binding, ListEvent event) {
        Map extras = event.getExtras();

        switch (event.getPayload()) {
            case RELOAD:
                // RELOAD restarts whichever tab is showing from its first page.
                if (binding.list.getSelectTabType().equals("item")) {
                    loadItems(0);
                } else {
                    loadNews(true);
                }
                break;

            case CLICK:
                // A pending banner navigation blocks list clicks until the next resume.
                if (navigating) return;
                if (!extras.containsKey("id") || !extras.containsKey("type")) return;

                // lastClickTime is refreshed on every click, including blocked ones, so rapid
                // tapping keeps extending the block. For example, taps at 0, 800 and 1600 ms: the
                // first navigates, the second is 800 ms after it, and the third is 800 ms after
                // the second, so only one screen opens.
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    if (extras.get("id") != null) {
                        // Same Base64 id form as toggleEventAlarm; the text after the "EventNode:"
                        // prefix is passed to Integer.valueOf.
                        String id = Utils.decodeBase64(extras.get("id").toString()).replace("EventNode:", "");
                        FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_CONTENTLIST_CONTENTS, id);
                        // position defaults to 0 when absent. The detail screen sends it back as
                        // newsPosition for onActivityResult.
                        int position = extras.containsKey("position") ? (int) extras.get("position") : 0;
                        Intent intent = new Intent(requireContext(), NewsDetailActivity.class);
                        intent.putExtra("id", Integer.valueOf(id));
                        intent.putExtra("newsPosition", position);
                        startActivityForResult(intent, newsRequestCode);
                    } else {
                        FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_CONTENTLIST_CONTENTS, "");
                    }
                }
                lastClickTime = SystemClock.elapsedRealtime();
                break;

            case ALARM:
                if (UserSession.getInstance().hasCurrentUser()) {
                    // Only the release-info tab sends the toggle. The analytics event below is
                    // logged for guests, and for signed-in users whose extras passed this check.
                    if (!extras.containsKey("id") || !extras.containsKey("alarm")) return;

                    if (binding.list.getSelectTabType().equals("releaseInfo")) {
                        toggleEventAlarm((String) extras.get("id"),
                                (boolean) extras.get("alarm"));
                    }
                } else {
                    startActivity(new Intent(context, UINewSignInPopup.class));
                }

                if (extras.get("id") != null) {
                    String id = Utils.decodeBase64(extras.get("id").toString()).replace("EventNode:", "");
                    FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_CONTENTLIST_ALARM, id);
                } else {
                    FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_CONTENTLIST_ALARM, "");
                }
                break;

            case COMMENT:
                if (extras.get("id") != null) {
                    String idStr = Utils.decodeBase64(extras.get("id").toString()).replace("EventNode:", "");
                    int position = extras.containsKey("position") ? (int) extras.get("position") : 0;
                    Intent intent = new Intent(requireContext(), NewsDetailActivity.class);
                    intent.putExtra("id", Integer.valueOf(idStr));
                    intent.putExtra("isMoveComment", true);
                    intent.putExtra("newsPosition", position);
                    startActivityForResult(intent, newsRequestCode);
                } else {
                    Log.i("NewsMain", " comment_id_null");
                }
                break;

            // Scroll paging. It needs a nonzero newsOffset, which only a loadNews(false) sets, so
            // right after a refresh this never fires until reloadNewsIfPending has run once.
            case SCROLL:
                if (!extras.containsKey("count") || !extras.containsKey("lastPosition")) return;

                int total = (int) extras.get("count");
                int last = (int) extras.get("lastPosition");

                // Requests more when fewer than three rows remain past the last visible one. For
                // example, count 30 with lastPosition 28 gives 30 < 31 and loads, while
                // lastPosition 26 gives 30 < 29, which is false.
                if (newsOffset != 0 && total < last + 3) {
                    loadNews(false);
                }
                break;
        }
    }

    private void showAgreementDialog() {
        dialog.show();
    }

    /**
     * Ignores isValid; when hosted by MainActivity, switches it to the NEW tab.
     */
    private void onSessionChecked(Boolean isValid) {
        withActivity(activity -> showItemTab(activity));
    }

    private static void showItemTab(FragmentActivity activity) {
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).showTab(ScreenType.NEW);
        }
    }

    /**
     * Sign-out button of the agreement dialog: signs out, then returns the host to the NEW tab.
     */
    private void onSignOutClick(Boolean ok) {
        UserSession.getInstance().signOut(context, valid -> onSessionChecked(valid));
    }

    /**
     * Agree button of the agreement dialog: sends the profile update.
     */
    private void onAgreeClick(Boolean ok) {
        updateProfileAgreement();
    }

    private void markItemCommentedById(String itemId) {
        binding.list.markItemCommented(itemId);
    }

    private void addBannersToList(boolean includeFixed) {
        binding.list.addBanners(this.banners, includeFixed);
    }

    /**
     * Builds one Banner per JSON node and shuffles them, so banner order changes on each load. The
     * field is replaced, not merged, and the list update is posted to the UI thread.
     */
    private void onBannerListLoaded(boolean includeFixed, ResponseModel responseModel) {
        if (responseModel.isError()) {
            Log.e("[" + getClass().getName() + "]", "get banner responseModel error");
            return;
        }
        JsonNode data = responseModel.getData();
        ObjectMapper objectMapper = new ObjectMapper();
        this.banners = new ArrayList();

        for (JsonNode node : JsonHelper.toList(data)) {
            Banner banner = new Banner(node);
            this.banners.add(banner);
        }
        Collections.shuffle(this.banners);
        runOnUiThread(() -> addBannersToList(includeFixed));
    }

    private void onBannerLoadError(NetworkResult result) {
        String msg = result.getResponseModel() != null ? result.getResponseModel().getMessage() : "null";
        Log.e("ERROR", "[" + this.getClass().getName() + "] loadBanner : " + result.getStatusCode() + ", errorMsg : " + msg);
    }

    private void addItemsToList(ArrayList models, boolean append) {
        binding.list.addItems(models, append);
    }

    /**
     * append carries loadNews's isRefresh value through to the list. An error resets loading and
     * the spinner without touching the list.
     */
    private void onNewsListLoaded(boolean append, ResponseModel responseModel) {
        if (responseModel.isError()) {
            this.loading = false;
            updateNewsListLoading(false, this.currentTab);
            Log.e("[" + getClass().getName() + "]", "get news responseModel error");
            return;
        }
        JsonNode data = responseModel.getData();
        ObjectMapper objectMapper = new ObjectMapper();
        ArrayList<EventNode> eventNodes = new ArrayList<>();
        JsonNode rowsNode = data.get("rows");
        // When rows is empty, nothing reaches the list and hasMoreNews keeps its old value. A
        // refresh that returns nothing therefore leaves the earlier rows shown.
        ArrayNode rows = JsonHelper.toList(rowsNode);
        if (rows.size() != 0) {
            // 31 rows drop to 30 and set hasMoreNews; 30 or fewer are all kept and clear it.
            if (rows.size() >= this.pageSize) {
                rows.remove(rows.size() - 1);
                this.hasMoreNews = true;
            } else {
                this.hasMoreNews = false;
            }
            for (JsonNode node : rows) {
                EventNode eventNode = new EventNode(node);
                eventNodes.add(eventNode);
            }
            runOnUiThread(() -> addItemsToList(eventNodes, append));
        }

        // loading and the spinner are reset for every successful response, empty or not.
        loading = false;
        updateNewsListLoading(false, this.currentTab);
    }

    private void onNewsListError(NetworkResult result) {
        this.loading = false;
        updateNewsListLoading(false, this.currentTab);
        String msg = result.getResponseModel() != null ? result.getResponseModel().getMessage() : "null";
        Log.e("ERROR", "[" + this.getClass().getName() + "] loadNews : " + result.getStatusCode() + ", error: " + msg);
    }

    /**
     * Runs on the UI thread. Only the first non-empty batch is compared with the stored newItemId:
     * a mismatch flags a new item and stores the newest id, so the next launch treats it as seen.
     */
    private void onItemsLoaded(ArrayList models, int lastItemId) {
        if (firstLoad && !models.isEmpty()) {
            if (prefs.getInt("newItemId", 0) != ((CollectibleItem) models.get(0)).getId()) {
                hasNewItem = true;
                binding.icon1.setVisibility(View.VISIBLE);
                binding.list.setNewItem(true);
                prefsEditor.putInt("newItemId", ((CollectibleItem) models.get(0)).getId());
                prefsEditor.apply();
            } else {
                hasNewItem = false;
                binding.icon1.setVisibility(View.GONE);
                binding.list.setNewItem(false);
            }
            firstLoad = false;
        }
        // The flag passed to addArticles is true only for a first-page load, where lastItemId is
        // 0.
        binding.list.addArticles(models, (lastItemId == 0));
    }

    /**
     * Parses rows into CollectibleItem objects with Jackson, decides paging, filters the rows and
     * hands them to onItemsLoaded on the UI thread.
     */
    private void onItemListLoaded(int lastItemId, ResponseModel responseModel) {
        if (responseModel.isError()) {
            this.loading = false;
            updateNewsListLoading(false, this.currentTab);
            Log.e("[" + getClass().getName() + "]", "get items responseModel error");
            return;
        }
        JsonNode data = responseModel.getData();
        ObjectMapper objectMapper = new ObjectMapper();
        JsonNode rowsNode = data.get("rows");

        // When the page is empty, nothing is added, but loading and the spinner are still reset.
        if (rowsNode.size() > 0) {
            try {
                ArrayList<CollectibleItem> collectibleItems = objectMapper.readValue(
                        rowsNode.toString(),
                        new TypeReference<ArrayList<CollectibleItem>>() {
                        }
                );

                // Full page: for example, 31 rows drop to 30, lastItemId becomes the 30th row's id
                // and itemOffset grows by 30. A short page leaves both cursors unchanged.
                if (collectibleItems.size() >= this.pageSize) {
                    collectibleItems.remove(collectibleItems.size() - 1);
                    this.lastItemId = collectibleItems.get(collectibleItems.size() - 1).getId();
                    itemOffset = itemOffset + collectibleItems.size();

                    this.hasMoreItems = true;
                } else {
                    this.hasMoreItems = false;
                }

                // Filtering happens after the paging decision, so the cursor and offset follow the
                // unfiltered page.
                ArrayList<CollectibleItem> filteredItems = Utils.filterOutBlockedItems(collectibleItems);

                // The lambda captures the parameter lastItemId, which is this request's cursor,
                // not the field that was just updated.
                runOnUiThread(() -> onItemsLoaded(filteredItems, lastItemId));
                this.loading = false;
                updateNewsListLoading(false, currentTab);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            this.loading = false;
            updateNewsListLoading(false, currentTab);
        }
    }

    private void onItemListError(NetworkResult result) {
        this.loading = false;
        updateNewsListLoading(false, this.currentTab);
        String msg = result.getResponseModel() != null ? result.getResponseModel().getMessage() : "null";
        Log.e("ERROR", "[" + this.getClass().getName() + "] loadItems : " + result.getStatusCode() + ", errorMsg : " + msg);
    }

    private void applyItemUpdate(CollectibleItem item, int position) {
        binding.list.updateArticle(item, position);
    }

    /**
     * Errors leave the row unchanged; on success the row at position is redrawn on the UI thread.
     */
    private void onItemLikeResult(CollectibleItem item, int position, ResponseModel responseModel) {
        if (responseModel.isError()) return;
        runOnUiThread(() -> applyItemUpdate(item, position));
    }

    private void onItemLikeError(NetworkResult result) {
        Log.e("ERROR", "[" + this.getClass().getName() + "] newsItemLike : " + result.getStatusCode());
    }


    /**
     * For link banners, detailId holds a URL String rather than the Integer used by the id
     * targets.
     */
    private static void openRouteFromBanner(Map params, FragmentActivity activity) {
        String url = (String) params.get("detailId");
        MainNavigator.getInstance().openUrl(activity, url);
    }


    /**
     * Sets the two header icons: icon4 opens alarms and icon5 opens brand search, each logging its
     * click.
     */
    public void initContentHandlers(FwViewModel fwViewModel) {

        binding.icon4.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                MainNavigator.getInstance().openAlarm(fwViewModel, null);
                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_ALARM, "");
            }
        });
        binding.icon5.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                MainNavigator.getInstance().openSearchBrand(fwViewModel, null);
                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_BRAND_SEARCH, "");
            }
        });
    }

    /**
     * Sets context and builds the agreement dialog once, with links to the terms and privacy
     * documents. showAgreementDialog and onPauseContent reuse this single instance.
     */
    @Override
    protected void initContent(FwViewModel fwViewModel) {
        context = this.getContext();
        LinearLayout lytMessage = new LinearLayout(context);
        lytMessage.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        lytMessage.setOrientation(LinearLayout.VERTICAL);

        TextView txtServiceTerm = new TextView(context);
        // setPadding takes raw pixels, so these offsets do not scale with screen density.
        txtServiceTerm.setPadding(63, 20, 63, 0);
        txtServiceTerm.setTextColor(Utils.getColorResId(context, "neon_red"));
        txtServiceTerm.setText(Utils.underlineText(Utils.getStringById(context, R.string.agreed_confirm_term_link)));
        txtServiceTerm.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                Intent intent = new Intent(context, UIWebView.class);
                intent.putExtra("isDocument", true);
                intent.putExtra("documentType", "terms");
                startActivity(intent);
            }
        });

        TextView txtPrivacy = new TextView(context);
        txtPrivacy.setPadding(63, 20, 63, 0);
        txtPrivacy.setTextColor(Utils.getColorResId(context, "neon_red"));
        txtPrivacy.setText(Utils.underlineText(Utils.getStringById(context, R.string.agreed_confirm_privacy_link)));
        txtPrivacy.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                Intent intent = new Intent(context, UIWebView.class);
                intent.putExtra("isDocument", true);
                intent.putExtra("documentType", "privacy");
                startActivity(intent);
            }
        });

        lytMessage.addView(txtServiceTerm);
        lytMessage.addView(txtPrivacy);

        // The positive button signs out; the cancel-slot button records agreement.
        dialog = AppDialogBuilder.createDialogWithMessage(
                        context,
                        Utils.getStringById(context, R.string.agreed_confirm_title),
                        Utils.getStringById(context, R.string.agreed_confirm_text))
                .setCustomView(lytMessage)
                .addPositive(Utils.getStringById(context, R.string.sign_out), ok -> onSignOutClick(ok))
                .addCancelWithListener(Utils.getStringById(context, R.string.agreed), ok -> onAgreeClick(ok))
                .create();
    }

    @Override
    protected FirebaseTracker.Screen getScreenCode() {
        return FirebaseTracker.Screen.SC_NEWS;
    }

    @Override
    protected void onViewDestroyed(FwViewModel fwViewModel, NewsMainBinding binding) {
    }

    /**
     * Fills the sort radio bar with three labels in index order 0, 1, 2, and routes selections to
     * onTabSelected.
     */
    public void initTabs() {
        binding.radioBar.setItems(Utils.getStringById(getContext(), R.string.new_sort_recently),
                Utils.getStringById(getContext(), R.string.new_sort_popular),
                Utils.getStringById(getContext(), R.string.new_sort_released));
        binding.setTabIndex(this::onTabSelected);
    }

    /**
     * Maps a radio index to a sort, logs it, keeps every sort control in step, and reloads news
     * from the top. For example, index 2 gives D_DAY with today's date in dateFilter, and any
     * index outside 1 and 2 falls back to recent.
     */
    public void onTabSelected(int index) {
        if (loading) {
            loading = false;
        }
        switch (index) {
            case 1:
                sortOption = SortOption.ALARMS_REVERSE;
                dateFilter = null;
                selectedTab = 1;
                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_NAVIGATIONBAR_POPULAR, "");
                FirebaseTracker.getInstance().logScreenView(getActivity(), FirebaseTracker.Screen.SC_NEWS_NAVIGATIONBAR_POPULAR);
                break;
            case 2:
                sortOption = SortOption.D_DAY;
                // Today's date, formatted by Utils.formatDate with no explicit pattern.
                dateFilter = Utils.formatDate(new Date(), Optional.empty());
                selectedTab = 2;
                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_NAVIGATIONBAR_RELEASED, "");
                FirebaseTracker.getInstance().logScreenView(getActivity(), FirebaseTracker.Screen.SC_NEWS_NAVIGATIONBAR_RELEASED);
                break;
            case 0:
            default:
                sortOption = SortOption.MODIFIED_REVERSE;
                dateFilter = null;
                selectedTab = 0;
                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_NAVIGATIONBAR_RECENT, "");
                FirebaseTracker.getInstance().logScreenView(getActivity(), FirebaseTracker.Screen.SC_NEWS_NAVIGATIONBAR_RECENT);
                break;
        }

        // The list, the sticky radio bar and the list's own control bar all take the same index.
        binding.list.sortOrder = this.sortOption;
        binding.radioBar.setSelectedIndex(index);
        if (binding.list.getControlBar() != null) {
            binding.list.getControlBar().setSelectedIndex(index);
        }
        loadNews(true);
    }

    /**
     * Requests the banner list with no parameters. includeFixed is passed through to the list when
     * banners are added.
     */
    public void loadBanners(boolean includeFixed) {
        NetworkManager.getInstance().enqueueWithParams(
                getContext(),
                ApiEndpoint.BANNER_LIST,
                Utils.mapOfValues(),
                new ApiCallback()
                        .setResponseListener(model -> onBannerListLoaded(includeFixed, model))
                        .setResultListener(this::onBannerLoadError));
    }

    /**
     * A refresh shows the spinner, jumps to the top and sends offset 0. Otherwise the offset is
     * the list's current item count; for example, 30 rows shown sends offset 30 with limit 31.
     */
    public void loadNews(boolean isRefresh) {
        this.loading = true;
        if (isRefresh) {
            updateNewsListLoading(true, this.currentTab);
            binding.list.scrollToPosition(0);
            scrollY = 0;
        }
        this.newsOffset = isRefresh ? 0 : binding.list.getItemSize();
        String order = (this.sortOption == SortOption.ALARMS_REVERSE) ? "alarm"
                : (this.sortOption == SortOption.D_DAY) ? "dday" : "modified";
        // category and brandIds are always sent empty.
        String category = "";
        String brandIds = "";

        NetworkManager.getInstance().enqueueWithParams(
                this.getContext(),
                ApiEndpoint.NEWS_LIST,
                Utils.mapOfValues(
                        "order", order,
                        "category", category,
                        "brandIds", brandIds,
                        "offset", this.newsOffset,
                        "limit", this.pageSize),
                new ApiCallback()
                        .setResponseListener(responseModel -> onNewsListLoaded(isRefresh, responseModel))
                        .setResultListener(this::onNewsListError));
    }

    /**
     * Clears hasMoreNews before the request, so a repeated call cannot send the same page twice.
     * The response sets it again if that page is full too.
     */
    public void reloadNewsIfPending() {
        if (this.hasMoreNews) {
            this.hasMoreNews = false;
            loadNews(false);
        }
    }

    /**
     * lastItemId 0 means a first page: the offset is reset, the spinner shown and the list
     * scrolled to the top.
     */
    public void loadItems(int lastItemId) {
        if (lastItemId == 0) {
            itemOffset = 0;
            updateNewsListLoading(true, this.currentTab);
            binding.list.scrollToPosition(0);
            scrollY = 0;
        }


        // A first page sends offset 0 and no cursor. Later pages send lastId plus itemOffset; for
        // example, after one full page lastId is the 30th item's id and the offset is 30.
        HashMap args = lastItemId > 0 ? Utils.mapOfValues("lastId", lastItemId, "limit", pageSize, "offset", itemOffset) :
                Utils.mapOfValues("limit", pageSize, "offset", 0);

        if (sellFilterOn) {
            ArrayList<String> typeList = new ArrayList<>();
            typeList.add("SELL");
            typeList.add("AUCTION");
            args.put("typeList", typeList);
        }

        NetworkManager.getInstance().enqueueWithParams(
                this.getContext(),
                ApiEndpoint.NEWS_ITEM,
                args,
                new ApiCallback().setResponseListener(responseModel -> onItemListLoaded(lastItemId, responseModel))
                        .setResultListener(this::onItemListError));
    }

    /**
     * Same consume-then-request pattern as reloadNewsIfPending, using lastItemId as the cursor.
     */
    public void reloadItemsIfPending() {
        if (hasMoreItems) {
            hasMoreItems = false;
            loadItems(lastItemId);
        }
    }


    /**
     * Banner taps need targetType, detailId and bannerId. detailId must be an Integer for the id
     * targets, or the casts throw. The click is logged before the navigating check, but only the first tap
     * navigates until the next resume.
     */
    public void onBannerEvent(ListEvent event) {
        Map extras = event.getExtras();
        if (event.getPayload() == ListAction.CLICK
                && extras.containsKey("targetType")
                && extras.get("targetType") != null
                && extras.containsKey("detailId")
                && extras.containsKey("bannerId")) {
            Object detailId = extras.get("detailId");
            FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_HOME_BANNER, String.valueOf(detailId));

            if (navigating) {
                return;
            }
            this.navigating = true;

            Intent intent;
            // Each id target opens its own detail screen. Only the event target asks for a result,
            // under newsRequestCode.
            switch ((LinkTarget) extras.get("targetType")) {
                case event: {
                    int id = (Integer) extras.get("detailId");
                    intent = new Intent(requireContext(), NewsDetailActivity.class);
                    intent.putExtra("id", id);
                    startActivityForResult(intent, newsRequestCode);
                    break;
                }
                case article: {
                    int id = (Integer) extras.get("detailId");
                    intent = new Intent(this.context, UINewSyvevioDetail.class);
                    intent.putExtra("id", id);
                    intent.putExtra("type", "ssolticles");
                    startActivity(intent);
                    break;
                }
                case itemNormal: {
                    int id = (Integer) extras.get("detailId");
                    intent = new Intent(this.context, UIItemDetail.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    break;
                }
                case itemSell: {
                    int id = (Integer) extras.get("detailId");
                    intent = new Intent(this.context, ItemSaleDetailActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    break;
                }
                case itemAuction: {
                    int id = (Integer) extras.get("detailId");
                    intent = new Intent(this.context, ItemAuctionDetailActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    break;
                }
                case notice: {
                    int id = (Integer) extras.get("detailId");
                    intent = new Intent(this.context, UINewNoticeDetail.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                    break;
                }
                case inApp:
                case safari:
                    // Both link targets hand detailId to MainNavigator as a URL through the host
                    // activity.
                    withActivity(activity -> openRouteFromBanner(extras, activity));
                    break;
            }
            // The read event is logged after navigation has started, with bannerId cast from the
            // extras.
            FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.Banner_Read, "" + (int) extras.get("bannerId"));
        }
    }


    /**
     * Dismisses the agreement dialog on every pause. No resume code in this class shows it again.
     */
    @Override
    protected void onPauseContent(FwViewModel fwViewModel, NewsMainBinding binding) {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Tab name passed to every updateNewsListLoading call; it is never reassigned in this class.
     */
    private String currentTab = "news";
    /**
     * Item changes reload the item feed immediately. Session and block changes only set flags,
     * which onResumeContent acts on.
     */
    private BroadcastReceiver updateReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ItemAction.ITEM_POST.name()) ||
                    intent.getAction().equals(ItemAction.ITEM_MODIFY.name()) ||
                    intent.getAction().equals(ItemAction.ITEM_WHEN_DELETE.name()) ||
                    intent.getAction().equals(ItemAction.ITEM_ALREADY_DELETED.name()) ||
                    intent.getAction().equals(ItemAction.ITEM_STATUS_CHANGE.name()) ||
                    intent.getAction().equals(ItemAction.ITEM_NOT_MATCH.name())) {
                loadItems(0);
            } else if (intent.getAction().equals(ItemAction.SIGN_IN.name())) {
                signedIn = true;
            } else if (intent.getAction().equals(ItemAction.SIGN_OUT.name())) {
                signedOut = true;
            } else if (intent.getAction().equals(ItemAction.BLOCK_USER_ADD.name())) {
                blockUserAdded = true;
            }
        }
    };

    /**
     * Logs the current tab's screen, applies pending session and notification work, and clears
     * navigating. It also rebinds the compose button, then ends with the flag-driven item reload.
     */
    @Override
    protected void onResumeContent(FwViewModel fwViewModel, NewsMainBinding binding) {
        if (binding.list.getSelectTabType().equals("item")) {
            FirebaseTracker.getInstance().logScreenView(getActivity(), FirebaseTracker.Screen.SC_NEWS_NAVIGATIONBAR_ITEM);
        } else {
            FirebaseTracker.getInstance().logScreenView(getActivity(), getScreenCodeForTab());
        }

        // While SearchHistory reports a load, a MainActivity host is switched to the BOARD tab.
        if (SearchHistory.INSTANCE.isLoading() && getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).showTab(ScreenType.BOARD);
        }
        // A pending notice flag for this screen refreshes news once, and the flag is cleared.
        if (UserSession.getInstance().isNoticeFlag(ScreenType.NEW)) {
            loadNews(true);
            UserSession.getInstance().setNoticeFlag(ScreenType.NEW, false);
        }

        this.navigating = false;

        // A seen notification opens the alarm-sorted release tab, while a clicked one opens the
        // item feed from its first page. Seen takes precedence, and each flag is cleared after
        // use.
        NotificationType notiType = UserSession.getInstance().getNotificationInfo();
        if ((UserSession.getInstance().hasNotificationModel() && notiType == NotificationType.MY_WROTE)
                || notiType == NotificationType.BOOKMARK
                || notiType == NotificationType.MY_APPLICATION) {
            NotificationModel notiModel = UserSession.getInstance().getNotificationModel();
            if (notiModel.isSeen()) {
                this.showAlarmTab();
                notiModel.setSeen(false);
            } else if (notiModel.isClicked()) {
                binding.list.selectTab("item", false, false);
                updateTabHighlight("item");
                loadItems(0);
                binding.list.getAdapter().notifyDataSetChanged();
                notiModel.setClicked(false);
            }
        }
        // The compose button listener is set again on every resume.
        binding.icon2.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_ITEM_UPLOAD, "");
                Intent intent = new Intent(requireContext(), ItemWriteSelectActivity.class);
                startActivity(intent);
            }
        });


        // Only one flag is consumed per resume, in the order sign-in, sign-out, block. If no flag
        // is set, the method returns without reloading. For example, with signedIn and signedOut
        // both true, this resume clears signedIn and reloads, and the next resume clears signedOut
        // and reloads again.
        if (signedIn) {
            signedIn = false;
        } else if (signedOut) {
            signedOut = false;
        } else if (blockUserAdded) {

        } else {
            return;
        }
        resetAndReload();
    }

    @Override
    protected void onActivityCreatedContent(FwViewModel fwViewModel, NewsMainBinding binding) {

    }

    @Override
    public void _on_destroy() {
        // Removes the receiver from all nine actions registered in registerItemReceivers.
        LocalBroadcastManager.getInstance(context).unregisterReceiver(updateReceiver);
    }

    /**
     * Applies results from detail screens. Item results either reload the feed or patch one like.
     * News results patch alarm and comment counts and may send the user to MYPAGE. Request code 1
     * marks a row from the argument map.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == itemRequestCode) {    //아이템 상세에서 새로고침 요청 받을 시 재갱신
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // isDataReload restarts the item feed from its first page; otherwise only the
                    // like state and count at itemPosition change.
                    int id = data.getIntExtra("id", -1);
                    boolean isLike = data.getBooleanExtra("isLike", false);
                    int likeCount = data.getIntExtra("likeCount", 0);
                    int position = data.getIntExtra("itemPosition", 0);
                    boolean isDataReload = data.getBooleanExtra("isDataReload", false);
                    if (isDataReload) {
                        loadItems(0);
                    } else {
                        binding.list.updateItemLike(isLike, likeCount, position);
                    }
                }
            }
        } else if (requestCode == newsRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (data != null) {
                    // newsPosition defaults to 0 when missing. Only a position above 0 updates the
                    // alarm and comment counts, so a row sent back as 0 is left as it was.
                    int position = data.getIntExtra("newsPosition", 0);
                    int commentCount = data.getIntExtra("commentCount", 0);
                    int alarmCount = data.getIntExtra("alarmCount", 0);
                    boolean isMyAlarm = data.getBooleanExtra("isMyAlarm", false);
                    boolean isLimitedMove = data.getBooleanExtra("isLimitedMove", false);

                    // isLimitedMove marks SearchHistory dirty and, under a MainActivity host,
                    // switches to the MYPAGE tab before the counts are applied.
                    if (isLimitedMove) {
                        SearchHistory.INSTANCE.setDirtyFlag(true);
                        if (requireActivity() instanceof MainActivity) {
                            ((MainActivity) requireActivity()).showTab(ScreenType.MYPAGE);
                        }
                    }

                    if (position > 0) {
                        binding.list.updateNewsAlarm(position, isMyAlarm, alarmCount);
                        binding.list.updateItemCount(position, commentCount);
                    }
                }
            }
        } else {
            // Other request codes read an argument map from the result. Only RESULT_OK with
            // request code 1, and with both id and change present, has any effect.
            Map args = Utils.getArgsMap(data);
            switch (resultCode) {
                case Activity.RESULT_OK: {
                    switch (requestCode) {
                        case 1: {
                            if (args == null || !args.containsKey("id") || !args.containsKey("change")) {
                                break;
                            }
                            boolean changed = (boolean) args.get("change");
                            if (changed) {
                                runOnUiThread(() -> markItemCommented(args));
                            }
                            break;
                        }
                    }
                    break;
                }
            }
        }
    }

}
