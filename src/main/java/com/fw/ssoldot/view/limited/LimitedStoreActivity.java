/*
 * Shows a limited-store screen: a brand header, an optional open-brand section and a paged grid of
 * closed-brand items, all in one RecyclerView. onCreate sets up the grid, listeners and push
 * extras, then calls loadBrand. The brand response chooses between loadOpenList, which chains into
 * loadCloseList, and loadCloseList directly. Network callbacks parse JSON with Jackson and hand
 * results to LimitedStoreAdapter through runOnUiThread. The fields loading, pendingReload,
 * listOffset and closeListRequest carry paging state between those callbacks, loadMore and the UI
 * thread, and one lastClickTime throttles the arrow, item and full-collection clicks.
 */
package com.fw.ssoldot.view.limited;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.base.BaseKeyboardActivity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.R;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.limited.list.UILimitedList;
import com.fw.ssoldot.view.limited.list.UILimitedProductList;

import ui.decoration.GridSpacingDecoration;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

import app.databinding.ActivityLimitedStoreBinding;

import com.fasterxml.jackson.core.type.TypeReference;

import app.model2.LimitedBrand;
import app.model2.BrandImage;
import app.model2.LimitedItem;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;

import app.common.JsonHelper;
import app.common.SearchHistory;
import app.common.ConfirmDialog;
import app.common.ThrottledClickListener;

import app.syvevio.ui.LimitedStoreAdapter;

import app.analytics.FirebaseTracker;

public final class LimitedStoreActivity extends BaseKeyboardActivity {
    public static final Companion Companion = new Companion();

    private ActivityLimitedStoreBinding binding;
    private ConfirmDialog dialog;

    private LimitedStoreAdapter mainAdapter;
    /**
     * Set from the brand response and read later by the arrow click listener to open
     * UILimitedList.
     */
    private int brandId;
    /**
     * Shared by all three throttled click listeners, so a tap on one also blocks the others for
     * 1000 ms.
     */
    private long lastClickTime;
    private int scrollOffset;

    /**
     * Accumulated closed-list pages; the same list object is handed to the adapter on each page.
     */
    private ArrayList<LimitedItem> items = new ArrayList<>();
    /**
     * Requested limit per page; a response this long carries one extra item that only marks that
     * more pages exist.
     */
    private int pageSize = 31;
    /**
     * Starts true so nothing can trigger paging before the first load finishes.
     */
    private boolean loading = true;
    /**
     * Set when the last closed page was full; loadMore consumes it.
     */
    private boolean pendingReload;
    private int listOffset;
    /**
     * Incremented on whichever thread calls loadCloseList and compared on the UI thread; volatile
     * makes the newest value visible there.
     */
    private volatile int closeListRequest;

    public static final class Companion {
        private Companion() {
        }
    }

