/*
 * Holds the signed-in user's state in one lazily created shared instance: the auth token mirrored
 * in PrefStore, the profile, blocked user ids, notice summaries, per-screen notice flags and
 * notification data. Each network call goes through NetworkManager with an ApiCallback. Its
 * response listener handles a reply and its result listener handles a failed request, and both
 * route to private handlers that update this state and then report true or false to the caller's
 * ResultCallback. The constructor reads the saved token, and getAuthToken re-reads it while the
 * in-memory copy is empty. Only a successful sign-out resets token, profile, blocks and flags
 * together.
 */
package app.core;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.model.NotificationModel;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import app.analytics.ResultCallback;
import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.api.NetworkResult;
import app.constants.NotificationType;
import app.constants.PreferenceKey;
import app.constants.ScreenType;

import app.model2.NoticeSummary;
import app.model2.UserProfile;

import model.VersionRegistry;

public class UserSession {

    private static UserSession instance;

    //FIELDS
    private String authToken;
    /**
     * Fetch and sign-out replace this list with a new object instead of editing it, so a list
     * obtained earlier from getBlockedUserIds can fall out of step with the session.
     */
    private ArrayList<Integer> blockedUserIds = new ArrayList<>();
    /**
     * After construction this map holds one entry per ScreenType, and both isNoticeFlag and
     * setNoticeFlag depend on that.
     */
    private HashMap<ScreenType, Boolean> noticeFlags;
    private UserProfile currentUser;
    private NotificationModel notificationModel;

    public boolean canFetchProfile = true;
    public boolean canFetchBlocks = true;
    public boolean canFetchNotices = true;
    private List<NoticeSummary> notices = new ArrayList<>();

    public VersionRegistry versionRegistry = new VersionRegistry();

    /**
     * If PrefStore.init has not run yet, getString returns the empty string and the session starts
     * with no token in memory.
     */
    public UserSession() {

        this.authToken = PrefStore.getInstance().getString(PreferenceKey.AUTH_TOKEN);
        this.resetNoticeFlags();
    }

    public static UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    /**
     * Returns only entries of notices whose id, as a string, is absent from the saved popup
     * set; for example, ids 3 and 7 with "7" saved give just 3.
     */
    public List<NoticeSummary> getUnseenNotices() {

        List<NoticeSummary> list = new ArrayList<>();
        Set<String> set = PrefStore.getInstance().getNoticePopups();
        for (NoticeSummary note : notices) {
            if (!set.contains(note.getId() + "")) {
                list.add(note);
            }
        }
        return list;
    }

    /**
     * Reuses the existing map when there is one, then sets the flag for every ScreenType back to
     * true.
     */
    public void resetNoticeFlags() {

        if (noticeFlags == null) {
            noticeFlags = new HashMap<>();
        } else {
            noticeFlags.clear();
        }

        for (ScreenType screen : ScreenType.values()) {
            noticeFlags.put(screen, true);
        }
    }

    public void clearAuthToken() {
        // The assignment inside the call empties the in-memory token and passes that same empty
        // string on to be saved, so both copies stay equal.
        PrefStore.getInstance().setString(PreferenceKey.AUTH_TOKEN, this.authToken = "");
    }

    public void showDialog(Activity _activity, AlertDialog _dialog) {
        _activity.runOnUiThread(_dialog::show);
    }

    public void setAgreed(boolean _value) {
        this.currentUser.setAgreed(_value);
    }

    public String getAuthToken() {

        // Falls back to the saved value while the in-memory copy is null or empty, for example
        // when this instance was built before PrefStore was initialised.
        if (TextUtils.isEmpty(this.authToken)) {
            this.authToken = PrefStore.getInstance().getString(PreferenceKey.AUTH_TOKEN);
        }
        return this.authToken;
    }

    public void setAuthToken(String _token) {
        PrefStore.getInstance().setString(PreferenceKey.AUTH_TOKEN, this.authToken = _token);
    }

    public void setNotificationModel(NotificationModel _initData) {

        this.notificationModel = _initData;
    }

