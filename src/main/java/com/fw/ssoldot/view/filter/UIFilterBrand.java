/*
 * Lists brands for the filter screen with search and paged loading, and returns the chosen brand
 * to the previous screen. onActivityCreatedContent takes the current brand name as the starting
 * search text, plus the category and brand ids, from the pending args, and onResumeContent loads
 * the first page. Search input and list reloads fetch again from offset 0, while scrolling near
 * the end fetches the next page starting at the number of items already shown. Each response is
 * parsed into Brand objects, the one matching selectedBrandId is marked, and the page is handed to
 * the list on the UI thread. A list click returns its id and label, the reset button returns an
 * empty id and label, and the close button returns nothing.
 */
package com.fw.ssoldot.view.filter;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ItemList;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.data.InputEvent;
import app.data.ListEvent;
import app.model.TabBarConfig;
import app.model2.Brand;
import app.analytics.FirebaseTracker;
import app.databinding.SearchBrandListBinding;
import app.navigation.MainNavigator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UIFilterBrand extends UIController<SearchBrandListBinding> {
    private SearchBrandListBinding binding;
    private Context context;
    /**
     * Sent as the search term on each request and passed to the list as its keyword.
     */
    private String searchText = "";
    private String selectedBrandId = "";
    private String categoryId = "";
    /**
     * Offset of the most recent request; 0 after any reset load.
     */
    private int offset = 0;

    @Override
    protected FirebaseTracker.Screen getScreenCode() {
        return FirebaseTracker.Screen.FilterBrand;
    }

    private void loadBrands(Boolean reset) {
        // A reset starts at 0; otherwise the next page starts after the items already shown, e.g.
        // 30 items shown gives offset 30 and asks for the next 30 rows.
        offset = reset ? 0 : binding.brandListView.getItemSize();

        List<String> categories = new ArrayList<>();
        if(!this.categoryId.equals(""))
            categories.add(this.categoryId);

        // The response is handled with the same reset flag, so it either replaces the list or
        // appends to it.
        NetworkManager.getInstance().enqueueFull(context, ApiEndpoint.BRAND_LIST, null, Utils.mapOfValues("search", searchText, "type", 0, "offset", offset, "limit", 30), new ApiCallback()
                .setResponseListener(data -> onBrandsResponse(reset, data)));
    }

    private static void onCloseClicked(FwViewModel model, final String code) {
        MainNavigator.getInstance().goBack(model);
    }

    private static void clearSelection(FwViewModel model, final String code) {
        // The empty id and label reach UIFilter.onActivityResult as a brand result and clear the
        // chosen brand there.
        MainNavigator.getInstance().goBackWithArgs(model, Utils.mapOfValues("id", "", "label", ""));
    }

    private void onSearchEvent(SearchBrandListBinding binding, InputEvent event) {
        final Map<String, Object> args = event.getExtras();
        // FOCUS_IN only hides the empty-state text. CHANGE and RETURN both restart the search from
        // offset 0 when the event carries a non-null text, and RETURN also closes the keyboard.
        switch (event.getPayload()) {
            case FOCUS_IN:
                if (binding.emptyText.getVisibility() == View.VISIBLE) {
                    binding.emptyText.setVisibility(View.GONE);
                }
                break;
            case CHANGE:
                if (args.containsKey("text") && args.get("text") != null) {
                    searchText = (String) args.get("text");
                    loadBrands(true);
                }
                break;
            case RETURN:
                if (args.containsKey("text") && args.get("text") != null) {
                    searchText = (String) args.get("text");
                    loadBrands(true);
                    hideKeyboard();
                }
                break;
        }
    }

    private void onListEvent(FwViewModel model, ListEvent event) {
        final Map<String, Object> args = event.getExtras();
        Boolean reset;

        switch (event.getPayload()) {
            case RELOAD:
                reset = true;
                break;
            case CLICK:
                if (args.containsKey("id") && args.containsKey("label")) {
                    // The click extras are returned as they are, so UIFilter receives the brand
                    // through the id and label keys.
                    MainNavigator.getInstance().goBackWithArgs(model, (HashMap<String, Object>) args);
                }
                return;
            case SCROLL:
                if (!args.containsKey("count") || !args.containsKey("lastPosition")) {
                    return;
                }
                final int count = (Integer) args.get("count");
                final int lastPosition = (Integer) args.get("lastPosition");

                // Pages only when the last request was not a reset and fewer than three rows
                // remain past the last visible position, e.g. count 30 with lastPosition 28 gives
                // 30 < 31 and loads more.
                if (offset != 0 && (count < lastPosition + 3)) {
                    reset = false;
                } else {
                    return;
                }
                break;
            default:
                return;
        }
        // Reached only from RELOAD or a qualifying SCROLL; every other case returns before this.
        loadBrands(reset);
    }

    /**
     * Closes whatever answer is passed in.
     */
    private static void closeScreen(FwViewModel model, Boolean isGranted) {
        MainNavigator.getInstance().goBack(model);
    }

    private void onBrandsResponse(Boolean reset, ResponseModel data) {
        // Error responses, and data lacking "after" or "rows", leave the list as it is.
        if (!data.isError()) {
            final JsonNode objData = data.getData();
            if (objData.has("after") && objData.has("rows")) {

                final ObjectMapper mapper = new ObjectMapper();
                final JsonNode rows = objData.get("rows");
                try {
                    // The rows node is written back to JSON text and read again by Jackson into a
                    // typed list.
                    final List<Brand> brandList = mapper.readValue(rows.toString(), new TypeReference<List<Brand>>() {
                    });
                    Log.d("brandList", brandList.toString());

                    for (Brand match : brandList) {
                        // Ids are compared as text, so a numeric id 12 matches a selected id "12".
                        match.setPending(selectedBrandId.equals(String.valueOf(match.getId())));
                    }

                    showBrands(brandList, reset);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private void updateBrandList(List<Brand> models, boolean reset) {
        binding.brandListView.setKeyword(searchText);
        binding.brandListView.appendBrands(models, reset);
        // After a reset the loading flag is set to whether the new page has any rows; appended
        // pages leave it unchanged.
        if (reset) {
            binding.setLoading(models.size() > 0);
        }
        binding.executePendingBindings();
    }

    private void showBrands(List<Brand> models, boolean reset) {
        // The view update is posted to the UI thread whatever thread the response arrives on.
        runOnUiThread(() -> updateBrandList(models, reset));
    }

    @Override
    protected void bindContent(FwViewModel model, SearchBrandListBinding binding) {
        // The close button's label is the previous screen's title, and the reset item maps to
        // clearSelection.
        binding.setBrandItems(TabBarConfig.createWithItems(TabBarConfig.Style.RED,
                Utils.getStringByName(context, MainNavigator.getInstance().getPreviousTitle(model)),
                code -> onCloseClicked(model, code),
                ItemList.Item.of(Utils.getStringById(context, R.string.reset), null, code -> clearSelection(model, code))));
        binding.setKeyword("");
        binding.setProductPaging((e) -> onSearchEvent(binding, e));
        binding.setBrandPaging((e) -> onListEvent(model, e));
        binding.setLoading(true);
        binding.setSearchFilter(model);
        this.binding = binding;
        binding.executePendingBindings();
    }

    @Override
    protected void onPauseContent(FwViewModel model, SearchBrandListBinding binding) {
    }

    @Override
    protected void onViewDestroyed(FwViewModel model, SearchBrandListBinding binding) {
    }

    @Override
    protected void onResumeContent(FwViewModel model, SearchBrandListBinding binding) {
        loadBrands(true);
    }

    @Override
    protected void onActivityCreatedContent(FwViewModel model, SearchBrandListBinding binding) {
        // All three keys must be present to start; otherwise a rationale dialog is shown and the
        // screen closes on its answer.
        if (pendingArgs.containsKey("categoryId") && pendingArgs.containsKey("brandId") && pendingArgs.containsKey("brandName")) {
            searchText = (String) pendingArgs.get("brandName");
            categoryId = (String) pendingArgs.get("categoryId");
            selectedBrandId = (String) pendingArgs.get("brandId");
            // The action bar button is shown only when a brand was already chosen.
            binding.actionbar.applyMapUpdate(Utils.mapOfValues("position", 0, "showButton", selectedBrandId != null && !selectedBrandId.equals("")));
            binding.setKeyword(searchText);
            binding.executePendingBindings();
        } else {
            showPermissionRationale(ok -> closeScreen(model, ok));
        }
    }

    @Override
    protected void initContent(FwViewModel model) {
        context = getContext();
    }

    @Override
    protected int getLayoutId(FwViewModel model) {
        return R.layout.ui_filter_brand;
    }
}
