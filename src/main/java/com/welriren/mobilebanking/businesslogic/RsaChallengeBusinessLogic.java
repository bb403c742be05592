/*
 * Sends RSA challenge answers and routes the result back as sticky RsaRequest events.
 * registerForEvents subscribes on the default EventBus and records the request code; onEvent
 * reacts only to a ServiceResult with that code, dispatches by status, then unregisters. Success
 * either forwards the next challenge question or advances the step code. Failure posts the
 * server's MTB status code and cleaned user message, except for code 607, which is answered
 * through RSACallBackNotifier instead.
 */
package com.welriren.mobilebanking.businesslogic;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.RSACallBackNotifier;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.login.ChangePasscodeActivity;
import com.welriren.mobilebanking.controllers.activities.login.LoginActivity;
import com.welriren.mobilebanking.model.ErrorModel;
import com.welriren.mobilebanking.model.RsaChallengeModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import app.adapter.CallbackAdapter;
import app.events3.RsaRequest;
import app.events3.ServiceResult;
import app.logging.Logger;
import app.prefs2.AnalyticsSender;
import unnamed.ErrorLogger;

public final class RsaChallengeBusinessLogic
{
	public EventBus eventBus;
	public int requestCode;
	public final Logger logger = Logger.initLogger("RSAChallengeBusinessLogic");

	/**
	 * Sends one question key, text and answer as a single-element JSON array; a JSONException from
	 * put reaches the caller, and nothing is sent.
	 */
	public final void submitRsaAnswers(RsaChallengeModel model) throws JSONException
	{
		CallbackAdapter requestAdapter = new CallbackAdapter(ServiceModule.RSA, ServiceEndpoint.submitRSAQuestions);
		requestAdapter.setRequestCode(requestCode);
		JSONArray array = new JSONArray();
		JSONObject accountObject = new JSONObject();

		accountObject.put("QuestionKey", model.getQuestionKey());
		accountObject.put("QuestionText", model.getQuestionText());
		accountObject.put("Answer", model.getAnswer());
		array.put(accountObject);
		requestAdapter.setRequestArray(array);

		requestAdapter.createHolder().send();
	}

	public final void logLoginAnalytics(String event, String profileStatus)
	{
		try
		{
			AnalyticsEvent page = new AnalyticsEvent(profileStatus, event, "", "", "");
			Gson gson = new Gson();
			String json = gson.toJson(page);
			AnalyticsSender.send(json, "PageAnalytics");

		}catch(Exception ex)
		{
			ErrorLogger.logExceptionWithLogger(ex, new StringBuilder("Method:logLoginAnalytics(), Type:Gson conversion error: "), logger);

		}
	}

	public final void registerForEvents(int requestCode)
	{
		eventBus = EventBus.getDefault();

		if(!eventBus.isRegistered(this))
		{
			eventBus.register(this);
		}
		this.requestCode = requestCode;
	}

	@Subscribe
	public void onEvent(ServiceResult event)
	{
		// Only the result of this instance's own request code is handled, and the subscriber
		// unregisters after it. Results of other calls are left to their own subscribers.
		if(event.code != requestCode)
			return;
		switch(event.status)
		{
			case success:
				handleSuccessResponse(requestCode, event);
				break;

			case failed:
				handleFailureResponse(requestCode, event);
				break;

			case error:
				ErrorLogger.logError("Method:onEvent(), Type:Login service error: Event Result: ", event.message, logger);
				// Error results carry the raw message without parsing it.
				eventBus.postSticky(new RsaRequest(event.message));
				break;
		}
		eventBus.unregister(this);
	}

	private void handleSuccessResponse(int requestCode, ServiceResult event)
	{
		String loginResponse = event.message;
		RsaChallengeModel[] challengeModels = null;
		// a response holding a question key carries the RSA challenge questions
		if(loginResponse.contains("QuestionKey"))
		{
			logLoginAnalytics("RSAChallengeCorrect", "");
			challengeModels = new Gson().fromJson(loginResponse, RsaChallengeModel[].class);
		}

		// A response with questions posts only the first one. Otherwise code 605 advances to 606
		// and 606 to 600; any other code posts nothing.
		if(challengeModels != null)
		{
			eventBus.postSticky(new RsaRequest(challengeModels[0]));
		}else if(requestCode == 605)
		{
			eventBus.postSticky(new RsaRequest(606, event));

		}else if(requestCode == 606)
		{
			eventBus.postSticky(new RsaRequest(600, event));
		}
	}

	private void handleFailureResponse(int requestCode, ServiceResult event)
	{
		String loginResponse = event.message;
		ErrorModel model = null;
		int mtbCode = 0;
		RSACallBackNotifier callbackNotifier = null;

		logger.logMessage("Method:onEvent(), Type:Login service failed: Event Result: " + loginResponse);
		// The failure message is parsed as an ErrorModel, because its MTB status code drives every
		// branch below.
		model = new Gson().fromJson(loginResponse, ErrorModel.class);
		mtbCode = model.getMTBStatusCode();

		if(requestCode == 607)
		{
			// For 607, codes other than 40164 and 40170 are re-wrapped under the notifier's
			// request id and delivered to its callback, unless the requesting screen is the login
			// or change-passcode activity, and the notifier is then cleared. Codes 40164 and 40170
			// go to its handleFailure instead, and neither path posts an RsaRequest.
			if(mtbCode != 40164 && mtbCode != 40170)
			{
				callbackNotifier = RSACallBackNotifier.instance;
				ServiceResult result = new ServiceResult(event.status, loginResponse, callbackNotifier.requestId);
				callbackNotifier.registerSubscriber();

				BaseActivity requestingActivity = callbackNotifier.requestingActivity;
				if(!(requestingActivity instanceof LoginActivity)
							&& !(requestingActivity instanceof ChangePasscodeActivity))
					callbackNotifier.callback.deliver(result);

				callbackNotifier.unregisterSubscriber();
				RSACallBackNotifier.instance = null;

			}else
			{
				RSACallBackNotifier.instance.handleFailure(event);
			}
			return;
		}

		String userMessage = "";
		// Code 40022 keeps the user message as sent; other codes drop asterisks and double quotes,
		// so "*Wrong answer*" becomes Wrong answer.
		if(mtbCode == 40022)
			userMessage = model.getUserMessage();
		else
			userMessage = model.getUserMessage().replace("*", "").replace("\"", "");

		// Codes 40163 and 40167 record an incorrect-answer analytics event before the result is
		// posted.
		if(mtbCode == 40163
							||	mtbCode == 40167)

			logLoginAnalytics("RSAChallengeIncorrect", "rsaChallenge");

		eventBus.postSticky(new RsaRequest(mtbCode, userMessage, event));
	}

}
