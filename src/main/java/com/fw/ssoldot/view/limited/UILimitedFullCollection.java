/*
 * Lists the user's limited-collection history page by page and opens a brand's product list when a
 * row is tapped. onCreate builds the error dialog and the LimitedCollectionAdapter, attaches the
 * adapter, starts the first load and wires up back and scroll handling. loadHistory enqueues a
 * LIMITED_HISTORY request with an offset and a limit. onHistoryResponse parses the reply and posts
 * each outcome to the UI thread: showHistoryItems, hideLoading or one of the retry dialogs.
 * hasMoreItems links the pages: a full reply sets it, and loadMore clears it before fetching the
 * next page.
 */
package com.fw.ssoldot.view.limited;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import ui.base.BaseKeyboardActivity;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.limited.list.UILimitedProductList;


import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.analytics.ResultCallback;

import app.common.ConfirmDialog;

import app.limited.detail.LimitedCollectionAdapter;

import app.model2.LimitedHistory;

import java.util.ArrayList;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

import com.fasterxml.jackson.core.type.TypeReference;

public final class UILimitedFullCollection extends BaseKeyboardActivity {

    /**
     * Companion holds no state.
     */
    public static final UILimitedFullCollection.Companion Companion = new UILimitedFullCollection.Companion((DefaultConstructorMarker)null);
    private LimitedCollectionAdapter limitedFullCollectionAdapter;
    private ConfirmDialog errorDialog;
    /**
     * Uptime in ms of the last row tap, compared with SystemClock.elapsedRealtime for the
     * one-second tap guard; it starts at 0.
     */
    private long lastClickTime;
    /**
     * Brand id of the last row that passed the tap guard; it is set just before the product list
     * opens.
     */
    private int lastItemId;
    /**
     * Offset sent with the latest history request: 0 on the first load, otherwise the adapter's
     * data size.
     */
    private int requestOffset;
    /**
     * True only after a page came back full; loadMore reads and clears it, so false also blocks
     * paging while a request is in flight.
     */
    private boolean hasMoreItems;
    /**
     * Running sum of vertical scroll deltas in pixels, which drives the action bar's visibility.
     */
    private int scrollOffset;
    /**
     * Limit sent per request. A reply of 31 rows is trimmed to 30 and sets hasMoreItems; a reply
     * of 30 or fewer is kept whole and ends paging.
     */
    private int pageLimit = 31;

    /**
     * Static accessors like this one let the anonymous listeners below read and write private
     * fields through the activity they capture.
     */
    public static final int getScrollOffset(UILimitedFullCollection collection) {
        return collection.scrollOffset;
    }

    public static final void setLastItemId(UILimitedFullCollection collection, int lastItemId) {
        collection.lastItemId = lastItemId;
    }

    public static final void setLastClickTime(UILimitedFullCollection collection, long lastClickTime) {
        collection.lastClickTime = lastClickTime;
    }

    public static final void launchProductList(UILimitedFullCollection collection, int brandId) {
        collection.openProductList(brandId);
    }

    public static final void setScrollOffset(UILimitedFullCollection collection, int scrollOffset) {
        collection.scrollOffset = scrollOffset;
    }

