/*
 * Tests NetworkManager against a local HttpServer that records the first request it gets and
 * replies with the test's chosen status and body. Setup points the app's backend property at that
 * server and sets a session token. Each test enqueues one call, reads the recorded request from
 * `received` to check method, path, query, Authorization header and body, and then checks which
 * ApiCallback listener got the reply. Teardown stops the server and clears the token from the
 * shared UserSession.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.provider.Settings;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fw.ssoldot.network.ResponseModel;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.core.UserSession;

/** The network layer: how a request is built and how the server's envelope reaches the callbacks. */
@RunWith(RobolectricTestRunner.class)
public class NetworkManagerTest {

    private HttpServer server;
    /**
     * A CompletableFuture completes only once, so if a call sent more than one request, only the
     * first would be recorded.
     */
    private final CompletableFuture<String[]> received = new CompletableFuture<>();
    private int status = 200;
    /**
     * The default reply is a success envelope whose data holds an empty rows array; the first test
     * checks that this array reaches the response listener.
     */
    private String reply = "{\"statusCode\":200,\"error\":false,\"message\":\"\",\"data\":{\"rows\":[]}}";
    private Context context;

    @Before
    public void startServer() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Gives the device an ANDROID_ID so that every request has a deviceId field; the tests
        // only check that the field is present.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1c0a7e9b2d4c31");
        // Port 0 lets the system choose a free port, and the real port is read back when the
        // backend URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            // The raw path and raw query keep their percent-encoding, so the assertions compare
            // encoded text.
            received.complete(new String[]{exchange.getRequestMethod(), exchange.getRequestURI().getRawPath(),
                    exchange.getRequestURI().getRawQuery(), exchange.getRequestHeaders().getFirst("Authorization"), body});
            byte[] out = reply.getBytes(StandardCharsets.UTF_8);
            // The exact body length is sent in the headers before the body is written.
            exchange.sendResponseHeaders(status, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        System.setProperty("ssoldot.backend", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        // This token is expected back as the header "Bearer token-7".
        UserSession.getInstance().setAuthToken("token-7");
    }

    @After
    public void stopServer() {
        server.stop(0);
        // UserSession is a singleton that outlives the test, so the token is cleared to keep it
        // out of later tests.
        UserSession.getInstance().clearAuthToken();
    }

    @Test
    public void aGetSendsItsParamsAsQueryWithTheDeviceFieldsAndTheTokenAndHandsOnTheData() throws Exception {
        CompletableFuture<ResponseModel> response = new CompletableFuture<>();
        HashMap<String, Object> params = new HashMap<>();
        params.put("ids", new ArrayList<>(Arrays.asList(1, 2)));
        params.put("keyword", "air max");
        NetworkManager.getInstance().enqueueWithParams(context, ApiEndpoint.NEWS_LIST, params,
                new ApiCallback().setResponseListener(response::complete));

        String[] request = received.get(10, TimeUnit.SECONDS);
        assertEquals("GET", request[0]);
        assertEquals("/v3/articles/news", request[1]);
        // The list [1, 2] must reach the query as a repeated key. Either ordering or spacing of
        // the two keys is accepted.
        assertTrue(request[2].contains("ids=1&ids=2") || request[2].contains("ids=1") && request[2].contains("ids=2"));
        // Either query encoding of the space in "air max" is accepted.
        assertTrue(request[2].contains("keyword=air%20max") || request[2].contains("keyword=air+max"));
        // The device fields are appended to the query alongside the caller's own params.
        assertTrue(request[2].contains("osType=A") && request[2].contains("appVersionName=1.11.13") && request[2].contains("deviceId="));
        assertEquals("Bearer token-7", request[3]);
        assertFalse(response.get(10, TimeUnit.SECONDS).isError());
        assertTrue(response.get().getData().get("rows").isArray());
    }

    @Test
    public void pathVariablesAreFilledAndAPostSendsAJsonBody() throws Exception {
        HashMap<String, String> path = new HashMap<>();
        path.put("id", "7");
        HashMap<String, Object> params = new HashMap<>();
        params.put("reason", "spam");
        // The path map's entry id=7 fills the endpoint's path, giving /v3/users/7/block as
        // asserted below.
        NetworkManager.getInstance().enqueueFull(context, ApiEndpoint.USERS_BLOCKS_POST, path, params, new ApiCallback());

        String[] request = received.get(10, TimeUnit.SECONDS);
        assertEquals("POST", request[0]);
        assertEquals("/v3/users/7/block", request[1]);
        JsonNode body = new ObjectMapper().readTree(request[4]);
        assertEquals("spam", body.get("reason").asText());
        // For a POST, the device fields go into the JSON body with the caller's params, not into
        // the query.
        assertEquals("A", body.get("osType").asText());
    }

    @Test
    public void anErrorStatusGoesToTheResultListenerWithTheParsedEnvelopeAndNotToTheResponseListener() throws Exception {
        // The handler reads status and reply when a request arrives, so setting them before the
        // enqueue is enough.
        status = 409;
        reply = "{\"statusCode\":409,\"error\":true,\"message\":\"이미 가입된 이메일입니다.\",\"data\":{\"errorCode\":\"exist-user-email\"}}";
        CompletableFuture<NetworkResult> result = new CompletableFuture<>();
        CompletableFuture<ResponseModel> response = new CompletableFuture<>();
        NetworkManager.getInstance().enqueueWithParams(context, ApiEndpoint.SIGN_UP, new HashMap<>(),
                new ApiCallback().setResponseListener(response::complete).setResultListener(result::complete));

        NetworkResult failed = result.get(10, TimeUnit.SECONDS);
        assertEquals(409, failed.getStatusCode());
        assertEquals("이미 가입된 이메일입니다.", failed.getResponseModel().getMessage());
        assertEquals("exist-user-email", failed.getResponseModel().getData().get("errorCode").asText());
        // By the time the result listener has fired, the response listener has still not been
        // called for the 409 reply.
        assertFalse(response.isDone());
    }
}
