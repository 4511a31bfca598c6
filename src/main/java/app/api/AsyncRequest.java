/*
 * Builds one OkHttp request on a worker thread and enqueues it on NetworkManager's shared client,
 * with NetworkManager itself as the response callback. The endpoint's method picks the request
 * shape: GET moves parameters into the query string, POST, PUT and DELETE send a form or JSON
 * body, and MULTIPART posts form-data parts that can carry image files. Each branch goes through
 * applyHeaders, which tags the request with the call key so the reply can be matched back to its
 * callback and context.
 */
package app.api;

import android.util.Base64;
import android.util.Log;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

class AsyncRequest extends NetworkManager.RequestTask {

    final NetworkManager networkManager;
    final ApiEndpoint endpoint;
    /**
     * When true, POST, PUT and DELETE send form fields instead of JSON; enqueueFull passes true
     * for endpoints that have no version.
     */
    final boolean formEncoded;

    AsyncRequest(NetworkManager networkManager, UUID callKey, String url, HashMap headers, HashMap bodyParams, ApiEndpoint endpoint, boolean formEncoded) {
        // RequestTask is an inner class of NetworkManager, so its constructor must be bound to an
        // enclosing instance with this qualified super call.
        networkManager.super(callKey, url, headers, bodyParams);
        this.networkManager = networkManager;
        this.endpoint = endpoint;
        this.formEncoded = formEncoded;
    }

    @Override
    public void run() {
        super.run();

        // enqueueFull always hands over a non-null map, so on that path this early return is not
        // taken.
        if (bodyParams == null) {
            return;
        }
        Request request = null;
        if (endpoint.getMethod() == HttpMethod.GET) {
            // HttpUrl.get parses the full URL, and the parameters below are appended to whatever
            // query it already has.
            HttpUrl.Builder httpBuilder = HttpUrl.get(url).newBuilder();

            if (bodyParams.size() != 0)
                for (Map.Entry<String, Object> e : bodyParams.entrySet()) {

                    // An ArrayList value becomes one query parameter per element, e.g. ids=[1,2]
                    // gives ids=1&ids=2; a null value is skipped.
                    if (e.getValue() == null) {
                        continue;
                    }
                    // The class is compared exactly, so a subclass of ArrayList or any other List
                    // is sent as one parameter through toString().
                    if(e.getValue().getClass() == ArrayList.class) {
                        for(Object value : (ArrayList) e.getValue()) {
                            httpBuilder.addQueryParameter(e.getKey(), value.toString());
                        }
                    } else {
                        httpBuilder.addQueryParameter(e.getKey(), e.getValue().toString());
                    }
                }

            HttpUrl httpUrl = httpBuilder.build();

            Request.Builder builder = new Request.Builder()
                    .url(httpUrl);

            builder = networkManager.applyHeaders(callKey, builder, headers);

            request = builder
                    .get()
                    .build();

            // Logged with Log.i whatever the build, unlike logRequest, which is skipped in
            // production.
            Log.i("API_GET", ""+request);
        } else if (endpoint.getMethod() == HttpMethod.POST || endpoint.getMethod() == HttpMethod.PUT || endpoint.getMethod() == HttpMethod.DELETE) {
            RequestBody requestBody;

            // Form body: null values are dropped and every other value is sent as its toString()
            // text.
            if (formEncoded) {
                FormBody.Builder formBuilder = new FormBody.Builder();

                for (Map.Entry<String, Object> e : bodyParams.entrySet()) {
                    if (e.getValue() != null)
                        formBuilder.add(e.getKey(), e.getValue().toString());
                }

                requestBody = formBuilder.build();
            } else {
                // The JSON body is built from the whole map, including the device fields that
                // enqueueFull added.
                JSONObject jsonObject = new JSONObject(bodyParams);

                MediaType jsonType = MediaType.get("application/json; charset=utf-8");

                requestBody = RequestBody.create(jsonType, jsonObject.toString());
            }

            // POST, PUT and DELETE differ only in the builder verb; they share the body, URL and
            // headers.
            if (endpoint.getMethod() == HttpMethod.POST) {
                Request.Builder builder = new Request.Builder()
                        .url(url);

                builder = networkManager.applyHeaders(callKey, builder, headers);

                request = builder
                        .post(requestBody)
                        .build();
            } else if (endpoint.getMethod() == HttpMethod.PUT) {
                Request.Builder builder = new Request.Builder()
                        .url(url);

                builder = networkManager.applyHeaders(callKey, builder, headers);

                request = builder
                        .put(requestBody)
                        .build();
            } else {
                Request.Builder builder = new Request.Builder()
                        .url(url);

                builder = networkManager.applyHeaders(callKey, builder, headers);

                request = builder
                        .delete(requestBody)
                        .build();
            }
        } else if (endpoint.getMethod() == HttpMethod.MULTIPART) {

            MultipartBody.Builder builder = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM);

            if (bodyParams.size() != 0) {
                for (String key : bodyParams.keySet()) {

                    Object obj = bodyParams.get(key);

                    if (obj == null) {
                        continue;
                    }

                    MediaType type;

                    // A File value becomes one image part named by its key, with the Base64 of the
                    // file name as the filename; a file that does not exist adds no part.
                    if (obj instanceof File) {
                        File imageFile = (File) obj;
                        type = MediaType.get("image/JPEG");

                        if (imageFile.exists()) {
                            String encodeName = Base64.encodeToString(imageFile.getName().getBytes(), Base64.DEFAULT);
                            builder.addFormDataPart(key,
                                    encodeName,
                                    RequestBody.create(type, imageFile));
                        }
                    } else if (key.equals("upload")) {
                        // Only under the key "upload" is a list read as several files; each
                        // element is cast to File and added as its own part under that same key.
                        if (obj instanceof ArrayList) {
                            ArrayList files = (ArrayList) obj;
                            type = MediaType.get("image/JPEG");

                            for (Object item : files) {
                                File imageFile = (File) item;
                                String encodeName = Base64.encodeToString(imageFile.getName().getBytes(), Base64.DEFAULT);
                                builder.addFormDataPart(key,
                                        encodeName,
                                        RequestBody.create(type, imageFile));
                            }
                        }
                    } else {
                        // Any other value becomes a plain text field from its toString().
                        builder.addFormDataPart(key, obj.toString());
                    }
                }
            }

            RequestBody multipartBody = builder.build();

            Request.Builder requestBuilder = new Request.Builder()
                    .url(url);

            requestBuilder = networkManager.applyHeaders(callKey, requestBuilder, headers);

            // Multipart bodies are always sent with POST.
            request = requestBuilder
                    .post(multipartBody)
                    .build();
        }

        // Logging happens after the build and before enqueueing, even when no branch produced a
        // request.
        networkManager.logRequest(endpoint, url, headers, bodyParams, callKey);

        // request stays null only when the method matches none of the branches; then nothing is
        // sent and no callback runs.
        if (request != null) {
            // OkHttp calls onResponse or onFailure on its own threads, and NetworkManager finds
            // the caller's state by the request tag.
            networkManager.client.newCall(request).enqueue(networkManager);
        }
    }
}