    public void fetchProfile(Context context, ResultCallback<Boolean> _call) {
        // Checks the in-memory field directly, so a token that is saved but not yet re-read by
        // getAuthToken does not start a request.
        if (TextUtils.isEmpty(this.authToken)) return;

        NetworkManager.getInstance().enqueueWithParams(
                context, ApiEndpoint.PROFILE,
                null, new ApiCallback()
                        .setResponseListener(response -> {
                            onProfileResponse(_call, response);
                        })
                        .setResultListener(result -> {
                            onProfileError(_call, result);
                        })
        );
    }

    public void setCurrentUser(UserProfile _user) {
        currentUser = _user;
    }

    public void setNoticeFlag(ScreenType key, boolean _flag) {
        // replace changes only keys that already exist; resetNoticeFlags stores every ScreenType,
        // so any non-null key gets updated.
        this.noticeFlags.replace(key, _flag);
    }

    public void signOut(Context context, ResultCallback<Boolean> _callback) {

        NetworkManager.getInstance().enqueue(
                context, ApiEndpoint.SIGN_OUT,
                new ApiCallback()
                        .setResponseListener(response -> {
                            onSignOutResponse(_callback, response);
                        })
                        .setResultListener(result -> {
                            onSignOutError(_callback, result);
                        })
        );
    }

    public void addBlockedUserId(int _blockUserId) {
        // The int is boxed and contains compares by value, so an id that is added twice is kept
        // only once.
        if (blockedUserIds.contains(_blockUserId)) return;
        blockedUserIds.add(_blockUserId);
    }

    public void fetchBlocks(Context context, int userId, ResultCallback<Boolean> _callback) {
        // userId goes to the request as the "id" parameter; on success, loadBlockedUsers replaces
        // blockedUserIds with the fetched ids.
        NetworkManager.getInstance().enqueueFull(
                context, ApiEndpoint.USERS_BLOCKS,
                Utils.mapOfStrings("id", userId), null, new ApiCallback()
                        .setResponseListener(response -> {
                            loadBlockedUsers(_callback, response);
                        }).setResultListener(result -> {
                            onBlocksError(_callback, result);
                        })
        );
    }

    public void blockUser(Context context, int userId, ResultCallback<Boolean> _callback) {

        NetworkManager.getInstance().enqueueFull(
                context, ApiEndpoint.USERS_BLOCKS_POST,
                Utils.mapOfStrings("id", userId), null,
                new ApiCallback()
                        .setResponseListener(response -> {

                            // Records the id locally on success, so the block list is current
                            // without another fetch.
                            onBlockUserResponse(userId, _callback, response);
                        })
                        .setResultListener(result -> {

                            onBlockUserError(_callback, result);
                        })
        );
    }

    public void checkLoginStatus(Context context, ResultCallback<Boolean> _callback) {

        // There are three outcomes. With a token and a profile, true is reported at once. With a
        // token but no profile, fetchProfile's handlers report the result. With no token, the
        // saved copy is cleared as well and false is reported. A null callback is accepted on the
        // immediate paths.
        if (!TextUtils.isEmpty(this.authToken)) {
            if (this.currentUser == null) {

                fetchProfile(context, _callback);

            } else {
                if (_callback == null) return;
                _callback.onResult(true);
            }
        } else {
            this.clearAuthToken();
            if (_callback == null) return;
            _callback.onResult(false);
        }
    }

    public ArrayList<Integer> getBlockedUserIds() {
        return blockedUserIds;
    }

    public boolean hasNotificationData() {
        return this.notificationModel.hasNotificationData();
    }

    public NotificationModel getNotificationModel() {
        return this.notificationModel;
    }

    public NotificationType getNotificationInfo() {
        if (this.notificationModel == null) return null;
        return this.notificationModel.getNotificationType();
    }

    public UserProfile getCurrentUser() {
        return this.currentUser;
    }

    public boolean isNoticeFlag(ScreenType _key) {
        // Every ScreenType has a stored value, so for a non-null key the Boolean from get is never
        // null when it is unboxed.
        return this.noticeFlags.get(_key);
    }

    public boolean isKnownNotice(String _noticeNo) {
        for (NoticeSummary notice : notices) {
            // Ids are compared as decimal strings: id 12 matches "12" but not "012".
            String noticeId = notice.getId() + "";
            if (noticeId.equals(_noticeNo)) {
                return true;
            }
        }
        return false;
    }

    public boolean hasNotificationModel() {
        return notificationModel != null;
    }

    public boolean isCurrentUserActive() {
        return this.currentUser != null && this.currentUser.isAgreed();
    }

