package com.welriren.mobilebanking.views.alertsettings;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

class NicknameTextWatcher implements TextWatcher {
    public final UpdateNicknameFragmentView fragmentView;

    public NicknameTextWatcher(UpdateNicknameFragmentView fragmentView) {
        this.fragmentView = fragmentView;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The error is hidden only when text is present. Clearing the field does not show it
        // again; validation happens on save.
        if (editable.length() > 0) {
            this.fragmentView.deviceNicknameError.setVisibility(View.GONE);
            this.fragmentView.clearErrorTint();
        }
    }
}
