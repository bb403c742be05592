/*
 * Handles marketing campaigns. buildCampaign turns the server's campaign JSON into the model a
 * screen shows, and buildInteractionPayload wraps the user's chosen response. isSupportedLink and
 * openDeepLink decide where an ad's link leads and open it. The codes in supportedLinks match the
 * cases of openDeepLink's switch, so a code added to one needs the other too. Link codes are
 * compared upper-cased, and any link containing HTTP goes to a browser.
 */
package app.alerts;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;
import com.welriren.mobilebanking.analytics.AnalyticsCategory;
import com.welriren.mobilebanking.analytics.AnalyticsEvent;
import com.welriren.mobilebanking.controllers.CampaignActionListener;
import com.welriren.mobilebanking.controllers.activities.BaseActivity;
import com.welriren.mobilebanking.controllers.activities.GenericVerbiageActivity;
import com.welriren.mobilebanking.controllers.activities.alertsettings.AlertSettingsActivity;
import com.welriren.mobilebanking.controllers.activities.billpay.PayBillActivity;
import com.welriren.mobilebanking.controllers.activities.deposit.MCDActivity;
import com.welriren.mobilebanking.model.campaign.CampaignInfo;
import com.welriren.mobilebanking.model.campaign.UserCampaignModel;
import com.mtb.mbanking.sc.retail.prod.R;
import app.prefs2.AnalyticsSender;
import app.events3.P2PRequest;
import app.logging.Logger;
import app.ui.AppUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class CampaignUtils {
    /**
     * Both lists are filled once in the static block; reservedLinks holds two of the supported
     * codes.
     */
    public static final ArrayList<String> supportedLinks = new ArrayList<>();
    public static final ArrayList<String> reservedLinks = new ArrayList<>();

    static {
        supportedLinks.add("BILL_PAY");
        supportedLinks.add("ALERTS");
        supportedLinks.add("MCD");
        supportedLinks.add("P2P");
        supportedLinks.add("BB DIGITAL LENDING");
        supportedLinks.add("PRIMARYCONTACT");

        reservedLinks.add("PRIMARYCONTACT");
        reservedLinks.add("BB DIGITAL LENDING");
    }

    public static boolean isSupportedLink(String deeplink) {
        deeplink = deeplink.toUpperCase();
        return supportedLinks.contains(deeplink) || deeplink.contains("HTTP");
    }

    /**
     * Like AnalyticsUtils.trackEvent, but adds a tooltip id when one is given; a null or empty id
     * leaves the field unset.
     */
    public static void trackEvent(AnalyticsCategory analyticsCategory, String deepLink, String action, String toolTipId) {
        try {
            AnalyticsEvent analyticsEvent = new AnalyticsEvent(deepLink, action, "", "", "");
            if (!TextUtils.isEmpty(toolTipId)) {
                analyticsEvent.toolTipId = toolTipId;
            }
            AnalyticsSender.send(analyticsCategory, new Gson().toJson(analyticsEvent));
        } catch (Exception e) {
            Map errorEntries = AppUtils.errorMap;
        }
    }

    /**
     * Parses the campaign JSON with Gson and decodes the Base64 ad content into image bytes. It
     * then maps option ids to button texts through CampaignResponse: "1" sets the get-started
     * text, "2" remind-later, and "3" do-not-show. Other ids are ignored, a missing id leaves its
     * text unset, and a repeated id keeps the last display text.
     */
    public static UserCampaignModel buildCampaign(String content) {
        CampaignInfo campaignInfo = new Gson().fromJson(content, CampaignInfo.class);
        UserCampaignModel userCampaignModel = new UserCampaignModel();
        userCampaignModel.setImageByte(Base64.decode(campaignInfo.getAdContent(), Base64.DEFAULT));
        userCampaignModel.setAdName(campaignInfo.getAdName());

        ArrayList<CampaignInfo.InteractionOptions> interactionOptions = campaignInfo.getSupportedInteractionOptions();
        if (interactionOptions != null) {
            HashMap<String, String> interactionMap = new HashMap<>();
            for (CampaignInfo.InteractionOptions interactionOption : interactionOptions) {
                interactionMap.put(interactionOption.getId(), interactionOption.getDisplayText());
            }
            if (interactionMap.containsKey(CampaignResponse.INTERESTED.getValue())) {
                userCampaignModel.setTxtGetStarted(interactionMap.get(CampaignResponse.INTERESTED.getValue()));
            }
            if (interactionMap.containsKey(CampaignResponse.REMIND_LATER.getValue())) {
                userCampaignModel.setTxtRemindLater(interactionMap.get(CampaignResponse.REMIND_LATER.getValue()));
            }
            if (interactionMap.containsKey(CampaignResponse.DO_NOT_SHOW.getValue())) {
                userCampaignModel.setTxtDonotShow(interactionMap.get(CampaignResponse.DO_NOT_SHOW.getValue()));
            }
        }

        userCampaignModel.setDeepLinkCode(campaignInfo.getAdLink());
        userCampaignModel.setTxtDisclosure(campaignInfo.getDisclosureText());
        return userCampaignModel;
    }

    /**
     * Builds {"CampaignId": adId, "InteractionOptions": [{"Id": optionId}]}; for example, optionId
     * "3" gives [{"Id":"3"}].
     */
    public static JSONObject buildInteractionPayload(String adId, String optionId) {
        JSONObject campaignPayload = new JSONObject();
        try {
            campaignPayload.put("CampaignId", adId);
            JSONArray options = new JSONArray();
            JSONObject option = new JSONObject();
            option.put("Id", optionId);

            options.put(option);
            campaignPayload.put("InteractionOptions", options);
        } catch (JSONException e) {
            Map errorEntries = AppUtils.errorMap;
        }
        return campaignPayload;
    }

    /**
     * Empty or null links are logged and ignored. A link containing HTTP goes to the browser;
     * otherwise the upper-cased code picks a screen, and codes outside the switch do nothing.
     * context must be a BaseActivity for the browser and P2P paths, since it is cast.
     */
    public static void openDeepLink(Context context, String deepLinkUrl, CampaignActionListener listener) {
        if (TextUtils.isEmpty(deepLinkUrl)) {
            Logger.setTag(CampaignUtils.class.getSimpleName());
            Logger.log("Deep link is empty.. No action taken");
            return;
        }
        deepLinkUrl = deepLinkUrl.toUpperCase();
        if (deepLinkUrl.contains("HTTP")) {
            ((BaseActivity) context).launchBrowser(deepLinkUrl.toLowerCase(Locale.ROOT));
            return;
        }

        Intent intent = null;

        switch (deepLinkUrl) {
            case "BILL_PAY":
                intent = new Intent(context, PayBillActivity.class);
                intent.putExtra("Extras", 2);
                intent.putExtra("AddPayeeActivity", false);
                context.startActivity(intent);
                break;
            case "ALERTS":
                intent = new Intent(context, AlertSettingsActivity.class);
                context.startActivity(intent);
                break;
            case "MCD":
                intent = new Intent(context, MCDActivity.class);
                context.startActivity(intent);
                break;
            case "P2P":
                ((BaseActivity) context).openP2PActivity(null);
                break;
            // Opens the lending page in a generic text screen, then asks the listener, if any, to
            // finish; this is the only case that uses the listener.
            case "BB DIGITAL LENDING":
                intent = new Intent(context, GenericVerbiageActivity.class);
                intent.putExtra("miradortext",
                        context.getResources().getString(R.string.mirador_text));
                intent.putExtra("pagetitle",
                        context.getResources().getString(R.string.mirador_title));
                intent.putExtra("miradorurl",
                        "https://lending.example/#/");
                context.startActivity(intent);
                if (listener != null) {
                    listener.finish();
                }
                break;
            // Starts no screen here; it posts a P2PRequest with code 3008 on the default EventBus
            // for whichever subscriber handles it.
            case "PRIMARYCONTACT":
                EventBus.getDefault().post(new P2PRequest(3008));
                break;

        }
    }
}
