package app.alerts;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.welriren.mobilebanking.controllers.activities.sso.SSODisclosureActivity;
import com.welriren.mobilebanking.model.RemoteConfigModel;
import com.welriren.mobilebanking.model.accounts.AccountKey;
import com.welriren.mobilebanking.model.sso.SSODataModel;

import java.util.Map;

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
    /** The screen an outside page was opened from. */
    public static String pageOrigin;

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

    public static void setPageOrigin(String origin) {
        pageOrigin = origin;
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
}
