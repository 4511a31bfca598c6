/*
 * Comment input bar that holds the typed text, an optional attached image, focus state and a reply
 * mode. Taps on action buttons become WriteEvents sent to the listener set by setOnSendListener.
 * uploadCurrentImage sends the attached image to the upload endpoint; on success it stores the
 * returned filename on the image and passes text, image, focus flag and binding to a board or
 * comment detail screen, chosen by editorType and reached through weak references. The binding is
 * also published in ExtraStore's shared map under "commentEditorBinding".
 */
package com.fw.ssoldot.comp;

import android.content.Context;
import android.os.Handler;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view.detail.UIBoardDetail;
import com.fw.ssoldot.view.detail.UICommentDetail;

import java.io.File;
import java.lang.ref.WeakReference;

import app.analytics.ResultCallback;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.common.ExtraStore;
import app.data.Event;
import app.data.WriteAction;
import app.data.WriteEvent;
import app.databinding.ToolbarInputBinding;
import app.model2.ImageFile;

public class CommentEditor extends LinearLayout implements View.OnFocusChangeListener, TextWatcher {

  /**
   * Screens that receive the comment after an image upload. Which one is used depends on
   * editorType, and the matching reference must be set before an upload completes.
   */
  public WeakReference<UIBoardDetail> boardDetailRef;
  public WeakReference<UICommentDetail> commentDetailRef;

  private Context context;
  private ToolbarInputBinding binding;

  private ResultCallback<WriteEvent> onSendListener;

  private ImageFile imageFile;

  /**
   * focused tracks the text field's focus. focusState holds the same value but is forced true on
   * POST and sent along with the comment. hasImage and isImage both mark an attached image.
   */
  private boolean focused = false;
  private boolean hasImage = false;
  private boolean focusState = false;
  private boolean isReply = false;
  boolean isImage = false;
  /**
   * Expected to be "boardDetail" or "commentDetail"; any other value, including this default,
   * makes a finished upload only log.
   */
  private String editorType = "";

  private Handler handler = new Handler();


  public CommentEditor(Context context, AttributeSet attrs) {
    super(context, attrs);
    initView();
  }

  private void initView() {
    context = this.getContext();

    LayoutInflater inflater = Utils.getLayoutInflater(this);
    binding = DataBindingUtil.inflate(inflater,
        R.layout.comp_comment_editor,
        this,
        false);
    addView(binding.getRoot());

    this.setBackgroundColor(Utils.getColorResId(this.getContext(), "transparent"));
    binding.setClickListener(this::onActionClick);

    binding.editText.addTextChangedListener(this);
    binding.editText.setOnFocusChangeListener(this);

    // Other code can reach the binding through this shared map; a second editor overwrites the
    // entry.
    ExtraStore.getSharedParams().put("commentEditorBinding",binding);
  }


  /**
   * Every action reaches the listener as a WriteEvent carrying the binding. Only POST adds text,
   * image and the focus flag, and DELETE_IMAGE first clears the attached image.
   */
  private void handleAction(WriteAction action) {
    if (action == WriteAction.DELETE_IMAGE) {
      setCommentImage(null);
    }

    Event<WriteAction> actionEvent = new WriteEvent(action);
    actionEvent.putExtra("commentEditorBinding",binding);
    switch (action) {
      case POST: {
        focusState = true;
        binding.setEnabled(true);

        actionEvent.putExtra("text", binding.editText.getText().toString());
        actionEvent.putExtra("image", imageFile);
        actionEvent.putExtra("focus", focusState);
        actionEvent.putExtra("commentEditorBind", binding);
        break;
      }
      case DELETE_IMAGE: {
        setCommentImage(null);
        break;
      }
      default:
        break;
    }

    if (onSendListener != null) {
      ((ResultCallback) onSendListener).onResult(actionEvent);
    }
  }



  /**
   * Posts the file as the "upload" field with type "comment". It needs a non-null image, because
   * the path is read before the request is queued.
   */
  private void uploadImage(final ImageFile imageFile) {
    NetworkManager.getInstance().enqueueFull(context, ApiEndpoint.FILE_UPLOAD,
        Utils.mapOfStrings("type", "comment"),
        Utils.mapOfValues("upload", new File(imageFile.getPath())),
        new ApiCallback().setResponseListener(response -> onUploadSuccess(imageFile, response))
            .setResultListener(this::onUploadError));
  }

  private void onActionClick(View view) {
    // Action buttons carry their WriteAction as the view tag; taps on views with any other tag are
    // ignored.
    if (view.getTag() instanceof WriteAction) {
      handleAction((WriteAction) view.getTag());
    }
  }

