/*
 * Hosts the cancel flow for one bill payment. PayBillCancelView receives the intent extras and
 * shows each step. Fragments move between steps through switchFragment, and onBackPressed uses
 * currentPosition to decide whether to return to step 0 or leave.
 */
package com.welriren.mobilebanking.controllers.activities.billpay;

import android.content.Intent;
import android.os.Bundle;

import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.fragments.billpay.PayBillCancelFragment;
import com.welriren.mobilebanking.model.billpay.BillPayPaymentModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.billpay.PayBillCancelView;

import app.ui.AppUtils;

/**
 * Cancel flow for a bill payment. Steps are 0, 1 and 2, read from
 * payBillCancelView.currentPosition.
 */
public class PayBillCancelActivity extends BaseActivity implements ISwitchFragment {

    public PayBillCancelView payBillCancelView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        payBillCancelView = new PayBillCancelView(getLayoutInflater(), getIntent().getExtras());
        setContentView(payBillCancelView.view);
    }

    @Override
    public void switchFragment(int fragmentPosition, Bundle parameters) {
        payBillCancelView.showStep(fragmentPosition, parameters);
    }

    @Override
    public void onBackPressed() {
        // Step 2 finishes with RESULT_OK and a "result" extra. At step 1, a payment whose
        // frequency label is "one time" (case ignored) leaves through finishWithPayBillCancel.
        // Other payments return to step 0 with the "billpay_review" fragment's arguments.
        switch (payBillCancelView.currentPosition) {
            case 2:
                Intent intent = getIntent();
                intent.putExtra("result", RESULT_OK);
                setResult(RESULT_OK, intent);
                finish();
                break;
            case 1:
                Bundle bundle = getIntent().getExtras();
                // billpay stays null when the intent has no extras, and that sends the flow back
                // to step 0.
                BillPayPaymentModel billpay = null;
                if (bundle != null) {
                    billpay = (BillPayPaymentModel) bundle.getSerializable("billpay_model");
                }
                if (billpay != null && AppUtils.getFrequencyLabel(billpay).equalsIgnoreCase("one time")) {
                    finishWithPayBillCancel();
                } else {
                    PayBillCancelFragment payBillCancelFragment = (PayBillCancelFragment) getFragmentManager().findFragmentByTag("billpay_review");
                    payBillCancelView.showStep(0, payBillCancelFragment.getArguments());
                }
                break;
            case 0:
                // Back at step 0 leaves the flow.
                finishWithPayBillCancel();
                break;
        }
    }

    @Override
    public BaseView getBaseView() {
        return this.payBillCancelView;
    }
}
