/*
 * Holds a user's id, name, image, grade and price-visibility flag. Jackson fills it from JSON, or
 * fromJson fills it from an org.json object, and setters can change it afterwards. id starts at -1
 * until data is read. The getters pass each value through Nullables.helper, except isPriceOpen,
 * which returns the field directly.
 */
package app.model2;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.Nullables;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class UserInfo implements Serializable {
    @JsonProperty("grade")
    private String  grade = "";
    /**
     * -1 is the value before any id has been read or set; a JSON id, fromJson or setId overwrites
     * it.
     */
    @JsonProperty("id")
    private int     id = -1;
    @JsonProperty("img")
    private String  img = "";
    @JsonProperty("name")
    private String  name = "";
    /**
     * The JSON key "isPriceOpen" binds to this field even though the field drops the is prefix.
     */
    @JsonProperty("isPriceOpen")
    private boolean priceOpen;

    public final String getGrade() {
        return Nullables.helper.stringOrEmpty(this.grade);
    }

    public final int getId() {
        return Nullables.helper.intOrZero(this.id);
    }

    public final String getImg() {
        return Nullables.helper.stringOrEmpty(this.img);
    }

    public final boolean isPriceOpen() {
        return this.priceOpen;
    }

    public final String getName() {
        return Nullables.helper.stringOrEmpty(this.name);
    }

    /**
     * Reads id, then name, then img, assigning each field as soon as it is read. Each get call
     * throws JSONException when its key is missing, so a failure on name leaves the new id already
     * stored. grade and priceOpen are not touched. Returns this so the call can be chained right
     * after construction.
     */
    public final UserInfo fromJson(JSONObject json) throws JSONException {
        this.id = json.getInt("id");
        String name = json.getString("name");
        this.name = name;
        this.img = json.getString("img");
        return this;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setImg(String img) {
        this.img = img;
    }

    public final void setPriceOpen(boolean priceOpen) {
        this.priceOpen = priceOpen;
    }

    public final void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "User {id=" + this.id + ", name='" + this.name + "', img='" + this.img + "', isPriceOpen=" + this.priceOpen + ", grade='" + this.grade + "'}";
    }
}
