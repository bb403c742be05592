/*
 * Sends transfer-activity requests and turns the service results that arrive on the default
 * EventBus into sticky events for the screens. init or start registers the shared instance on the
 * bus and records the session id each request passes to setRequestCode; loadPage and loadActivity
 * each raise pendingRequests and then execute. onEvent takes only codes 311 to 313, 1311 and 1312,
 * and posts one event per result depending on its status and parse outcome. It then lowers the
 * counter and unregisters from the bus when it reaches zero.
 */
package app.events;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.welriren.mobilebanking.model.ErrorModel;
import com.welriren.mobilebanking.model.transfer.TransferActivityModel;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.adapter.CallbackAdapter;

import api.service.ServiceDispatcher;

import app.ui.AppUtils;

import app.events3.ErrorResult;
import app.events3.ServiceResult;
import app.events3.SuccessResult;
import app.events3.TransferFetchRequest;
import app.events3.TransferUpdateRequest;
import app.events3.WarningResult;

import app.logging.Logger;

import unnamed.ErrorLogger;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;

public final class TransferActivityLogic {

    /**
     * Created eagerly; getInstance builds a new one only if this public field has been set to
     * null.
     */
    public static TransferActivityLogic instance = new TransferActivityLogic();
    public EventBus eventBus;
    /**
     * Set by init and given to setRequestCode on every request built here; requests sent before
     * init carry 0.
     */
    public int sessionId;
    public final Logger logger = Logger.getLogger("TransferActivityBusinessLogic");
    /**
     * Requests sent but not yet answered; onEvent lowers it once per accepted result.
     */
    public int pendingRequests = 0;

    public static TransferActivityLogic getInstance() {
        if (instance == null) {
            instance = new TransferActivityLogic();
        }
        return instance;
    }

    /**
     * Asks for one page: offset is sent as a decimal string, so 100 becomes "100", limit is always
     * "50", and json goes in the Trans parameter.
     */
    public final void loadPage(int offset, String json) {
        CallbackAdapter cb = new CallbackAdapter(ServiceModule.Transfer, ServiceEndpoint.transferActivity);
        cb.setRequestCode(sessionId);
        cb.setRequestParam("Trans", json);
        cb.setRequestParam("offset", "" + offset);
        cb.setRequestParam("limit", "50");
        ServiceDispatcher holder = cb.createHolder();
        // Counted before execute, so a result delivered during execute lowers a count that already
        // includes this request instead of dropping it to -1 and missing the unregister.
        this.pendingRequests++;
        holder.execute();
    }

    /**
     * Same endpoint and Trans parameter as loadPage, but sends no offset or limit.
     */
    public final void loadActivity(String json) {
        CallbackAdapter cb = new CallbackAdapter(ServiceModule.Transfer, ServiceEndpoint.transferActivity);
        cb.setRequestCode(sessionId);
        cb.setRequestParam("Trans", json);
        ServiceDispatcher holder = cb.createHolder();
        this.pendingRequests++;
        holder.execute();
    }

    public final void init(int sessionId) {
        // Registers only when not yet registered, because EventBus throws if the same subscriber
        // registers twice; calling init again just updates the session id.
        if (!(eventBus = EventBus.getDefault()).isRegistered(this)) {
            eventBus.register(this);
        }
        this.sessionId = sessionId;
    }

    /** init under the name most callers give it. */
    public final void start(int sessionId) {
        init(sessionId);
    }

