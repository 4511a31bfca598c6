package app.limited.detail

import android.text.Editable
import android.text.TextWatcher

/**
 * Each edit of the email field becomes the pay item's buyerEmail, the address the email check reads.
 */
class EmailTextWatcher(private val adapter: LimitedPayAdapter) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // A null s would become the text "null". get() must not be null here, or the !! throws.
        val payItem = adapter.uiLimitedPay.get()!!.limitedPayItem.copy(buyerEmail = s.toString())
        adapter.submitPayItem(payItem)
    }
}
