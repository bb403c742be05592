package app.alerts;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.welriren.mobilebanking.controllers.activities.sso.SSODisclosureActivity;
import com.welriren.mobilebanking.model.RemoteConfigModel;
import com.welriren.mobilebanking.model.accounts.AccountKey;
import com.welriren.mobilebanking.model.sso.SSODataModel;
import com.welriren.mobilebanking.model.p2p.P2POverViewModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import app.prefs.AppSession;
import config.ConfigStore;
import navigation.MortgagePaymentLauncher;

/**
 * Whether a feature is on: a setting of the server's remote configuration ("remoteConfig" in ConfigStore, each
 * setting active when its value is "1") or, for the flags that login sets for the user (such as "sub_user" and
 * "PAI_USER"), the session's flag of that name.
 */
public final class FeatureFlags {
    /** Set while a flow that reads the flags is under way; cleared when it ends. */
    public static boolean enabled;
    /** The P2P activity rows' display settings: transaction type id to (status id to configuration), built on first use. */
    public static java.util.HashMap<Integer, Object> configurations;
    /** The screen an outside page was opened from. */
    public static String pageOrigin;
    /** The texts and buttons of the next P2P overlay (P2POverlayActivity reads them). */
    public static P2POverViewModel settings = new P2POverViewModel();
    /** Set while a Zelle token moves to this bank from another one; addToken then says so. */
    public static boolean tokenTransfer;

    private FeatureFlags() {
    }

    public static boolean isEnabled(String name) {
        Object config = ConfigStore.getValue("remoteConfig");
        if (config instanceof Map && ((Map) config).get(name) instanceof RemoteConfigModel) {
            return ((RemoteConfigModel) ((Map) config).get(name)).isActive();
        }
        return getBoolean(name);
    }

    public static boolean isFeatureEnabled(String name) {
        return isEnabled(name);
    }

    public static boolean isFlagEnabled(String name) {
        return isEnabled(name);
    }

    public static boolean getBoolean(String key) {
        return AppSession.getBoolean(key);
    }

    /** Records that something happened on the screen (a code resent, say), as an analytics event of that name. */
    public static void record(String event) {
        AnalyticsTracker.trackEvent(event, null);
    }

    /** An analytics event of the category (AnalyticsUtils.trackEvent). */
    public static void logEvent(com.welriren.mobilebanking.analytics.AnalyticsCategory category, String event, String action) {
        AnalyticsUtils.trackEvent(category, event, action);
    }

    public static void setPageOrigin(String origin) {
        pageOrigin = origin;
    }

    /** A count of errors in a sentence: prefix, count, suffix ("There are " 2 " errors ..."). */
    public static String buildErrorMessage(int count, String suffix, StringBuilder prefix) {
        return prefix.append(count).append(suffix).toString();
    }

    /** Records a tap on an Enroll link of the given page. */
    public static void trackEnrollClick(String pageName) {
        setPageOrigin(pageName);
        AnalyticsTracker.trackEvent("clickAction", AnalyticsTracker.singleEntryMap("customLinkName", "Enroll"));
    }

    /** Forgets the remote configuration, so the next session loads it again. */
    public static void reset() {
        ConfigStore.putValue("remoteConfig", null);
        enabled = false;
        pageOrigin = null;
    }

    /** Asks the bank to end the customer's Zelle enrolment (the side menu's unenrol item). */
    public static void unEnrollP2P() {
        new app.adapter.CallbackAdapter(api.service.ServiceModule.P2P, api.service.ServiceEndpoint.unEnroll).createHolder().execute();
    }

    public static void clear() {
        enabled = false;
    }

    /** Credit cards: retail (RCC), secured (SCC) and business (BCC) product codes. */
    public static boolean isCreditCardProduct(String productCode) {
        return productCode != null && (productCode.contains("RCC") || productCode.contains("SCC") || productCode.contains("BCC"));
    }

    public static void openPayMortgage(FragmentActivity activity) {
        MortgagePaymentLauncher.launch(activity);
    }

    public static void openMortgagePayment(FragmentActivity activity) {
        MortgagePaymentLauncher.launch(activity);
    }

    /** The mortgage servicer's pages (single sign-on, shortcuts page) for one mortgage account. */
    public static void openMortgagePaymentInternal(AccountKey accountKey, FragmentActivity activity) {
        SSODataModel model = new SSODataModel();
        model.setSsoType("MortgageVersion2");
        model.setSsoInitPage("Shortcuts");
        model.setAccountIndex(accountKey.getAccountIndex());
        Intent intent = new Intent(activity, SSODisclosureActivity.class);
        intent.putExtra("mortgageModel", model);
        activity.startActivity(intent);
    }

