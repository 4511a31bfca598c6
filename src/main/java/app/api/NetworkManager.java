/*
 * Shared gateway that turns an endpoint call into an HTTP request and routes the reply back to the
 * caller's ApiCallback. enqueueFull builds the URL, registers the context, callback and parameters
 * under a fresh UUID, and starts an AsyncRequest on a new thread. That task tags the request with
 * the UUID and enqueues it with this object as the OkHttp callback. onResponse and onFailure look
 * the UUID up again, then notify the callback, show a retry dialog or report failure, and post the
 * entries' removal to the main thread; cancelRequest stops a running call the same way.
 */
package app.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import app.core.ApiConfig;
import app.core.UserSession;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

public class NetworkManager implements Callback {

    private static NetworkManager instance;

    /**
     * Package-visible so AsyncRequest can enqueue on it; retryRequest and cancelRequest use the
     * same client and dispatcher.
     */
    OkHttpClient client;

    /**
     * The three maps are keyed by the per-request UUID, filled in enqueueFull and cleared together
     * in removeRequest. They are read on OkHttp's threads while the main thread fills them, so they
     * are synchronized (a plain HashMap read during a resize can miss an entry and drop the reply).
     */
    private Map<UUID, Context> contexts = Collections.synchronizedMap(new HashMap<>());
    private Map<UUID, HashMap<String, Object>> params = Collections.synchronizedMap(new HashMap<>());
    private Map<UUID, ApiCallback> callbacks = Collections.synchronizedMap(new HashMap<>());

    private NetworkManager() {
        // setThreadPolicy only affects the current thread, so the checks are lifted for whichever
        // thread first calls getInstance.
        StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);

