package com.welriren.mobilebanking.views.transfer;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.z_2;

import app.network.TraceHelper;
import app.ui.UiUtils;

import com.welriren.mobilebanking.model.transfer.TransferSubmissionModel;

/**
 * Reacts to a frequency change by showing or hiding the recurring-end section and resetting the
 * end options when needed.
 */
class FrequencySelectedListener implements AdapterView.OnItemSelectedListener {
    public final TransferDetailsFragmentView fragmentView;

    public FrequencySelectedListener(TransferDetailsFragmentView fragmentView) {
        this.fragmentView = fragmentView;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View selectedView, int i, long j) {
        boolean isOneTime;
        final TransferDetailsFragmentView transferDetailsFragmentView = this.fragmentView;
        TraceHelper.onItemSelectedEnter(selectedView);
        try {
            // The content description mirrors the chosen text so accessibility services read the
            // selected frequency.
            adapterView.setContentDescription(adapterView.getSelectedItem().toString());
            if (adapterView.getSelectedItem().equals("One Time")) {
                isOneTime = true;
            } else {
                isOneTime = false;
            }
            // "One Time" hides the recurring-end controls
            // and every other choice shows them.
            if (isOneTime) {
                transferDetailsFragmentView.layoutRecurringFrequency.setVisibility(View.GONE);
            } else {
                transferDetailsFragmentView.layoutRecurringFrequency.setVisibility(View.VISIBLE);
            }
            // Without fragment arguments the end options are left untouched.
            Bundle bundle = transferDetailsFragmentView.fragment.g_2;
            if (bundle != null) {
                TransferSubmissionModel transferSubmissionModel = (TransferSubmissionModel) bundle.getSerializable("TransferSubmitModel");
                z_2 fragment = transferDetailsFragmentView.fragment;
                // With no saved submission, or a saved frequency that differs from the selection,
                // both end options are unchecked, the keyboard is hidden, and the end count is
                // emptied and made unfocusable.
                if (transferSubmissionModel == null) {
                    transferDetailsFragmentView.rbNoEnd.setChecked(false);
                    transferDetailsFragmentView.rbTransferTimes.setChecked(false);
                    UiUtils.hideSoftKeyboard2(fragment.f());
                    transferDetailsFragmentView.frequencyEndEditText.setText("");
                    transferDetailsFragmentView.frequencyEndEditText.setFocusable(false);
                } else if (!transferSubmissionModel.getFrequencyValue().equals(transferDetailsFragmentView.spinnerTransferFrequency.getSelectedItem().toString())) {
                    transferDetailsFragmentView.rbNoEnd.setChecked(false);
                    transferDetailsFragmentView.rbTransferTimes.setChecked(false);
                    UiUtils.hideSoftKeyboard2(fragment.f());
                    transferDetailsFragmentView.frequencyEndEditText.setText("");
                    transferDetailsFragmentView.frequencyEndEditText.setFocusable(false);
                }
            }
            // Any earlier limit error is hidden on every selection.
            transferDetailsFragmentView.tvLimitError.setVisibility(View.GONE);
        } finally {
            TraceHelper.onItemSelectedExit();
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
