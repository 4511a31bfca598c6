package pay

import app.model2.PaymentItem

/**
 * Keeps the latest state of the order form.
 */
interface LimitedPayPresenter {
    /**
     * Takes the whole pay item, which replaces the one held before.
     */
    fun updateItem(item: PaymentItem)
}
