/*
 * Sends common service requests (transaction card list, ad space, transaction authentication) and
 * turns their asynchronous results into sticky events for screens. Callers first call
 * registerForEvents, which subscribes the shared instance on the default EventBus and sets the
 * request code attached to later requests. The service layer then posts a ServiceResult that
 * onEvent picks up. For result codes 31, 32, 901 and 905, onEvent parses the JSON message with
 * Gson, posts an AdSpaceRequest or a CardActivationRequest, and counts down pendingCount to decide
 * when to unsubscribe.
 */
package com.welriren.mobilebanking.businesslogic;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.AdSpaceModel;
import com.welriren.mobilebanking.model.ErrorModel;
import com.welriren.mobilebanking.model.activation.ActivateCardModel;
import com.welriren.mobilebanking.model.activation.CardObject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import app.adapter.CallbackAdapter;
import app.events3.AdSpaceRequest;
import app.events3.CardActivationRequest;
import app.events3.ServiceResult;
import app.logging.Logger;
import app.prefs2.AnalyticsSender;
import unnamed.ErrorLogger;

public final class CommonBusinessLogic
{
	public EventBus eventBus;
	public final Logger logger = Logger.initLogger("MNTCommonBusinessLogic");
	public static CommonBusinessLogic instance;

	public int requestCode;
	/**
	 * onEvent decrements this once per handled result. With a value of 2, the first result of code
	 * 31, 32, 901 or 905 leaves 1, and the second reaches 0 and unregisters.
	 */
	public int pendingCount = 0;

	/**
	 * Creates the shared instance on the first call and returns that same instance afterwards; the
	 * public constructor still allows separate instances.
	 */
	public static CommonBusinessLogic getInstance()
	{
		if(instance == null)
		{
			instance = new CommonBusinessLogic();
		}
		return instance;
	}

	public CommonBusinessLogic()
	{
	}

	public final void fetchTransactionCardList()
	{
		CallbackAdapter requestAdapter = new CallbackAdapter(ServiceModule.Common, ServiceEndpoint.getTransactionCardList);
		ErrorLogger.execute(requestAdapter, requestCode);
	}

	/**
	 * Passes an empty user type, so the usertype parameter is left out of the request.
	 */
	public final void requestAdSpace(int screenWidth, String viewName) {
		requestAdSpaceForUserType(screenWidth, viewName, "");
	}

	/**
	 * Builds the ad space query from the view name, the width as a decimal string (1080 becomes
	 * "1080") and a fixed platform value; usertype is added only when it is neither null nor
	 * empty.
	 */
	public final void requestAdSpaceForUserType(int screenWidth, String viewName, String userType)
	{
		CallbackAdapter requestAdapter = new CallbackAdapter(ServiceModule.Common, ServiceEndpoint.adSpace);
		requestAdapter.setRequestCode(requestCode);
		requestAdapter.setRequestParam("ViewName", viewName);
		requestAdapter.setRequestParam("Resolution", screenWidth +"");
		requestAdapter.setRequestParam("Platform", "Android");
		if (!TextUtils.isEmpty(userType)) {
			requestAdapter.setRequestParam("usertype", userType);
		}
		requestAdapter.createHolder().send();
	}

	/**
	 * Serializes a page event under the "transfers" category with Gson and hands it to the
	 * analytics sender; any exception is logged and swallowed, so callers such as onEvent carry
	 * on.
	 */
	public final void logTransferAnalytics(String transType)
	{
		try
		{
			AnalyticsEvent page = new AnalyticsEvent("transfers", transType, "", "", "");
			Gson gson = new Gson();
			String json = gson.toJson(page);
			AnalyticsSender.send(json, "PageAnalytics");

		}catch(Exception ex)
		{
			logger.logMessage(PaymentTextUtils.appendExceptionMessage(ex, new StringBuilder("Method:logTransferAnalytics(), Type:Gson conversion error: ")));

		}
	}

	public final void authenticateTransaction(CardObject cardObject)
	{
		JSONObject object = null;
		CallbackAdapter requestAdapter = new CallbackAdapter(ServiceModule.Common, ServiceEndpoint.authenticateTransaction);
		requestAdapter.setRequestCode(requestCode);

		try
		{
			// Created before the first put, so setRequestObject never receives null; a null
			// cardObject yields an empty object.
			object = new JSONObject();
			// Nests the three card-key fields under AccountKey, beside SecurityPin at the top
			// level.
			JSONObject dataObject = new JSONObject();
			dataObject.put("AccountIndex", cardObject.getCardKey().getAccountIndex());
			dataObject.put("AccountNumber", cardObject.getCardKey().getAccountNumber());
			dataObject.put("ProductCode", cardObject.getCardKey().getProductCode());

			object.put("AccountKey", dataObject);
			object.put("SecurityPin", cardObject.getSecurityPin());

		}catch(JSONException | NullPointerException e)
		{
			// the request is still sent with whatever was filled in
		}
		requestAdapter.setRequestObject(object);
		requestAdapter.createHolder().send();
	}

