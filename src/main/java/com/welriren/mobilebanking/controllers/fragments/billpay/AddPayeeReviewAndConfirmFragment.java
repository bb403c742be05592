/*
 * Drives the review-and-confirm step for adding, editing or deleting a bill-pay payee by reacting
 * to EventBus events. A PayeeRequest either switches fragments or builds a JSON or path request
 * for the BillPayBusinessLogic singleton and sends it through a CallbackAdapter. The outcome
 * arrives as a sticky BillPayFormState, which opens a confirmation fragment, shows a tooltip or
 * handles an error code. The fields paymentMethod and selectedPayee carry data from the request
 * handler to the result handler, so a request must run before its result is handled. Ad space
 * events fill or hide the view's ad area, and the dialog callbacks lead back into the add flow.
 */
package com.welriren.mobilebanking.controllers.fragments.billpay;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.businesslogic.CommonBusinessLogic;
import com.welriren.mobilebanking.businesslogic.billpay.BillPayBusinessLogic;
import com.welriren.mobilebanking.controllers.DialogActionListener;
import com.welriren.mobilebanking.controllers.ISwitchFragment;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.AddPayeeActivity;
import com.welriren.mobilebanking.controllers.activities.otp.OTPChallengeActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.controllers.fragments.BaseFragment;
import com.welriren.mobilebanking.model.AdSpaceModel;
import com.welriren.mobilebanking.model.ToolTipModel;
import com.welriren.mobilebanking.model.billpay.AddPayeeDataBundle;
import com.welriren.mobilebanking.model.billpay.PayeeAddress;
import com.welriren.mobilebanking.model.billpay.PayeeModelObject;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.billpay.AddPayeeHelper;
import com.welriren.mobilebanking.views.billpay.AddPayeeReviewFragmentView;
import com.mtb.mbanking.sc.retail.prod.R;

import java.util.concurrent.Callable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import app.adapter.CallbackAdapter;

import api.service.ServiceDispatcher;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import app.ui.UiUtils;

import app.alerts.MeltaTecHelper;

import app.events3.AdSpaceRequest;
import app.events3.BillPayFormState;
import app.events3.PayeeRequest;

import app.logging.Logger;

import unnamed.ErrorLogger;

import trace.RequestTrace;

import app.prefs2.AnalyticsSender;

/**
 * Also serves as the listener for the confirm dialog shown on error 40417, through
 * onPositiveAction and onNegativeAction.
 */
public class AddPayeeReviewAndConfirmFragment extends BaseFragment implements DialogActionListener {

    /**
     * Named after the runtime class's simple name; the result handler passes it to ErrorLogger
     * when analytics calls fail.
     */
    public final Logger logger = Logger.initLogger(getClass().getSimpleName());
    public static final int NO_VALUE;
    /**
     * Built in onCreateView and read by the result and ad handlers, including its isThreeFactor
     * flag.
     */
    public AddPayeeReviewFragmentView reviewView;
    /**
     * Set by a delete request (type 45), and placed in the bundle when result 553 arrives, because
     * that branch does not use the state's payee object.
     */
    public PayeeModelObject selectedPayee;
    /**
     * Copied from the payee on an add or edit request and put in the confirmation bundle when the
     * result arrives; it starts out empty.
     */
    public String paymentMethod = "";

    static {
        NO_VALUE = 0;
    }

    /**
     * Fragments need a public no-argument constructor so the system can recreate them.
     */
    public AddPayeeReviewAndConfirmFragment() {

    }

