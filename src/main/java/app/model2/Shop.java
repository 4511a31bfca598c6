/*
 * Describes one shop or event entry read from JSON, with ids, titles, images, links, a date range
 * held as strings, a location and a removed flag. Two flags carry no @JsonProperty. isApply starts
 * true and is flipped by toggleApply, and isEmpty is written through setEmpty. String fields
 * default to empty and shopLocation to a new ShopLocation, so a key missing from the JSON still
 * leaves a non-null value.
 */
package app.model2;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import app.common.Nullables;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class Shop implements Serializable {
    @JsonProperty("brandTitle")
    private String        brandTitle = "";
    @JsonProperty("endDate")
    private String        endDate = "";
    @JsonProperty("eventId")
    private int           eventId;
    @JsonProperty("id")
    private int           id;
    @JsonProperty("newsImageUrl")
    private String        newsImageUrl = "";
    @JsonProperty("newsTitle")
    private String        newsTitle = "";
    @JsonProperty("shopId")
    private int           shopId;
    @JsonProperty("shopImageUrl")
    private String        shopImageUrl = "";
    @JsonProperty("shopLinkType")
    private String        shopLinkType = "";
    /**
     * An explicit null for shopLocation in the JSON replaces this default, and getShopLocation
     * then returns null.
     */
    @JsonProperty("shopLocation")
    private ShopLocation  shopLocation = new ShopLocation();
    @JsonProperty("shopTitle")
    private String        shopTitle = "";
    @JsonProperty("shopType")
    private String        shopType = "";
    @JsonProperty("shopUrl")
    private String        shopUrl = "";
    @JsonProperty("startDate")
    private String        startDate = "";
    /**
     * Read from the JSON key "isRemoved"; no method here changes it.
     */
    @JsonProperty("isRemoved")
    private boolean       isRemoved;
    /**
     * Starts true, so a freshly read shop counts as applied until toggleApply is called. One
     * toggle gives false, and a second gives true again.
     */
    private boolean       isApply = true;
    private boolean       isEmpty;

    public final void toggleApply() {
        this.isApply = !this.isApply;
    }

    public final String getBrandTitle() {
        return this.brandTitle;
    }

    public final int getEventId() {
        return this.eventId;
    }

    public final int getId() {
        return this.id;
    }

    public final boolean isApply() {
        return this.isApply;
    }

    public final boolean isEmpty() {
        return this.isEmpty;
    }

    public final boolean isRemoved() {
        return this.isRemoved;
    }

    public final String getNewsImageUrl() {
        // Routes the value through Nullables.helper.stringOrEmpty, unlike the other string getters
        // here, which return their field as it is.
        return Nullables.helper.stringOrEmpty(this.newsImageUrl);
    }

    public final String getNewsTitle() {
        return this.newsTitle;
    }

    public final int getShopId() {
        return this.shopId;
    }

    public final String getShopImageUrl() {
        return this.shopImageUrl;
    }

    public final String getShopLinkType() {
        return this.shopLinkType;
    }

    public final ShopLocation getShopLocation() {
        return this.shopLocation;
    }

    public final String getShopTitle() {
        return this.shopTitle;
    }

    public final String getShopType() {
        return this.shopType;
    }

    public final String getShopUrl() {
        return this.shopUrl;
    }

    /**
     * Only this setter writes isEmpty; the JSON fields are left as they are.
     */
    public final void setEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    @Override
    public String toString() {
        return "Shop{id=" + this.id + ", eventId=" + this.eventId + ", shopId=" + this.shopId + ", startDate='" + this.startDate + "', endDate='" + this.endDate + "', brandTitle='" + this.brandTitle + "', shopTitle='" + this.shopTitle + "', newsTitle='" + this.newsTitle + "', newsImageUrl='" + this.newsImageUrl + "', shopUrl='" + this.shopUrl + "', shopImageUrl='" + this.shopImageUrl + "', shopType='" + this.shopType + "', shopLinkType='" + this.shopLinkType + "', isRemoved='" + this.isRemoved + "', isApply='" + this.isApply + "', isEmpty='" + this.isEmpty + "'}";
    }
}
