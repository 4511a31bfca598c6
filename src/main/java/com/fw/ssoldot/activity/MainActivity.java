/*
 * Hosts the app's main screen: a bottom navigation bar with home, syvevio, news, community and
 * mypage tabs, where each selection is routed through MainNavigator and logged with
 * FirebaseTracker. onCreate picks the starting tab first from a pending notification in
 * UserSession and then from the intent action, always through showTab. showTab selects the bar
 * item on the UI thread so that the tab listener performs the navigation. The status bar colour
 * follows the visible fragment and is set both by the tab listener and by a back-stack listener.
 * Back presses on an allowed top fragment either return from a detail screen to its tab or arm a
 * timed double-press exit, and a MOVE_MY broadcast, tab badges and two loading overlays are also
 * handled here.
 */
package com.fw.ssoldot.activity;

import app.analytics.FirebaseTracker;
import ui.base.BaseActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import app.common.LinkRouter;
import app.common.SearchHistory;
import community.CommunityFragment;
import app.constants.NotificationType;
import app.constants.PreferenceKey;
import app.constants.ScreenType;
import app.constants.ItemAction;
import app.core.PrefStore;
import app.core.UserSession;
import app.home.HomeFragment;
import app.fragment.LimitedListFragment;
import model.VersionedSetting;
import app.navigation.MainNavigator;
import app.news.home.NewsHomeFragment;
import app.ui.limited.SyvevioFragment;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fw.ssoldot.R;
import com.fw.ssoldot.model.NotificationModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.detail.UIBoardDetail;
import com.fw.ssoldot.view.detail.UINewsDetail;
import com.fw.ssoldot.view.detail.UISyvevioDetail;
import com.fw.ssoldot.view.home.TodayRaffleActivity;
import com.fw.ssoldot.view.search.SearchActivity;
import com.fw.ssoldot.view.settings.UINewNoticeDetail;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.util.Iterator;
import java.util.List;

/**
 * Both OnLimitedMainUrlListener interfaces are served by the single onUrlSelected method below.
 */
public class MainActivity extends BaseActivity implements UINewsDetail.OnLimitedMainUrlListener, LimitedListFragment.OnLimitedMainUrlListener {

    private RelativeLayout loadingLayout;
    private LinearLayout newsListLoadingLayout;

    private BottomNavigationView bottomNavigation;

    protected Toast exitToast;
    /**
     * Set by the first back press on an allowed top fragment and cleared by exitResetTask after
     * the delay or by any tab selection; while it is true, the next such back press exits.
     */
    protected boolean exitPending;
    /**
     * This flag and the two after it are recomputed in onBackPressed from the visible fragments,
     * and they pick which tab a back press returns to.
     */
    private boolean newsDetailOpen;
    private boolean syvevioDetailOpen;
    private boolean boardDetailOpen;
    /**
     * Shared by setLoadingVisible and updateNewsListLoading so that calls which would not change
     * the stored state are skipped.
     */
    private boolean loadingVisible = false;
    private String currentUrl;

    /**
     * Used only to post and cancel exitResetTask for the double-press exit window.
     */
    private Handler handler = new Handler();
    private Runnable exitResetTask = () -> resetExitPending();
    private BroadcastReceiver moveMyReceiver;

    /**
     * Tag set on badge ImageViews so that removeBadge can tell them apart from the tab item's
     * other children.
     */
    private final int badgeTag = 102;
    /**
     * These four strings are compared with the launching intent's action in onCreate, either to
     * force a tab or to open an activity.
     */
    private final String newsFragmentName = "com.fw.ssoldot.view.news.NewsFragment";
    private final String syvevioFragmentName ="com.fw.ssoldot.view.UISyvevioFragment";
    private final String searchActivityName ="com.fw.ssoldot.view.search.SearchActivity";
    private final String todayRaffleActivityName = "com.fw.ssoldot.view.home.TodayRaffleActivity";