    /**
     * Shows the loading overlay, picks the offset and enqueues one LIMITED_HISTORY call with
     * offset and limit parameters. Example: the first page asks for offset 0, limit 31; if the
     * adapter then reports a data size of 30, the next call asks for offset 30, limit 31, which
     * begins at the row trimmed from the previous reply.
     */
    private final void loadHistory(boolean isFirst) {
        this.findViewById(R.id.ll_loading).setVisibility(View.VISIBLE);
        int offset;
        if (isFirst) {
            offset = 0;
        } else {
            LimitedCollectionAdapter limitedFullCollectionRvAdapter = this.limitedFullCollectionAdapter;
            if (limitedFullCollectionRvAdapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("limitedFullCollectionRvAdapter");
                limitedFullCollectionRvAdapter = null;
            }
            offset = limitedFullCollectionRvAdapter.getDataSize();
        }
        this.requestOffset = offset;

        final UILimitedFullCollection collection = this;
        // The response listener routes to onHistoryResponse; the result listener shows the retry
        // dialog and logs the status code.
        NetworkManager.getInstance().enqueueWithParams(this, ApiEndpoint.LIMITED_HISTORY, Utils.mapOfValues("offset", this.requestOffset, "limit", this.pageLimit),
                (new ApiCallback()).setResponseListener(responseModel -> onHistoryResponse(collection, responseModel)).setResultListener(new ResultCallback<NetworkResult>() {
            @Override
            public final void onResult(NetworkResult resultModel) {
                Intrinsics.checkNotNullParameter(resultModel, "resultModel");
                // Posted through runOnUiThread, like every UI change in the response handling, so
                // views and the dialog are touched only on the UI thread.
                collection.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        ConfirmDialog dialog = errorDialog;
                        if (dialog == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("dialog");
                            dialog = null;
                        }

                        String title = getResources().getString(R.string.error_retry_title);
                        Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.error_retry_title)");
                        String message = getResources().getString(R.string.error_retry_message);
                        Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.error_retry_message)");
                        dialog.showMessage(title, message, true);
                        // After the dialog is shown, its OK button is bound to close the screen.
                        setupDialogCallback();
                    }
                });
                // The log runs at once on the calling thread, possibly before the posted dialog
                // appears.
                Log.e("ERROR", "[" + UILimitedFullCollection.class.getName() + "] loadLimitedFullCollection : " + resultModel.getStatusCode());
            }
        }));
    }

    /**
     * Sorts the reply into four outcomes: error flag set, data null, empty array, or rows. Only
     * the rows case returns early; the other three post a UI update and fall through to one shared
     * Log.e line whose message names the case. None of those three touches hasMoreItems, so paging
     * stays off once loadMore has cleared it.
     */
    private static final void onHistoryResponse(UILimitedFullCollection collection, ResponseModel responseModel) {
        Intrinsics.checkNotNullParameter(collection, "this$0");
        Intrinsics.checkNotNullParameter(responseModel, "responseModel");
        StringBuilder builder;
        String message;
        if (!responseModel.isError()) {
            if (responseModel.getData() != null) {
                JsonNode data = responseModel.getData();
                ObjectMapper mapper = new ObjectMapper();
                if (data.size() != 0) {
                    // convertValue with a TypeReference keeps the element type, so the JSON array
                    // becomes a list of LimitedHistory rather than a list of maps.
                    Object value = mapper.convertValue(data, new TypeReference<ArrayList<LimitedHistory>>() {});
                    Intrinsics.checkNotNullExpressionValue(value, "mapper.readValue(data.to\u2026st<LimitedHistory>>() {})");
                    ArrayList<LimitedHistory> historyItems = (ArrayList<LimitedHistory>)value;
                    int size = historyItems.size();
                    // Examples with pageLimit 31: 31 rows gives 30 shown and hasMore true; 20 rows
                    // gives 20 shown and hasMore false.
                    boolean hasMore = true;
                    // A full page means more items may follow; its last entry is dropped
                    if (size != 0 && historyItems.size() >= collection.pageLimit) {
                        historyItems.remove(historyItems.size() - 1);
                    } else {
                        hasMore = false;
                    }
                    // Set before the UI post, so a loadMore call that arrives before the rows
                    // render can already fetch the next page.
                    collection.hasMoreItems = hasMore;
                    collection.runOnUiThread(() -> showHistoryItems(collection, historyItems));
                    return;
                }
                // An empty array only hides the loading overlay; no dialog is shown and the
                // adapter keeps its rows.
                collection.runOnUiThread(() -> hideLoading(collection));
                builder = new StringBuilder();
                builder.append('[');
                builder.append((Object)UILimitedFullCollection.class.getName());
                message = "] loadLimitedHistory : no items";
            } else {
                // A reply with no data at all shows the same retry dialog as a failure.
                collection.runOnUiThread(() -> showDataError(collection));
                builder = new StringBuilder();
                builder.append('[');
                builder.append((Object)UILimitedFullCollection.class.getName());
                message = "] loadLimitedHistory : data null";
            }
        } else {
            collection.runOnUiThread(() -> showResponseError(collection));
            builder = new StringBuilder();
            builder.append('[');
            builder.append((Object)UILimitedFullCollection.class.getName());
            message = "] loadLimitedHistory : error";
        }
        Log.e("ERROR", builder.append(message).toString());
    }

    /**
     * Appends the page, then replaces the click listener so it maps positions into the adapter's
     * rows.
     */
    private static final void showHistoryItems(UILimitedFullCollection collection, ArrayList<LimitedHistory> historyItems) {
        Intrinsics.checkNotNullParameter(collection, "this$0");
        Intrinsics.checkNotNullParameter(historyItems, "$historyItems");
        LimitedCollectionAdapter currentAdapter = collection.limitedFullCollectionAdapter;
        LimitedCollectionAdapter limitedFullCollectionRvAdapter = null;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("limitedFullCollectionRvAdapter");
            currentAdapter = null;
        }

        currentAdapter.addItems(historyItems);
        LimitedCollectionAdapter latestAdapter = collection.limitedFullCollectionAdapter;
        if (latestAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("limitedFullCollectionRvAdapter");
        } else {
            limitedFullCollectionRvAdapter = latestAdapter;
        }

        // A fresh listener is installed for every page; each one reads the adapter field at tap
        // time, so it sees all rows loaded so far.
        limitedFullCollectionRvAdapter.setItemClickListener(new LimitedCollectionAdapter.LimitedItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Ignores clicks that follow the previous one within a second
                if (SystemClock.elapsedRealtime() - UILimitedFullCollection.getLastClickTime(collection) > 1000L) {
                    // position - 1 offsets one leading adapter row before the history rows of every page.
                    UILimitedFullCollection.setLastItemId(collection, collection.limitedFullCollectionAdapter.getItem(position - 1).getBrandId());
                    UILimitedFullCollection.launchProductList(collection, UILimitedFullCollection.getLastItemId(collection));
                }
                // The tap time is stored even when the tap was ignored, so rapid tapping keeps
                // extending the block. Example: taps at 5000, 5600 and 6400 ms open the list once,
                // at 5000, because the 600 and 800 ms gaps both fall under 1000.
                UILimitedFullCollection.setLastClickTime(collection, SystemClock.elapsedRealtime());
            }
        });
        // Pairs with the VISIBLE set at the start of loadHistory.
        collection.findViewById(R.id.ll_loading).setVisibility(View.GONE);
    }

    private static final void hideLoading(UILimitedFullCollection collection) {
        Intrinsics.checkNotNullParameter(collection, "this$0");
        collection.findViewById(R.id.ll_loading).setVisibility(View.GONE);
    }

    /**
     * Shows the retry message for a null-data reply and binds OK to closing the screen.
     */
    private static final void showDataError(UILimitedFullCollection collection) {
        Intrinsics.checkNotNullParameter(collection, "this$0");
        ConfirmDialog dialog = collection.errorDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            dialog = null;
        }

        String title = collection.getResources().getString(R.string.error_retry_title);
        Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.error_retry_title)");
        String message = collection.getResources().getString(R.string.error_retry_message);
        Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.error_retry_message)");
        dialog.showMessage(title, message, true);
        collection.setupDialogCallback();
    }

    private static final void showResponseError(UILimitedFullCollection collection) {
        Intrinsics.checkNotNullParameter(collection, "this$0");
        ConfirmDialog dialog = collection.errorDialog;
        if (dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
            dialog = null;
        }

        String title = collection.getResources().getString(R.string.error_retry_title);
        Intrinsics.checkNotNullExpressionValue(title, "resources.getString(R.string.error_retry_title)");
        String message = collection.getResources().getString(R.string.error_retry_message);
        Intrinsics.checkNotNullExpressionValue(message, "resources.getString(R.string.error_retry_message)");
        dialog.showMessage(title, message, true);
        collection.setupDialogCallback();
    }

    private static final void onBackButtonClick(UILimitedFullCollection collection, View view) {
        Intrinsics.checkNotNullParameter(collection, "this$0");
        collection.finish();
    }

    /**
     * Requires limitedFullCollectionAdapter to be set; onCreate assigns it just before calling
     * this.
     */
    private final void setupRecyclerView() {
        RecyclerView recyclerView = this.findViewById(R.id.rv_full_collection);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        LimitedCollectionAdapter limitedFullCollectionRvAdapter = this.limitedFullCollectionAdapter;
        if (limitedFullCollectionRvAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("limitedFullCollectionRvAdapter");
            limitedFullCollectionRvAdapter = null;
        }

        recyclerView.setAdapter(limitedFullCollectionRvAdapter);
    }

    /**
     * Binds the error dialog's OK button to finish(), so acknowledging any load error leaves this
     * screen; no retry request is issued from here.
     */
    private final void setupDialogCallback() {
        final ConfirmDialog dialog = this.errorDialog;
        if(dialog == null) {
            Intrinsics.throwUninitializedPropertyAccessException("dialog");
        }

        dialog.setOkClickListener(new ConfirmDialog.OkClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    /**
     * Starts UILimitedProductList with the brand id under the "brandId" extra; this activity is
     * not finished.
     */
    private final void openProductList(int brandId) {
        Intent intent = new Intent(this, UILimitedProductList.class);
        intent.putExtra("brandId", brandId);
        this.startActivity(intent);
    }

    public static final int getLastItemId(UILimitedFullCollection collection) {
        return collection.lastItemId;
    }

    public static final long getLastClickTime(UILimitedFullCollection collection) {
        return collection.lastClickTime;
    }

    /**
     * Fetches the next page only when the previous reply was full. Clearing the flag first means
     * repeated calls, such as several scroll events in a row, start at most one request until
     * onHistoryResponse sets it again.
     */
    public final void loadMore() {
        if (this.hasMoreItems) {
            this.hasMoreItems = false;
            this.loadHistory(false);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.ui_limited_full_collection);
        final UILimitedFullCollection collection = this;
        this.findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onBackButtonClick(collection, view);
            }
        });
        // The dialog must exist before loadHistory, because every failure path reads errorDialog.
        this.errorDialog = new ConfirmDialog(this);
        this.limitedFullCollectionAdapter = new LimitedCollectionAdapter();
        // The adapter gets only a weak reference, so it does not keep this activity reachable
        // after the activity is gone.
        this.limitedFullCollectionAdapter.uiLimitedFullCollection = new java.lang.ref.WeakReference<>(this);
        this.setupRecyclerView();
        this.loadHistory(true);
        LimitedCollectionAdapter currentAdapter = this.limitedFullCollectionAdapter;
        LimitedCollectionAdapter limitedFullCollectionRvAdapter = null;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("limitedFullCollectionRvAdapter");
        } else {
            limitedFullCollectionRvAdapter = currentAdapter;
        }

        // The adapter's BackClickListener closes the screen, the same as the iv_back arrow.
        limitedFullCollectionRvAdapter.setBackClickListener(new LimitedCollectionAdapter.BackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });

        View actionBarView = this.findViewById(R.id.ll_action_bar);
        Intrinsics.checkNotNullExpressionValue(actionBarView, "findViewById(R.id.ll_action_bar)");

        final LinearLayout actionBar = (LinearLayout)actionBarView;

        ((RecyclerView)this.findViewById(R.id.rv_full_collection)).setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                super.onScrolled(recyclerView, dx, dy);
                // dy is positive toward later rows and negative on the way back, so the sum tracks
                // scrolled distance. Once it reaches 56dp converted to pixels, ll_action_bar
                // shows; below that it is hidden.
                UILimitedFullCollection.setScrollOffset(UILimitedFullCollection.this, UILimitedFullCollection.getScrollOffset(UILimitedFullCollection.this) + dy);
                actionBar.setVisibility(UILimitedFullCollection.getScrollOffset(UILimitedFullCollection.this) >= Utils.dpToPx(UILimitedFullCollection.this, 56) ? View.VISIBLE : View.GONE);
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
