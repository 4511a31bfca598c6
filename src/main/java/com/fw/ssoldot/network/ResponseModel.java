/*
 * Holds a server response envelope of status code, error flag, message and a JSON data tree, which
 * Jackson fills from the "statusCode", "error", "message" and "data" keys while ignoring unknown
 * keys. responseBody has a setter but no getter here and is read only by toString. Only statusCode
 * and message cross a Parcel, so a copy sent that way loses error, data and responseBody.
 */
package com.fw.ssoldot.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.JsonNode;

import java.io.Serializable;

import com.fasterxml.jackson.databind.node.JsonNodeFactory;

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonInclude(JsonInclude.Include.NON_NULL)
public class ResponseModel implements Cloneable, Serializable, Parcelable {

    /**
     * Defaults describe a successful empty response: status 200, no error, empty message and body,
     * and a fresh node from JsonNodeFactory.instance as data.
     */
    public ResponseModel() {
        statusCode = 200;
        error = false;
        message = "";
        data = JsonNodeFactory.instance.objectNode();
        responseBody = "";
    }

    /**
     * Reads statusCode and then message, matching writeToParcel. error is left false and data and
     * responseBody stay null, unlike the no-arg defaults.
     */
    private ResponseModel(Parcel in) {
        statusCode = in.readInt();
        message = in.readString();
    }

    public static final Creator<ResponseModel> CREATOR = new Creator<ResponseModel>() {
        @Override
        public ResponseModel createFromParcel(Parcel in) {
            return new ResponseModel(in);
        }

        @Override
        public ResponseModel[] newArray(int size) {
            return new ResponseModel[size];
        }
    };

    @JsonProperty("statusCode")
    private int statusCode;

    @JsonProperty("error")
    private boolean error;

    @JsonProperty("message")
    private String message;

    @JsonProperty("data")
    private JsonNode data;

    private String responseBody;

    @Override
    public ResponseModel clone() throws CloneNotSupportedException {
        // super.clone() already copies every field, including data, so the clone and the original
        // share the same JsonNode and edits to that tree show in both.
        ResponseModel clone = (ResponseModel) super.clone();
        clone.statusCode = statusCode;
        clone.message = message;
        return clone;
    }

    public JsonNode getData() {
        return data;
    }

    public boolean isError() {
        return error;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    @Override
    public String toString() {
        return "ResponseModel{" +
                "statusCode=" + statusCode +
                ", error=" + error +
                ", message='" + message + '\'' +
                ", data=" + data +
                ", responseBody='" + responseBody + '\'' +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor, or message is read from the wrong
        // position.
        dest.writeInt(statusCode);
        dest.writeString(message);
    }
}
