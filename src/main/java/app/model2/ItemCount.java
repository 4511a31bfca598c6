/*
 * Per-type item totals (normal, sell and auction) read from JSON. It is read-only, having no
 * setters, and a count whose key is absent stays 0.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Unknown keys are ignored, so added server fields do not break parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class ItemCount implements Serializable {

    @JsonProperty("normalCount")
    private int normalCount;
    @JsonProperty("sellCount")
    private int sellCount;
    @JsonProperty("auctionCount")
    private int auctionCount;

    public int getAuctionCount() {
        return auctionCount;
    }

    public int getNormalCount() {
        return normalCount;
    }

    public int getSellCount() {
        return sellCount;
    }

    @Override
    public String toString(){
        return "ItemCount{" +
                "normalCount=" + normalCount +
                ", sellCount=" + sellCount +
                ", auctionCount=" + auctionCount +
                '}';
    }
}