    /**
     * Requests the open-brand item list. A nonzero brandId makes it parse the brand and its items
     * and pass them to the adapter. Every non-error branch still ends in loadCloseList(false), so
     * the closed list loads whether or not an open brand exists.
     */
    private void loadOpenList() {
        NetworkManager.getInstance().enqueue(this, ApiEndpoint.LIMITED_BRAND_OPEN_ITEM_LIST, new ApiCallback()
                .setResponseListener(responseModel -> {
                    if (!responseModel.isError()) {
                        if (responseModel.getData() != null) {
                            final JsonNode brand = responseModel.getData();
                            ObjectMapper mapper = new ObjectMapper();
                            // A brandId of 0 is treated as having no open brand.
                            if (JsonHelper.getInt(brand, "brandId") != 0) {
                                LimitedBrand brandItem = null;
                                try {
                                    brandItem = mapper.readValue(brand.toString(), new TypeReference<LimitedBrand>() {
                                    });
                                } catch (Exception e) {
                                    // Parse failures are rethrown unchecked on the callback thread
                                    // instead of going through the retry dialog.
                                    throw new RuntimeException(e);
                                }
                                ArrayList<LimitedItem> openItems;
                                try {
                                    // An empty items array skips Jackson and yields an empty list,
                                    // so setOpenBrand never receives a null item list.
                                    if (JsonHelper.toList(brand.get("items")).size() != 0) {
                                        openItems = mapper.readValue(JsonHelper.toList(brand.get("items")).toString(), new TypeReference<ArrayList<LimitedItem>>() {
                                        });
                                    } else {
                                        openItems = new ArrayList<>();
                                    }
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                                // Copied into effectively final locals so the UI-thread lambda can
                                // capture them.
                                LimitedBrand brandItemFinal = brandItem;
                                ArrayList<LimitedItem> openItemsFinal = openItems;
                                runOnUiThread(() -> {
                                    // setOpenBrand runs before loadCloseList here, so the open
                                    // section is on the adapter before the closed request is sent.
                                    mainAdapter.setOpenBrand(brandItemFinal, openItemsFinal);
                                    loadCloseList(false);
                                });
                            } else {
                                Log.i("loadLimitedOpenList : ", "brandId zero");
                                loadCloseList(false);
                            }
                        } else {
                            Log.i("loadLimitedOpenList : ", "brand data null");
                            loadCloseList(false);
                        }
                        // Clears loading for each non-error response; the error branch below
                        // leaves it unchanged.
                        LimitedStoreActivity.this.loading = false;
                    } else {
                        runOnUiThread(() -> {
                            dialog.showMessage(getResources().getString(R.string.error_retry_title), getResources().getString(R.string.error_retry_message), false);
                        });
                        Log.e("ERROR", "[" + LimitedStoreActivity.class.getName() + "] loadLimitedOpenList : responseModel error");
                    }
                })
                .setResultListener(resultModel -> {
                    // The failure path with a status code also clears loading before it shows the
                    // retry dialog.
                    loading = false;
                    runOnUiThread(() -> {
                        dialog.showMessage(getResources().getString(R.string.error_retry_title), getResources().getString(R.string.error_retry_message), false);
                    });
                    Log.e("ERROR", "[" + LimitedStoreActivity.class.getName() + "] loadLimitedOpenList : " + resultModel.getStatusCode());
                }));
    }

    /**
     * Fetches the brand summary; it starts each load, both from onCreate and from pull-to-refresh.
     * It shows the loading view, stores brandId, gives the brand and its image URLs to the
     * adapter, and uses the brand status to pick the next request.
     */
    private void loadBrand() {
        binding.loadingView.setVisibility(View.VISIBLE);
        NetworkManager.getInstance().enqueueWithParams(this, ApiEndpoint.LIMITED_BRAND_LIST, null, new ApiCallback()
                .setResponseListener(responseModel -> {
                    if (!responseModel.isError()) {
                        if (responseModel.getData() != null) {
                            final JsonNode data = responseModel.getData();
                            ObjectMapper mapper = new ObjectMapper();
                            if (JsonHelper.getInt(data, "brandId") != 0) {
                                brandId = JsonHelper.getInt(data, "brandId");
                                final JsonNode images = data.get("brandImg");
                                LimitedBrand brand = null;
                                try {
                                    brand = mapper.readValue(data.toString(), new TypeReference<LimitedBrand>() {
                                    });
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                                ArrayList<BrandImage> brandImage = null;
                                try {
                                    brandImage = mapper.readValue(images.toString(), new TypeReference<ArrayList<BrandImage>>() {
                                    });
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }
                                // Only the img string of each BrandImage is passed on, and the
                                // shuffle gives a different image order on each load.
                                ArrayList<String> imageItemList = new ArrayList<>();
                                for (BrandImage brandImageItem : brandImage) {
                                    imageItemList.add(brandImageItem.getImg());
                                }
                                Collections.shuffle(imageItemList);
                                // Status "brandOpen" goes through loadOpenList, which itself ends
                                // in loadCloseList; any other status goes straight to the closed
                                // list.
                                if ("brandOpen".equals(brand.getStatus())) {
                                    loadOpenList();
                                } else {
                                    Log.i("api_brands : ", "brand_not_open");
                                    loadCloseList(false);
                                }
                                LimitedBrand finalBrand = brand;
                                runOnUiThread(() -> {
                                    mainAdapter.setBrand(finalBrand, imageItemList);
                                    // The listener is reattached after each successful brand load.
                                    mainAdapter.setOnArrowClickListener(() -> {
                                        // A click acts only if more than 1000 ms have passed since
                                        // the last recorded click. lastClickTime is updated even
                                        // for ignored clicks, so after the first tap, further taps
                                        // 800 ms apart are all ignored because each one refreshes
                                        // the timestamp.
                                        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                                            Intent intent = new Intent(LimitedStoreActivity.this, UILimitedList.class);
                                            intent.putExtra("brandId", brandId);
                                            startActivity(intent);
                                        }
                                        lastClickTime = SystemClock.elapsedRealtime();
                                    });
                                });
                            } else {
                                Log.i("loadLimitedBrand : ", "brandId_zero");
                                loadCloseList(false);
                            }
                        } else {
                            Log.i("loadLimitedBrand : ", "response_data_null");
                            loadCloseList(false);
                        }
                    } else {
                        runOnUiThread(() -> {
                            dialog.showMessage(getResources().getString(R.string.error_retry_title), getResources().getString(R.string.error_retry_message), false);
                        });
                        Log.e("ERROR", "[" + LimitedStoreActivity.class.getName() + "] loadLimitedBrand : responseModel error");
                    }
                })
                .setResultListener(resultModel -> {
                    // Shows the same retry dialog as an error response and logs the status code.
                    runOnUiThread(() -> {
                        dialog.showMessage(getResources().getString(R.string.error_retry_title), getResources().getString(R.string.error_retry_message), false);
                    });
                    Log.e("ERROR", "[" + LimitedStoreActivity.class.getName() + "] loadLimitedBrand : " + resultModel.getStatusCode());
                }));
    }

    /**
     * Requests one page of closed items. With isAppend false it restarts: the list is cleared and
     * no offset is sent. With isAppend true it continues from the current item count. Each call
     * takes a new request number, and only the latest call's page is applied to the adapter.
     */
    private void loadCloseList(boolean isAppend) {
        if (!items.isEmpty() && !isAppend) {
            // Clearing is posted to the UI thread, where the response lambda appends to items and
            // the adapter reads it.
            runOnUiThread(() -> items.clear());
        }
        // The counter is incremented and captured before the request is sent. If two calls
        // overlap, request 1 sees closeListRequest == 2 in its UI lambda and drops its page.
        final int request = ++closeListRequest;
        loading = isAppend;
        // After one page of 30 kept items, an append sends offset 30; a fresh load uses 0.
        listOffset = isAppend ? items.size() : 0;

        HashMap<String, Object> args;
        // offset is sent only for appends past zero; a fresh load sends just limit.
        if (loading && listOffset != 0) {
            args = Utils.mapOfValues("offset", listOffset, "limit", pageSize);
        } else {
            args = Utils.mapOfValues("limit", pageSize);
        }

        NetworkManager.getInstance().enqueueWithParams(this, ApiEndpoint.LIMITED_BRAND_CLOSE_ITEM_LIST, args, new ApiCallback()
                .setResponseListener(responseModel -> {
                    if (!responseModel.isError()) {
                        if (responseModel.getData() != null) {
                            final JsonNode data = responseModel.getData();
                            ObjectMapper mapper = new ObjectMapper();
                            if (JsonHelper.toList(data.get("items")).size() != 0) {
                                ArrayList<LimitedItem> items;
                                try {
                                    items = mapper.readValue(JsonHelper.toList(data.get("items")).toString(), new TypeReference<ArrayList<LimitedItem>>() {
                                    });
                                } catch (Exception e) {
                                    throw new RuntimeException(e);
                                }

                                // A full page carries one extra item that only signals more pages remain
                                if (!items.isEmpty() && items.size() >= pageSize) {
                                    // With pageSize 31, a 31-item response keeps 30 and sets
                                    // pendingReload so loadMore can fetch the rest. A response of
                                    // 30 or fewer clears the flag and ends paging.
                                    items.remove(items.size() - 1);
                                    pendingReload = true;
                                } else {
                                    pendingReload = false;
                                }

                                ArrayList<LimitedItem> page = items;
                                runOnUiThread(() -> {
                                    // Drops responses from a call that a newer call has
                                    // superseded; the check runs on the UI thread after any newer
                                    // increment.
                                    if (request != closeListRequest) {
                                        return;
                                    }
                                    // Appends to the accumulated list. On a fresh load the clear
                                    // posted at the start of the call runs first, because both go
                                    // through runOnUiThread in that order.
                                    this.items.addAll(page);
                                    mainAdapter.setItems(this.items);
                                    // Item clicks open UILimitedDetail with the item's itemId,
                                    // under the same 1000 ms throttle.
                                    mainAdapter.setOnItemClickListener((item, position) -> {
                                        if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                                            Intent intent = new Intent(LimitedStoreActivity.this, UILimitedDetail.class);
                                            intent.putExtra("itemId", item.getItemId());
                                            startActivity(intent);
                                        }
                                        lastClickTime = SystemClock.elapsedRealtime();
                                    });
                                });

                                // Cleared on the callback thread, outside the UI lambda, so
                                // loading becomes false even when the page was dropped as stale.
                                loading = false;

                                runOnUiThread(() -> {
                                    binding.loadingView.setVisibility(View.GONE);
                                });
                            } else {
                                // An empty items array ends loading and hides the loading view;
                                // pendingReload and the adapter stay unchanged.
                                loading = false;
                                runOnUiThread(() -> {
                                    binding.loadingView.setVisibility(View.GONE);
                                });
                                Log.i("loadLimitedCloseList : ", "items null");
                            }
                        } else {
                            // Null data shows the retry dialog but leaves the loading view as it
                            // is.
                            loading = false;
                            runOnUiThread(() -> {
                                dialog.showMessage(getResources().getString(R.string.error_retry_title), getResources().getString(R.string.error_retry_message), false);
                            });
                            Log.i("loadLimitedCloseList : ", "response data null");
                        }
                    } else {
                        // An error response here clears loading, hides the loading view and
                        // shows the retry dialog.
                        loading = false;
                        runOnUiThread(() -> {
                            binding.loadingView.setVisibility(View.GONE);
                            dialog.showMessage(getResources().getString(R.string.error_retry_title), getResources().getString(R.string.error_retry_message), false);
                        });
                        Log.i("loadLimitedCloseList : ", "response error");
                    }
                })
                .setResultListener(resultModel -> {
                    // On a failure with a status code, loading is cleared and the retry dialog is
                    // shown.
                    loading = false;
                    runOnUiThread(() -> {
                        dialog.showMessage(getResources().getString(R.string.error_retry_title), getResources().getString(R.string.error_retry_message), false);
                    });
                    Log.e("ERROR", "[" + LimitedStoreActivity.class.getName() + "] loadLimitedCloseList : " + resultModel.getStatusCode());
                }));
    }