  /**
   * On success, the server's filename (an empty string when missing) becomes the image URL. Then
   * the current text, image, focus flag and binding go to the screen chosen by editorType. An
   * error response does nothing here.
   */
  private void onUploadSuccess(ImageFile imageFile, ResponseModel response) {
    if (!response.isError()) {
      imageFile.setUrl(response.getData().path("filename").asText(""));

      if (editorType.equals("boardDetail")) {
        if (boardDetailRef.get() != null) {
          boardDetailRef.get().postComment(
              binding.editText.getText().toString(),
              imageFile,
              focusState,
              binding
          );
        }
      } else if (editorType.equals("commentDetail")) {
        if (commentDetailRef.get() != null) {
          commentDetailRef.get().submitComment(
              binding.editText.getText().toString(),
              imageFile,
              focusState,
              binding
          );
        }
      } else {
        Log.e("[" + this.getClass().getName() + "]", "type empty");
      }
    }
  }

  private void onUploadError(NetworkResult result) {
    // A missing response model is logged as the text "null" instead of throwing.
    ResponseModel responseModel = result.getResponseModel() != null ? result.getResponseModel() : null;
    String errorMessage = responseModel != null ? responseModel.getMessage() : "null";

    Log.e("ERROR", "[" + this.getClass().getName()
        + "] imageUpload : " + result.getStatusCode() + ", message : " + errorMessage);
  }


  private void requestEditorFocus() {
    binding.editText.requestFocus();
    Utils.toggleKeyboard(this.context, binding.editText);
  }



  public static void setOnSendListener(CommentEditor control,
      ResultCallback<WriteEvent> listener) {
    control.onSendListener = listener;
  }


  @Override
  public void afterTextChanged(Editable editable) {
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
  }

  @Override
  public void clearFocus() {
    binding.editText.clearFocus();
  }


  public void uploadCurrentImage() {
    uploadImage(imageFile);
  }


  public Boolean getHasImage() {
    return this.hasImage;
  }

  public ImageFile getImageFile() {
    return this.imageFile;
  }

  public Boolean getIsImage() {
    return this.isImage;
  }

  public String getText() {
    return (binding.editText.getText() == null) ? "" : binding.editText.getText().toString();
  }

  public void clearComment() {
    setText("");
    setCommentImage(null);
  }

  public boolean isEditorFocused() {
    return this.focused;
  }

  public void requestTextFocus() {
    binding.editText.requestFocus();
  }

  @Override
  public void onFocusChange(View view, boolean hasFocus) {
    // loading mirrors focus. The 16 dp right padding is dropped while the binding is enabled or
    // focused and restored otherwise, and then the line limit is reapplied.
    focused = hasFocus;
    focusState = hasFocus;
    binding.setLoading(hasFocus);

    if (binding.getEnabled() || binding.getLoading()) {
      binding.actionsLayout.setPadding(Utils.dpToPx(context, 16), 0, 0, 0);
    } else {
      binding.actionsLayout.setPadding(Utils.dpToPx(context, 16), 0, Utils.dpToPx(context, 16), 0);
    }

    refreshImage();
    binding.executePendingBindings();
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    // The send button shows as active while there is text or an attached image.
    binding.searchButton.setSelected(s.toString().length() != 0 || hasImage);
  }

  public void focusIfReply() {
    if (isReply) {
      // Posted instead of run directly, so focusing and the keyboard toggle happen after the
      // current call finishes.
      handler.post(this::requestEditorFocus);
    }
  }

  public void refreshImage() {
    // Two lines while an image preview is shown, five otherwise.
    binding.editText.setMaxLines(isImage ? 2 : 5);
  }

  public void setCommentEditorType(String type) {
    editorType = type;
  }

  public void setCommentImage(ImageFile image) {
    // A null image and an image with an empty path are treated the same: the preview is hidden and
    // both image flags are reset.
    if (image == null || TextUtils.isEmpty(image.getPath())) {
      this.imageFile = null;
      hasImage = false;
      FwGlide.loadImage(context, "", binding.avatarImage, FwGlide.ImageType.comment);
      binding.container.setVisibility(GONE);
      isImage = false;
    } else {
      isImage = true;
      this.imageFile = image;
      hasImage = true;
      binding.container.setVisibility(VISIBLE);
      FwGlide.loadImage(context, image.getPath(), binding.avatarImage, FwGlide.ImageType.imageItemCenterCrop);

      binding.searchButton.setSelected(binding.editText.getText().toString().length() != 0 || hasImage);
    }
  }

  /**
   * Forwarded only to the text field; this layout's own focusability is not changed.
   */
  @Override
  public void setFocusable(boolean focusable) {
    binding.editText.setFocusable(focusable);
    binding.editText.setFocusableInTouchMode(focusable);
  }

  public void setIsReply(boolean state) {
    isReply = state;
  }

  public void setReplyTag(String tagName) {
    if (isReply) {
      String replyTagString = "@" + tagName + " ";
      Spannable spannable = new SpannableString(replyTagString);
      int tagColorStart = 0;
      int tagColorEnd = tagName.length() + 1;
      int tagColor = Utils.getColorResId(context, "bright_blue");
      spannable.setSpan(new ForegroundColorSpan(tagColor),
          tagColorStart,
          tagColorEnd,
          Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      binding.editText.append(spannable);
    }
  }

  public void setText(String text) {
    binding.editText.setText(text);
  }

}
