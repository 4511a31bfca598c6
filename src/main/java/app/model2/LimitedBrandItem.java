/*
 * Jackson-bound model of a limited brand item, holding brand data, item identity, price, status,
 * dates, images, size and product tables, and delivery and refund text. Callers only read it,
 * except for the alarm flag, which setItemAlarm can change after loading. Some string getters pass
 * their field through Nullables.helper.stringOrEmpty. The two date getters replace a null field
 * with an empty string in place. The remaining getters return the raw field.
 */
package app.model2;

import app.common.Nullables;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Payload keys with no matching property are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class LimitedBrandItem implements Serializable {

    /**
     * Each field takes the JSON key named in its annotation. The empty-string and empty-list
     * initialisers stay when a key is missing, but an explicit JSON null overwrites them with
     * null, which is why several getters guard their value.
     */
    @JsonProperty("brandId") private           int              brandId;
    @JsonProperty("brandName") private         String           brandName = "";
    @JsonProperty("brandDetail") private       String           brandDetail = "";
    @JsonProperty("brandImg") private          ArrayList<String> brandImg = new ArrayList<>();
    @JsonProperty("brandOpenDate") private     String brandOpenDate = "";
    @JsonProperty("brandCloseDate") private    String brandCloseDate = "";
    @JsonProperty("itemId") private            int              itemId;
    @JsonProperty("itemProductImg") private    ArrayList<String> itemProductImg = new ArrayList<>();
    @JsonProperty("itemTitleImg") private      ArrayList<String> itemTitleImg = new ArrayList<>();
    @JsonProperty("itemStatus") private        String           itemStatus = "";
    @JsonProperty("itemName") private          String           itemName = "";
    /**
     * A missing itemPrice leaves 0, because primitives cannot hold null; brandId and itemId behave
     * the same.
     */
    @JsonProperty("itemPrice") private         int              itemPrice;
    @JsonProperty("itemOrderType") private     String           itemOrderType = "";
    @JsonProperty("itemAlarm") private         boolean          itemAlarm;
    @JsonProperty("shareUrl") private          String           shareUrl = "";
    @JsonProperty("itemOpenDate") private      String           itemOpenDate = "";
    @JsonProperty("itemCloseDate") private     String           itemCloseDate = "";
    @JsonProperty("expectedDelivery") private  String           expectedDelivery = "";
    @JsonProperty("itemDetail") private        String           itemDetail = "";
    @JsonProperty("refundInfo") private        String           refundInfo = "";
    @JsonProperty("deliveryInfo") private      String           deliveryInfo = "";
    @JsonProperty("contactEmail") private      String           contactEmail = "";
    /**
     * Table-shaped data: each inner list is one row of strings, kept in payload order.
     */
    @JsonProperty("sizeInfo") private          ArrayList<ArrayList<String>> sizeInfo = new ArrayList<>();
    @JsonProperty("productInfo") private       ArrayList<ArrayList<String>> productInfo = new ArrayList<>();
    @JsonProperty("type") private              String           type = "";
    @JsonProperty("notice") private            String           notice = "";
    /**
     * The JSON key isItemBuyed binds to a field named buyed, so the annotation string must keep
     * matching the key even if the field is renamed.
     */
    @JsonProperty("isItemBuyed") private boolean  buyed;
    
    public final String getBrandDetail() {
        return Nullables.helper.stringOrEmpty(brandDetail);
    }
    
    /**
     * Returns the raw field, so a JSON null reaches the caller as null, unlike the getters that
     * use stringOrEmpty.
     */
    public final String getBrandName() {
        return brandName;
    }
    
    public final String getBrandOpenDate() {
        return Nullables.helper.stringOrEmpty(brandOpenDate);
    }
    
    public final String getDeliveryInfo() {
        return Nullables.helper.stringOrEmpty(deliveryInfo);
    }
    
    public final String getExpectedDelivery() {
        return Nullables.helper.stringOrEmpty(expectedDelivery);
    }
    
    public final boolean isItemBuyed() {
        return buyed;
    }
    
    /**
     * Autoboxes the primitive flag, so the Boolean is never null, and a missing key yields false.
     */
    public final Boolean getItemAlarm() {
        return itemAlarm;
    }
    
    /**
     * Writes the empty string back into the field when it is null, so later calls and toString
     * also see "". This getter therefore mutates the object.
     */
    public final String getCloseDate() {
        if(itemCloseDate == null) itemCloseDate = "";
        return itemCloseDate;
    }
    
    public final String getItemDetail() {
        return Nullables.helper.stringOrEmpty(itemDetail);
    }
    
    public final int getItemId() {
        return itemId;
    }
    
    public final String getItemName() {
        return itemName;
    }
    
    /**
     * Same in-place null replacement as getCloseDate, applied to itemOpenDate.
     */
    public final String getOpenDate() {
        if(itemOpenDate == null) itemOpenDate = "";
        return itemOpenDate;
    }
    
    public final String getItemOrderType() {
        return Nullables.helper.stringOrEmpty(itemOrderType);
    }
    
    public final int getItemPrice() {
        return itemPrice;
    }
    
    /**
     * Returns the list itself, not a copy, so a caller that adds or removes entries changes this
     * item.
     */
    public final ArrayList<String> getItemProductImg() {
        return itemProductImg;
    }
    
    public final String getItemStatus() {
        return itemStatus;
    }
    
    public final ArrayList<String> getItemTitleImg() {
        return itemTitleImg;
    }
    
    public final ArrayList<ArrayList<String>> getProductInfo() {
        return productInfo;
    }
    
    public final String getRefundInfo() {
        return refundInfo;
    }
    
    public final String getShareUrl() {
        return Nullables.helper.stringOrEmpty(shareUrl);
    }
    
    /**
     * Reads fields directly rather than through the getters, so null fields print as "null". The
     * output leaves out notice and labels itemAlarm as myAlarm.
     */
    @Override
    public String toString() {
        return "LimitedBrandItem{" + "brandId=" + brandId +
                ", brandName='" + brandName + '\'' +
                ", brandDetail='" + brandDetail + '\'' +
                ", brandImg='" + brandImg + '\'' +
                ", brandOpenDate='" + brandOpenDate + '\'' +
                ", brandCloseDate='" + brandCloseDate + '\'' +
                ", itemId=" + itemId +
                ", itemProductImg='" + itemProductImg + '\'' +
                ", itemTitleImg='" + itemTitleImg + '\'' +
                ", itemStatus='" + itemStatus + '\'' +
                ", itemName='" + itemName + '\'' +
                ", itemPrice='" + itemPrice +
                ", itemOrderType='" + itemOrderType + '\'' +
                ", myAlarm=" + itemAlarm +
                ", shareUrl='" + shareUrl + '\'' +
                ", itemOpenDate='" + itemOpenDate + '\'' +
                ", itemCloseDate='" + itemCloseDate + '\'' +
                ", expectedDelivery='" + expectedDelivery + '\'' +
                ", itemDetail='" + itemDetail + '\'' +
                ", refundInfo='" + refundInfo + '\'' +
                ", deliveryInfo='" + deliveryInfo + '\'' +
                ", contactEmail='" + contactEmail + '\'' +
                ", sizeInfo='" + sizeInfo + '\'' +
                ", productInfo='" + productInfo + '\'' +
                ", type='" + type + '\'' +
                ", isItemBuyed='" + buyed + '\'' +
                '}';
    }
    
    /**
     * Shares both the outer list and its rows with this item, so changing either changes the
     * model.
     */
    public final ArrayList<ArrayList<String>> getSizeInfo() {
        return sizeInfo;
    }

    public final String getType() {
        return Nullables.helper.stringOrEmpty(type);
    }

    public final String getNotice() {
        return Nullables.helper.stringOrEmpty(notice);
    }
    
    /**
     * Lets the alarm flag change after deserialization; the new value shows through getItemAlarm
     * and toString.
     */
    public final void setItemAlarm(boolean itemAlarm) {
        this.itemAlarm = itemAlarm;
    }
}
