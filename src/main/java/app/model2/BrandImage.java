/*
 * Holds one image entry read from JSON by Jackson, with the image and format strings defaulting to
 * empty and unrecognised JSON keys ignored.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(
   ignoreUnknown = true
)
public final class BrandImage {
   @JsonProperty(
      value = "img"
   )
   private String img = "";
   @JsonProperty(
      value = "format"
   )
   private String format = "";

   public final String getImg() {
      return this.img;
   }

   @Override
   public String toString() {
      return "LimitedBrand{img=" + this.img + ", format='" + this.format + "'}";
   }
}
