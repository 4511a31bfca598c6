/*
 * Shows one notice. bindContent reads the notice id and sets up the title bar, and every resume
 * fetches the notice from NOTICE_DETAIL. An object response is mapped with Jackson into NewNotice,
 * then rendered on the UI thread as title, modification date and HTML body in a WebView. Without
 * an id, the permission rationale is shown and the screen then calls execute. Failures are only
 * logged and leave the view as it was.
 */
package com.fw.ssoldot.view.detail;

import android.content.Context;
import android.util.Log;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.databinding.UiNoticeDetailBinding;
import app.model2.NewNotice;
import app.navigation.MainNavigator;
import app.model.TabBarConfig;

import java.io.IOException;
import java.util.Optional;

import com.fasterxml.jackson.core.type.TypeReference;

public class UINoticeDetail extends UIController<UiNoticeDetailBinding> {

    private Context context;
    /**
     * Read once in bindContent and reused by every loadNotice call.
     */
    private int noticeId;

    private UiNoticeDetailBinding binding;

    @Override
    protected void bindContent(FwViewModel nav, UiNoticeDetailBinding binding) {
        // Without an id nothing can load, so binding stops here and binding stays unset.
        if (!pendingArgs.containsKey("id")) {
            showPermissionRationale(this::retryAfterSignIn);
            return;
        }

        // The cast unboxes, so the map must hold an Integer under "id".
        noticeId = (int) pendingArgs.get("id");
        // The title bar shows the previous screen's title, and its action goes back.
        binding.setViewModel(TabBarConfig.create(TabBarConfig.Style.RED,
                Utils.getStringByName(context, MainNavigator.getInstance().getPreviousTitle(nav)),
                name -> dismissLoader(nav, name)));
        binding.setUser(nav);
        this.binding = binding;
        binding.executePendingBindings();
    }

    /**
     * Calls execute whatever the callback reports.
     */
    private void retryAfterSignIn(Boolean granted) {
        execute();
    }


    /**
     * The notice title goes to the binding's url variable and the yyyy.MM.dd date to its title
     * variable. The body is wrapped by Utils.wrapHtml and loaded with no base URL.
     */
    private void bindNotice(NewNotice notice) {
        binding.setUrl(notice.getTitle());
        binding.setTitle(Utils.formatDate(notice.getModifiedDate(), Optional.of("yyyy.MM.dd")));
        binding.webView.loadDataWithBaseURL(null, Utils.wrapHtml(notice.getDetail()), "text/html; charset=utf-8", "UTF-8", null);
        binding.executePendingBindings();
    }

    @Override
    protected void onViewDestroyed(FwViewModel fwNavigationViewModel, UiNoticeDetailBinding binding) {

    }

    @Override
    protected void onActivityCreatedContent(FwViewModel fwNavigationViewModel, UiNoticeDetailBinding binding) {

    }

    @Override
    protected void onResumeContent(FwViewModel fwNavigationViewModel, UiNoticeDetailBinding binding) {
        // Fetches on every resume, so returning to the screen reloads the notice.
        loadNotice();
    }

    @Override
    protected void onPauseContent(FwViewModel fwNavigationViewModel, UiNoticeDetailBinding binding) {

    }

    private void loadNotice() {
        NetworkManager.getInstance().enqueueFull(
                context,
                ApiEndpoint.NOTICE_DETAIL,
                Utils.mapOfStrings("id", noticeId),
                null,
                new ApiCallback()
                        .setResponseListener(this::onNoticeLoaded)
                        .setResultListener(this::onNoticeLoadFailed)
        );
    }

    /**
     * Data that is not a JSON object is ignored without logging. A mapping failure prints the
     * stack trace and leaves the view empty.
     */
    private void onNoticeLoaded(ResponseModel response) {
        if (!response.isError()) {
            JsonNode item = response.getData();
            if (item.isObject()) {
                ObjectMapper mapper = new ObjectMapper();
                try {
                    NewNotice notice = (NewNotice) mapper.readValue(item.toString(), new TypeReference<NewNotice>() {
                    });
                    runOnUiThread(()->bindNotice(notice));
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }
        } else {
            Log.e("ERROR", "[" + UINoticeDetail.this.getClass().getName() + "] loadSettingNoticeDetail"
                    + " : " + "response model error");
        }
    }

    /**
     * Logs the status code, and also the server message when a response model came back.
     */
    private void onNoticeLoadFailed(NetworkResult networkResult) {
        Log.e("ERROR", "[" + UINoticeDetail.this.getClass().getName() + "] loadSettingNoticeDetail"
                + " : " + networkResult.getStatusCode());

        if (networkResult.getResponseModel() != null) {
            ResponseModel responseModel = networkResult.getResponseModel();
            String msg = responseModel != null ? responseModel.getMessage() : "null";
            Log.e("ERROR", "[" + UINoticeDetail.this.getClass().getName() + "] loadSettingNoticeDetail_errorMessage"
                    + ": " + msg);
        }
    }

    /**
     * Goes back whatever name the title bar passes.
     */
    private static void dismissLoader(FwViewModel nav, String name) {
        MainNavigator.getInstance().goBack(nav);
    }

    @Override
    protected void initContent(FwViewModel nav) {
        context = getContext();
    }

    @Override
    protected int getLayoutId(FwViewModel nav) {
        return R.layout.ui_notice_detail;
    }
}
