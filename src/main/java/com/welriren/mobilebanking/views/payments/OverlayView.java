/*
 * Inflates the overlay layout, binds its two buttons with ButterKnife and takes the hosting
 * OverlayActivity from the inflated view's context. Each button handler writes "transfer_tutorial"
 * = "true" to the AdSpaceLoader singleton and finishes the overlay activity. The payment button
 * then starts SchedulePaymentActivity for a result. The transfer button instead asks the activity
 * to open the scheduled transfer screen.
 */
package com.welriren.mobilebanking.views.payments;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import app.imagecache.AdSpaceLoader;

import com.welriren.mobilebanking.controllers.activities.payments.OverlayActivity;
import com.welriren.mobilebanking.controllers.activities.payments.SchedulePaymentActivity;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

public class OverlayView extends BaseView implements IView {

    /**
     * Taken from the inflated view's context, so that context must be an OverlayActivity or the
     * cast in the constructor throws ClassCastException.
     */
    public final OverlayActivity activity;
    public final View rootView;

    public OverlayView(final LayoutInflater layoutInflater) {
        rootView = layoutInflater.inflate(R.layout.activity_overlay, null);
        this.unbinder = ButterKnife.bind(this, rootView);
        activity = (OverlayActivity) rootView.getContext();
    }


    @OnClick(R.id.btn_make_payment)
    public void makePaymentAction(final View view) {
        final AdSpaceLoader store = AdSpaceLoader.getInstance();
        // Both buttons set this same value before leaving, so it is recorded whichever button is
        // pressed.
        store.putString("transfer_tutorial", "true");
        final OverlayActivity activity = this.activity;
        // finish() does not end this method; the calls below still run on the same activity
        // object.
        activity.finish();
        activity.getClass();
        final Intent intent = new Intent(activity, SchedulePaymentActivity.class);
        // Passes "Extras" = 0 to the schedule screen; request code 2 identifies this launch when a
        // result comes back.
        intent.putExtra("Extras", 0);
        activity.startActivityForResult(intent, 2);
    }


    @OnClick(R.id.btn_make_transfer)
    public void makeTransferAction(final View view) {
        AdSpaceLoader.getInstance().putString("transfer_tutorial", "true");
        final OverlayActivity activity = this.activity;
        activity.finish();
        activity.openScheduleTransfer();
    }


}
