/*
 * Drives a screen for writing a new board post or editing an existing one, with a category,
 * brands, images and text fields. The screen is set up from `pendingArgs` or fragment arguments;
 * picked brands, images and status come back through `onActivityResult` and are drawn again on
 * each resume by `refreshView`. Images without a URL are uploaded in the background, and their
 * returned filename becomes the URL. Submitting through the header confirm icon or `cancelText`
 * sends either a create or an update request. Each path is guarded by the cached `valid` flag, the
 * `posting` flag and a check that every image has been uploaded.
 */
package com.fw.ssoldot.view.post;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.comp.RadioGroup;
import com.fw.ssoldot.comp.controller.ItemList;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;
import com.fw.ssoldot.view.report.UIReportDetail;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import app.analytics.FirebaseTracker;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.common.AppDialogBuilder;
import app.common.ConfirmDialog;
import app.common.ThrottledClickListener;
import app.constants.PostCategory;
import app.constants.ItemAction;
import app.core.UserSession;
import app.data.InputEvent;
import app.data.ListEvent;
import app.databinding.FormScreenBinding;
import app.databinding.RoundedAvatarBinding;
import app.model.SpinnerConfig;
import app.model2.BoardItem;
import app.model2.BoardProduct;
import app.model2.Brand;
import app.model2.ImageFile;
import app.navigation.MainNavigator;

public class UIEditPost extends UIController<FormScreenBinding> implements TextWatcher {

    /**
     * The only request code `onActivityResult` acts on; results with any other code are ignored.
     */
    private static final int UI_POST_BRAND = 0x01;

    /**
     * bind
     */
    private FormScreenBinding binding;
    /**
     * Set only when an existing post is passed in; non-null switches submit from create to update.
     */
    private BoardItem board;
    /**
     * Must be non-empty for `isInputValid` to pass; its ids are sent as `brandIds`.
     */
    private ArrayList<Brand> brands = new ArrayList<>();
    /**
     * For SELL, at least four entries are required; an entry with an empty URL blocks submitting
     * until its upload finishes.
     */
    private ArrayList<ImageFile> images;
    /**
     * Comes from `pendingArgs` "defaultBrandId", or is -1 when absent, and is passed on to the
     * brand picker.
     */
    private int defaultBrandId;

    /**
     * Captured in `initContent` and used for network calls, dialogs, inflating and resources.
     */
    private Context context;
    /**
     * Created in `bindContent` and used to show the blocked-user message after a failed post.
     */
    private ConfirmDialog dialog;

    /**
     * True while a create or update request is in flight; both success and error callbacks reset
     * it so a new submit is accepted.
     */
    private boolean posting = false;
    /**
     * Last result of `isInputValid`, refreshed on text changes, image events and brand rendering;
     * submit is ignored while it is false.
     */
    private boolean valid = false;
    /**
     * Cleared when editing, which picks the edit title and locks the category radio group.
     */
    private boolean isNew = true;
    /**
     * Category code of the post, from the board being edited or SSOLTALK for a new post.
     */
    private int boardType;
    /**
     * Sell-item status key, used for validation and to build the status label string.
     */
    private String status = "";

    // blocked user
    private String nickname = "";
    /**
     * Filled from the current user in `bindContent` and sent as the "id" extra when the report
     * screen opens.
     */
    private int userId;
    /**
     * Holds the date part of a blocked user's restriction period, as shown in the dialog.
     */
    private String blockedPeriod = "";

