/*
 * Serves several text fields from one TextWatcher class, with kind selecting the behaviour and
 * target the object it acts on. Kind 1 checks a payment memo after each change and updates a
 * character counter, an error line and the submit button; kind 2 hides an account error, kind 3
 * copies text into a SearchView, kind 0 forces the MRZ entry field to upper case, and any other
 * kind hides a view once text appears. target is cast for each kind, so a target of the wrong type
 * fails with ClassCastException on the first change.
 */
package com.lanlazo.misnap.workflow.fragment

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.appcompat.widget.SearchView
import app.p2p.ui3.AbstractP2PPaymentView
import app.p2p.ui3.P2PValidateAccountView
import colors.ColorUtils
import com.mtb.mbanking.sc.retail.prod.R
import unnamed.ErrorLogger
import java.util.Locale

class MultiModeTextWatcher(private val kind: Int, private val target: Any) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        when (kind) {
            0 -> {
            }
            1 -> {
                // An empty memo resets the counter to 0/140, hides the error and enables submit,
                // so a blank memo is allowed.
                if (s.length > 0) {
                    (target as AbstractP2PPaymentView).binding.characterCount.text =
                        (s.length.toString() + "/" + 140)
                    // From 135 characters on, for example at 136/140, the counter turns to the
                    // error colour as a warning before the limit.
                    if (s.length >= 135) {
                        target.binding.characterCount.setTextColor(
                            ColorUtils.getColor(
                                target.rootLayout.getContext(),
                                R.color.txt_error_bg
                            )
                        )
                    } else {
                        target.binding.characterCount.setTextColor(
                            ColorUtils.getColor(
                                target.rootLayout.getContext(),
                                R.color.swipebal_txt_color
                            )
                        )
                    }
                    // Words are split on single spaces and each must wholly match the pattern, so
                    // a word such as site.com, with a dot and two to six letters after it, counts
                    // as a link, while hello does not.
                    val words = target.binding.memoEditText.getText().toString().split(" ")
                        .toTypedArray()
                    for (word in words) {
                        if (word.matches("([a-zA-Z0-9]+://)?([a-zA-Z0-9_]+:[a-zA-Z0-9_]+@)?([a-zA-Z0-9.-]+\\.[A-Za-z]{2,6}.*)(:[0-9]+)?(/.*)?".toRegex())) {
                            target.binding.memoErrorText.setVisibility(View.VISIBLE)
                            ErrorLogger.setTextResource(
                                target.rootLayout,
                                R.string.url_error_msg_memo,
                                target.binding.memoErrorText
                            )
                            target.binding.submitButton.setEnabled(false)
                            target.binding.submitButton.setBackgroundColor(Color.GRAY)
                            // Each check returns early, so only the first failing one sets the
                            // message: the link check, then forbidden characters, then the length
                            // limit.
                            return
                        }
                    }
                    // Any of < > % / ~ ` { } | anywhere in the memo, as in pay 5% now, shows the
                    // error and disables submit.
                    if (target.binding.memoEditText.getText().toString()
                            .matches(".*[<>%/~`{}|].*".toRegex())
                    ) {
                        target.binding.memoErrorText.setVisibility(View.VISIBLE)
                        ErrorLogger.setTextResource(
                            target.rootLayout, R.string.error_msg_memo,
                            target.binding.memoErrorText
                        )
                        target.binding.submitButton.setEnabled(false)
                        target.binding.submitButton.setBackgroundColor(Color.GRAY)
                        return
                    }

                    // Exactly 140 characters shows the limit message but leaves submit enabled;
                    // only the link and character errors disable it.
                    if (target.binding.memoEditText.getText().toString().length == 140) {
                        target.binding.memoErrorText.setVisibility(View.VISIBLE)
                        ErrorLogger.setTextResource(
                            target.rootLayout,
                            R.string.max_limit_error_msg_memo,
                            target.binding.memoErrorText
                        )
                        target.binding.submitButton.setBackgroundResource(R.drawable.button_green_normal)
                        target.binding.submitButton.setEnabled(true)
                        return
                    } else {
                        // Valid text under 140 characters clears any earlier error and re-enables
                        // submit, undoing an earlier grey state.
                        target.binding.memoErrorText.setVisibility(View.INVISIBLE)
                        target.binding.submitButton.setEnabled(true)
                        target.binding.submitButton.setBackgroundResource(R.drawable.button_green_normal)
                        return
                    }
                } else {
                    (target as AbstractP2PPaymentView).binding.characterCount.setText("0/140")
                    target.binding.memoErrorText.setVisibility(View.INVISIBLE)
                    target.binding.submitButton.setEnabled(true)
                    target.binding.submitButton.setBackgroundResource(R.drawable.button_green_normal)
                    return
                }
            }
            // Any edit, even one that empties the field, hides the account error text.
            2 -> {
                (target as P2PValidateAccountView).binding.errorText.setVisibility(View.GONE)
            }
            3 -> {
            }
            else -> {
                // The view is hidden once text appears, and it is not shown again when the text is
                // cleared.
                if (s.length > 0) {
                    (target as View).setVisibility(View.GONE)
                }
            }
        }
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        when (kind) {
            0 -> {
            }
            else -> {
            }
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        when (kind) {
            0 -> {
                val afterValue = (target as NfcMrz1LineManualEntryFragment).binding().input.text.toString()
                // Text is uppercased with the root locale, so the result is the same on every
                // device and i always maps to I.
                val uppercaseAfterValue = afterValue.uppercase(Locale.ROOT)

                // Comparing first stops a loop: setText calls this watcher again, and the second
                // pass finds the text already upper case and does nothing.
                if (!afterValue.equals(uppercaseAfterValue)) {
                    // The cursor end is saved before setText, which would otherwise move the
                    // cursor, and restored afterwards so typing continues in place.
                    val selectionPosition = target.binding().input.selectionEnd
                    target.binding().input.setText(uppercaseAfterValue)
                    target.binding().input.setSelection(selectionPosition)
                }
            }
            1 -> {
            }
            2 -> {
            }
            // The false argument to setQuery only updates the query text and does not submit it.
            3 -> {
                // same handling as the search view's own query text watcher: the text goes to the
                // search view, whose watcher updates its buttons and tells its query listener
                (target as SearchView).setQuery(s, false)
            }
            else -> {
            }
        }
    }

    private fun resetComposing(start: Int, count: Int, after: Int, sequence: CharSequence) {
    }

    private fun resetSpan(start: Int, count: Int, after: Int, sequence: CharSequence) {
    }

    private fun resetCursor(start: Int, count: Int, after: Int, sequence: CharSequence) {
    }

    private fun resetSelection(start: Int, count: Int, after: Int, sequence: CharSequence) {
    }

    private fun resetAfterChange(start: Int, count: Int, after: Int, sequence: CharSequence) {
    }

    private fun resetOnChange(start: Int, count: Int, after: Int, sequence: CharSequence) {
    }

    private fun resetBeforeChange(start: Int, count: Int, after: Int, sequence: CharSequence) {
    }

    private fun clearEditable(editable: Editable) {
    }
}
