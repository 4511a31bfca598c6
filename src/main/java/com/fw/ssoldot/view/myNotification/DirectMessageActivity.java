/*
 * Shows the detail of one direct message. onCreate reads the extras, logs the screen, wires the
 * buttons and the list, then asks the server for the message by id. When a reply comes in, the
 * code either parses it into a Notice and binds it to the adapter on the main thread, logs and
 * stops, or shows a retry dialog. inputBar stays visible from the request until the data is bound.
 * The static helpers all take the activity explicitly and share its adapter, dialog and binding.
 */
package com.fw.ssoldot.view.myNotification;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.FirebaseTracker;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.common.ConfirmDialog;
import app.databinding.ActivityDirectMessageBinding;
import app.model2.Notice;
import app.notification.detail.DirectMessageAdapter;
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

public final class DirectMessageActivity extends BaseViewBindingActivity<ActivityDirectMessageBinding> {
  /**
   * Companion has no members; this field holds its only instance.
   */
  public static final Companion Companion = new Companion();

  private DirectMessageAdapter directMessageAdapter;

  private String title = "";

  private String date = "";

  private String alarmType = "";

  /**
   * Id of the message to fetch; 0 when the intent carries no matching extra.
   */
  private int optionId;

  private boolean isNoticePush;

  /**
   * Shared by both failure paths, so only one ConfirmDialog exists per activity.
   */
  private ConfirmDialog dialog;

  public DirectMessageActivity() {
    super(DirectMessageActivityBindingInflater.INSTANCE);
  }

  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // A missing or empty extra becomes "", so title, date and alarmType are never null after this.
    this.title = ((getIntent().getStringExtra("title") == null) || (getIntent().getStringExtra("title").length() == 0)) ? "" : getIntent().getStringExtra("title");
    this.date = ((getIntent().getStringExtra("date") == null) || (getIntent().getStringExtra("date").length() == 0)) ? "" : getIntent().getStringExtra("date");
    this.alarmType = ((getIntent().getStringExtra("alarmType") == null) || (getIntent().getStringExtra("alarmType").length() == 0)) ? "" : getIntent().getStringExtra("alarmType");

    this.dialog = new ConfirmDialog(this);
    this.isNoticePush = getIntent().getBooleanExtra("isNoticePush", false);
    // The key depends on the push flag: a push intent with id=42 gives 42, while a normal intent
    // reads optionId instead, and either falls back to 0.
    this.optionId = this.isNoticePush ? getIntent().getIntExtra("id", 0) : getIntent().getIntExtra("optionId", 0);

    // Only the entry source differs between the two branches: PUSH or NONE.
    if (isNoticePush) {
      FirebaseTracker.getInstance().logScreenItem(FirebaseTracker.Screen.SC_SSOLDOT_USER_DIRECT_MESSAGE, String.valueOf(optionId), FirebaseTracker.EntrySource.PUSH);
    } else {
      FirebaseTracker.getInstance().logScreenItem(FirebaseTracker.Screen.SC_SSOLDOT_USER_DIRECT_MESSAGE, String.valueOf(optionId), FirebaseTracker.EntrySource.NONE);
    }

    getBinding().sendButton.setOnClickListener(v -> DirectMessageActivity.onBackClick(DirectMessageActivity.this, v));
    getBinding().closeButton.setOnClickListener(v -> DirectMessageActivity.onCloseClick(DirectMessageActivity.this, v));

