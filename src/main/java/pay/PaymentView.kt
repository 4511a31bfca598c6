package pay

import app.model2.PaymentItem

/**
 * The order form screen: holds its presenter and shows the pay item the presenter binds.
 */
interface PaymentView {
    /**
     * The presenter the screen hands order form changes to.
     */
    var presenter: LimitedPayPresenter

    fun bindPayItem(item: PaymentItem)
}