    /**
     * Brands are required for every category. Non-SELL posts also need `codeInput` and
     * `searchInput`, while SELL needs four or more images, a status and all five sell fields; for
     * example, a SELL post with three images returns false even when every field is filled. This
     * reads `binding`, so it works only after `bindContent` has set that field.
     */
    private boolean isInputValid() {
        if (brands == null || (brands != null && brands.size() == 0))
            return false;
        if (boardType != PostCategory.SELL.code) {
            return (!TextUtils.isEmpty(binding.codeInput.getText()) && !TextUtils.isEmpty(binding.searchInput.getText()));
        } else {
            return (images != null && images.size() >= 4
                    && !TextUtils.isEmpty(status)
                    && !TextUtils.isEmpty(binding.priceInput.getText())
                    && !TextUtils.isEmpty(binding.descriptionInput.getText())
                    && !TextUtils.isEmpty(binding.titleInput.getText())
                    && !TextUtils.isEmpty(binding.nameInput.getText()));
        }
    }

    /**
     * The title and text come from priceInput and nameInput for SELL and from codeInput and searchInput
     * otherwise, and "category" is the current boardType. With no images, "imgs" is the string "[]"
     * rather than an array.
     */
    private HashMap<String, Object> buildParams() {
        return Utils.mapOfValues("category", boardType,
                "title", boardType == PostCategory.SELL.code ? binding.priceInput.getText() : binding.codeInput.getText().toString(),
                "brandIds", brands.stream().map(Brand::getId).collect(Collectors.toList()),
                "text", (boardType == PostCategory.SELL.code ? binding.nameInput : binding.searchInput).getText().toString(),
                "imgs", images != null && images.size() != 0 ? images.stream().map(ImageFile::getUrl).toArray(String[]::new) : Arrays.toString(new String[0])
        );
    }

    /**
     * Sends the local file as multipart "upload" with type "feed_img"; success stores the returned
     * filename as the image URL, and failure only logs.
     */
    private void uploadImage(ImageFile item) {
        NetworkManager.getInstance().enqueueFull(context, ApiEndpoint.FILE_UPLOAD,
                Utils.mapOfStrings("type", "feed_img"),
                Utils.mapOfValues("upload", new File(item.getPath())),
                new ApiCallback()
                        .setResponseListener(data -> onImageUploaded(item, data))
                        .setResultListener(this::logImageUploadError));
    }