    /**
     * Runs only while pendingReload is set and clears the flag before the request, so repeat calls
     * before the response arrives send no duplicate request.
     */
    public final void loadMore() {
        if (pendingReload) {
            pendingReload = false;
            loadCloseList(true);
        }
    }

    /**
     * Let outside code set the paging flags directly, which bypasses the checks in loadMore.
     */
    public final void setPendingReload(boolean pendingReload) {
        this.pendingReload = pendingReload;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    /**
     * Builds the screen: system bars, first-visit onboarding, push redirects, the two-span grid,
     * listeners and the first brand load.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setStatusBarColor(Color.BLACK);
        getWindow().getDecorView().setSystemUiVisibility(0);
        binding = ActivityLimitedStoreBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Registers this activity; finish removes it again.
        SearchHistory.INSTANCE.addActivity(this);

        // First-visit check: the flag is written with apply before UILimitedOnboarding starts, so
        // onboarding opens only while the stored flag is missing or false.
        SharedPreferences pref = getSharedPreferences("checkFirstLimited", MODE_PRIVATE);
        boolean first = pref.getBoolean("checkFirstLimited", false);
        if (!first) {
            SharedPreferences.Editor edit = pref.edit();
            edit.putBoolean("checkFirstLimited", true);
            edit.apply();
            Intent intent = new Intent(LimitedStoreActivity.this, UILimitedOnboarding.class);
            startActivity(intent);
        }
        dialog = new ConfirmDialog(this);

        // isBrandPush opens UILimitedProductList and isDetailPush opens UILimitedDetail, both with
        // the same id. If both flags are set, both activities start, with the detail screen last.
        int id = getIntent().getIntExtra("id", 0);
        boolean isDetailPush = getIntent().getBooleanExtra("isDetailPush", false);
        boolean isBrandPush = getIntent().getBooleanExtra("isBrandPush", false);
        if (isBrandPush) {
            Intent intent = new Intent(LimitedStoreActivity.this, UILimitedProductList.class);
            intent.putExtra("brandId", id);
            startActivity(intent);
        }
        if (isDetailPush) {
            Intent intent = new Intent(LimitedStoreActivity.this, UILimitedDetail.class);
            intent.putExtra("id", id);
            intent.putExtra("isDetailPush", isDetailPush);
            startActivity(intent);
        }
        mainAdapter = new LimitedStoreAdapter();

        // A two-span vertical grid. GridSpanSizeLookup gives positions 0 and 1 both spans and
        // every other position one, so the first two rows fill the width and the items that follow
        // sit two to a row.
        GridLayoutManager manager = new GridLayoutManager(this, 2, LinearLayoutManager.VERTICAL, false);
        manager.setSpanSizeLookup(new GridSpanSizeLookup());
        binding.list.setLayoutManager(manager);
        binding.list.setAdapter(mainAdapter);
        binding.list.addItemDecoration(new GridSpacingDecoration(this));
        // The adapter gets only a weak reference to this activity.
        mainAdapter.setUiLimited(new WeakReference<>(this));

        // The refresh spinner stops at once instead of waiting for the response; loadBrand's own
        // loading view shows progress.
        binding.refreshLayout.setOnRefreshListener(() -> {
            loadBrand();
            binding.refreshLayout.setRefreshing(false);
        });

        loadBrand();

        binding.backButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                finish();
            }
        });

        mainAdapter.setOnFullCollectionClickListener(new LimitedStoreAdapter.FullCollectionClickListener() {
            @Override
            public void onClick() {
                if (SystemClock.elapsedRealtime() - lastClickTime > 1000) {
                    Intent intent = new Intent(LimitedStoreActivity.this, UILimitedFullCollection.class);
                    startActivity(intent);
                }
                lastClickTime = SystemClock.elapsedRealtime();
            }
        });

        // Fade distance in pixels. The integer math runs left to right, so a width of 1080 gives
        // 1080/5*3 = 648, and with a dpToPx result of 168, minHeight is 480.
        final int minHeight = Utils.getScreenWidth() / 5 * 3 - Utils.dpToPx(this, 56);
        binding.list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Absolute offset from the top of the list rather than the per-event dy, so the
                // fade depends only on position.
                scrollOffset = recyclerView.computeVerticalScrollOffset();

                // Fade the header in while the banner scrolls out of view
                if (scrollOffset >= 0) {
                    if (scrollOffset < minHeight) {
                        binding.headerLayout.setVisibility(View.INVISIBLE);
                        binding.headerLayout.setBackgroundColor(Color.rgb(255, 255, 255));
                        // With minHeight 480, an offset of 240 gives alpha 127 and a back-button
                        // tint of rgb(128,128,128). The tint moves from white toward black as the
                        // offset nears minHeight.
                        int alphaVal = (int) (255 * (scrollOffset / (float) minHeight));
                        binding.headerLayout.getBackground().setAlpha(alphaVal);
                        binding.backButton.setColorFilter(Color.rgb(255 - alphaVal, 255 - alphaVal, 255 - alphaVal));
                    } else {
                        // Past minHeight the header is only made visible; its alpha and the button
                        // tint keep the last values set below the threshold.
                        binding.headerLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logs the screen view on each resume, including returns from pushed screens.
        FirebaseTracker.getInstance().logScreenView(this, FirebaseTracker.Screen.SC_LIMITED_MAIN);
    }

    @Override
    public void finish() {
        super.finish();
        // Removes this activity from SearchHistory only when it is the last entry, matching the
        // addActivity call in onCreate; otherwise the list is left as it is.
        Collection<?> activities = SearchHistory.INSTANCE.getActivities();
        if (activities != null && !activities.isEmpty() && Objects.equals(SearchHistory.INSTANCE.getActivities().get(SearchHistory.INSTANCE.getActivities().size() - 1), this))
            SearchHistory.INSTANCE.getActivities().remove(SearchHistory.INSTANCE.getActivities().size() - 1);
    }
}
