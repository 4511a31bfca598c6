/*
 * Lists the user's bookmarks from the bookmark-list endpoint. It parses the response data with
 * Jackson into Bookmark lists and passes them to BookmarkAdapter on the UI thread. Loading starts
 * in onViewCreated with tab 0 and listId 0. Later loads come from tab clicks, pull-to-refresh,
 * activity results, loadNextPageIfPending, and a pending-reload flag set by a block-user
 * broadcast. Network callbacks go through static helpers that take the fragment as an argument and
 * post UI work with runOnUiThread. The fields hasMore, lastListId, tabType, adapterItems and
 * loadedItems carry paging state between requests.
 */
package app.myitem;

import app.constants.ItemAction;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.R;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.model.NotificationModel;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.GridLayoutManagerWrapper;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.detail.UINewSyvevioDetail;
import com.fw.ssoldot.view.item.ItemAuctionDetailActivity;
import com.fw.ssoldot.view.item.ItemSaleDetailActivity;
import com.fw.ssoldot.view.item.UIItemDetail;
import com.fw.ssoldot.view.news.NewsDetailActivity;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.bookmark.ui.BookmarkAdapter;
import app.analytics.FirebaseTracker;
import app.common.ConfirmDialog;
import app.common.GlobalState;
import app.common.LinkRouter;
import app.constants.ItemSaleType;
import app.constants.NotificationType;
import app.constants.ScreenType;
import app.core.UserSession;
import app.databinding.FragmentMyBookmarkBinding;
import app.model2.Bookmark;

/**
 * Shows the user's bookmarks in a two-column grid with tabs (0 all, 1 news, 2 syvevio, 3 items),
 * paged by listId and refreshed by pull, activity results and broadcasts.
 */
public final class BookmarkFragment extends Fragment {
    /**
     * Set in onCreateView; the recycler view, the refresh layout and the reselect broadcast all
     * reach the views through it.
     */
    private FragmentMyBookmarkBinding binding;
    private BookmarkAdapter bookmarkAdapter;
    /**
     * Id of the last item kept from the latest full page; loadNextPageIfPending sends it as listId
     * to fetch the next page.
     */
    private int lastListId;
    /**
     * True only after a page came back full; loadNextPageIfPending checks it and clears it.
     */
    private boolean hasMore;
    /**
     * Holds only the most recent page. It is cleared on every successfully parsed response and
     * then handed to the adapter.
     */
    private ArrayList<Bookmark> adapterItems;
    /**
     * Accumulates every page since the last listId 0 load; the span lookup only checks whether it
     * is empty.
     */
    private ArrayList<Bookmark> loadedItems;
    private int pageSize;
    private boolean pendingReload;

    public BookmarkFragment() {
        this.adapterItems = new ArrayList<>();
        this.loadedItems = new ArrayList<>();
        // Sent as the request limit. A response of this size or larger counts as full, and one
        // item is dropped, so a page of 31 shows 30 rows.
        this.pageSize = 31;
        // Set by the BLOCK_USER_ADD broadcast and consumed in onResume.
        pendingReload = false;
    }

    /**
     * Selected tab, 0 until a tab is clicked; the span lookup, pull-to-refresh, paging and
     * activity results all reload with it.
     */
    private int tabType;

    /**
     * Created in onViewCreated; both retry paths show their message through this one instance.
     */
    private ConfirmDialog dialog;

    public static final Factory factory = new Factory();

    /**
     * Creates BookmarkFragment instances that carry an empty arguments bundle.
     */
    public static final class Factory {
        private Factory() {
        }

        public BookmarkFragment newInstance() {
            BookmarkFragment fragment = new BookmarkFragment();
            Bundle args = new Bundle();
            fragment.setArguments(args);
            return fragment;
        }
    }

