/*
 * One raffle shop entry read from JSON: name, shop URL, image and the start and end of its
 * schedule. The getters replace null strings with "" and null dates with the current time. These
 * fallbacks are made on each call and never stored. getTitle reads the name field.
 */
package app.model2;

import app.common.Nullables;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class RaffleSchedule {
    @JsonProperty("id")
    private int raffleShopId = -1;
    @JsonProperty("name")
    private String name;
    @JsonProperty("shopUrl")
    private String shopUrl;
    @JsonProperty("imageUrl")
    private String imageUrl;
    @JsonProperty("startDate")
    private Date startDate;
    @JsonProperty("endDate")
    private Date endDate;

    /**
     * These defaults cover keys missing from the JSON; a key sent as null still reaches the
     * getters as null.
     */
    public RaffleSchedule() {
        this.name = "";
        this.shopUrl = "";
        this.imageUrl = "";
        this.startDate = new Date();
        this.endDate = new Date();
    }

    /**
     * A null end date reads as now, with a new Date made on each call.
     */
    public Date getEndDate() {
        if (this.endDate == null) {
            return new Date();
        }
        return this.endDate;
    }

    public String getImageUrl() { return Nullables.helper.stringOrEmpty(this.imageUrl); }

    public String getTitle() { return Nullables.helper.stringOrEmpty(this.name); }

    /**
     * A null start date reads as now. A start and end both missing can therefore return slightly
     * different moments.
     */
    public Date getStartDate() {
        if (this.startDate == null) {
            return new Date();
        }
        return this.startDate;
    }

    public String toString() {
        return "RaffleShop{id=" + this.raffleShopId + ", name='" + this.name + "', shopUrl='" + this.shopUrl + "', startDate='" + this.startDate + "', endDate='" + this.endDate + "'}";
    }
}
