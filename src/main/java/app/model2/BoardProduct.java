/*
 * Carries one product entry read from JSON: a name, a size, a price kept as text, and a status
 * that defaults to "NEW". The price and size getters replace missing values when they are read and
 * store the replacement.
 */
package app.model2;

import java.io.Serializable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BoardProduct implements Serializable {
    @JsonProperty("price")
    private String price = "";
    @JsonProperty("size")
    private String size = "";
    @JsonProperty("status")
    private String status = "NEW";
    @JsonProperty("name")
    private String name = "";

    public String getPrice() {
        String price = this.price;
        // A null or empty price becomes "0" and is written back to the field, so toString
        // afterwards shows price=0 as well.
        if (price == null || price.equals("")) {
            this.price = "0";
        }
        return this.price;
    }

    public String getSize() {
        // Only null is replaced here, by an empty string; an empty size is returned unchanged.
        if (this.size == null) {
            this.size = "";
        }
        return this.size;
    }

    public String getStatus() {
        return this.status;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return "BoardProduct{size='" + this.size + "', price=" + this.price + ", status='" + this.status + "'}";
    }
}