    /**
     * Handles payee requests raised by the review screen: add, edit, delete and navigation.
     *
     * @param resource PayeeRequest
     */
    @SuppressWarnings("unused")
    @org.greenrobot.eventbus.Subscribe()
    public void onEvent(final PayeeRequest resource) {
        int sequence = 0;
        final String payeeID = resource.payeeId;
        int type = resource.type;
        // The request's sequence is the target fragment index for navigation types 25, 26 and 13.
        sequence = resource.sequence;
        final Object payload = resource.payload;
        // Shared trace buffer; the add and edit branches clear it and then write their request
        // code into it.
        StringBuilder requestTrace = RequestTrace.buffer;

        Bundle bundle;

        // Types 21, 25, 26 and 13 only navigate; 24, 44 and 45 send add, edit and delete requests;
        // any other type is ignored.
        switch (type) {
            case 21:
                if (fragmentSwitcher != null) {
                    bundle = new Bundle();
                    bundle.putBoolean("payee_refresh", true);
                    // Always goes to index 0 with payee_refresh set, whatever the request's
                    // sequence is.
                    fragmentSwitcher.switchFragment(0, bundle);
                }
                break;

            case 25:
                bundle = new Bundle();
                bundle.putBoolean("payee_refresh", true);
                if (fragmentSwitcher != null) {
                    fragmentSwitcher.switchFragment(sequence, bundle);
                }
                break;

            case 26:
                bundle = new Bundle();
                // The payload must be a PayeeModelObject here, or the cast throws
                // ClassCastException.
                bundle.putSerializable("goto_detail", (PayeeModelObject) payload);
                if (fragmentSwitcher != null) {
                    fragmentSwitcher.switchFragment(sequence, bundle);
                }
                break;

            case 13:
                if (fragmentSwitcher != null) {
                    // The payload becomes the next fragment's arguments as it is, so it must be a
                    // Bundle or null.
                    fragmentSwitcher.switchFragment(sequence,
                            (Bundle) payload);
                }
                break;

            case 24:
                requestTrace.setLength(0);
                requestTrace.append(546);
                PayeeModelObject payeeObj = (PayeeModelObject) payload;

                // Kept for the result handler, which puts it in the confirmation bundle when
                // result 546 arrives.
                paymentMethod = payeeObj.getPaymentMethod();
                UiUtils.showProgress(getActivity(), true, false);
                BillPayBusinessLogic businessLogic = BillPayBusinessLogic
                        .getInstance();
                // initialize(546) sets up the singleton, and the code is then read back from
                // requestCode; the result handler matches 546 to open the add confirmation.
                businessLogic
                        .initialize(546);


                CallbackAdapter callback = new CallbackAdapter(
                        ServiceModule.BillPay, ServiceEndpoint.addPayees);
                // The request code is read from requestCode, so initialize must run first.
                callback.setRequestCode(businessLogic.requestCode);

                Logger logger = businessLogic.logger;

                JSONObject objMain = new JSONObject();

                try {

                    objMain.put("Name", payeeObj.getName());

                    // An empty nickname falls back to the name, so NickName is always sent; for
                    // example, name "Water Co" with nickname "" sends NickName "Water Co".
                    if (TextUtils.isEmpty(payeeObj.getNickName())) {
                        objMain.put("NickName", payeeObj.getName());
                    } else {
                        objMain.put("NickName",
                                payeeObj.getNickName());
                    }
                    objMain.put("AccountNumber",
                            payeeObj.getAccountNumber());
                    objMain.put("IsFavorite",
                            payeeObj.getIsFavorite());
                    // TODO hardcoded
                    objMain.put("IsPrivatePayee", false);

                    JSONObject objAddress = new JSONObject();
                    PayeeAddress payeeAddress = payeeObj.getPayeeAddress();
                    // Each address part is added only when it is non-empty, so blank parts are
                    // left out of the JSON.
                    if (!TextUtils.isEmpty(payeeAddress.getAddress1())) {
                        objAddress.put("Address1",
                                payeeAddress.getAddress1());
                    }
                    if (!TextUtils.isEmpty(payeeAddress.getAddress2())) {
                        objAddress.put("Address2",
                                payeeAddress.getAddress2());
                    }
                    if (!TextUtils.isEmpty(payeeAddress.getFullAddress())) {
                        objAddress.put("FullAddress",
                                payeeAddress.getFullAddress());
                    }
                    if (!TextUtils.isEmpty(payeeAddress.getCity())) {
                        objAddress.put("City",
                                payeeAddress.getCity());
                    }
                    if (!TextUtils.isEmpty(payeeAddress.getState())) {
                        objAddress.put("State",
                                payeeAddress.getState());
                    }
                    // ZipCode is put without an empty check, unlike the other address parts.
                    objAddress.put("ZipCode",
                            payeeAddress.getZipCode());

                    objMain.put("PayeeAddress", objAddress);
                    // The key is spelled Catgeory, like the model getter; changing the spelling
                    // changes what the server receives.
                    objMain.put("Catgeory",
                            payeeObj.getCatgeory());

                    objMain.toString();

                } catch (Exception e) {
                    // A JSON failure is only logged, and the request below is still sent with the
                    // fields put before the failure.
                    ErrorLogger.logError(e, new StringBuilder("Json exception"), logger);
                }
                callback.setRequestObject(objMain);
                ServiceDispatcher serviceTask = callback.createHolder();
                // The counter is raised before execute, so it already counts this request when the
                // task starts.
                businessLogic.pendingRequests++;
                serviceTask.execute();
                break;

            case 44:
                requestTrace.setLength(0);
                requestTrace.append(552);
                // Edit differs from add: it sends PayeeId, leaves out Catgeory, and includes the
                // address only for a 6factor payee.
                PayeeModelObject editedPayee = (PayeeModelObject) payload;
                paymentMethod = editedPayee.getPaymentMethod();
                UiUtils.showProgress(getActivity(), true, false);
                BillPayBusinessLogic businessLogic2 = BillPayBusinessLogic
                        .getInstance();
                businessLogic2
                        .initialize(552);

                CallbackAdapter callback2 = new CallbackAdapter(
                        ServiceModule.BillPay, ServiceEndpoint.editPayees);
                callback2.setRequestCode(businessLogic2.requestCode);

                Logger logger2 = businessLogic2.logger;

                JSONObject objMain2 = new JSONObject();

                try {
                    objMain2.put("PayeeId",
                            editedPayee.getPayeeId());
                    objMain2.put("Name", editedPayee.getName());
                    if (TextUtils.isEmpty(editedPayee.getNickName())) {
                        objMain2.put("NickName",
                                editedPayee.getName());
                    } else {
                        objMain2.put("NickName",
                                editedPayee.getNickName());
                    }
                    objMain2.put("AccountNumber",
                            editedPayee.getAccountNumber());
                    objMain2.put("IsFavorite",
                            editedPayee.getIsFavorite());
                    // TODO hardcoded
                    objMain2.put("IsPrivatePayee", false);

                    // the address is only sent for a six factor payee
                    if (payeeID
                            .equalsIgnoreCase("6factor")) {
                        // The payee id is compared ignoring case, so "6Factor" also sends the
                        // address; any other id sends none.
                        JSONObject objAddress2 = new JSONObject();
                        PayeeAddress payeeAddress = editedPayee.getPayeeAddress();
                        if (!TextUtils.isEmpty(payeeAddress.getAddress1())) {
                            objAddress2.put("Address1",
                                    payeeAddress.getAddress1());
                        }
                        if (!TextUtils.isEmpty(payeeAddress.getAddress2())) {
                            objAddress2.put("Address2",
                                    payeeAddress.getAddress2());
                        }
                        if (!TextUtils.isEmpty(payeeAddress.getFullAddress())) {
                            objAddress2.put("FullAddress",
                                    payeeAddress.getFullAddress());
                        }
                        if (!TextUtils.isEmpty(payeeAddress.getCity())) {
                            objAddress2.put("City",
                                    payeeAddress.getCity());
                        }
                        if (!TextUtils.isEmpty(payeeAddress.getState())) {
                            objAddress2.put("State",
                                    payeeAddress.getState());
                        }
                        objAddress2.put("ZipCode",
                                payeeAddress.getZipCode());

                        objMain2.put("PayeeAddress", objAddress2);

                    }
                    objMain2.toString();

                } catch (Exception e) {
                    ErrorLogger.logError(e, new StringBuilder("Json exception"), logger2);
                }
                callback2.setRequestObject(objMain2);
                // Reuses the serviceTask variable declared in the add branch, because all cases
                // share one switch scope.
                serviceTask = callback2.createHolder();
                businessLogic2.pendingRequests++;
                serviceTask.execute();
                break;
            case 45:
                selectedPayee = (PayeeModelObject) payload;
                UiUtils.showProgress(getActivity(), true, false);
                BillPayBusinessLogic businessLogic3 = BillPayBusinessLogic
                        .getInstance();
                businessLogic3
                        .initialize(553);

                CallbackAdapter callback3 = new CallbackAdapter(
                        ServiceModule.BillPay, ServiceEndpoint.deletePayees);
                // Delete sends no JSON body; the payee id goes in as a path suffix, so id 789
                // gives "/789".
                String postFix = "/" + payeeID;
                callback3.setRequestBody(postFix);
                businessLogic3.payeeId = payeeID;
                // As in the other branches, the request code is read only after initialize(553)
                // has set it.
                callback3.setRequestCode(businessLogic3.requestCode);

                ServiceDispatcher serviceTask3 = callback3
                        .createHolder();
                businessLogic3.pendingRequests++;
                serviceTask3.execute();
                break;

            default:
                break;
        }
    }

