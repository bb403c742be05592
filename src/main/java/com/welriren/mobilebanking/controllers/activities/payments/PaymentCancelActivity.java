/*
 * Hosts a PaymentCancelView and lets that view's step counter decide what Back does, while
 * ISwitchFragment step changes go straight to the view's showStep.
 */
package com.welriren.mobilebanking.controllers.activities.payments;

import android.content.Intent;
import android.os.Bundle;

import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.payments.PaymentCancelView;

public class PaymentCancelActivity extends BaseActivity implements ISwitchFragment {
    public PaymentCancelView cancelView;

    @Override
    public final BaseView getBaseView() {
        return cancelView;
    }

    @Override
    public final void onBackPressed() {
        // Step 0 abandons the flow through finishWithTransferCancel; step 1 returns RESULT_OK,
        // which PaymentDetailsActivity receives under request code 2 and then closes itself; any
        // other step makes Back do nothing.
        switch (cancelView.step) {
            case 0:
                finishWithTransferCancel();
                break;

            case 1:
                Intent intent = getIntent();
                // The launching intent carries the outcome twice, as a result extra and as the
                // result code.
                intent.putExtra("result", RESULT_OK);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    @Override
    public final void switchFragment(int step, Bundle bundle) {
        cancelView.showStep(step, bundle);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cancelView = new PaymentCancelView(getLayoutInflater());
        setContentView(cancelView.rootView);
    }
}
