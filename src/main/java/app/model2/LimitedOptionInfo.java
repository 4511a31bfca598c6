/*
 * Maps one size option from JSON with Jackson, ignoring unknown keys; it is Serializable so an
 * option can travel with Java serialization.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import app.common.Nullables;

/**
 * One size option of a limited item (a row of optionInfo). extraPrice is added to the item's
 * base price.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class LimitedOptionInfo implements Serializable {
    /**
     * Stays 0 when optionId is absent.
     */
    @JsonProperty("optionId")
    private int optionId;
    @JsonProperty("optionName")
    private String optionName = "";
    /**
     * Stays 0 when extraPrice is absent.
     */
    @JsonProperty("extraPrice")
    private int extraPrice;
    /**
     * Read from isSoldOut; defaults to false, so an option without the key counts as available.
     */
    @JsonProperty("isSoldOut")
    private boolean soldOut;

    public final int getOptionId() {
        return this.optionId;
    }

    public final String getOptionName() {
        return Nullables.helper.stringOrEmpty(this.optionName);
    }

    public final int getExtraPrice() {
        return this.extraPrice;
    }

    public final boolean isSoldOut() {
        return this.soldOut;
    }

    @Override
    public String toString() {
        return "LimitedOptionInfo{optionId=" + this.optionId + ", optionName='" + this.optionName + "', extraPrice=" + this.extraPrice + ", isSoldOut=" + this.soldOut + "}";
    }
}
