/*
 * Shows another user's profile header and item grid, and lets the viewer follow, like, comment,
 * open items, switch tabs or block the user. onCreate builds the binding, adapter, grid layout,
 * spacing decoration and presenter in that order, then asks the presenter for the profile, item
 * count and items; the presenter answers through showProfile and showItems. Every item load passes
 * the shared listType field, which tab clicks and item broadcasts change. Local broadcasts and
 * SearchHistory flags mark work that onResume performs later: a reload after a follow attempt, or
 * after a block.
 */
package com.fw.ssoldot.view.userProfile;

import app.constants.ItemAction;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.FirebaseTracker;
import app.common.ConfirmDialog;
import app.common.GlobalState;
import app.common.LinkRouter;
import app.common.SearchHistory;
import app.common.ThrottledClickListener;
import app.constants.ItemSaleType;
import app.core.UserSession;
import app.databinding.OtherUserProfileBinding;
import app.model2.ContentItem;
import app.model2.NewsDetail;
import app.model2.OptionItem;
import app.news.OtherUserProfileAdapter;

import ui.base.BaseKeyboardActivity;
import ui.decoration.EdgeSpacingDecoration;

import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.item.ItemAuctionDetailActivity;
import com.fw.ssoldot.view.item.ItemSaleDetailActivity;
import com.fw.ssoldot.view.item.UIItemDetail;
import com.fw.ssoldot.view.sign.UINewSignInPopup;
import com.fw.ssoldot.view.userFollow.UIUserFollowList;

import dialogs.OptionDialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

import kotlin.jvm.internal.DefaultConstructorMarker;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import profile.ProfilePresenter;
import profile.ProfilePresenterImpl;
import profile.ProfileView;

public final class UIOtherUserProfile extends BaseKeyboardActivity implements ProfileView {

