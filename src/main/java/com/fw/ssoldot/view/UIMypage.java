/*
 * Drives the "my page" screen. On bind, it handles any pending notification held in UserSession,
 * labels the four menu rows and wires their clicks; the first three rows open a sub-screen for
 * result only when a user is signed in, and otherwise show the sign-in popup. On each resume it
 * refreshes the tab badge, re-reads sign-in state, fetches the profile over the network when
 * signed in and redraws the header from the session user. Sub-screen results come back through
 * onActivityResult, keyed by the request-code fields. They mostly switch MainActivity tabs,
 * sometimes after storing a NotificationModel in UserSession first.
 */
package com.fw.ssoldot.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.analytics.FirebaseTracker;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.common.AppDialogBuilder;
import app.common.LinkRouter;
import app.common.ThrottledClickListener;
import app.constants.NodeType;
import app.constants.NotificationType;
import app.constants.ScreenType;
import app.core.UserSession;
import app.data.ListEvent;
import app.databinding.UiNewMypageBinding;
import app.model2.MyNotification;
import app.model2.UserProfile;
import app.navigation.MainNavigator;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.fw_module.FwViewModel;
import com.fw.ssoldot.R;
import com.fw.ssoldot.activity.MainActivity;
import com.fw.ssoldot.model.NotificationModel;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.FwGlide;
import com.fw.ssoldot.utils.Utils;
import com.fw.ssoldot.view._parent.UIController;
import com.fw.ssoldot.view.bookmark.UIBookmark;
import com.fw.ssoldot.view.common.UIWebView;
import com.fw.ssoldot.view.my.UIMyWrote;
import com.fw.ssoldot.view.my.myApplication.UIMyApplication;
import com.fw.ssoldot.view.myNotification.UIMyNotification;
import com.fw.ssoldot.view.report.UIReportDetail;
import com.fw.ssoldot.view.sign.UINewSignIn;
import com.fw.ssoldot.view.sign.UINewSignInPopup;

import java.io.IOException;
import java.io.Serializable;
import java.util.Map;

public class UIMypage extends UIController<UiNewMypageBinding> {
    /**
     * Assigned at the end of bindContent; bindProfile, loadProfileImage, updateMyPageState and
     * bindUserInfo all read this field, so they depend on bindContent having run.
     */
    private UiNewMypageBinding binding;
	private boolean isInitialized = false;

	/**
	 * Re-read from the session on every resume and read back by updateMyPageState.
	 */
	private boolean isSignedIn = false;
	/**
	 * Each request code tags one launch so onActivityResult can tell the results apart; the six
	 * values must stay distinct.
	 */
	private int signInRequest = 100;
	private int notificationSignInRequest = 101;
	private int myNotificationRequest = 102;
	private int myWroteRequest = 103;
	private int bookmarkRequest = 104;
	private int myApplicationRequest = 105;

	/**
	 * Captured in initContent; every Intent, string lookup and the dialog views built here use it.
	 */
	private Context context;

	private AlertDialog agreedDialog;
	/**
	 * Written both by handleProfileResponse from the network and by updateMyPageState from the
	 * session user; whichever runs last is what bindProfile and loadProfileImage see.
	 */
	private UserProfile userProfile;

	@Override protected FirebaseTracker.Screen getScreenCode() { return FirebaseTracker.Screen.SC_MY; }

