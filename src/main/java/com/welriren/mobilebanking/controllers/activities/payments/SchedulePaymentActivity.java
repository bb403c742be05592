/*
 * Runs the payment scheduling flow inside a SchedulePaymentView whose currentStep decides what
 * Back and toolbar home do: step 0 cancels, step 1 returns to the details step, and step 2 clears
 * the back stack and reports success. onPopupLinkClicked moves focus to the first visible error on
 * the details form. A RESULT_OK from a request-code-2 child is passed up the same way step 2
 * reports it.
 */
package com.welriren.mobilebanking.controllers.activities.payments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewParent;
import android.view.accessibility.AccessibilityEvent;
import android.widget.LinearLayout;

import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.fragments.payments.PaymentDetailsFragment;
import com.welriren.mobilebanking.controllers.fragments.payments.PaymentReviewFragment;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.payments.PaymentDetailsFragmentView;
import com.welriren.mobilebanking.views.payments.SchedulePaymentView;

import app.ui.UiUtils;

import app.logging.Logger;

import app.network.TraceHelper;

public class SchedulePaymentActivity extends BaseActivity implements ISwitchFragment {
    public final Logger log = Logger.initLogger("SchedulePaymentActivity");
    public SchedulePaymentView scheduleView;

    @Override
    public final BaseView getBaseView() {
        return scheduleView;
    }

    @Override
    public final void onBackPressed() {
        // Back and toolbar home share navigateBack, so both close the popup first.
        navigateBack();
    }

    @Override
    public final void switchFragment(int step, Bundle bundle) {
        scheduleView.switchFragment(step, bundle);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Success is reported with the launching intent, both as a result extra and as RESULT_OK;
        // PaymentDetailsActivity treats RESULT_OK under its request code 2 as a reason to close.
        if (requestCode == 2 && resultCode == RESULT_OK) {
            Intent intent = getIntent();
            intent.putExtra("result", RESULT_OK);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        TraceHelper.onMenuItemEnter(item);
        try {
            switch (item.getItemId()) {
                case android.R.id.home:
                    navigateBack();
                    return true;
            }
            // Every menu item is reported as handled, so none reaches the superclass handler.
            return true;
        } finally {
            TraceHelper.onMenuItemExit();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reads the view's static state before the view is built
        Object stepTitles = SchedulePaymentView.stepTitles;
        LayoutInflater layoutInflater = getLayoutInflater();
        getIntent().getExtras();

        scheduleView = new SchedulePaymentView(layoutInflater);
        setContentView(scheduleView.rootView);
    }

    public final boolean isScheduleRequest() {
        // 7 is the value PaymentDetailsActivity puts on the intent before starting this screen; a
        // missing extra reads as 0 and gives false.
        return getIntent().getIntExtra("Extras", 0) == 7;
    }

    // Scrolls to and focuses the first field that shows an error
    public void onPopupLinkClicked(View view) {
        // Runs only when progressFragment is set, and then expects currentFragment to be a
        // PaymentDetailsFragment, otherwise the cast throws.
        if (scheduleView.progressFragment != null) {
            UiUtils.hideKeyboard(this);
            PaymentDetailsFragmentView detailsView = ((PaymentDetailsFragment) scheduleView.currentFragment).detailsView;
            View tvTransferFromError = detailsView.tvTransferFromError;
            // Errors are checked in a fixed order (from account, to account, amount, rules, date),
            // and only the first visible one is acted on. With both the amount and date errors
            // showing, only the amount field gets focus.
            if (tvTransferFromError != null && tvTransferFromError.getVisibility() == View.VISIBLE) {
                // The amount field is made unfocusable in both account branches and becomes
                // focusable again only in the amount branch.
                detailsView.transferAmountEditText.setFocusable(false);
                detailsView.spinnerTransferFrom.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                scheduleView.getScrollView().scrollTo(0, detailsView.layout_Transfer_From.getTop());
                ViewParent parent = detailsView.layout_Transfer_From.getParent();
                LinearLayout layoutTransferFrom = detailsView.layout_Transfer_From;
                parent.requestChildFocus(layoutTransferFrom, layoutTransferFrom);
            } else if (detailsView.tvTransferToError != null
                    && detailsView.tvTransferToError.getVisibility() == View.VISIBLE) {
                detailsView.transferAmountEditText.setFocusable(false);
                detailsView.spinnerTransferTo.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
                scheduleView.getScrollView().scrollTo(0, detailsView.layout_Transfer_To.getTop());
            } else if (detailsView.tvTransferMainAmountError != null
                    && detailsView.tvTransferMainAmountError.getVisibility() == View.VISIBLE) {
                detailsView.spinnerTransferTo.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED);
                detailsView.transferAmountEditText.setFocusable(true);
                detailsView.transferAmountEditText.setFocusableInTouchMode(true);
                // Focus is cleared and requested again before the scroll, and the soft keyboard is
                // opened only in this branch.
                detailsView.transferAmountEditText.clearFocus();
                detailsView.transferAmountEditText.requestFocus();
                scheduleView.getScrollView().scrollTo(0, detailsView.transferAmountEditText.getTop());
                UiUtils.showSoftKeyboard(this);
            } else if (detailsView.tvNachaRulesError != null
                    && detailsView.tvNachaRulesError.getVisibility() == View.VISIBLE) {
                // With the checkbox already ticked, a visible rules error moves nothing, and the
                // later date check is skipped as well.
                if (!detailsView.transferCheckBox.isChecked()) {
                    detailsView.tvNachaRulesError.setFocusable(true);
                    detailsView.tvNachaRulesError.setFocusableInTouchMode(true);
                    detailsView.tvNachaRulesError.requestFocus();
                    scheduleView.getScrollView().scrollTo(0, detailsView.Layout_Nacha_Rules.getTop());
                }
            } else if (detailsView.tvDateError != null
                    && detailsView.tvDateError.getVisibility() == View.VISIBLE) {
                detailsView.tvDateError.setFocusable(true);
                detailsView.tvDateError.requestFocus();
                scheduleView.getScrollView().scrollTo(0, detailsView.transferDateEditText.getTop());
            }
        }

        // The popup is closed in every case, including when no progress fragment exists.
        UiUtils.closePopup2();
    }

    public final void navigateBack() {
        UiUtils.closePopup2();
        switch (scheduleView.currentStep) {
            // Step 1 reopens step 0 with the arguments of the fragment tagged review on the
            // platform fragment manager; any step outside 0 to 2 only closes the popup.
            case 0:
                finishWithTransferCancel();
                break;

            case 1:
                PaymentReviewFragment reviewFragment = (PaymentReviewFragment) getFragmentManager().findFragmentByTag("review");
                scheduleView.switchFragment(0, reviewFragment.getArguments());
                break;

            case 2:
                // The support back stack is popped inclusively to empty before the success result
                // is set and the activity finishes.
                getSupportFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
                Intent intent = getIntent();
                intent.putExtra("result", RESULT_OK);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }
}
