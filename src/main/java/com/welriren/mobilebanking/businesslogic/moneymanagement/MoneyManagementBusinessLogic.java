/*
 * Runs the money management service calls, widget launch and unenrolment, on a shared singleton
 * and turns their bus results into sticky ProfileRequest events. register must run first, because
 * it sets eventBus and the requestCode that each request carries. Each request raises
 * pendingCount. onEvent takes results only for codes 504, 506, 508 and 516, sends a success to
 * handleSuccess, a failure to handleError and an error status to inline fallbacks, then lowers the
 * count and unregisters at zero. A 40166 status on 504 or 506 starts an RSA question, and
 * MoneyManagementRsaCallback feeds its outcome back into handleSuccess or handleError.
 */
package com.welriren.mobilebanking.businesslogic.moneymanagement;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsCategory;
import com.welriren.mobilebanking.controllers.RSACallBackNotifier;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.ErrorModel;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import flags.AlertFlags;
import app.events3.ProfileRequest;
import app.events3.RsaResultEvent;
import app.logging.Logger;
import app.adapter.CallbackAdapter;
import app.prefs.AppSession;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import app.ui.AppUtils;
import unnamed.ErrorLogger;
import app.alerts.AnalyticsUtils;
import app.alerts.HomeWidget;

public final class MoneyManagementBusinessLogic {

    public final Logger logger = Logger.initLogger(MoneyManagementBusinessLogic.class.getSimpleName());

    /**
     * Created by getInstance on its first call and shared by every caller after that.
     */
    public static MoneyManagementBusinessLogic instance;

    /**
     * Counts requests whose answers onEvent has not yet handled; register does not reset it. RSA
     * callback results skip onEvent and leave it unchanged.
     */
    public int pendingCount = 0;
    /**
     * Set by register; sent with each request and given to the RSA notifier.
     */
    public int requestCode;

    public EventBus eventBus;

    public static MoneyManagementBusinessLogic getInstance() {

	if (instance == null) {
	    instance = new MoneyManagementBusinessLogic();
	}

	return instance;
    }

    public final void launchWidget(final String widgetType) {

	final CallbackAdapter adapter = new CallbackAdapter(ServiceModule.MX,
		ServiceEndpoint.mx_widgetURL);
	adapter.setRequestCode(requestCode);

	adapter.setRequestParam("SsoType", "MoneyManagement");

	// When this session flag is set, the PULSE widget type replaces the caller's widgetType.
	if (AppSession.getInstance().getBoolean("mx_mini_to_full_widget"))
	    adapter.setRequestParam("WidgetType", HomeWidget.PULSE.getWidgetType());
	else
	    adapter.setRequestParam("WidgetType", widgetType);

	adapter.createHolder().execute();

	// Raised after execute so that onEvent can unregister once every sent request has an answer.
	// For example, two launches give 2, and the second answer brings the count to 0.
	pendingCount++;
    }

    /** Turns money management off (App Settings' switch, request 508): the bank ends the enrolment. */
    public final void unenroll() {
	final CallbackAdapter adapter = new CallbackAdapter(ServiceModule.MX, ServiceEndpoint.mx_unenroll);
	adapter.setRequestCode(requestCode);
	adapter.createHolder().execute();
	pendingCount++;
    }

    /**
     * Parses the failure body as an ErrorModel and posts a code that names the failed request: 508
     * gives 513, 504 gives 509, 516 gives 517, 506 gives 514 and any other code gives 509. Each
     * carries the server status and the cleaned user message. An empty message posts nothing.
     */
    public final void handleError(final RsaResultEvent event) {
	try {

	    if (!TextUtils.isEmpty(event.message)) {

		final ErrorModel errorModel = new Gson()
			.fromJson(event.message, ErrorModel.class);
		String exceptionText = errorModel.getUserMessage();
		// Strips asterisks and double quotes, so *Try "again"* becomes Try again.
		exceptionText = exceptionText.replace("*", "").replace("\"", "");
		final int serverErrorCode = errorModel.getMTBStatusCode();

		switch (event.code) {
		    case 508 :
			AnalyticsUtils.trackEvent(AnalyticsCategory.NONE, "appSettings",
				"pfmUnenrollmentFailed");

			eventBus.postSticky(new ProfileRequest(513, serverErrorCode,
				exceptionText));
			break;

		    case 504 :
			// Status 40166 starts an RSA question in place of a failure event, and the answer
			// comes back through MoneyManagementRsaCallback.
			if (serverErrorCode == 40166) {
			    new RSACallBackNotifier(RSACallBackNotifier.RSAType.QUESTION, requestCode,
				    this, new MoneyManagementRsaCallback(this));
			} else {
			    AnalyticsUtils.trackEvent(AnalyticsCategory.NONE, "pfmMasterWidget",
				    "pfmgGetWidgetFailed");
			    eventBus.postSticky(new ProfileRequest(509, serverErrorCode,
				    exceptionText));
			}
			break;

		    case 516 :
			eventBus.postSticky(new ProfileRequest(517, serverErrorCode,
				exceptionText));
			break;

		    case 506 :
			if (serverErrorCode == 40166) {
			    new RSACallBackNotifier(RSACallBackNotifier.RSAType.QUESTION, requestCode,
				    this, new MoneyManagementRsaCallback(this));
			} else {
			    AnalyticsUtils.trackEvent(AnalyticsCategory.NONE, "pfmTermsAndConditions",
				    "pfmUserEnrollmentFailed");
			    eventBus.postSticky(new ProfileRequest(514,
				    serverErrorCode, exceptionText));
			}
			break;

		    default :
			eventBus.postSticky(new ProfileRequest(509, serverErrorCode,
				exceptionText));
			break;
		}

	    }
	} catch (Exception e) {
	    // A malformed body or a null user message ends here. It is logged and a generic failure is posted.
	    logger.i(PaymentTextUtils.appendExceptionMessage(e,
		    new StringBuilder("Method:handleAlertsFailed(), Type:Generic error: ")));
	    // Uses the same code mapping as the switch above, with -1 in place of a server status.
	    final int failureCode = event.code == 508 ? 513 : event.code == 516 ? 517
		    : event.code == 506 ? 514 : 509;
	    eventBus.postSticky(new ProfileRequest(failureCode, -1,
		    "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience."));
	}
    }