	@Override
    protected void bindContent(FwViewModel viewModel, UiNewMypageBinding binding) {
		// NO_DIRECT and SO_NOTICE go through openMyNotification, which clears the pending model.
		// NO_RST_USER opens the report detail directly with the model's type and id, and other
		// values do nothing here.
		if(UserSession.getInstance().hasNotificationModel()) {
			switch (UserSession.getInstance().getNotificationInfo()) {
				case NO_DIRECT:
					openMyNotification(false);
					break;
				case SO_NOTICE:
					openMyNotification(true);
					break;
				case NO_RST_USER:
					NotificationModel notificationModel = UserSession.getInstance().getNotificationModel();

					Intent intent = new Intent(context, UIReportDetail.class);
					intent.putExtra("type", notificationModel.getType());
					intent.putExtra("id", notificationModel.getId());
					startActivity(intent);
					break;
			}
		}

    	binding.itemOne.textView.setText(Utils.getStringById(context, R.string.mypage_my_application));
		binding.itemTwo.textView.setText(Utils.getStringById(context, R.string.bookmark));
    	binding.itemThree.textView.setText(Utils.getStringById(context, R.string.mypage_my_wrote));
    	binding.itemFour.textView.setText(Utils.getStringById(context, R.string.mypage_settings));

		// The avatar doubles as the notifications entry point; see onNotificationClick for the
		// signed-in and signed-out routes.
		binding.avatar.setOnClickListener(this :: onNotificationClick);

		// 내가 신청한 오피니언
		binding.itemOne.constraintLayout.setOnClickListener(new ThrottledClickListener() {
			@Override
			public void onThrottledClick(View view) {
				// The event is logged before the sign-in check, so taps by signed-out users are
				// counted too; the next two rows follow the same pattern.
				FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_MYPAGE_MYAPPLICATION_APPLY, "");
				if(UserSession.getInstance().getCurrentUser() != null) {
					Intent intent = new Intent(context, UIMyApplication.class);
					// The result comes back under myApplicationRequest, where an eventId is handed
					// to the NEW tab.
					startActivityForResult(intent, myApplicationRequest);
				}
				else {
					LinkRouter.getInstance().startActivityOf(context, new UINewSignInPopup());
				}
			}
		});

