/*
 * Shows the details of one bill payment and opens the pay or cancel screen for it. Work arrives as
 * event bus messages. BillPayFormState 527 builds a details request through BillPayBusinessLogic
 * and CallbackAdapter; the 528 state shows the result and 502/504 show an error popup.
 * PayeeRequest 16 and 17 start PayBillActivity or PayBillCancelActivity with request code 2, and
 * onActivityResult then decides whether this screen closes as well. The subscription follows the
 * lifecycle: it is registered in onCreate and onResume, guarded by isRegistered, and unregistered
 * in onPause, so events are delivered only while the screen is in front.
 */
package com.welriren.mobilebanking.controllers.activities.billpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import app.adapter.CallbackAdapter;

import app.events3.BillPayFormState;
import app.events3.PayeeRequest;

import app.network.TraceHelper;

import app.ui.UiUtils;

import api.service.ServiceDispatcher;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import com.welriren.mobilebanking.businesslogic.billpay.BillPayBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.model.billpay.BillPayPaymentModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.billpay.BillPayDetailView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class BillPayDetailsActivity extends BaseActivity {

    /**
     * Its rootView is the content, its toolbar anchors error popups, and it is returned by
     * getBaseView.
     */
    public BillPayDetailView detailView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        pageName = "payBillDetails";
        super.onCreate(savedInstanceState);
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        detailView = new BillPayDetailView(getLayoutInflater());
        setContentView(detailView.rootView);
    }

    @Subscribe
    public void onEvent(PayeeRequest request) {
        Intent wholeIntent = null;
        BillPayPaymentModel selectedModel = null;
        switch (request.type) {
            // pay the bill
            case 16:
                // The starting intent is changed in place, so its existing extras go to
                // PayBillActivity along with Extras=7 and the model under BILLPAY_MODEL. The same
                // modified intent is later returned by onBackPressed.
                wholeIntent = getIntent();
                wholeIntent.setClass(this, PayBillActivity.class);


                Bundle bundle = new Bundle();
                bundle.putSerializable("BILLPAY_MODEL", (BillPayPaymentModel) request.payload);
                wholeIntent.putExtra("Extras", 7);
                wholeIntent.putExtras(bundle);
                startActivityForResult(wholeIntent, 2);
                break;

            // cancel the payment
            case 17:
                wholeIntent = new Intent(this, PayBillCancelActivity.class);
                selectedModel = (BillPayPaymentModel) request.payload;

                Bundle b = new Bundle();
                b.putSerializable("billpay_model", selectedModel);
                // The request's sequence value travels to the cancel screen under the key flag.
                wholeIntent.putExtra("flag", request.sequence );
                wholeIntent.putExtras(b);
                startActivityForResult(wholeIntent, 2);
                break;
            default:
                break;
        }
    }

    /**
     * Because the subscription is sticky, a state posted before registration is still delivered
     * once this screen registers. The removeStickyEvent call at the end stops that state from
     * being delivered again on the next registration in onResume.
     */
    @Subscribe (sticky = true)
    public void onEvent(BillPayFormState formState) {
        BillPayBusinessLogic service;
        Integer refId = null;
        boolean isApproved = false;
        boolean isVisible = false;
        switch (formState.type) {
            // load the payment details
            case 527:
                UiUtils.showProgress(this, true, false);

                service = BillPayBusinessLogic.getInstance();
                // 528 is the state handled below as "details loaded".
                service.initialize(528);

                CallbackAdapter cb = new CallbackAdapter(ServiceModule.BillPay, ServiceEndpoint.billPayDetails);
                refId = formState.selection;
                isApproved = formState.secondOption;
                isVisible = formState.firstOption;

                // The four branches differ only in FrequencyType. secondOption false with
                // firstOption false sends no parameter; false/true sends Recurring; true/false
                // sends UnApprovedSingle; true/true sends UnApprovedRecurring. For every branch
                // the body is "/" plus the selection, for example selection 42 gives "/42".
                if (!isApproved) {
                    if (!isVisible) {
                        cb.setRequestCode(service.requestCode);
                        cb.setRequestBody("/" + refId);
                    }
                    else {
                        cb.setRequestCode(service.requestCode);
                        cb.setRequestBody("/" + refId);
                        cb.setRequestParam("FrequencyType", "Recurring");
                    }
                }
                else {
                    if (!isVisible) {
                        cb.setRequestCode(service.requestCode);
                        cb.setRequestBody("/" + refId);
                        cb.setRequestParam("FrequencyType", "UnApprovedSingle");
                    } else {
                        cb.setRequestCode(service.requestCode);
                        cb.setRequestBody("/" + refId);
                        cb.setRequestParam("FrequencyType", "UnApprovedRecurring");
                    }
                }

                ServiceDispatcher holder = cb.createHolder();
                // The counter of outstanding calls on the shared singleton is raised before the
                // request starts.
                service.pendingRequests ++;
                holder.execute();

                break;

            // details loaded
            case 528:
                UiUtils.showProgress(this, false, false);
                detailView.showPaymentDetails(formState.payment);
                break;

            // errors
            case 502:

            // 502 falls into 504, and 504 falls through into the default break, so both error
            // codes hide the progress spinner and show the message on the toolbar.
            case 504:
                UiUtils.showProgress(this, false, false);
                Toolbar toolbar = detailView.toolbar;
                UiUtils.showOrUpdatePopup(this, formState.message, toolbar);
            default:
                break;
        }
        // Every state is removed as sticky once handled, including codes this screen ignores.
        EventBus.getDefault().removeStickyEvent(formState);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result 16 reopens the bill pay list. Results 1 and 0 (RESULT_CANCELED) leave this screen
        // unless data carries payBillCancel; openAccountSummary finishes without result 13. For
        // example, the cancel screen returning 0 with payBillCancel keeps the details visible.
        // Since RESULT_OK is -1, it reaches only the requestCode == 2 branch.
        if (resultCode == 16) {
            this.openBillPayList();
        } else if(resultCode == 1 || resultCode == 0) {
            if (data != null) {
                if (data.hasExtra("openAccountSummary")) {
                    finish();
                } else if (!data.hasExtra("payBillCancel")) {
                    onBackPressed();
                }
            } else {
                onBackPressed();
            }
        } else if(requestCode == 2) {
            // the pay or cancel screen finished with RESULT_OK: leave the details screen as well
            if(resultCode == RESULT_OK )
                onBackPressed();
        }
    }

    @Override
    public final void onBackPressed() {
        // Always finishes with result code 13 and the starting intent, whatever it carries by
        // then.
        setResult(13, getIntent());
        finish();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        TraceHelper.begin(item);
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    onBackPressed();
                    return true;
                default:
                    return super.onOptionsItemSelected(item);
            }
        } finally {
            TraceHelper.end();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // While paused, no events are delivered here; sticky states are picked up again when
        // onResume registers.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final BaseView getBaseView() {
        return detailView;
    }
}