    /**
     * Sticky, so a result posted while the fragment was paused and unregistered is delivered when
     * onResume registers it again.
     */
    @Subscribe(sticky = true)
    public void onEvent(final BillPayFormState billPayFormState) {
        // Any result ends the progress indicator that the request turned on.
        UiUtils.showProgress(getActivity(), false, false);

        int requestCode = billPayFormState.type;
        String action = billPayFormState.detail;
        Logger logger = this.logger;

        // 502 and 504 report a failed service call
        if (requestCode != 502 && requestCode != 504) {
            PayeeModelObject selectedPayeeObject = billPayFormState.payeeObject;
            switch (requestCode) {
                // Add succeeded: opens index 5 with the payment method, the returned payee and the
                // view's three-factor flag.
                case 546: {
                    Bundle bundle = new Bundle();
                    bundle.putString("paymentMethod",
                            paymentMethod);
                    bundle.putSerializable("confirmationData",
                            selectedPayeeObject);
                    bundle.putBoolean("threeFactorPayload", reviewView.isThreeFactor);
                    if (fragmentSwitcher != null)
                        fragmentSwitcher.switchFragment(5, bundle);

                    try {
                        // The payee id is turned into text with String.valueOf; if the payee
                        // object is null the call throws, and the error is only logged.
                        logAnalytics("addPayee", "addPayee", String.valueOf(selectedPayeeObject.getPayeeId()), selectedPayeeObject.getName());
                    } catch (Exception e) {
                        ErrorLogger.logError(e, new StringBuilder("parse error: "), logger);
                    }
                    break;
                }
                case 549: {
                    BillPayBusinessLogic businessLogic = BillPayBusinessLogic
                            .getInstance();
                    // Sends a tooltip request with key AddPayeeDetailsFavorite under request code
                    // 549.
                    businessLogic.initialize(549);

                    CallbackAdapter callback = new CallbackAdapter(
                            ServiceModule.BillPay, ServiceEndpoint.toolTip);
                    callback.setRequestCode(businessLogic.requestCode);
                    callback.setRequestParam("Key",
                            "AddPayeeDetailsFavorite");
                    ServiceDispatcher serviceTask = callback
                            .createHolder();
                    businessLogic.pendingRequests++;
                    serviceTask.execute();
                    break;
                }
                case 550:
                    // Shows the tooltip only when the detail is "tooltip", with its value trimmed.
                    if (action != null
                            && action.equals("tooltip")) {
                        Activity activity = getActivity();
                        ToolTipModel toolTip = billPayFormState.toolTip;
                        UiUtils.showTooltip(toolTip.getValue().trim(), toolTip.getKey(),
                                activity);
                    }
                    break;
                // Edit succeeded: like 546, but adds flow "edit" and opens index 4.
                case 552: {
                    Bundle bundle = new Bundle();
                    bundle.putString("paymentMethod",
                            paymentMethod);
                    bundle.putString("flow",
                            "edit");
                    bundle.putSerializable("confirmationData",
                            selectedPayeeObject);
                    bundle.putBoolean("threeFactorPayload", reviewView.isThreeFactor);
                    if (fragmentSwitcher != null)
                        fragmentSwitcher.switchFragment(4, bundle);

                    try {
                        logAnalytics("editPayeeReviewStep2", "managePayeeEdit", String.valueOf(selectedPayeeObject.getPayeeId()), "");

                    } catch (Exception e) {
                        ErrorLogger.logError(e, new StringBuilder("parse error: "), logger);
                    }
                    break;
                }
                case 553: {
                    // The delete event uses the state's text as the payee id.
                    logAnalytics("deletePayeeConfirmStep2", "managePayeeDelete", billPayFormState.text, "");

                    Bundle bundle = new Bundle();
                    bundle.putString("flow",
                            "delete");
                    // Uses the payee kept from the delete request, not the state's payee object.
                    bundle.putSerializable("confirmationData",
                            selectedPayee);
                    if (fragmentSwitcher != null)
                        fragmentSwitcher.switchFragment(4, bundle);
                    break;
                }
                default:
                    break;
            }
        } else if (action != null && action.equals("tooltip")) {
            // A failed call whose detail is "tooltip" shows a fixed service error tooltip instead
            // of a popup.
            UiUtils.showTooltip("Invalid Message", "Service Error", getActivity());
        } else {
            int errorCode = billPayFormState.code;
            // Error 40417 gets a dialog only in a three-factor review; otherwise it falls through
            // to the popup branch below.
            if (errorCode == 40417 && reviewView.isThreeFactor) {
                UiUtils.closePopup2();
                // The dialog text is built from the three-factor payload in the fragment
                // arguments; with this fragment as listener, its two buttons reach
                // onPositiveAction and onNegativeAction.
                AddPayeeDataBundle mAddPayeeBundle = (AddPayeeDataBundle) getArguments()
                        .getSerializable("payeeData");
                if (mAddPayeeBundle != null) {
                    PayeeModelObject mPayee = mAddPayeeBundle
                            .getThreeFactorPayloadData();
                    UiUtils.showConfirmDialog(
                            getActivity(),
                            "",
                            String.format(
                                    getString(R.string.add_payee_need_info_error),
                                    mPayee.getName(), mPayee.getZipCode(),
                                    mPayee.getAccountNumber()), this, getString(R.string.add_a_payee_continue),
                            getString(R.string.edit));

                    try {

                        // The host activity type decides which analytics event is sent, separating
                        // the add flow from the edit flow.
                        if (getActivity() instanceof AddPayeeActivity) {
                            logAnalytics("addPayee", "addPayeeSixFactor", "", "");
                        } else {
                            logAnalytics("editPayeeReviewStep2", "managePayeeEditFailed", "", "");
                        }
                    } catch (Exception e) {
                        ErrorLogger.logError(e, new StringBuilder("parse error: "), logger);
                    }
                }
            } else {
                String message = billPayFormState.message;
                // Errors 40185 and 40186 use the activity's error dialog, 401302 opens the OTP
                // challenge screen, and any other code shows a popup under the shared toolbar.
                if (errorCode == 40185 || errorCode == 40186) {
                    ((BaseActivity) getActivity()).showErrorDialog(message,
                            "addpayee");
                } else if (errorCode == 401302) {
                    getActivity().startActivity(new Intent(getActivity(), OTPChallengeActivity.class));
                } else {
                    Toolbar toolbar = AddPayeeHelper.toolbar;
                    UiUtils.showOrUpdatePopup(getActivity(), message, toolbar);

                    try {
                        if (getActivity() instanceof AddPayeeActivity) {
                            logAnalytics("addPayee", "addPayeeFailed", "", "");
                        } else {
                            logAnalytics("editPayeeReviewStep2", "managePayeeEditFailed", "", "");
                        }
                    } catch (Exception e) {
                        ErrorLogger.logError(e, new StringBuilder("parse error: "), logger);
                    }
                }
            }
        }
        // Removing the sticky event stops the same result from being handled again after the next
        // registration.
        EventBus.getDefault().removeStickyEvent(billPayFormState);
    }

