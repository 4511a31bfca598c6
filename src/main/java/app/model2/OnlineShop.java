/*
 * Maps one online shop entry from JSON, with Lombok getters for every field except linkType.
 * linkType is read from JSON but has no accessor here.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

import lombok.AccessLevel;
import lombok.Getter;

/**
 * id is an Integer and endDate has no default, so both stay null when their keys are missing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Getter
public final class OnlineShop {
    //id
    @JsonProperty("id") private Integer id;

    //name
    @JsonProperty("name") private String name = "";

    //URL
    @JsonProperty("shopUrl") private String shopUrl = "";

    //linkType
    @JsonProperty("linkType") private @Getter(AccessLevel.NONE) int linkType;

    //linkTypeString
    @JsonProperty("linkTypeString") private String linkTypeString = "";

    //image url
    @JsonProperty("imageUrl") private String imageUrl = "";

    @JsonProperty("isApply") private boolean isApply;

    @JsonProperty("endDate") private Date endDate;

    /**
     * Flips isApply in this object only. No count moves with it, unlike the alarm toggles in News
     * and Content.
     */
    public final void toggleApply() {
        this.isApply = !this.isApply;
    }

    @Override
    public String toString() {
        return "OnlineShop{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", shopUrl='" + shopUrl + '\'' +
                ", linkType=" + linkType +
                ", linkTypeString='" + linkTypeString + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", isApply=" + isApply +
                ", endDate='" + endDate + '\'' +
                '}';
    }

}
