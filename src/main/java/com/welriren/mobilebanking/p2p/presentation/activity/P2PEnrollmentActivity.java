package com.welriren.mobilebanking.p2p.presentation.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import app.alerts.EnrollmentState;
import app.events3.P2PRequest;
import app.logging.Logger;
import app.p2p.ui.P2PBackgroundTask;
import app.p2p.ui3.P2PEnrollmentContainerView;
import app.ui.UiUtils;

import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.views.BaseView;

import org.greenrobot.eventbus.EventBus;

/**
 * Host of the P2P enrolment steps (welcome, terms, contact, account, verify, review). On start it
 * asks the server for the customer's P2P state (3001): an enrolled customer gets the landing view
 * (sticky 3093, which P2PLandingActivity handles), an eligible one the welcome step, one who is not
 * eligible the terms step in its not-eligible form. An error is shown and closes the screen.
 */
public class P2PEnrollmentActivity extends BaseActivity implements DialogActionListener {

    public final Logger logger = Logger.initLogger("P2PEnrollmentActivity");
    public P2PEnrollmentContainerView enrollmentView;
    /** The layout holding the enrolment content; the landing view replaces what it holds. */
    public LinearLayout contentLayout;
    /** The toolbar's close item, set once the menu is created. */
    public MenuItem closeMenuItem;
    /** Keeps the close item hidden. */
    public boolean closeHidden;
    /** Set when the chosen contact must be verified again before the account step. */
    public boolean contactReset;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        enrollmentView = new P2PEnrollmentContainerView(getLayoutInflater(), null);
        setContentView(enrollmentView.binding.getRoot());
        contentLayout = enrollmentView.binding.contentLayout;
        callService(new P2PBackgroundTask(0, this), true);
    }

    public final void showStep(int step, Bundle extras) {
        enrollmentView.showStep(step, extras);
    }

    /**
     * One step back: terms go back to the welcome step, the contact step to the terms, the account
     * and verify steps to the contact step. From the welcome step or the review the screen closes.
     */
    public final void goBack() {
        switch (enrollmentView.step) {
            case 1: {
                Bundle bundle = new Bundle();
                bundle.putBoolean("FromDSAScreen", true);
                showStep(0, bundle);
                break;
            }
            case 2:
                showStep(1, new Bundle());
                break;
            case 3:
            case 4:
                showStep(2, enrollmentView.currentFragment.getArguments());
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        if (enrollmentView != null) {
            goBack();
        } else {
            super.onBackPressed();
        }
    }

    public void onEvent(P2PRequest request) {
        switch (request.type) {
            case 3001: {
                UiUtils.showProgress(this, false, false);
                // The state arrives as the 3001 event's number (Id) and description (Desc).
                String state = String.valueOf(request.pageNumber);
                if (state.equals(EnrollmentState.ENROLLED.getValue())) {
                    EventBus.getDefault().postSticky(new P2PRequest(3093));
                } else if (state.equals(EnrollmentState.NOT_ENROLLED_NOT_ELIGIBLE.getValue())) {
                    Bundle bundle = new Bundle();
                    bundle.putBoolean("Not_eligible", true);
                    showStep(1, bundle);
                } else if (state.equals(EnrollmentState.NOT_ENROLLED_NOT_AUTHORIZED.getValue())) {
                    UiUtils.showDialog(this, "", request.searchText, this);
                } else {
                    showStep(0, new Bundle());
                }
                EventBus.getDefault().removeStickyEvent(request);
                break;
            }
            case 3002:
            case 3003:
                UiUtils.showProgress(this, false, false);
                UiUtils.showDialog(this, "", request.contactToken, this);
                EventBus.getDefault().removeStickyEvent(request);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPositiveAction() {
        finish();
    }

    @Override
    public void onNegativeAction() {
    }

    @Override
    public BaseView getBaseView() {
        return null;
    }
}
