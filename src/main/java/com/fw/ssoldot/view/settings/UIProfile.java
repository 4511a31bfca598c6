/*
 * Lets the signed-in user edit their profile name, bio and avatar and save them to the server. The
 * name lives in emailInput and the bio in nameInput. validateName checks the name locally, and
 * checkChanged compares both fields and any uploaded image with the stored profile. submitProfile
 * sends the update only when loading is clear and both changed and nameValid are set. A new avatar
 * goes through storage permission, an edit menu, onActivityResult, a cache file and an upload
 * whose returned filename goes into uploadedImagePath; server name errors come back through
 * showNameError.
 */
package com.fw.ssoldot.view.settings;

import app.constants.ItemAction;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;

import app.analytics.FirebaseTracker;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.common.AppDialogBuilder;
import app.common.ConfirmDialog;
import app.common.ImageUtils;
import app.common.ThrottledClickListener;
import app.core.UserSession;
import app.databinding.ProfileDetailBinding;
import app.model2.UserProfile;
import app.navigation.MainNavigator;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.regex.Pattern;

public class UIProfile extends UIController<ProfileDetailBinding> {
	
	private Context context;
	private ProfileDetailBinding binding;
	
	private FwViewModel activity;
	
	private boolean loading = false;
	/**
	 * Set by validateName; gates submitProfile and enables the save button.
	 */
	private boolean nameValid = false;
	/**
	 * True when the name, bio or avatar differs from profile; recomputed by checkChanged.
	 */
	private boolean changed = false;
	
	/**
	 * Server filename of a newly uploaded avatar; empty means none, so submitProfile resends the
	 * profile's current img.
	 */
	private String uploadedImagePath = "";
	/**
	 * Last name the server rejected as taken, so retyping it fails validation without a request.
	 */
	private String lastCheckedName = "";
	
	/**
	 * Taken from UserSession at bind time and replaced by the server's copy after a successful
	 * update.
	 */
	private UserProfile profile;
	private ConfirmDialog dialog;
	
	/**
	 * Only logs the status and message; the avatar preview and uploadedImagePath stay as they
	 * were.
	 */
	private void onImageUploadError(NetworkResult result) {
		ResponseModel responseModel = result.getResponseModel();
		if(result.getResponseModel()!=null)
			responseModel = result.getResponseModel();
		String errorMessage = responseModel != null ? responseModel.getMessage() : "null";
		Log.e("ERROR", "["+getClass().getName()+"] imageUpload : " + result.getStatusCode() + ", message : " + errorMessage);
	}
	
	/**
	 * The chosen index is passed on as "value" to the profile image screen.
	 */
	private void onImageEditOption(Integer which) {
		MainNavigator.getInstance().openProfileImage(getCurrentViewModel(), Utils.mapOfValues("value", which));
	}
	
	/**
	 * The menu items come from the array resource named "imageEdit", looked up by name at run
	 * time.
	 */
	private void showImageEditMenu() {
		AppDialogBuilder.createDialog(context)
				.addSingleChoice(context.getResources().getIdentifier("imageEdit", "array", context.getPackageName()), which -> onImageEditOption(which))
				.showDialog()
		;
	}
	
	/**
	 * Pressing OK broadcasts PROFILE_MODIFY and then calls execute().
	 */
	private void showProfileUpdated() {
		binding.introText.setVisibility(View.GONE);
		dialog.showMessage(Utils.getStringById(context, R.string.edit_profile_success_title),
				Utils.getStringById(context, R.string.edit_profile_success_message), true);
		dialog.setOkClickListener(new ConfirmDialog.OkClickListener() {
			@Override
			public void onClick() {
				Utils.sendBroadcastAction(requireContext(), ItemAction.PROFILE_MODIFY.name());
				execute();
			}
		});
	}
	
	/**
	 * Maps the returned JSON into a UserProfile with Jackson and stores it as the session's user.
	 * Clearing uploadedImagePath and rerunning checkChanged makes the saved state the new
	 * baseline. A parse failure is only printed and no success dialog appears, but loading is
	 * still cleared.
	 */
	private void onProfileUpdated(ResponseModel responseModel) {
		if(!responseModel.isError()) {
			ObjectMapper mapper = new ObjectMapper();
			JsonNode data = responseModel.getData();
			try {
				profile = mapper.readValue(data.toString(), UserProfile.class);
				UserSession.getInstance().setCurrentUser(profile);
				uploadedImagePath = "";
				runOnUiThread(this::checkChanged);
				runOnUiThread(this::showProfileUpdated);
			} catch(IOException e) {
				e.printStackTrace();
			}
		}
		
		loading = false;
		showLoading(false);
	}
	