    /**
     * `getShortClassName` starts with a dot, which `substring(1)` drops, so
     * ".activity.MainActivity" becomes "activity.MainActivity" before the contains check. With
     * `MainActivity` on top, `execute()` is called; otherwise the host activity finishes.
     */
    private void closeScreen(String ignored) {
        ActivityManager activityManager = (ActivityManager) requireActivity().getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager.getRunningTasks(1).get(0).topActivity.getShortClassName().substring(1).contains("MainActivity")) {
            execute();
        } else {
            requireActivity().finish();
        }
    }

    /**
     * Header confirm icon: updates when a board is being edited, otherwise creates a new post.
     */
    private void onConfirm(String ignored) {
        if (board != null) {
            updateBoard();
        } else
            postBoard();
    }

    /**
     * Handles DELETE events from the image list by removing the item from `images` and the view at
     * the given position; other payloads do nothing. Both the "item" and "position" extras must be
     * present.
     */
    private void onImageEvent(FormScreenBinding binding, ListEvent event) {
        Map<String, Object> params = event.getExtras();
        switch (event.getPayload()) {
            case DELETE:
                if (params.containsKey("item") && params.containsKey("position")) {
                    ImageFile imageItem = (ImageFile) params.get("item");
                    int position = (int) params.get("position");
                    images.remove(imageItem);
                    runOnUiThread(() -> binding.imageList.removeImage(position));
                }
                break;
            default:
                break;
        }
    }

    private void onTextEvent(FormScreenBinding binding, InputEvent event) {
        Map<String, Object> params = event.getExtras();
        switch (event.getPayload()) {
            case CHANGE:
            case RETURN:
                if (params.containsKey("text")) {
                    String text = (String) params.get("text");
                    // Only non-empty text refreshes the submit state here; empty text leaves
                    // `valid` as it was.
                    if (!TextUtils.isEmpty(text)) {
                        runOnUiThread(() -> applySubmitState(binding));
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Registered as "selectImage"; the pickers open in `onPermissionGranted`, and the callback
     * passed here ignores its result.
     */
    private Object onSelectImage(Object[] args) {
        requestStoragePermissions(UIEditPost::onBoolResult);
        return null;
    }

    private static void onBoolResult(Boolean granted) {
    }

    /**
     * Passes a copy of the brand list, or an empty list when it is null, so the picker does not
     * change this screen's list directly.
     */
    private Object onBrandRequest(FwViewModel container, Object[] ignored) {
        ArrayList<Brand> b = (brands == null ? new ArrayList<>() : brands);
        MainNavigator.getInstance().openEditPostBrand(container, Utils.mapOfValues("brands", b.clone(), "defaultBrandId", defaultBrandId));
        return null;
    }

    private Object onStatusRequest(FwViewModel container, Object[] ignored) {
        MainNavigator.getInstance().openEditPostStatus(container, Utils.mapOfValues("status", status));
        return null;
    }

    /**
     * With a "category" argument, the radio group is checked to that id; otherwise the position is
     * set from `boardType` on the UI thread.
     */
    @Override
    protected void onActivityCreatedContent(FwViewModel container, FormScreenBinding binding) {
        if (pendingArgs.containsKey("category")) {
            binding.choiceGroup.check((int) pendingArgs.get("category"));
        } else {
            runOnUiThread(this::applyBoardType);
        }
    }

    /**
     * SELL opens the sell-image picker; other categories open the general picker capped at five
     * images. Both get the current list.
     */
    @Override
    protected void onPermissionGranted() {
        if (boardType == PostCategory.SELL.code) {
            MainNavigator.getInstance().openEditPostSellImage(getViewModel(), Utils.mapOfValues("images", images));
        } else
            MainNavigator.getInstance().openSelectImages(getViewModel(), Utils.mapOfValues("maxCount", 5, "images", images));
    }

    @Override
    protected FirebaseTracker.Screen getScreenCode() {
        return FirebaseTracker.Screen.EditPost;
    }

    @Override
    protected int getLayoutId(FwViewModel container) {
        return R.layout.ui_edit_post;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void bindContent(FwViewModel container, FormScreenBinding binding) {
        // Edit mode copies fields from the given board into the inputs. The brand and image lists
        // are cloned, so changes on this screen stay off the board object until the update
        // succeeds.
        if (pendingArgs.containsKey("board") && pendingArgs.get("board") != null) {
            this.board = (BoardItem) pendingArgs.get("board");
            this.brands = (ArrayList<Brand>) this.board.getBrands().clone();
            this.isNew = false;
            this.boardType = this.board.getCategory();
            // SELL fields are spread across differently named inputs: the board title goes to
            // `priceInput`, size to `descriptionInput`, price to `titleInput` and content to
            // `nameInput`, which matches how `buildParams` reads them back.
            if (this.boardType == PostCategory.SELL.code) {
                binding.priceInput.setText(this.board.getTitle());
                BoardProduct product = this.board.getProduct();
                binding.descriptionInput.setText(product.getSize());
                binding.titleInput.setText(product.getPrice());
                status = product.getStatus();
                binding.nameInput.setText(this.board.getContent());
            } else {
                binding.codeInput.setText(this.board.getTitle());
                binding.searchInput.setText(this.board.getContent());
            }
            this.images = (ArrayList<ImageFile>) this.board.getImages().clone();
            binding.setPageIndex(this.images.size());
        } else {
            // get Params
            Bundle args = getArguments();
            // A new post takes its arguments from the "map" Serializable in the bundle; this
            // replaces `pendingArgs` and sets brands from it.
            if (args != null) {
                this.pendingArgs = (Map<String, Object>) args.getSerializable("map");
                brands = (ArrayList<Brand>) this.pendingArgs.get("brands");
            } else {
                // Without a bundle but with "brands" in `pendingArgs`, only brands are set and the
                // method returns here, skipping all setup below.
                if (this.pendingArgs.containsKey("brands")) {
                    brands = (ArrayList<Brand>) this.pendingArgs.get("brands");
                    return;
                } else
                    Log.i("[" + getClass().getName() + "]", "get data null");
            }
            // New posts start in the SSOLTALK category.
            boardType = PostCategory.SSOLTALK.code;
        }

        binding.searchInput.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
        binding.searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Log.i("[UIEditPost]", "editText Focus true" + binding.searchInput.getText());
                } else {
                    Log.i("[UIEditPost]", "editText Focus false" + binding.searchInput.getText());
                }
            }
        });

        // Read after the branches above, so it sees `pendingArgs` as replaced by the bundle.
        this.defaultBrandId = pendingArgs.containsKey("defaultBrandId") ? (int) pendingArgs.get("defaultBrandId") : -1;

        // Starts a profile fetch and then reads whatever current user is already cached; nickname
        // and id stay at their defaults when there is none.
        UserSession.getInstance().fetchProfile(context, null);
        if (UserSession.getInstance().getCurrentUser() != null) {
            nickname = UserSession.getInstance().getCurrentUser().getName();
            userId = UserSession.getInstance().getCurrentUser().getId();
        }
        dialog = new ConfirmDialog(context);

        // Header with a close icon and a confirm icon; the title text depends on whether this is a
        // new post or an edit.
        binding.setFilter(SpinnerConfig.createWithTitle(
                Utils.getStringById(context, this.isNew ? R.string.editPost : R.string.editPost_edit),
                ItemList.Item.ofIcon(Utils.getDrawableById(context, R.drawable.ic_pop_x), this::closeScreen),
                ItemList.Item.ofIcon(Utils.getDrawableById(context, R.drawable.ic_pop_o), this::onConfirm)));
        // Throttled so repeated taps within the throttle window do not fire several submits; the
        // `posting` flag also guards against that.
        binding.cancelText.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View view) {
                if (UIEditPost.this.board != null)
                    UIEditPost.this.updateBoard();
                else
                    UIEditPost.this.postBoard();
            }
        });

        binding.setCategories(event -> onImageEvent(binding, event));
        binding.setOptions(event -> onTextEvent(binding, event));

        // One radio item per category, with the one matching `boardType` pre-selected.
        ArrayList<RadioGroup.RadioItem> items = new ArrayList<>();
        items.add(new RadioGroup.RadioItem(PostCategory.SSOLTALK.label, PostCategory.SSOLTALK.code, this.boardType == PostCategory.SSOLTALK.code));
        items.add(new RadioGroup.RadioItem(PostCategory.SELL.label, PostCategory.SELL.code, this.boardType == PostCategory.SELL.code));
        items.add(new RadioGroup.RadioItem(PostCategory.QA.label, PostCategory.QA.code, this.boardType == PostCategory.QA.code));
        // The category can be chosen only for a new post.
        binding.choiceGroup.setEditable(this.isNew);
        binding.choiceGroup.setItems(items);

        // Only these three inputs trigger `afterTextChanged`; price, description and title edits
        // do not refresh `valid` by themselves.
        binding.codeInput.addTextChangedListener(this);
        binding.searchInput.addTextChangedListener(this);
        binding.nameInput.addTextChangedListener(this);

        binding.setModel(container);
        // The field is assigned near the end, so helpers that read `this.binding` depend on this
        // method having run to this point.
        this.binding = binding;
        binding.executePendingBindings();
    }

    @Override
    protected void onViewDestroyed(FwViewModel container, FormScreenBinding binding) {
    }

    @Override
    protected void onPauseContent(FwViewModel container, FormScreenBinding binding) {
    }

    /**
     * Redraws brands, images and status on every resume, which is how results from the brand,
     * image and status pickers appear.
     */
    @Override
    protected void onResumeContent(FwViewModel container, FormScreenBinding binding) {
        runOnUiThread(() -> refreshView(binding));
    }

    /**
     * Registers the three container handlers that open the image, brand and status pickers.
     */
    @Override
    protected void initContent(FwViewModel container) {
        context = getContext();
        container.register("selectImage", this::onSelectImage)
                .register("editPostBrand", v -> onBrandRequest(container, v))
                .register("editPostState", v -> onStatusRequest(container, v));
    }

    /**
     * Same as `refreshSubmitState` but uses the passed binding; item 1 of the action bar is marked
     * selected when input is valid.
     */
    private void applySubmitState(FormScreenBinding binding) {
        valid = isInputValid();
        binding.actionBar.applyMapUpdate(Utils.mapOfValues("position", 1, "selected", valid));
    }

    /**
     * Only a successful `UI_POST_BRAND` result applies. Each of "brands", "images" and "status"
     * replaces the current value only when present, and the map is cleared afterwards. The view
     * picks up these values in the following resume.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Map<String, Object> map = Utils.getArgsMap(data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case UI_POST_BRAND:
                        if (map == null)
                            break;

                        if (map.containsKey("brands")) {
                            brands = (ArrayList<Brand>) map.get("brands");
                        }

                        if (map.containsKey("images")) {
                            images = (ArrayList<ImageFile>) map.get("images");
                        }

                        if (map.containsKey("status")) {
                            status = (String) map.get("status");
                        }

                        map.clear();
                        break;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Runs on the UI thread because it reads views through `isInputValid`.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        runOnUiThread(() -> refreshSubmitState());
    }

    private void refreshSubmitState() {
        valid = isInputValid();
        binding.actionBar.applyMapUpdate(Utils.mapOfValues("position", 1, "selected", valid));
    }

    private void updateImageItem(ImageFile item) {
        binding.imageList.refreshImage(item);
    }

    /**
     * Stores the "filename" value as the URL, or an empty string when it is missing, which keeps
     * the image counted as not uploaded.
     */
    private void onImageUploaded(ImageFile item, ResponseModel data) {
        if (!data.isError()) {
            item.setUrl(data.getData().path("filename").asText(""));
            runOnUiThread(() -> updateImageItem(item));
        }
    }

    /**
     * Logs the status code and server message, or "null" when there is no response model.
     */
    private void logImageUploadError(NetworkResult result) {
        String errorMsg = "null";
        ResponseModel data = result.getResponseModel() != null ? result.getResponseModel() : null;
        errorMsg = data != null ? data.getMessage() : errorMsg;
        Log.e("ERROR", "[" + getClass().getName() + "] imageUpload : " + result.getStatusCode() + ", message : " + errorMsg);
    }

    private void showUploadingDialog() {
        AppDialogBuilder.createDialogWithMessage(context, null, Utils.getStringById(context, R.string.image_uploading))
                .addCancel(Utils.getStringById(context, R.string.dialog_confirm))
                .showDialog();
    }

    /**
     * Resets the in-flight state first, whatever the response. On success it broadcasts the move
     * and write-post actions, then closes the same way `closeScreen` does.
     */
    private void onPostSuccess(ResponseModel data) {
        posting = false;
        showLoading(false);
        if (!data.isError()) {
            Utils.sendBroadcastAction(requireContext(), ItemAction.COMMUNITY_TALK_MOVE.name());
            Utils.sendBroadcastAction(requireContext(), ItemAction.COMMUNITY_TALK_WRITE_POST.name());

            ActivityManager activityManager = (ActivityManager) requireActivity().getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager.getRunningTasks(1).get(0).topActivity.getShortClassName().substring(1).contains("MainActivity")) {
                execute();
            } else {
                requireActivity().finish();
            }
        }
    }

    /**
     * Opens the report detail screen for the current user id with type "NO_RST_USER"; used as the
     * read-more action of the blocked dialog.
     */
    private void openReportScreen() {
        Intent intent = new Intent(context, UIReportDetail.class);
        intent.putExtra("id", userId);
        intent.putExtra("type", "NO_RST_USER");
        startActivity(intent);
    }

    /**
     * Always clears loading and `posting` and logs. Only a "blocked-user" errorCode in the
     * response data shows a dialog; other errors are only logged.
     */
    private void onPostError(NetworkResult result) {
        posting = false;
        showLoading(false);

        String errorMsg = "null";
        ResponseModel data = result.getResponseModel() != null ? result.getResponseModel() : null;
        errorMsg = data != null ? data.getMessage() : errorMsg;
        Log.e("ERROR",
                "[" + getClass().getName() + "] posting_board : " + result.getStatusCode() + ", errorMsg : " + errorMsg);

        if (data != null && data.getData() != null && data.getData().has("errorCode")) {
            String errorCode = data.getData().get("errorCode").asText("");
            runOnUiThread(() -> {
                if (errorCode.equals("blocked-user")) {
                    // Keeps the part before "T" of the period, so "YYYY-MM-DDThh:mm" becomes
                    // "YYYY-MM-DD".
                    blockedPeriod = (data.getData().get("errorData").get("period").asText().split("T")[0]);
                    if (blockedPeriod.split("-")[0].equals("9999")) { // 영구
                        dialog.showWithReadMore("", Utils.getStringById(context, R.string.blocked_user_restrict_permanent), false);
                    } else { // 기간
                        // Dashes become dots for display, so "YYYY-MM-DD" is shown as "YYYY.MM.DD"
                        // in the formatted message.
                        blockedPeriod = blockedPeriod.replace("-", ".");
                        dialog.showWithReadMore("", String.format(Utils.getStringById(context, R.string.blocked_user_restrict), blockedPeriod),
                                false);
                    }

                    dialog.setOnReadMoreClickListener(this::openReportScreen);
                }
            });
        }
    }

    /**
     * Any image still without a URL shows the uploading dialog and aborts before the validity
     * check. The order matters: the flag is set and loading shown only after both guards pass, and
     * the callbacks clear it again.
     */
    private void postBoard() {
        if (images != null) {
            for (ImageFile imageFile : images) {
                if (TextUtils.isEmpty(imageFile.getUrl())) {
                    runOnUiThread(this::showUploadingDialog);
                    return;
                }
            }
        }

        if (!valid || posting)
            return;
        posting = true;
        showLoading(true);
        NetworkManager.getInstance()
                .enqueueWithParams(context, ApiEndpoint.BOARD_POSTING, buildParams(),
                        new ApiCallback()
                                .setResponseListener(this::onPostSuccess)
                                .setResultListener(this::onPostError));
    }

    /**
     * Rebuilds the footer from scratch each time, so repeated resumes do not duplicate brand
     * views. A non-null list, even an empty one, shows the footer and hides `submitText`.
     */
    private void renderBrands() {
        binding.footerLayout.removeAllViews();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        RoundedAvatarBinding brandBinding;

        if (brands != null) {
            binding.footerLayout.setVisibility(View.VISIBLE);
            binding.submitText.setVisibility(View.GONE);

            for (Brand brand : brands) {
                brandBinding = DataBindingUtil.inflate(inflater, R.layout.include_brand, binding.footerLayout, false);
                RoundedImageView image = brandBinding.logoImage;
                TextView text = brandBinding.nameText;
                FwGlide.loadImage(context, brand.getLogoUrl(), image, FwGlide.ImageType.brandLogo);
                text.setText(brand.getName());
                text.setTextColor(Utils.getColorResId(context, "dark"));
                binding.footerLayout.addView(brandBinding.getRoot());
            }

            // Adds one empty brand slot while fewer than three are chosen: two brands give three
            // views, and none gives one slot.
            if (brands.size() < 3) {
                brandBinding = DataBindingUtil.inflate(inflater, R.layout.include_brand, binding.footerLayout, false);
                binding.footerLayout.addView(brandBinding.getRoot());
            }
            // Also updates `valid`, since the brand list may have just changed after a picker
            // result.
            binding.actionBar.applyMapUpdate(Utils.mapOfValues("position", 1, "selected", valid = isInputValid()));
        } else {
            binding.footerLayout.setVisibility(View.GONE);
            binding.submitText.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The list is hidden when empty or null. Every image still missing a URL gets an upload
     * request, and because this runs on every resume, an unfinished upload can be requested again.
     */
    private void renderImages() {
        binding.imageList.setVisibility(this.images != null && this.images.size() != 0 ? View.VISIBLE : View.GONE);
        if (this.images != null) {
            binding.imageList.addImages(this.images, true);

            for (ImageFile imageFile : this.images) {
                if (TextUtils.isEmpty(imageFile.getUrl())) {
                    uploadImage(imageFile);
                }
            }
        }
    }

    private void refreshView(FormScreenBinding binding) {
        renderBrands();
        renderImages();
        // For SELL with a status such as "new", this formats the label with "NEW" and the string
        // resource named "board_sell_new"; other cases clear the text.
        binding.setStatusText(boardType == PostCategory.SELL.code && !TextUtils.isEmpty(status)
                ? String.format(Utils.getStringById(context, R.string.boardDetail_status), status.toUpperCase(),
                        Utils.getStringByName(context, "board_sell_" + status))
                : "");
        if (images != null) {
            binding.setPageIndex(images.size());
        }
        binding.executePendingBindings();
    }

    /**
     * Needs `this.binding`, so this works only once `bindContent` has stored it.
     */
    private void applyBoardType() {
        binding.setPosition(this.boardType);
    }

    private void showUploadingWarning() {
        AppDialogBuilder.createDialogWithMessage(context, null, Utils.getStringById(context, R.string.image_uploading))
                .addCancel(Utils.getStringById(context, R.string.dialog_confirm))
                .showDialog();
    }

    /**
     * On success it broadcasts the modify action. Inside `MainActivity` it goes back with "reload"
     * true; in any other host it calls `execute()`.
     */
    private void onEditSuccess(ResponseModel data) {
        posting = false;
        showLoading(false);
        if (!data.isError()) {
            Utils.sendBroadcastAction(requireContext(), ItemAction.COMMUNITY_TALK_WRITE_MODIFY.name());
            if (requireActivity() instanceof MainActivity)
                MainNavigator.getInstance().goBackWithArgs(getViewModel(), Utils.mapOfValues("reload", true));
            else
                execute();
        }
    }

    /**
     * Only clears the in-flight state and logs the status code; no message is shown.
     */
    private void onEditError(NetworkResult error) {
        posting = false;
        showLoading(false);

        Log.e("ERROR", "[" + getClass().getName() + "] updating : " + error.getStatusCode());
    }

    /**
     * Follows the same guard order as `postBoard`, but iterates `images` without a null check,
     * since edit mode always sets it from the board. The board id goes in as the "id" path
     * parameter, and the body is the same as for creating a post.
     */
    private void updateBoard() {
        for (ImageFile imageFile : images) {
            if (TextUtils.isEmpty(imageFile.getUrl())) {
                runOnUiThread(this::showUploadingWarning);
                return;
            }
        }
        if (!valid || posting)
            return;
        posting = true;
        showLoading(true);

        HashMap<String, String> pathParams = Utils.mapOfStrings("id", board.getId());
        NetworkManager.getInstance()
                .enqueueFull(context, ApiEndpoint.BOARD_UPDATE, pathParams, this.buildParams(),
                        new ApiCallback()
                                .setResponseListener(this::onEditSuccess)
                                .setResultListener(this::onEditError));
    }
}