    public boolean isCurrentUserId(int userId) {
        return this.currentUser != null && this.currentUser.getId() == userId;
    }

    public boolean isCurrentUserNodeId(String nodeId) {
        // Decodes the base64 node id, strips the "SimpleUserNode:" prefix and parses the rest, so
        // the text "SimpleUserNode:42" gives 42. If the remainder is not a whole number, parseInt
        // throws NumberFormatException.
        int userId = Integer.parseInt(Utils.decodeBase64(nodeId).replace("SimpleUserNode:", ""));
        return isCurrentUserId(userId);
    }

    public boolean hasCurrentUser() {
        return this.currentUser != null;
    }

    private void loadBlockedUsers(ResultCallback _call, ResponseModel _response) {
        // An error reply reports false; an empty data array clears the list and reports true.
        if (_response.isError()) {
            _call.onResult(false);
            return;
        }
        JsonNode data = _response.getData();

        // Each entry is read as a UserProfile and only its id is kept; the new list is assigned
        // only after every id has been collected.
        ObjectMapper mapper = new ObjectMapper();
        if (data.size() > 0) {

            try {
                List<UserProfile> users = mapper.readValue(data.toString(), new TypeReference<ArrayList<UserProfile>>() {
                });

                ArrayList<Integer> blockList = new ArrayList<>();
                for (UserProfile user : users) {
                    blockList.add(user.getId());
                }

                this.blockedUserIds = blockList;
                _call.onResult(true);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else {
            this.blockedUserIds = new ArrayList<>();
            _call.onResult(true);
        }
    }

    private void onBlocksError(ResultCallback _call, NetworkResult result) {
        // The caller is told first, then the status code and the server message are logged, using
        // the text "null" when no response model came back.
        _call.onResult(false);
        ResponseModel _response = result.getResponseModel();
        String errorMsg = _response != null ? _response.getMessage() : "null";
        String className = getClass().getName();
        Log.e("ERROR", "[" + className + "] api_get_users_blocks : " + result.getStatusCode() +
                ", errorMsg : " + errorMsg);
    }

    private void onBlockUserResponse(int userId, ResultCallback _callback, ResponseModel _response) {
        // An error reply does not record the block and reports false.
        if (_response.isError()) {
            _callback.onResult(false);
            return;
        }
        addBlockedUserId(userId);
        _callback.onResult(true);
    }

    private void onBlockUserError(ResultCallback _call, NetworkResult result) {
        // Same order as onBlocksError, logged under the post-blocks tag.
        _call.onResult(false);
        ResponseModel _response = result.getResponseModel();
        String errorMsg = _response != null ? _response.getMessage() : "null";
        String className = getClass().getName();
        Log.e("ERROR", "[" + className + "] api_post_users_blocks : " + result.getStatusCode() +
                ", errorMsg : " + errorMsg);
    }

    private void onProfileResponse(ResultCallback _call, ResponseModel _response) {
        // A success reply whose data is a JSON object replaces currentUser before true is
        // reported. An error reply clears the token and reports false only when a callback was
        // given.
        if (!_response.isError()) {

            JsonNode data = _response.getData();

            if (data.isObject()) {

                ObjectMapper mapper = new ObjectMapper();
                try {
                    currentUser = mapper.readValue(data.toString(), UserProfile.class);
                    if (_call != null) {
                        _call.onResult(true);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            if (_call != null) {
                clearAuthToken();
                _call.onResult(false);
            }
        }
    }

    private void onProfileError(ResultCallback _call, NetworkResult result) {
        // A failed profile request clears the saved token whether or not a callback was given.
        this.clearAuthToken();
        if (_call != null) {
            _call.onResult(false);
        }
    }

    private void onSignOutResponse(ResultCallback _call, ResponseModel _response) {
        // Local state is cleared only after the server accepts the sign-out; an error reply or a
        // failed request leaves the session as it was and reports false.
        if (!_response.isError()) {

            this.resetNoticeFlags();
            this.clearAuthToken();
            this.currentUser = null;
            this.blockedUserIds = new ArrayList<>();
            _call.onResult(true);
            return;
        }
        _call.onResult(false);
    }

    private static void onSignOutError(ResultCallback _call, NetworkResult result) {
        _call.onResult(false);
    }
}
