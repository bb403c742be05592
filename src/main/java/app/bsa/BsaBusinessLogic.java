/*
 * Runs a chain of service calls for a customer profile and turns the replies into sticky
 * CustomerProfileResult events on the default EventBus. A caller first calls startListening with a
 * request code, which registers onEvent and stamps that code on the next dispatch. onEvent parses
 * each ServiceResult, may dispatch a follow-up call and logs analytics. The fields
 * pendingRequestId, pendingRequests and customerProfile carry state between calls, and the bus is
 * unregistered once pendingRequests drops to zero.
 */
package app.bsa;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.model.ErrorModel;
import com.welriren.mobilebanking.model.bsa.CustomerAlienStatus;
import com.welriren.mobilebanking.model.bsa.CustomerProfileModel;
import com.welriren.mobilebanking.model.bsa.CustomerProfileSubmitModel;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapter.CallbackAdapter;

import api.service.ServiceDispatcher;
import api.service.ServiceEndpoint;
import api.service.ServiceModule;

import app.ui.AppUtils;

import app.events3.CustomerProfileResult;
import app.events3.ServiceResult;

import app.prefs2.AnalyticsSender;

import app.logging.Logger;

public final class BsaBusinessLogic {
	public static BsaBusinessLogic instance;

	public static final Logger logger = Logger.initLogger("BSABusinessLogic");

	public EventBus eventBus;
	public int pendingRequestId;
	/**
	 * Number of dispatched calls still awaiting a reply; onEvent decrements it once per reply
	 * coded 2001–2006.
	 */
	public int pendingRequests;
	/**
	 * Kept from the 2001 success so it can be paired with the status parsed at 2005; it stays null
	 * if 2005 arrives first.
	 */
	public CustomerProfileModel customerProfile;

	public static BsaBusinessLogic getInstance() {
		if (instance == null) {
			instance = new BsaBusinessLogic();
			instance.pendingRequests = 0;
		}
		return instance;
	}

	/**
	 * Any exception while building or sending the event is logged and swallowed, so an analytics
	 * failure never interrupts the service flow.
	 */
	public static void logBsaAnalytics(String event, String message) {
		try {
			Gson gson = new Gson();
			String jsonString = gson.toJson(
					new AnalyticsEvent("bsaRefresh", event, message, "", ""));

			AnalyticsSender.send(jsonString, "PageAnalytics");
		} catch (Exception e) {
			logger.e("Method:logBSAAnalytics(), Type:Gson conversion error: "
					+ e.getMessage());
			Map sharedMap = AppUtils.sharedMap;
		}
	}

	/**
	 * Needs a prior startListening call, which provides both pendingRequestId and the bus
	 * registration that receives the reply. JSONObject.put may throw JSONException.
	 */
	public final void submitCustomerProfile(CustomerProfileSubmitModel model)
			throws JSONException {

		CallbackAdapter callback = new CallbackAdapter(ServiceModule.Bsa,
				ServiceEndpoint.submitCustomerProfile);
		callback.setRequestCode(pendingRequestId);

		JSONObject object = new JSONObject();

		object.put("Occupation", model.getOccupation());
		object.put("Citizenship", model.getCitizenship());
		object.put("CustomerAlienStatus", model.getCustomerAlienStatus());
		object.toString();

		callback.setRequestObject(object);

		ServiceDispatcher ServiceDispatcher = callback.createHolder();
		// Counted before execute, so a reply delivered during execute still finds this request
		// counted.
		++pendingRequests;
		ServiceDispatcher.execute();
	}

	public final void startListening(int requestId) {
		eventBus = EventBus.getDefault();

		// register throws if this subscriber is already registered, so repeated calls are guarded.
		if (eventBus.isRegistered(this) == false)
			eventBus.register(this);

		pendingRequestId = requestId;

	}

