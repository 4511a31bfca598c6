package ui.decoration;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON message posted by the address web page through the script bridge, read when built:
 * {"code": ..., "address": ..., "detailAddress": ...}. Missing keys and unreadable messages give "".
 */
public class AddressMessage {
    private String code = "";
    private String address = "";
    private String detailAddress = "";

    public AddressMessage(String message) {
        // An unreadable message only prints the stack trace and leaves all three fields "".
        try {
            JSONObject json = new JSONObject(message);
            // A non-string value is given as text; for example 12 gives "12".
            code = json.optString("code", "");
            address = json.optString("address", "");
            detailAddress = json.optString("detailAddress", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getCode() {
        return code;
    }

    public String getAddress() {
        return address;
    }

    public String getDetailAddress() {
        return detailAddress;
    }
}
