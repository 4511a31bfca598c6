package app.limited.detail

import android.text.Editable
import android.text.TextWatcher

/**
 * The free-text delivery request of the new address row becomes the pay item's message.
 */
class NewRequestTextWatcher(private val adapter: LimitedPayAdapter) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // This row and the basic row both write message, so whichever was edited last wins.
        val payItem = adapter.uiLimitedPay.get()!!.limitedPayItem.copy(message = s.toString())
        adapter.submitPayItem(payItem)
    }
}
