package watchers;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

/** Watches a payee form field: its error hides once the field holds text again. */
public final class AlertCategory implements TextWatcher {
    public final View errorView;

    public AlertCategory(View errorView) {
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
    }
}
