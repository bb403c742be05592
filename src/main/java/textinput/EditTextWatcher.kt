package textinput

import android.text.Editable
import android.text.Spannable
import android.text.TextWatcher
import android.widget.EditText
import androidx.emoji2.text.EmojiCompat

/**
 * Watches an EditText's text and marks the emoji typed into it, once emoji support is loaded.
 */
class EditTextWatcher(@JvmField val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (s is Spannable && count > 0 && EmojiCompat.isConfigured() &&
            EmojiCompat.get().loadState == EmojiCompat.LOAD_STATE_SUCCEEDED) {
            EmojiCompat.get().process(s, start, start + count)
        }
    }

    override fun afterTextChanged(s: Editable?) {}
}
