/*
 * Holds up to three optional listeners that NetworkManager calls for one request: the parsed
 * ResponseModel on a usable 2xx reply, the whole NetworkResult on an error status, and a message
 * when the user picks retry in the network-error dialog. Setters return this so listeners can be
 * chained, and each notify method does nothing while its listener is unset.
 */
package app.api;

import android.content.Context;

import app.analytics.ResultCallback;

import com.fw.ssoldot.network.ResponseModel;
import com.fw.ssoldot.utils.Utils;

public class ApiCallback {

    private ResultCallback<NetworkResult> resultListener;
    private ResultCallback<ResponseModel> responseListener;
    private ResultCallback<String> messageListener = null;

    /**
     * Receives the dialog's choice; the message reaches the listener only when retry is true, so
     * dismissing the dialog does nothing.
     */
    private void showMessage(String message, Boolean showRetryDialog) {
        if (showRetryDialog)
            messageListener.onResult(message);
    }

    public void notifyResult(NetworkResult result) {
        if (resultListener == null)
            return;

        resultListener.onResult(result);
    }

    /**
     * NetworkManager checks this to choose between handing an error reply to the caller and
     * showing the generic network error.
     */
    public boolean hasResultListener() {
        return resultListener != null;
    }

    public ApiCallback setResultListener(ResultCallback<NetworkResult> resultListener) {
        this.resultListener = resultListener;
        return this;
    }

    public ApiCallback setResponseListener(ResultCallback<ResponseModel> responseListener) {
        this.responseListener = responseListener;
        return this;
    }

    public ApiCallback setMessageListener(ResultCallback<String> messageListener) {
        this.messageListener = messageListener;
        return this;
    }

    /**
     * The dialog is only shown when a message listener exists, since retry has nowhere to go
     * without one.
     */
    public void showNetworkError(final Context context, final String message) {
        if (messageListener == null)
            return;
        Utils.showRetryDialog(context, retry -> showMessage(message, retry));
    }

    public void notifyResponse(ResponseModel resModel) {
        if (responseListener == null)
            return;

        responseListener.onResult(resModel);
    }
}
