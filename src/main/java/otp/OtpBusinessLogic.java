package otp;

import com.google.gson.Gson;
import com.welriren.mobilebanking.controllers.RSACallBackNotifier;
import com.welriren.mobilebanking.model.ErrorModel;
import com.welriren.mobilebanking.model.alertsettings.ContactPreferencesModel;
import com.welriren.mobilebanking.model.otp.SubmitChallengeModel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONException;
import org.json.JSONObject;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import app.adapter.CallbackAdapter;
import app.events3.ContactPreferenceRequest;
import app.events3.ResultStatus;
import app.events3.ServiceResult;
import app.prefs.AppSession;
import unnamed.ErrorLogger;

/**
 * The one-time-code challenge's calls and their answers. A step registers under its request code (register) and
 * sends its call under eventCode; each answer comes back as a ServiceResult under that code and is posted, sticky,
 * as the ContactPreferenceRequest the OTP screens listen for:
 * 7500 eligible contacts (kept under "otpEligibleContacts"), 7502 / 7503 code sent / not sent, 7505 / 7506 code
 * accepted / refused, 7509 the result of the call the code was asked for, 7511 any other refusal.
 */
public final class OtpBusinessLogic {
    public static OtpBusinessLogic instance;
    public EventBus eventBus = EventBus.getDefault();
    public int eventCode;
    /** Requests sent and not answered yet; the logic stops listening once none is left. */
    public int pendingRequests;

    public static OtpBusinessLogic getInstance() {
        if (instance == null) {
            instance = new OtpBusinessLogic();
        }
        return instance;
    }

    public void register(int code) {
        eventBus = EventBus.getDefault();
        if (!eventBus.isRegistered(this)) {
            eventBus.register(this);
        }
        eventCode = code;
    }

    /** Sends where the code goes (7501): the chosen contact's id. */
    public void requestCode(String contactId) throws JSONException {
        CallbackAdapter adapter = new CallbackAdapter(ServiceModule.OTP, ServiceEndpoint.challengeByType);
        adapter.setRequestObject(new JSONObject().put("ContactId", contactId));
        ErrorLogger.sendRequest(adapter, eventCode);
        pendingRequests++;
    }

    /** Sends the code typed (7504), or an empty one to give the challenge up (7512). */
    public void submitChallenge(RSACallBackNotifier.RSAType type, SubmitChallengeModel model) {
        CallbackAdapter adapter = new CallbackAdapter(ServiceModule.OTP, ServiceEndpoint.otpSubmitAnswer);
        try {
            adapter.setRequestObject(new JSONObject(new Gson().toJson(model)));
        } catch (JSONException e) {
            ErrorLogger.log(e, ErrorLogger.startMessage("OtpBusinessLogic", "Method:submitChallenge(), Type: JSONException: "));
        }
        ErrorLogger.sendRequest(adapter, eventCode);
        pendingRequests++;
    }

    @Subscribe
    public void onEvent(ServiceResult result) {
        if (result.code < 7500 || result.code > 7512) {
            return;
        }
        if (pendingRequests > 0) {
            pendingRequests--;
        }
        if (pendingRequests == 0) {
            eventBus.unregister(this);
        }
        boolean success = result.status == ResultStatus.success;
        switch (result.code) {
            case 7500:
                if (success) {
                    ContactPreferencesModel contacts = new Gson().fromJson(result.message, ContactPreferencesModel.class);
                    AppSession.getInstance().putObject(contacts, "otpEligibleContacts");
                    eventBus.postSticky(new ContactPreferenceRequest(7500, contacts));
                } else {
                    eventBus.postSticky(new ContactPreferenceRequest(7511, userMessage(result)));
                }
                break;
            case 7501:
                eventBus.postSticky(success ? new ContactPreferenceRequest(7502) : new ContactPreferenceRequest(7503, userMessage(result)));
                break;
            case 7504:
                if (success) {
                    eventBus.postSticky(new ContactPreferenceRequest(7505));
                } else if (result.status == ResultStatus.failed && errorCode(result) == 401303) {
                    eventBus.postSticky(new ContactPreferenceRequest(7506, userMessage(result)));
                } else {
                    eventBus.postSticky(new ContactPreferenceRequest(7511, userMessage(result)));
                }
                break;
            case 7507:
                eventBus.postSticky(new ContactPreferenceRequest(7509, result));
                break;
            default:
                break;
        }
    }

    private static int errorCode(ServiceResult result) {
        try {
            return new Gson().fromJson(result.message, ErrorModel.class).getMTBStatusCode();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The bank's message for a refusal, or the generic one when the call failed without one. */
    private static String userMessage(ServiceResult result) {
        try {
            ErrorModel error = new Gson().fromJson(result.message, ErrorModel.class);
            if (error != null && error.getUserMessage() != null) {
                return error.getUserMessage();
            }
        } catch (RuntimeException e) {
            // not an error body
        }
        return "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.";
    }
}
