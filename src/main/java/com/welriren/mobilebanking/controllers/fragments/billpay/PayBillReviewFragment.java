/*
 * Shows the review of a bill payment, submits a new or edited payment and displays an ad banner,
 * all driven by sticky events on the default EventBus. AdSpaceRequest 30 asks CommonBusinessLogic
 * for an ad sized to the screen density; 31 loads the returned image, 33 and 35 hide it, and 36
 * opens a link in a browser. BillPayFormState 511 and 537 submit a new or edited payment. Their
 * replies, 512 and 538, copy the confirmation number and status into the PaymentSubmitModel
 * argument and switch to fragment 3. Types 539, 540, 502 and 504 report messages or errors. The
 * static viewMode decides how the view is built and what the home button does.
 */
package com.welriren.mobilebanking.controllers.fragments.billpay;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;

import com.welriren.mobilebanking.businesslogic.CommonBusinessLogic;
import com.welriren.mobilebanking.businesslogic.billpay.BillPayBusinessLogic;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.PayBillActivity;
import com.welriren.mobilebanking.controllers.activities.otp.OTPChallengeActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.AdSpaceModel;
import com.welriren.mobilebanking.model.billpay.BillPayPaymentModel;
import com.welriren.mobilebanking.model.billpay.PaymentSubmissionModel;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.billpay.PayBillReviewFragmentView;

import java.util.Map;
import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.ui.AppUtils;
import app.ui.UiUtils;

import flags.AlertFlags;

import app.events3.AdSpaceRequest;
import app.events3.BillPayFormState;
import app.events3.RsaResultEvent;

import app.logging.Logger;

import unnamed.ErrorLogger;

public class PayBillReviewFragment extends BaseFragment {

    /**
     * Static, so every instance shares it. It must be set before onCreateView, which passes it to
     * the view; the home button acts only in modes 2 and 3.
     */
    public static int viewMode;
    public static final Logger logger = Logger.initLogger("PayBillReviewFragment");
    public PayBillReviewFragmentView pageView;
    /**
     * Payment taken from the 537 event and kept so the later 538 reply can read its confirmation
     * number and status.
     */
    public BillPayPaymentModel payment;

    public PayBillReviewFragment() {}

    public PayBillReviewFragment(int i) {}

    /**
     * Event handler for Event - AdSpaceRequest
     *
     * @param adSpaceRequest
     */
    @Subscribe(sticky = true)
    public void onEvent(final AdSpaceRequest adSpaceRequest) {

        // Every AdSpaceRequest is removed as a sticky event after the switch, whatever its type.
        switch (adSpaceRequest.type) {
            case 31:
                logger.getClass();

                AdSpaceModel adSpace = adSpaceRequest.adSpace;
                String imgURL = adSpace.getImageURL();
                String adLink = adSpace.getLink();

                // The banner is made visible before its image is loaded through the view's
                // activity helper, and the link is kept on the view.
                pageView.imgAdSpace.setVisibility(View.VISIBLE);
                AppCompatImageView imgAdSpace = pageView.imgAdSpace;
                pageView.activityHelper.loadImage(imgURL, imgAdSpace, null);
                pageView.adLink = adLink;

                break;

            case 33:
            case 35:
                logger.getClass();
                // Both failure types log the requested ad URL and hide the banner.
                String errorStatement = "ADSPACE FAILED/error:::" + adSpaceRequest.adUrl;
                Logger.logMessage(errorStatement);
                pageView.imgAdSpace.setVisibility(View.GONE);
                break;
            case 36:
                logger.getClass();

                ((BaseActivity) getActivity()).callService(new Callable<Integer>() {
                    @Override
                    public Integer call() {
                        // adId is the link opened here. If no activity can handle the view intent,
                        // the exception is logged and the callable still returns 1.
                        String uri = adSpaceRequest.adId;
                        try {
                            startActivity(new Intent(Intent.ACTION_VIEW,
                                    Uri.parse(uri)));
                        } catch (Exception e) {
                            logger.getClass();
                            Logger.logMessage(PaymentTextUtils.appendExceptionMessage(e, new StringBuilder("Method:launchBrowser(), Type:Browser launch error ")));
                            Map errorMap = AppUtils.sharedMap;
                        }

                        return 1;
                    }
                }, false);

                break;
            case 30:
                logger.getClass();

                CommonBusinessLogic logic = CommonBusinessLogic.getInstance();
                // Registers for 31, the type handled by the branch above, before requesting the ad
                // with the density bucket and the fixed identifier.
                logic.registerForEvents(31);
                int density = UiUtils.getDensityBucket(getActivity());
                String adIdentifier = "billpayconfirmation";
                logic.requestAdSpace(density, adIdentifier);
                break;

        }
        EventBus.getDefault().removeStickyEvent(adSpaceRequest);
    }

