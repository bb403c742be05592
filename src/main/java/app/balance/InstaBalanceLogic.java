/*
 * Turns service results for the insta-balance feature into sticky InstaBalanceRequest events and
 * analytics records. A caller gets the shared instance through getInstance and calls
 * registerEventBus before a request; then onEvent receives each ServiceResult from the default
 * EventBus. For the four codes it handles, onEvent parses the payload by code, reposts it, logs
 * analytics through logInstaEvent, and then unregisters, so the caller must register again before
 * the next request. Results with any other code leave the registration unchanged.
 */
package app.balance;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.MNTMBApplication;
import com.welriren.mobilebanking.model.ErrorModel;
import com.welriren.mobilebanking.model.instabalance.InstaAccModel;
import com.welriren.mobilebanking.model.instabalance.InstaAccount;
import com.welriren.mobilebanking.views.transfer.AccountFilter;

import formatting.CurrencyFormatter;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;

import app.ui.AppUtils;
import app.ui.UiUtils;

import app.events3.InstaBalanceRequest;
import app.events3.ServiceResult;

import app.logging.Logger;

import app.prefs2.AnalyticsSender;

import unnamed.ErrorLogger;

public final class InstaBalanceLogic {
    /**
     * Set lazily by getInstance and shared by every caller, together with the eventBus field it
     * holds.
     */
    public static InstaBalanceLogic instance;
    public EventBus eventBus;
    public final Logger logger = Logger.initLogger("InstaBalanceBusinessLogic");

    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static InstaBalanceLogic getInstance() {
        if (instance == null) {
            instance = new InstaBalanceLogic();
        }
        return instance;
    }

    /**
     * Builds an "instaBalance" AnalyticsEvent with the given action and no selected accounts,
     * turns it into JSON with Gson, and sends it under "PageAnalytics". Any exception is logged
     * and swallowed, so the caller's event handling goes on.
     */
    public final void logInstaEvent(String str) {
        Logger logger = this.logger;
        try {
            AnalyticsEvent analyticsEvent = new AnalyticsEvent("instaBalance", str, "", "", "");
            analyticsEvent.setInstaSelectedAccounts(null);
            String json = new Gson().toJson(analyticsEvent);
            logger.getClass();
            AnalyticsSender.send(json, "PageAnalytics");
        } catch (Exception e) {
            ErrorLogger.logExceptionWith(e, new StringBuilder("Method:logLoginAnalytics(), Type:Gson conversion error: "), logger);
            Map entries = AppUtils.entries;
        }
    }

    /**
     * Must run before onEvent can post anything, because it sets eventBus. The isRegistered check
     * lets it be called again without registering twice.
     */
    public final void registerEventBus() {
        EventBus bus = EventBus.getDefault();
        this.eventBus = bus;
        if (!bus.isRegistered(this)) {
            this.eventBus.register(this);
        }
    }

