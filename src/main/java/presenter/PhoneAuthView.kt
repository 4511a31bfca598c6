package presenter

import model.AuthenticationData

/**
 * The phone certification screen: it redraws its buttons and fields from the form state.
 */
interface PhoneAuthView {
    /**
     * Redraws from the full state every time, not from the change alone.
     */
    fun render(data: AuthenticationData)
}
