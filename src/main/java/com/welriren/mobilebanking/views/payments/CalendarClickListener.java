/*
 * Opens a calendar dialog when its view is clicked. The dialog starts from the payment date
 * field's current text and the server date, and it is handed that same date field. Its result is
 * routed to the payment fragment.
 */
package com.welriren.mobilebanking.views.payments;

import android.os.Bundle;
import android.view.View;

import com.welriren.mobilebanking.controllers.fragments.SimpleCalendarDialogFragment;

import app.network.TraceHelper;

import app.ui.UiUtils;

 class CalendarClickListener implements View.OnClickListener {
    private final PaymentDetailsFragmentView fragmentView;

    CalendarClickListener(PaymentDetailsFragmentView fragmentView) {
        this.fragmentView = fragmentView;
    }

    @Override
    public void onClick(final View v) {
        // The enter/exit trace calls wrap the handler. The exit call sits in finally, so it is
        // recorded even if building or showing the dialog throws.
        TraceHelper.onClickEnter(v);
        final TransferDetailsBaseView localFragmentView = fragmentView;
        try {Bundle bundle = new Bundle();
            bundle.putString("Date Format", "MM/dd/yyyy");
            bundle.putString("Date", localFragmentView.transferDateEditText.getText().toString());
            bundle.putString("SERVER_DATE", localFragmentView.serverDate);
            bundle.putString("title", "Select your Payment date");
            bundle.putBoolean("isFromLPEA", true);
            SimpleCalendarDialogFragment calendarFrag =
                    new SimpleCalendarDialogFragment(bundle, localFragmentView.transferDateEditText);
            // Request code 2 on paymentFragment tells that fragment which dialog its result came
            // from.
            calendarFrag.setTargetFragment(localFragmentView.paymentFragment, 2);
            // The keyboard is hidden first so it does not stay over the dialog.
            UiUtils.hideSoftKeyboard(localFragmentView.paymentFragment.getActivity());
            calendarFrag.show(localFragmentView.paymentFragment.getFragmentManager(), "Calendar");
        } finally {
            TraceHelper.onClickExit();
        }
    }
}
