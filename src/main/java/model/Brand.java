/*
 * Represents a brand or editor parsed from JSON, with a follow state that can be toggled locally.
 * The numeric id is kept both as an int and as a Base64 key of the form BrandNode: followed by the
 * id. getId decodes that key instead of reading the int field.
 */
package model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.databind.JsonNode;
import com.fw.ssoldot.utils.Utils;

import java.io.Serializable;

import app.common.JsonHelper;
import app.constants.EditorType;

@JsonIgnoreProperties(ignoreUnknown = true)
public class Brand implements Serializable {

    private final String brandId;
    private final String name;
    private final String logo;
    private final EditorType type;
    private final String dimLogo;
    private final String tagName;
    private int id;
    private boolean following;
    private int followCount;
    private boolean selected;

    public Brand(JsonNode json, boolean isBrand) {
        id = JsonHelper.getInt(json, "id");
        // The key is derived from the id read on the line above, so this order of assignments is
        // required. For example, id 42 is encoded from the text "BrandNode:42".
        brandId = Utils.encodeBase64("BrandNode:" + id);
        name = JsonHelper.getString(json, "name");
        logo = JsonHelper.getString(json, "logo");
        // isBrand picks the EditorType: true looks up "brand" and false looks up "editor".
        type = EditorType.fromValue(isBrand ? "brand" : "editor");
        following = JsonHelper.getBoolean(json, "follow");
        followCount = JsonHelper.getInt(json, "followCount");
        dimLogo = JsonHelper.getString(json, "logoDim");
        tagName = JsonHelper.getString(json, "tagName");
    }

    public String getDimLogo() {
        return dimLogo.trim();
    }

    public boolean isFollowing() {
        return this.following;
    }

    public int getFollowCount() {
        return this.followCount;
    }

    public int getId() {
        // Reverses the constructor's encoding: "BrandNode:42" loses its prefix and parses to 42.
        return Integer.parseInt(Utils.decodeBase64(brandId).replace("BrandNode:", ""));
    }

    public String getLogo() {
        return logo.trim();
    }

    public String getName() {
        return name.trim();
    }

    public void toggleFollow() {
        // The count moves with the flag. Following from false with a count of 10 gives true and
        // 11, and toggling again returns to false and 10. Nothing here saves the change.
        this.following = !this.following;
        this.followCount = this.following ? this.followCount + 1 : this.followCount - 1;
    }

    public EditorType getType() {
        return this.type;
    }

    @Override
    public String toString() {
        return "Brand{" +
                "brandId='" + brandId + '\'' +
                ", name='" + name + '\'' +
                ", logo='" + logo + '\'' +
                ", type=" + type +
                ", isFollow=" + following +
                ", followCount=" + followCount +
                ", dimLogo='" + dimLogo + '\'' +
                ", tagName='" + tagName + '\'' +
                ", selected=" + selected +
                '}';
    }
}