    /**
     * Handles the ad space shown on the confirmation screen.
     *
     * @param adSpaceRequest AdSpaceRequest
     */
    @Subscribe(sticky = true)
    public void onEvent(final AdSpaceRequest adSpaceRequest) {
        // Type 30 starts the ad request, 31 carries its result, 33 and 35 report failure, and 36
        // opens the ad target.
        switch (adSpaceRequest.type) {
            case 30:
                CommonBusinessLogic adSpaceLogic = CommonBusinessLogic.getInstance();
                adSpaceLogic.registerForEvents(31);
                // The request passes the screen's density bucket and the "billpayconfirmation"
                // placement.
                adSpaceLogic.requestAdSpace(UiUtils.getDensityBucket(getActivity()), "billpayconfirmation");
                break;
            case 31:
                AdSpaceModel adSpace = adSpaceRequest.adSpace;
                String imageURL = adSpace.getImageURL();
                String link = adSpace.getLink();
                // The view receives both the image URL and the link of the returned ad.
                reviewView.showAdSpace(imageURL, link);
                break;
            case 33:
            case 35:
                Logger.logMessage("ADSPACE FAILED/error:::" + adSpaceRequest.adUrl);
                reviewView.hideAdSpace();
                break;
            case 36:
                ((BaseActivity) getActivity()).callService(() -> {
                    try {
                        // The ad id is parsed as a URI and opened with a VIEW intent; a failure
                        // such as no app to handle it is only logged, and the callable returns 1
                        // either way.
                        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(adSpaceRequest.adId)));
                    } catch (Exception e) {
                        String errorString = PaymentTextUtils.appendExceptionMessage(e,
                                new StringBuilder("Method:launchBrowser(), Type:Browser launch error "));
                        Logger.logMessage(errorString);
                    }
                    return 1;
                }, false);
                break;
            default:
                break;
        }
        // Removed here as well, so the same ad event is not handled again after a resume.
        EventBus.getDefault().removeStickyEvent(adSpaceRequest);
    }

    /**
     * Continue into manual entry: puts the arguments' payeeData into a new bundle, sets
     * manual_payee, clears any six-factor payload on that data and opens index 2.
     */
    @Override
    public final void onPositiveAction() {
        try {
            if (getArguments() != null) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("payeeData",
                        getArguments().getSerializable(
                                "payeeData"));
                bundle.putBoolean("manual_payee", true);
                AddPayeeDataBundle manualDataPayload = (AddPayeeDataBundle) bundle
                        .get("payeeData");
                if (manualDataPayload != null) {
                    if (manualDataPayload.getSixFactorPayloadData() != null) {
                        manualDataPayload.setSixFactorPayloadData(null);
                    }
                }

                if (fragmentSwitcher != null)
                    fragmentSwitcher.switchFragment(
                            2, bundle);
            }
        } catch (Exception exception) {
        }

    }

    /**
     * Goes to index 3 with this fragment's own arguments.
     */
    @Override
    public final void onNegativeAction() {
        if (fragmentSwitcher != null)
            fragmentSwitcher.switchFragment(3,
                    getArguments());

    }

    /**
     * Returns null until onCreateView has built the view.
     */
    @Override
    public final BaseView getBaseView() {

        return reviewView;
    }

    /**
     * Registers here and again in onResume; the isRegistered check stops a second registration,
     * which EventBus would reject.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle b = getArguments();
        if (b != null && b.containsKey("pageName")) {
            // The page name sets both the analytics page and the MeltaTec context.
            String pageName = adobePageName = b.getString("pageName");
            MeltaTecHelper.changeContext(pageName);
        }
        // The view is given this fragment, and its rootView becomes the fragment's layout.
        reviewView = new AddPayeeReviewFragmentView(inflater, container, this);
        return reviewView.rootView;
    }

    @Override
    public final void onDetach() {
        super.onDetach();

        // Closes any open popup so it does not outlive the fragment.
        UiUtils.closePopup2();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Unregistered while paused; sticky results posted meanwhile arrive once onResume
        // registers again.
        EventBus.getDefault().unregister(this);
        UiUtils.closePopup2();

    }

    @Override
    public final void onResume() {
        super.onResume();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

    }

    /**
     * Sends a page analytics event; payee details are only attached to the add, edit and delete events.
     */
    public final void logAnalytics(String pageName, String eventName, String payeeId, String payeeName) {
        try {
            AnalyticsEvent analyticsEvent = new AnalyticsEvent(pageName, eventName, "", "", "");

            // Only the addPayee, managePayeeEdit and managePayeeDelete events get payee fields,
            // each set only when non-empty; for example ("editPayeeReviewStep2",
            // "managePayeeEdit", "123", "") sets only the id 123.
            if (eventName.equals("addPayee") || eventName.equals("managePayeeEdit") || eventName.equals("managePayeeDelete")) {
                if (!TextUtils.isEmpty(payeeId)) analyticsEvent.setPayeeId(payeeId);
                if (!TextUtils.isEmpty(payeeName)) analyticsEvent.setPayeeName(payeeName);
            }

            Gson gson = new Gson();
            // The event is converted to JSON with Gson and sent under the name PageAnalytics; any
            // failure is only logged.
            String googleJson = gson.toJson(analyticsEvent);
            AnalyticsSender.trackEvent(googleJson, "PageAnalytics");
        } catch (Exception e) {
            String errorString = PaymentTextUtils.appendExceptionMessage(e, new StringBuilder("Method:logAnalytics(), Type:Gson conversion error: "));
            Logger.logMessage(errorString);
        }
    }

}
