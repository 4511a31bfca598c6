package ui.decoration;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON message posted by the postcode search page through the script bridge:
 * {"zipcode": ..., "address": ...}. The values are read by parse(); until then, and for missing keys
 * or an unreadable message, they are "".
 */
public class ZipcodeMessage {
    private final String message;
    private String zipcode = "";
    private String address = "";

    /**
     * Nothing is read here; the getters return "" until parse() runs.
     */
    public ZipcodeMessage(String message) {
        this.message = message;
    }

    public void parse() {
        // A failed parse leaves the values from before it, which is "" on the first call. A
        // repeated call reads the same message again.
        try {
            JSONObject json = new JSONObject(message);
            zipcode = json.optString("zipcode", "");
            address = json.optString("address", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getZipcode() {
        return zipcode;
    }

    public String getAddress() {
        return address;
    }
}
