/*
 * Builds the card services menu and decides which of its four entries to show, based on the stored
 * user model, the user's products, the user type and the sub_user feature flag. It also reports a
 * page view for this menu as a JSON analytics event. onCreate creates the view before any
 * visibility call, because every setter below acts on it. When no user model is stored, all four
 * entries are hidden.
 */
package com.welriren.mobilebanking.controllers.activities.cardselfservice;

import android.os.Bundle;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.adapter.Payments.PaymentTextUtils;
import com.welriren.mobilebanking.model.auth.UserObject;
import com.welriren.mobilebanking.views.BaseView;
import com.welriren.mobilebanking.views.cardselfservice.CardSelfServiceView;

import java.util.Map;

import app.logging.Logger;
import app.prefs.AppSession;
import app.prefs2.AnalyticsSender;
import app.alerts.FeatureFlags;
import app.ui.AppUtils;

import unnamed.ErrorLogger;

public class CardSelfServiceActivity extends BaseActivity {
    public final Logger logger = Logger.initLogger(getClass().getSimpleName());
    public CardSelfServiceView view;

    /**
     * Serializes an AnalyticsEvent with the fixed section cardServicesMenu and the given page name
     * through Gson, then sends it with the PageAnalytics tag. Any exception from serializing or
     * sending is caught and logged rather than thrown, so a failed report does not interrupt the
     * screen.
     */
    public final void logAnalytics(String PageName) {
        try {
            Gson gson = new Gson();
            AnalyticsEvent event = new AnalyticsEvent("cardServicesMenu", PageName, "", "", "");
            String eventJson = gson.toJson(event);
            AnalyticsSender.send(eventJson, "PageAnalytics");
        } catch (Exception ex) {
            String message = PaymentTextUtils.buildErrorMessage(ex,
                    new StringBuilder("Method:logAnalytics(), Type:Gson conversion error: "));
            logger.logMessage(message);
            Map properties = AppUtils.properties;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view must exist before setContentView and before any of the visibility calls below.
        view = new CardSelfServiceView(getLayoutInflater());
        setContentView(view.rootView);
        pageName = "cardServicesMenu";
        boolean subuser = FeatureFlags.isEnabled("sub_user");
        // The user model comes from a shared object store under USER_MODEL. When it is null, the
        // outer else branch hides every entry.
        UserObject userObject = (UserObject) ErrorLogger.getObject("USER_MODEL");
        if (userObject != null) {
            String userType = AppSession.getInstance().getString("USER_TYPE");
            // With the sub_user flag on, only the authorized-user entry is set, and it is hidden.
            // The three card entries keep whatever visibility the layout gives them.
            if (subuser) {
                view.setAddAuthorizedUserVisible(false);
            } else {
                // Any one of RCC, BCC or SCC is enough to show the authorized-user entry. For
                // example, a user holding only BCC sees it.
                if (userObject.getProducts().contains("RCC") || userObject.getProducts().contains("BCC")
                        || userObject.getProducts().contains("SCC")) {
                    view.setAddAuthorizedUserVisible(true);
                } else {
                    view.setAddAuthorizedUserVisible(false);
                }
                // The card entries need user type R, compared case-insensitively, plus a DDA, RCC
                // or SCC product. BCC alone does not count, so a type R user holding only BCC gets
                // all three card entries hidden.
                if (userType.equalsIgnoreCase("R") && (userObject.getProducts().contains("DDA")
                        || userObject.getProducts().contains("RCC") || userObject.getProducts().contains("SCC"))) {
                    view.setAddReplaceCardVisible(true);
                    view.setLostStolenCardVisible(true);
                    // Lock or unlock is a further check inside this branch, so it can appear only
                    // when the replace and lost or stolen entries are shown.
                    if (AppUtils.canLockOrUnlockCardRetail()) {
                        view.setLockUnlockCardVisible(true);
                    } else {
                        view.setLockUnlockCardVisible(false);
                    }
                } else {
                    view.setAddReplaceCardVisible(false);
                    view.setLostStolenCardVisible(false);
                    view.setLockUnlockCardVisible(false);
                }
            }
        } else {
            view.setAddAuthorizedUserVisible(false);
            view.setAddReplaceCardVisible(false);
            view.setLostStolenCardVisible(false);
            view.setLockUnlockCardVisible(false);
        }
    }

    @Override
    public final BaseView getBaseView() {
        return null;
    }
}