    /**
     * Handles only codes 1002, 1004, 1006 and 1008, and branches on the status ordinal; ordinals
     * 0, 1 and 3 each have their own path.
     */
    @Subscribe
    public void onEvent(ServiceResult serviceResult) {
        int i = serviceResult.code;
        if (i == 1002 || i == 1004 || i == 1006 || i == 1008) {
            Logger logger = this.logger;
            String str = serviceResult.message;
            // Ordinal 2 is not handled; the bus is still unregistered below
            int ordinal = serviceResult.status.ordinal();
            if (ordinal == 0) {
                logger.getClass();
                boolean viewFailed = false;
                if (i == 1002) {
                    try {
                        // A sticky post keeps the last InstaBalanceRequest on the bus, so a
                        // subscriber that registers after this still receives it.
                        this.eventBus.postSticky(new InstaBalanceRequest(i, str));
                    } catch (Exception e) {
                        ErrorLogger.logException(e, new StringBuilder("Method:InstaBalanceGetTokenWSResult(), Type:Gson conversion error: "));
                        Map entries = AppUtils.entries;
                    }
                } else if (i == 1004) {
                    try {
                        this.eventBus.postSticky(new InstaBalanceRequest(i, str));
                    } catch (Exception e2) {
                        ErrorLogger.logException(e2, new StringBuilder("Method:InstaBalanceGetTokenWSResult(), Type:Gson conversion error: "));
                        Map entries = AppUtils.entries;
                    }
                } else if (i == 1006) {
                    try {
                        // Accounts matched by AccountFilter(1) are removed before measuring, so
                        // their balances do not affect the font size. For example, formatted
                        // balances of lengths 9 and 12 leave i2 at 12, which is passed to
                        // getHeaderTextSize.
                        InstaAccModel instaAccModel = new Gson().fromJson(str, InstaAccModel.class);
                        int i2 = 0;
                        instaAccModel.getInstaAccountList().removeIf(new AccountFilter(1));
                        for (InstaAccount instaAccount : instaAccModel.getInstaAccountList()) {
                            int length = CurrencyFormatter.format(instaAccount.getBalance()).length();
                            if (length > i2) {
                                i2 = length;
                            }
                        }
                        instaAccModel.setDisplayFontSize(UiUtils.getHeaderTextSize(i2, MNTMBApplication.instance));
                        this.eventBus.postSticky(new InstaBalanceRequest(i, instaAccModel));
                    } catch (Exception e3) {
                        ErrorLogger.logException(e3, new StringBuilder("Method:AccInstaBalanceWSResult(), Type:Gson conversion error: "));
                        Map entries = AppUtils.entries;
                        // Setting viewFailed stops the "instaView" event below, so a parse failure
                        // logs only "instaViewFailed" and posts code 1011 with a generic message
                        // instead of the account model.
                        viewFailed = true;
                        logInstaEvent("instaViewFailed");
                        this.eventBus.postSticky(new InstaBalanceRequest(1011, "Mobile Banking is temporarily unavailable. We're sorry for the inconvenience."));
                    }
                } else if (i == 1008) {
                    try {
                        // Each element is turned into its string form: a payload of ["a",1]
                        // becomes the list "a", "1". A malformed payload is logged and nothing is
                        // posted.
                        JSONArray jSONArray = new JSONArray(str);
                        ArrayList arrayList = new ArrayList();
                        for (int i3 = 0; i3 < jSONArray.length(); i3++) {
                            arrayList.add(jSONArray.get(i3).toString());
                        }
                        this.eventBus.postSticky(new InstaBalanceRequest(i, arrayList));
                    } catch (Exception e4) {
                        ErrorLogger.logException(e4, new StringBuilder("Method:InstaBalanceGetTokenWSResult(), Type:Gson conversion error: "));
                        Map entries = AppUtils.entries;
                    }
                }
                // The 1004 events are logged even if posting above failed, because the
                // exceptions were caught.
                if (i == 1004) {
                    logInstaEvent("instaEnroll");
                    logInstaEvent("instaAccountsSaved");
                }
                if (i == 1006 && !viewFailed) {
                    logInstaEvent("instaView");
                }
            } else if (ordinal == 3) {
                ErrorLogger.logResult("Method:onEvent(), Type:Insta Balance service error: Event Result: ", str, logger);
                if (i == 1004) {
                    logInstaEvent("instaEnrollFailed");
                } else if (i == 1006) {
                    logInstaEvent("instaViewFailed");
                }
                // The error path posts code 1011 with the raw service message, after logging the
                // matching failure event for 1004 or 1006.
                this.eventBus.postSticky(new InstaBalanceRequest(1011, str));
            } else if (ordinal == 1) {
                ErrorLogger.logResult("Method:onEvent(), Type:Insta Balance service failed: Event Result: ", str, logger);
                if (i == 1004) {
                    logInstaEvent("instaEnrollFailed");
                } else if (i == 1006) {
                    logInstaEvent("instaViewFailed");
                }
                try {
                    // An empty failure message posts nothing. Otherwise, the ErrorModel's status
                    // code becomes the request code.
                    if (!TextUtils.isEmpty(str)) {
                        ErrorModel errorModel = new Gson().fromJson(str, ErrorModel.class);
                        int mTBStatusCode = errorModel.getMTBStatusCode();
                        // Status 40180 removes only quotes, while other codes also remove
                        // asterisks; for example, a user message "*Try later*" stays *Try later*
                        // for 40180 and becomes Try later otherwise.
                        String replace = mTBStatusCode == 40180 ? errorModel.getUserMessage().replace("\"", "") : errorModel.getUserMessage().replace("*", "").replace("\"", "");
                        this.eventBus.postSticky(new InstaBalanceRequest(mTBStatusCode, replace, 0));
                    }
                } catch (JsonSyntaxException e5) {
                    Logger.logMessage("Method:handleInstaBalanceFailed(), Type:JSON syntax error: " + e5.getMessage());
                } catch (Exception e6) {
                    ErrorLogger.logException(e6, new StringBuilder("Method:handleInstaBalanceFailed(), Type:Generic error: "));
                }
            }
            // Runs after every handled code and status, including paths that posted nothing.
            this.eventBus.unregister(this);
        }
    }
}
