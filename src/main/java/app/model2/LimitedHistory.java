/*
 * Maps one brand entry of the limited store history from JSON with Jackson, ignoring unknown keys.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import app.common.Nullables;

/**
 * One past brand collection of the limited store history.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class LimitedHistory {
    /**
     * Stays 0 when brandId is absent.
     */
    @JsonProperty("brandId")
    private int brandId;
    @JsonProperty("brandName")
    private String title = "";
    /**
     * Read from brandSmallImg; getBrandImages returns this same list, not a copy.
     */
    @JsonProperty("brandSmallImg")
    private ArrayList<BrandImage> brandImages = new ArrayList<>();

    public final int getBrandId() {
        return this.brandId;
    }

    public final String getTitle() {
        return Nullables.helper.stringOrEmpty(this.title);
    }

    public final ArrayList<BrandImage> getBrandImages() {
        return this.brandImages;
    }

    @Override
    public String toString() {
        return "LimitedHistory{brandId=" + this.brandId + ", title='" + this.title + "', brandImages=" + this.brandImages + "}";
    }
}