		// 북마크 리스트
		binding.itemTwo.constraintLayout.setOnClickListener(new ThrottledClickListener() {
			@Override
			public void onThrottledClick(View view) {
				FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_MYPAGE_BOOKMARK, "");
				if(UserSession.getInstance().getCurrentUser() != null) {
					Intent intent = new Intent(context, UIBookmark.class);
					startActivityForResult(intent, bookmarkRequest);
				}
				else {
					LinkRouter.getInstance().startActivityOf(context, new UINewSignInPopup());
				}
			}
		});

    	// 내가 쓴 글

    	binding.itemThree.constraintLayout.setOnClickListener(new ThrottledClickListener() {
			@Override
			public void onThrottledClick(View view) {
				FirebaseTracker.getInstance().logContentEvent(FirebaseTracker.Event.CLK_MYPAGE_WHATIWROTE, "");
				if(UserSession.getInstance().getCurrentUser() != null) {
					Intent intent = new Intent(context, UIMyWrote.class);
					startActivityForResult(intent, myWroteRequest);
				} else {
					LinkRouter.getInstance().startActivityOf(context, new UINewSignInPopup());
				}
			}
		});

    	// 설정
    	binding.itemFour.constraintLayout.setOnClickListener(new ThrottledClickListener() {
			@Override
			public void onThrottledClick(View view) {
				// Settings is the only row opened without a sign-in check, and it passes no
				// extras.
				MainNavigator.getInstance().openSetting(viewModel,null);
			}
		});

    	// List events raised by the binding are forwarded with the view model to the static
    	// handleListEvent.
    	binding.setItems(options -> handleListEvent(viewModel,options));

    	binding.setSession(viewModel);
    	this.binding = binding;
    	// Forces the session and items bindings to apply now rather than on the next frame.
    	this.binding.executePendingBindings();
    }

	@Override
    protected void onViewDestroyed(FwViewModel viewModel, UiNewMypageBinding binding) { /*사용안함*/ }

	@Override
    protected void onPauseContent(FwViewModel viewModel, UiNewMypageBinding binding) { /*사용안함*/ }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Sign-in started from the avatar: success with isSignIn true chains straight into the
		// notifications list under myNotificationRequest, so the item picked there also returns
		// here.
		if (requestCode == signInRequest) {
			if (resultCode != Activity.RESULT_OK)
				return;

			// Without data, isSignIn stays false, so a RESULT_OK with no extras ends here without
			// opening anything.
			boolean isSignIn = false;
			if (data != null)
				isSignIn = data.getBooleanExtra("isSignIn", false);

			if (isSignIn) {
				Intent intent = new Intent(context, UIMyNotification.class);
				startActivityForResult(intent, myNotificationRequest);
			}
		}

		else if (requestCode == myNotificationRequest) {
			if (resultCode != Activity.RESULT_OK)
				return;

			if (data == null)
				return;

			Serializable serializable = data.getSerializableExtra("notificationItem");
			// The extra is cast directly; its group and category strings drive the two switches
			// below.
			MyNotification notificationItem = (MyNotification) serializable;

			String alarmGroup = notificationItem.getAlarmGroup();
			String alarmCategory = notificationItem.getAlarmCategory();

			// NEWS and SYVEVIO switch tabs and stop here. BOARD switches to the board tab and
			// then falls through to the category check. NOTICE goes straight to the category
			// check, and any other group does nothing.
			switch (alarmGroup) {
				case "NEWS":
					if (getActivity() instanceof MainActivity)
						((MainActivity)getActivity()).showTab(ScreenType.NEW);
					return;
				case "SYVEVIO":
					if (getActivity() instanceof MainActivity)
						((MainActivity)getActivity()).showTab(ScreenType.SYVEVIO);
					return;
				case "BOARD":
					if (getActivity() instanceof MainActivity)
						((MainActivity)getActivity()).showTab(ScreenType.BOARD);
					break;
				case "NOTICE":
					break;

				default:
					return;
			}

			// The category switch casts getActivity() without checking, so this guard must come
			// first.
			if (!(getActivity() instanceof MainActivity))
				return;

			// For example, group "NOTICE" with category "NO_RST_NEWS_COMMENT" ends on the NEW tab,
			// while group "BOARD" with an unlisted category stays on the BOARD tab chosen above.
			switch (alarmCategory) {
				case "NO_RST_BOARD_COMMENT":
					((MainActivity)getActivity()).showTab(ScreenType.BOARD);
					break;
				case "NO_RST_NEWS_COMMENT":
					((MainActivity)getActivity()).showTab(ScreenType.NEW);
					break;
				case "NO_RST_SYVEVIO_COMMENT" :
					((MainActivity)getActivity()).showTab(ScreenType.SYVEVIO);
					break;
				case "NO_RST_BOARD" :
					((MainActivity)getActivity()).showTab(ScreenType.BOARD);
					break;
			}
		}

		else if (requestCode == notificationSignInRequest) {

			if (resultCode != Activity.RESULT_OK)
				return;

			if (data != null) {
				// These extras are the ones openMyNotification put on the sign-in intent; the id
				// defaults to 0 when absent. The notifications screen is then started without
				// result, so a pick made there is not handled here.
				boolean isSignIn = data.getBooleanExtra("isSignIn", false);
				int id = data.getIntExtra("id", 0);
				boolean isSocietyPush = data.getBooleanExtra("isSocietyPush", false);
				boolean isNoticePush = data.getBooleanExtra("isNoticePush", false);


				if (!isSignIn)
					return;

				Intent intent = new Intent(context, UIMyNotification.class);
				intent.putExtra("id", id);
				intent.putExtra("isSocietyPush", isSocietyPush);
				intent.putExtra("isNoticePush", isNoticePush);
				startActivity(intent);
			}
		}

		else if (requestCode == myWroteRequest) {
			if (resultCode != Activity.RESULT_OK)
				return;

			// Any non-null result switches to the NEW tab; its extras are not read.
			if (data != null && getActivity() instanceof MainActivity)
				((MainActivity)getActivity()).showTab(ScreenType.NEW);
		}
		else if(requestCode == bookmarkRequest){
			if (resultCode != Activity.RESULT_OK)
				return;

			if(data == null) return;

			// isPopular defaults to false when absent. A popular "news" bookmark stores a
			// BOOKMARK-typed, popular NotificationModel in the session before showing the NEW tab.
			// A popular "ssolticles" bookmark only shows the SYVEVIO tab. Non-popular results act
			// only on "news".
			boolean isPopular = data.getBooleanExtra("isPopular", false);
			String type = data.getStringExtra("type");

			if(isPopular){
				switch (type){
					case "news":
						if (getActivity() instanceof MainActivity) {
							NotificationModel notificationModel = new NotificationModel();
							notificationModel.setType(String.valueOf(NotificationType.BOOKMARK));
							notificationModel.setPopular(true);
							UserSession.getInstance().setNotificationModel(notificationModel);
							((MainActivity) getActivity()).showTab(ScreenType.NEW);
						}
						break;
					case  "ssolticles":
						if (getActivity() instanceof MainActivity)
							((MainActivity) getActivity()).showTab(ScreenType.SYVEVIO);
						break;
				}
			}
			else if(type.equals("news")){
				if (getActivity() instanceof MainActivity)
					((MainActivity)getActivity()).showTab(ScreenType.NEW);
			}
		}
		else if (requestCode == myApplicationRequest) {
			if (resultCode != Activity.RESULT_OK)
				return;

			if (data == null)
				return;

			// Defaults to 0 when absent. It is packed into a MY_APPLICATION model marked as not a
			// push and as coming from my applications, and the model is stored in the session
			// before showTab runs.
			int eventId = data.getIntExtra("eventId", 0);

			if (getActivity() instanceof MainActivity) {
				NotificationModel notificationModel = new NotificationModel();
				notificationModel.setType(String.valueOf(NotificationType.MY_APPLICATION));
				notificationModel.setEventId(eventId);
				notificationModel.setPush(false);
				notificationModel.setFromMyApplication(true);
				UserSession.getInstance().setNotificationModel(notificationModel);

				((MainActivity)getActivity()).showTab(ScreenType.NEW);
			}
		}
	}

	@Override
    protected void onResumeContent(FwViewModel viewModel, UiNewMypageBinding binding) {
    	// A null activity means the fragment is detached, in which case the badge step is skipped.
    	MainActivity activity = (MainActivity)getActivity();

    	if (activity != null) {
			// The badge is removed only when neither an event update nor a notice update is
			// pending; either one alone adds it.
			if (!UserSession.getInstance().versionRegistry.hasEventUpdate() && !UserSession.getInstance().versionRegistry.hasNoticeUpdate())
				activity.removeBadge(ScreenType.MYPAGE);
			else
				activity.addBadge(ScreenType.MYPAGE);
		}

    	// Re-read on every resume so that signing in or out on another screen shows here on
    	// return.
    	this.isSignedIn = UserSession.getInstance().hasCurrentUser();

		binding.setEditable(isSignedIn);

		if(isSignedIn) {
			// The request is asynchronous: updateMyPageState below binds the session user at once,
			// and the response later overwrites userProfile and calls bindProfile.
			requestProfile();
			runOnUiThread(() -> clearSignInClick(binding));
		} else
			runOnUiThread(() -> applyLoggedOutState(binding));
    	updateMyPageState();
    }

	@Override
    protected void onActivityCreatedContent(FwViewModel viewModel, UiNewMypageBinding binding) { /*사용안함 */ }

	@Override
    protected void initContent(FwViewModel viewModel) {
		// Taken from the fragment here and kept for later intents and resource lookups.
		this.context = getContext();

		// Registers a "signIn" action on the view model that opens the sign-in popup; the handler
		// returns null.
		viewModel.register("signIn", this :: openSignInPopup);
    }

	@Override protected int getLayoutId(FwViewModel viewModel) { return R.layout.ui_new_mypage; }

    //===================================================================
    // Private methods

	// 로그인을 안한 상태의 화면 처리
	private void applyLoggedOutState(UiNewMypageBinding binding) {
		// Hides the verified section and the grade label, and turns the header's extra view into a
		// sign-in entry.
		binding.layoutThree.setVisibility(View.GONE);
		binding.bioView.setVisibility(View.GONE);

		binding.extraView.setOnClickListener(new ThrottledClickListener() {
			@Override
			public void onThrottledClick(View view) {
				LinkRouter.getInstance().startActivityOf(context, new UINewSignInPopup());
			}
		});
	}

	// 로그인된 상태에서는 로그인 버튼 클릭을 무시
	private void clearSignInClick(UiNewMypageBinding binding) {
		// extraView keeps whatever listener was set last, so this no-op replaces the sign-in
		// listener that applyLoggedOutState may have installed before the user signed in.
		binding.extraView.setOnClickListener(new ThrottledClickListener() {
			@Override
			public void onThrottledClick(View view) {
				return;
			}
		});
	}



	private void handleProfileResponse(ResponseModel responseModel) {
		// Only a non-error response whose data is a JSON object is parsed; any other node is
		// ignored. The node is re-serialised to text and mapped into UserProfile, and a mapping
		// failure is only printed, leaving userProfile unchanged.
		if (!responseModel.isError()) {
			JsonNode node = responseModel.getData();

			if (node.isObject()) {
				ObjectMapper objectMapper = new ObjectMapper();
				try {
					userProfile = objectMapper.readValue(node.toString(), UserProfile.class);
					// bindProfile changes views, so it is posted to the UI thread.
					runOnUiThread(this :: bindProfile);
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		else {
			Log.e("ERROR", "[" + getClass().getName() + "] loadUsersProfile : response model error");
		}
	}

	private void handleProfileError(NetworkResult networkResult) {
		Log.e("ERROR", "[" + getClass().getName() + "] loadUsersProfile : " + networkResult.getStatusCode());
	}


	private void bindProfile() {
		// A profile that has not agreed to the terms gets the agreement dialog, shown through the
		// session.
		if (userProfile != null && !userProfile.isAgreed())
			UserSession.getInstance().showDialog(getActivity(), createAgreedDialog());

		// The verified section is visible only for verified profiles.
		if (userProfile.isVerified())
			binding.layoutThree.setVisibility(View.VISIBLE);
		else {
			binding.layoutThree.setVisibility(View.GONE);
		}

		// "step", "editor" and "society" show the grade label with the matching string and set
		// loading to true. "normal" and any other grade hide the label and set it to false; for
		// example, "editor" shows grade_editor.
		switch (userProfile.getGrade()) {
			case "step" :
				binding.bioView.setVisibility(View.VISIBLE);
				binding.bioView.setText(Utils.getStringById(context, R.string.grade_step));
				binding.setLoading(true);

				break;
			case "editor" :
				binding.bioView.setVisibility(View.VISIBLE);
				binding.bioView.setText(Utils.getStringById(context, R.string.grade_editor));
				binding.setLoading(true);

				break;
			case "society" :
				binding.bioView.setVisibility(View.VISIBLE);
				binding.bioView.setText(Utils.getStringById(context, R.string.grade_society));
				binding.setLoading(true);

				break;
			case "normal" :
			default:
				binding.bioView.setVisibility(View.GONE);
				binding.setLoading(false);

				break;
		}

	}

	private void loadProfileImage() {
		// The image is loaded through FwGlide only for a non-null, non-empty URL; otherwise the
		// placeholder drawable is set.
		if (userProfile != null && (userProfile.getImg() != null) && !(userProfile.getImg().isEmpty()))
			FwGlide.loadImage(context, userProfile.getImg(), binding.photo, FwGlide.ImageType.profileImage);
		else
			binding.photo.setImageResource(R.drawable.img_profile_noimage);

		binding.executePendingBindings();
	}

	private static void handleUserFlagResponse(ResponseModel responseModel) {
		// Only a successful update marks the session as agreed; failures go to ignoreError and
		// leave the flag as it was.
		if (!responseModel.isError())
			UserSession.getInstance().setAgreed(true);
	}

	private static void ignoreError(NetworkResult networkResult) {
	}

	private void showNewTabWhenReady(Boolean signOutResult) {
		// Runs once sign-out completes; the Boolean result is ignored and the NEW tab is shown if
		// an activity is available.
		withActivity(UIMypage :: showNewTab);
	}

	private void onSignOutClick(Boolean dialogButtonClick) {
		// Bound to the dialog's positive button, which is labelled sign-out.
		UserSession.getInstance().signOut(context, this :: showNewTabWhenReady);
	}

	private void onAgreedClick(Boolean dialogButtonClick) {
		requestAgreementUpdate();
	}

	private static void showNewTab(androidx.fragment.app.FragmentActivity activity) {
		if (activity instanceof MainActivity)
			((MainActivity)activity).showTab(ScreenType.NEW);
	}

	private void openMyNotification(boolean isSociety) {
		NotificationModel notificationModel = UserSession.getInstance().getNotificationModel();

		// An id of 0 means there is no target, so navigation is skipped. Signed in: the
		// notifications screen opens with CLEAR_TOP and SINGLE_TOP, so an existing instance on top
		// receives the intent instead of a new one stacking. Signed out: the sign-in screen opens
		// for result with the id and flags, which come back under notificationSignInRequest.
		if (notificationModel.getId() != 0) {
			if (UserSession.getInstance().hasCurrentUser()) {
				Intent intent = new Intent(context, UIMyNotification.class);
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
				intent.putExtra("id", notificationModel.getId());
				putPushExtras(intent, isSociety);
				startActivity(intent);
			}
			else {
				Intent intent = new Intent(context, UINewSignIn.class);
				intent.putExtra("isMyNotifyPush", true);
				intent.putExtra("id", notificationModel.getId());
				putPushExtras(intent, isSociety);
				startActivityForResult(intent, notificationSignInRequest);
			}
		}

		// Cleared on every path, including id 0, so the same pending notification is not handled
		// again on the next bind.
		UserSession.getInstance().setNotificationModel(null);
	}

	private void updateMyPageState() {
		binding.setEditable(isSignedIn);
		binding.executePendingBindings();

		// Signed out shows only the placeholder photo. Signed in binds the session user
		// immediately and clears the MYPAGE notice flag if it is set.
		if (!isSignedIn)
			binding.photo.setImageResource(R.drawable.img_profile_noimage);
		else {
			// This replaces any profile fetched earlier; a later network response binds over it
			// again.
			userProfile = UserSession.getInstance().getCurrentUser();

			bindUserInfo();

			if (UserSession.getInstance().isNoticeFlag(ScreenType.MYPAGE))
				UserSession.getInstance().setNoticeFlag(ScreenType.MYPAGE, false);
		}
	}

	private void bindUserInfo() {
		binding.setBio(userProfile.getDesc());
		binding.setNickname(userProfile.getName());


		// 사진 로딩
		runOnUiThread(this :: loadProfileImage);
	}



	private static void handleListEvent(FwViewModel viewModel,ListEvent listEvent) {
		// CLICK needs both "id" and "type", and it adds scroll=true to the event's own extras map.
		// Article ids are Base64-decoded, the "ArticleNode:" prefix is stripped and the rest is
		// parsed as an int; a non-numeric remainder throws NumberFormatException. Other types pass
		// all extras to the news detail.
		Map<String, Object> extras = listEvent.getExtras();

		switch (listEvent.getPayload()) {
			case CLICK:
				if (extras.containsKey("id") && extras.containsKey("type")) {
					extras.put("scroll", true);
					// == compares the stored object's reference with the enum constant.
					if (extras.get("type") == NodeType.article)
						MainNavigator.getInstance().openSyvevioDetail(viewModel,
								Utils.mapOfValues("id", Integer.parseInt(Utils.decodeBase64(extras.get("id").toString()).replace("ArticleNode:", ""))));
					else
						MainNavigator.getInstance().openNewsDetail(viewModel,extras);

				}
				break;
			case SCROLL:
				if (extras.containsKey("count") && extras.containsKey("lastPosition")) {
					int count = (int)extras.get("count");
					int lastPosition = (int)extras.get("lastPosition");
				} else
					return;

				break;
		}
	}

	private void requestAgreementUpdate() {
		// Sends isAgreed=true to UPDATE_PROFILE. Both listeners are static, so the response does
		// not touch this screen's views.
		NetworkManager.getInstance().enqueueWithParams(
				getContext(),
				ApiEndpoint.UPDATE_PROFILE,
				Utils.mapOfValues("isAgreed", true),
				new ApiCallback()
						.setResponseListener(UIMypage :: handleUserFlagResponse)
						.setResultListener(UIMypage :: ignoreError));
	}

	private void requestProfile() {
		// No request is made without an auth token; the header then shows only what
		// updateMyPageState took from the session user.
		if (!TextUtils.isEmpty(UserSession.getInstance().getAuthToken())) {
			NetworkManager.getInstance().enqueueWithParams(
					context,
					ApiEndpoint.PROFILE,
					null,
					new ApiCallback()
							.setResponseListener(this :: handleProfileResponse)
							.setResultListener(this :: handleProfileError));
		}
	}

	private AlertDialog createAgreedDialog() {
		// Builds a vertical layout with two underlined red links that open the terms and privacy
		// documents in UIWebView; the padding values are raw pixels.
		LinearLayout layout = new LinearLayout(context);
		layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT));
		layout.setOrientation(LinearLayout.VERTICAL);

		TextView term = new TextView(context);
		term.setPadding(63, 20, 63, 0);
		term.setTextColor(Utils.getColorResId(context, "neon_red"));
		term.setText(Utils.underlineText(Utils.getStringById(context, R.string.agreed_confirm_term_link)));
		term.setOnClickListener(new ThrottledClickListener() {

			@Override
			public void onThrottledClick(View view) {
				Intent intent = new Intent(context, UIWebView.class);
				intent.putExtra("isDocument", true);
				intent.putExtra("documentType", "terms");
				startActivity(intent);
			}
		});

		TextView privacy = new TextView(context);
		privacy.setPadding(63, 20, 63, 0);
		privacy.setTextColor(Utils.getColorResId(context, "neon_red"));
		privacy.setText(Utils.underlineText(Utils.getStringById(context, R.string.agreed_confirm_privacy_link)));
		privacy.setOnClickListener(new ThrottledClickListener() {
			@Override
			public void onThrottledClick(View view) {
				Intent intent = new Intent(context, UIWebView.class);
				intent.putExtra("isDocument", true);
				intent.putExtra("documentType", "privacy");
				startActivity(intent);
			}
		});

		layout.addView(term);
		layout.addView(privacy);

		// The positive button signs out, and the cancel-slot button, labelled "agreed", sends the
		// agreement update. The dialog is kept in agreedDialog as well as returned.
		agreedDialog = AppDialogBuilder.createDialogWithMessage(
				context,
				Utils.getStringById(context, R.string.agreed_confirm_title),
				Utils.getStringById(context, R.string.agreed_confirm_text))
				.setCustomView(layout)
				.addPositive(Utils.getStringById(context, R.string.sign_out), this :: onSignOutClick)
				.addCancelWithListener(Utils.getStringById(context, R.string.agreed), this :: onAgreedClick)
				.create();

		return agreedDialog;
	}

	private Object openSignInPopup(Object[] data) {
		startActivity(new Intent(context, UINewSignInPopup.class));
		return null;
	}

	private void onNotificationClick(View view) {
		Intent intent;
		int requestCode;

		// Signed in opens the notifications screen under myNotificationRequest. Signed out opens
		// the sign-in screen flagged isMyNotification under signInRequest, and a successful
		// sign-in then chains on to the notifications screen.
		if (UserSession.getInstance().hasCurrentUser()) {
			intent = new Intent(context, UIMyNotification.class);
			requestCode = myNotificationRequest;
		} else {
			intent = new Intent(context, UINewSignIn.class);
			intent.putExtra("isMyNotification", true);
			requestCode = signInRequest;
		}

		startActivityForResult(intent, requestCode);
	}

	private void putPushExtras(Intent intent, boolean isSociety) {
		// The two flags are always written as an opposite pair: society gives (true, false), and
		// anything else gives (false, true).
		if (isSociety) {
			intent.putExtra("isSocietyPush", true);
			intent.putExtra("isNoticePush", false);
		}
		else {
			intent.putExtra("isSocietyPush", false);
			intent.putExtra("isNoticePush", true);
		}
	}
}
