/*
 * Reports the purchase state of an item, read from JSON: whether the user already bought it,
 * whether it is sold out, a status text and a URL. No method changes these values after
 * deserialization. itemStatus and url default to empty strings when their keys are missing, and
 * the booleans default to false.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public final class PaymentStatus {
    /**
     * The explicit JSON names bind the is-prefixed keys to these fields. Without them, Jackson's
     * naming for the isItemBuyed() getter would suggest a property called itemBuyed.
     */
    @JsonProperty("isItemBuyed")
    private boolean isItemBuyed;
    @JsonProperty("isSoldOut")
    private boolean isSoldOut;
    @JsonProperty("itemStatus")
    private String  itemStatus = "";
    @JsonProperty("url")
    private String  url = "";

    public final boolean isItemBuyed() {
        return this.isItemBuyed;
    }

    public final boolean isSoldOut() {
        return this.isSoldOut;
    }

    public final String getItemStatus() {
        return this.itemStatus;
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public String toString() {
        return "LimitedPaymentForm{itemStatus=" + this.itemStatus + ", isSoldOut='" + this.isSoldOut + "', isItemBuyed='" + this.isItemBuyed + "', url='" + this.url + "'}";
    }
}
