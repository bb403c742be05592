/*
 * Builds the bill-pay cancel screen inside a PayBillCancelActivity and moves it between steps. The
 * constructor inflates the layout and binds its toolbar, container and scroll view. It then reads
 * the payment from the bundle's billpay_model entry and derives a frequency label. "One Time"
 * selects a two-step progress indicator starting at step 1; any other label selects a three-step
 * one starting at step 0. showStep swaps in a PayBillCancelFragment for the step, writes a
 * pageName into the shared bundle, sets the toolbar to close or back, and advances the progress
 * indicator.
 */
package com.welriren.mobilebanking.views.billpay;

import android.app.FragmentTransaction;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welriren.mobilebanking.controllers.activities.billpay.PayBillCancelActivity;
import com.welriren.mobilebanking.controllers.fragments.ProgressFragment;
import com.welriren.mobilebanking.controllers.fragments.billpay.PayBillCancelFragment;
import com.welriren.mobilebanking.model.billpay.BillPayPaymentModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.IView;
import com.mtb.mbanking.sc.retail.prod.R;

import app.ui.AppUtils;

import app.logging.Logger;

public class PayBillCancelView extends BaseView implements IView {

    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @BindView(R.id.layout_schedule_bill_pay)
    LinearLayout layoutBillPay;

    @BindView(R.id.scroll_view)
    ScrollView scrollView;

    /**
     * The step last passed to showStep: 0 is details, 1 is review (or details for a one-time
     * payment), and 2 is confirmed.
     */
    public int currentPosition;

    /**
     * Frequency label from AppUtils. It is compared case-insensitively with "One Time" to choose
     * the two-step or three-step flow.
     */
    public String paymentType;

    /**
     * Indicator labels for the one-time flow. The array length matches the count 2 passed along
     * with it.
     */
    public static final String[] STEPS_ONE_TIME = new String[]{
            "Details", "Confirmed"
    };

    public static final String[] STEPS_RECURRING = new String[]{
            "Details", "Review", "Confirmed"
    };

    /**
     * Assigned once in the constructor; showStep only moves its highlighted step.
     */
    public final ProgressFragment progressFragment;

    public final View view;

    public PayBillCancelView(LayoutInflater layoutInflater, Bundle bundle) {
        // Inflated without a parent, so the root's layout params are not resolved against a
        // container. Its context is cast to PayBillCancelActivity throughout, so this view only
        // works inside that activity.
        view = layoutInflater.inflate(R.layout.activity_paybill_cancel, null);
        // Fills toolbar, layoutBillPay and scrollView before they are used below. The returned
        // Unbinder is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, view);
        // Expects a BillPayPaymentModel stored under billpay_model.
        BillPayPaymentModel paymentModel = (BillPayPaymentModel) bundle.getSerializable("billpay_model");
        ((PayBillCancelActivity) view.getContext()).setSupportActionBar(toolbar);
        ((PayBillCancelActivity) view.getContext()).getSupportActionBar().setTitle(view.getContext().getString(R.string.pay_bill_cancel));

        layoutBillPay.setVisibility(View.VISIBLE);


        if (bundle.getSerializable("billpay_model") != null) {
            paymentType = AppUtils.getFrequencyLabel(paymentModel);
        }
        // Example: a label of "one time" matches, giving two steps with STEPS_ONE_TIME. Any other
        // label gives three steps with STEPS_RECURRING.
        if (paymentType.equalsIgnoreCase("One Time")) {

            progressFragment = ProgressFragment.newInstance(2, STEPS_ONE_TIME);
        } else {
            progressFragment = ProgressFragment.newInstance(3, STEPS_RECURRING);
        }
        // commit only schedules the transaction, so the indicator may not be added yet when the
        // first showStep runs. That is why steps 0 and 1 check isAdded before updating it.
        FragmentTransaction fragmentTransaction = ((PayBillCancelActivity) view.getContext()).getFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.progress_fragment_container, progressFragment);
        fragmentTransaction.commit();