	/**
	 * Both duplicate codes record the rejected name for validateName; an unknown code shows the
	 * over-length message and leaves focus alone.
	 */
	private void showNameError(String errorCode) {
		switch(errorCode) {
			case "exist-user-name":
				lastCheckedName = binding.emailInput.getText().toString();
				dialog.showMessage("",
						Utils.getStringById(context, R.string.edit_profile_name_error_duplicate), false);
				binding.emailInput.requestFocus();
				break;
			case "dup-name":
				lastCheckedName = binding.emailInput.getText().toString();
				dialog.showMessage("",
						Utils.getStringById(context, R.string.edit_profile_name_error_duplicate), false);
				binding.emailInput.requestFocus();
				break;
			case "badword-used":
				dialog.showMessage("",
						Utils.getStringById(context, R.string.edit_profile_name_error_badword), false);
				binding.emailInput.requestFocus();
				break;
			case "empty-character":
				dialog.showMessage("", Utils.getStringById(context, R.string.sign_up_name_error_format), false);
				binding.emailInput.requestFocus();
				break;
			case "over-name-maxlength":
				dialog.showMessage("",
						Utils.getStringById(context, R.string.edit_profile_name_error_over_length), false);
				binding.emailInput.requestFocus();
				break;
			default:
				dialog.showMessage("",
						Utils.getStringById(context, R.string.edit_profile_name_error_over_length), false);
				break;
		}
	}
	
	/**
	 * Only an errorCode inside the reply's data is shown to the user; other failures just end the
	 * loading state.
	 */
	private void onProfileUpdateError(NetworkResult result) {
		ResponseModel responseModel = result.getResponseModel();
		if(responseModel != null && responseModel.getData() != null) {
			JsonNode data = responseModel.getData();
			if(data.has("errorCode")) {
				String errorCode = data.get("errorCode").asText("");
				runOnUiThread(() -> showNameError(errorCode));
			}
		}
		
		loading = false;
		showLoading(false);
	}
	
