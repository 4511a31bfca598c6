/*
 * Runs a brand picker in which the user chooses up to three brands, searching and paging through
 * two server lists: brands they follow first, then other brands. On resume, loadFollowList(true)
 * resets both lists. When the first followed-brands page reports no further pages, the
 * other-brands list is loaded, and scrolling to the bottom fetches the next page of whichever list
 * still has pages. Every pick or removal passes through toggleBrand, which edits the shared brands
 * list and redraws the chosen-brand row. Confirming passes that list back under the key "brands".
 */
package com.fw.ssoldot.view.post;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.comp.controller.ItemList;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;
import com.makeramen.roundedimageview.RoundedImageView;

import app.analytics.FirebaseTracker;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.databinding.FollowingSearchBinding;
import app.databinding.RoundedAvatarBinding;
import app.data.InputEvent;
import app.data.ListEvent;
import app.model.SpinnerConfig;
import app.model2.Brand;
import app.navigation.MainNavigator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class UIEditPostBrand extends UIController<FollowingSearchBinding> implements NestedScrollView.OnScrollChangeListener {
    private Context context;

    /**
     * Sent as the request "limit"; for the other-brands list it also decides whether a full page
     * arrived and more pages exist.
     */
    private final int pageSize    = 20;
    /**
     * The current selection, shared by both result lists and the avatar row; toggleBrand keeps it
     * at three entries or fewer.
     */
    private List<Brand> brands;
    private List<Brand> followBrands = new ArrayList<>();
    /**
     * A brand with this id cannot be removed from the selection; -1 when no "defaultBrandId"
     * argument is given.
     */
    private int defaultBrandId;
    private boolean pending       = false;
    private FollowingSearchBinding binding;
    /**
     * Handles of the in-flight list requests, kept so a fresh search can cancel them before
     * starting over.
     */
    private UUID followRequest, unfollowRequest;
    /**
     * Offset of the next page to ask for; -1 means that list has no more pages, which
     * onScrollChange uses to decide which list to extend.
     */
    private int followOffset      = 0;
    private int unfollowOffset    = 0;
    private String searchText     = "";

    @Override
    protected int getLayoutId(FwViewModel model) {
        return R.layout.ui_edit_post_brand;
    }

    @Override
    protected FirebaseTracker.Screen getScreenCode() {
        return FirebaseTracker.Screen.EditPostBrand;
    }

    @Override
    protected void initContent(FwViewModel model) {
        context = getContext();
    }

    @Override
    protected void bindContent(FwViewModel model, FollowingSearchBinding binding) {
        if(pendingArgs.containsKey("brands")) {
            // The incoming selection becomes the working list that toggleBrand edits directly.
            brands = (ArrayList)pendingArgs.get("brands");
            // Passes brand ids, not list positions, so both result lists can mark already chosen
            // brands.
            binding.setSelectedIndexes(brands.stream().mapToInt(Brand::getId).toArray());
        } else {
            brands = new ArrayList<>();
        }

        defaultBrandId = pendingArgs.containsKey("defaultBrandId")
                ? (Integer)pendingArgs.get("defaultBrandId") : -1;

        binding.setItem(SpinnerConfig.createWithTitle(Utils.getStringById(context, R.string.editPostBrand),
                        ItemList.Item.ofIcon(Utils.getDrawableById(context, R.drawable.ic_pop_x), this::onBrandCloseClicked),
                        ItemList.Item.ofIcon(Utils.getDrawableById(context, R.drawable.ic_pop_o), name -> onBrandConfirmClicked(model, name))));
        // Search input, followed-brands events and other-brands events each go to their own
        // handler.
        binding.setOptionList(evt -> onSearchChanged(binding, evt));
        binding.setItemList(evt -> onFollowItemAction(binding, evt));
        binding.setExtraItemList(evt -> onUnfollowItemAction(binding, evt));
        binding.scrollView.setOnScrollChangeListener(this);

        binding.setViewState(model);
        this.binding = binding;
        binding.executePendingBindings();
    }

    @Override
    protected void onViewDestroyed(FwViewModel model, FollowingSearchBinding binding) { }

    @Override
    protected void onPauseContent(FwViewModel model, FollowingSearchBinding binding) {
    }

    @Override
    protected void onResumeContent(FwViewModel model, FollowingSearchBinding binding) {
        // Each resume restarts from the first page of the followed list, which in turn restarts
        // the other-brands list.
        loadFollowList(true);
        refreshSelection();
    }

    @Override
    protected void onActivityCreatedContent(FwViewModel model, FollowingSearchBinding binding) {
    }

    /**
     * Pages only when the scroll position is exactly at the bottom, where yNew equals content
     * height minus viewport height. Followed brands are paged to the end before any further page
     * of other brands is asked for.
     */
    @Override
    public void onScrollChange(NestedScrollView nestedScrollView, int xNew, int yNew, int xOld, int yOld) {
        if(yNew == (nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight())) {
            if(followOffset != -1) {
                loadFollowList(false);
            } else if(unfollowOffset != -1) {
                loadUnfollowList(false);
            }
        }
    }

    /**
     * Other-brands pages carry no usable cursor, so the offset is advanced by counting rows.
     */
    private void onUnfollowListLoaded(boolean firstLoad, ResponseModel model) {
        if(!model.isError()) {
            JsonNode rows = model.getData();
            // A response without both "after" and "rows" is ignored and leaves the offset as it
            // was.
            if(!rows.has("after") || !rows.has("rows")) return;

            ObjectMapper objectMapper = new ObjectMapper();
            List<Brand> brandList;

            try {
                brandList = objectMapper.readValue(rows.get("rows").toString(), new TypeReference<List<Brand>>(){});
                // a full page: drop the last row and move the offset on
                if(brandList.size() >= pageSize) {
                    brandList.remove(brandList.size() - 1);
                    // With pageSize 20, a page of 20 rows keeps 19 and moves the offset on by 19,
                    // so the dropped row opens the next page. A page of 19 or fewer sets -1 and
                    // ends paging.
                    unfollowOffset += brandList.size();
                } else unfollowOffset = -1;

                runOnUiThread(() -> showUnfollowBrands(brandList, firstLoad));
            } catch(IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void onBrandCloseClicked(String name) {
        execute();
    }

    private void onBrandConfirmClicked(FwViewModel model, String name) {
        // Hands the selection to the previous screen under "brands"; the close icon calls
        // execute() instead and sends nothing back.
        MainNavigator.getInstance().goBackWithArgs(model, Utils.mapOfValues("brands", brands));
    }

    private void loadFollowList(boolean firstLoad) {
        // A fresh load resets and cancels both lists, because the other-brands list is only
        // refilled after the followed list runs out.
        if(firstLoad) {
            followOffset = 0;
            if(followRequest != null) {
                NetworkManager.getInstance().cancelRequest(followRequest);
            }
            unfollowOffset = 0;
            if(unfollowRequest != null) {
                NetworkManager.getInstance().cancelRequest(unfollowRequest);
            }
            // An empty first page empties the other-brands list, so results from an earlier search
            // do not linger while the followed list reloads.
            binding.recommendList.addBrands(new ArrayList<>(), true);
        }
        binding.followingList.setQuery(searchText);

        followRequest = NetworkManager.getInstance().enqueueFull(context, ApiEndpoint.FOLLOW_LIST, null,
            Utils.mapOfValues("search", searchText, "order", "name", "offset", followOffset, "limit", pageSize),
                new ApiCallback().setResponseListener(model -> onFollowListLoaded(firstLoad, model)));
    }

    private void loadUnfollowList(boolean firstLoad) {
        if(firstLoad) {
            unfollowOffset = 0;
            if(unfollowRequest != null) {
                NetworkManager.getInstance().cancelRequest(unfollowRequest);
            }
        }
        // The result lists get the search text along with their rows.
        binding.recommendList.setQuery(searchText);

        unfollowRequest = NetworkManager.getInstance().enqueueFull(context, ApiEndpoint.UNFOLLOW_LIST, null,
            Utils.mapOfValues("search", searchText, "order", "name", "offset", unfollowOffset, "limit", pageSize),
                new ApiCallback().setResponseListener(model -> onUnfollowListLoaded(firstLoad, model)));
    }

    private void refreshSelection() {
        runOnUiThread(this::renderBrands);
    }

    /**
     * Rebuilds the chosen-brand row from scratch: one avatar per chosen brand, and one blank
     * avatar while fewer than three are chosen. Tapping an avatar removes that brand through
     * onBrandClicked.
     */
    private void renderBrands() {
        binding.emptyLayout.removeAllViews();

        LayoutInflater layoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        for(Brand brand : brands) {
            RoundedAvatarBinding brandBinding = DataBindingUtil.inflate(layoutInflater, R.layout.include_brand, binding.emptyLayout, false);
            RoundedImageView brandLogo = brandBinding.logoImage;
            TextView brandLabel = brandBinding.nameText;

            FwGlide.loadImage(context, brand.getLogoUrl(), brandLogo, FwGlide.ImageType.brandLogo);
            brandLabel.setText(brand.getName());
            brandLabel.setTextColor(Utils.getColorResId(context, "dark"));

            brandBinding.getRoot().setOnClickListener(v -> onBrandClicked(brand, v));
            binding.emptyLayout.addView(brandBinding.getRoot());
        }
        if(brands.size() < 3) {
            RoundedAvatarBinding emptyBrandBinding = DataBindingUtil.inflate(layoutInflater, R.layout.include_brand, binding.emptyLayout, false);
            binding.emptyLayout.addView(emptyBrandBinding.getRoot());
        }

        binding.setSelectedIndexes(brands.stream().mapToInt(Brand::getId).toArray());
        // Marks step 1 of the state view as done once at least one brand is chosen.
        binding.stateView.applyMapUpdate(Utils.mapOfValues("position", 1, "selected", brands.size() > 0));

        binding.executePendingBindings();
    }

    private void onFollowListLoaded(boolean firstLoad, ResponseModel model) {
        if(!model.isError()) {
            JsonNode rows = model.getData();
            if(rows.has("after") && rows.has("rows")) {
                ObjectMapper objectMapper = new ObjectMapper();
                // The server cursor "after" becomes the next offset; a value that is not a number
                // yields -1, which ends paging of this list.
                followOffset = rows.get("after").asInt(-1);

                try {
                    // Each page replaces followBrands, and every brand in it is flagged as
                    // followed before display.
                    followBrands = objectMapper.readValue(rows.get("rows").toString(), new TypeReference<List<Brand>>(){});

                    for(Brand brand : followBrands) {
                        brand.setFollowed(true);
                    }
                    runOnUiThread(() -> showFollowBrands(firstLoad));
                } catch(IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Reached only when a first page leaves the offset at -1. On an error response the offset
        // stays 0 after the reset, so other brands are not loaded.
        if(firstLoad && followOffset == -1) {
            loadUnfollowList(true);
        }
    }

    /**
     * The event reports the item's current state, so it is inverted: an item reported selected is
     * removed, and one reported unselected is added. The list item is updated only if toggleBrand
     * accepted the change.
     */
    private void onUnfollowBrandSelected(Brand brand, boolean selected, FollowingSearchBinding binding) {
        if(toggleBrand(brand, !selected)) {
            binding.recommendList.setSelected(brand.getId(), !selected);
        }
    }

    private void onFollowBrandSelected(Brand brand, boolean selected, FollowingSearchBinding binding) {
        if(toggleBrand(brand, !selected)) {
            binding.followingList.setSelected(brand.getId(), !selected);
        }
    }

    /**
     * SELECT and CLICK are handled alike. Events missing "brand" or "selected" are ignored.
     */
    private void onFollowItemAction(FollowingSearchBinding binding, ListEvent evt) {
        Map<String, Object> itemMap = evt.getExtras();
        switch(evt.getPayload()) {
            case SELECT:
            case CLICK:
                if (itemMap.containsKey("brand") && itemMap.containsKey("selected")) {
                    Brand brand = (Brand) itemMap.get("brand");
                    boolean selected = (boolean) itemMap.get("selected");

                    runOnUiThread(() -> onFollowBrandSelected(brand, selected, binding));
                }
                break;
        }
    }

    private void onUnfollowItemAction(FollowingSearchBinding binding, ListEvent evt) {
        Map<String, Object> itemMap = evt.getExtras();
        switch(evt.getPayload()) {
            case SELECT:
            case CLICK:
                if (itemMap.containsKey("brand") && itemMap.containsKey("selected")) {
                    Brand brand = (Brand) itemMap.get("brand");
                    boolean selected = (boolean) itemMap.get("selected");

                    runOnUiThread(() -> onUnfollowBrandSelected(brand, selected, binding));
                }
                break;
        }
    }

    /**
     * Each text change restarts both lists with the new search. RETURN also scrolls to the top and
     * hides the keyboard. A null text is ignored.
     */
    private void onSearchChanged(FollowingSearchBinding binding, InputEvent evt) {
        Map<String, Object> itemMap = evt.getExtras();
        switch(evt.getPayload()) {
            case CHANGE:
                if (itemMap.containsKey("text") && itemMap.get("text") != null) {
                    searchText = (String) itemMap.get("text");
                    loadFollowList(true);
                }
                break;
            case RETURN:
                if (itemMap.containsKey("text") && itemMap.get("text") != null) {
                    searchText = (String) itemMap.get("text");
                    binding.scrollView.scrollTo(0, 0);
                    loadFollowList(true);
                    hideKeyboard();
                }
                break;
        }
    }

    private void showFollowBrands(boolean firstPage) {
        binding.followingList.addBrands(followBrands, firstPage);
    }

    private void showUnfollowBrands(List<Brand> brands, boolean firstPage) {
        binding.recommendList.addBrands(brands, firstPage);
    }

    /**
     * Clears the mark in both result lists, since the removed brand may be shown in either.
     */
    private void onBrandClicked(final Brand brand, View viewer) {
        if(toggleBrand(brand, false)) {
            binding.followingList.setSelected(brand.getId(), false);
            binding.recommendList.setSelected(brand.getId(), false);
        }
    }

    /**
     * Adding is refused with a toast when three brands are already chosen. For example, with 3
     * chosen, size() > 2 holds and false is returned. Removing the default brand returns false
     * silently. On false the caller leaves the list item's mark unchanged.
     */
    private boolean toggleBrand(final Brand brand, boolean selected) {
        if(selected && brands.size() > 2) {
            Toast.makeText(context, Utils.getStringById(context, R.string.editPostBrand_select_error), Toast.LENGTH_SHORT).show();
            return false;
        }
        if(!selected && brand.getId() == defaultBrandId) {
            return false;
        }
        if(selected) {
            brands.add(brand);
        } else {
            // Removes every entry with the same id, not only the given object.
            brands.removeIf((item) -> isSameBrand(brand, item));
        }
        refreshSelection();
        return true;
    }

    private static boolean isSameBrand(final Brand brand, final Brand colorItem) {
        return colorItem.getId() == brand.getId();
    }
}
