package presenter

import model.AuthenticationData

/**
 * Keeps the latest form state and has the view redraw itself from it.
 */
class PhoneAuthPresenterImpl(
    private var data: AuthenticationData,
    private val view: PhoneAuthView
) : PhoneAuthPresenter {
    override fun bind(data: AuthenticationData) {
        // Stored before rendering, so the presenter holds what was drawn.
        this.data = data
        view.render(data)
    }
}