    /**
     * Handles a bookmark-list response. On a non-error response with data, it turns getData() into
     * a string and parses it as an ArrayList of Bookmark. It clears adapterItems, and for listId 0
     * it also resets hasMore and loadedItems. It then trims a full page, filters blocked entries,
     * appends the page to both lists and posts updateAdapter. An error response posts the retry
     * dialog. Null data is only logged. A parse failure prints the stack trace, leaving
     * adapterItems empty and the adapter untouched.
     */
    private static final void onBookmarksLoaded(BookmarkFragment fragment, int listId, int tab, String ctypeValue, ResponseModel resp) {
        if (!resp.isError()) {
            if (resp.getData() != null) {
                String dataString = resp.getData().toString();
                ObjectMapper mapper = new ObjectMapper();
                try {
                    Object dataObj = mapper.readValue(dataString, new TypeReference<ArrayList<Bookmark>>() {
                    });
                    ArrayList<Bookmark> list = (ArrayList<Bookmark>) dataObj;
                    fragment.adapterItems.clear();
                    boolean hasNextCheck = false;
                    if (listId == 0) {
                        fragment.hasMore = false;
                        fragment.loadedItems.clear();
                    }
                    // A full page means more follow; the extra last item only marks the next listId
                    if (list.size() != 0 && list.size() >= fragment.pageSize) {
                        // Drops the surplus item so that it is not shown; with 31 items, the 31st
                        // is removed.
                        list.remove(list.size() - 1);
                        // Taken after the removal, so with 31 items lastListId is the id of the
                        // 30th item, the last one shown.
                        fragment.lastListId = list.get(list.size() - 1).getId();
                        hasNextCheck = true;
                    }
                    fragment.hasMore = hasNextCheck;
                    // ctypeValue is "ITEMS" only for tab 3. Filtering runs after the full-page
                    // check, so a page thinned by filtering still counts as full for paging.
                    if (tab == 0 || "ITEMS".equals(ctypeValue)) {
                        list = Utils.filterOutBlockedBookmarks(list);
                    }
                    fragment.adapterItems.addAll(list);
                    fragment.loadedItems.addAll(list);
                    Activity act = fragment.getActivity();
                    // If the fragment is detached, both lists are updated but the adapter is not
                    // told.
                    if (act != null) {
                        act.runOnUiThread(() -> updateAdapter(fragment, listId, tab));
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                Log.i("loadBookmark : ", "response_data_null");
            }
        } else {
            Activity act = fragment.getActivity();
            if (act != null) {
                act.runOnUiThread(() -> showRetryDialog(fragment));
            }
            Log.e("ERROR", "[" + BookmarkFragment.class.getName() + "] loadBookmark : responseModel error");
        }
    }

    /**
     * Pushes adapterItems to the adapter with a Glide request manager tied to this fragment. It
     * passes a flag that is true only when the page came from listId 0. Callers post it with
     * runOnUiThread.
     */
    private static final void updateAdapter(BookmarkFragment fragment, int listId, int tab) {
        RequestManager glide = Glide.with(fragment);
        BookmarkAdapter r = fragment.bookmarkAdapter;
        r.updateItems(fragment.adapterItems, listId == 0, tab, glide);
    }

    /**
     * Shows the retry title and message for a response that arrived but reported an error; the
     * third argument passed is false.
     */
    private static final void showRetryDialog(BookmarkFragment fragment) {
        ConfirmDialog cf = fragment.dialog;
        String title = fragment.getResources().getString(R.string.error_retry_title);
        String desc = fragment.getResources().getString(R.string.error_retry_message);
        cf.showMessage(title, desc, false);
    }

    /**
     * Handles a failed request rather than an error response. It posts the same retry dialog and
     * logs the status code with the server message, or "null" when there is no response model.
     */
    private static final void onLoadFailed(BookmarkFragment fragment, NetworkResult resultModel) {
        Activity act = fragment.getActivity();
        if (act != null) {
            act.runOnUiThread(() -> showRetryDialogFromFailure(fragment));
        }
        String msg = "null";
        if (resultModel.getResponseModel() != null) {
            ResponseModel r = resultModel.getResponseModel();
            msg = r != null ? r.getMessage() : "null";
        }
        Log.e("ERROR", "[" + BookmarkFragment.class.getName() + "] loadBookmark : " + resultModel.getStatusCode() + ", message: " + msg);
    }

    /**
     * Same dialog as showRetryDialog, reached through onLoadFailed.
     */
    private static final void showRetryDialogFromFailure(BookmarkFragment fragment) {
        ConfirmDialog cf = fragment.dialog;
        String title = fragment.getResources().getString(R.string.error_retry_title);
        String desc = fragment.getResources().getString(R.string.error_retry_message);
        cf.showMessage(title, desc, false);
    }

    /**
     * Loads the all tab from the start, whatever tabType is currently selected.
     */
    private void reloadFirstPage() {
        loadBookmarks(0, 0);
    }

    /**
     * Builds a two-column grid whose span lookup reads tabType and loadedItems on every layout
     * pass.
     */
    private final void setupRecyclerView() {
        GridLayoutManager lm = new GridLayoutManagerWrapper(requireContext(), 2);
        lm.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Positions 0 and 1 always span both columns. Later rows take one column only once
                // something has loaded on tab 0, 1 or 3. For example, position 2 on tab 1 gets
                // span 1, while on tab 2 it gets span 2, so every syvevio row is full width.
                return (position > 1 && loadedItems.size() > 0 && (tabType == 0 || tabType == 1 || tabType == 3)) ? 1 : 2;
            }
        });
        RecyclerView rv = binding.recyclerView;
        rv.setLayoutManager(lm);
        rv.setAdapter(bookmarkAdapter);
        Utils.setItemAnimatorEnabled(rv, false);
    }

    private void setupListeners() {
        // Reloads the current tab from listId 0. The spinner is stopped right away rather than
        // when the response arrives.
        binding.refresh.setOnRefreshListener(() -> {
            if (getActivity() != null) {
                loadBookmarks(tabType, 0);
            }
            binding.refresh.setRefreshing(false);
        });

        bookmarkAdapter.setOnTabClickListener(new BookmarkAdapter.TabClickListener() {
            @Override
            public void onTabClick(int tab) {
                switch (tab) {
                    case 0:
                        FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_MYPAGE_BOOKMARK_ALL, "");
                        break;
                    case 1:
                        FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_MYPAGE_BOOKMARK_NEWS, "");
                        break;
                    case 2:
                        FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_MYPAGE_BOOKMARK_SYVEVIO, "");
                        break;
                    // Tab 3 and any value outside 0 to 2 log the item event.
                    default:
                        FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_MYPAGE_BOOKMARK_ITEM, "");
                        break;
                }

                // The tab is stored before loading so that the span lookup, paging and later
                // reloads use the new tab.
                setTabType(tab);
                loadBookmarks(tab, 0);
            }
        });
        bookmarkAdapter.setOnContentClickListener(new BookmarkAdapter.ContentClickListener() {
            @Override
            public void onContentClick(Bookmark item) {
                // Routes by ctype: NEWS goes through LinkRouter, ITEMS branches on the sale type,
                // and any other ctype opens the syvevio detail screen.
                if ("NEWS".equals(item.getCtype())) {
                    LinkRouter.Companion.getInstance().startActivityWithId(requireContext(), new NewsDetailActivity(), item.getContentsId());
                } else if ("ITEMS".equals(item.getCtype())) {
                    String typeStr = item.getType();
                    if (ItemSaleType.SELL.name().equals(typeStr)) {
                        Intent it = new Intent(requireContext(), ItemSaleDetailActivity.class);
                        it.putExtra("id", item.getContentsId());
                        startActivity(it);
                    } else if (ItemSaleType.AUCTION.name().equals(typeStr)) {
                        Intent it = new Intent(requireContext(), ItemAuctionDetailActivity.class);
                        it.putExtra("id", item.getContentsId());
                        startActivity(it);
                    } else {
                        // Items that are neither SELL nor AUCTION open UIItemDetail with the
                        // global total price. They use request code 1000, so an OK result reloads
                        // the tab.
                        Intent it = new Intent(requireContext(), UIItemDetail.class);
                        it.putExtra("id", item.getContentsId());
                        it.putExtra("totalPrice", GlobalState.INSTANCE.getTotalPrice());
                        BookmarkFragment.this.startActivityForResult(it, 1000);
                    }
                } else {
                    Intent it = new Intent(requireContext(), UINewSyvevioDetail.class);
                    it.putExtra("id", item.getContentsId());
                    it.putExtra("type", "ssolticles");
                    it.putExtra("isBookmarkMove", true);
                    // Request code 100 reloads the tab only when the result is OK and carries
                    // data.
                    BookmarkFragment.this.startActivityForResult(it, 100);
                }
            }
        });
        bookmarkAdapter.setOnSyvevioCommentClickListener(new BookmarkAdapter.SyvevioCommentClickListener() {
            @Override
            public void onSyvevioCommentClick(Bookmark item) {
                // Opens the same detail screen as a content click but adds isComment, and shares
                // request code 100 and its reload rule.
                Intent it = new Intent(requireContext(), UINewSyvevioDetail.class);
                it.putExtra("id", item.getContentsId());
                it.putExtra("type", "ssolticles");
                it.putExtra("isComment", true);
                it.putExtra("isBookmarkMove", true);
                BookmarkFragment.this.startActivityForResult(it, 100);
            }
        });
        bookmarkAdapter.setOnSyvevioLikeCheckListener(new BookmarkAdapter.SyvevioLikeCheckListener() {
            @Override
            public void onSyvevioLikeCheck(Bookmark item, boolean isLike) {
                // isLike picks the like or the unlike endpoint; the row is updated only after a
                // successful response.
                requestLike(item.getContentsId(), isLike, item);
            }
        });
        bookmarkAdapter.setOnPopularClickListener(new BookmarkAdapter.PopularClickListener() {
            @Override
            public void onPopularClick(Bookmark item, int type) {
                // Type 2 only switches the main tab. Type 3 stores a clicked BOOKMARK
                // notification, shows the board tab and broadcasts the collectible move. Any other
                // type stores a seen notification and shows the NEW tab. Every path casts the host
                // activity to MainActivity.
                if (type == 2) {
                    MainActivity activity = (MainActivity) getActivity();
                    activity.showTab(ScreenType.SYVEVIO);
                    FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_MYPAGE_BOOKMARK_SYVEVIO_MOVECONTENTS, "");
                    return;
                }

                NotificationModel notification = new NotificationModel();
                notification.setType(NotificationType.BOOKMARK.toString());

                if (type == 3) {
                    FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_MYPAGE_BOOKMARK_MOVEITEM, "");
                    notification.setClicked(true);
                    UserSession.getInstance().setNotificationModel(notification);
                    MainActivity activity = (MainActivity) getActivity();
                    activity.showTab(ScreenType.BOARD);

                    Intent intent = new Intent(ItemAction.COMMUNITY_COLLECTIBLE_MOVE.name());
                    LocalBroadcastManager.getInstance(BookmarkFragment.this.requireContext()).sendBroadcast(intent);
                } else {
                    FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_MYPAGE_BOOKMARK_NEWS_MOVECONTENTS, "");
                    notification.setSeen(true);
                    UserSession.getInstance().setNotificationModel(notification);
                    MainActivity activity = (MainActivity) getActivity();
                    activity.showTab(ScreenType.NEW);
                }
            }
        });
    }

    /**
     * One receiver handles both actions; onDestroy unregisters it.
     */
    private void registerReceivers() {
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(bookmarkReceiver, new IntentFilter(ItemAction.BLOCK_USER_ADD.name()));
        LocalBroadcastManager.getInstance(requireContext()).registerReceiver(bookmarkReceiver, new IntentFilter(ItemAction.MAIN_MY_TAB_RESELECTED.name()));
    }

    private void requestLike(int id, boolean isLike, Bookmark item) {
        // Sends the content id as "id". Only an error-free response posts onLikeUpdated; a failure
        // is only logged.
        NetworkManager.getInstance().enqueueFull(requireContext(), isLike ? ApiEndpoint.SYVEVIO_LIKE : ApiEndpoint.SYVEVIO_UNLIKE, Utils.mapOfStrings("id", id), null, new ApiCallback()
                .setResponseListener(model -> BookmarkFragment.onLikeResponse(BookmarkFragment.this, item, model))
                .setResultListener(resultModel -> BookmarkFragment.onLikeFailed(BookmarkFragment.this, resultModel)));
    }

    /**
     * Tab 0 sends no ctype; tabs 1 to 3 send NEWS, SYVEVIO or ITEMS, and any other tab falls back
     * to NEWS. listId is included only when it is above 0. For example, tab 2 with listId 57 sends
     * ctype SYVEVIO, listId 57 and limit 31, while tab 0 with listId 0 sends only limit 31.
     */
    private void loadBookmarks(int tabType, int listId) {
        String ctype = "NEWS";
        switch (tabType) {
            case 1:
                ctype = "NEWS";
                break;
            case 2:
                ctype = "SYVEVIO";
                break;
            case 3:
                ctype = "ITEMS";
                break;
        }

        HashMap<String, Object> params;
        if (tabType > 0) {
            params = listId > 0
                    ? Utils.mapOfValues("ctype", ctype, "listId", listId, "limit", pageSize)
                    : Utils.mapOfValues("ctype", ctype, "limit", pageSize);
        } else {
            params = listId > 0
                    ? Utils.mapOfValues("listId", listId, "limit", pageSize)
                    : Utils.mapOfValues("limit", pageSize);
        }

        // ctype is reassigned in the switch, so the lambda needs this effectively final copy.
        String ctypeValue = ctype;
        NetworkManager.getInstance().enqueueWithParams(requireContext(), ApiEndpoint.BOOKMARK_LIST, params, new ApiCallback()
                .setResponseListener(model -> BookmarkFragment.onBookmarksLoaded(BookmarkFragment.this, listId, tabType, ctypeValue, model))
                .setResultListener(resultModel -> BookmarkFragment.onLoadFailed(BookmarkFragment.this, resultModel)));
    }

    /**
     * BLOCK_USER_ADD only marks a reload for the next onResume. A reselected My tab scrolls the
     * list to the top on the UI thread while the fragment is attached.
     */
    private final BroadcastReceiver bookmarkReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String event = intent.getAction();
            if (ItemAction.BLOCK_USER_ADD.name().equals(event)) {
                BookmarkFragment.this.pendingReload = true;
            } else if (ItemAction.MAIN_MY_TAB_RESELECTED.name().equals(event)) {
                if (getActivity() != null && isAdded()) {
                    android.app.Activity activity = getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(() -> {
                            FragmentMyBookmarkBinding b = binding;
                            b.recyclerView.scrollToPosition(0);
                        });
                    }
                }
            }
        }
    };

    /**
     * Clears hasMore before requesting, so repeated calls while a page is in flight send one
     * request. onBookmarksLoaded sets hasMore again when the next page is full.
     */
    public final void loadNextPageIfPending() {
        if (hasMore) {
            hasMore = false;
            loadBookmarks(tabType, lastListId);
        }
    }

    public final int getTabType() {
        return this.tabType;
    }

    /**
     * Only stores the tab; the caller must start a load.
     */
    public final void setTabType(int tabType) {
        this.tabType = tabType;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 100:
                // -1 is Activity.RESULT_OK; any other result leaves the list as it is.
                if (resultCode != -1) return;
                if (data == null) return;
                loadBookmarks(tabType, 0);
                break;
            case 1000:
                // Unlike code 100, this reload does not require result data.
                if (resultCode != -1) return;
                loadBookmarks(tabType, 0);
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root.
        ViewDataBinding vb = DataBindingUtil.inflate(inflater, R.layout.fragment_my_bookmark, container, false);
        binding = (FragmentMyBookmarkBinding) vb;
        View root = binding.getRoot();
        return root;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The receiver stays registered until onDestroy, so broadcasts can arrive while no view
        // exists.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(bookmarkReceiver);
    }

    @Override
    public void onResume() {
        super.onResume();
        FirebaseTracker.getInstance().logScreenView(getActivity(), FirebaseTracker.Screen.SC_MYPAGE_NAVIGATIONBAR_BOOKMARK);
        // The flag is cleared first, so one broadcast leads to exactly one reload.
        if (pendingReload) {
            pendingReload = false;
            // This reloads the selected tab from the start.
            loadBookmarks(tabType, 0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog and the adapter must exist before the first load, because its callbacks use
        // both. setupRecyclerView needs the adapter, and the listeners are attached right after
        // the first request is sent.
        registerReceivers();
        dialog = new ConfirmDialog(requireContext());
        bookmarkAdapter = new BookmarkAdapter();
        bookmarkAdapter.setBookmarkRef(new WeakReference<>(BookmarkFragment.this));

        setupRecyclerView();
        loadBookmarks(0, 0);
        setupListeners();
    }

    /**
     * Only logs the status code and message; the row keeps its current like state.
     */
    private static final void onLikeFailed(BookmarkFragment fragment, NetworkResult resultModel) {
        String msg = "null";
        if (resultModel.getResponseModel() != null) {
            ResponseModel r = resultModel.getResponseModel();
            msg = r != null ? r.getMessage() : "null";
        }
        Log.e("ERROR", "[" + fragment.getClass().getName() + "] syvevioLike : " + resultModel.getStatusCode() + ", message: " + msg);
    }

    private static final void onLikeResponse(BookmarkFragment fragment, Bookmark item, ResponseModel responseModel) {
        // Error responses are ignored, so the row is not refreshed.
        if (responseModel.isError()) return;
        android.app.Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> BookmarkFragment.onLikeUpdated(fragment, item));
        }
    }

    /**
     * Replaces the row matching the bookmark id with the same Bookmark instance the click
     * supplied; nothing here changes that object's fields.
     */
    private static final void onLikeUpdated(BookmarkFragment fragment, Bookmark item) {
        BookmarkAdapter r = fragment.bookmarkAdapter;
        r.updateItemById(item.getId(), item);
    }

    /**
     * A second Factory instance, interchangeable with factory.
     */
    public static final Factory FACTORY = new Factory();
}