    /**
     * Stores the texts of the next P2P overlay: its title and description, and the OK, action and
     * skip button labels ("" for a button that is not shown).
     */
    public static void setOverlayContent(String title, String description, String okButton, String actionButton, String skipButton) {
        P2POverViewModel overlay = new P2POverViewModel();
        overlay.setErrorTitle(title);
        overlay.setErrorDesc(description);
        overlay.setOkButton(okButton);
        overlay.setActionButton(actionButton);
        overlay.setSkipButton(skipButton);
        settings = overlay;
    }

    public static void setOverlayTexts(String title, String description, String okButton, String actionButton, String skipButton) {
        setOverlayContent(title, description, okButton, actionButton, skipButton);
    }

    public static void showDialog(String title, String description, String okButton, String actionButton, String skipButton) {
        setOverlayContent(title, description, okButton, actionButton, skipButton);
    }

    public static void showAlertDialog(String title, String description, String okButton, String actionButton, String skipButton) {
        setOverlayContent(title, description, okButton, actionButton, skipButton);
    }

    public static void showConfirmDialog(String title, String description, String okButton, String actionButton, String skipButton) {
        setOverlayContent(title, description, okButton, actionButton, skipButton);
    }

    public static void showErrorAlert(String title, String description, String okButton, String actionButton, String skipButton) {
        setOverlayContent(title, description, okButton, actionButton, skipButton);
    }

    public static void recordAlert(String title, String description, String okButton, String actionButton, String skipButton) {
        setOverlayContent(title, description, okButton, actionButton, skipButton);
    }

    public static void trackAlert(String title, String description, String okButton, String actionButton, String skipButton) {
        setOverlayContent(title, description, okButton, actionButton, skipButton);
    }

    /**
     * The letters shown in a person's initials circle: the first letter of the first and of the
     * last word, upper case ("Sam Rivera" gives "SR", "sam" gives "S", a blank name "").
     */
    public static String getInitials(String name) {
        if (name == null || name.trim().isEmpty()) {
            return "";
        }
        String[] words = name.trim().split("\\s+");
        String initials = words[0].substring(0, 1);
        if (words.length > 1) {
            initials += words[words.length - 1].substring(0, 1);
        }
        return initials.toUpperCase(Locale.US);
    }

    public static String initialsOf(String name) {
        return getInitials(name);
    }

    public static String formatNameForInitials(String name) {
        return getInitials(name);
    }

    /** A name as shown: each word with its first letter upper case ("sam RIVERA" gives "Sam Rivera"). */
    public static String formatDisplayName(String name) {
        if (name == null) {
            return "";
        }
        StringBuilder out = new StringBuilder();
        for (String word : name.trim().split("\\s+")) {
            if (word.isEmpty()) {
                continue;
            }
            if (out.length() > 0) {
                out.append(' ');
            }
            out.append(word.substring(0, 1).toUpperCase(Locale.US)).append(word.substring(1).toLowerCase(Locale.US));
        }
        return out.toString();
    }

    /**
     * A server time ("MM/dd/yyyy HH:mm:ss") as shown in P2P activity: the date ("Dec 15, 2026"), or
     * with withTime the date and the time of day. Text in another form is shown as it is.
     */
    public static String formatDate(String time, Boolean withTime) {
        if (time == null) {
            return "";
        }
        try {
            Date date = new SimpleDateFormat("MM/dd/yyyy HH:mm:ss", Locale.US).parse(time);
            return new SimpleDateFormat(withTime ? "MMM d, yyyy h:mm a" : "MMM d, yyyy", Locale.US).format(date);
        } catch (ParseException e) {
            return time;
        }
    }

    /**
     * The body of a token status request: the email address (contact type 0) or the mobile number,
     * digits only (any other type), with its contact type.
     */
    public static JSONObject buildRequest(int contactType, String token) {
        JSONObject body = new JSONObject();
        try {
            JSONObject type = new JSONObject();
            type.put("Id", contactType);
            if (contactType == 0) {
                body.put("EmailAddress", token);
            } else {
                body.put("Number", token == null ? null : token.replaceAll("[^0-9]", ""));
            }
            body.put("ContactType", type);
        } catch (JSONException e) {
            // put only throws for a non-finite number
        }
        return body;
    }
}
