package app.limited.detail

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlin.jvm.internal.Ref

/**
 * Keeps the field's latest text in ref and applies it to the pay item under key (zipCode, address,
 * addressDetail, recipient or a phone part) on every edit.
 */
class AddressTextWatcher(
    private val ref: Ref.ObjectRef<String>,
    private val editText: EditText,
    private val viewHolder: LimitedPayAdapter.DeliveryNewInfoViewHolder,
    private val key: String
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        // The text is read from editText rather than s, and ref is updated first, so
        // applyAddressField and every later reader of ref see the same text.
        ref.element = editText.text.toString()
        viewHolder.applyAddressField(ref.element, key)
    }
}
