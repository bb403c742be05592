/*
 * Runs the transfer-cancel flow, whose steps TransferCancelView shows by position. Back navigation
 * depends on currentStep. Step 0 cancels the flow. Step 1 either closes the screen or returns to
 * step 0. Step 2 closes the screen with RESULT_OK and a "result" extra.
 */
package com.welriren.mobilebanking.controllers.activities.transfer;

import android.content.Intent;
import android.os.Bundle;

import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.fragments.transfer.TransferCancelFragment;
import com.welriren.mobilebanking.model.transfer.TransferTransactionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.transfer.TransferCancelView;

public class TransferCancelActivity extends BaseActivity implements ISwitchFragment {
    public TransferCancelView transferCancelView;

    @Override
    public final void switchFragment(int position, Bundle args) {
        transferCancelView.showStep(position, args);
    }

    @Override
    public final BaseView getBaseView() {
        return transferCancelView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        transferCancelView = new TransferCancelView(getLayoutInflater());
        setContentView(transferCancelView.rootView);
    }

    @Override
    public final void onBackPressed() {
        int currentPosition = transferCancelView.currentStep;
        switch (currentPosition) {
            case 0:
                finishWithTransferCancel();
                break;
            case 1: {
                // "scheduled_model" is the model TransferDetailsActivity puts in the launching
                // intent. It can be null when there are no extras or no such key.
                Bundle bundle = getIntent().getExtras();
                TransferTransactionModel transferTransactionModel;
                TransferCancelFragment transferDetailsFragment;
                if (null != bundle)
                    transferTransactionModel = (TransferTransactionModel) bundle.getSerializable("scheduled_model");
                else
                    transferTransactionModel = null;
                if (null != transferTransactionModel) {
                    // The frequency is compared ignoring case, so "One Time" also closes the
                    // screen directly. Any other frequency, or no model, goes back to step 0.
                    if (transferTransactionModel.getFrequency().equalsIgnoreCase("one time")) {
                        finish();
                        return;
                    }
                }
                // Uses the platform fragment manager, so the "review" fragment must be registered
                // there.
                transferDetailsFragment = (TransferCancelFragment) getFragmentManager().findFragmentByTag("review");
                transferCancelView.showStep(0, transferDetailsFragment.getArguments());
            }
            break;
            case 2: {
                // TransferDetailsActivity launches this screen with request code 2, so RESULT_OK
                // makes it call onBackPressed, and it closes with result 13.
                Intent intent = getIntent();
                intent.putExtra("result", RESULT_OK);
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
        }
    }
}
