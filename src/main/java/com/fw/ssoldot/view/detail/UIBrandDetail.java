/*
 * Shows one brand's detail screen. It takes a brand id from fragment arguments or from the
 * inherited pending arguments, fetches the brand from BRAND_DETAIL, and on success builds the
 * header (logo, name, follow count and state) and two tabs, events and board, on the UI thread.
 * The write button and the follow action need a signed-in user; otherwise they open the sign-in
 * popup. Results returned under request code 1 refresh single list items or the follow state, and
 * a resume after a search-history notification fetches the brand again. brand, boardTab and
 * eventTab stay null until the first fetch succeeds.
 */
package com.fw.ssoldot.view.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.fasterxml.jackson.databind.JsonNode;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import app.analytics.FirebaseTracker;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.common.LinkRouter;
import app.common.SearchHistory;
import app.common.ThrottledClickListener;
import app.core.UserSession;
import app.data.ListAction;
import app.data.ListEvent;
import app.databinding.ActionBarTabBinding;
import app.fragment.BoardListFragment;
import app.fragment.EventListFragment;
import app.model2.Brand;
import app.model2.UserProfile;
import app.navigation.MainNavigator;
import app.model.TabPages;

import java.util.ArrayList;
import java.util.Map;

public class UIBrandDetail extends UIController<ActionBarTabBinding> {

    /**
     * Assigned in initContent and passed to every request, image load and toast, so it must be set
     * before loadBrand or bindBrandView runs.
     */
    private Context context;
    /**
     * Created in bindBrandView once the brand arrives; the write button checks it for null and
     * applyEditResult and onResumeContent call into it.
     */
    private BoardListFragment boardTab;

    /**
     * Stored at the end of bindContent; the header and follow-button updates all write through it.
     */
    private ActionBarTabBinding binding;
    private UserProfile currentUser;
    /**
     * Parsed from the BRAND_DETAIL response; after a follow change its followed flag is flipped
     * locally rather than fetched again.
     */
    private Brand brand;
    /**
     * Kept from bindContent so handleBoardClick can navigate with it.
     */
    private FwViewModel router;

    /**
     * Created together with boardTab in bindBrandView; applyEditResult forwards news and
     * ssolticles changes to it.
     */
    private EventListFragment eventTab;
    /**
     * Stays -1 until bindContent reads it; reloadBrand fetches again with the stored value.
     */
    private int brandId = -1;
    private boolean fromArguments = false;
    /**
     * Taken from a returned result; when true, onResumeContent calls the board tab's onResume.
     */
    private boolean needInit = false;
    private boolean requesting = false;
    private boolean pendingRefresh = false;
    @Override
    protected FirebaseTracker.Screen getScreenCode() {
        return FirebaseTracker.Screen.BrandDetail;
    }


