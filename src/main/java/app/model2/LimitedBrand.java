/*
 * Maps one brand record from JSON through Jackson, keeping the brand id, name, detail, two status
 * strings and a list of BrandImage entries, while unknown JSON keys are ignored.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;

@JsonIgnoreProperties(
   ignoreUnknown = true
)
public final class LimitedBrand {
   @JsonProperty(
      value = "brandId"
   )
   private int brandId;
   @JsonProperty(
      value = "brandName"
   )
   private String brandName = "";
   @JsonProperty(
      value = "brandDetail"
   )
   private String brandDetail = "";
   @JsonProperty(
      value = "status"
   )
   private String status = "";
   @JsonProperty(
      value = "brandStatus"
   )
   private String brandStatus = "";
   @JsonProperty(
      value = "brandSmallImg"
   )
   private ArrayList<BrandImage> brandSmallImg = new ArrayList<>();

   /**
    * Unlike EventShop's getters, these return the field as stored, so a JSON null comes back as
    * null rather than "".
    */
   public final String getBrandDetail() {
      return this.brandDetail;
   }

   public final int getBrandId() {
      return this.brandId;
   }

   public final String getBrandName() {
      return this.brandName;
   }

   public final String getStatus() {
      return this.status;
   }

   @Override
   public String toString() {
      // brandStatus and brandSmallImg have no getters in this class and are read here only.
      return "LimitedBrand{brandId=" + this.brandId + ", brandName='" + this.brandName + "', brandDetail='" + this.brandDetail + "', status='" + this.status + "', brandStatus='" + this.brandStatus + "', brandSmallImg='" + this.brandSmallImg + "'}";
   }
}
