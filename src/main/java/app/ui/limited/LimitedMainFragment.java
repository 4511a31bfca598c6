/*
 * Builds the limited-store screen: a two-column grid whose first two full-width rows hold a brand
 * header and that brand's open items, followed by closed items fetched in pages. onActivityCreated
 * wires the dialog, adapter, grid and pull-to-refresh, then calls loadBrand, which decides whether
 * loadOpenItems runs before loadItems or loadItems runs directly. Network listeners parse JSON
 * with Jackson and post adapter updates through runOnUiThread, using static helpers that take the
 * fragment. Most error paths end in the same retry message on the shared ConfirmDialog, and the
 * three tap listeners share lastClickTime as a one-second guard.
 */
package app.ui.limited;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.R;
import com.fw.ssoldot.model.NotificationModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.limited.UILimitedDetail;
import com.fw.ssoldot.view.limited.UILimitedFullCollection;
import com.fw.ssoldot.view.limited.UILimitedOnboarding;
import com.fw.ssoldot.view.limited.list.UILimitedList;

import app.syvevio.ui.LimitedStoreAdapter;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.analytics.FirebaseTracker;
import app.analytics.ViewIds;
import app.common.ConfirmDialog;
import app.common.JsonHelper;
import app.constants.NotificationType;
import app.core.UserSession;
import ui.decoration.GridSpacingDecoration;
import app.model2.LimitedBrand;
import app.model2.BrandImage;
import app.model2.LimitedItem;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public final class LimitedMainFragment extends Fragment {
    public static final Companion Companion = new Companion();
    private ConfirmDialog dialog;
    /**
     * Set from the brand response in loadBrand and sent as the brandId extra when the header arrow
     * opens UILimitedList; it stays 0 until a brand with a non-zero id arrives.
     */
    private int brandId;
    private LimitedStoreAdapter adapter;
    /**
     * Accumulates closed items across pages: loadItems clears it for a fresh load and appends to
     * it otherwise, and showItems hands this same list to the adapter.
     */
    private ArrayList<LimitedItem> items = new ArrayList<>();
    /**
     * Start position of the closed-item request, equal to the number of items already held when
     * appending and 0 for a fresh load.
     */
    private int offset;
    /**
     * Requested page size; since a full page carries the marker item, a full page adds 30 items to
     * the list.
     */
    private int pageSize = 31;
    /**
     * Starts true, is set to the isNew argument by loadItems and cleared by the listeners;
     * together with offset it decides whether the offset parameter is sent.
     */
    private boolean loading = true;
    private boolean hasMore;
    /**
     * Elapsed-realtime of the latest tap on the arrow, an item or the full-collection button; it
     * starts at 0 so the first tap passes the one-second guard.
     */
    private long lastClickTime;

    // Jackson declares checked exceptions, which the response listeners cannot throw
    private static <T> T readJson(ObjectMapper mapper, String json, TypeReference<T> type) {
        try {
            return mapper.readValue(json, type);
        } catch (IOException e) {
            // A parse failure therefore escapes the listener as a RuntimeException wrapping the
            // IOException.
            throw new RuntimeException(e);
        }
    }

    /**
     * Fetches the brand's open items and hands them to showOpenItems, which then starts the
     * closed-item load, so on this path closed items are requested only after the open items are
     * parsed. A zero brandId or null data skips the open row and loads closed items directly.
     */
    private final void loadOpenItems() {
        NetworkManager.getInstance().enqueue(requireContext(), ApiEndpoint.LIMITED_BRAND_OPEN_ITEM_LIST, new ApiCallback().setResponseListener(responseModel -> {
            if (!responseModel.isError()) {
                if (responseModel.getData() != null) {
                    JsonNode jsonNode = responseModel.getData();
                    ObjectMapper mapper = new ObjectMapper();
                    if (JsonHelper.getInt(jsonNode, "brandId") == 0) {
                        Log.i("loadLimitedOpenList : ", "brandId zero");
                        loadItems(false);
                    } else {
                        // The brand model is read from the whole response object; the items array
                        // is read separately below.
                        LimitedBrand brandItem = readJson(mapper, jsonNode.toString(), new TypeReference<LimitedBrand>() {
                        });
                        ArrayList<LimitedItem> openItems;
                        // An empty items array is not parsed but replaced by an empty list, so the
                        // adapter still receives a non-null list.
                        if (JsonHelper.toList(jsonNode.get("items")).size() != 0) {
                            openItems = readJson(mapper, JsonHelper.toList(jsonNode.get("items")).toString(), new TypeReference<ArrayList<LimitedItem>>() {
                            });
                        } else {
                            openItems = new ArrayList<>();
                        }
                        Activity activity = getActivity();
                        if (activity != null) {
                            // If the fragment is detached, getActivity is null and neither the
                            // open row nor the closed-item load that showOpenItems starts takes
                            // place.
                            activity.runOnUiThread(() -> {
                                showOpenItems(LimitedMainFragment.this, brandItem, openItems);
                            });
                        }
                    }
                } else {
                    Log.i("loadLimitedOpenList : ", "brand data null");
                    loadItems(false);
                }
                // Clears the loading flag for every non-error response; the error branch below
                // leaves it unchanged.
                setLoading(false);
                return;
            }
            Activity activity2 = getActivity();
            if (activity2 != null) {
                activity2.runOnUiThread(() -> {
                    showOpenListError(LimitedMainFragment.this);
                });
            }
            Log.e("ERROR", "[" + LimitedMainFragment.class.getName() + "] loadLimitedOpenList : responseModel error");
        }).setResultListener(resultModel -> {
            // Unlike the error branch, the result listener also clears the loading flag, and it
            // logs the status code.
            setLoading(false);
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    showOpenListFailure(LimitedMainFragment.this);
                });
            }
            Log.e("ERROR", "[" + LimitedMainFragment.class.getName() + "] loadLimitedOpenList : " + resultModel.getStatusCode());
        }));
    }

    /**
     * Runs on the UI thread; the closed items are requested only once the adapter holds the open
     * brand row.
     */
    private static final void showOpenItems(LimitedMainFragment fragment, LimitedBrand brandItem, ArrayList<LimitedItem> openItems) {
        fragment.adapter.setOpenBrand(brandItem, openItems);
        fragment.loadItems(false);
    }

    /**
     * Used for a response flagged as error; showOpenListFailure shows the same strings for the
     * result-listener path.
     */
    private static final void showOpenListError(LimitedMainFragment fragment) {
        ConfirmDialog confirmDialog = fragment.dialog;
        String title = fragment.getResources().getString(R.string.error_retry_title);
        String message = fragment.getResources().getString(R.string.error_retry_message);
        confirmDialog.showMessage(title, message, false);
    }

    private static final void showOpenListFailure(LimitedMainFragment fragment) {
        ConfirmDialog confirmDialog = fragment.dialog;
        String title = fragment.getResources().getString(R.string.error_retry_title);
        String message = fragment.getResources().getString(R.string.error_retry_message);
        confirmDialog.showMessage(title, message, false);
    }

    /**
     * Shows the loading layout and fetches the current brand. A non-zero brandId is stored, its
     * images are shuffled for the header, and the brand status picks the next request:
     * loadOpenItems for "brandOpen", otherwise loadItems. The loading layout is hidden only by
     * hideLoading, which loadItems posts after a non-empty page.
     */
    private final void loadBrand() {
        // getView is dereferenced directly, so this must run only while the fragment has a view,
        // as it does from onActivityCreated and refresh.
        View findViewById = getView().findViewById(ViewIds.loadingLayout);
        findViewById.setVisibility(View.VISIBLE);
        NetworkManager.getInstance().enqueueWithParams(getContext(), ApiEndpoint.LIMITED_BRAND_LIST, null, new ApiCallback().setResponseListener(responseModel -> {
            if (!responseModel.isError()) {
                if (responseModel.getData() != null) {
                    JsonNode jsonNode = responseModel.getData();
                    ObjectMapper mapper = new ObjectMapper();
                    // A zero brandId leaves the header untouched and loads only the closed items.
                    if (JsonHelper.getInt(jsonNode, "brandId") == 0) {
                        Log.i("loadLimitedBrand : ", "brandId_zero");
                        loadItems(false);
                    } else {
                        brandId = JsonHelper.getInt(jsonNode, "brandId");
                        JsonNode images = jsonNode.get("brandImg");
                        LimitedBrand brandModel = readJson(mapper, jsonNode.toString(), new TypeReference<LimitedBrand>() {
                        });
                        // brandImg is parsed separately into BrandImage objects, and only each
                        // object's getImg value goes into the header list.
                        ArrayList<BrandImage> list = readJson(mapper, images.toString(), new TypeReference<ArrayList<BrandImage>>() {
                        });
                        ArrayList imageItems = new ArrayList();
                        Iterable<BrandImage> iterable = list;
                        for (BrandImage it : iterable) {
                            imageItems.add(it.getImg());
                        }
                        // Shuffling gives the header images a different order on each load and
                        // refresh.
                        Collections.shuffle(imageItems);
                        if (Objects.equals(brandModel.getStatus(), "brandOpen")) {
                            loadOpenItems();
                        } else {
                            Log.i("api_brands : ", "brand_not_open");
                            loadItems(false);
                        }
                        // The header update is posted after the next request has been enqueued, so
                        // that request does not wait for the header.
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                showBrand(LimitedMainFragment.this, brandModel, imageItems);
                            });
                            return;
                        }
                        return;
                    }
                } else {
                    Log.i("loadLimitedBrand : ", "response_data_null");
                    loadItems(false);
                }
            } else {
                // A response flagged as error shows the retry dialog and stops; no item list is
                // requested.
                Activity activity2 = getActivity();
                if (activity2 != null) {
                    activity2.runOnUiThread(() -> {
                        showBrandError(LimitedMainFragment.this);
                    });
                }
                Log.e("ERROR", "[" + LimitedMainFragment.class.getName() + "] loadLimitedBrand : responseModel error");
            }
        }).setResultListener(resultModel -> {
            // A result-listener call likewise stops without loading items, and it does not touch
            // the loading flag.
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    showBrandFailure(LimitedMainFragment.this);
                });
            }
            Log.e("ERROR", "[" + LimitedMainFragment.class.getName() + "] loadLimitedBrand : " + resultModel.getStatusCode());
        }));
    }

    /**
     * Hands the header data to the adapter and installs the arrow listener, which opens
     * UILimitedList for the stored brandId.
     */
    private static final void showBrand(LimitedMainFragment fragment, LimitedBrand brandModel, ArrayList imageItems) {
        fragment.adapter.setBrand(brandModel, imageItems);
        fragment.adapter.setOnArrowClickListener(new LimitedStoreAdapter.ArrowClickListener() {
            @Override
            public void onClick() {
                // Taps less than 1000 ms apart are ignored, and an ignored tap still moves
                // lastClickTime: taps at 5000, 5600 and 6400 ms open the screen once, since 6400 -
                // 5600 is only 800.
                if (SystemClock.elapsedRealtime() - fragment.lastClickTime > 1000L) {
                    Intent intent = new Intent(fragment.requireContext(), UILimitedList.class);
                    intent.putExtra("brandId", fragment.brandId);
                    fragment.startActivity(intent);
                }
                fragment.lastClickTime = SystemClock.elapsedRealtime();
            }
        });
    }

    private static final void showBrandError(LimitedMainFragment fragment) {
        ConfirmDialog confirmDialog = fragment.dialog;
        String title = fragment.getResources().getString(R.string.error_retry_title);
        String message = fragment.getResources().getString(R.string.error_retry_message);
        confirmDialog.showMessage(title, message, false);
    }

    private static final void showBrandFailure(LimitedMainFragment fragment) {
        ConfirmDialog confirmDialog = fragment.dialog;
        String title = fragment.getResources().getString(R.string.error_retry_title);
        String message = fragment.getResources().getString(R.string.error_retry_message);
        confirmDialog.showMessage(title, message, false);
    }

    /**
     * Requests one page of closed items. With isNew false it starts over at offset 0 and clears
     * the list; with isNew true it appends after the items already held. Each non-empty page sets
     * hasMore, drops the marker item and appends the rest before showItems and hideLoading are
     * posted.
     */
    private final void loadItems(boolean isNew) {
        // For a fresh load the list is emptied before the request, so its old items are gone even
        // if the request fails.
        if (!this.items.isEmpty() && !isNew) {
            this.items.clear();
        }
        loading = isNew;
        // Example: appending with 30 items held gives offset 30; a fresh load gives 0.
        this.offset = isNew ? this.items.size() : 0;
        // The offset parameter is sent only when appending to a non-empty list; a fresh load, or
        // an append to an empty list, sends only limit=31.
        NetworkManager.getInstance().enqueueWithParams(requireContext(), ApiEndpoint.LIMITED_BRAND_CLOSE_ITEM_LIST, this.loading && this.offset != 0 ? Utils.mapOfValues("offset", this.offset, "limit", this.pageSize) : Utils.mapOfValues("limit", this.pageSize), new ApiCallback().setResponseListener(responseModel -> {
            String message;
            if (!responseModel.isError()) {
                if (responseModel.getData() != null) {
                    JsonNode data = responseModel.getData();
                    ObjectMapper mapper = new ObjectMapper();
                    if (JsonHelper.toList(data.get("items")).size() != 0) {
                        ArrayList<LimitedItem> items = readJson(mapper, JsonHelper.toList(data.get("items")).toString(), new TypeReference<ArrayList<LimitedItem>>() {
                        });
                        // a full page carries one extra item that only signals a further page
                        setHasMore(items.size() != 0 ? items.size() >= this.pageSize : false);
                        // With pageSize 31, a reply of 31 items sets hasMore, drops the last item
                        // and adds 30; a reply of 20 leaves hasMore false and adds all 20.
                        if (hasMore) {
                            items.remove(items.size() - 1);
                        }
                        // Appends to the field list, not to the local list shadowing it, which
                        // holds only this page.
                        this.items.addAll(items);
                        Activity activity = getActivity();
                        if (activity != null) {
                            activity.runOnUiThread(() -> {
                                showItems(LimitedMainFragment.this);
                            });
                        }
                        setLoading(false);
                        Activity activity2 = getActivity();
                        if (activity2 != null) {
                            activity2.runOnUiThread(() -> {
                                hideLoading(LimitedMainFragment.this);
                            });
                            return;
                        }
                        return;
                    }
                    // An empty page clears loading but shows no dialog and leaves the loading
                    // layout as it is, then logs below.
                    setLoading(false);
                    message = "items null";
                } else {
                    // Null data is the only response case here that shows the retry dialog.
                    setLoading(false);
                    Activity activity3 = getActivity();
                    if (activity3 != null) {
                        activity3.runOnUiThread(() -> {
                            showCloseListError(LimitedMainFragment.this);
                        });
                    }
                    message = "response data null";
                }
            } else {
                // A response flagged as error is only logged.
                setLoading(false);
                message = "response error";
            }
            Log.i("loadLimitedCloseList : ", message);
        }).setResultListener(resultModel -> {
            setLoading(false);
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(() -> {
                    showCloseListFailure(LimitedMainFragment.this);
                });
            }
            Log.e("ERROR", "[" + LimitedMainFragment.class.getName() + "] loadLimitedCloseList : " + resultModel.getStatusCode());
        }));
    }

    /**
     * Passes the accumulated list to the adapter and reinstalls the item listener on every page;
     * taps open UILimitedDetail with the item's itemId, behind the shared one-second guard.
     */
    private static final void showItems(LimitedMainFragment fragment) {
        fragment.adapter.setItems(fragment.items);
        fragment.adapter.setOnItemClickListener(new LimitedStoreAdapter.ItemClickListener() {
            @Override
            public void onItemClick(LimitedItem item, int position) {
                if (SystemClock.elapsedRealtime() - fragment.lastClickTime > 1000L) {
                    Intent intent = new Intent(fragment.requireContext(), UILimitedDetail.class);
                    intent.putExtra("itemId", item.getItemId());
                    fragment.startActivity(intent);
                }
                fragment.lastClickTime = SystemClock.elapsedRealtime();
            }
        });
    }

    /**
     * Hides the loading layout shown by loadBrand; getView is dereferenced, so the fragment must
     * still have its view when this posted call runs.
     */
    private static final void hideLoading(LimitedMainFragment fragment) {
        View findViewById = fragment.getView().findViewById(ViewIds.loadingLayout);
        findViewById.setVisibility(View.GONE);
    }

    /**
     * Shown when the closed-item response has no data; showCloseListFailure covers the
     * result-listener path with the same strings.
     */
    private static final void showCloseListError(LimitedMainFragment fragment) {
        ConfirmDialog confirmDialog = fragment.dialog;
        String title = fragment.getResources().getString(R.string.error_retry_title);
        String message = fragment.getResources().getString(R.string.error_retry_message);
        confirmDialog.showMessage(title, message, false);
    }

    private static final void showCloseListFailure(LimitedMainFragment fragment) {
        ConfirmDialog confirmDialog = fragment.dialog;
        String title = fragment.getResources().getString(R.string.error_retry_title);
        String message = fragment.getResources().getString(R.string.error_retry_message);
        confirmDialog.showMessage(title, message, false);
    }

    public final void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * Called with false by the listeners in loadOpenItems and loadItems; loadBrand never changes
     * the flag.
     */
    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Runs once the view exists, which the findViewById calls here and in loadBrand rely on. It
     * shows onboarding on the first visit and consumes a pending item notification. It then builds
     * the dialog, adapter and grid before calling loadBrand, whose listeners use both the dialog
     * and the adapter.
     */
    @Override
    @SuppressLint({"CommitPrefEdits"})
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SharedPreferences pref = requireContext().getSharedPreferences("checkFirstLimited", Context.MODE_PRIVATE);
        // The flag is written before onboarding starts, so onboarding opens only on the first
        // visit recorded in this preference file.
        if (!pref.getBoolean("checkFirstLimited", false)) {
            SharedPreferences.Editor edit = pref.edit();
            edit.putBoolean("checkFirstLimited", true);
            edit.apply();
            startActivity(new Intent(getContext(), UILimitedOnboarding.class));
        }
        if (UserSession.getInstance().hasNotificationModel()) {
            if (UserSession.getInstance().getNotificationInfo() == NotificationType.LI_ITEM) {
                NotificationModel notificationModel = UserSession.getInstance().getNotificationModel();
                // A notification with id 0 opens nothing, yet the model is still cleared below, so
                // each notification is handled at most once here.
                if (notificationModel.getId() != 0) {
                    // An existing detail screen is reused rather than stacked.
                    startActivity(new Intent(getContext(), UILimitedDetail.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).putExtra("id", notificationModel.getId()).putExtra("isSetPush", true));
                }
                UserSession.getInstance().setNotificationModel(null);
            }
        }
        this.dialog = new ConfirmDialog(requireContext());
        this.adapter = new LimitedStoreAdapter();
        // Two columns; LimitedSpanSizeLookup lets the first two adapter positions span both.
        GridLayoutManager layoutManager = new GridLayoutManager(requireContext(), 2, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new LimitedSpanSizeLookup());
        RecyclerView recyclerView = getView().findViewById(ViewIds.recyclerView);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(this.adapter);
        recyclerView.addItemDecoration(new GridSpacingDecoration(requireContext()));
        ((SwipeRefreshLayout) getView().findViewById(ViewIds.swipeRefreshLayout)).setOnRefreshListener(() -> refresh(this));
        // The first load; refresh repeats it on each pull.
        loadBrand();
        this.adapter.setOnFullCollectionClickListener(new LimitedStoreAdapter.FullCollectionClickListener() {
            @Override
            public void onClick() {
                // Shares lastClickTime with the arrow and item listeners, so a tap on any one of
                // them blocks taps on the others for a second.
                if (SystemClock.elapsedRealtime() - LimitedMainFragment.this.lastClickTime > 1000L) {
                    LimitedMainFragment.this.startActivity(new Intent(LimitedMainFragment.this.requireContext(), UILimitedFullCollection.class));
                }
                LimitedMainFragment.this.lastClickTime = SystemClock.elapsedRealtime();
            }
        });
    }

    /**
     * Restarts the whole chain from loadBrand, which clears the closed list once it reaches
     * loadItems(false). It stops the pull indicator at once without waiting for the reply, while
     * the loading layout shown by loadBrand marks the reload.
     */
    private static final void refresh(LimitedMainFragment fragment) {
        fragment.loadBrand();
        ((SwipeRefreshLayout) fragment.getView().findViewById(ViewIds.swipeRefreshLayout)).setRefreshing(false);
    }

    // the first two rows (brand header and open items) span the whole grid
    public static final class LimitedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

        LimitedSpanSizeLookup() {
        }

        @Override
        public int getSpanSize(int position) {
            // With two spans, positions 0 and 1 each take a full row, and from position 2 on,
            // items sit two per row.
            return (position == 0 || position == 1) ? 2 : 1;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.ui_limited_main, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs a screen view on every resume, not only when the fragment is created.
        FirebaseTracker.getInstance().logScreenView(getActivity(), FirebaseTracker.Screen.SC_LIMITED_MAIN);
    }

    /**
     * Holds nothing; its only instance is the static Companion field above.
     */
    public static final class Companion {
        private Companion() {
        }
    }
}