    /**
     * Runs the navigation for each tab. Returning true lets the bar mark the item as selected, and
     * the final false for an unknown id leaves the selection as it was.
     */
    private final BottomNavigationView.OnNavigationItemSelectedListener tabSelectedListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {

            // Any tab change cancels an armed double-press exit and its toast, so a back press
            // right after switching tabs starts the count again.
            exitPending = false;
            exitToast.cancel();

            Context context = getApplicationContext();

            switch (item.getItemId()) {
                case R.id.home_tab:
                    // Dark tabs use a black status bar with flags set to 0, which clears the
                    // light-status-bar flag and keeps the icons light.
                    getWindow().setStatusBarColor(Color.BLACK);
                    getWindow().getDecorView().setSystemUiVisibility(0);

                    MainNavigator.getInstance().showHome(activity, null);
                    FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_HOME_TAB, "");

                    // While this callback runs, the tapped item is still checked only if it was
                    // already the current tab, so this branch fires on a reselect and broadcasts
                    // it.
                    if (bottomNavigation.getMenu().findItem(item.getItemId()).isChecked()) {
                        Utils.sendBroadcastAction(context, ItemAction.MAIN_HOME_TAB_RESELECTED.name());
                    }
                    return true;

                case R.id.syvevio_tab:
                    getWindow().setStatusBarColor(Color.BLACK);
                    getWindow().getDecorView().setSystemUiVisibility(0);

                    MainNavigator.getInstance().showSyvevio(activity, null);
                    FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_SYVEVIO_TAB, "");

                    if (bottomNavigation.getMenu().findItem(item.getItemId()).isChecked()) {
                        Utils.sendBroadcastAction(context, ItemAction.MAIN_SYVEVIO_TAB_RESELECTED.name());
                    }
                    return true;

                case R.id.new_tab:
                    getWindow().setStatusBarColor(Color.BLACK);
                    getWindow().getDecorView().setSystemUiVisibility(0);

