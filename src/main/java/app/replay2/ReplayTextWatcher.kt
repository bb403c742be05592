/*
 * Hands each text change, as a String, to textChangeCallback together with the view from
 * viewHolder.n(), skipping the change when that view is null; the before and after hooks do
 * nothing.
 */
package app.replay2

import android.text.Editable
import android.text.TextWatcher
import app.input.MaskedOverlay
import app.listeners.ViewEventHandler

class ReplayTextWatcher(val textChangeCallback : ViewEventHandler, val viewHolder: MaskedOverlay) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        viewHolder.n()?.let {
            textChangeCallback.invoke(it, s.toString())
        }
    }

    override fun afterTextChanged(s: Editable) {

    }
}
