package app.limited.detail

import android.content.Context
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * The enter key on a pay form field closes the keyboard and leaves the field.
 */
class KeyDownListener : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        // Only ACTION_DOWN is handled, so the ACTION_UP of the same press does not run this a
        // second time.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
            val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
            view.clearFocus()
            // The event is consumed, so enter does not reach the field. Every other key returns
            // false and is handled as usual.
            return true
        }
        return false
    }
}
