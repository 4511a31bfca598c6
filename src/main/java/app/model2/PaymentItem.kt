/*
 * Holds every field of the limited pay form in one immutable value; a form edit builds a new
 * instance with copy, replacing one property, and the rest are carried over.
 */
package app.model2

import java.io.Serializable

import com.fasterxml.jackson.annotation.JsonIgnoreProperties

/**
 * Unknown keys are skipped when Jackson reads this class.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class PaymentItem(
    val brandName: String,
    val itemName: String,
    val itemOptionId: Int,
    val itemOption: String,
    val itemPrice: String,
    val buyerEmail: String,
    val isCheckedEmail: Boolean,
    val isBasic: Boolean,
    val isRegistrationBasic: Boolean,
    val isSelectedBasic: Boolean,
    val isSelectedNew: Boolean,
    val buyerName: String,
    val phoneFirst: String,
    val phoneMiddle: String,
    val phoneLast: String,
    val buyerTel: String,
    val zipcode: String,
    val address: String,
    val addressDetail: String,
    val amount: Int,
    val message: String,
    val payMethod: String,
    val isPaymentAgree: Boolean,
    val isPersonalInfoAgree: Boolean,
    val isRefundAgree: Boolean,
    val agree: Boolean
) : Serializable
