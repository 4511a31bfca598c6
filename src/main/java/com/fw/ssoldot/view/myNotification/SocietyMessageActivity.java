/*
 * Shows the detail of one society message. onCreate sets a black status bar, reads the extras,
 * logs the screen, binds both close icons and the list, then requests the message by id. A reply
 * either becomes a Notice bound on the main thread, is logged and dropped, or leads to a retry
 * dialog. messageRoot stays visible from the request until the data is bound. The static helpers
 * take the activity explicitly and share its adapter, dialog and binding.
 */
package com.fw.ssoldot.view.myNotification;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.FirebaseTracker;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.common.ConfirmDialog;
import app.common.LinkRouter;
import app.databinding.ActivitySocietyMessageBinding;
import app.model2.Notice;
import app.notification.detail.SocietyMessageAdapter;
import ui.base.BaseViewBindingActivity;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import java.io.IOException;
import java.lang.ref.WeakReference;

import app.common.JsonHelper;

public final class SocietyMessageActivity extends BaseViewBindingActivity<ActivitySocietyMessageBinding> {
  public static final Companion Companion = new Companion();

  private SocietyMessageAdapter societyMessageAdapter;
  private String title = "";
  private String date = "";
  private int optionId;
  /**
   * Chooses both the intent key for optionId and the analytics entry source.
   */
  private boolean isSocietyPush;

  private ConfirmDialog dialog;

  public SocietyMessageActivity() {
    super(SocietyMessageActivityBindingInflater.INSTANCE);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    getWindow().setStatusBarColor(Color.BLACK);
    View decorView = getWindow().getDecorView();
    // Setting the flags to 0 clears every system UI flag, including any light-status-bar flag, so
    // the status bar icons are drawn light on the black bar.
    decorView.setSystemUiVisibility(0);

    this.dialog = new ConfirmDialog(this);
    // A missing or empty extra becomes "", so title and date are never null.
    this.title = ((getIntent().getStringExtra("title") == null) || (getIntent().getStringExtra("title").length() == 0)) ? "" : getIntent().getStringExtra("title");
    this.date = ((getIntent().getStringExtra("date") == null) || (getIntent().getStringExtra("date").length() == 0)) ? "" : getIntent().getStringExtra("date");
    this.isSocietyPush = getIntent().getBooleanExtra("isSocietyPush", false);

    // A push intent reads "id", and any other intent reads "optionId", with 0 as the default for
    // both.
    this.optionId = this.isSocietyPush ? getIntent().getIntExtra("id", 0) : getIntent().getIntExtra("optionId", 0);
    if (isSocietyPush) {
      FirebaseTracker.getInstance().logScreenItem(FirebaseTracker.Screen.SC_SOCIETY_DIRECT_MESSAGE, String.valueOf(optionId), FirebaseTracker.EntrySource.PUSH);
    } else {
      FirebaseTracker.getInstance().logScreenItem(FirebaseTracker.Screen.SC_SOCIETY_DIRECT_MESSAGE, String.valueOf(optionId), FirebaseTracker.EntrySource.NONE);
    }

    ActivitySocietyMessageBinding binding = getBinding();
    LinkRouter linkRouter = LinkRouter.Companion.getInstance();
    ImageView closeView = binding.ivSocietyClose;
    // Both the content close icon and the loading close icon are given to
    // LinkRouter.bindFinishOnClick.
    linkRouter.bindFinishOnClick(this, closeView);
    ImageView loadingCloseView = binding.ivSocietyLoadingClose;
    linkRouter.bindFinishOnClick(this, loadingCloseView);

    // The adapter exists before the list is set up and before the request starts, so a reply
    // always has an adapter to fill.
    this.societyMessageAdapter = new SocietyMessageAdapter();
    this.setupRecyclerView();
    societyMessageAdapter.setSocietyActivity(new WeakReference<>(this));
    requestSocietyMessageDetail();
  }

  private void setupRecyclerView() {
    RecyclerView recyclerView = getBinding().messageList;
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    recyclerView.setAdapter(this.societyMessageAdapter);
  }

  private void requestSocietyMessageDetail() {
    // Shown for the length of the request and hidden in showSocietyMessage.
    getBinding().messageRoot.setVisibility(View.VISIBLE);
    NetworkManager.getInstance().enqueueFull(this, ApiEndpoint.SOCIETY_MESSAGE_DETAIL, Utils.mapOfStrings("id", optionId), null,
        new ApiCallback().setResponseListener(model -> onSocietyMessageLoaded(SocietyMessageActivity.this, model))
            .setResultListener(result -> onSocietyMessageError(SocietyMessageActivity.this, result)));
  }

  /**
   * The view changes are posted with runOnUiThread; the id-zero and null-data cases only log and
   * leave messageRoot visible.
   */
  private static void onSocietyMessageLoaded(SocietyMessageActivity activity, ResponseModel responseModel) {
    if (!responseModel.isError()) {
      String infoMessage = "";
      if (responseModel.getData() != null) {
        JsonNode societyData = responseModel.getData();
        ObjectMapper mapper = new ObjectMapper();

        /* an id of zero means there is no message to show */
        if (JsonHelper.getInt(societyData, "id") == 0) {
          infoMessage = "data id zero";
          Log.i("loadSocietyMessage : ", infoMessage);
          return;
        }

        Notice societyMessageData;
        try {
          // The data node is written back to JSON text and read by Jackson as a Notice.
          societyMessageData = mapper.readValue(societyData.toString(), new TypeReference<Notice>() {
          });
        } catch (IOException e) {
          // A body that cannot be read as a Notice is rethrown unchecked from the response
          // listener, so no dialog is shown for it.
          throw new RuntimeException(e);
        }
        activity.runOnUiThread(() -> showSocietyMessage(activity, societyMessageData));
      } else {
        infoMessage = "response_data_null";
        Log.i("loadSocietyMessage : ", infoMessage);
      }
    } else {
      activity.runOnUiThread(() -> showRetryDialog(activity));
      Log.e("ERROR", "[" + SocietyMessageActivity.class.getName() + "] loadSocietyMessage : " + "responseModel error");
    }
  }

  private static void showSocietyMessage(SocietyMessageActivity activity, Notice societyData) {
    // Unlike the direct-message adapter, this one gets no alarm type.
    activity.societyMessageAdapter.setData(societyData);

    activity.getBinding().messageRoot.setVisibility(View.GONE);
  }

  /**
   * Used when the server flags an error, while showErrorRetryDialog covers request failures; both
   * show the same title and message.
   */
  private static void showRetryDialog(SocietyMessageActivity activity) {
    activity.dialog.showMessage(activity.getResources().getString(R.string.error_retry_title), activity.getResources().getString(R.string.error_retry_message), false);
  }

  private static void onSocietyMessageError(SocietyMessageActivity activity, NetworkResult resultModel) {
    activity.runOnUiThread(() -> showErrorRetryDialog(activity));

    // Only the status code is logged here.
    Log.e("ERROR", "[" + SocietyMessageActivity.class.getName() + "] loadSocietyMessage : " + resultModel.getStatusCode());
  }

  private static void showErrorRetryDialog(SocietyMessageActivity activity) {
    activity.dialog.showMessage(activity.getResources().getString(R.string.error_retry_title), activity.getResources().getString(R.string.error_retry_message), false);
  }

  /**
   * Companion has no members; the static field above holds its only instance.
   */
  public static final class Companion {
    private Companion() {
    }
  }
}
