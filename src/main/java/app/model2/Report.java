/*
 * Carries a single restrictStatus string from JSON. It stays empty when the key is absent, and
 * only toString reads it.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(
    ignoreUnknown = true
)
public final /* data */ class Report {
   @JsonProperty("restrictStatus")
   private String restrictStatus = "";

   public String toString() {
      return "Report{restrictStatus='" + this.restrictStatus + "'}";
   }
}