    /**
     * Event handler for Event - BillPayFormState
     *
     * @param formState
     */
    @Subscribe(sticky = true)
    public void onEvent(BillPayFormState formState) {
        // The two builders collect the confirmation reference and the status; only the 512 branch
        // uses them.
        StringBuilder pmtResponseReference = new StringBuilder();
        StringBuilder pmtStatusReference = new StringBuilder();
        String message = formState.message;
        String status = formState.detail;
        BillPayPaymentModel pmtResponse = formState.payment;
        PaymentSubmissionModel payee;
        Bundle bundle;
        switch (formState.type) {
            case 511:
                UiUtils.showProgress(getActivity(), true, false);
                logger.getClass();

                try {
                    payee = formState.submission;
                    BillPayBusinessLogic logic = BillPayBusinessLogic.getInstance();
                    // Primes the singleton with 512, the reply type handled next; any exception
                    // from creating the payment is only logged.
                    logic.initialize(512);
                    payee.getPayeeId();
                    logic.createPayment(payee);
                } catch (Exception e) {
                    ErrorLogger.logError(e, new StringBuilder("Method:callPayBillSubmitWS(), Type:Generic error: "));
                }

                break;
            case 512:
                UiUtils.showProgress(getActivity(), false, false);
                if (message != null) {
                    // The reference is the event message followed by the confirmation number, each
                    // added only if non-null. For example, a null message with "C123" gives
                    // "C123", and "Ref " with "C123" gives "Ref C123". The status is built the
                    // same way from detail and getStatus().
                    pmtResponseReference.append(message);
                }

                if (status != null) {
                    pmtStatusReference.append(status);
                }

                if (pmtResponse != null) {
                    if (pmtResponse.getConfirmationNumber() != null) {
                        pmtResponseReference.append(pmtResponse.getConfirmationNumber());
                    }
                    if (pmtResponse.getStatus() != null) {
                        pmtStatusReference.append(pmtResponse.getStatus());
                    }
                }
                logger.getClass();
                bundle = getArguments();
                PaymentSubmissionModel payeeSubmitModel;
                // The submit model is updated only when the combined reference is non-empty; the
                // status is then written too, even when it is empty. The model goes back into the
                // same argument bundle before the switch to fragment 3.
                if (getArguments() != null) {
                    payeeSubmitModel = (PaymentSubmissionModel) getArguments().getSerializable("PaymentSubmitModel");
                    if (payeeSubmitModel != null
                            && !TextUtils.isEmpty(pmtResponseReference.toString())) {
                        payeeSubmitModel.setConfirmationNumber(pmtResponseReference.toString());
                        payeeSubmitModel.setStatus(pmtStatusReference.toString());
                    }
                    bundle.putSerializable("PaymentSubmitModel", payeeSubmitModel);
                }

                this.fragmentSwitcher.switchFragment(3, bundle);
                break;
            case 537:
                Map errorMap = AppUtils.sharedMap;
                // Clears the shared AlertFlags buffer and leaves "538" in it, replacing whatever
                // other code wrote there.
                StringBuilder messageBuilder = AlertFlags.flagBuffer;
                messageBuilder.setLength(0);
                messageBuilder.append(538);
                // Stored before the edit call so the 538 branch can read it when the reply
                // arrives.
                payment = pmtResponse;
                UiUtils.showProgress(getActivity(), true, false);
                logger.getClass();

                try {
                    payee = formState.submission;
                    BillPayBusinessLogic logic = BillPayBusinessLogic.getInstance();
                    logic.initialize(538);
                    payee.getPayeeId();
                    logic.editPayment(payee);
                } catch (Exception e) {
                    ErrorLogger.logError(e, new StringBuilder("Method:callModifyPayBillSubmitWS(), Type:Generic error: "));
                }
                break;
            case 538:

                UiUtils.showProgress(getActivity(), false, false);

                PaymentSubmissionModel payeeSubmitObj = null;
                bundle = getArguments();
                if (getArguments() != null) {
                    payeeSubmitObj = (PaymentSubmissionModel) getArguments().getSerializable("PaymentSubmitModel");

                    // Unlike 512, the values come from the stored payment, and nothing is copied
                    // when either the stored payment or the submit model is null.
                    if (payeeSubmitObj != null && payment != null) {
                        payeeSubmitObj.setConfirmationNumber(payment.getConfirmationNumber());
                        payeeSubmitObj.setStatus(payment.getStatus());
                    }
                    bundle.putSerializable("PaymentSubmitModel", payeeSubmitObj);
                }

                this.fragmentSwitcher.switchFragment(3, bundle);
                break;
            case 539:

                UiUtils.showProgress(getActivity(), false, false);
                // A message is shown only when detail equals "modify_payee", ignoring case; any
                // other detail just hides progress.
                if (status.equalsIgnoreCase("modify_payee")) {
                    logger.getClass();
                    pageView.showMessage(message, false, false);
                }
                break;
            case 540:

                UiUtils.showProgress(getActivity(), false, false);
                // Same handling as the 539 branch.
                if (status.equalsIgnoreCase("modify_payee")) {
                    logger.getClass();
                    pageView.showMessage(message, false, false);
                }
                break;
            case 502:
            case 504:
                UiUtils.showProgress(getActivity(), false, false);
                Toolbar toolbar = ((PayBillActivity) getActivity()).payBillView.toolbar;

                int response_code = formState.code;
                // These two codes return before the removal at the end, so the event stays sticky
                // and no popup is shown.
                if ((response_code == 40186) || (response_code == 40185)) {
                    return;
                }
                // This code opens the OTP challenge instead of a popup, and it removes the sticky
                // event first so the challenge opens only once.
                if (response_code == 401302) {
                    EventBus.getDefault().removeStickyEvent(formState);
                    getActivity().startActivity(new Intent(getActivity(), OTPChallengeActivity.class));
                    return;
                }

                // The event's own message is shown first; without one, the RSA result's message is
                // shown if it is non-empty, and otherwise nothing is shown.
                if (!TextUtils.isEmpty(message)) {
                    UiUtils.showOrUpdatePopup(getActivity(), message, toolbar);
                } else {
                    RsaResultEvent sr = formState.rsaResult;
                    if (sr != null) {
                        String temp = sr.message;
                        if (!TextUtils.isEmpty(temp)) {
                            UiUtils.showOrUpdatePopup(getActivity(), temp, toolbar);
                        }
                    }
                }
                break;

        }
        // This removal covers every branch that does not return early.
        EventBus.getDefault().removeStickyEvent(formState);
    }

    @Override
    public final BaseView getBaseView() {
        return pageView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A pageName argument, when present, becomes the analytics page name before the view is
        // built.
        Bundle args = getArguments();
        if (args != null && args.containsKey("pageName"))
            adobePageName = args.getString("pageName");

        this.pageView = new PayBillReviewFragmentView(inflater, container, this, viewMode);
        return this.pageView.rootView;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home calls the edit handler in mode 2 and the done handler in mode 3, does nothing
            // in other modes, and is consumed in every mode.
            if (viewMode == 2) {
                pageView.handleEditButtonClicked();
            } else if (viewMode == 3) {
                pageView.handleDoneButtonClicked();
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public final void onPause() {
        super.onPause();
        // The isRegistered check stops unregister from failing when this fragment is not currently
        // registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
