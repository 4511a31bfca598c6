package model

/**
 * State of the phone certification form: the number typed, the code typed, whether a code was
 * requested for that number and whether the code was confirmed.
 */
data class AuthenticationData(
    var phoneNumber: String,
    var authCode: Int,
    var isRequested: Boolean,
    var isCertified: Boolean
) {
    /**
     * Replaces the given values; the ones left out keep what they were.
     */
    fun update(
        phoneNumber: String = this.phoneNumber,
        authCode: Int = this.authCode,
        isRequested: Boolean = this.isRequested
    ) {
        // isCertified is not a parameter, so update never changes it. Only the constructor or a
        // direct assignment sets it.
        this.phoneNumber = phoneNumber
        this.authCode = authCode
        this.isRequested = isRequested
    }
}
