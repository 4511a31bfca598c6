/*
 * Maps one limited product row from JSON with Jackson, ignoring unknown keys; strings pass through
 * Nullables.helper.stringOrEmpty on the way out, while the image list is handed back as held.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

import app.common.Nullables;

/**
 * One product row of the limited store's open or closed item lists. status takes the values of
 * LimitedBrandItem.itemStatus (itemOpen, itemSoldOut, itemExpired, itemClose, ...).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class LimitedItem {
    /**
     * Defaults to 0, not -1 as in the other models here.
     */
    @JsonProperty("itemId")
    private int itemId;
    @JsonProperty("itemName")
    private String name = "";
    @JsonProperty("itemCaption")
    private String caption = "";
    /**
     * A whole number with no currency or unit attached.
     */
    @JsonProperty("itemPrice")
    private int price;
    @JsonProperty("itemStatus")
    private String status = "";
    /**
     * itemTitleImg is a list of plain strings; getImages returns this list itself.
     */
    @JsonProperty("itemTitleImg")
    private ArrayList<String> images = new ArrayList<>();

    public final int getItemId() {
        return this.itemId;
    }

    public final String getName() {
        return Nullables.helper.stringOrEmpty(this.name);
    }

    public final String getCaption() {
        return Nullables.helper.stringOrEmpty(this.caption);
    }

    public final int getPrice() {
        return this.price;
    }

    public final String getStatus() {
        return Nullables.helper.stringOrEmpty(this.status);
    }

    public final ArrayList<String> getImages() {
        return this.images;
    }

    @Override
    public String toString() {
        // Caption is left out of the text.
        return "LimitedItem{itemId=" + this.itemId + ", name='" + this.name + "', price=" + this.price + ", status='" + this.status + "', images=" + this.images + "}";
    }
}