	/**
	 * The target "name" wires searchButton and any other value wires backButton; each call
	 * replaces the previous click listener with one that clears the given input.
	 */
	private void showClearButton(EditText input, String target) {
		if(target.equals("name")) {
			binding.searchButton.setVisibility(View.VISIBLE);
			binding.searchButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					input.setText("");
				}
			});
		} else {
			binding.backButton.setVisibility(View.VISIBLE);
			binding.backButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					input.setText("");
				}
			});
		}
	}
	
	/**
	 * The guards run in order: a request in flight, no change, or an invalid name each return
	 * before the loading state is set.
	 */
	private void submitProfile() {
		if(loading) return;
		if(!changed) return;
		if(!nameValid) return;
		loading = true;
		showLoading(true);
		String name = binding.emailInput.getText().toString();
		if(nameValid || Pattern.matches("^[A-Z0-9a-z가-힣ㄱ-ㅎ]*$", name)) {
			// The avatar sent is the newly uploaded filename when there is one, otherwise the
			// profile's existing img.
			NetworkManager.getInstance().enqueueWithParams(
					context, ApiEndpoint.UPDATE_PROFILE,
					Utils.mapOfValues(
							"name", binding.emailInput.getText().toString(),
							"bio", binding.nameInput.getText().toString(),
							"img", TextUtils.isEmpty(uploadedImagePath) ? profile.getImg() : uploadedImagePath
					),
					new ApiCallback()
							.setResponseListener(model -> onProfileUpdated(model))
							.setResultListener(result -> onProfileUpdateError(result))
			);
		} else {
			dialog.showMessage("", Utils.getStringById(context, R.string.sign_up_name_error_format), false);
		}
	}
	
	/**
	 * Example: with profile name "kim" and field "kim2", changed becomes true; typing back "kim"
	 * with no upload and the same bio gives false. Assumes getName and getDesc are not null.
	 */
	private void checkChanged() {
		if(profile == null) return;
		String name = binding.emailInput.getText().toString();
		String intro = binding.nameInput.getText().toString();
		changed = !TextUtils.isEmpty(uploadedImagePath) ||
				!profile.getName().equals(name) ||
				!profile.getDesc().equals(intro);
	}
	
	/**
	 * nameValid is set true first, and validateName, posted to the UI thread, then decides its
	 * final value; checkChanged runs before that.
	 */
	private void onNameEdited() {
		nameValid = true;
		checkChanged();
		runOnUiThread(this::validateName);
	}
	
	/**
	 * Sends the cropped file under "upload" with type "user"; on success the local path is kept
	 * for the preview.
	 */
	private void uploadImage(String path) {
		NetworkManager.getInstance().enqueueFull(context, ApiEndpoint.FILE_UPLOAD, Utils.mapOfStrings("type", "user"),
				Utils.mapOfValues("upload", new File(path)),
				new ApiCallback().setResponseListener(model -> onImageUploadResponse(path, model)).setResultListener(result -> onImageUploadError(result))
		);
	}
	
	/**
	 * The checks run in order and the first match wins. Examples: "" fails as empty; a name equal
	 * to lastCheckedName fails as taken; "abc_1" fails the pattern, which allows only Latin
	 * letters, digits, Hangul syllables and Hangul consonants; "홍길동7" passes. Each branch sets the
	 * message and the field's border.
	 */
	private void validateName() {
		String name = binding.emailInput.getText().toString();
		if(TextUtils.isEmpty(name)) {
			binding.introText.setVisibility(View.VISIBLE);
			binding.introText.setText(Utils.getStringById(context, R.string.edit_profile_name_error_empty));
			binding.listLayout.setBackgroundResource(R.drawable.bg_line_red_1);
			nameValid = false;
		} else if (!TextUtils.isEmpty(lastCheckedName) && name.equals(lastCheckedName)) {
			binding.introText.setVisibility(View.VISIBLE);
			binding.introText.setText(Utils.getStringById(context, R.string.edit_profile_name_error_duplicate));
			binding.listLayout.setBackgroundResource(R.drawable.bg_line_red_1);
			nameValid = false;
		} else if(Pattern.matches("^[A-Z0-9a-z가-힣ㄱ-ㅎ]*$", name)) {
			binding.introText.setVisibility(View.GONE);
			binding.listLayout.setBackgroundResource(R.drawable.bg_line_gray_1);
			nameValid = true;
		} else {
			binding.introText.setVisibility(View.VISIBLE);
			binding.introText.setText(Utils.getStringById(context, R.string.sign_up_name_error_format));
			binding.listLayout.setBackgroundResource(R.drawable.bg_line_red_1);
			nameValid = false;
		}
		
		// The save button is enabled only for a valid, non-empty name.
		nameValid = nameValid && !TextUtils.isEmpty(name);
		binding.nicknameText.setEnabled(nameValid);
	}
	
	/**
	 * The preview shows the local cropped file, while the value saved later is the server's
	 * "filename", or "" when the reply has none.
	 */
	private void onImageUploaded(String imgPath, JsonNode data) {
		FwGlide.loadImage(context, imgPath, binding.avatarImage, FwGlide.ImageType.profileImage);
		uploadedImagePath = data.path("filename").asText("");
		checkChanged();
	}
	
	private void onImageUploadResponse(String imgPath, ResponseModel responseModel) {
		if(!responseModel.isError()) {
			JsonNode data = responseModel.getData();
			runOnUiThread(() -> onImageUploaded(imgPath, data));
			// Rerunning name validation refreshes changed and the save button after an upload.
			onNameEdited();
		}
	}
	
	@Override
	protected void onPermissionGranted() {
		runOnUiThread(this::showImageEditMenu);
	}
	
	@Override
	protected int getLayoutId(FwViewModel viewModel) {
		return R.layout.ui_new_profile;
	}
	
	@Override
	protected FirebaseTracker.Screen getScreenCode() {
		return FirebaseTracker.Screen.Profile;
	}
	
	@Override
	@SuppressLint("ClickableViewAccessibility")
	protected void bindContent(FwViewModel viewModel, ProfileDetailBinding binding) {
		this.activity = viewModel;

		// If there is no signed-in user, login is opened, but the listeners below are still bound.
		profile = UserSession.getInstance().getCurrentUser() ;
		if ( profile == null) {
			MainNavigator.getInstance().openLogin(viewModel );
		} else {
			if (profile.getImg() != null && !profile.getImg().isEmpty()) {
				FwGlide.loadImage(context, profile.getImg(), binding.avatarImage, FwGlide.ImageType.profileImage);
			} else {
				binding.avatarImage.setImageResource(R.drawable.img_propile_noimage_120);
			}
			
			binding.setTitle(profile.getEmail());
			binding.emailInput.setText(profile.getName());
			binding.nameInput.setText(profile.getDesc());
		}
		
		// The dialog is created here and used by every message and error method, so those
		// callbacks depend on bindContent having run.
		dialog = new ConfirmDialog(context);
		binding.actionbar.backButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				execute();
			}
		});
		binding.buttonLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				binding.emailInput.clearFocus();
				binding.nameInput.clearFocus();
				Utils.hideKeyboard(context, binding.emailInput);
				Utils.hideKeyboard(context, binding.nameInput);
			}
		});
		binding.emailInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear button for the name field while it is being edited.
                if(s!=null) {
                    if(!s.equals("")) {
                        showClearButton(binding.emailInput,  "name");
                    } else {
                        binding.backButton.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
		binding.emailInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				// Every focus change, gained or lost, revalidates the name; losing focus also
				// hides the name field's clear button.
				onNameEdited();
				if(!hasFocus) {
					binding.searchButton.setVisibility(View.GONE);
				} else {
					if(binding.emailInput.getText() != null && !binding.emailInput.getText().equals("")) {
						showClearButton(binding.emailInput,  "name");
					}
				}
			}
		});
		binding.nameInput.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
                if(s!=null) {
                    if(!s.equals("")) {
                        showClearButton(binding.nameInput,  "desc");
                    } else {
                        binding.backButton.setVisibility(View.GONE);
                    }
                }
			}
			
			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		binding.nameInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if(!hasFocus) {
					binding.backButton.setVisibility(View.GONE);
				} else {
					if(binding.nameInput.getText() != null && !binding.nameInput.getText().equals("")) {
						showClearButton(binding.nameInput,  "desc");
					}
				}
			}
		});
		binding.avatarImage.setOnClickListener(new ThrottledClickListener() {
			@Override
			public void onThrottledClick(View v) {
				// The callback passed here is empty; the edit menu is opened by the
				// onPermissionGranted override.
				requestStoragePermissions(granted -> {
				});
			}
		});
		binding.profileImage.setOnClickListener(new ThrottledClickListener() {
			@Override
			public void onThrottledClick(View v) {
				requestStoragePermissions(granted -> {
				});
			}
		});
		
		
		
		binding.regDateText.setOnClickListener(new ThrottledClickListener() {
			@Override
			public void onThrottledClick(View v) {
				// Opens the withdraw screen with no arguments.
				MainNavigator.getInstance().openWithdraw(viewModel, null);
			}
		});
		binding.nicknameText.setOnClickListener(new ThrottledClickListener() {
			@Override
			public void onThrottledClick(View v) {
				// Clearing focus first fires the focus listeners; the name is then revalidated,
				// and the profile is submitted if the name is valid.
				runOnUiThread(() -> {
					binding.emailInput.clearFocus();
					binding.nameInput.clearFocus();
					onNameEdited();
					if(nameValid) submitProfile();
				});
			}
		});
		
		binding.setViewState(viewModel);
		this.binding = binding;
		binding.executePendingBindings();
	}
	
	@Override
	protected void onPauseContent(FwViewModel viewModel, ProfileDetailBinding binding) {
	
	}
	
	@Override
	protected void onActivityCreatedContent(FwViewModel viewModel, ProfileDetailBinding binding) {
	
	}
	
	@Override
	protected void onResumeContent(FwViewModel viewModel, ProfileDetailBinding binding) {
		// Recomputes changed on each resume.
		runOnUiThread(this::checkChanged);
	}
	
	@Override
	protected void onViewDestroyed(FwViewModel viewModel, ProfileDetailBinding binding) {
	
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Map<String, Object> result = Utils.getArgsMap(data);
		if(resultCode == Activity.RESULT_OK) {
			// Only request code 1 with a "croppedImage" bitmap is handled: the bitmap is saved to
			// the cache under "profile" and that file is uploaded; other results are ignored.
			if (requestCode == 1 && result != null) {
				if(result.containsKey("croppedImage")) {
					Bitmap bmp = (Bitmap)result.get("croppedImage");
					String path = ImageUtils.saveBitmapToCache(context, bmp, "profile").getAbsolutePath();
					uploadImage(path);
				}
			}
		}
	}
	
	@Override
	protected void initContent(FwViewModel viewModel) {
		context = getContext();
	}
}
