/*
 * Maps one shop location from JSON, with Lombok getters and setters on every field except
 * linkType, which JSON fills but which has neither. It is Serializable and holds a Gps, which is
 * also Serializable, so the whole object can be written out with Java serialization.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.AccessLevel;
import lombok.Getter;
import lombok.Setter;

/**
 * A missing gps key leaves a Gps with both coordinates at 0.0 rather than null, while a missing id
 * stays null.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Getter public final class ZenmeLix implements Serializable {
    //id
    @JsonProperty("id") private @Setter Integer id;

    //name
    @JsonProperty("name") private @Setter String name = "";

    //image url
    @JsonProperty("imageUrl") private @Setter String imageUrl = "";

    //address
    @JsonProperty("address") private @Setter String address = "";

    //GPS
    @JsonProperty("gps") private @Setter Gps gps = new Gps();

    //linkType
    @JsonProperty("linkType") private @Getter(AccessLevel.NONE) int linkType;

    //linkTypeString
    @JsonProperty("linkTypeString") private @Setter String linkTypeString = "";

    @JsonProperty("isApply") private @Setter boolean isApply;

    /**
     * Flips isApply in place; no other field changes with it.
     */
    public final void toggleApply() {
        this.isApply = !this.isApply;
    }

    @Override
    public String toString() {
        return "ZenmeLix{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", address='" + address + '\'' +
                ", gps='" + gps + '\'' +
                ", linkType=" + linkType +
                ", linkTypeString='" + linkTypeString + '\'' +
                ", isApply=" + isApply +
                '}';
    }

}
