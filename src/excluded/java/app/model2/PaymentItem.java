/*
 * Holds one purchase form as an immutable value: the item chosen (brand, name, option, price), the
 * buyer's contact and delivery details, the amount and payment method, and the consent flags. Only
 * the constructor assigns the fields, so a change means building a new object through copy or
 * copy$default. copy$default decides for each argument, using one bit of a mask per argument,
 * whether to take the supplied value or the current one. equals and hashCode both cover all
 * twenty-six fields in constructor argument order, so two items built from equal arguments are
 * equal.
 */
package app.model2;

import java.io.Serializable;
import java.util.Objects;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Jackson skips JSON properties that have no matching field instead of failing on them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public final class PaymentItem implements Serializable {
    private String address;
    private String addressDetail;
    /**
     * amount is an int while itemPrice below is a String; nothing in this class converts one into
     * the other or checks that they agree.
     */
    private int amount;
    private boolean agree;
    private String brandName;
    private String buyerEmail;
    private String buyerName;
    private String buyerTel;
    private String itemName;
    private int itemOptionId;
    private String itemPrice;
    private String message;
    private String payMethod;
    private boolean paymentAgree;
    private boolean personalInfoAgree;
    /**
     * The three phone parts and buyerTel are stored independently; nothing here joins the parts
     * into buyerTel or checks them against it.
     */
    private String phoneFirst;
    private String phoneLast;
    private String phoneMiddle;
    private boolean refundAgree;
    /**
     * These flags keep their is prefix in the field name, and their getters (isBasic() and the
     * rest) reuse that same name.
     */
    private boolean isCheckedEmail;
    private boolean isBasic;
    private boolean isRegistrationBasic;
    private boolean isSelectedBasic;
    private boolean isSelectedNew;
    private String itemOption;
    private String zipcode;

    /**
     * Arguments come in a different order from the field declarations: item first, then buyer,
     * then delivery, then payment and consents. copy, copy$default, toString, equals and hashCode
     * all follow this argument order. The isPaymentAgree argument is stored in the field
     * paymentAgree.
     */
    public PaymentItem(String brandName, String itemName, int itemOptionId, String itemOption, String itemPrice, String buyerEmail, boolean isCheckedEmail, boolean isBasic, boolean isRegistrationBasic, boolean isSelectedBasic, boolean isSelectedNew, String buyerName, String phoneFirst, String phoneMiddle, String phoneLast, String buyerTel, String zipcode, String address, String addressDetail, int amount, String message, String payMethod, boolean isPaymentAgree, boolean personalInfoAgree, boolean refundAgree, boolean agree) {
        this.brandName = brandName;
        this.itemName = itemName;
        this.itemOptionId = itemOptionId;
        this.itemOption = itemOption;
        this.itemPrice = itemPrice;
        this.buyerEmail = buyerEmail;
        this.isCheckedEmail = isCheckedEmail;
        this.isBasic = isBasic;
        this.isRegistrationBasic = isRegistrationBasic;
        this.isSelectedBasic = isSelectedBasic;
        this.isSelectedNew = isSelectedNew;
        this.buyerName = buyerName;
        this.phoneFirst = phoneFirst;
        this.phoneMiddle = phoneMiddle;
        this.phoneLast = phoneLast;
        this.buyerTel = buyerTel;
        this.zipcode = zipcode;
        this.address = address;
        this.addressDetail = addressDetail;
        this.amount = amount;
        this.message = message;
        this.payMethod = payMethod;
        this.paymentAgree = isPaymentAgree;
        this.personalInfoAgree = personalInfoAgree;
        this.refundAgree = refundAgree;
        this.agree = agree;
    }

    // Each bit set in mask makes the matching argument fall back to this item's current value.
    public static PaymentItem copy$default(PaymentItem paymentItem, String brandName, String itemName, int itemOptionId, String itemOption, String itemPrice, String buyerEmail, boolean isCheckedEmail, boolean isBasic, boolean isRegistrationBasic, boolean isSelectedBasic, boolean isSelectedNew, String buyerName, String phoneFirst, String phoneMiddle, String phoneLast, String buyerTel, String zipcode, String address, String addressDetail, int amount, String message, String payMethod, boolean isPaymentAgree, boolean personalInfoAgree, boolean refundAgree, boolean agree, int mask, Object marker) {
        // Bit n, with value 2 to the power n, picks the nth argument in constructor order, from
        // brandName at bit 0 (value 1) to agree at bit 25 (value 33554432). For example, mask 3 (1
        // + 2) keeps brandName and itemName from paymentItem and takes every other value from the
        // arguments. Mask 0 uses every argument, and mask 67108863 (all 26 bits set) reproduces
        // paymentItem field for field.
        return paymentItem.copy((mask & 1) != 0 ? paymentItem.brandName : brandName, (mask & 2) != 0 ? paymentItem.itemName : itemName, (mask & 4) != 0 ? paymentItem.itemOptionId : itemOptionId, (mask & 8) != 0 ? paymentItem.itemOption : itemOption, (mask & 16) != 0 ? paymentItem.itemPrice : itemPrice, (mask & 32) != 0 ? paymentItem.buyerEmail : buyerEmail, (mask & 64) != 0 ? paymentItem.isCheckedEmail : isCheckedEmail, (mask & 128) != 0 ? paymentItem.isBasic : isBasic, (mask & 256) != 0 ? paymentItem.isRegistrationBasic : isRegistrationBasic, (mask & 512) != 0 ? paymentItem.isSelectedBasic : isSelectedBasic, (mask & 1024) != 0 ? paymentItem.isSelectedNew : isSelectedNew, (mask & 2048) != 0 ? paymentItem.buyerName : buyerName, (mask & 4096) != 0 ? paymentItem.phoneFirst : phoneFirst, (mask & 8192) != 0 ? paymentItem.phoneMiddle : phoneMiddle, (mask & 16384) != 0 ? paymentItem.phoneLast : phoneLast, (mask & 32768) != 0 ? paymentItem.buyerTel : buyerTel, (mask & 65536) != 0 ? paymentItem.zipcode : zipcode, (mask & 131072) != 0 ? paymentItem.address : address, (mask & 262144) != 0 ? paymentItem.addressDetail : addressDetail, (mask & 524288) != 0 ? paymentItem.amount : amount, (mask & 1048576) != 0 ? paymentItem.message : message, (mask & 2097152) != 0 ? paymentItem.payMethod : payMethod, (mask & 4194304) != 0 ? paymentItem.paymentAgree : isPaymentAgree, (mask & 8388608) != 0 ? paymentItem.personalInfoAgree : personalInfoAgree, (mask & 16777216) != 0 ? paymentItem.refundAgree : refundAgree, (mask & 33554432) != 0 ? paymentItem.agree : agree);
    }

    public final String getBrandName() {
        return this.brandName;
    }

    /**
     * Always returns a new instance built only from the arguments; this item is neither read nor
     * changed. A caller changing one field must therefore pass every other current value, and
     * copy$default does that for them.
     */
    public final PaymentItem copy(String brandName, String itemName, int itemOptionId, String itemOption, String itemPrice, String buyerEmail, boolean isCheckedEmail, boolean isBasic, boolean isRegistrationBasic, boolean isSelectedBasic, boolean isSelectedNew, String buyerName, String phoneFirst, String phoneMiddle, String phoneLast, String buyerTel, String zipcode, String address, String addressDetail, int amount, String message, String payMethod, boolean isPaymentAgree, boolean personalInfoAgree, boolean refundAgree, boolean agree) {
        return new PaymentItem(brandName, itemName, itemOptionId, itemOption, itemPrice, buyerEmail, isCheckedEmail, isBasic, isRegistrationBasic, isSelectedBasic, isSelectedNew, buyerName, phoneFirst, phoneMiddle, phoneLast, buyerTel, zipcode, address, addressDetail, amount, message, payMethod, isPaymentAgree, personalInfoAgree, refundAgree, agree);
    }

    public final String getAddress() {
        return this.address;
    }

    public final String getAddressDetail() {
        return this.addressDetail;
    }

    public final boolean getAgree() {
        return this.agree;
    }

    public final String getBuyerEmail() {
        return this.buyerEmail;
    }

    public final String getBuyerName() {
        return this.buyerName;
    }

    public final String getBuyerTel() {
        return this.buyerTel;
    }

    public final String getItemName() {
        return this.itemName;
    }

    public final int getItemOptionId() {
        return this.itemOptionId;
    }

    public final String getItemPrice() {
        return this.itemPrice;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getPayMethod() {
        return this.payMethod;
    }

    /**
     * The getter takes its name from the constructor parameter isPaymentAgree rather than from the
     * field paymentAgree.
     */
    public final boolean isPaymentAgree() {
        return this.paymentAgree;
    }

    public final boolean isPersonalInfoAgree() {
        return this.personalInfoAgree;
    }

    public final String getPhoneFirst() {
        return this.phoneFirst;
    }

    public final String getPhoneLast() {
        return this.phoneLast;
    }

    public final String getPhoneMiddle() {
        return this.phoneMiddle;
    }

    public final boolean isRefundAgree() {
        return this.refundAgree;
    }

    @Override
    public String toString() {
        // Lists all fields in constructor order; string concatenation prints a null field as
        // "null" instead of throwing.
        return "LimitedPayItem(brandName=" + this.brandName + ", itemName=" + this.itemName + ", itemOptionId=" + this.itemOptionId + ", itemOption=" + this.itemOption + ", itemPrice=" + this.itemPrice + ", buyerEmail=" + this.buyerEmail + ", isCheckedEmail=" + this.isCheckedEmail + ", isBasic=" + this.isBasic + ", isRegistrationBasic=" + this.isRegistrationBasic + ", isSelectedBasic=" + this.isSelectedBasic + ", isSelectedNew=" + this.isSelectedNew + ", buyerName=" + this.buyerName + ", phoneFirst=" + this.phoneFirst + ", phoneMiddle=" + this.phoneMiddle + ", phoneLast=" + this.phoneLast + ", buyerTel=" + this.buyerTel + ", zipcode=" + this.zipcode + ", address=" + this.address + ", addressDetail=" + this.addressDetail + ", amount=" + this.amount + ", message=" + this.message + ", payMethod=" + this.payMethod + ", paymentAgree=" + this.paymentAgree + ", personalInfoAgree=" + this.personalInfoAgree + ", refundAgree=" + this.refundAgree + ", agree=" + this.agree + ")";
    }

    public final String getZipcode() {
        return this.zipcode;
    }

    public final boolean isBasic() {
        return this.isBasic;
    }

    public final boolean isCheckedEmail() {
        return this.isCheckedEmail;
    }

    public final boolean isRegistrationBasic() {
        return this.isRegistrationBasic;
    }

    public final boolean isSelectedBasic() {
        return this.isSelectedBasic;
    }

    public final boolean isSelectedNew() {
        return this.isSelectedNew;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier polynomial: each step multiplies the running value by 31
        // and adds the next field's hash. Booleans count as 1 or 0, and ints go through
        // Integer.hashCode, which returns the value itself. For example, if brandName hashes to 5
        // and itemName to 7, the running value after two fields is 5 * 31 + 7 = 162. int
        // arithmetic wraps around silently on overflow.
        int hashCode = ((((((((((((((((((((((((((((((((((((this.brandName.hashCode() * 31) + this.itemName.hashCode()) * 31) + Integer.hashCode(this.itemOptionId)) * 31) + this.itemOption.hashCode()) * 31) + this.itemPrice.hashCode()) * 31) + this.buyerEmail.hashCode()) * 31) + (this.isCheckedEmail ? 1 : 0)) * 31) + (this.isBasic ? 1 : 0)) * 31) + (this.isRegistrationBasic ? 1 : 0)) * 31) + (this.isSelectedBasic ? 1 : 0)) * 31) + (this.isSelectedNew ? 1 : 0)) * 31) + this.buyerName.hashCode()) * 31) + this.phoneFirst.hashCode()) * 31) + this.phoneMiddle.hashCode()) * 31) + this.phoneLast.hashCode()) * 31) + this.buyerTel.hashCode()) * 31) + this.zipcode.hashCode()) * 31) + this.address.hashCode()) * 31) + this.addressDetail.hashCode()) * 31;
        // The computation is split at amount. hashCode already holds every field up to
        // addressDetail, multiplied by 31, so the return line continues by adding amount's hash.
        int amount = this.amount;
        return ((((((((((((hashCode + Integer.hashCode(amount)) * 31) + this.message.hashCode()) * 31) + this.payMethod.hashCode()) * 31) + (this.paymentAgree ? 1 : 0)) * 31) + (this.personalInfoAgree ? 1 : 0)) * 31) + (this.refundAgree ? 1 : 0)) * 31) + (this.agree ? 1 : 0);
    }

    @Override
    public boolean equals(Object other) {
        // An item compared with itself is equal without checking any fields.
        if (this == other) {
            return true;
        }
        // instanceof also rejects null. The class is final, so no subclass instance can reach the
        // field comparison.
        if (!(other instanceof PaymentItem)) {
            return false;
        }
        PaymentItem paymentItem = (PaymentItem) other;
        // Compares every field in constructor order: reference fields through Objects.equals, so
        // two nulls count as equal, and primitives with !=. The chain stops at the first field
        // that differs.
        if (!Objects.equals(this.brandName, paymentItem.brandName) || !Objects.equals(this.itemName, paymentItem.itemName) || this.itemOptionId != paymentItem.itemOptionId || !Objects.equals(this.itemOption, paymentItem.itemOption) || !Objects.equals(this.itemPrice, paymentItem.itemPrice) || !Objects.equals(this.buyerEmail, paymentItem.buyerEmail) || this.isCheckedEmail != paymentItem.isCheckedEmail || this.isBasic != paymentItem.isBasic || this.isRegistrationBasic != paymentItem.isRegistrationBasic || this.isSelectedBasic != paymentItem.isSelectedBasic || this.isSelectedNew != paymentItem.isSelectedNew || !Objects.equals(this.buyerName, paymentItem.buyerName) || !Objects.equals(this.phoneFirst, paymentItem.phoneFirst) || !Objects.equals(this.phoneMiddle, paymentItem.phoneMiddle) || !Objects.equals(this.phoneLast, paymentItem.phoneLast) || !Objects.equals(this.buyerTel, paymentItem.buyerTel) || !Objects.equals(this.zipcode, paymentItem.zipcode) || !Objects.equals(this.address, paymentItem.address) || !Objects.equals(this.addressDetail, paymentItem.addressDetail) || this.amount != paymentItem.amount || !Objects.equals(this.message, paymentItem.message) || !Objects.equals(this.payMethod, paymentItem.payMethod) || this.paymentAgree != paymentItem.paymentAgree || this.personalInfoAgree != paymentItem.personalInfoAgree || this.refundAgree != paymentItem.refundAgree || this.agree != paymentItem.agree) {
            return false;
        }
        return true;
    }
}