	/**
	 * Registers only once, even when called again. Every call replaces requestCode, which becomes
	 * the request code of later requests.
	 */
	public final void registerForEvents(int requestCode) {
		// greenrobot EventBus throws when the same object registers twice, hence the isRegistered
		// check.
		eventBus = EventBus.getDefault();

		if (!eventBus.isRegistered(this))
		{
			eventBus.register(this);
		}
		this.requestCode = requestCode;
	}

	@Subscribe
	public void onEvent(ServiceResult event) {
		int eventCode = event.code;
		// Results with any other code pass through untouched and leave pendingCount unchanged.
		switch (eventCode) {
			case 31:
			case 32:
			case 901:
			case 905:

			switch (event.status) {
				case success:

					// On success, codes 31 and 32 post an AdSpaceModel under the same code and 901
					// posts an ActivateCardModel. Code 905 posts only its code, after logging the
					// authenticateTrans analytics event.
					switch (eventCode) {
						case 31:
						case 32:
							try {
								AdSpaceModel model = new Gson().fromJson(event.message, AdSpaceModel.class);
								eventBus.postSticky(new AdSpaceRequest(eventCode, model));

							} catch (Exception ex) {
								// malformed ad space responses are ignored
							}
							break;
						case 901:
							try {
								ActivateCardModel object = new Gson().fromJson(event.message, ActivateCardModel.class);
								eventBus.postSticky(new CardActivationRequest(eventCode, object));

							} catch (Exception ex) {
								ErrorLogger.logException(ex, new StringBuilder("Method:handleSuccessResponse(), Type:Gson conversion error: "));
							}
							break;
						case 905:
							logTransferAnalytics("authenticateTrans");
							eventBus.postSticky(new CardActivationRequest(eventCode));
							break;
					}
					break;
				case failed:
					ErrorLogger.logError("Method:onEvent(), Type:MNTCommon service failed: Event Result: ", event.message, logger);
					if (eventCode == 905) {
						logTransferAnalytics("authenticateTransFailed");
					}

					// The failure message is read as an ErrorModel and its user message loses
					// asterisks and double quotes, so "*Invalid PIN*" becomes Invalid PIN; an
					// empty message posts nothing.
					try {
						String errorResponse = event.message;
						if (!TextUtils.isEmpty(errorResponse)) {

							ErrorModel errorModel = new Gson().fromJson(errorResponse, ErrorModel.class);
							String serverMessage = errorModel.getUserMessage().replace("*", "").replace("\"", "");
							int mtbStatusCode = errorModel.getMTBStatusCode();
							// Ad space failures are reported under code 33, with code 31 reaching
							// it through default; card failures also carry the MTB status code.
							switch (eventCode) {
								case 32:
									eventBus.postSticky(new AdSpaceRequest(33, serverMessage));
									break;
								case 901:
								case 905:
									eventBus.postSticky(new CardActivationRequest(serverMessage, mtbStatusCode));
									break;
								default:
									eventBus.postSticky(new AdSpaceRequest(33, serverMessage));
									break;
							}
						}
					} catch (JsonSyntaxException ex) {
						logger.logMessage("Method:handleFailedResponse(), Type:Json syntax error: " + ex.getMessage());
					}
					break;
				case error:
					ErrorLogger.logError("Method:onEvent(), Type:MNTCommon service error: Event Result: ", event.message, logger);
					if (eventCode == 905) {
						logTransferAnalytics("authenticateTransFailed");
					}
					// Error results pass the raw message on unparsed, and ad space errors go out
					// under code 35.
					switch (eventCode) {
						case 31:
							eventBus.postSticky(new AdSpaceRequest(35, event.message));
							break;
						case 32:
							eventBus.postSticky(new AdSpaceRequest(35, event.message));
							break;
						case 901:
						case 905:
							eventBus.postSticky(new CardActivationRequest(event.message));
							break;
					}
					break;
			}
			// unregister once the last pending request has been answered
			if (--pendingCount == 0) {
				eventBus.unregister(this);
			}
		}
	}
}
