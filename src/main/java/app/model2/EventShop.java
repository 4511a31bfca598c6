/*
 * Carries one event read from JSON by Jackson: each field maps to a named JSON key, the two lists
 * hold offline and online shop entries, and unknown keys are ignored. The title, subtitle, image
 * URL and share URL getters turn a null field, which a JSON null can leave behind, into an empty
 * string, so callers get non-null strings. The list getters return the stored lists themselves, so
 * a caller's changes show up in this object.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.util.ArrayList;
import kotlin.jvm.internal.Intrinsics;

@JsonIgnoreProperties(
   ignoreUnknown = true
)
public final class EventShop {
   @JsonProperty(
      value = "eventId"
   )
   private int eventId;
   @JsonProperty(
      value = "eventTitle"
   )
   private String eventTitle = "";
   @JsonProperty(
      value = "eventSubtitle"
   )
   private String eventSubtitle = "";
   @JsonProperty(
      value = "shareUrl"
   )
   private String shareUrl = "";
   @JsonProperty(
      value = "eventImgUrl"
   )
   private String eventImgUrl = "";
   @JsonProperty(
      value = "eventOfflineshops"
   )
   private ArrayList<ZenmeLix> eventOfflineshops = new ArrayList<>();
   @JsonProperty(
      value = "eventOnlineshops"
   )
   private ArrayList<OnlineShop> eventOnlineshops = new ArrayList<>();

   public final int getEventId() {
      return this.eventId;
   }

   public final String getEventImgUrl() {
      // A null value and a zero-length value both yield ""; otherwise the field is returned after
      // a non-null assertion, which cannot fail on this branch.
      CharSequence value = this.eventImgUrl;
      String result;
      if (value == null || value.length() == 0) {
         result = "";
      } else {
         result = this.eventImgUrl;
         Intrinsics.checkNotNull(result);
      }
      return result;
   }

   public final ArrayList<ZenmeLix> getOfflineShops() {
      return this.eventOfflineshops;
   }

   public final ArrayList<OnlineShop> getOnlineShops() {
      return this.eventOnlineshops;
   }

   public final String getEventSubtitle() {
      CharSequence value = this.eventSubtitle;
      String result;
      if (value == null || value.length() == 0) {
         result = "";
      } else {
         result = this.eventSubtitle;
         Intrinsics.checkNotNull(result);
      }
      return result;
   }

   public final String getEventTitle() {
      CharSequence value = this.eventTitle;
      String result;
      if (value == null || value.length() == 0) {
         result = "";
      } else {
         result = this.eventTitle;
         Intrinsics.checkNotNull(result);
      }
      return result;
   }

   public final String getShareUrl() {
      // Unlike the other string getters, this one writes "" back into the field when it is null or
      // empty, so later reads and toString show "" instead of null.
      CharSequence value = this.shareUrl;
      if (value == null || value.length() == 0) {
         this.shareUrl = "";
      }

      return this.shareUrl;
   }

   @Override
   public String toString() {
      return "Shop{eventId=" + this.eventId + ", eventTitle='" + this.eventTitle + "', eventSubtitle='" + this.eventSubtitle + "', shareUrl='" + this.shareUrl + "', eventImgUrl='" + this.eventImgUrl + "', eventOfflineshops='" + this.eventOfflineshops + "', eventOnlineshops='" + this.eventOnlineshops + "'}";
   }
}
