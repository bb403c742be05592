/*
 * Helpers for the alert settings screens. buildAlertList builds the alert rows shown for an
 * account by merging fixed alert templates with the user's saved alerts. addMandatoryAlerts calls
 * it and keeps only the rows flagged mandatory, so the flags set there decide what gets stored.
 * isAlertsPermitted and hasAlertsAccess decide from session values and feature flags whether the
 * user may use alerts at all. Smaller helpers format amounts and phone numbers, build a device
 * contact JSON object, show dialogs, and react to whether the app's notifications are enabled.
 */
package app.alerts;

import android.app.Activity;
import android.text.TextUtils;

import app.adapter.CallbackAdapter;
import com.welriren.mobilebanking.model.alertsettings.AccAlertSettingsModel;
import com.welriren.mobilebanking.model.alertsettings.Alert;
import com.welriren.mobilebanking.model.alertsettings.MandatoryAlertModel;
import com.mtb.mbanking.sc.retail.prod.R;
import unnamed.ErrorLogger;
import app.alerts.FeatureFlags;
import service.wl.HttpMethod;
import app.prefs.AppSession;
import app.ui.UiUtils;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import androidx.core.app.NotificationManagerCompat;

public abstract class AlertSettingsUtils {

    /**
     * Shows an OK/Cancel dialog when the app's notifications are turned off. Otherwise, if the
     * launching intent has a "source" extra equal to "deliveryTab" in any letter case, it returns
     * RESULT_OK to the caller and finishes. With notifications on and any other or absent source,
     * it does nothing.
     */
    public static void handleAlertIntent(Activity activity) {
        NotificationManagerCompat alertPrefences = NotificationManagerCompat.from(activity);
        if (!alertPrefences.areNotificationsEnabled()) {
            UiUtils.showCharSequenceDialog(activity,
                    activity.getString(R.string.alert_notification_disabled_header),
                    activity.getString(R.string.alert_notification_disabled_message),
                    "OK","Cancel", new CallbackAdapter(10, activity));
        } else if (activity.getIntent().getExtras() != null && activity.getIntent().getExtras().getString("source") != null
                && activity.getIntent().getExtras().getString("source").equalsIgnoreCase("deliveryTab")) {
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
    }

    /**
     * Runs only when the MobileAlertsChangePrimary flag is on. Each call appends one
     * MandatoryAlertModel holding every mandatory alert of the account to the list kept under
     * "mandatoryAlertSettings". If no alert is mandatory, nothing is written. Calling it twice for
     * the same account appends a second entry, since existing entries are not searched.
     */
    public static void addMandatoryAlerts(AccAlertSettingsModel mAccAlertSettingsModel, int alertType) {
        if (FeatureFlags.isEnabled("MobileAlertsChangePrimary")) {
            // A missing stored list comes back as null and is replaced by an empty one, so the
            // append below works.
            ArrayList<MandatoryAlertModel> mandatoryAlertsModelList = (ArrayList<MandatoryAlertModel>) ErrorLogger.readObject("mandatoryAlertSettings");
            if (mandatoryAlertsModelList == null) {
                mandatoryAlertsModelList = new ArrayList<>();
            }
            boolean isAlertFound = false;

            ArrayList<Alert> alertTypes = buildAlertList(mAccAlertSettingsModel, alertType);
            // A single model collects every match. Its account index is set from the settings
            // model on each match, always to the same value.
            MandatoryAlertModel mandatoryAlertModel = new MandatoryAlertModel();
            for (Alert alert : alertTypes) {
                if (alert.isMandatoryAlert()) {
                    mandatoryAlertModel.setAccountIndex(mAccAlertSettingsModel.getAccountkey().getAccountIndex());

                    // If the model has no list yet, one is created here, and later matches add to
                    // the same list once it is set back.
                    ArrayList<Alert> alertList = mandatoryAlertModel.getAlertsList();
                    if (alertList == null) {
                        alertList = new ArrayList<>();
                    }
                    alertList.add(alert);
                    mandatoryAlertModel.setAlertsList(alertList);
                    isAlertFound = true;
                }
            }
            // The list is written only when at least one mandatory alert exists, so accounts
            // without any leave the stored list untouched.
            if (isAlertFound) {
                mandatoryAlertsModelList.add(mandatoryAlertModel);
                AppSession.getInstance().getClass();
                AppSession.putObject(mandatoryAlertsModelList, "mandatoryAlertSettings");
            }
        }
    }

    /**
     * Returns the alert rows for one account. Mapped alerts are returned as they are when present.
     * Otherwise it builds template rows for the category picked by alertType (1 account, 2
     * security, 5 credit card, any other value Zelle), and a copy of the matching saved alert
     * replaces each template. The list is raw-typed but holds Alert objects.
     */
    public static ArrayList buildAlertList(AccAlertSettingsModel mAccAlertSettingsModels, int alertType) {
        // If mapped Alerts is available there is no need to build list, we'll return mapped alerts.
        if (mAccAlertSettingsModels.getMappedAlerts() != null) {
            return mAccAlertSettingsModels.getMappedAlerts();
        }
        // Saved alerts may be null or empty, in which case the templates are returned unchanged.
        ArrayList<Alert> alertList = mAccAlertSettingsModels.getSavedAlerts();
        ArrayList<Alert> alertTypes = new ArrayList<>();
        if (alertType == 1) {
            // Build list based on Account alert types
            for (AccountAlertType alertTypeOne : AccountAlertType.values()) {
                Alert alert = new Alert();
                alert.setDescription(alertTypeOne.getDisplayText());
                // AlertType and FrequencyType are inner classes, so they are created through the
                // owning alert instance; frequency keeps its defaults.
                Alert.AlertType acctAlert = alert.new AlertType();
                acctAlert.setDescription(alertTypeOne.name());
                acctAlert.setId(alertTypeOne.getValue());
                alert.setAlertType(acctAlert);
                Alert.FrequencyType frequencyType = alert.new FrequencyType();
                alert.setFrequencyType(frequencyType);
                alertTypes.add(alert);
            }
        } else if (alertType == 2) {
            // Security templates: SuspiciousActivit and Pinchange are mandatory and get a tooltip
            // key, and the others stay optional.
            for (SecurityAlertType alertTypeTwo : SecurityAlertType.values()) {
                Alert alert = new Alert();
                alert.setDescription(alertTypeTwo.getDisplayText());
                // mandatory alert by default
                if (alertTypeTwo.getValue() == SecurityAlertType.SuspiciousActivit.getValue() || alertTypeTwo.getValue() == SecurityAlertType.Pinchange.getValue()) {
                    alert.setMandatoryAlert(true);
                    alert.setToolTipKey(alertTypeTwo.getToolTipKey());
                }

                Alert.AlertType securityAlert = alert.new AlertType();
                securityAlert.setDescription(alertTypeTwo.name());
                securityAlert.setId(alertTypeTwo.getValue());
                alert.setAlertType(securityAlert);
                Alert.FrequencyType frequencyType = alert.new FrequencyType();
                alert.setFrequencyType(frequencyType);
                alertTypes.add(alert);
            }
        } else if (alertType == 5) {
            // create alert list for credit cards.
            for (CreditCardAlertType alertTypeThree : CreditCardAlertType.values()) {
                Alert alert = new Alert();
                alert.setDescription(alertTypeThree.getDisplayText());
                // Among credit card templates, only SuspiciousActivit is mandatory and carries a
                // tooltip key.
                if (alertTypeThree.getValue() == CreditCardAlertType.SuspiciousActivit.getValue()) {
                    alert.setMandatoryAlert(true);
                    alert.setToolTipKey(alertTypeThree.getToolTipKey());
                }
                Alert.AlertType acctAlert = alert.new AlertType();
                acctAlert.setDescription(alertTypeThree.name());
                acctAlert.setId(alertTypeThree.getValue());
                alert.setAlertType(acctAlert);
                Alert.FrequencyType frequencyType = alert.new FrequencyType();
                alert.setFrequencyType(frequencyType);
                // Templates that isDisplayed rejects are built but not added, so they never appear
                // and never match a saved alert.
                if (CreditCardAlertType.isDisplayed(alertTypeThree)) {
                    alertTypes.add(alert);
                }
            }
        } else {
            // create alert list for Zelle alerts
            for (ZelleAlertType alertTypeFour : ZelleAlertType.values()) {
                Alert alert = new Alert();
                alert.setDescription(alertTypeFour.getDisplayText());
                // Among Zelle templates, only ZelleFraudActivityOutgoing is mandatory and carries
                // a tooltip key.
                if (alertTypeFour.getValue() == ZelleAlertType.ZelleFraudActivityOutgoing.getValue()) {
                    alert.setMandatoryAlert(true);
                    alert.setToolTipKey(alertTypeFour.getToolTipKey());
                }
                Alert.AlertType zelleAlert = alert.new AlertType();
                zelleAlert.setDescription(alertTypeFour.name());
                zelleAlert.setId(alertTypeFour.getValue());
                alert.setAlertType(zelleAlert);
                Alert.FrequencyType frequencyType = alert.new FrequencyType();
                alert.setFrequencyType(frequencyType);
                alertTypes.add(alert);
            }
        }

        // Merge step: for each template, the first saved alert with the same type id replaces it.
        // Example: template id 10 plus a saved id 10 alert with two disabled contacts gives a deep
        // copy with both contacts enabled. The copy takes the template's description, mandatory
        // flag and tooltip, and request type PUT.
        if (alertList != null && !alertList.isEmpty()) {
            Alert direction2Alert = null;
            // Look up the saved two-way debit alert (id 48)
            if (FeatureFlags.isEnabled("SuspiciousActivity2wayDebitAlert")) {
                // If several saved alerts have id 48, the last one wins, since the loop does not
                // stop early.
                for (Alert bean : alertList) {
                    if (bean.getAlertType().getId() == 48) {
                        direction2Alert = bean;
                    }
                }
            }

            // Replacing elements with set while iterating is allowed here: ArrayList.set is not a
            // structural change, so the for-each iterator does not throw.
            for (Alert ezAlert : alertTypes) {
                for (Alert bean : alertList) {
                    if (ezAlert.getAlertType().getId() == bean.getAlertType().getId()) {
                        int indexOfEz = alertTypes.indexOf(ezAlert);
                        // The deep clone leaves the saved list as it was, so the contact and flag
                        // edits below affect only the returned row.
                        Alert newAlert = bean.deepClone();
                        if (newAlert.getContacts() != null) {
                            for (Alert.Contact contact : newAlert.getContacts()) {
                                // enable every saved contact
                                contact.setEnabled(true);
                            }
                        }
                        newAlert.setMandatoryAlert(ezAlert.isMandatoryAlert());
                        newAlert.setToolTipKey(ezAlert.getToolTipKey());
                        newAlert.setDescription(ezAlert.getDescription());
                        newAlert.setRequestType(HttpMethod.put);
                        // A type 10 alert carries the saved id 48 alert as its aggregate, but only
                        // when the two-way flag was on and such an alert was saved.
                        if (bean.getAlertType().getId() == 10) {
                            if (direction2Alert != null) {
                                newAlert.setAggregateAlert(direction2Alert);
                            }
                        }

                        // Not needed to post two-way alert
                        if (bean.getAlertType().getId() != 48) {
                            // An id 48 template keeps its template row, so the saved id 48 values
                            // reach the result only through the id 10 aggregate.
                            alertTypes.set(indexOfEz, newAlert);
                        }

                        // Stops at the first saved match, so later saved alerts with the same id
                        // are ignored.
                        break;
                    }
                }
            }
        }
        return alertTypes;
    }

    /**
     * Formats a decimal string as whole US dollars. For example, "1234.56" gives "$1,235" under
     * NumberFormat's default half-even rounding. Null, empty or non-numeric input gives an empty
     * string, since the parse exception is caught.
     */
    public static String formatCurrency(String currency) {
        try {
            if (!TextUtils.isEmpty(currency)) {
                NumberFormat defaultFormat = NumberFormat.getCurrencyInstance(Locale.US);
                defaultFormat.setMaximumFractionDigits(0);
                return defaultFormat.format(new BigDecimal(currency));
            }
        } catch (Exception e) {
        }
        return "";
    }

    /**
     * Splits a digit string as 3-3-4, so "5551234567" gives "555-123-4567". Input needs at least
     * ten characters or substring throws, and characters past the tenth are dropped. Null or empty
     * input is returned as given.
     */
    public static String formatPhoneNumber(String phone) {
        if (!TextUtils.isEmpty(phone)) {
            return phone.substring(0, 3) + "-" + phone.substring(3, 6) + "-" +
                    phone.substring(6, 10);
        } else {
            return phone;
        }
    }

    /**
     * True when hasAlertsAccess grants access. Otherwise it is true only for user type "R", or for
     * a PAI_USER that is not a sub_user, as read from the session.
     */
    public static boolean isAlertsPermitted() {

        if (hasAlertsAccess()) {
            return true;
        }
        // Otherwise only "R" users and primary users who are not sub users
        // are allowed to access Alerts

        AppSession.getInstance().getClass();
        String userType = AppSession.getString("USER_TYPE");
        boolean isPrimary = AppSession.getBoolean("PAI_USER");
        boolean isSecondary = AppSession.getBoolean("sub_user");
        return userType.equalsIgnoreCase("R") || (isPrimary && !isSecondary);
    }

    /**
     * Denies access when the "sub_user" feature flag value is true. Otherwise it grants R users
     * when MobileRCCAlerts is on, B users when MobileBCCAlerts is on, and any user type when both
     * flags are on.
     */
    public static boolean hasAlertsAccess() {
        AppSession.getInstance().getClass();
        String userType = AppSession.getString("USER_TYPE");
        if (FeatureFlags.getBoolean("sub_user")) {
            return false;
        }
        return (FeatureFlags.isEnabled("MobileRCCAlerts") && userType.equalsIgnoreCase("R"))
                || (FeatureFlags.isEnabled("MobileBCCAlerts") && userType.equalsIgnoreCase("B"))
                || (FeatureFlags.isEnabled("MobileRCCAlerts") && FeatureFlags.isEnabled("MobileBCCAlerts"));
    }

    /**
     * Builds {"DeviceId": deviceId, "ContactType": {"Id": smart device type value}}. A
     * JSONException is swallowed, leaving whatever keys were already added.
     */
    public static JSONObject buildDeviceContact(String deviceId) {
        JSONObject deviceContact = new JSONObject();
        try {
            deviceContact.put("DeviceId", deviceId);

            JSONObject contactType = new JSONObject();
            contactType.put("Id", ContactTypeId.SMART_DEVICE.getValue());
            deviceContact.put("ContactType", contactType);
        } catch (JSONException e) {
        }

        return deviceContact;
    }

    /**
     * Shows msg in a dialog with an empty title.
     */
    public static void showAlertMessage(Activity activity, String msg) {
        UiUtils.showDialog(activity, "", msg, new DialogActionHandler(activity, 0));
    }
}