        client = new OkHttpClient();
        // A connect, read or write that exceeds 30 seconds fails the call, which then arrives in
        // onFailure as an IOException.
        client = client.newBuilder()
                .connectTimeout(30000, TimeUnit.MILLISECONDS)
                .readTimeout(30000, TimeUnit.MILLISECONDS)
                .writeTimeout(30000, TimeUnit.MILLISECONDS)
                .build();

    }

    /**
     * Creates the shared instance on the first call and returns that same object afterwards.
     */
    public static NetworkManager getInstance() {
        if (instance == null)
            instance = new NetworkManager();

        return instance;
    }

    /**
     * Run after every reply, failure or cancel so finished calls don't keep their contexts and
     * callbacks in the maps.
     */
    private void removeRequest(UUID callKey) {
        callbacks.remove(callKey);
        params.remove(callKey);
        contexts.remove(callKey);
    }

    /**
     * ApiCallback ignores this unless a message listener is set, so callers without one see no
     * dialog.
     */
    private static void reportFailure(ApiCallback callback, Context context) {
        callback.showNetworkError(context, "Networking onFailure");
    }

    /**
     * Posting to the main looper keeps removal behind any reportFailure already posted, because
     * the queue runs in posting order.
     */
    private void removeRequestOnMainThread(final UUID callKey) {
        runOnMainThread(() -> removeRequest(callKey));
    }

    /**
     * Carries one request's key, URL, headers and parameters; it is an inner class so subclasses
     * can reach this manager's client and helpers.
     */
    class RequestTask implements Runnable {

        protected UUID callKey;
        protected String url;
        protected HashMap<String, String> headers;
        protected HashMap<String, Object> bodyParams;

        public RequestTask(UUID callKey, String url, HashMap<String, String> headers, HashMap<String, Object> bodyParams) {
            this.callKey = callKey;
            this.url = url;
            this.headers = headers;
            this.bodyParams = bodyParams;
        }

        @Override
        public void run() {
            // to be overridden
        }
    }

    /**
     * Skipped in production. parameters is printed without a null check, so callers pass it only
     * after checking it, as AsyncRequest does.
     */
    final void logRequest(ApiEndpoint endpoint, final String url, Map<String, String> headers, Map<String, Object> parameters, UUID callKey) {
        if (!ApiConfig.isProduction()) {
            Log.i("[NetworkManager]", "**** REQUEST START ********************");
            Log.i("[NetworkManager]", "Method: " + endpoint.getMethod().name());
            Log.i("[NetworkManager]", "URL: " + url);
            if (headers != null) {
                // header values may hold the bearer token, so only names are logged
                Log.i("[NetworkManager]", "HEADERS: " + headers.keySet());
            }
            Log.i("[NetworkManager]", "PARAMS: " + parameters.toString());
            Log.i("[NetworkManager]", "CALL_KEY: " + callKey);
            Log.i("[NetworkManager]", "**** REQUEST END ********************");
        }
    }

    private void logResponse(NetworkResult result) {
        if (!ApiConfig.isProduction()) {
            Log.i("[NetworkManager]", "---- RESPONSE START -----------------------");

            Log.i("[NetworkManager]", "ResultCode: " + result.getResultCode());

            if (result.getParameters() != null) {
                Log.i("[NetworkManager]", "PARAMETER: " + result.getParameters().toString());
            }

            Log.i("[NetworkManager]", "CALL_KEY: " + result.getCallKey());
            Log.i("[NetworkManager]", "CODE: " + result.getStatusCode());
            Log.i("[NetworkManager]", "responseBody: " + result.getResponseBody());

            Log.i("[NetworkManager]", "---- RESPONSE END -----------------------");
        }
    }

    /**
     * Every call posts to the single main-looper queue, so runnables run on the main thread in the
     * order they were posted.
     */
    private void runOnMainThread(Runnable runnable) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(runnable);
    }

    /**
     * The tag is the UUID that onResponse, onFailure and cancelRequest read back. The JSON content
     * type is added for every method, and caller headers with a null value are skipped; addHeader
     * appends, so a repeated name gives two header lines.
     */
    final Request.Builder applyHeaders(UUID callKey, Request.Builder builder, HashMap<String, String> headers) {

        builder.tag(callKey)
                .addHeader("content-type", "application/json; charset=utf-8");

        if (headers != null) {
            for (String k : headers.keySet()) {
                String v = headers.get(k);
                if (v != null)
                    builder.addHeader(k, v);
            }
        }

        return builder;
    }

    /**
     * Transport failure: reports a network error on the main thread if a callback is registered
     * (not for a call the app cancelled itself), then drops the request's entries.
     */
    @Override
    public void onFailure(Call call, IOException e) {
        UUID callKey = (UUID) call.request().tag();
        Context context = contexts.get(callKey);
        ApiCallback callback = callbacks.get(callKey);

        if (callback != null && !call.isCanceled()) {
            // A screen's request gets the retry dialog (a dialog needs an activity); retry in it sends
            // the same request again under the same key.
            if (context instanceof Activity)
                callback.setMessageListener(message -> retryRequest(call, callKey, context, callback));
            runOnMainThread(() -> reportFailure(callback, context));
        }
        // The entries go even when a retry may follow, which is why retryRequest puts the context
        // and callback back.
        removeRequestOnMainThread(callKey);
    }

    /**
     * The same Request is resent, so its tag and UUID carry over; params is not re-registered, so
     * the retried reply's NetworkResult has null parameters.
     */
    private void retryRequest(Call call, UUID callKey, Context context, ApiCallback callback) {
        contexts.put(callKey, context);
        callbacks.put(callKey, callback);
        client.newCall(call.request()).enqueue(this);
    }

    @Override
    public void onResponse(Call call, Response response) {
        UUID callKey = (UUID) response.request().tag();
        String url = response.request().url().toString();
        // The query is cut off the stored URL, e.g. a/b?x=1 becomes a/b.
        if (url.contains("?"))
            url = url.split("\\?")[0];

        // Null when the request was cancelled or already removed; every use below checks for that.
        ApiCallback callback = callbacks.get(callKey);

        NetworkResult result = new NetworkResult();
        result.setResponse(response);
        result.setCallKey(callKey);
        result.setUrl(url);
        result.setStatusCode(response.code());
        result.setParameters(params.get(callKey));

        ObjectMapper objectMapper = new ObjectMapper();
        JsonNode responseJsonBody = null;
        ResponseModel responseModel = null;

        try {
            // string() consumes the body, so it is read only here; a Jackson parse or mapping
            // error is an IOException and leaves both values null.
            JsonNode parsedBody = objectMapper.readTree(response.body() != null ? response.body().string() : "");
            responseModel = objectMapper.readValue(parsedBody.toString(), ResponseModel.class);
            // Set only after mapping succeeds, so whenever responseModel is non-null the JSON body
            // is too, which the toString() calls below rely on.
            responseJsonBody = parsedBody;
        } catch (IOException e) {
            // unreadable body: no response model
            responseModel = null;
        }

        if (responseJsonBody != null) {
            result.setResponseBody(responseJsonBody.toString());
        }

        // On 2xx only the response listener is told; a 2xx body that does not map to a
        // ResponseModel is handled like a network failure.
        if (response.isSuccessful()) {
            result.setResultCode(ResultCode.SUCCESS);
            if (responseModel != null) {
                responseModel.setResponseBody(responseJsonBody.toString());
                if (callback != null) {
                    callback.notifyResponse(responseModel);
                }
            } else {
                // onFailure posts its own removal as well; the second removal below then finds
                // nothing and does no harm.
                onFailure(call, new IOException("Failed"));
            }
        } else { // Fail
            result.setResultCode(ResultCode.FAIL);
            if (responseModel != null) {
                responseModel.setResponseBody(responseJsonBody.toString());
                result.setResponseModel(responseModel);
            }

            // A caller with a result listener handles every error status itself. Otherwise any
            // status but 404 shows the generic network error, and a 404 is dropped without notice.
            if (callback != null && callback.hasResultListener()) {
                callback.notifyResult(result);
            } else if (result.getStatusCode() != 404) {
                onFailure(call, new IOException("Failed"));
            }
        }

        logResponse(result);
        removeRequestOnMainThread(callKey);
        // Closed last, after the body has been read and all listeners have run.
        response.close();
    }

    /**
     * Only calls already in the dispatcher's running list are matched; the tag is compared by
     * reference, which holds because applyHeaders stores this same UUID object. Cancelling leads
     * to onFailure with isCanceled true, which skips the error report.
     */
    public void cancelRequest(UUID callKey) {
        for (Call call : client.dispatcher().runningCalls()) {
            if (call.request().tag() == callKey) {
                call.cancel();
                removeRequestOnMainThread(callKey);
            }
        }
    }

    public UUID enqueueWithParams(Context context, final ApiEndpoint endpoint, HashMap<String, Object> parameters, ApiCallback callback) {
        return enqueueFull(context, endpoint, null, parameters, callback);
    }

    public UUID enqueue(Context context, final ApiEndpoint endpoint, ApiCallback callback) {
        return enqueueFull(context, endpoint, null, null, callback);
    }

    /**
     * headers is not sent as HTTP headers: each entry replaces ":{key}" in the path, e.g. id=42
     * turns /users/:{id} into /users/42, and a null value throws NullPointerException.
     */
    public UUID enqueueFull(Context context, final ApiEndpoint endpoint, HashMap<String, String> headers, HashMap<String, Object> parameters, ApiCallback callback) {
        HashMap<String, String> requestHeaders = new HashMap<>();

        // An endpoint without a version is a full URL sent as it is, with no Authorization header,
        // and its body is form-encoded.
        final boolean isHttp = endpoint.getVersion() == null;
        String url;

        if (isHttp) {
            url = endpoint.getPath();
        } else {
            // Versioned calls set the API version in ApiConfig, build base URL + version + path,
            // and send the session's bearer token.
            ApiConfig.setApiVersion(endpoint.getVersion());
            url = ApiConfig.getApiUrl() + endpoint.getVersion() + endpoint.getPath();
            requestHeaders.put("Authorization", "Bearer " + UserSession.getInstance().getAuthToken());
        }

        if (headers != null) {
            for (String key : headers.keySet()) {
                final String searchKey = ":{" + key + "}";
                final String value = headers.get(key);
                url = url.replace(searchKey, Objects.requireNonNull(value));
            }
        }

        // Registered before the worker thread starts, so a reply can never arrive before its
        // callback is stored.
        final UUID callKey = UUID.randomUUID();
        contexts.put(callKey, context);
        callbacks.put(callKey, callback);

        // The caller's own map is used and changed: four device fields are added, and the same map
        // is shared with AsyncRequest and the params entry.
        HashMap<String, Object> bodyParams = parameters == null ? new HashMap<>() : parameters;
        bodyParams.put("osType", "A");
        bodyParams.put("osVer", Utils.getAndroidVersionName());
        bodyParams.put("deviceId", Utils.getDeviceId(context));
        bodyParams.put("appVersionName", "1.11.13");

        params.put(callKey, bodyParams);

        // A new thread per call; isHttp doubles as the formEncoded flag.
        Thread asyncThread = new Thread(new AsyncRequest(this, callKey, url, requestHeaders, bodyParams, endpoint, isHttp));
        asyncThread.start();

        return callKey;
    }
}
