/*
 * Jackson-bound response carrying an item's status, sold-out and bought flags, and recipient,
 * zipcode, address, address detail and phone strings. Every getter returns its field as stored,
 * and nothing here checks or normalises the values.
 */
package app.model2;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Unknown payload keys are ignored, so extra response fields do not fail parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class LimitedBrandValid implements Serializable {

    /**
     * String fields start empty, so a missing key reads as "". An explicit JSON null is stored,
     * and the getters below return it as null.
     */
    @JsonProperty("itemStatus") private   String  itemStatus = "";
    @JsonProperty("isSoldOut") private    boolean soldOut;
    @JsonProperty("recipient") private    String  recipient = "";
    @JsonProperty("zipcode") private      String  zipcode = "";
    @JsonProperty("address") private      String  address = "";
    @JsonProperty("addressDetail") private String  addressDetail = "";
    @JsonProperty("phone") private        String  phone = "";
    /**
     * Bound to the JSON key isItemBuyed, just as soldOut reads isSoldOut. Both default to false
     * when the key is absent.
     */
    @JsonProperty("isItemBuyed") private  boolean buyed;

    public final String getAddress() {
        return address;
    }

    public final String getAddressDetail() {
        return addressDetail;
    }

    public final boolean isItemBuyed() {
        return buyed;
    }

    public final boolean isSoldOut() {
        return soldOut;
    }

    public final String getItemStatus() {
        return itemStatus;
    }

    public final String getPhone() {
        return phone;
    }

    public final String getRecipient() {
        return recipient;
    }

    public final String getZipcode() {
        return zipcode;
    }

    @Override
    public String toString() {
        return "LimitedBrand{" + "itemStatus=" + itemStatus +
                ", isSoldOut='" + soldOut + '\'' +
                ", recipient='" + recipient + '\'' +
                ", zipcode='" + zipcode + '\'' +
                ", address='" + address + '\'' +
                ", addressDetail='" + addressDetail + '\'' +
                ", phone='" + phone + '\'' +
                ", isItemBuyed='" + buyed + '\'' +
                '}';
    }
    
}
