/*
 * Watches an edit field on one of two contact forms, chosen by mode: 0 treats the owner as
 * AddContactView, any other value as EditRecipientView. On each change it hides that form's error
 * text for the field once the field has text, then rewrites digit-and-hyphen input into
 * ddd-ddd-dddd grouping. beforeTextChanged records whether the edit removed characters and where,
 * and afterTextChanged uses that to avoid putting back a hyphen the user just deleted.
 * isFormatting blocks the nested callback that editable.replace triggers.
 */
package app.p2p.ui3;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.welriren.mobilebanking.views.BaseView;
import com.mtb.mbanking.sc.retail.prod.R;

public final class ContactFieldWatcher implements TextWatcher {

    /**
     * True only while afterTextChanged is rewriting the text; the replace call re-enters
     * afterTextChanged, and this flag makes that nested call skip formatting.
     */
    public boolean isFormatting;
    /**
     * Set in beforeTextChanged whenever the edit removes or replaces at least one character.
     */
    public boolean isDeleting;
    public final int mode;
    public final BaseView ownerView;
    /**
     * Start of the range removed by the last deleting edit, or -1 for none; reset after each
     * formatting pass.
     */
    public int cursorPosition;
    public final AppCompatEditText editText;

    public ContactFieldWatcher(BaseView baseView, AppCompatEditText editText, int mode) {
        this.mode = mode;
        this.ownerView = baseView;
        this.cursorPosition = -1;
        this.editText = editText;
    }

    private final void beforeChangeHelper(int count, int start, int before, CharSequence s) {
    }

    private final void onChangeHelper(int count, int start, int before, CharSequence s) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.mode) {
            case 0:
                if (editable.length() > 0) {
                    // Mode 0 hides verbiageText for the nick name field and nickNameErrorText for
                    // the phone-or-email field, the same pairing AddContactView.submitContact uses
                    // to report errors.
                    View field = this.editText;
                    int id = field.getId();
                    AddContactView addContactView = (AddContactView) this.ownerView;
                    if (id == R.id.edit_nick_name) {
                        addContactView.binding.verbiageText.setVisibility(View.GONE);
                    }
                    if (field.getId() == R.id.edit_phone_or_email) {
                        addContactView.binding.nickNameErrorText.setVisibility(View.GONE);
                    }
                }
                // Formats digit-only input as 123-456-7890
                if (!this.isFormatting) {
                    String text = editable.toString();
                    if (text.replace("-", "").matches(".*[^\\d].*")) {
                        this.isFormatting = false;
                    } else {
                        this.isFormatting = true;
                        String digits = text.replaceAll("[^\\d]", "");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < digits.length(); i++) {
                            // A hyphen goes before the 4th and 7th digits: "5551234" becomes
                            // "555-123-4". Digits past the tenth are appended with no more
                            // hyphens, so "55512345678" becomes "555-123-45678".
                            if (i == 3 || i == 6) {
                                sb.append("-");
                            }
                            sb.append(digits.charAt(i));
                        }
                        // Replacing only when the text differs stops the nested callback from
                        // rewriting again.
                        if (!text.equals(sb.toString())) {
                            if (this.isDeleting) {
                                int position = this.cursorPosition;
                                // When the user deletes a hyphen, the rewrite is skipped. Deleting
                                // the '-' at index 3 of "555-123" leaves "555123"; the formatted
                                // "555-123" has '-' at index 3, so the text stays unhyphenated.
                                // Deleting the digit at index 4 of "555-123-4567" gives
                                // "555-23-4567", which formats to "555-234-567" with '2' at index
                                // 4, so the text is rewritten.
                                if (position == -1 || position >= sb.length() || sb.charAt(this.cursorPosition) != '-') {
                                    editable.replace(0, editable.length(), sb, 0, sb.length());
                                }
                            } else {
                                editable.replace(0, editable.length(), sb, 0, sb.length());
                            }
                        }
                        this.isFormatting = false;
                        // Clearing the position means a later typed insertion cannot reuse a stale
                        // deletion point.
                        this.cursorPosition = -1;
                    }
                }
                return;
            default:
                if (editable.length() > 0) {
                    View field = this.editText;
                    int id = field.getId();
                    // Any mode other than 0 requires the owner to be an EditRecipientView. The
                    // nick name field hides nickNameErrorText, the phone-or-email field hides
                    // phoneOrEmailErrorText, and the same formatting as mode 0 follows.
                    EditRecipientView contactFormView = (EditRecipientView) this.ownerView;
                    if (id == R.id.edit_nick_name) {
                        contactFormView.binding.nickNameErrorText.setVisibility(View.GONE);
                    }
                    if (field.getId() == R.id.edit_phone_or_email) {
                        contactFormView.binding.phoneOrEmailErrorText.setVisibility(View.GONE);
                    }
                }
                if (!this.isFormatting) {
                    String text = editable.toString();
                    if (text.replace("-", "").matches(".*[^\\d].*")) {
                        this.isFormatting = false;
                    } else {
                        this.isFormatting = true;
                        String digits = text.replaceAll("[^\\d]", "");
                        StringBuilder sb = new StringBuilder();
                        for (int i = 0; i < digits.length(); i++) {
                            if (i == 3 || i == 6) {
                                sb.append("-");
                            }
                            sb.append(digits.charAt(i));
                        }
                        if (!text.equals(sb.toString())) {
                            if (this.isDeleting) {
                                int position = this.cursorPosition;
                                if (position == -1 || position >= sb.length() || sb.charAt(this.cursorPosition) != '-') {
                                    editable.replace(0, editable.length(), sb, 0, sb.length());
                                }
                            } else {
                                editable.replace(0, editable.length(), sb, 0, sb.length());
                            }
                        }
                        this.isFormatting = false;
                        this.cursorPosition = -1;
                    }
                }
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        switch (this.mode) {
            case 0:
                // count > 0 means the characters from start onward are about to be removed or
                // replaced, so start is kept for the hyphen check in afterTextChanged. A pure
                // insertion leaves cursorPosition unchanged.
                this.isDeleting = count > 0;
                if (this.isDeleting) {
                    this.cursorPosition = start;
                    return;
                }
                return;
            default:
                this.isDeleting = count > 0;
                if (this.isDeleting) {
                    this.cursorPosition = start;
                    return;
                }
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
        int i = this.mode;
    }
}