        // One-time payments have no review step, so they start at index 1, which for them shows
        // the details page.
        if (paymentType.equalsIgnoreCase("One Time")) {
            showStep(1, bundle);
        } else {
            showStep(0, bundle);
        }


    }

    /**
     * Turns off the home and up affordances and shows a close icon with its accessibility
     * description. Every step uses this except the recurring review step.
     */
    public final void configureToolbarForClose() {
        ((PayBillCancelActivity) view.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(false);
        ((PayBillCancelActivity) view.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        toolbar.setNavigationIcon(R.drawable.icon_close_button);
        toolbar.setNavigationContentDescription(view.getContext().getString(R.string.contentdesc_navigation_close));

    }

    /**
     * Shows the cancel step at the given position and updates the toolbar and progress indicator.
     */
    public final void showStep(int step, Bundle bundle) {


        Logger.initLogger("FragmentPosition" + step);

        // Recorded before the fragment swap so other code can read which step is shown.
        currentPosition = step;
        // Returns the scroll view to the top so each new step opens at its beginning.
        scrollView.fullScroll(View.FOCUS_UP);
        PayBillCancelFragment fragment;
        FragmentTransaction fragmentTransaction;
        // A step other than 0, 1 or 2 matches no case: currentPosition still changes, but no
        // fragment is shown.
        switch (step) {

            case 0:

                // pageName is written into the caller's bundle before the bundle goes to the
                // fragment, so the same bundle carries the name of the latest step.
                bundle.putString("pageName", "payBillCancelDetailsStep1");

                fragment = PayBillCancelFragment.newInstance(0, bundle);
                configureToolbarForClose();

                if (progressFragment.isAdded()) {
                    progressFragment.updateStepIndicators(0);
                }
                fragmentTransaction = ((PayBillCancelActivity) view.getContext()).getFragmentManager().beginTransaction();
                // Each step uses its own tag, so the fragment for the current step can be found
                // under that exact string.
                fragmentTransaction.replace(R.id.paybill_cancel_container, fragment, "billpay_detail");
                fragmentTransaction.commit();
                break;

            case 1:
                // For one-time payments index 1 is the details screen, so it reuses the step 0
                // page name and indicator 0. For recurring payments it is review, indicator 1 of
                // 3.
                if (paymentType.equalsIgnoreCase("One Time")) {
                    configureToolbarForClose();
                    bundle.putString("pageName", "payBillCancelDetailsStep1");

                    if (progressFragment.isAdded()) {
                        progressFragment.updateStepIndicators(0);
                    }
                } else {
                    //* For Step 2 set Back Arrow
                    ((PayBillCancelActivity) view.getContext()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                    ((PayBillCancelActivity) view.getContext()).getSupportActionBar().setDisplayShowHomeEnabled(true);
                    bundle.putString("pageName", "payBillCancelReviewStep2");

                    progressFragment.updateStepIndicators(1);

                }
                // Both flows pass fragment index 1 here; only the pageName in the bundle tells
                // them apart.
                fragment = PayBillCancelFragment.newInstance(1, bundle);
                fragmentTransaction = ((PayBillCancelActivity) view.getContext()).getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.paybill_cancel_container, fragment, "billpay_review");
                fragmentTransaction.commit();
                break;

            case 2:
                // Confirmation is the last indicator: index 1 of the two one-time steps, and index
                // 2 of the three recurring ones.
                bundle.putString("pageName", "payBillCancelConfirmedStep3");

                if (paymentType.equalsIgnoreCase("One Time")) {
                    progressFragment.updateStepIndicators(1);
                } else {
                    progressFragment.updateStepIndicators(2);

                }
                configureToolbarForClose();

                fragment = PayBillCancelFragment.newInstance(2, bundle);
                fragmentTransaction = ((PayBillCancelActivity) view.getContext()).getFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.paybill_cancel_container, fragment, "billpay_confimation");
                fragmentTransaction.commit();
                break;
        }


    }
}
