/*
 * Holds a latitude and longitude pair read from JSON, with Lombok getters. Both values stay 0.0
 * when their keys are absent, and Serializable lets the pair travel inside ZenmeLix.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

import lombok.Getter;

/**
 * GPS
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@Getter
public final class Gps implements Serializable {

    //緯度
    @JsonProperty("latitude") private double latitude;

    //経度
    @JsonProperty("longitude") private double longitude;

    @Override
    public String toString() {
        return "Gps{" +
                "latitude='" + latitude + '\'' +
                ", longitude='" + longitude + '\'' +
                '}';
    }
}