    /**
     * EventBus calls this for each posted ServiceResult while the instance is registered.
     */
    @Subscribe
    public void onEvent(ServiceResult result) {
        int code = result.code;
        // Code 314, for example, falls to the default branch and returns here without touching
        // pendingRequests.
        if (code != 1311 && code != 1312) {
            switch (code) {
                case 311:
                case 312:
                case 313:
                    break;
                default:
                    return;
            }
        }
        String json = result.message;
        Object obj = null;
        // Ordinal 0 parses the message as the activity model, 1 parses an error body and 3
        // forwards the raw message; any other ordinal posts nothing but still counts as answered.
        switch (result.status.ordinal()) {
            case 0:
                try {
                    TransferActivityModel model = new Gson().fromJson(json, TransferActivityModel.class);
                    // Each request code has its own event type, with the code raised by 3: 1311
                    // becomes 1314 and 312 becomes 315.
                    switch (code) {
                        case 1311:
                            obj = new TransferUpdateRequest(1314, model);
                            break;
                        case 1312:
                            obj = new TransferFetchRequest(1315, model);
                            break;
                        case 311:
                            obj = new WarningResult(314, model);
                            break;
                        case 312:
                            obj = new SuccessResult(315, model);
                            break;
                        case 313:
                            obj = new ErrorResult(316, model);
                            break;
                        default:
                            break;
                    }
                    if (obj != null) {
                        eventBus.postSticky(obj);
                    }
                } catch (Exception e) {
                    ErrorLogger.logException(e, new StringBuilder("Method:parseAndSendToUi(), Type:Gson conversion error: "));
                    Map sharedMap = AppUtils.sharedMap;
                    // An unparseable message is passed on as a service error with the generic message.
                    json = "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience.";
                    // Same codes and types as the ordinal-3 branch: 1311 becomes 1320 and 313
                    // becomes 322.
                    switch (code) {
                        case 1311:
                            obj = new TransferUpdateRequest(1320, json);
                            break;
                        case 1312:
                            obj = new TransferFetchRequest(1321, json);
                            break;
                        case 311:
                            obj = new WarningResult(320, json);
                            break;
                        case 312:
                            obj = new SuccessResult(321, json);
                            break;
                        case 313:
                            obj = new ErrorResult(322, json);
                            break;
                        default:
                            obj = null;
                            break;
                    }
                    if (obj != null) {
                        eventBus.postSticky(obj);
                    }
                }
                break;
            case 1:
                ErrorLogger.logWithResult("Method:onEvent(), Type:TransferActivity service failed: Event Result: ", json, logger);
                try {
                    // An empty or null message posts nothing here, though the counter below is
                    // still lowered.
                    if (!TextUtils.isEmpty(json)) {
                        ErrorModel model = new Gson().fromJson(json, ErrorModel.class);
                        // Asterisks and double quotes are stripped, so *Try "later"* becomes Try
                        // later; a null user message throws, and the catch below posts nothing.
                        String userMessage = model.getUserMessage().replace("*", "").replace("\"", "");
                        model.getMTBStatusCode();
                        switch (code) {
                            case 1311:
                                // Failure codes are the request code plus 6: 1311 becomes 1317 and
                                // 313 becomes 319.
                                obj = new TransferUpdateRequest(1317, userMessage);
                                break;
                            case 1312:
                                obj = new TransferFetchRequest(1318, userMessage);
                                break;
                            case 311:
                                obj = new WarningResult(317, userMessage);
                                break;
                            case 312:
                                obj = new SuccessResult(318, userMessage);
                                break;
                            case 313:
                                obj = new ErrorResult(319, userMessage);
                                break;
                            default:
                                break;
                        }
                        if (obj != null) {
                            eventBus.postSticky(obj);
                        }
                    }
                } catch (Exception e) {
                    // A failure here is only logged, so the screen gets no event for this result.
                    ErrorLogger.logException(e, new StringBuilder("Method:passTransferActivityFailedResult(), Type:Generic error: "));
                }
                break;
            case 3:
                ErrorLogger.logWithResult("Method:onEvent(), Type:TransferActivity service error: Event Result: ", json, logger);
                // The raw message is posted unchanged, even when it is empty.
                switch (code) {
                    case 1311:
                        obj = new TransferUpdateRequest(1320, json);
                        break;
                    case 1312:
                        obj = new TransferFetchRequest(1321, json);
                        break;
                    case 311:
                        obj = new WarningResult(320, json);
                        break;
                    case 312:
                        obj = new SuccessResult(321, json);
                        break;
                    case 313:
                        obj = new ErrorResult(322, json);
                        break;
                    default:
                        break;
                }
                if (obj != null) {
                    eventBus.postSticky(obj);
                }
                break;
            default:
                break;
        }
        // Results filtered out at the top never reach here, so only accepted codes lower the
        // count; after unregistering, nothing more arrives until init registers again.
        if (--this.pendingRequests == 0) {
            eventBus.unregister(this);
        }
    }
}
