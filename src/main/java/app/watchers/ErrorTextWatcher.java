package app.watchers;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

/**
 * Watches a mobile number field: hides the field's error once it holds text, and groups the digits typed as
 * ddd-ddd-dddd (the dashes go in before the 4th and 7th digit; the field's MaskedDigitsKeyListener refuses a dash
 * typed anywhere else).
 */
public final class ErrorTextWatcher implements TextWatcher {
    public final TextView errorView;
    private boolean formatting;

    public ErrorTextWatcher(TextView errorView) {
        this.errorView = errorView;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (editable.length() > 0) {
            errorView.setVisibility(View.GONE);
        }
        String text = editable.toString();
        if (formatting || !text.replace("-", "").matches("\\d*")) {
            return;
        }
        String digits = text.replace("-", "");
        StringBuilder grouped = new StringBuilder();
        for (int i = 0; i < digits.length(); i++) {
            if (i == 3 || i == 6) {
                grouped.append('-');
            }
            grouped.append(digits.charAt(i));
        }
        if (!text.contentEquals(grouped)) {
            formatting = true;
            editable.replace(0, editable.length(), grouped);
            formatting = false;
        }
    }
}