                    MainNavigator.getInstance().showNews(activity, null);
                    FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_NEWS_TAB, "");

                    if (bottomNavigation.getMenu().findItem(item.getItemId()).isChecked()) {
                        Utils.sendBroadcastAction(context, ItemAction.MAIN_NEWS_TAB_RESELECTED.name());
                    }
                    return true;

                case R.id.community_tab:
                    getWindow().setStatusBarColor(Color.BLACK);
                    getWindow().getDecorView().setSystemUiVisibility(0);

                    MainNavigator.getInstance().showBoard(activity, null);
                    FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_BOARD_TAB, "");

                    if (bottomNavigation.getMenu().findItem(item.getItemId()).isChecked()) {
                        Utils.sendBroadcastAction(context, ItemAction.MAIN_COMMUNITY_TAB_RESELECTED.name());
                    }
                    return true;

                case R.id.mypage_tab:
                    // The mypage tab broadcasts on both select and reselect, while the other tabs
                    // broadcast only on reselect.
                    String trackingEvent = bottomNavigation.getMenu().findItem(item.getItemId()).isChecked() ?
                            ItemAction.MAIN_MY_TAB_RESELECTED.name() : ItemAction.MAIN_MY_TAB_SELECTED.name();

                    Utils.sendBroadcastAction(getApplicationContext(), trackingEvent);

                    // A white bar with SYSTEM_UI_FLAG_LIGHT_STATUS_BAR gives dark status icons, so
                    // they stay visible on white.
                    getWindow().setStatusBarColor(Color.WHITE);
                    getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);

                    MainNavigator.getInstance().showMypage(activity, null);
                    FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_MYPAGE_TAB, "");
                    return true;
            }

            return false;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.i("life cycle", "onCreate - " + MainActivity.this.getClass().getName());

        // badgeLayoutParams is a field initialiser, so it already exists here. Centring it with a
        // 10 dp left margin shifts each badge to the right of the tab item's centre.
        badgeLayoutParams.gravity = Gravity.CENTER;
        badgeLayoutParams.leftMargin = Utils.dpToPx(MainActivity.this, 10);
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {
                // After any back-stack change, every visible fragment sets the bar in list order,
                // so the last visible one decides. The four tab root fragments get the black bar,
                // and anything else gets the white one.
                List fragments = getSupportFragmentManager().getFragments();
                for (Iterator iterator = fragments.iterator(); iterator.hasNext(); ) {
                    Fragment fragment = (Fragment) iterator.next();
                    if (fragment.isVisible()) {
                        if (fragment instanceof HomeFragment || fragment instanceof NewsHomeFragment || fragment instanceof SyvevioFragment || fragment instanceof CommunityFragment) {
                            getWindow().setStatusBarColor(Color.BLACK);
                            getWindow().getDecorView().setSystemUiVisibility(0);
                        } else {
                            getWindow().setStatusBarColor(Color.WHITE);
                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                        }
                    }
                }
            }
        });

        //크래쉴리틱스 설정
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true);

        // A DEFAULT notification with a nonzero id gets HomeFragment arguments holding its comment
        // id and isPush. In every DEFAULT case the model is then cleared before the routing below.
        if (UserSession.getInstance().hasNotificationModel()
                && UserSession.getInstance().getNotificationInfo() == NotificationType.DEFAULT) {
            NotificationModel notificationModel = UserSession.getInstance().getNotificationModel();
            if (notificationModel.getId() != 0) {
                Fragment fragment = new HomeFragment();
                Bundle bundle = new Bundle(2);
                bundle.putInt("id", notificationModel.getCommentId());
                bundle.putBoolean("isPush", true);
                fragment.setArguments(bundle);
            }
            UserSession.getInstance().setNotificationModel(null);
        }

        // Pairs with the unregister call in onDestroy.
        registerMoveMyReceiver();
        try {
            // Set from the intent action below: 0 for news, 1 for syvevio, 2 for search, 3 for
            // today raffle, and -1 for nothing extra.
            int tabId = 0;
            setContentView(R.layout.activity_main);
            // The five tab tags are added to the inherited allowedFragmentTags.
            allowedFragmentTags.add("home");
            allowedFragmentTags.add("news");
            allowedFragmentTags.add("syvevio");
            allowedFragmentTags.add("board");
            allowedFragmentTags.add("mypage");

            // Created once and reused, so that show and cancel act on the same toast.
            exitToast = Toast.makeText(this, R.string.confirm_finish, Toast.LENGTH_SHORT);

            bottomNavigation = findViewById(R.id.bottom_navigation);
            // The listener is attached before any showTab call, because setSelectedItemId fires it
            // and the listener is what performs the navigation.
            bottomNavigation.setOnNavigationItemSelectedListener(tabSelectedListener);


            loadingLayout = findViewById(R.id.loading_layout);
            newsListLoadingLayout = findViewById(R.id.ll_news_list_loading);
            // The news list overlay starts hidden; only updateNewsListLoading with the tab name
            // news can show it.
            newsListLoadingLayout.setVisibility(View.GONE);

            UserSession.getInstance().resetNoticeFlags();

            // Routes a pending notification to the tab that owns its content: syvevio types,
            // limited, item and notice types to mypage, board types, and news types. Anything else
            // falls to home; for example, ITEM_SELL selects the mypage tab.
            if (UserSession.getInstance().hasNotificationModel()) {
                switch (UserSession.getInstance().getNotificationInfo()) {
                    case SYVEVIO:
                    case NO_RST_SYVEVIO_COMMENT:
                    case SS_PUBLISH:
                    case SS_CREPLY:
                    case SS_CPICK:
                    case SS_CLIKE:
                        showTab(ScreenType.SYVEVIO);
                        break;

                    case LIMITED:
                    case LI_BRAND:
                    case LI_ITEM:
                    case NO_DIRECT:
                    case SO_NOTICE:
                    case NO_RST_USER:
                    case ITEM_PUBLISH:
                    case ITEM_CREPLY:
                    case ITEM_SELL:
                    case ITEM_AUCTION:
                    case ITEM_TALK:
                    case BO_NOTICE:
                        showTab(ScreenType.MYPAGE);
                        break;

                    case BOARD:
                    case NO_RST_BOARD:
                    case NO_RST_BOARD_COMMENT:
                    case BO_REPLY:
                    case BO_CREPLY:
                    case BO_LIKE:
                    case BO_CLIKE:
                        showTab(ScreenType.BOARD);
                        break;

                    case NEWS:
                    case NO_RST_NEWS_COMMENT:
                    case NE_PUBLISH:
                    case NE_NOTICE:
                    case NE_CREPLY:
                    case NE_CLIKE:
                    case NEWS_SHOP:
                    case NE_SHOP:
                        showTab(ScreenType.NEW);
                        break;

                    // NO_PUBLISH also opens the notice detail with the model's id on top of the
                    // mypage tab, then clears the model.
                    case NO_PUBLISH: {
                        showTab(ScreenType.MYPAGE);
                        int noticeId = UserSession.getInstance().getNotificationModel().getId();
                        Intent intent = new Intent(this, UINewNoticeDetail.class);
                        intent.putExtra("id", noticeId);
                        startActivity(intent);
                        UserSession.getInstance().setNotificationModel(null);
                        break;
                    }

                    default:
                        showTab(ScreenType.HOME);
                        break;
                }
            } else {
                showTab(ScreenType.HOME);
            }

            // The intent action can override the tab chosen above; an unmatched action keeps it.
            // A null action makes the string switch throw a NullPointerException, which the catch
            // below swallows after the earlier steps have run.
            String action = getIntent().getAction();

            switch (action) {
                case newsFragmentName:
                    tabId = 0;
                    break;

                case syvevioFragmentName:
                    tabId = 1;
                    break;

                case searchActivityName:
                    tabId = 2;
                    break;

                case todayRaffleActivityName:
                    tabId = 3;
                    break;

                default:
                    tabId = -1;
                    break;
            }

            // Values 2 and 3 start an activity over whichever tab was chosen above, instead of
            // changing the tab.
            switch (tabId) {
                case 0:
                    showTab(ScreenType.NEW);
                    break;

                case 1:
                    showTab(ScreenType.SYVEVIO);
                    break;

                case 2:
                    LinkRouter.getInstance().startActivityOf(this, new SearchActivity());
                    break;

                case 3:
                    LinkRouter.getInstance().startActivityOf(this, new TodayRaffleActivity());
                    break;

                default:
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Selecting the bar item fires tabSelectedListener, which does the actual navigation. HOME
     * shares the default branch, so any unlisted type selects home, and LIMITED maps to the mypage
     * tab.
     */
    private void selectTabFor(ScreenType type) {

        switch (type) {
            case HOME:
            default:
                bottomNavigation.setSelectedItemId(R.id.home_tab);
                break;

            case SYVEVIO:
                bottomNavigation.setSelectedItemId(R.id.syvevio_tab);
                break;

            case NEW:
                bottomNavigation.setSelectedItemId(R.id.new_tab);
                break;

            case BOARD:
                bottomNavigation.setSelectedItemId(R.id.community_tab);
                break;

            case LIMITED:
            case MYPAGE:
                bottomNavigation.setSelectedItemId(R.id.mypage_tab);
                break;
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {

        //현재 가장 상단의 프래그먼트가 뭔지 확인
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        // Each visible fragment updates the flags in list order, and a visible non-detail fragment
        // clears all three, so the last visible fragment decides. The flags are left unchanged
        // when nothing is visible.
        for (Fragment f: fragments) {
            if (f.isVisible()) {
                if (f instanceof UINewsDetail) {
                    newsDetailOpen = true;
                } else if (f instanceof UISyvevioDetail) {
                    syvevioDetailOpen = true;
                } else if (f instanceof UIBoardDetail) {
                    boardDetailOpen = true;
                } else {
                    newsDetailOpen = false;
                    syvevioDetailOpen = false;
                    boardDetailOpen = false;
                }
            }
        }

        // With an allowed top fragment, back either exits on a second press, returns from a detail
        // screen to its tab, or arms the exit. Otherwise fwModule handles the press, or the
        // default back runs.
        if (this.isTopFragmentAllowed()) {
            if (this.exitPending) {
                // On the exit path the notice flags are reset, every activity in the task is
                // finished, and the process ends with System.exit(0).
                UserSession.getInstance().resetNoticeFlags();
                finishAffinity();
                System.runFinalization();
                System.exit(0);
            } else {
                // The detail flags come from the loop above, with news checked before syvevio and
                // board.
                if (newsDetailOpen) {
                    MainNavigator.getInstance().showNews(activity, null);
                } else if (syvevioDetailOpen) {
                    MainNavigator.getInstance().showSyvevio(activity, null);
                } else if (boardDetailOpen) {
                    MainNavigator.getInstance().showBoard(activity, null);
                } else {
                    // a second back press within 2.5 seconds exits the app
                    this.exitPending = true;
                    // Removing any earlier reset first means only the reset posted now can clear
                    // the flag. Without it, a reset left over from a press made before a tab
                    // switch could end this window early.
                    this.handler.removeCallbacks(exitResetTask);
                    this.handler.postDelayed(this.exitResetTask, 2500);
                    this.exitToast.show();
                }
            }
        } else {
            try {
                // Any exception thrown by fwModule falls back to the default back behaviour.
                if (this.fwModule != null)
                    fwModule.execute();
                else
                    super.onBackPressed();
            } catch (Exception e) {
                super.onBackPressed();
            }

        }
    }

    private void resetExitPending() {
        this.exitPending = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.i("life cycle", "onPause - " + MainActivity.this.getClass().getName());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.i("life cycle", "onResume - " + MainActivity.this.getClass().getName());

        // When onboarding is not skipped, the first run opens the onboarding and writes the
        // first-run flag. The unblocked-users popup shows at most once per canFetchBlocks.
        if (!PrefStore.getInstance().getBoolean(PreferenceKey.SKIP_ON_BOARDING, false)) {
            SharedPreferences pref = getSharedPreferences("checkFirst", Activity.MODE_PRIVATE);
            boolean first = pref.getBoolean("checkFirst", false);

            if (!first) {
                startActivity(new Intent(this, OnBoardActivity.class));
                SharedPreferences.Editor editor = pref.edit();
                editor.putBoolean("checkFirst", true);
                editor.apply();
            }
        } else {
            if (UserSession.getInstance().canFetchBlocks && UserSession.getInstance().getUnseenNotices().size() > 0) {
                MainNavigator.getInstance().showPopup(this, null);
                UserSession.getInstance().canFetchBlocks = false;
            }
        }

        if (UserSession.getInstance().canFetchProfile) {
            // Runs once per canFetchProfile: it records the LAST_VERSION entry in versionRegistry,
            // badges the mypage tab when an event or notice update is reported, and then clears
            // the flag.
            UserSession.getInstance().versionRegistry.putEntry(new VersionedSetting(PreferenceKey.LAST_VERSION, "1.11.13"));
            if (UserSession.getInstance().versionRegistry.hasEventUpdate() || UserSession.getInstance().versionRegistry.hasNoticeUpdate()) {
                addBadge(ScreenType.MYPAGE);
            }
            UserSession.getInstance().canFetchProfile = false;
        }

        // For a signed-in user, the block list is fetched again on every resume.
        if (UserSession.getInstance().getCurrentUser() != null) {
            UserSession.getInstance().fetchBlocks(this, UserSession.getInstance().getCurrentUser().getId(), result -> handleResult(result));
        }
    }

    private static void handleResult(Boolean result) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(moveMyReceiver);
    }

    private void setLoadingLayoutVisible(boolean visible) {
        // Showing or hiding the full loading layout always hides the news list overlay.
        loadingLayout.setVisibility(visible? View.VISIBLE : View.GONE);
        newsListLoadingLayout.setVisibility(View.GONE);
    }

    private void setNewsListLoadingVisible(String tabName, boolean visible) {
        // tabName must not be null. Any name other than news hides the overlay.
        if (tabName.equals("news")) {
            newsListLoadingLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        } else {
            newsListLoadingLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onUrlSelected(String url) {
        // Every url is stored, null included. Only an exact match of the shop address below also
        // sets the shop request in SearchHistory and switches to the mypage tab.
        currentUrl = url;

        if (url != null && url.equals("https://ssoldot.shop/")) {
            SearchHistory.INSTANCE.setShopRequested(true);
            this.showTab(ScreenType.MYPAGE);
        }
    }

    private void registerMoveMyReceiver() {
        moveMyReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only the MOVE_MY action is acted on: it marks SearchHistory dirty and selects
                // the mypage tab on the UI thread.
                if (intent.getAction().equals(ItemAction.MOVE_MY.name()))
                    runOnUiThread(() -> openMyPage());
            }

            private void openMyPage() {
                SearchHistory.INSTANCE.setDirty(true);
                showTab(ScreenType.MYPAGE);
            }
        };

        Utils.registerReceiver(this, moveMyReceiver, ItemAction.MOVE_MY.name());
    }

    /**
     * Shared by every badge ImageView and configured in onCreate.
     */
    private FrameLayout.LayoutParams badgeLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    public void setLoadingVisible(boolean enabled) {
        // Returns early when the state is unchanged, so repeated calls post nothing.
        if (this.loadingVisible == enabled)
            return;

        loadingVisible = enabled;
        runOnUiThread(() -> setLoadingLayoutVisible(enabled));
    }

    public void updateNewsListLoading(boolean visible, String tabName) {
        // Uses the same loadingVisible flag as setLoadingVisible, so this runs only when visible
        // differs from the last value either method stored.
        if (this.loadingVisible == visible)
            return;
        loadingVisible = visible;
        runOnUiThread(() -> setNewsListLoadingVisible(tabName, visible));
    }

    public void addBadge(ScreenType tabType) {
        // Child 0 of the bar is taken as its BottomNavigationMenuView, and tabType.code is used as
        // the item index within it; a code of 4 picks the fifth item.
        if (bottomNavigation.getChildCount() <= 0)
            return;

        BottomNavigationItemView tab = (BottomNavigationItemView) ((BottomNavigationMenuView) bottomNavigation.getChildAt(0)).getChildAt(tabType.code);

        if (tab == null)
            return;

        // More than two children is taken to mean a badge is already present, so a second one is
        // not added.
        if (tab.getChildCount() > 2)
            return;

        ImageView imageView = new ImageView(this);
        imageView.setImageResource(R.drawable.ic_badge);
        imageView.setLayoutParams(badgeLayoutParams);
        imageView.setTag(badgeTag);

        tab.addView(imageView);
    }

    public void removeBadge(ScreenType tabType) {
        if (bottomNavigation.getChildCount() <= 0)
            return;

        BottomNavigationItemView tab = (BottomNavigationItemView) ((BottomNavigationMenuView) bottomNavigation.getChildAt(0)).getChildAt(tabType.code);
        if (tab == null)
            return;

        // Only ImageViews tagged with badgeTag are removed; other children are left in place.
        for (int i = 0; i < tab.getChildCount(); i++) {
            View child = tab.getChildAt(i);
            Object tag = child.getTag();
            if (child instanceof ImageView && tag instanceof Integer && (Integer) tag == badgeTag) {
                tab.removeView(child);
            }
        }
    }

    public void showTab(final ScreenType tabType) {
        // Callable from any thread: the selection runs on the UI thread, and runs immediately when
        // the caller is already on it.
        runOnUiThread(() -> selectTabFor(tabType));
    }
}
