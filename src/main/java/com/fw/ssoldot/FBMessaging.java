/*
 * Handles Firebase Cloud Messaging callbacks. Each incoming push becomes a NotificationModel,
 * which is stored in UserSession. It then either triggers a reload broadcast for an open talk
 * screen or is shown as a grouped system notification. A new-notification broadcast follows in
 * both cases. A refreshed push token is sent to the server only for a logged-in user, and it is
 * cached in preferences once the server reports no error.
 */
package com.fw.ssoldot;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.fw.ssoldot.activity.SplashActivity;
import com.fw.ssoldot.model.NotificationModel;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.constants.ItemAction;
import app.constants.NotificationChannel;
import app.constants.PreferenceKey;
import app.core.PrefStore;
import app.core.UserSession;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.common.SearchHistory;

/**
 * FCM 백그라운드 서비스(푸쉬 메시지를 받는다.)
 * 알림바를 통해 메시지를 보여준다.
 */
public class FBMessaging extends FirebaseMessagingService {
    private static final int NOTIFICATION_NONE = 0;
	private static final String FW_NOTIFICATION_GROUP = "com.fw.ssoldot.NOTIFICATION";

    private void showNotification(NotificationModel noti) {
		UserSession.getInstance().setNotificationModel(noti);

        NotificationManagerCompat notificationManagerCompat = NotificationManagerCompat.from(this);

		NotificationChannel channelType;
		// For example, a comment id of 0 selects the CONTENT channel, and any other value, such as
		// 42, selects COMMENT.
		if (noti.getCommentId() != NOTIFICATION_NONE) {
			channelType = NotificationChannel.COMMENT;
		} else {
			channelType = NotificationChannel.CONTENT;
		}

		Notification notification = buildNotification(channelType, noti);
		Notification summary = buildSummaryNotification(channelType);
		// Posting under the model id means a later push with the same id replaces this
		// notification. The summary's fixed id keeps a single group summary, which each push
		// reposts.
		notificationManagerCompat.notify(noti.getId(), notification);
		notificationManagerCompat.notify(180515, summary);
	}

	private Notification buildNotification(NotificationChannel channelType, NotificationModel noti) {
		Intent intent = new Intent(FBMessaging.this, SplashActivity.class);
		intent.putExtra("notification", (Parcelable) noti);
		// Tapping the notification starts a fresh task at the splash screen, with the model
		// attached as the "notification" extra.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		// The model id is also the request code, giving each notification its own PendingIntent; a
		// later push with the same id puts its extras into it (FLAG_UPDATE_CURRENT).
		PendingIntent pendingIntent = PendingIntent.getActivity(FBMessaging.this, noti.getId(), intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

		NotificationCompat.BigTextStyle bigText = new NotificationCompat.BigTextStyle();
		bigText.bigText(noti.getBody());

		NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelType.getChannelId())
			.setSmallIcon(R.drawable.ic_stat_ic_launcher_notification_icon)
			.setContentTitle(noti.getTitle())
			.setContentText(noti.getBody())
			.setWhen(noti.getCreatedAt().getTimeInMillis())
			.setStyle(bigText)
			.setShowWhen(true)
			.setGroup(FW_NOTIFICATION_GROUP)
			.setContentIntent(pendingIntent)
			.setChannelId(channelType.getChannelId())
			.setAutoCancel(true);

		// The image is fetched synchronously before the notification is built. If there is no
		// image or the download gives no bitmap, the big-text style set above stays; otherwise the
		// picture style replaces it.
		if (!TextUtils.isEmpty(noti.getImage())) {
			Bitmap bitmap = downloadBitmap(noti.getImage());

			if (bitmap != null) {
				NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
				bigPictureStyle.bigPicture(bitmap);
				// Clearing the large icon in the expanded view keeps the same bitmap from showing
				// twice beside the big picture.
				bigPictureStyle.bigLargeIcon(null);
				notificationBuilder.setLargeIcon(bitmap);
				notificationBuilder.setStyle(bigPictureStyle);
			}
		}

		return notificationBuilder.build();
	}