    /**
     * Holds no state; its public constructor only exists to delegate to the private one.
     */
    public static final Companion companion = new Companion(null);
    private OtherUserProfileBinding binding;
    /**
     * brandCount, followerCount and followingCount are copied from the latest showProfile and
     * forwarded to the follow-list screen; they stay 0 until the first profile arrives.
     */
    private int brandCount;
    private ConfirmDialog dialog;
    private EdgeSpacingDecoration decoration;
    private int followerCount;
    private int followingCount;
    private ProfilePresenter presenter;
    /**
     * Read from the "userId" intent extra with -1 as the fallback, and used as the target of every
     * presenter request and of the block menu.
     */
    private int userId = -1;
    private OtherUserProfileAdapter userProfileAdapter;
    /**
     * Set only in onResume, and sent as the "isReload" extra of the "user-follow-list" broadcast.
     */
    private boolean reloadRequested;
    /**
     * True while applyItems has switched the grid to one column; the next non-empty result clears
     * it and rebuilds the six-column layout.
     */
    private boolean layoutResetPending;
    /**
     * Set by the BLOCK_USER_ADD broadcast and cleared by reloadProfileData, so a block triggers
     * one reload on the next resume.
     */
    private boolean blockRefreshPending;
    /**
     * Tab clicks map index 1 to "SELL", 2 to "AUCTION" and any other index to "NORMAL"; item
     * broadcasts may set any non-empty "type" extra.
     */
    private String listType = ItemSaleType.NORMAL.name();
    /**
     * Registered three times in onCreate, once each for ITEM_POST, ITEM_MODIFY and BLOCK_USER_ADD,
     * so one receiver sorts them by action.
     */
    private final BroadcastReceiver itemActionReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (ItemAction.ITEM_POST.name().equals(action) || ItemAction.ITEM_MODIFY.name().equals(action)) {
                String type = intent.getStringExtra("type");
                // A missing or empty "type" extra falls back to NORMAL; an extra of "AUCTION"
                // switches the list to auction items before they load.
                setListType(type == null || type.length() == 0 ? ItemSaleType.NORMAL.name() : type);
                // Items reload only for a signed-in user; otherwise the list type changes but
                // nothing is fetched.
                if (UserSession.getInstance().getCurrentUser() != null) {
                    presenter.loadItems(UIOtherUserProfile.this, userId, null, getListType());
                }
            } else if (ItemAction.BLOCK_USER_ADD.name().equals(action)) {
                // the profile is reloaded on the next resume
                blockRefreshPending = true;
            }
        }
    };
    /**
     * Listens for "user-profile" broadcasts; the "isReload" extra defaults to false, so only
     * senders that set it true cause a reload.
     */
    private final BroadcastReceiver reloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getBooleanExtra("isReload", false)) {
                presenter.loadProfile(UIOtherUserProfile.this, userId);
                presenter.loadItems(UIOtherUserProfile.this, userId, null, getListType());
            }
        }
    };

    private final OtherUserProfileBinding getBinding() {
        return this.binding;
    }

    /**
     * Adjusts only the layout, not the adapter data. A non-empty list whose first item id is not
     * -1 restores the six-column grid if a reset is pending. An empty list, or one led by id -1,
     * on a tab above 0 with adapter position at least 2 drops to one column. setupGridLayout runs
     * while the flag is still true, so the existing adapter stays attached.
     */
    private static final void applyItems(ArrayList<ContentItem> items, UIOtherUserProfile activity) {
        if (!items.isEmpty() && items.get(0).getId() != -1) {
            if (activity.layoutResetPending) {
                activity.setupGridLayout();
                activity.layoutResetPending = false;
            }
        } else if (activity.userProfileAdapter.getTab() > 0 && activity.userProfileAdapter.getPosition() >= 2) {
            activity.layoutResetPending = true;
            activity.setSpanCount(1);
        }
    }

    /**
     * The only option is block; picking it asks for confirmation before the block request for user
     * userId is sent.
     */
    private final void showBlockMenu(int userId) {
        // The menu has exactly one entry, so index 0 is the only position the click listener acts
        // on.
        ArrayList options = kotlin.collections.CollectionsKt.arrayListOf(new OptionItem(Utils.getStringById(this, R.string.option_block), "limited_dark"));
        OptionDialog optionDialog = new OptionDialog().newInstance(options);
        optionDialog.setOptionClickListener(new OptionDialog.OptionClickListener() {
            @Override
            public void onOptionClicked(int position) {
                if (position == 0) {
                    // The shared ConfirmDialog is reused, and its OK listener is replaced on each
                    // block attempt.
                    ConfirmDialog confirmDialog = UIOtherUserProfile.this.dialog;
                    confirmDialog.showConfirm(
                            Utils.getStringById(UIOtherUserProfile.this, R.string.user_block_add_title),
                            Utils.getStringById(UIOtherUserProfile.this, R.string.user_block_add_content),
                            Utils.getStringById(UIOtherUserProfile.this, R.string.ok),
                            Utils.getStringById(UIOtherUserProfile.this, R.string.cancel),
                            true);
                    confirmDialog.setOkClickListener(new ConfirmDialog.OkClickListener() {
                        @Override
                        public void onClick() {
                            // SearchHistory checks the block for this user id; BlockResultCallback
                            // reloads the profile only when it reports true. The option dialog is
                            // dismissed from this OK path.
                            SearchHistory.INSTANCE.checkBlockUser(UIOtherUserProfile.this, userId, new BlockResultCallback(UIOtherUserProfile.this));
                            optionDialog.dismiss();
                        }
                    });
                }
            }
        });
        optionDialog.show(getSupportFragmentManager(), "optionListDialog");
    }

    /**
     * Clears blockRefreshPending first, so onResume does not repeat the reload. It reloads with
     * the current listType, so the selected tab is kept. BlockResultCallback and onResume both
     * call it.
     */
    public final void reloadProfileData() {
        blockRefreshPending = false;
        this.presenter.loadProfile(this, this.userId);
        this.presenter.loadItems(this, this.userId, null, this.listType);
    }

    private final void setupListeners() {
        OtherUserProfileBinding otherUserProfileBinding = getBinding();
        LinkRouter linkRouter = LinkRouter.Companion.getInstance();
        ImageView imageView = otherUserProfileBinding.avatarView;
        linkRouter.bindFinishOnClick(this, imageView);
        // Tapping the cover image opens the block menu for the profile being shown.
        otherUserProfileBinding.coverView.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                UIOtherUserProfile.this.showBlockMenu(UIOtherUserProfile.this.userId);
            }
        });
        // Pull-to-refresh reloads the profile and the current item list.
        getBinding().refreshLayout.setOnRefreshListener(() -> refreshProfile(this));
        this.userProfileAdapter.setOnListButtonClickListener(new OtherUserProfileAdapter.OnListButtonClickListener() {
            @Override
            public void onListButtonClick(boolean isChecked) {
                // The span lookup reads isListChecked on every layout pass, so redrawing is enough
                // to switch tab 0 between full-width rows and three per row.
                UIOtherUserProfile.this.userProfileAdapter.notifyDataSetChanged();
            }
        });
        this.userProfileAdapter.setOnUserFollowClickListener(new OtherUserProfileAdapter.OnUserFollowClickListener() {
            @Override
            public void onUserFollowClick(NewsDetail newsDetail, boolean isFollowed) {
                FirebaseTracker.getInstance().logContentEvent(isFollowed ? FirebaseTracker.Event.CLK_OTHERUSER_MYPAGE_FOLLOW : FirebaseTracker.Event.CLK_OTHERUSER_MYPAGE_FOLLOWING, String.valueOf(UIOtherUserProfile.this.userId));
                // The waiting and searching flags are set before the sign-in check. When the user
                // returns from sign-in or follows, onResume sees isWaiting, reloads, notifies the
                // follow list, then clears them.
                SearchHistory.INSTANCE.setWaiting(true);
                SearchHistory.INSTANCE.setSearching(true);
                // With no signed-in user, the sign-in popup opens with viewType "profile" and no
                // follow request is sent.
                if (UserSession.getInstance().getCurrentUser() == null) {
                    SearchHistory.INSTANCE.setLoggedOut(true);
                    Intent intent = new Intent(UIOtherUserProfile.this, UINewSignInPopup.class);
                    intent.putExtra("viewType", "profile");
                    UIOtherUserProfile.this.startActivity(intent);
                    return;
                }
                UIOtherUserProfile.this.presenter.followUser(UIOtherUserProfile.this, newsDetail, isFollowed);
            }
        });
        this.userProfileAdapter.setOnItemClickListener(new OtherUserProfileAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ContentItem contentItem, int sno, int position) {
                Intent intent;
                // The other-user event is logged only when a signed-in viewer opens someone else's
                // item; a signed-out viewer or the owner gets the my-page event.
                if (!(UserSession.getInstance().getCurrentUser() == null || UserSession.getInstance().getCurrentUser().getId() == UIOtherUserProfile.this.userId)) {
                    FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_OTHERUSER_MYPAGE_ITEM, String.valueOf(sno));
                } else {
                    FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_MYPAGE_MYITEMLIST_ITEMCONTENTS, String.valueOf(sno));
                }
                // The comparison is case-sensitive. "SELL" opens the sale detail and "AUCTION" the
                // auction detail, both with itemPosition; any other type opens UIItemDetail for a
                // result with request 1000 and the global total price.
                if (kotlin.text.StringsKt.equals(contentItem.getType(), "SELL", false)) {
                    intent = new Intent(UIOtherUserProfile.this, ItemSaleDetailActivity.class);
                } else if (kotlin.text.StringsKt.equals(contentItem.getType(), "AUCTION", false)) {
                    intent = new Intent(UIOtherUserProfile.this, ItemAuctionDetailActivity.class);
                } else {
                    Intent detailIntent = new Intent(UIOtherUserProfile.this, UIItemDetail.class);
                    detailIntent.putExtra("id", sno);
                    detailIntent.putExtra("totalPrice", GlobalState.INSTANCE.getTotalPrice());
                    UIOtherUserProfile.this.startActivityForResult(detailIntent, 1000);
                    return;
                }
                intent.putExtra("id", sno);
                intent.putExtra("itemPosition", position);
                UIOtherUserProfile.this.startActivity(intent);
            }
        });
        this.userProfileAdapter.setOnLikeCheckListener(new OtherUserProfileAdapter.OnLikeCheckListener() {
            @Override
            public void onLikeCheck(ContentItem contentItem, int position, boolean isLiked) {
                // Liking needs a signed-in user; otherwise the sign-in popup opens and no like is
                // sent.
                if (UserSession.getInstance().hasCurrentUser()) {
                    UIOtherUserProfile.this.presenter.likeItem(UIOtherUserProfile.this, contentItem.getId(), isLiked, contentItem);
                } else {
                    UIOtherUserProfile.this.startActivity(new Intent(UIOtherUserProfile.this, UINewSignInPopup.class));
                }
            }
        });
        this.userProfileAdapter.setOnCommentClickListener(new OtherUserProfileAdapter.OnCommentClickListener() {
            @Override
            public void onCommentClick(ContentItem contentItem) {
                Intent intent = new Intent(UIOtherUserProfile.this, UIItemDetail.class);
                intent.putExtra("id", contentItem.getId());
                intent.putExtra("isComment", true);
                // Uses request code 1000, the same one as the generic item detail;
                // onActivityResult does nothing extra for either.
                UIOtherUserProfile.this.startActivityForResult(intent, 1000);
            }
        });
        this.userProfileAdapter.setOnUserFollowListClickListener(new OtherUserProfileAdapter.OnUserFollowListClickListener() {
            @Override
            public void onUserFollowListClick(int userId, String nickname, String type) {
                Intent intent = new Intent(UIOtherUserProfile.this, UIUserFollowList.class);
                intent.putExtra("userId", userId);
                intent.putExtra("userName", nickname);
                intent.putExtra("type", type);
                // These counts come from the last showProfile, so they are 0 if the list opens
                // before the profile loads.
                intent.putExtra("followerCount", UIOtherUserProfile.this.followerCount);
                intent.putExtra("followingCount", UIOtherUserProfile.this.followingCount);
                intent.putExtra("brandCount", UIOtherUserProfile.this.brandCount);
                UIOtherUserProfile.this.startActivityForResult(intent, 1001);
            }
        });
        this.userProfileAdapter.setOnTabClickListener(new OtherUserProfileAdapter.OnTabClickListener() {
            @Override
            public void onTabSelected(int index) {
                // Tabs 1 (SELL) and 2 (AUCTION) turn alternating spacing off, and any other index
                // turns it on. For example, index 2 disables alternating, sets "AUCTION" and loads
                // auction items.
                if (index == 1) {
                    UIOtherUserProfile.this.decoration.setAlternating(false, -3);
                } else if (index != 2) {
                    UIOtherUserProfile.this.decoration.setAlternating(true, -3);
                } else {
                    UIOtherUserProfile.this.decoration.setAlternating(false, -3);
                }
                UIOtherUserProfile.this.setListType(index != 1 ? index != 2 ? "NORMAL" : "AUCTION" : "SELL");
                UIOtherUserProfile.this.presenter.loadItems(UIOtherUserProfile.this, UIOtherUserProfile.this.userId, null, UIOtherUserProfile.this.getListType());
            }
        });
    }

    /**
     * Stops the refresh spinner right after issuing the requests, not when the results arrive.
     */
    private static final void refreshProfile(UIOtherUserProfile activity) {
        activity.presenter.loadProfile(activity, activity.userId);
        activity.presenter.loadItems(activity, activity.userId, null, activity.getListType());
        activity.getBinding().refreshLayout.setRefreshing(false);
    }

    private final void setupGridLayout() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6, GridLayoutManager.VERTICAL, false);
        // Six columns: header rows and full-width rows take all six, items take two or three
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Worked spans out of 6. Positions 0 and 1 always take 6. On tab 0, position 2
                // takes 6, and later positions take 6 when the list is empty or the list view is
                // checked, else 2, so three per row. On a tab above 0, positions from 2 take 3, so
                // two per row.
                if (position != 0 && position != 1) {
                    if (userProfileAdapter.getTab() != 0 || position != 2) {
                        if (userProfileAdapter.getTab() == 0 && position > 2 && userProfileAdapter.isEmptyItems()) {
                            return 6;
                        }
                        if (userProfileAdapter.getTab() > 0 && position > 1) {
                            return 3;
                        }
                        if (userProfileAdapter.getTab() == 0 && position > 2 && userProfileAdapter.isListChecked()) {
                            return 6;
                        }
                        if (userProfileAdapter.getTab() <= 0 || position <= 1) {
                            return 2;
                        }
                        if (!userProfileAdapter.isListChecked()) {
                            return 2;
                        }
                    }
                }
                return 6;
            }
        });
        RecyclerView recyclerView = getBinding().postList;
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter is attached here only when no reset is pending; in onCreate the flag is
        // false, so it is attached there.
        if (!this.layoutResetPending) {
            recyclerView.setAdapter(this.userProfileAdapter);
        }
    }

    private final void setSpanCount(int spanCount) {
        // The new manager has no span lookup, so each position fills one span; with a count of 1,
        // every row is full width.
        getBinding().postList.setLayoutManager(new GridLayoutManager(this, spanCount, GridLayoutManager.VERTICAL, false));
    }

    public final void cancelRequests() {
        this.presenter.loadMore();
    }

    @Override
    public void finish() {
        // -1 is Activity.RESULT_OK, and the launching intent is returned as the result data.
        setResult(-1, getIntent());
        super.finish();
        SearchHistory searchHistory = SearchHistory.INSTANCE;
        Collection collection = searchHistory.getActivities();
        // SearchHistory keeps a stack of open activities that onCreate pushed to; this entry is
        // popped only if it is still the last one.
        if (collection != null && !collection.isEmpty()
                && Objects.equals(searchHistory.getActivities().get(searchHistory.getActivities().size() - 1), this)) {
            searchHistory.getActivities().remove(searchHistory.getActivities().size() - 1);
        }
    }

    public final String getListType() {
        return this.listType;
    }

    public final void setListType(String listType) {
        this.listType = listType;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.binding = OtherUserProfileBinding.inflate(getLayoutInflater());
        setContentView(getBinding().getRoot());
        // Pairs with the removal in finish.
        SearchHistory.INSTANCE.addActivity(this);
        this.dialog = new ConfirmDialog(this);
        // The three itemActionReceiver registrations are all dropped by the single unregister in
        // onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(this.reloadReceiver, new IntentFilter("user-profile"));
        LocalBroadcastManager.getInstance(this).registerReceiver(this.itemActionReceiver, new IntentFilter(ItemAction.ITEM_POST.name()));
        LocalBroadcastManager.getInstance(this).registerReceiver(this.itemActionReceiver, new IntentFilter(ItemAction.ITEM_MODIFY.name()));
        LocalBroadcastManager.getInstance(this).registerReceiver(this.itemActionReceiver, new IntentFilter(ItemAction.BLOCK_USER_ADD.name()));
        // The user id is read before setupListeners and the presenter calls use it.
        this.userId = getIntent().getIntExtra("userId", -1);
        this.userProfileAdapter = new OtherUserProfileAdapter();
        // The grid needs the adapter to exist, because the span lookup and setAdapter both use it.
        setupGridLayout();
        // The adapter holds the activity only through a weak reference.
        this.userProfileAdapter.setOtherUserProfile(new WeakReference<>(this));
        // 2 dp of item spacing is converted to pixels for the decoration.
        int dpToPx = Utils.dpToPx(this, 2);
        this.decoration = new EdgeSpacingDecoration(this, dpToPx, -2);
        this.decoration.setAlternating(true, -3);
        this.decoration.setIncludeEdge(false);
        getBinding().postList.addItemDecoration(this.decoration);
        // The same adapter instance is passed in both of the last two arguments.
        this.presenter = new ProfilePresenterImpl(this, this.userProfileAdapter, this.userProfileAdapter);
        this.presenter.loadProfile(this, this.userId);
        this.presenter.loadItemCount(this, this.userId);
        this.presenter.loadItems(this, this.userId, null, this.listType);
        // Listeners are set last, because the tab listener uses decoration and the callbacks use
        // presenter, both created above.
        setupListeners();
    }

    @Override
    protected void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.reloadReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(this.itemActionReceiver);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseTracker.getInstance().logScreenView(this, FirebaseTracker.Screen.SC_OTHERUSER_PROFILE);
        // isWaiting is set by a follow click. On return, the profile and items reload, the follow
        // list is told through "user-follow-list" with isReload true, and both flags are cleared
        // so the reload happens once.
        if (SearchHistory.INSTANCE.isWaiting()) {
            this.reloadRequested = true;
            this.presenter.loadProfile(this, this.userId);
            this.presenter.loadItems(this, this.userId, null, this.listType);
            Intent intent = new Intent("user-follow-list");
            intent.putExtra("isReload", this.reloadRequested);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            SearchHistory.INSTANCE.setSearching(false);
            SearchHistory.INSTANCE.resetWaiting();
        } else {
            this.reloadRequested = false;
        }
        // Runs after the waiting check, so a resume with both flags set issues two loads.
        if (this.blockRefreshPending) {
            reloadProfileData();
        }
    }

    @Override
    public void showItems(ArrayList<ContentItem> items) {
        // applyItems changes the RecyclerView layout, so it is posted to the UI thread whichever
        // thread the presenter calls from.
        runOnUiThread(() -> applyItems(items, this));
    }

    @Override
    public void showProfile(NewsDetail newsDetail) {
        // A blocked user's profile shows a message whose OK button closes this screen; the counts
        // below are still stored.
        if (!isFinishing() && Utils.isBlockedUser(newsDetail.getId())) {
            ConfirmDialog confirmDialog = this.dialog;
            String stringById = Utils.getStringById(this, R.string.block_user_text);
            confirmDialog.showMessage("", stringById, true);
            confirmDialog.setOkClickListener(new ConfirmDialog.OkClickListener() {
                @Override
                public void onClick() {
                    UIOtherUserProfile.this.finish();
                }
            });
        }
        this.followerCount = newsDetail.getUserFollowCount();
        this.followingCount = newsDetail.getUserFollowingCount();
        this.brandCount = newsDetail.getBrandFollowCount();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
