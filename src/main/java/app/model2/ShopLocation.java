/*
 * Holds a shop location bound by Jackson: a Gps value and an address string, read through getters.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * Unknown JSON properties are ignored. gps starts as a new Gps so it is not null when the input
 * omits it.
 */
@JsonIgnoreProperties(
   ignoreUnknown = true
)
public final class ShopLocation implements Serializable {
   @JsonProperty(
      value = "gps"
   )
   private Gps gps = new Gps();
   /**
    * Defaults to "" so an omitted address reads as empty rather than null.
    */
   @JsonProperty(
      value = "address"
   )
   private String address = "";

   public final String getAddress() {
      return this.address;
   }

   public final Gps getGps() {
      return this.gps;
   }

   @Override
   public String toString() {
      return "ZenmeLix{gps='" + this.gps + "', address='" + this.address + "'}";
   }
}