    // The adapter is created before setupRecyclerView so the list gets a non-null adapter, and the
    // request comes last so a reply always finds the adapter ready.
    this.directMessageAdapter = new DirectMessageAdapter();
    setupRecyclerView();
    // A weak reference lets the adapter reach this activity without keeping it alive.
    directMessageAdapter.setDirectActivity(new WeakReference<>(this));
    requestDirectMessageDetail();
  }

  private void setupRecyclerView() {
    RecyclerView recyclerView = getBinding().messageList;
    recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
    recyclerView.setAdapter(this.directMessageAdapter);
  }

  private void requestDirectMessageDetail() {
    // Hidden again only in showDirectMessage, once data is bound.
    getBinding().inputBar.setVisibility(View.VISIBLE);
    // The response listener handles replies that arrive as a ResponseModel, and the result
    // listener handles failures that carry a NetworkResult.
    NetworkManager.getInstance().enqueueFull(this, ApiEndpoint.DIRECT_MESSAGE_DETAIL, Utils.mapOfStrings("id", optionId), null,
        new ApiCallback().setResponseListener(model -> onDirectMessageLoaded(DirectMessageActivity.this, model))
            .setResultListener(result -> onDirectMessageError(DirectMessageActivity.this, result)));
  }

  /**
   * Each step that touches views is posted with runOnUiThread, so the views change on the main
   * thread whichever thread calls back.
   */
  private static void onDirectMessageLoaded(DirectMessageActivity activity, ResponseModel responseModel) {
    if (!responseModel.isError()) {
      String infoMessage = "";
      if (responseModel.getData() != null) {
        JsonNode directData = responseModel.getData();
        ObjectMapper mapper = new ObjectMapper();

        /* an id of zero means there is no message to show */
        if (JsonHelper.getInt(directData, "id") == 0) {
          // Returning here shows nothing and leaves inputBar visible.
          infoMessage = "data id zero";
          Log.i("loadUsersDirectMessage : ", infoMessage);
          return;
        }

        Notice directMessageData;
        try {
          // The node is turned back into JSON text and read again by Jackson as a Notice.
          directMessageData = mapper.readValue(directData.toString(), new TypeReference<Notice>() {
          });
        } catch (IOException e) {
          // A body that cannot be parsed into a Notice is turned into a retry dialog.
          activity.runOnUiThread(() -> showRetryDialog(activity));
          return;
        }

        // directMessageData is assigned once, so the lambda can capture it.
        activity.runOnUiThread(() -> showDirectMessage(activity, directMessageData));
      } else {
        // Null data is only logged; no dialog is shown.
        infoMessage = "response_data_null";
        Log.i("loadUsersDirectMessage : ", infoMessage);
      }
    } else {
      activity.runOnUiThread(() -> showRetryDialog(activity));
      Log.e("ERROR", "[" + DirectMessageActivity.class.getName() + "] loadUsersDirectMessage : " + "responseModel error ");
    }
  }

  private static void showDirectMessage(DirectMessageActivity activity, Notice directData) {
    // alarmType is never null after onCreate, so this check passes whenever the method runs.
    if (activity.alarmType != null) {
      activity.directMessageAdapter.setData(directData, activity.alarmType);
    }

    activity.getBinding().inputBar.setVisibility(View.GONE);
  }

  private static void showRetryDialog(DirectMessageActivity activity) {
    activity.dialog.showMessage(activity.getResources().getString(R.string.error_retry_title), activity.getResources().getString(R.string.error_retry_message), false);
  }

  /**
   * The log shows the status code and the server message, or "null" when there is no response
   * model.
   */
  private static void onDirectMessageError(DirectMessageActivity activity, NetworkResult resultModel) {
    activity.runOnUiThread(() -> showErrorRetryDialog(activity));

    Log.e("ERROR", "[" + DirectMessageActivity.class.getName() + "] loadUsersDirectMessage : " + resultModel.getStatusCode() + ", errorMessage: " + ((resultModel.getResponseModel() != null) ? resultModel.getResponseModel().getMessage() : "null"));
  }

  private static void showErrorRetryDialog(DirectMessageActivity activity) {
    activity.dialog.showMessage(activity.getResources().getString(R.string.error_retry_title), activity.getResources().getString(R.string.error_retry_message), false);
  }

  /**
   * Wired to sendButton in onCreate; it closes the screen the same way closeButton does.
   */
  private static void onBackClick(DirectMessageActivity activity, View view) {
    activity.finish();
  }

  private static void onCloseClick(DirectMessageActivity activity, View view) {
    activity.finish();
  }

  public static final class Companion {
    private Companion() {
    }
  }
}
