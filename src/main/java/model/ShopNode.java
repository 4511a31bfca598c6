/*
 * Builds a shop from JSON as either an online shop, located by its URL, or a physical one, located
 * by its address. It also tracks a favorite flag that starts false.
 */
package model;

import com.fasterxml.jackson.databind.JsonNode;

import app.common.JsonHelper;
import app.constants.OnlineStatus;

public class ShopNode {
    private boolean online = false;
    private OnlineStatus status = OnlineStatus.Online;
    private String name;
    private String shopUrl;
    private String address;
    private Double longitude;
    private Double latitude;
    private int linkType;
    private String linkTypeCode;
    private String linkTypeText;
    private String imageUrl;
    private boolean favorite;


    public ShopNode(JsonNode json) {
        name = JsonHelper.getString(json, "name");
        shopUrl = JsonHelper.getString(json, "shopUrl");
        // A non-empty shopUrl makes the shop online. address is read only in the other case, so it
        // stays null for online shops and getLocation does not read it for them.
        if (!shopUrl.isEmpty()) {
            online = true;
        } else {
            online = false;
            address = JsonHelper.getString(json, "address");
        }
        // The coordinates are boxed and stay null when gps or the field is missing or JSON null,
        // so callers must check them before unboxing.
        latitude = json.path("gps").hasNonNull("latitude") ? json.path("gps").path("latitude").asDouble() : null;
        longitude = json.path("gps").hasNonNull("longitude") ? json.path("gps").path("longitude").asDouble() : null;
        linkType = JsonHelper.getInt(json, "linkType");
        // Decimal text of linkType, so 3 gives "3".
        linkTypeCode = Integer.toString(linkType);
        linkTypeText = JsonHelper.getString(json, "linkTypeString");
        imageUrl = JsonHelper.getString(json, "imageUrl");
    }

    public String getLocation() {
        return online ? shopUrl.trim() : address.trim();
    }

    public Double getLatitude() {
        return latitude;
    }

    public String getImageUrl() {
        return imageUrl.trim();
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getName() {
        return name.trim();
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void toggleFavorite() {
        favorite = !favorite;
    }
}
