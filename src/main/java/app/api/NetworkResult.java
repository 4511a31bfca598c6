/*
 * Record of one finished call, filled by NetworkManager.onResponse and passed to a caller's result
 * listener: status code, result code, call key, URL without its query, parameters, the raw OkHttp
 * response, the JSON body and, for error statuses, the parsed ResponseModel. Until set, fields
 * hold empty strings, a status of 0, an empty map and FAIL.
 */
package app.api;

import okhttp3.Response;

import com.fw.ssoldot.network.ResponseModel;

import java.io.Serializable;
import java.util.HashMap;
import java.util.UUID;

public class NetworkResult implements Cloneable, Serializable {

    private String key = "";
    private String url = "";

    private int statusCode = 0;
    private String responseBody = "";
    private HashMap<String, Object> parameters = new HashMap<>();
    private Exception exception;

    private ResultCode resultCode = ResultCode.FAIL;

    private UUID callKey = null;

    /**
     * onResponse closes this Response once it returns, and the body is already consumed, so the
     * response body cannot be read from here.
     */
    private Response response = null;

    private ResponseModel responseModel = null;

    public NetworkResult() {

    }

    /**
     * super.clone already makes a shallow copy of every field; the setters below repeat that for
     * some of them, so parameters and response are shared with the original rather than copied.
     */
    @Override
    public NetworkResult clone() throws CloneNotSupportedException {
        NetworkResult network = (NetworkResult) super.clone();

        network.setKey(key);
        network.setUrl(url);

        network.setStatusCode(statusCode);
        network.setParameters(parameters);

        network.setResultCode(resultCode);
        network.setCallKey(callKey);

        network.setResponse(response);

        return network;
    }

    public UUID getCallKey() {
        return callKey;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public ResultCode getResultCode() {
        return resultCode;
    }

    public HashMap<String, Object> getParameters() {
        return parameters;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public ResponseModel getResponseModel() {
        return responseModel;
    }


    public void setCallKey(UUID callKey) {
        this.callKey = callKey;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setResultCode(ResultCode resultCode) {
        this.resultCode = resultCode;
    }

    public void setParameters(HashMap<String, Object> parameters) {
        this.parameters = parameters;
    }

    public void setResponse(Response response) {
        this.response = response;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public void setResponseModel(ResponseModel responseModel) {
        this.responseModel = responseModel;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // The text includes the full response body and the parameters, so it can be long.
        return "NetworkResultModel{" +
                "key='" + key + '\'' +
                ", url='" + url + '\'' +
                ", statusCode=" + statusCode +
                ", responseBody='" + responseBody + '\'' +
                ", parameter=" + parameters +
                ", exception=" + exception +
                ", resultCode=" + resultCode +
                ", callKey=" + callKey +
                ", response=" + response +
                ", responseModel=" + responseModel +
                '}';
    }
}