	@Subscribe
	public void onEvent(ServiceResult event) {
		// Codes outside 2001–2006 are ignored and leave pendingRequests untouched.
		switch (event.code) {
		case 2001:
		case 2002:
		case 2003:
		case 2004:
		case 2005:
		case 2006:

			switch (event.status) {
			case success:
				try {

					// Only 2001, 2005 and 2003 get work on success; other codes only reach the
					// decrement below.
					switch (event.code) {
					case 2001:

						// parse bsa static data

						customerProfile = (new Gson()).fromJson(
								event.message, CustomerProfileModel.class);

						logBsaAnalytics("bsaGetStaticDataSuccess", "");

						// Chains the follow-up call under code 2005 and counts it before this
						// reply is decremented, so the bus stays registered. Example: the counter
						// is 1 on entry, rises to 2 here and ends at 1.
						startListening(2005);
						CallbackAdapter customerAlienStatusCallback = new CallbackAdapter(
								ServiceModule.Bsa,
								ServiceEndpoint.getCustomerAlienStatus); // GetCustomerAlienStatus
						customerAlienStatusCallback.setRequestCode(pendingRequestId);
						ServiceDispatcher customerAlienStatusDispatcher = customerAlienStatusCallback
								.createHolder();
						pendingRequests++;
						customerAlienStatusDispatcher.execute();

						break;

					case 2005:

						CustomerAlienStatus customerAlienStatus = (new Gson()).fromJson(
								event.message, CustomerAlienStatus.class);

						// Posted sticky so a subscriber registering later still receives the
						// paired profile and status.
						eventBus.postSticky(new CustomerProfileResult(
								customerProfile, customerAlienStatus));

						break;

					case 2003:

						logBsaAnalytics("bsaSubmitted", "");

						// Reported to the caller as code 2004 with the raw reply body.
						eventBus.postSticky(new CustomerProfileResult(
								2004, event.message));
						break;

					default:
						break;
					}

				} catch (Exception e) {
					// Any parse or dispatch error on success becomes a 2008 result carrying the
					// raw message.
					logger.e("Method:onEvent(), Type:BSA result handling error: "
							+ e.getMessage());
					Map sharedMap = AppUtils.sharedMap;
					eventBus.postSticky(new CustomerProfileResult(
							2008, event.message));
				}
				break;
			case failed: {
				logger.e("Method:onEvent(), Type:BSA service failed: Event Result: "+ event.message);

				// Only 2002 and 2004 are logged to analytics here.
				switch (event.code) {
				case 2002:
					logBsaAnalytics("bsaGetStaticDataFailure", "");
					break;

				case 2004:
					logBsaAnalytics("bsaSubmittedFailure", "");
					break;

				default:
					break;
				}

				try {
					CustomerProfileResult result = null;
					// A non-empty message is read as an ErrorModel; asterisks and double quotes
					// are stripped, so "*Try again*" becomes Try again, and the result is posted
					// for any code.
					if (!TextUtils.isEmpty( event.message)) {

						ErrorModel errorModel = (new Gson()).fromJson(event.message , ErrorModel.class);
						String errorMessage = errorModel.getUserMessage();

							errorMessage = errorMessage.replace("*", "");
							errorMessage = errorMessage.replace("\"", "");

							int mtbCode = errorModel.getMTBStatusCode();
							result = new CustomerProfileResult(errorMessage);
							eventBus.postSticky(result);


					} else {
						// An empty message gets the fallback text, posted only for code 2004.
						result = new CustomerProfileResult("Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.");
						if (event.code == 2004)
							eventBus.postSticky(result);

					}

				} catch (JsonSyntaxException e) {
					logger.e("Method:handleBSAError(), Type:JSON syntax error: "
							+ e.getMessage());

					CustomerProfileResult result = new CustomerProfileResult("Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.");
					if (event.code == 2004)
						eventBus.postSticky(result);

				} catch (Exception e) {
					// A null user message fails on replace and lands here, posting the fallback
					// only for 2004.
					logger.e("Method:handleBSAError(), Type:Generic error: "
							+ e.getMessage());

					CustomerProfileResult result = new CustomerProfileResult("Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.");
					if (event.code == 2004)
						eventBus.postSticky(result);

				}
				break;
			}

			case error: {
				logger.e("Method:onEvent(), Type:BSA service error: Event Result: "
						+ event.message);

				switch (event.code) {
				case 2002:
					logBsaAnalytics("bsaGetStaticDataFailure", "");
					break;

				case 2004:
					logBsaAnalytics("bsaSubmittedFailure", "");
					break;

				default:
					break;
				}

				// Only 2001, 2003 and 2005 report an error result to the caller.
				if (event.code == 2001
						|| event.code == 2003
						|| event.code == 2005) {
					try {
						eventBus.postSticky(new CustomerProfileResult(
								2008, event.message));

					} catch (Exception e) {
						Map sharedMap = AppUtils.sharedMap;
					}

				}
				break;
			}

			default:
				break;
			}

			// stop listening once every pending request has been answered
			--pendingRequests;
			// Unregisters once every counted call has been answered.
			if (pendingRequests == 0)
				eventBus.unregister(this);

			break;
		default:
			break;
		}

	}

}