    @Override
    protected void bindContent(FwViewModel uir, ActionBarTabBinding binder) {
        router = uir;
        // Fragment arguments carry the navigation map under the "map" key and replace pendingArgs;
        // without them the inherited pendingArgs are used as they are.
        Bundle args = getArguments();
        if (args != null) {
            fromArguments = true;
            pendingArgs = (Map<String, Object>) args.getSerializable("map");
        } else {
            fromArguments = false;
            // Without a brandId nothing can load, so the permission rationale is shown and its
            // callback goes back; no click listeners are bound on this path.
            if (!pendingArgs.containsKey("brandId")) {
                showPermissionRationale(granted -> dismissLoader(uir, granted));
                return;
            }
        }

        // The value is cast to Integer and unboxed, so the map must hold an Integer under brandId.
        brandId = (Integer) pendingArgs.get("brandId");
        // Only queues the request; the header and tabs are built later in onBrandLoaded.
        loadBrand(brandId);

        binder.backButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                hideKeyboard();
                MainNavigator.getInstance().goBack(uir);
            }
        });
        binder.writeButton.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                // Taps are ignored until the brand and its tabs exist, because the editor is
                // prefilled from both.
                if (brand == null || boardTab == null) return;
                ArrayList<Brand> argB = new ArrayList<>();
                argB.add(brand);
                // A signed-in user gets the post editor with this brand as the only and default
                // brand and the board tab's current category; anyone else gets the sign-in popup.
                if (UserSession.getInstance().getCurrentUser() != null) {
                    MainNavigator.getInstance().openEditPost(uir, Utils.mapOfValues(
                            "brands", argB,
                            "defaultBrandId", brand.getId(),
                            "category", boardTab.getCategory()
                    ));
                } else {
                    LinkRouter.getInstance().startActivityOf(requireContext(), new UINewSignInPopup());
                }
            }
        });
        // The binding is stored only after the listeners are set, and executePendingBindings
        // pushes the new values to the views at once.
        binder.setUser(uir);
        binding = binder;
        binder.executePendingBindings();
    }

    /**
     * Runs on the UI thread through renderBrandUi after each successful fetch. It creates new tab
     * fragments every time, replacing eventTab and boardTab.
     */
    private void bindBrandView() {
        FwGlide.loadImage(context, brand.getLogoUrl(), binding.logoImage, FwGlide.ImageType.brandLogo);
        binding.setTitle(brand.getName());
        // The count is shown in short form, and the selected state mirrors the followed flag.
        binding.followButton.setText(Utils.formatCountShort(brand.getFollowCount()));
        binding.followButton.setSelected(brand.isFollowed());

        // Event-list clicks go to trackClickEvent and board-list clicks go to handleBoardClick.
        binding.setCategory(TabPages.create(UIBrandDetail.this, 0,
                TabPages.Tab.create(Utils.getStringById(context, R.string.brandDetail_tab_event),
                        eventTab = new EventListFragment(brand.getId(), UIBrandDetail::trackClickEvent)
                ),
                TabPages.Tab.create(Utils.getStringById(context, R.string.brandDetail_tab_board),
                        boardTab = new BoardListFragment(brand.getId(), this::handleBoardClick)
                )
        ));
    }

    @Override
    protected void onViewDestroyed(FwViewModel fwNavigationViewModel, ActionBarTabBinding actionBarTabBinding) {

    }

    @Override
    protected void onActivityCreatedContent(FwViewModel fwNavigationViewModel, ActionBarTabBinding actionBarTabBinding) {

    }

    @Override
    protected void onResumeContent(FwViewModel fwNavigationViewModel, ActionBarTabBinding actionBarTabBinding) {
        // boardTab must already exist when needInit is true, because it is dereferenced without a
        // check.
        if (needInit) {
            boardTab.onResume();
        }
        // The cached user is read again on every resume, so a sign-in made on another screen is
        // picked up.
        currentUser = UserSession.getInstance().getCurrentUser();
        // A pending search-history notification makes the screen fetch the brand again, which
        // rebuilds the header and both tabs.
        if(SearchHistory.INSTANCE.hasNotifiedValue())
            runOnUiThread(this::reloadBrand);
    }

    @Override
    protected void onPauseContent(FwViewModel fwNavigationViewModel, ActionBarTabBinding actionBarTabBinding) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Map<String, Object> args = Utils.getArgsMap(data);

        // Only request code 1 finishing with RESULT_OK is handled; getArgsMap can return null, and
        // the null check covers that.
        if (resultCode == Activity.RESULT_OK && requestCode == 1 && args != null) {
            // 리스트 초기화 된 경우
            if (args.containsKey("needInit")) {
                needInit = (Boolean) args.get("needInit");
            }

            // An item change needs type, id and a true change flag, and is then applied on the UI
            // thread by applyEditResult.
            if (args.containsKey("type") && args.containsKey("id") && args.containsKey("change")) {
                if ((Boolean) args.get("change")) {
                    runOnUiThread(() -> applyEditResult(args));
                }
            }

            // brand 등록, 해제 한 경우
            if (args.containsKey("follow") && (Boolean) args.get("follow") != brand.isFollowed()) {
                runOnUiThread(this::refreshFollowUi);
            }
        }
    }

    @Override
    protected void initContent(FwViewModel uir) {
        context = getContext();
        // Registers onFollowClick under the name "follow" on the view model that bindContent later
        // binds through setUser.
        uir.register("follow", this::onFollowClick);
    }

    @Override
    protected int getLayoutId(FwViewModel uir) {
        return R.layout.ui_brand_detail;
    }

    /**
     * Goes back whatever the callback reports.
     */
    private static void dismissLoader(FwViewModel uir, Boolean granted) {
        MainNavigator.getInstance().goBack(uir);
    }

    /**
     * The registered handler must return a value, so it returns null; a signed-in user toggles the
     * follow state, and anyone else gets the sign-in popup.
     */
    private Object onFollowClick(Object[] args) {
        if (UserSession.getInstance().getCurrentUser() != null) {
            toggleFollow();
        } else {
            LinkRouter.getInstance().startActivityOf(requireContext(), new UINewSignInPopup());
        }
        return null;
    }

    /**
     * The requesting flag drops taps while a follow request is in flight. It is cleared when a
     * response arrives, and on a failed result.
     */
    private void toggleFollow() {
        if (requesting) return;
        requesting = true;

        // The endpoint follows the local state: an unfollowed brand sends BRAND_FOLLOW and a
        // followed one sends BRAND_UNFOLLOW, each with the brand id.
        NetworkManager.getInstance().enqueueWithParams(context, !brand.isFollowed() ? ApiEndpoint.BRAND_FOLLOW : ApiEndpoint.BRAND_UNFOLLOW, Utils.mapOfValues("id", brand.getId()), new ApiCallback().setResponseListener(this::onFollowResponse).setResultListener(res -> requesting = false));
    }

    private void onFollowResponse(ResponseModel response) {
        // On success the local state is flipped on the UI thread instead of being fetched again.
        if (!response.isError()) {
            runOnUiThread(this::showFollowResult);
        }
        requesting = false;
    }

    /**
     * Flips the followed flag, redraws the button from the brand's new flag and count, and shows a
     * toast that matches the new state.
     */
    private void showFollowResult() {
        brand.toggleFollowed();
        binding.followButton.setSelected(brand.isFollowed());
        binding.followButton.setText(Utils.formatCountShort(brand.getFollowCount()));
        Toast.makeText(context, brand.isFollowed() ? Utils.getStringById(context, R.string.brand_favorite) : Utils.getStringById(context, R.string.brand_favorite_cancel), Toast.LENGTH_SHORT).show();
        binding.executePendingBindings();
    }

    /**
     * Clicks without an id are ignored. Otherwise the brand name as label and the brand id as
     * default brand are added to the event's extras before the board detail opens.
     */
    private void handleBoardClick(ListEvent event) {
        Map<String, Object> args = event.getExtras();
        switch (event.getPayload()) {
            case CLICK:
                if (!args.containsKey("id")) return;
                args.put("label", brand.getName());
                args.put("defaultBrandId", brand.getId());

                MainNavigator.getInstance().openBoardDetail(router, args);
                break;
            default:
        }
    }

    private static void trackClickEvent(ListEvent event) {
        Map<String, Object> args = event.getExtras();
        if (event.getPayload() == ListAction.CLICK && args.containsKey("id") && args.containsKey("type")) {
        }
    }

    private void reloadBrand() {
        loadBrand(brandId);
    }


    private void renderBrandUi() {
        bindBrandView();
    }

    /**
     * The id is sent in a string map; a response goes to onBrandLoaded and a failed result to
     * onBrandLoadFailed.
     */
    private void loadBrand(int id) {
        NetworkManager.getInstance().enqueueFull(
                context,
                ApiEndpoint.BRAND_DETAIL,
                Utils.mapOfStrings("id", id),
                null,
                new ApiCallback()
                        .setResponseListener(this::onBrandLoaded)
                        .setResultListener(this::onBrandLoadFailed)
        );
    }

    /**
     * On success it replaces brand with one parsed from the response data and rebuilds the UI on
     * the UI thread; an error response only hides the loading indicator.
     */
    private void onBrandLoaded(ResponseModel response) {
        if (!response.isError()) {
            JsonNode list = response.getData();
            brand = new Brand(list);
            runOnUiThread(this::renderBrandUi);
        } else {
            showLoading(false);
            System.out.println("error ");
        }
    }

    /**
     * Logs the status code and the server message, or the literal "null" when no response model
     * came back.
     */
    private void onBrandLoadFailed(NetworkResult networkResult) {
        ResponseModel model = networkResult.getResponseModel();
        String errMsg = model != null ? model.getMessage() : "null";
        Log.e("ERROR", "[" + UIBrandDetail.this.getClass().getName() + "] loadBrandDetail"
                + " : " + networkResult.getStatusCode() + ", message: " + errMsg);
    }

    /**
     * A board id refreshes that board item. A news id may be an encoded string, which is decoded,
     * stripped of "EventNode:" and parsed (a decoded "EventNode:42" gives 42), or an int, and only
     * string ids reach onCommentAdded. An ssolticles id refreshes the event count. A null or
     * unknown type does nothing.
     */
    private void applyEditResult(Map<String, Object> args) {
        String type = (String) args.get("type");
        if (type != null) {
            switch (type) {
                case "board":
                    boardTab.refreshItem((int) args.get("id"));
                    break;
                case "news":
                    int nodeId;
                    if(args.get("id") instanceof String){
                        nodeId = Integer.parseInt(Utils.decodeBase64(((String) args.get("id"))).replace("EventNode:", ""));
                    }else{
                        nodeId = (int) args.get("id");
                    }
                    if(args.get("id") instanceof String){
                        eventTab.onCommentAdded(nodeId);
                    }
                    break;
                case "ssolticles":
                    eventTab.refreshCount((int) args.get("id"));
                    break;
            }
        }
    }


    /**
     * Same redraw as showFollowResult without the toast, for a follow change made on another
     * screen.
     */
    private void refreshFollowUi() {
        brand.toggleFollowed();
        binding.followButton.setSelected(brand.isFollowed());
        binding.followButton.setText(Utils.formatCountShort(brand.getFollowCount()));
        binding.executePendingBindings();
    }

}
