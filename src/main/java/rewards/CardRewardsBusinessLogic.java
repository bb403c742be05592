/*
 * Requests credit-card rewards data through `CallbackAdapter` and turns the service replies into
 * sticky `RewardsResult` events on the default `EventBus`. Callers obtain the shared instance and
 * call `registerForEvents` before `fetchRewardsSummary`, because that call both subscribes the
 * instance and sets the request code used for the request. `onEvent` handles replies with code 951
 * or 955 only. It posts a result chosen by status ordinal and reply code, then unregisters, so
 * each further request needs a new registration.
 */
package rewards;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsCategory;
import com.welriren.mobilebanking.model.ErrorModel;

import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONObject;

import api.service.ServiceEndpoint;
import api.service.ServiceModule;
import app.adapter.CallbackAdapter;
import app.alerts.AnalyticsUtils;
import app.alerts.FeatureFlags;
import app.logging.Logger;
import app.ui.AppUtils;
import app.events3.RewardsResult;
import app.events3.ServiceResult;
import unnamed.ErrorLogger;

public final class CardRewardsBusinessLogic {
    public final Logger logger = Logger.initLogger("SSOBusinessLogic");
    public EventBus eventBus;
    public int requestCode;
    /**
     * Created lazily on first `getInstance` call and shared from then on.
     */
    public static CardRewardsBusinessLogic instance;

    public static CardRewardsBusinessLogic getInstance() {
        if (instance == null) {
            instance = new CardRewardsBusinessLogic();
        }
        return instance;
    }

    /**
     * Uses the request code stored by the latest `registerForEvents` call, or 0 if it was never
     * called.
     */
    public final void fetchRewardsSummary(String str) {
        CallbackAdapter callbackAdapter = new CallbackAdapter(ServiceModule.creditCardRewards, ServiceEndpoint.cardRewardsSummary);
        callbackAdapter.setRequestCode(this.requestCode);
        callbackAdapter.setRequestBody("/");
        callbackAdapter.setRequestBody(str);
        callbackAdapter.createHolder().execute();
    }

    public final void registerForEvents(int requestCode) {
        EventBus eventBus = EventBus.getDefault();
        this.eventBus = eventBus;
        // The check avoids the exception `EventBus` throws on registering the same subscriber
        // twice.
        if (!eventBus.isRegistered(this)) {
            this.eventBus.register(this);
        }
        this.requestCode = requestCode;
    }

    @Subscribe
    public void onEvent(ServiceResult serviceResult) {
        // Only the SSO URL (951) and rewards summary (955) responses are handled here
        if (serviceResult.code != 951 && serviceResult.code != 955) {
            return;
        }
        // Ordinals 0, 1 and 3 are handled; any other ordinal posts nothing but still reaches the
        // unregister below.
        int statusOrdinal = serviceResult.status.ordinal();
        if (statusOrdinal != 0) {
            if (statusOrdinal == 1) {
                ErrorLogger.logResult("Method:onEvent(), Type:CardRewardsBusinessLogic failed: Event Result: ", serviceResult.message, this.logger);
                try {
                    String errorBody = serviceResult.message;
                    // An empty error body posts no result at all.
                    if (!TextUtils.isEmpty(errorBody)) {
                        ErrorModel errorModel = new Gson().fromJson(errorBody, ErrorModel.class);
                        // Asterisks and double quotes are stripped before the message is shown. A
                        // null user message or status code throws and is caught below, which posts
                        // the failure code with an empty message.
                        String userMessage = errorModel.getUserMessage().replace("*", "").replace("\"", "");
                        Objects.requireNonNull(errorModel.getMTBStatusCode());
                        if (serviceResult.code == 951) {
                            this.eventBus.postSticky(new RewardsResult(959, userMessage, 0));
                        } else if (serviceResult.code == 955) {
                            this.eventBus.postSticky(new RewardsResult(956, userMessage, 0));
                        } else {
                            this.eventBus.postSticky(new RewardsResult(959, userMessage, 0));
                        }
                    }
                } catch (Exception e) {
                    ErrorLogger.logGenericError(e, new StringBuilder("Method:handleFailedResponse(), Type:Generic error: "));
                    // A failed 955 reply maps to 956, and every other handled code maps to 959.
                    this.eventBus.postSticky(new RewardsResult(serviceResult.code == 955 ? 956 : 959, "", 0));
                }
            } else if (statusOrdinal == 3) {
                ErrorLogger.logResult("Method:onEvent(), Type:CardRewardsBusinessLogic error: Event Result: ", serviceResult.message, this.logger);
                // The raw service message is passed on unchanged.
                this.eventBus.postSticky(new RewardsResult(960, serviceResult.message));
            }
        } else {
            try {
                switch (serviceResult.code) {
                    case 951:
                        AnalyticsUtils.trackEvent(AnalyticsCategory.ACTIONS, "getCCRewardsSSOURL", "CreditCardRewards");
                        this.eventBus.postSticky(new RewardsResult(951, serviceResult.message));
                        break;
                    case 955:
                        try {
                            // A body such as {"AvailablePoints":"1200"} posts "1200". A missing
                            // key or invalid JSON throws and posts 956 with an empty message
                            // instead.
                            JSONObject response = new JSONObject(serviceResult.message);
                            this.eventBus.postSticky(new RewardsResult(955, response.getString("AvailablePoints")));
                        } catch (Exception e2) {
                            String errorMessage = "Class: CardRewardsBusinessLogic, Method:handleSuccessResponse(), Error parsing the response : " + e2.getMessage();
                            this.logger.getClass();
                            Logger.logMessage(errorMessage);
                            this.eventBus.postSticky(new RewardsResult(956, "", 0));
                        }
                        break;
                    default:
                        this.logger.getClass();
                        Logger.logMessage("Class: CardRewardsBusinessLogic, Method:handleSuccessResponse(), executing default case..");
                        break;
                }
            } catch (Exception e3) {
                ErrorLogger.logError(e3, new StringBuilder("Method:handleAlertsSuccess(), Type:JSON conversion error: "), this.logger);
                Map sharedData = AppUtils.sharedMap;
            }
        }
        // Reached for both handled codes on every status path, so one registration serves one
        // reply.
        this.eventBus.unregister(this);
    }
}
