/*
 * Pairs a followed brand with its record id and a follow flag read from JSON. toggleFollow flips
 * the flag in place, and nothing here sends the change anywhere.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class BrandFollow {
    /**
     * Starts as an empty Brand, so getBrand returns non-null when the JSON has no brand key. An
     * explicit null in the JSON still replaces it.
     */
    @JsonProperty("brand")
    private Brand   brand = new Brand();
    @JsonProperty("id")
    private int     id;
    @JsonProperty("isFollow")
    private boolean isFollow;

    public final void toggleFollow() {
        // Flips the flag in place: one call turns true into false, and a second call restores the
        // original value.
        this.isFollow = !this.isFollow;
    }

    public final Brand getBrand() {
        return this.brand;
    }

    public final int getId() {
        return this.id;
    }

    public final boolean isFollow() {
        return this.isFollow;
    }

    @Override
    public String toString() {
        Brand brand = this.brand;
        return "UserFollowBrand{id=" + this.id + ", brand='" + brand + "', isFollow=" + this.isFollow + "}";
    }
}
