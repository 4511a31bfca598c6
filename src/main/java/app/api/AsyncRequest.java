package app.api;

import android.util.Base64;
import android.util.Log;

import ch.b0_2;
import ch.c0_2;
import ch.s_2;
import ch.v_2;
import ch.x_2;
import ch.y_2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * Builds one request on a worker thread from the endpoint method and hands it to the shared client
 * with the manager as its callback.
 */
class AsyncRequest extends NetworkManager.RequestTask {

    final NetworkManager networkManager;
    final ApiEndpoint endpoint;
    final boolean formEncoded;

    AsyncRequest(NetworkManager networkManager, UUID callKey, String url, HashMap headers, HashMap bodyParams, ApiEndpoint endpoint, boolean formEncoded) {
        networkManager.super(callKey, url, headers, bodyParams);
        this.networkManager = networkManager;
        this.endpoint = endpoint;
        this.formEncoded = formEncoded;
    }

    @Override
    public void run() {
        super.run();

        // bodyParams is always set by enqueueFull, so this return only guards direct use.
        if (bodyParams == null) {
            return;
        }
        b0_2 request = null;
        if (endpoint.getMethod() == HttpMethod.GET) {
            v_2.a_2 httpBuilder = v_2.l(url).j();

            if (bodyParams.size() != 0)
                for (Map.Entry<String, Object> e : bodyParams.entrySet()) {

                    // An ArrayList value becomes one query parameter per element, e.g. ids=[1,2]
                    // gives ids=1&ids=2; a null value throws here.
                    if(e.getValue().getClass() == ArrayList.class) {
                        for(Object str : (ArrayList) e.getValue()) {
                            httpBuilder.a(e.getKey(), str.toString());
                        }
                    } else {
                        httpBuilder.a(e.getKey(), e.getValue().toString());
                    }
                }

            v_2 httpUrl = httpBuilder.b();

            b0_2.a_2 builder = new b0_2.a_2()
                    .m(httpUrl);

            builder = networkManager.applyHeaders(callKey, builder, headers);

            request = builder
                    .d()
                    .b();

            Log.i("API_GET", ""+request);
        } else if (endpoint.getMethod() == HttpMethod.POST || endpoint.getMethod() == HttpMethod.PUT || endpoint.getMethod() == HttpMethod.DELETE) {
            c0_2 requestBody;

            // Form encoding skips null values, while JSON encoding keeps them.
            if (formEncoded) {
                s_2.a_2 formBuilder = new s_2.a_2();

                for (Map.Entry<String, Object> e : bodyParams.entrySet()) {
                    if (e.getValue() != null)
                        formBuilder.a(e.getKey(), e.getValue().toString());
                }

                requestBody = formBuilder.b();
            } else {
                JSONObject jsonObject = new JSONObject(bodyParams);

                x_2 jsonType = x_2.f("application/json; charset=utf-8");

                requestBody = c0_2.d(jsonType, jsonObject.toString());
            }

            if (endpoint.getMethod() == HttpMethod.POST) {
                b0_2.a_2 builder = new b0_2.a_2()
                        .n(url);

                builder = networkManager.applyHeaders(callKey, builder, headers);

                request = builder
                        .h(requestBody)
                        .b();
            } else if (endpoint.getMethod() == HttpMethod.PUT) {
                b0_2.a_2 builder = new b0_2.a_2()
                        .n(url);

                builder = networkManager.applyHeaders(callKey, builder, headers);

                request = builder
                        .i(requestBody)
                        .b();
            } else {
                b0_2.a_2 builder = new b0_2.a_2()
                        .n(url);

                builder = networkManager.applyHeaders(callKey, builder, headers);

                request = builder
                        .c(requestBody)
                        .b();
            }
        } else if (endpoint.getMethod() == HttpMethod.MULTIPART) {

            // Non-null File values are sent as JPEG parts named by the Base64 of the file name,
            // skipped if the file does not exist.
            y_2.a_2 builder = new y_2.a_2()
                    .e(y_2.k);

            if (bodyParams.size() != 0) {
                for (String key : bodyParams.keySet()) {

                    Object obj = bodyParams.get(key);

                    if (obj == null) {
                        continue;
                    }

                    x_2 type;

                    if (obj instanceof File) {
                        File imageFile = (File) obj;
                        type = x_2.f("image/JPEG");

                        if (imageFile.exists()) {
                            String encodeName = Base64.encodeToString(imageFile.getName().getBytes(), Base64.DEFAULT);
                            builder.b(key,
                                    encodeName,
                                    c0_2.c(type, imageFile));
                        }
                    } else if (key.equals("upload")) {
                        // Every element of an "upload" list is cast to File; any other element
                        // type throws ClassCastException.
                        if (obj instanceof ArrayList) {
                            ArrayList files = (ArrayList) obj;
                            type = x_2.f("image/JPEG");

                            for (Object item : files) {
                                File imageFile = (File) item;
                                String encodeName = Base64.encodeToString(imageFile.getName().getBytes(), Base64.DEFAULT);
                                builder.b(key,
                                        encodeName,
                                        c0_2.c(type, imageFile));
                            }
                        }
                    } else {
                        // Any other value is sent as a plain text part.
                        builder.a(key, obj.toString());
                    }
                }
            }

            c0_2 multipartBody = builder.d();

            b0_2.a_2 http_builder = new b0_2.a_2()
                    .n(url);

            http_builder = networkManager.applyHeaders(callKey, http_builder, headers);

            request = http_builder
                    .h(multipartBody)
                    .b();
        }

        // Logged even when no request was built, for example for an unlisted method.
        networkManager.logRequest(endpoint, url, headers, bodyParams, callKey);

        if (request != null) {
            networkManager.client.B(request).E(networkManager);
        }
    }
}
