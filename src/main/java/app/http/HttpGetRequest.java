/*
 * Performs one HTTPS GET. The query map is joined into key=value pairs and appended to the base
 * URL, headers from addHeader are sent as request properties, and the body is read as UTF-8 text
 * into an HttpResponse with the status code. Each execute opens and disconnects its own
 * connection, so headers must be added before it runs.
 */
package app.http;

import ha.Logger;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

public class HttpGetRequest {
    private final String baseUrl;
    private final Map<String, String> headers;
    private final Map<String, String> queryParams;

    /**
     * The map is held by reference, so later changes to it reach the next execute.
     */
    public HttpGetRequest(String url, Map<String, String> additionalParams) {
        this.baseUrl = url;
        this.queryParams = additionalParams;
        this.headers = new HashMap<>();
    }

    /**
     * Joins entries in the map's iteration order, separated by &. A null value leaves the part
     * after the equals sign empty, e.g. {a=1, b=null} gives a=1&b=.
     */
    private String buildQuery(Map<String, String> queryParams) {
        String part;
        StringBuilder builder = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = queryParams.entrySet().iterator();
        // No parameters give an empty query
        if (!iterator.hasNext()) {
            return "";
        }
        Map.Entry<String, String> entry = iterator.next();
        StringBuilder builder2 = new StringBuilder();
        builder2.append(entry.getKey());
        builder2.append("=");
        String value = builder2.toString();
        if (entry.getValue() == null) {
            builder2 = new StringBuilder();
            builder2.append(value);
            builder2.append("");
            part = builder2.toString();
        } else {
            StringBuilder builder3 = new StringBuilder();
            builder3.append(value);
            builder3.append(entry.getValue());
            part = builder3.toString();
        }
        builder.append(part);
        while (iterator.hasNext()) {
            entry = iterator.next();
            StringBuilder builder3 = new StringBuilder();
            builder3.append("&");
            builder3.append(entry.getKey());
            builder3.append("=");
            String value2 = builder3.toString();
            if (entry.getValue() == null) {
                StringBuilder builder4 = new StringBuilder();
                builder4.append(value2);
                builder4.append("");
                value = builder4.toString();
            } else {
                StringBuilder builder4 = new StringBuilder();
                builder4.append(value2);
                builder4.append(entry.getValue());
                value = builder4.toString();
            }
            builder.append(value);
        }
        return builder.toString();
    }

    private String appendQuery(String url, Map<String, String> params) {
        String query = buildQuery(params);
        if (query.isEmpty()) {
            return url;
        }
        if (url.contains("?")) {
            // An existing query gets the new pairs after an &, added unless the URL already ends
            // in one: both x?a=1 and x?a=1& plus b=2 give x?a=1&b=2.
            return url + (true ^ url.endsWith("&") ? "&" + query : query);
        }
        return url + "?" + query;
    }

    /**
     * Reads to end of stream in 8192-char chunks, decoding UTF-8 whatever charset the response
     * names.
     */
    private String readBody(InputStream inputStream) throws IOException {
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        char[] buffer = new char[8192];
        StringBuilder builder = new StringBuilder();
        while (true) {
            int read = bufferedReader.read(buffer);
            if (read != -1) {
                builder.append(buffer, 0, read);
            } else {
                return builder.toString();
            }
        }
    }

    public HttpResponse execute() throws IOException {
        String body = null;
        InputStream inputStream = null;
        HttpsURLConnection connection = null;
        int responseCode;
        try {
            String url = this.appendQuery(this.baseUrl, queryParams);
            Logger.getLogger().i("GET Request URL: " + url);
            // The cast limits this to https URLs; an http URL's connection fails the cast with a
            // ClassCastException.
            connection = (HttpsURLConnection) new URL(url).openConnection();
            // Connect and read each time out after 10000 ms.
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            for (Map.Entry<String, String> next : this.headers.entrySet()) {
                connection.addRequestProperty(next.getKey(), next.getValue());
            }
            connection.connect();
            responseCode = connection.getResponseCode();
            // For error status codes HttpURLConnection throws here instead of returning a stream,
            // so such responses leave through the catch rather than as an HttpResponse.
            inputStream = connection.getInputStream();
            if (inputStream != null) {
                body = readBody(inputStream);
            }
        } catch (Throwable e) {
            if (inputStream != null) {
                inputStream.close();
            }
            if (connection != null) {
                connection.disconnect();
            }
            throw e;
        }
        if (inputStream != null) {
            inputStream.close();
        }
        connection.disconnect();
        return new HttpResponse(responseCode, body);
    }

    /**
     * Returns this for chaining; a repeated key replaces the earlier value.
     */
    public HttpGetRequest addHeader(String k, String value) {
        this.headers.put(k, value);
        return this;
    }

}
