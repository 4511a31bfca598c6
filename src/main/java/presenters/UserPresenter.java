/*
 * Fetches the signed-in user's profile and history count from the network and passes the parsed
 * objects to the UserDataView. Both loads return without sending a request when the auth token is
 * empty. The profile is kept in a field, and its price-open flag is copied into GlobalState. The
 * history count is passed straight through. showProfile is posted to the UI thread, while
 * showHistoryCount is called directly from the response callback.
 */
package presenters;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;

import app.api.ApiCallback;
import app.api.ApiEndpoint;
import app.api.NetworkManager;
import app.common.GlobalState;
import app.core.UserSession;
import app.model2.HistoryCount;
import app.model2.UserProfile;

public final class UserPresenter implements UserDataLoader {
    private final UserDataView view;
    /**
     * The last profile parsed successfully. It stays null until a profile response parses.
     */
    private UserProfile profile;

    /**
     * Set on every loadProfile call, even when the token check then returns early.
     */
    private Activity activity;

    public UserPresenter(UserDataView view) {
        this.view = view;
    }

    @Override
    public void loadProfile(Activity activity) {
        this.activity = activity;
        // TextUtils.isEmpty treats both null and empty as missing. In that case no request is sent
        // and the view gets no callback.
        if (TextUtils.isEmpty(UserSession.getInstance().getAuthToken())) {
            return;
        }

        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.PROFILE, null, new ApiCallback()
        .setResponseListener(responseModel -> {
            if (!responseModel.isError()) {
                JsonNode data = responseModel.getData();
                // Data that is not a JSON object is ignored without any log.
                if (data.isObject()) {
                    ObjectMapper mapper = new ObjectMapper();
                    try {
                        profile = mapper.readValue(data.toString(), UserProfile.class);
                        // The view update is posted to the UI thread, but the GlobalState flag is
                        // set right away on the callback's thread. The flag can therefore change
                        // before showProfile runs.
                        activity.runOnUiThread(() -> view.showProfile(profile));
                        GlobalState.INSTANCE.setPriceOpen(profile.isPriceOpen());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                // Server-reported errors and transport failures below are logged separately, with
                // different messages.
                Log.e("ERROR", "[" + getClass().getName() + "] loadUsersProfile : response model error");
            }
        }).setResultListener(resultModel -> Log.e("ERROR", "[" + getClass().getName()
                + "] loadUsersProfile : " + resultModel.getStatusCode())));
    }

    @Override
    public void loadHistoryCount(Activity activity) {
        if (TextUtils.isEmpty(UserSession.getInstance().getAuthToken())) {
            return;
        }

        NetworkManager.getInstance().enqueueWithParams(activity, ApiEndpoint.USER_HISTORY_COUNT, null, new ApiCallback()
                .setResponseListener(responseModel -> {
                    if (!responseModel.isError()) {
                        JsonNode data = responseModel.getData();
                        if (data.isObject()) {
                            ObjectMapper mapper = new ObjectMapper();
                            try {
                                // Parsed through a TypeReference, which gives the same result here
                                // as passing HistoryCount.class.
                                HistoryCount historyCount = mapper.readValue(data.toString(), new TypeReference<HistoryCount>(){});
                                // Called directly rather than through runOnUiThread, so it runs on
                                // whatever thread delivers the response.
                                view.showHistoryCount(historyCount);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        Log.e("ERROR", "[" + getClass().getName() + "] loadUsersHistoryCount : response model error");
                    }
                }).setResultListener(resultModel -> Log.e("ERROR", "[" + getClass().getName()
                        + "] loadUsersHistoryCount : " + resultModel.getStatusCode())));
    }
}