    /**
     * Here serverErrorCode holds event.code, the request code, not a server status. Codes 506,
     * 508, 504 and 516 post a ProfileRequest with that code and the raw body.
     */
    public final void handleSuccess(RsaResultEvent event) {
	try {

	    int serverErrorCode = event.code;

	    String responseJsonString = event.message;

	    switch (serverErrorCode) {
		case 506 :
		    // Only the 506 and 508 results set refreshPfm; 504 and 516 do not.
		    AlertFlags.refreshPfm = true;
		    AnalyticsUtils.trackEvent(AnalyticsCategory.NONE, "pfmTermsAndConditions",
			    "pfmUserEnrollmentSuccess");
		    eventBus.postSticky(
			    new ProfileRequest(serverErrorCode, responseJsonString));
		    break;

		case 508 :
		    AlertFlags.refreshPfm = true;
		    AnalyticsUtils.trackEvent(AnalyticsCategory.NONE, "appSettings",
			    "pfmUnenrollmentSuccess");
		    eventBus.postSticky(
			    new ProfileRequest(serverErrorCode, responseJsonString));
		    break;

		case 504 :
		    AnalyticsUtils.trackEvent(AnalyticsCategory.NONE, "pfmMasterWidget",
			    "pfmGetWidgetSuccess");
		    eventBus.postSticky(new ProfileRequest(serverErrorCode, responseJsonString));
		    break;

		case 516 :
		    eventBus.postSticky(new ProfileRequest(serverErrorCode, responseJsonString));
		    break;

		default :
		    logger.i("Class: MoneyManagementBusinessLogic, Method:handleSuccessResponse(), executing default case..");
		    break;
	    }
	} catch (Exception e) {
	    ErrorLogger.logException(e, new StringBuilder("Method:handleAlertsSuccess(), Type:JSON conversion error: "), logger);
	    Map map = AppUtils.sharedMap;
	}
    }

    /**
     * Registers on the default bus only once, but overwrites requestCode on every call.
     */
    public final void register(final int requestCode) {

	eventBus = EventBus.getDefault();

	if (!eventBus.isRegistered(this))
	    eventBus.register(this);

	this.requestCode = requestCode;

    }

    @Subscribe
    public void onEvent(RsaResultEvent event){

	// Any other code returns here before pendingCount is touched.
	switch (event.code){

	    case 504 :
	    case 506 :
	    case 508 :
	    case 516 :
		break;

	    default:

		return;
	}

	String responseJsonString;

	switch (event.status) {
	    case success :
		handleSuccess(event);
		break;

	    case failed :

		responseJsonString = event.message;
		logger.i("Method:onEvent(), Type:money management service failed: Event Result: "+ responseJsonString);

		// An empty message makes handleError post nothing, but pendingCount still drops below.
		handleError(event);

		break;

	    case error :
		responseJsonString = event.message;
		ErrorLogger.logMessage("Method:onEvent(), Type:money management service error: Event Result: ",
			responseJsonString, logger);

		int eventReason = event.code;

		if(eventReason == 516){
		    eventBus.postSticky(new ProfileRequest(517, -1,
			    "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience."));
		}else if(eventReason == 508){
		    AnalyticsUtils.trackEvent(AnalyticsCategory.NONE, "appSettings",
			    "pfmUnenrollmentFailed");
		    eventBus.postSticky(new ProfileRequest(513, -1,
			    "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience."));
		}else if(eventReason == 506){
		    AnalyticsUtils.trackEvent(AnalyticsCategory.NONE, "pfmTermsAndConditions",
			    "pfmUserEnrollmentFailed");
		    eventBus.postSticky(new ProfileRequest(514, -1,
			    "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience."));
		}else{
		    // After the filter above, only 504 reaches this branch. Unlike handleError's 509, it
		    // posts 510 with the raw message.
		    if(eventReason == 504){
			AnalyticsUtils.trackEvent(AnalyticsCategory.NONE, "pfmMasterWidget",
				"pfmgGetWidgetFailed");
		    }
		    eventBus.postSticky(new ProfileRequest(510, responseJsonString));
		}

		break;

	    default :
		break;

	}


	// Runs for every status, including ones the switch ignores, so each accepted answer lowers the
	// count once.
	pendingCount--;
	if (pendingCount == 0) {
	    eventBus.unregister(this);
	}
    }

}
