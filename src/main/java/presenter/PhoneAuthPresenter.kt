package presenter

import model.AuthenticationData

/**
 * Receives every new state of the phone certification form.
 */
interface PhoneAuthPresenter {
    /**
     * Takes the whole form state. Single values are changed through AuthenticationData.update.
     */
    fun bind(data: AuthenticationData)
}
