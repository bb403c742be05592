package com.welriren.mobilebanking.views.transfer;

import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import formatting.CurrencyFormatter;
import app.logging.Logger;
import app.ui.UiUtils;

/**
 * Touching here hides the keyboard and reformats the focused amount field as currency.
 */
class AmountFormatTouchListener implements View.OnTouchListener {
    public final TransferDetailsFragmentView fragmentView;

    public AmountFormatTouchListener(TransferDetailsFragmentView fragmentView) {
        this.fragmentView = fragmentView;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        TransferDetailsFragmentView fragmentView = this.fragmentView;
        UiUtils.hideSoftKeyboard2(fragmentView.fragment.f());
        try {
            String stripCurrencyFormat = TransferDetailsFragmentView.stripCurrencyFormat(fragmentView.transferAmountEditText.getText().toString());
            // The main amount field is used when it is visible and non-empty,
            // otherwise the other-amount field. Only a focused field is reformatted, and it is
            // then made unfocusable until it is touched again.
            if (fragmentView.transferAmountEditText.getVisibility() != View.VISIBLE || TextUtils.isEmpty(stripCurrencyFormat)) {
                String stripCurrencyFormat2 = TransferDetailsFragmentView.stripCurrencyFormat(fragmentView.otherAmountEditText.getText().toString());
                if (!TextUtils.isEmpty(stripCurrencyFormat2) && fragmentView.otherAmountEditText.isFocused()) {
                    fragmentView.otherAmountEditText.setText(CurrencyFormatter.format(Double.parseDouble(stripCurrencyFormat2)));
                    fragmentView.otherAmountEditText.setFocusable(false);
                }
            } else if (fragmentView.transferAmountEditText.isFocused()) {
                fragmentView.transferAmountEditText.setText(CurrencyFormatter.format(Double.parseDouble(stripCurrencyFormat)));
                fragmentView.transferAmountEditText.setFocusable(false);
            }
        } catch (NumberFormatException e) {
            // Text that fails to parse stays as typed, and the failure is only logged.
            StringBuilder sb = new StringBuilder("Method:");
            sb.append("setUpTouchListener");
            sb.append("(), Type:");
            sb.append("Generic/Parse error: ");
            sb.append(e.getMessage());
            Logger.logMessage(sb.toString());
        }
        // Returning false lets the touched view handle the event as well.
        return false;
    }
}