	private Notification buildSummaryNotification(NotificationChannel channelType) {
		// The summary carries only the icon and the group. GROUP_ALERT_CHILDREN leaves sound and
		// vibration to the individual notifications.
		return new NotificationCompat.Builder(this, channelType.getChannelId())
				.setSmallIcon(R.drawable.ic_stat_ic_launcher_notification_icon)
				.setGroup(FW_NOTIFICATION_GROUP)
				.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
				.setGroupSummary(true)
				.setAutoCancel(true)
				.build();
	}

	private static void saveTokenOnSuccess(String token, ResponseModel model) {
		// An error response leaves any previously stored token untouched, so only tokens the
		// server accepted are cached.
		if (!model.isError()) {
			PrefStore.getInstance().setString(PreferenceKey.PUSH_TOKEN, token);
		}
    }

	@Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
		String currentActivity = Utils.getTopActivityName(this);

		NotificationModel noti = new NotificationModel(remoteMessage);

		// 알림 수신
        if (currentActivity.contains("ItemTalkDetailActivity") && noti.getId() == SearchHistory.INSTANCE.getIndex()) {
			// The user is already viewing the talk this push belongs to, since its id equals the
			// stored search index. So the open screen is told to reload, and no notification is
			// posted.
			UserSession.getInstance().setNotificationModel(noti);

			// 현재 보여지고 있고 받은 게시물 채팅과 동일하면 리로딩
            Intent intent = new Intent(ItemAction.TALK_RELOAD.name());
            intent.putExtra("type", "talkNew");
            intent.putExtra("isCurrentTalkDetail", true);
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        } else {
			// Outside the talk detail screen, a talk push still signals a reload, with the flag
			// set to false because the talk is not on screen. It is recognised when either its
			// type or its screen type is ITEM_TALK.
			if (!currentActivity.contains("ItemTalkDetailActivity")
					&& ((noti.getType() != null && noti.getType().equals("ITEM_TALK"))
					|| (noti.getScreenType() != null && noti.getScreenType().equals("ITEM_TALK")))) {
				Intent intent = new Intent(ItemAction.TALK_RELOAD.name());
				intent.putExtra("type", "talkNew");
				intent.putExtra("isCurrentTalkDetail", false);
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
            }

			showNotification(noti);
        }

		// Sent after either branch, so listeners hear about every push.
		Utils.sendBroadcastAction(getApplicationContext(), ItemAction.NEW_NOTIFICATION_PUSH.name());
    }

    @Override
    public void onNewToken(String token) {
		Log.i("FBMessaging", "[onNewToken]");

        UserSession userSession = UserSession.getInstance();
        // Without a logged-in user, the token is neither uploaded nor cached.
        if (userSession.hasCurrentUser()) {
			NetworkManager networkManager = NetworkManager.getInstance();
			ApiEndpoint apiEndpoint = ApiEndpoint.UPDATE_PUSH_TOKEN;
			// Arguments alternate between keys and values: the device id goes under deviceToken
			// and the new FCM token under pushToken.
			HashMap<String, Object> params = Utils.mapOfValues(
					"deviceToken", Utils.getDeviceId(getApplicationContext()),
					"pushToken", token
			);

			networkManager.enqueueWithParams(getApplicationContext(), apiEndpoint, params, new ApiCallback().setResponseListener(response -> {
				saveTokenOnSuccess(token, response);
			}));
        } else {
            Log.i("FBMessaging", "[onNewToken] not logged in");
        }
    }

	/**
	 * Downloads a bitmap.
	 */
	public Bitmap downloadBitmap(String url) {
		// Any IOException, such as a malformed URL or a failed connection, yields null.
		// decodeStream also returns null when the bytes are not an image, and the caller treats
		// both cases the same.
		try {
			URL myFileUrl = new URL(url);
			HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
			conn.setDoInput(true);
			conn.connect();

			InputStream inputStream = conn.getInputStream();
			return BitmapFactory.decodeStream(inputStream);
		} catch (IOException e) {
			e.printStackTrace();

			return null;
		}
	}
}
