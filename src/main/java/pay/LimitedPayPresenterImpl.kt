package pay

import app.model2.PaymentItem

/**
 * Holds the current pay item and hands every update to the view.
 */
class LimitedPayPresenterImpl(
    private var payItem: PaymentItem,
    private val view: PaymentView
) : LimitedPayPresenter {

    override fun updateItem(item: PaymentItem) {
        // Stored first, so the presenter holds what the view is bound to.
        payItem = item
        view.bindPayItem(payItem)
    }
}
