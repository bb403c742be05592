package com.welriren.mobilebanking.views.transfer;

import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.mtb.mbanking.sc.retail.prod.R;

/**
 * Touch handler for the editable fields. It selects the matching radio option, focuses the field
 * and removes currency formatting for editing.
 */
class EditFieldTouchListener implements View.OnTouchListener {
    public final TransferDetailsFragmentView fragmentView;

    public EditFieldTouchListener(TransferDetailsFragmentView fragmentView) {
        this.fragmentView = fragmentView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TransferDetailsFragmentView transferDetailsFragmentView = this.fragmentView;
        if (view.getId() == R.id.edt_transfer_frequency_end) {
            transferDetailsFragmentView.rbTransferTimes.setChecked(true);
            transferDetailsFragmentView.rbNoEnd.setChecked(false);
        } else if (view.getId() == R.id.edt_other_amount) {
            transferDetailsFragmentView.rbOtherAmount.setChecked(true);
        }
        // The transfer-date field is never made focusable here.
        if (view.getId() != R.id.edt_transfer_date) {
            view.setFocusableInTouchMode(true);
            view.requestFocus();
        }
        AppCompatEditText appCompatEditText = (AppCompatEditText) view;
        String stripCurrencyFormat = TransferDetailsFragmentView.stripCurrencyFormat(appCompatEditText.getText().toString());
        // Except for the end count, input filters are cleared before the plain number is written
        // back, so no filter can reject or cut the unformatted text.
        if (view.getId() != R.id.edt_transfer_frequency_end) {
            appCompatEditText.setFilters(new InputFilter[0]);
            appCompatEditText.setText(stripCurrencyFormat);
        }
        return false;
    }
}
